/*
 * Static navigation helpers that open the app's screens and web pages, switch main tabs and start
 * sharing. Most screen methods build an Intent or a web path and hand it to ForwardUtils or
 * WebDetailActivity, often behind a fast-double-click guard and a MindApplication login check,
 * with a fall back to the SignActivityV1 login. Tab changes go out as RefreshMSG, TabSwitchMSG or
 * TabSwitchEvent posts on the default EventBus, and a main-tab switch first finishes the other
 * activities through AppManager. The creation center runs in a fixed order: skipCreateActivity
 * stores the create tag, requestCountData fetches the counts, dealData maps them to tab slots and
 * filters them, and initTabData builds the extras and opens CreateActivity. The share methods fill
 * one ShareBean per share type, then show either the custom poster popup or the ShareHelper
 * dialog.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ImageGalleryActivity;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.ZDChoiceActivity;
import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.activity.answer.BigImagePagerActivity;
import com.obtetix.mindcherish.activity.answer.ZDAnswerTextActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleArticleActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleStateActivity;
import com.obtetix.mindcherish.activity.expert.helper.ClassifyChooseHelper;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.QuestionAnswerInfoActivity;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.activity.user.ExpertTagActivity;
import com.obtetix.mindcherish.activity.user.UserSetInfoActivity;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.bean.ShareBean;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskClosedBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskExpireBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskFinishedBean;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskRefuseBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.live.app.watch.TorlevoCloudClassHomeActivity;
import com.obtetix.mindcherish.ui.message.MessageActivity;
import com.obtetix.mindcherish.ui.my.attention.AttentionActivity;
import com.obtetix.mindcherish.ui.my.circle.ChooseCircleActivity;
import com.obtetix.mindcherish.ui.my.create.CreateActivity;
import com.obtetix.mindcherish.ui.my.favorite.FavoriteActivity;
import com.obtetix.mindcherish.ui.my.history.HistoryActivity;
import com.obtetix.mindcherish.ui.my.setting.CircleNotifyActivity;
import com.obtetix.mindcherish.ui.my.setting.about.AboutUsActivity;
import com.obtetix.mindcherish.ui.my.setting.securitycenter.SecurityCenterActivity;
import com.obtetix.mindcherish.ui.my.ucenter.UCenterActivity;
import com.obtetix.mindcherish.ui.qa.classify.ChooseClassifyActivity;
import com.obtetix.mindcherish.ui.qa.gridMenu.GridDragMenuActivity;
import com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.TabSwitchEvent;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.eventbus.RefreshMSG;
import com.obtetix.mindcherish.util.eventbus.TabSwitchMSG;
import com.obtetix.mindcherish.util.popup.CustomBottomSharePopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Holds no fields, and every method is static; the only shared state it reads or writes lives in
 * the MindApplication singleton, the cached MyInfoData row and the EventBus.
 */
public class SkipHelper {

    /**
     * Splits the creation counts into the tab data and the draft amount, then opens the creation center.
     *
     * @param activity context
     * @param respond  creation counts
     * @param nameStr  tag of the tab to select
     */
    private static void dealData(Activity activity, List<CreateCountBean.DataBean> respond, String nameStr) {
        // Holds one slot per tab position, so a type's tab lands at a fixed index whatever order
        // the server lists the types in.
        List<CreateCountBean.DataBean> showTabList = new ArrayList<>();

        // Receives the non-null, non-zero, non-draft entries from showTabList, in slot order; this
        // compacted list is what initTabData turns into tabs.
        List<CreateCountBean.DataBean> list = new ArrayList<>();
        // Stays 0 when no entry is named "draft"; if several draft entries arrive, the last one
        // read wins.
        int draftAmount = 0;
        // showTabList starts as empty slots, at least one per fixed tab plus the last one, so the
        // fixed slot writes below stay in range even for a short response; a slot left empty
        // gets no tab.
        if (respond != null && respond.size() > 0) {
            // Example: a 3-entry response gives 10 slots (indexes 0 to 9), so the fixed writes up
            // to 8 and the last-slot write at 9 all fit; a 12-entry response gives 12 slots, and
            // indexes 9 and 10 stay null. A null or empty response adds no slots, so the mapping
            // loop below never runs.
            for (int ii = 0, len = Math.max(respond.size(), 10); ii < len; ii++) {
                showTabList.add(null);
            }
        }
        if (respond != null && respond.size() > 0) {
            for (int ii = 0, len = respond.size(); ii < len; ii++) {
                // An entry with a null name is skipped entirely: it fills no slot and does not
                // trigger the cached-info update below.
                if (respond.get(ii) != null && respond.get(ii).getName() != null) {
                    if (respond.get(ii) != null && respond.get(ii).getName() != null && respond.get(ii).getName().equals("draft")) {
                        try {
                            draftAmount = respond.get(ii).getTotal();
                        } catch (NumberFormatException n) {
                            draftAmount = 0;
                        }
                    }

                    // Runs once for each named entry, not just the draft one, and writes whatever
                    // draftAmount holds at that moment. If the draft entry comes third, the first
                    // two passes write "0" and the third writes the real amount.
                    DbManager db = MySingleDB.getDb();
                    // A DbException is swallowed, so a failing local lookup leaves the cached user
                    // status unchanged and does not stop the tab mapping.
                    try {
                        // Only the first stored MyInfoData row is touched, and the amount is set
                        // as text on its user status object.
                        MyInfoData myInfo = db.findFirst(MyInfoData.class);
                        if (myInfo != null) {
                            MyInfoData.UserStatusBean user_stat = myInfo.getUserstat();
                            if (user_stat != null) {
                                user_stat.setDraft_amount(String.valueOf(draftAmount));
                            }
                        }
                    } catch (DbException e) {
                    }

                    // Each known type has a fixed tab slot
                    if (respond.get(ii).getName().equals("answer")) {
                        // Copies only the name and total into a fresh bean. A second "answer"
                        // entry would overwrite this slot, so duplicates keep the last value.
                        showTabList.set(0, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("question")) {
                        showTabList.set(1, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("circle")) {
                        showTabList.set(2, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("dynamic")) {
                        showTabList.set(3, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("article")) {
                        showTabList.set(4, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("live")) {
                        showTabList.set(5, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("course")) {
                        showTabList.set(6, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("collection")) {
                        showTabList.set(7, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else if (respond.get(ii).getName().equals("activity")) {
                        showTabList.set(8, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                    } else {
                        // draft or any other type goes to the last slot
                        if (showTabList.size() > 0) {
                            // Every unrecognised name shares this one slot, so only the last of
                            // them stays. For example, "foo" followed by "draft" leaves "draft"
                            // here, and the filter below then drops it.
                            showTabList.set(showTabList.size() - 1, new CreateCountBean.DataBean(respond.get(ii).getName(), respond.get(ii).getTotal()));
                        }
                    }
                }
            }
        }

        // Drop empty entries and the draft entry
        if (showTabList.size() > 0) {
            // Walks the slots in index order, so the tab order follows the fixed slot positions
            // (answer, question, circle and so on) rather than the response order.
            for (int ik = 0, len = showTabList.size(); ik < len; ik++) {
                try {
                    // The total is turned into text and parsed as an int; zero totals are hidden,
                    // and any entry whose text does not parse is dropped silently by the catch.
                    if (showTabList.get(ik) != null && Integer.parseInt(showTabList.get(ik).getTotal() + "") != 0
                            && !showTabList.get(ik).getName().equals("draft")) {
                        list.add(showTabList.get(ik));
                    }
                } catch (NumberFormatException n) {
                }

            }
        }

        // Called on every path, even with an empty list, so the creation center still opens when
        // the counts are missing or failed.
        initTabData(activity, list, draftAmount, nameStr);
    }

    /**
     * Builds the tab titles and counts and opens the creation center.
     */
    private static void initTabData(Activity activity, List<CreateCountBean.DataBean> list, int draftAmount, String nameStr) {
        // Both arrays stay null when the list is empty, and those nulls are put into the Intent as
        // they are.
        String[] mTitles = null;
        int[] fours = null;
        if (list != null && list.size() > 0) {
            mTitles = new String[list.size()];
            fours = new int[list.size()];
            for (int ii = 0, len = list.size(); ii < len; ii++) {
                // CreateHelper maps each type name to its on-screen label, so titles and counts
                // stay aligned by index.
                mTitles[ii] = CreateHelper.getLabelName(activity, list.get(ii).getName());
                // When the requested tag is among the shown tabs, it is stored again on the
                // application object; when it is not, the tag set earlier by skipCreateActivity is
                // left as it was.
                if (list.get(ii).getName() != null && list.get(ii).getName().equals(nameStr)) {
                    MindApplication.getInstance().setCreateTag(list.get(ii).getName());
                }

                // The total passes through a double and is truncated toward zero, so a value of
                // 3.9 would show as 3.
                fours[ii] = Double.valueOf(list.get(ii).getTotal()).intValue();
            }
        }
        // CreateHelper picks the selected tab index from the built titles; with no tabs it
        // receives null.
        int pos = CreateHelper.getTabPos(activity, mTitles);

        Intent intent = new Intent();
        // CreateActivity reads these four extras: the selected index, the draft count, the tab
        // labels and the matching counts.
        intent.putExtra("pos", pos);
        intent.putExtra("amount", draftAmount);
        intent.putExtra("titles", mTitles);
        intent.putExtra("get_count", fours);
        ForwardUtils.toSkipActivity(activity, CreateActivity.class, intent, false, -1);
    }

    /**
     * login2, login and login3 all ignore their extra arguments and lead to the same one-tap login
     * screen.
     */
    public static void login2(Activity activity) {
        login3ByZl(activity);
    }

    public static void login(Activity activity, String flag) {
        login3ByZl(activity);
    }

    public static void login3(Activity activity, int code) {
        login3ByZl(activity);
    }

    public static void login3ByZl(Activity activity) {
        // Opens SignActivityV1 with the "login" mode string and records no screen to return to.
        SignActivityV1.startLogin(activity, "login");
    }

    public static void login2ByZl(Activity activity) {
        SignActivityV1.startLogin(activity, "login");
    }

    public static void login4(Class<?> activity, Activity mActivity) {
        // Records the target class before login, with an empty id and no type, then opens the
        // older SignActivity rather than SignActivityV1.
        MindApplication.getInstance().setActivityBeforeLogin(activity, "", null);
        SignActivity.startLogin(mActivity, "login");
    }


    public static void refreshMainTabDataList(String mainTabTitle, String itemTabTitle) {
        // Posting only notifies subscribers; which list refreshes depends on how they match the
        // two titles.
        EventBus.getDefault().post(new RefreshMSG(mainTabTitle, itemTabTitle));
    }

    /**
     * Switches the home tab to the title matching firstFilterTab.
     */
    public static void skipHomeTab(Context mContext, String firstFilterTab) {
        // The home tab titles are held on the application object; the index of a title in this
        // array is used as the tab tag.
        String[] titles = MindApplication.getInstance().getmTitles();

        if (titles != null && titles.length > 0) {
            // The first non-empty title equal to firstFilterTab wins. If titles exist but none
            // match, nothing is posted and the tab does not change.
            for (int ii = 0, len = titles.length; ii < len; ii++) {
                if (!TextUtils.isEmpty(titles[ii])) {
                    if (titles[ii].equals(firstFilterTab)) {
                        // Passing "mainTab" as the title makes skipMainTab finish the other
                        // activities before the switch.
                        skipMainTab(EventBusConstants.HOME_TAB, "mainTab", ii, 0);
                        return;
                    }
                }
            }
        } else {
            // With no titles known yet, it falls back to tab index 1.
            skipMainTab(EventBusConstants.HOME_TAB, "mainTab", 1, 0);
        }
    }

    /**
     * Switches tabs through the event bus; a main tab switch closes the other activities first.
     */
    public static void skipMainTab(String mainTabTitle, String title, int tabTag, int itemTabTag) {

        // Here the check is on title, while the TabSwitchEvent variants below test mainTabTitle
        // instead.
        if (!TextUtils.isEmpty(title) && title.equals("mainTab")) {
            // Other activities are finished before the event is posted, so the switch happens on
            // the screen left behind.
            AppManager.getAppManager().finishOtherActivity2();
        }
        // tabTag picks the main tab and itemTabTag picks the inner tab within it.
        EventBus.getDefault().post(new TabSwitchMSG(mainTabTitle, title, tabTag, itemTabTag));
    }

    public static void skipMainTabByZlWithId(String mainTabTitle, String title, String tabTag, String addCircleId) {

        if (!TextUtils.isEmpty(mainTabTitle) && mainTabTitle.equals("mainTab")) {
            AppManager.getAppManager().finishOtherActivity2();
        }
        // This variant carries the circle id to add along with the tab tag.
        EventBus.getDefault().post(new TabSwitchEvent(mainTabTitle, title, tabTag, addCircleId));
    }


    public static void skipMainTabByZlWithItemPos(String mainTabTitle, String title, String tabTag, int circleItemPosOfQaClass) {

        if (!TextUtils.isEmpty(mainTabTitle) && mainTabTitle.equals("mainTab")) {
            AppManager.getAppManager().finishOtherActivity2();
        }
        // This variant carries the item position of the circle in the class list instead of an id.
        EventBus.getDefault().post(new TabSwitchEvent(mainTabTitle, title, tabTag, circleItemPosOfQaClass));
    }

    public static void skipMainTabByZl(String mainTabTitle, String title, String mTabTag) {

        if (!TextUtils.isEmpty(mainTabTitle) && mainTabTitle.equals("mainTab")) {
            AppManager.getAppManager().finishOtherActivity2();
        }
        // This variant carries only the titles and the tab tag.
        EventBus.getDefault().post(new TabSwitchEvent(mainTabTitle, title, mTabTag));
    }

    public static void skipQuestionComment(Context mContext, String id, String title) {
        // Taps that DoubleClickUtils counts as too fast are ignored, so a double tap opens only
        // one page.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        // The path ends in its query key and the id is passed separately. There is no null check
        // on id here, unlike most of the detail openers below.
        WebDetailActivity.startActivity(mContext, "/question/content?_to=comment&id=", id, title);
    }

    public static void skipCOMMENT_LIST2(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        WebDetailActivity.startActivity(mContext, "/comment/list?archive_id=", id, title);
    }

    public static void skipExpertWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        // A null id is ignored, but an empty id still opens the page.
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/question/content?id=", id, title);
    }

    public static void skipExpertQuestionWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/question/content?_to=question&id=", id, title);
    }

    public static void skipCircleAuditeeWebDetail2(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        // The title argument is not forwarded; the page opens with an empty title.
        WebDetailActivity.startActivity(mContext, "/circle/audit?id=", id, "");
    }

    public static void skipGiftWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        // The exchange code is passed in the id slot, and this opener has no null check.
        WebDetailActivity.startActivity(mContext, "/user/give?exchange_code=", id, title);
    }

    public static void skipExpertTagActivity(Context mContext, String id, String name, String imgPath) {
        // Nothing opens without an id. The image extra is always put, even when null, while the
        // name is put only when non-empty.
        if (TextUtils.isEmpty(id)) return;
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("image", imgPath);
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("name", name);
        }
        ForwardUtils.toSkipActivity(mContext, ExpertTagActivity.class, intent, false, -1);
    }

    public static void skipMessageWebDetail(Activity mContext, String nameStr, String sysTag) {
        if (TextUtils.isEmpty(sysTag)) return;
        Intent intent = new Intent();
        // sysTag is sent as the page id and nameStr as its title. The path goes in the selectType
        // extra, and the launch passes true with code 12, unlike the plain false, -1 launches.
        intent.putExtra("id", sysTag);
        intent.putExtra("title", nameStr);
        intent.putExtra("selectType", "/message/chat?id=");
        ForwardUtils.toSkipActivity(mContext, WebDetailActivity.class, intent, true, 12);
    }


    public static void skipArticleComment(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        WebDetailActivity.startActivity(mContext, "/article/content?_to=comment&id=", id, title);
    }

    public static void skipCreateCircleWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        // When logged out the context is cast to Activity, so callers must pass an Activity, or
        // the cast throws.
        if (MindApplication.getInstance().isLogin()) {
            if (id == null) return;
            // This uses the three-argument opener, so the title argument is not forwarded.
            WebDetailActivity.startActivity(mContext, "/circle/create?useid=", id);
        } else {
            login2((Activity) mContext);
        }
    }

    /**
     * Same as skipCreateCircleWebDetail but without the fast-click guard.
     */
    public static void skipCreateCircleWebDetailByZl(Context mContext, String id, String title) {
        if (MindApplication.getInstance().isLogin()) {
            if (id == null) return;
            WebDetailActivity.startActivity(mContext, "/circle/create?useid=", id);
        } else {
            login2((Activity) mContext);
        }
    }

    public static void skipReportAddWebDetail(Context mContext, String ownReplyId) {
        if (MindApplication.getInstance().isLogin()) {
            // The fast-click guard applies only once the user is logged in; the page title comes
            // from the complain_filter string resource.
            if (DoubleClickUtils.isFastDoubleClick()) return;
            WebDetailActivity.startActivity(mContext, "/report/add?id=", ownReplyId, mContext.getResources().getString(R.string.complain_filter));
        } else {
            login2((Activity) mContext);
        }
    }

    public static void skipQuestionWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/question/content?_to=answer&id=", id, title);
    }

    public static void skipCourseWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/course/content?id=", id, title);
    }

    public static void skipCourseSectionWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/course/section?id=", id, title);
    }

    public static void skipCollectionWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/collection/content?id=", id, title);
    }

    public static void skipCircleDynamicWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/circle/detail?_to=unlock&id=", id, title);
    }

    public static void skipCircleWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        // The title argument is not forwarded; compare skipCircleWebDetailByZl, which opens the
        // same path with a left tag title.
        WebDetailActivity.startActivity(mContext, "/circle/content?id=", id);
    }

    public static void skipCircleWebDetail2(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/circle/detail?id=", id, "");
    }

    public static void skipCircleWebDetailByZl(Context mContext, String addIdInfo, String leftTagTitle) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (addIdInfo == null) return;
        // Goes through startActivityByZl, which also receives the left tag title.
        WebDetailActivity.startActivityByZl(mContext, "/circle/content?id=", addIdInfo, leftTagTitle);
    }

    public static void skipArticleWebDetail(Context mContext, String id, String aid) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        // The aid argument is passed in the title position.
        WebDetailActivity.startActivity(mContext, "/article/content?id=", id, aid);
    }

    public static void skipActivityWebDetail(Context mContext, String id, String aid) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/activity/content?id=", id, aid);
    }

    public static void skipActivityWebDetail2(Context mContext, String id, String name) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        // The path has no query key, so the id follows "/activity/" directly.
        WebDetailActivity.startActivity(mContext, "/activity/", id, name);
    }

    public static void skipFastNewsWebDetail(Context mContext, String id, String title) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        // The title argument is not forwarded.
        WebDetailActivity.startActivity(mContext, "/news/content?id=", id);
    }

    public static void skipFastNewsCommentWebDetail(Context mContext, String id, String title) {
        // The login check comes before the fast-click guard, so taps while logged out always reach
        // the login screen.
        if (MindApplication.getInstance().isLogin()) {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            if (id == null) return;
            WebDetailActivity.startActivity(mContext, "/news/content?_to=comment&id=", id);
        } else {
            login2((Activity) mContext);
        }
    }

    public static void skipFastNewsShareWebDetail(Context mContext, String id, String title) {
        if (MindApplication.getInstance().isLogin()) {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            if (id == null) return;
            WebDetailActivity.startActivity(mContext, "/news/poster?id=", id);
        } else {
            login2((Activity) mContext);
        }
    }

    public static void skipLiveShareWebDetail(Context mContext, String id) {
        // Has no fast-click guard and no id check.
        WebDetailActivity.startActivity(mContext, "/live/share?id=", id);
    }


    public static void skipLiveWebDetail(Context mContext, String id, String id_string) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        WebDetailActivity.startActivity(mContext, "/live/content?id=", id, id_string);
    }

    /**
     * Opens the ask-question page for the given user, after the login and permission checks.
     */
    public static void skipMyAskQuestionActivity(Activity mContext, UserGetBean.DataBean infoBean, String id, TextView tvAsk) {
        if (MindApplication.getInstance().isLogin()) {
            // tvAsk must not be null; a disabled ask button stops the flow before any other check.
            if (!tvAsk.isEnabled()) {
                return;
            }

            // The target id is compared with the logged-in user id as text; id must not be null,
            // or equals throws.
            if (id.equals("" + MindApplication.getInstance().getUserid())) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.cant_ask_yourself), Toast.LENGTH_SHORT).show();
                return;
            }

            // An allow_question value of "0" blocks asking; the value must not be null, or equals
            // throws.
            String type = infoBean.getAllow_question();
            if (type.equals("0")) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.expert_cant_ask), Toast.LENGTH_SHORT).show();
                return;
            }

            String mName = "";
            if (infoBean.getNickname() != null) {
                mName = infoBean.getNickname();
            }
            // value stays 0 when the fee is zero; otherwise the fee is copied. For example, a fee
            // of 30 gives 30.0.
            float value = 0;
            int question_fee = 0;
            if (question_fee != infoBean.getQuestion_fee()) {
                value = infoBean.getQuestion_fee();
            }
            String allow_hided = "0";
            // Anonymous asking defaults to "0" when the server sends no value.
            if (null != infoBean.getAllow_hided()) allow_hided = infoBean.getAllow_hided();
            Intent intent = new Intent();
            intent.putExtra("selectType", "ask_question");
            intent.putExtra("name", mName);
            intent.putExtra("id", id);
            intent.putExtra("value", value);
            intent.putExtra("allow_hided", allow_hided);
            // MyAskQuestionActivity reads selectType "ask_question" together with the target's
            // name, id, fee and anonymous flag.
            ForwardUtils.toSkipActivity(mContext, MyAskQuestionActivity.class, intent, false, -1);
        } else {
            // Logged-out users go to login; the id passed as the flag is not used there.
            login(mContext, id);
        }
    }


    /**
     * Creation center
     */
    public static void skipCreateActivity(Activity mContext, String nameStr) {
        // The tag is stored before the request, so it stays set even if the counts never arrive.
        MindApplication.getInstance().setCreateTag(nameStr);
        // The creation center opens only later, from the request callback, not during this call.
        requestCountData(mContext, nameStr);
    }

    /**
     * Loads the creation counts and then opens the creation center.
     *
     * @param activity
     * @param nameStr  tag of the tab to select
     */
    public static void requestCountData(Activity activity, String nameStr) {
        // Request type 0, no params and an empty tag. onNetWorkError and onFinsh do nothing, so a
        // network error never opens the creation center.
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/creation", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onFinsh() {
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestType) {
                // An empty body makes Gson return null, which takes the null branch below; a
                // malformed body makes fromJson throw inside this callback.
                CreateCountBean mBean = new Gson().fromJson(response.body(), new TypeToken<CreateCountBean>() {
                }.getType());
                if (mBean != null) {
                    // Only code 0 with non-null data passes counts on. Any other code, a null
                    // bean, null data or an HTTP error still opens the center with no tabs and a
                    // draft count of 0.
                    if (mBean.getCode() == 0) {
                        if (mBean.getData() != null) {
                            dealData(activity, mBean.getData(), nameStr);
                        } else {
                            dealData(activity, null, nameStr);
                        }
                    } else {
                        dealData(activity, null, nameStr);
                    }
                } else {
                    dealData(activity, null, nameStr);
                }
            }

            @Override
            public void Error(Response<String> response) {
                dealData(activity, null, nameStr);
            }

            @Override
            public void onNetWorkError() {
            }
        });
    }

    public static void skipUCenterActivity(Activity activity, String userId) {
        // A blank id or "0" is rejected before the fast-click guard is consulted.
        if (TextUtils.isEmpty(userId) || userId.equals("0"))
            return;
        if (DoubleClickUtils.isFastDoubleClick()) return;
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        ForwardUtils.toSkipActivity(activity, UCenterActivity.class, intent, false, -1);

    }

    public static void skipHistoryActivity(Activity activity, int mAttentionArt) {
        Intent intent = new Intent();
        // The int argument becomes the "pos" extra, the tab that HistoryActivity starts on.
        intent.putExtra("pos", mAttentionArt);
        ForwardUtils.toSkipActivity(activity, HistoryActivity.class, intent, false, -1);
    }

    public static void skipFavoriteActivity(Activity activity, String userId, int mFavoriteArt) {
        Intent intent = new Intent();
        intent.putExtra("userId", userId);
        // Both the user id and the start tab go in as extras; the user id may be null.
        intent.putExtra("pos", mFavoriteArt);
        ForwardUtils.toSkipActivity(activity, FavoriteActivity.class, intent, false, -1);
    }

    public static void skipAttentionActivity(Activity activity, int mAttentionTab, String userId) {
        Intent intent = new Intent();
        intent.putExtra("pos", mAttentionTab);
        intent.putExtra("userId", userId);
        ForwardUtils.toSkipActivity(activity, AttentionActivity.class, intent, false, -1);
    }

    public static void skipUserSetInfoActivity(Activity activity, String userId) {
        if (MindApplication.getInstance().isLogin()) {
            // Opens with no extras when logged in; logged-out users are sent to login, and the
            // user id is not used there.
            ForwardUtils.toSkipActivity(activity, UserSetInfoActivity.class, null, false, -1);
        } else {
            login(activity, userId);
        }
    }

    public static void skipListTabDetailDraft(Context mContext, String userId, String tag) {
        // The first argument selects the list type, drafts here.
        ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_DRAFT, userId, mContext, tag);
    }

    public static void skipListTabDetailFans(Activity activity, String userId, boolean isMy) {
        // LIST_DETAIL_FOLLOW selects the fans list, and isMy is not used.
        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_FOLLOW, userId, activity);
    }


    public static void skipZDChoiceActivity(Context mContext, String id, String name, String qaCaseId) {
        // The fast-click guard runs first, then an empty id aborts. qaCaseId travels under the
        // "content" key.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (TextUtils.isEmpty(id)) return;
        Intent intent = new Intent();
        intent.putExtra("type", "choice");
        intent.putExtra("id", id);
        intent.putExtra("content", qaCaseId);
        intent.putExtra("name", name);
        ForwardUtils.toSkipActivity(mContext, ZDChoiceActivity.class, intent, false, -1);
    }

    public static void skipZDClassifyActivity(String contentId, String name, Activity mContext) {
        // Forwards straight to ZDClassifyActivity's own starter, with no guard.
        ZDClassifyActivity.startActivity(contentId, name, mContext);
    }


    /**
     * Opens the answer list of a question.
     *
     * @param activity
     * @param list     chosen classifies
     * @param askId    question id
     * @param title    question title
     * @param isHide   whether the question is anonymous
     */
    private static void skipQuestionAnswerInfoIntent(Activity activity, List<ClassifyRows> list, String askId, String title, String isHide) {
        // Both strings stay empty when no classifies are chosen; the list itself must not be null.
        String classifyIds = "";
        String classifyName = "";
        if (list.size() > 0) {
            classifyIds = ClassifyChooseHelper.getStringValueId(list);
            classifyName = ClassifyChooseHelper.getStringValueName(list);
        }

        Intent it = new Intent();
        it.putExtra("askId", askId);
        it.putExtra("title", title);
        it.putExtra("is_hide", isHide);
        // These two keys differ from the "classify_ids" and "classify_name" keys that
        // skipMyAskQuestion uses for the same kind of data.
        it.putExtra("classify_ids_change_zhika", classifyIds);
        it.putExtra("classify_name_change_zhika", classifyName);
        ForwardUtils.toSkipActivity(activity, QuestionAnswerInfoActivity.class, it, false, -1);
    }

    public static void skipQuestionAnswerInfo(Activity activity) {
        if (MindApplication.getInstance().isLogin()) {
            // Opens the page with no extras; logged-out users go to login instead.
            ForwardUtils.toSkipActivity(activity, QuestionAnswerInfoActivity.class, null, false, -1);
        } else {
            login2(activity);
        }
    }

    public static void skipQuestionAnswerInfo(Activity activity, CreateAskExpireBean.DataBean.RowsBean beanModel,
                                              String askId, String title, String headUrl, String isHide) {
        List<ClassifyRows> list = new ArrayList<>();
        // getClassifys must not return null. Each row is converted to ClassifyRows so that all
        // three overloads share skipQuestionAnswerInfoIntent; headUrl is not used.
        for (CreateAskExpireBean.DataBean.RowsBean.ClassifysBean bean : beanModel.getClassifys()) {
            ClassifyRows classify = new ClassifyRows();
            classify.setId(bean.getId());
            classify.setName(bean.getName());
            list.add(classify);
        }
        skipQuestionAnswerInfoIntent(activity, list, askId, title, isHide);
    }

    public static void skipQuestionAnswerInfo(Activity activity, CreateAskRefuseBean.DataBean.RowsBean beanModel,
                                              String askId, String title, String headUrl, String isHide) {
        List<ClassifyRows> list = new ArrayList<>();
        // Same conversion as the expire overload, for refused questions.
        for (CreateAskRefuseBean.DataBean.RowsBean.ClassifysBean bean : beanModel.getClassifys()) {
            ClassifyRows classify = new ClassifyRows();
            classify.setId(bean.getId());
            classify.setName(bean.getName());
            list.add(classify);
        }
        skipQuestionAnswerInfoIntent(activity, list, askId, title, isHide);
    }

    public static void skipQuestionAnswerInfo(Activity activity, CreateAskClosedBean.DataBean.RowsBean beanModel,
                                              String askId, String title, String headUrl, String isHide) {
        List<ClassifyRows> list = new ArrayList<>();
        // Same conversion, for closed questions.
        for (CreateAskClosedBean.DataBean.RowsBean.ClassifysBean bean : beanModel.getClassifys()) {
            ClassifyRows classify = new ClassifyRows();
            classify.setId(bean.getId());
            classify.setName(bean.getName());
            list.add(classify);
        }
        skipQuestionAnswerInfoIntent(activity, list, askId, title, isHide);
    }

    public static void skipZDAnswerTextActivity(Activity activity, String aid, String id, int postion,
                                                String contentTitle, String contentState, String askId, String IsQuestion) {
        if (MindApplication.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.putExtra("selectType", ZDAnswerTextActivity.EXPERT);
            // The mapping is easy to misread: id goes under "title", aid under "qid", askId under
            // "id" and IsQuestion under "is_hide".
            intent.putExtra("title", id);
            intent.putExtra("qid", aid);
            intent.putExtra("position", postion);
            intent.putExtra("content", contentTitle);
            intent.putExtra("content_id", contentState);
            intent.putExtra("id", askId);
            intent.putExtra("is_hide", IsQuestion);
            // Launches with true and code 1.
            ForwardUtils.toSkipActivity(activity, ZDAnswerTextActivity.class, intent, true, 1);
        } else {
            // Before login, the target class, ask id, EXPERT type and id are recorded on the
            // application object.
            MindApplication.getInstance().setActivityBeforeLogin(ZDAnswerTextActivity.class, askId, ZDAnswerTextActivity.EXPERT, id);
            SignActivityV1.startLogin(activity, "login");
        }
    }

    public static void skipCircleDynamicComment(Context mContext, String gid, String gname) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        // The extra false is forwarded to WebDetailActivity's five-argument opener.
        WebDetailActivity.startActivity(mContext, "/comment/list?id=", gid, gname, false);
    }


    /**
     * Opens the editor that matches the chosen index.
     */
    public static void skipChooseEditType(Activity activity, int index, String loginUserId, String name, String qAuth, String career) {


        // Index 0 opens the Q&A page, 1 the answer path, 2 a circle post and 3 a circle article;
        // any other index does nothing.
        switch (index) {
            case 0:
                // Case 0 has no login check and no extras.
                ForwardUtils.toSkipActivity(activity, QuestionAnswerInfoActivity.class, null, false, -1);
                break;
            case 1:
                // Experts go to the creation center, others to the expert guide page
                if (!TextUtils.isEmpty(qAuth) && qAuth.equals("1")) {
                    skipCreateActivity(activity, "answer");
                } else {
                    // The fast-click guard covers only the guide-page branch.
                    if (DoubleClickUtils.isFastDoubleClick()) return;
                    // The same absolute address is passed as both path and id, with an empty
                    // title.
                    WebDetailActivity.startActivity(activity, "http://h5.app.example/app-guide-expert/", "http://h5.app.example/app-guide-expert/", "");
                }

                break;
            case 2:
                Intent intent2 = new Intent();
                // The loginUserId argument is sent as the circle id; is_webview is false for both
                // editors.
                intent2.putExtra("circle_id", loginUserId);
                intent2.putExtra("circle_name", name);
                intent2.putExtra("is_webview", false);
                ForwardUtils.toSkipActivity(activity, SendCircleStateActivity.class, intent2, false, -1);
                break;
            case 3:
                Intent intent3 = new Intent();
                intent3.putExtra("circle_id", loginUserId);
                intent3.putExtra("circle_name", name);
                intent3.putExtra("is_webview", false);
                ForwardUtils.toSkipActivity(activity, SendCircleArticleActivity.class, intent3, false, -1);
                break;
            default:
                break;
        }
    }

    public static void skipLabelSettingActivity(Context mContext, String userId) {
        if (MindApplication.getInstance().isLogin()) {
            if (DoubleClickUtils.isFastDoubleClick()) return;
            // Goes through toSkipActivityByZl with the LABLE_SETTING code and the user id;
            // logged-out users go to login instead.
            ForwardUtils.toSkipActivityByZl(mContext, GridDragMenuActivity.class, null, true, ForwardUtils.LABLE_SETTING, userId);
        } else {
            login2((Activity) mContext);
        }
    }

    public static void skipChooseClassifyActivity(Context mContext, List<HomeClassifyListBean.DataBean.RowsBean> classifyAdapterList, int code) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        Intent intent = new Intent();
        List<HomeClassifyListBean.DataBean.RowsBean> mList = new ArrayList<>();
        // classifyAdapterList must not be null. Copying into a fresh ArrayList makes the raw cast
        // below valid whatever List type the caller passes.
        mList.addAll(classifyAdapterList);
        intent.putParcelableArrayListExtra("CHOOSE_CLASSIFY_LIST", (ArrayList) mList);
        ForwardUtils.toSkipActivity(mContext, ChooseClassifyActivity.class, intent, true, code);
    }

    public static void skipChooseCircleActivity(Activity mActivity, String circle_action, String personalName, String questionId, String isCircle, boolean isCircleWeb, int type) {
        Intent intent = new Intent();
        // questionId is sent as "userId", circle_action as "type" and personalName as "tag".
        // isCircleWeb and type are passed on as the launch flag and code.
        intent.putExtra("userId", questionId);
        intent.putExtra("type", circle_action);
        intent.putExtra("tag", personalName);
        ForwardUtils.toSkipActivity(mActivity, ChooseCircleActivity.class, intent, isCircleWeb, type);
    }



    public static void skipSecurityCenterActivity(Context mContext) {
        ForwardUtils.toSkipActivity(mContext, SecurityCenterActivity.class, null, false, -1);
    }

    public static void skipAboutUsActivity(Context mContext) {
        ForwardUtils.toSkipActivity(mContext, AboutUsActivity.class, null, false, -1);
    }

    public static void skipPushSettingActivity(Context mContext, String app_push_message_circle) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        Intent intent = new Intent();
        intent.putExtra("app_push_message_circle", app_push_message_circle);
        // Launches with true and code 1, carrying the current circle push setting.
        ForwardUtils.toSkipActivity(mContext, CircleNotifyActivity.class, intent, true, 1);
    }

    public static void skipImageGalleryActivity(Activity mActivity, List<String> classifyChooseAdapter, int position) {
        // position must be a valid index, and the list must be an ArrayList, or the cast throws; a
        // null or empty list opens nothing.
        if (classifyChooseAdapter != null && classifyChooseAdapter.size() > 0)
            ImageGalleryActivity.startImageActivityForResult(
                    mActivity, classifyChooseAdapter.get(position), (ArrayList<String>) classifyChooseAdapter);
    }

    public static void skipWatchBigImage(Activity activity, List<String> imgList, int pos) {
        // Opens the pager at the first image.
        BigImagePagerActivity.startImagePagerActivity(activity, imgList, 0);
    }

    public static void skipWatchBigImageForResult(Activity activity, List<String> imgList, int pos) {
        // Opens at pos and expects a result back.
        BigImagePagerActivity.startImagePagerActivityForResult(activity, imgList, pos);
    }

    public static void skipMessageActivity(Activity mContext, int messageTag) {
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (MindApplication.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.putExtra("pos", messageTag);
            ForwardUtils.toSkipActivity(mContext, MessageActivity.class, intent, false, -1);
        } else {
            login2(mContext);
        }
    }

    /**
     * Same as skipMessageActivity but without the fast-click guard.
     */
    public static void skipMessageActivityByZl(Activity mContext, int messageTag) {
        if (MindApplication.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.putExtra("pos", messageTag);
            ForwardUtils.toSkipActivity(mContext, MessageActivity.class, intent, false, -1);
        } else {
            login2(mContext);
        }
    }

    /**
     * Asks the question again with the classifies of the finished question.
     */
    public static void skipMyAskQuestion(Activity mContext, CreateAskFinishedBean.DataBean.RowsBean rowsBean,
                                         String id, String title, String headUrl, String typeTag) {
        List<ClassifyRows> list = new ArrayList<>();
        // getClassifys must not return null; the rows are converted to ClassifyRows for
        // ClassifyChooseHelper.
        for (CreateAskFinishedBean.DataBean.RowsBean.ClassifysBean bean : rowsBean.getClassifys()) {
            ClassifyRows classify = new ClassifyRows();
            classify.setId(bean.getId());
            classify.setName(bean.getName());
            list.add(classify);
        }
        String classifyIds = "";
        String classifyName = "";
        if (list.size() > 0) {
            // The helper joins the chosen classifies into an id string and a name string; both
            // stay empty when there are none.
            classifyIds = ClassifyChooseHelper.getStringValueId(list);
            classifyName = ClassifyChooseHelper.getStringValueName(list);
        }

        Intent intent = new Intent();
        intent.putExtra("classify_ids", classifyIds);
        intent.putExtra("classify_name", classifyName);
        intent.putExtra("selectType", "ask_again");
        intent.putExtra("title", title);
        intent.putExtra("pid", id);
        // headUrl is sent under "name" and typeTag under "is_hide"; selectType "ask_again" makes
        // MyAskQuestionActivity ask the question again.
        intent.putExtra("name", headUrl);
        intent.putExtra("is_hide", typeTag);
        ForwardUtils.toSkipActivity(mContext, MyAskQuestionActivity.class, intent, false, -1);
    }

    public static void skipUserPosterCard(Activity mActivity, String mEntity) {
        if (MindApplication.getInstance().isLogin()) {
            // Logged-out users go to login; mEntity is passed there as the flag.
            WebDetailActivity.startActivity(mActivity, "/user/poster?id=", mEntity);
        } else {
            login(mActivity, mEntity);
        }
    }


    public static void skipTorlevoCloudClassHomeActivity(Context mContext, String textContentDetail) {
        Intent intent = new Intent();
        // The argument becomes the "channelid" extra that the cloud class page reads.
        intent.putExtra("channelid", textContentDetail);
        ForwardUtils.toSkipActivity(mContext, TorlevoCloudClassHomeActivity.class, intent, false, -1);
    }


    public static void skipTab(ViewPager mViewPager, int i) {
        // A null pager is ignored; otherwise the pager moves to index i.
        if (mViewPager != null)
            mViewPager.setCurrentItem(i);
    }


    /**
     * Share for live pages; the live share also carries a cover image.
     */
    public static void skipShareByZlWithLive(Context mContext, String shareType, String careerTag, String getFee,
                                             String title, String nickname, String id, String head, Bitmap bitmapShare, String miniId,
                                             String user, String qId, String topposter) {

        // Nothing is shared for a fast repeat tap or a null id.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        ShareBean bean = new ShareBean();
        // The sharer id is the logged-in user id as text, added to every link as shareby.
        String mShareBy = "" + MindApplication.getInstance().getUserid();

        bean.setUserName(nickname);
        // Only this variant sets the share type on the bean.
        bean.setType(shareType);

        // shareType must not be null. An unknown type leaves the bean with just the user name and
        // type.
        if (shareType.equals("question")) {
            String free = mContext.getResources().getString(R.string.free_limit);
            // The free label is kept only when getFee is exactly "0"; a null or any other fee
            // clears it.
            if ("0".equals(getFee)) {
            } else {
                free = "";
            }
            String string = free + nickname + "  \u56de\u7b54\u4e86  " + title;

            bean.setTitle(string);
            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            // For example, id 42 shared by user 7 gives shareUrl +
            // "/question/content?id=42&sharefrom=app&shareby=7".
            bean.setLink(Url.shareUrl + "/question/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("dynamic")) {
            String name = nickname + " \u53d1\u5e03\u4e86:   ";
            bean.setTitle(name + title);
            // The description joins fixed text, the careerTag and the nickname.
            bean.setDesc("\u6765\u81ea\u300c" + careerTag + "\u300d" + nickname + "\u7684\u8bdd\u9898");
            bean.setLink(Url.shareUrl + "/circle/detail?id=" + id + "&sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("expert")) {
            String free = mContext.getResources().getString(R.string.free_limit);
            if ("0".equals(getFee)) {
            } else {
                free = "";
            }
            String string = free + nickname + "  \u56de\u7b54\u4e86  " + title;
            bean.setTitle(string);
            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            // Expert links put the id in the path, so the share parameters start with "?" rather
            // than "&".
            bean.setLink(Url.shareUrl + "/expert/" + id + "?sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("article")) {
            String string = nickname + "  \u5206\u4eab\u4e86  " + title;
            bean.setTitle(string);

            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            bean.setLink(Url.shareUrl + "/article/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("live")) {
            String string = "ACME | \u76f4\u64ad - " + title;
            bean.setTitle(string);
            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            bean.setLink(Url.shareUrl + "/live/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);

            bean.setImgUrl(head);
            // Live shares also carry the mini program path, its user and topposter as the second
            // image.
            bean.setMiniPath(miniId);
            bean.setMiniUser(user);
            bean.setImgUrl2(topposter);
        } else if (shareType.equals("special")) {
            bean.setTitle(title);
            // Special shares use careerTag as the description and the head image for both image
            // fields.
            bean.setDesc(careerTag);
            bean.setLink(Url.shareUrl + "/zone/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);

            bean.setImgUrl(head);
            bean.setMiniPath(miniId);
            bean.setMiniUser(user);
            bean.setImgUrl2(head);
        }
        // A mini program share shows the poster popup, otherwise the plain share dialog
        if (!TextUtils.isEmpty(miniId) && !TextUtils.isEmpty(user)) {
            // The popup shows only when the context is the cloud class activity; from any other
            // context this branch shows nothing.
            shareCustomBottomPopupWindow(mContext, bitmapShare, bean, qId);
        } else {
            ShareHelper.showShareDialog((Activity) mContext, bean);
        }
    }

    public static void skipShare(Context mContext, String shareType, String careerTag, String getFee,
                                 String title, String nickname, String id, String head, Bitmap bitmapShare,
                                 String miniId, String user, String qId) {
        // Passes every argument straight to skipShareByZl.
        skipShareByZl(mContext, shareType, careerTag, getFee, title, nickname, id, head, bitmapShare,
                miniId, user, qId);
    }

    /**
     * Share with an optional mini program poster.
     */
    public static void skipShareByZl(Context mContext, String shareType, String careerTag, String getFee,
                                     String title, String nickname, String id, String head, Bitmap bitmapShare,
                                     String miniId, String user, String qId) {
        // Same guards as the live variant: a fast repeat tap or a null id shares nothing.
        if (DoubleClickUtils.isFastDoubleClick()) return;
        if (id == null) return;
        ShareBean bean = new ShareBean();
        String mShareBy = "" + MindApplication.getInstance().getUserid();

        // Unlike the live variant, no share type is set on the bean.
        bean.setUserName(nickname);

        if (shareType.equals("question")) {
            String free = mContext.getResources().getString(R.string.free_limit);
            if ("0".equals(getFee)) {
            } else {
                free = "";
            }
            // For example, an 80-character string becomes 50 characters, six dots and the last 6
            // characters, 62 in all; 50 or fewer stays whole.
            String string = free + nickname + "  \u56de\u7b54\u4e86  " + title;

            // Long titles keep the first 50 and the last 6 characters
            bean.setTitle(string.length() > 50 ? string.substring(0, 50) + "......" + string.substring(string.length() - 6) : string);
            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            bean.setLink(Url.shareUrl + "/question/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("dynamic")) {
            String name = nickname + " \u53d1\u5e03\u4e86:   ";
            // Dynamic titles are not shortened, unlike question titles.
            bean.setTitle(name + title);
            bean.setDesc("\u6765\u81ea\u300c" + careerTag + "\u300d" + nickname + "\u7684\u8bdd\u9898");
            bean.setLink(Url.shareUrl + "/circle/detail?id=" + id + "&sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("expert")) {
            String free = mContext.getResources().getString(R.string.free_limit);
            if ("0".equals(getFee)) {
            } else {
                free = "";
            }
            String string = free + nickname + "  \u56de\u7b54\u4e86  " + title;
            bean.setTitle(string);
            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            // The id sits in the path, so the query begins with "?".
            bean.setLink(Url.shareUrl + "/expert/" + id + "?sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("article")) {
            String string = nickname + "  \u5206\u4eab\u4e86  " + title;
            bean.setTitle(string);

            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            bean.setLink(Url.shareUrl + "/article/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);
            bean.setImgUrl(head);
        } else if (shareType.equals("live")) {
            String string = "ACME | \u76f4\u64ad - " + title;
            bean.setTitle(string);
            bean.setDesc(mContext.getResources().getString(R.string.desc_share));
            bean.setLink(Url.shareUrl + "/live/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);

            bean.setImgUrl(head);
            // Live shares here carry the mini program path and user but no second image.
            bean.setMiniPath(miniId);
            bean.setMiniUser(user);
        } else if (shareType.equals("special")) {
            String string = title;
            bean.setTitle(string);
            bean.setDesc(careerTag);
            bean.setLink(Url.shareUrl + "/zone/content?id=" + id + "&sharefrom=app&shareby=" + mShareBy);

            bean.setImgUrl(head);
            bean.setMiniPath(miniId);
            bean.setMiniUser(user);

            // Special shares use the head image as the second image too.
            bean.setImgUrl2(head);
        }

        // A mini program share shows the poster popup, otherwise the plain share dialog
        if (!TextUtils.isEmpty(miniId) && !TextUtils.isEmpty(user)) {
            shareCustomBottomPopupWindow(mContext, bitmapShare, bean, qId);
        } else {
            ShareHelper.showShareDialog((Activity) mContext, bean);
        }
    }


    /**
     * Custom bottom share popup, shown only on the live page.
     */
    public static void shareCustomBottomPopupWindow(Context mContext, Bitmap bitmap, ShareBean bean, String mArchiveId) {
        // Any other context makes this a no-op, so nothing appears.
        if (mContext instanceof TorlevoCloudClassHomeActivity) {
            PopupWindow menuWindow = new CustomBottomSharePopupWindow("3", null, bitmap, mContext, bean, null, null, mArchiveId);
            // Resizing for the soft keyboard keeps the popup's content visible while the keyboard
            // is open.
            menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Anchored to the activity's container at bottom centre with no offset.
            menuWindow.showAtLocation(((TorlevoCloudClassHomeActivity) mContext).getRlContainer(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


}
