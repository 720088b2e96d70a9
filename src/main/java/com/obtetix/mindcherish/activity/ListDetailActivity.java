/*
 * Hosts one of many list screens, chosen by the integer "type" extra. onCreate maps that number to
 * a title and a fragment, then swaps the fragment into the list_detail_fra container. The static
 * startListActivity helpers fill in the "type", "id" and "name" extras that onCreate reads. Live
 * tabs (type 26) take an asynchronous path: downloadLabel fetches labels first and builds the
 * fragment only when the request finishes. The own-circle screen keeps two fragments in the
 * container and switches between them with initFragment1/initFragment2, hideFragment and setTabBg,
 * while initToolbar adds a shortcut that leads to other lists, to login, or to the circle-limit
 * check in getCircleAmount.
 */
package com.obtetix.mindcherish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.fragment.MyCircleFragment;
import com.obtetix.mindcherish.activity.circle.fragment.MyCircleTrendsFragment;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.maininfo.fragment.ArticleListFragment;
import com.obtetix.mindcherish.activity.search.SearchHotActivity;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.LiveLabelBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.ActivityFragment;
import com.obtetix.mindcherish.fragment.FollowListFragment;
import com.obtetix.mindcherish.fragment.OriginalFragment;
import com.obtetix.mindcherish.fragment.RewardQuestionListFragment;
import com.obtetix.mindcherish.fragment.ScoreListFragment;
import com.obtetix.mindcherish.fragment.circle.CircleSquareFragment;
import com.obtetix.mindcherish.fragment.circle.PKCircleFragment;
import com.obtetix.mindcherish.fragment.column.AllColumnFragment;
import com.obtetix.mindcherish.fragment.column.ClassesFragment;
import com.obtetix.mindcherish.fragment.column.ColumnCollecFragment;
import com.obtetix.mindcherish.fragment.column.live.LiveFragment;
import com.obtetix.mindcherish.fragment.column.live.LiveGiveFragment;
import com.obtetix.mindcherish.fragment.column.live.LiveTabFragment;
import com.obtetix.mindcherish.fragment.message.NotifyMsgFragment;
import com.obtetix.mindcherish.fragment.zhidao.ZhiDaoTagFragment;
import com.obtetix.mindcherish.fragment.zhidao.ZhidaoChoiceFragment;
import com.obtetix.mindcherish.fragment.zhidao.ZhidaoQuestionFragment;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.FastClickUtil;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_list_detail)
public class ListDetailActivity extends NormalActivity {

    // list types passed in the "type" extra
    public static final int LIST_DETAIL_TAG = 2;
    public static final int LIST_DETAIL_REWARD = 3;
    public static final int LIST_DETAIL_ORIGINAL = 4;
    public static final int LIST_DETAIL_THUMB_UP = 5;
    public static final int LIST_DETAIL_THUMB_UP_MY = 6;
    public static final int LIST_DETAIL_REWARD_HIS = 7;
    public static final int LIST_DETAIL_GET = 8;
    public static final int LIST_DETAIL_GET_MY = 9;
    public static final int LIST_DETAIL_ARTICLE = 10;
    public static final int LIST_DETAIL_CIRCLE = 11;
    public static final int LIST_DETAIL_CIRCLE_MY = 12;
    public static final int LIST_DETAIL_FINE = 22;
    public static final int LIST_DETAIL_COLUMN = 14;
    public static final int LIST_DETAIL_ACTIVITY = 13;
    public static final int LIST_DETAIL_ACTIVITY_ID = 19;
    public static final int LIST_DETAIL_FOLLOW = 20;
    public static final int LIST_DETAIL_QUESTION = 21;
    public static final int LIST_DETAIL_ALL_COLUMN = 15;
    public static final int LIST_DETAIL_ALL_COLUMNCLASSES = 16;
    public static final int LIST_DETAIL_THUMB_DOWN_MY = 17;
    public static final int LIST_DETAIL_THUMB_DOWN = 18;
    public static final int LIST_DETAIL_CIRCLE_BY_CIRCLE_ID = 23;
    public static final int LIST_DETAIL_CIRCLE_SQUARE = 24;
    public static final int LIST_DETAIL_GIVE_COURSE = 25;
    public static final int LIST_LIVE_TABS = 26;
    public static final int LIST_LIVE_MY = 27;
    public static final int LIST_DETAIL_MY_COLUMNCLASSES = 29;
    public static final int LIST_DETAIL_TA_COLUMNCLASSES = 30;
    public static final int LIST_LIVE_TA = 31;
    public static final int AT_USER_MESSAGE = 32;
    public static final int COMMENT_MESSAGE = 33;
    public static final int THUMB_MESSAGE = 34;
    public static final int AWARD_MESSAGE = 35;
    private static final int REQUEST_CODE = 100;
    @ViewInject(R.id.activity_list_detail)
    private LinearLayout activity_list_detail;
    @ViewInject(R.id.list_detail_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.iv_to_search_detail)
    private ImageView ivSearch;
    @ViewInject(R.id.iv_to_search_right_detail)
    private ImageView iv_to_search_right_detail;
    @ViewInject(R.id.tv_title_list_detail)
    private TextView tv_title_list_detail;
    @ViewInject(R.id.iv_back_list_detail)
    private ImageView iv_back_list_detail;
    @ViewInject(R.id.tv_mycolumn)
    private TextView toolBartv;
    @ViewInject(R.id.tv_mycircle_detail)
    private TextView tv_mycircle_detail;
    @ViewInject(R.id.tv_mycircle_trends_detail)
    private TextView tv_mycircle_trends_detail;

    @ViewInject(R.id.rl_circle_container_toolbar)
    private RelativeLayout rlCircleContainer;

    /**
     * Fragment placed in list_detail_fra for the chosen type. It stays unassigned in the default
     * case, and for live tabs until downloadLabel finishes. hideFragment treats it as a third
     * fragment, separate from the two circle tabs.
     */
    private Fragment fragment;
    /**
     * Value of the "type" extra, or 0 when the extra is absent. 0 matches no constant, so it lands
     * in the default branch.
     */
    int selectType;
    /**
     * Target user or circle id from the "id" extra. Several branches replace a missing or empty
     * value with the current user's id, so after onCreate it may differ from the extra.
     */
    String id;
    /**
     * Set only by the circle branches, to "my_circle" or "his_circle". It is passed to
     * MyCircleFragment and MyCircleTrendsFragment when they are created.
     */
    String type;
    /**
     * Both are created lazily by initFragment1/initFragment2 and then kept, so switching tabs
     * shows and hides the same instances instead of rebuilding them.
     */
    private MyCircleFragment myCircleFragment;
    private MyCircleTrendsFragment myCircleTrendsFragment;
    private String userId = "";

    /**
     * Underline drawables for the two circle tabs: setTabBg puts drawable under the selected tab
     * and drawable_trans under the other.
     */
    Drawable drawable,drawable_trans;
    /**
     * Live labels from the last successful downloadLabel response, with a synthetic leading entry.
     * The list is serialized into liveLabelJsonStr.
     */
    List<LiveLabelBean.DataBean.RowsBean> labelList = new ArrayList<LiveLabelBean.DataBean.RowsBean>();
    /**
     * Stays empty unless a label response produced at least one entry. Whatever it holds when the
     * request finishes is handed to LiveTabFragment.
     */
    private String liveLabelJsonStr = "";
    /**
     * Shared by the back icon in both the synchronous setup path and the live-tabs setup path.
     */
    private View.OnClickListener toolbarClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Finishing goes through AppManager, which is given this activity, instead of the default
        // back handling.
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any view field is touched, because every @ViewInject field is assigned
        // here.
        x.view().inject(this);

        setStatusTransparent(false);
        selectType = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        // The "name" extra only survives as the title for LIST_DETAIL_CIRCLE_BY_CIRCLE_ID. Every
        // other case, default included, overwrites it.
        String title = getIntent().getStringExtra("name");
        drawable = getResources().getDrawable(R.drawable.shape_primary_line);
        drawable_trans = getResources().getDrawable(R.drawable.shape_trans_line);
        // 这一步必须要做,否则不会显示.
        if (Build.VERSION.SDK_INT >= 16) {
            drawable.setBounds(0, 0, DPUtils.dip2px(this,20), DPUtils.dip2px(this,1));// 设置边界
            drawable_trans.setBounds(0, 0, DPUtils.dip2px(this,20), DPUtils.dip2px(this,1));// 设置边界
        }
        toolBartv.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);
        // Live tabs need their labels before the fragment can be built, so this path defers the
        // title, fragment and listeners to downloadLabel's callback.
        if(selectType == LIST_LIVE_TABS){
            downloadLabel();
        }else{
            switch (selectType) {
                case LIST_DETAIL_TAG:
                    title = getString(R.string.tags);
                    fragment = ZhiDaoTagFragment.newInstance("defult");
                    break;
                case LIST_DETAIL_REWARD:
                    title = getString(R.string.reward);
                    fragment = RewardQuestionListFragment.newInstance("default");
                    break;
                case LIST_DETAIL_ORIGINAL:
                    title = getString(R.string.institution);
                    fragment = OriginalFragment.newInstance("default");
                    break;
                case LIST_DETAIL_THUMB_UP:
                case LIST_DETAIL_THUMB_UP_MY:
                    title = getString(R.string.thumbed);
                    fragment = ScoreListFragment.newInstance("myGood", id);
                    break;
                case LIST_DETAIL_THUMB_DOWN:
                case LIST_DETAIL_THUMB_DOWN_MY:
                    title = getString(R.string.thumbDownBy);
                    fragment = ScoreListFragment.newInstance("myBAD", id);
                    break;
                case LIST_DETAIL_GET:
                case LIST_DETAIL_GET_MY:
                    title = getString(R.string.geted);
                    fragment = ScoreListFragment.newInstance("getList", id);
                    break;
                case LIST_DETAIL_REWARD_HIS:
                    title = getString(R.string.reward);
                    fragment = RewardQuestionListFragment.newInstance("answerRewardTa", id);
                    break;
                case LIST_DETAIL_ARTICLE:
                    // A missing or empty id means the current user, and the comparison below then
                    // picks the "my" title. Example: with no id extra and user id 42, id becomes
                    // "42", which equals "42", so the own-article title is shown.
                    if (TextUtils.isEmpty(id)) {
                        id = "" + MindApplication.getInstance().getUserid();
                    }
                    title = id.equals(MindApplication.getInstance().getUserid() + "") ? getString(R.string.myinfo_my_article) : getString(R.string.myinfo_other_article);
                    fragment = ArticleListFragment.newInstance("author_userid", id);

                    break;
                case LIST_DETAIL_CIRCLE:
                    if (TextUtils.isEmpty(id)) {
                        id = "" + MindApplication.getInstance().getUserid();
                    }
                    // Viewing one's own circles shows the tab container and hides the plain title.
                    // Viewing someone else's circles shows only the title.
                    if (id.equals(MindApplication.getInstance().getUserid() + "")) {
                        rlCircleContainer.setVisibility(View.VISIBLE);
                        tv_title_list_detail.setVisibility(View.GONE);
                        title = getString(R.string.myinfo_my_circle);
                        type = "my_circle";
                    } else {
                        rlCircleContainer.setVisibility(View.GONE);
                        tv_title_list_detail.setVisibility(View.VISIBLE);
                        title = getString(R.string.myinfo_other_circle);
                    }
                    fragment = PKCircleFragment.newInstance("circle", id);
                    break;
                case LIST_DETAIL_CIRCLE_BY_CIRCLE_ID:
                    // No title is set here, so the screen shows whatever the "name" extra held,
                    // possibly null.
                    fragment = PKCircleFragment.newInstance("CIRCLE_SQUARE", id);
                    break;
                case LIST_DETAIL_CIRCLE_SQUARE:
                    title = getString(R.string.circle);
                    fragment = CircleSquareFragment.newInstance();
                    // initToolbar adds a toolbar shortcut whose click opens the user's own circle
                    // list.
                    initToolbar("我的圈子", "circle");
                    break;
                case LIST_DETAIL_CIRCLE_MY:
                    if (TextUtils.isEmpty(id)) {
                        id = "" + MindApplication.getInstance().getUserid();
                    }
                    // Own circles: initFragment1 adds the circles tab fragment and assigns
                    // myCircleFragment, and the first tab is highlighted. Order matters here,
                    // because type must already be "my_circle" when initFragment1 creates the
                    // fragment with it.
                    if (id.equals(MindApplication.getInstance().getUserid() + "")) {
                        rlCircleContainer.setVisibility(View.VISIBLE);
                        tv_title_list_detail.setVisibility(View.GONE);
                        title = "";
                        type = "my_circle";
                        initToolbar("", "create_circle");
                        initFragment1();
                        fragment = myCircleFragment;
                        setTabBg(0);

                    } else {
                        rlCircleContainer.setVisibility(View.GONE);
                        tv_title_list_detail.setVisibility(View.VISIBLE);
                        title = getString(R.string.myinfo_other_circle);
                        type = "his_circle";
                        // Another user's circles get a single MyCircleFragment with "his_circle"
                        // and no tabs.
                        fragment = MyCircleFragment.newInstance(id, type);
                    }
                    break;
                case LIST_DETAIL_ACTIVITY:
                    title = getString(R.string.activity);
                    if (TextUtils.isEmpty(id)) {
                        id = "" + MindApplication.getInstance().getUserid();
                    }
                    fragment = ActivityFragment.newInstance("", id);
                    initToolbar("我的活动", "activity");

                    break;
                case LIST_DETAIL_ACTIVITY_ID:
                    if (TextUtils.isEmpty(id)) {
                        id = "" + MindApplication.getInstance().getUserid();
                    }
                    title = id.equals(MindApplication.getInstance().getUserid() + "") ? getString(R.string.myinfo_my_activity) : getString(R.string.myinfo_other_activity);
                    fragment = ActivityFragment.newInstance("mySign", id);
                    break;
                case LIST_DETAIL_QUESTION:
                    title = getString(R.string.zhida);
                    fragment = ZhidaoQuestionFragment.newInstance("zhida_load");
                    break;
                case LIST_DETAIL_FINE:
                    title = getString(R.string.featured);
                    fragment = new ZhidaoChoiceFragment();
                    break;
                case LIST_DETAIL_FOLLOW:
                    if (TextUtils.isEmpty(id)) {
                        id = "" + MindApplication.getInstance().getUserid();
                    }
                    title = id.equals(MindApplication.getInstance().getUserid() + "") ? getString(R.string.myinfo_my_fans) : getString(R.string.myinfo_his_fans);
                    fragment = FollowListFragment.newInstance(true, id);
                    break;
                case LIST_DETAIL_COLUMN:
                    title = getString(R.string.course);
                    fragment = AllColumnFragment.newInstance();
                    initToolbar("我的课程", "course");
                    break;
                case LIST_DETAIL_ALL_COLUMN:
                    ivSearch.setVisibility(View.GONE);
                    // This screen uses the right-hand search icon, whose click is wired in
                    // initListener.
                    iv_to_search_right_detail.setVisibility(View.VISIBLE);
                    title = getString(R.string.bookingcolumn);
                    fragment = ColumnCollecFragment.newInstance("TYPE_ALL");
                    break;
                case LIST_DETAIL_ALL_COLUMNCLASSES:
                    ivSearch.setVisibility(View.GONE);
                    iv_to_search_right_detail.setVisibility(View.VISIBLE);
                    title = getString(R.string.goodclass);
                    fragment = ClassesFragment.newInstance(ClassesFragment.TYPE_ALL, null);
                    break;
                case LIST_DETAIL_MY_COLUMNCLASSES:
                    title = getString(R.string.myinfo_my_collection);
                    fragment = ClassesFragment.newInstance(ClassesFragment.TYPE_MY, id);
                    break;
                case LIST_DETAIL_TA_COLUMNCLASSES:
                    title = getString(R.string.myinfo_other_collection);
                    fragment = ClassesFragment.newInstance(ClassesFragment.TYPE_TA, id);
                    break;
                case LIST_DETAIL_GIVE_COURSE:
                    title = getString(R.string.my_gift);
                    // Always lists the current user's purchases, whatever the id extra holds.
                    fragment = LiveGiveFragment.newInstance("TYPE_BUY", MindApplication.getInstance().getUserid() + "");
                    break;
                case LIST_LIVE_MY:
                    title = getString(R.string.mylive);
                    fragment = LiveFragment.newInstance("TYPE_MY", id);
                    break;
                case LIST_LIVE_TA:
                    title = getString(R.string.talive);
                    fragment = LiveFragment.newInstance("TYPE_TA", id);
                    break;
                case AT_USER_MESSAGE:
                    title = getString(R.string.at_user);
                    fragment = NotifyMsgFragment.newInstance("AT_USER");
                    break;
                case COMMENT_MESSAGE:
                    title = getString(R.string.comment);
                    fragment = NotifyMsgFragment.newInstance("COMMENT");
                    break;
                case THUMB_MESSAGE:
                    title = getString(R.string.thumb);
                    fragment = NotifyMsgFragment.newInstance("THUMB");
                    break;
                case AWARD_MESSAGE:
                    title = getString(R.string.award);
                    fragment = NotifyMsgFragment.newInstance("AWARD");
                    break;
                // Unknown types, including the 0 used when no "type" extra was sent, leave
                // fragment unassigned.
                default:
                    title = "";
                    break;
            }
            if(selectType == LIST_LIVE_TABS){

            }else{
                // Reached for every type except live tabs.
                tv_title_list_detail.setText(title);
                iv_back_list_detail.setOnClickListener(toolbarClick);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.list_detail_fra, fragment);
                // commitAllowingStateLoss lets the transaction go through even after the
                // activity's state has been saved, where commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
                // Listeners are wired after the fragment, so the circle tabs can call
                // initFragment1/initFragment2, which read the id and type set above.
                initListener();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the ids and names of the selected rows to the caller and finishes.
     *
     * @param list select list
     * @param name value put in the "type" extra
     */
    public void setSelectList(List<ClassifyRows> list, String name) {
        // data and data2 are parallel lists, so index i in each belongs to the same row. For a
        // repeated id the map keeps only the last name, while the lists keep every row. Example:
        // rows (1,a),(2,b) give data [1,2], data2 [a,b] and map {1=a, 2=b}.
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> data2 = new ArrayList<>();
        HashMap<String, String> map = new HashMap<String, String>();
        for (ClassifyRows rows : list) {
            data.add(rows.getId());
            data2.add(rows.getName());
            map.put(rows.getId(), rows.getName());
        }
        // The id-to-name map goes to the application object, not into the result Intent.
        MindApplication.getInstance().setResotedMap(map);
        Intent intent = new Intent();
        intent.putExtra("data", data);
        intent.putExtra("name", data2);
        intent.putExtra("type", name);
        // Result code 0 is passed explicitly, and the activity then finishes so the caller
        // receives these extras in onActivityResult.
        ListDetailActivity.this.setResult(0, intent);
        ListDetailActivity.this.finish();
        return;
    }

    /**
     * Starting an activity from a non-activity Context without FLAG_ACTIVITY_NEW_TASK throws
     * AndroidRuntimeException, so the catch retries with that flag. The toolbar clicks in
     * initToolbar pass the application context and take this retry path.
     */
    public static void startListActivity(int type, Context mContext) {
        Intent intent = new Intent(mContext, ListDetailActivity.class);
        intent.putExtra("type", type);
        try {
            mContext.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Same retry scheme, also sending the "id" extra that onCreate reads into id.
     */
    public static void startListActivity(int type, String id, Context mContext) {
        Intent intent = new Intent(mContext, ListDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        try {
            mContext.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Adds the "name" extra, which onCreate uses as the title only where a case sets none of its
     * own.
     */
    public static void startListActivity(int type, String id, String name, Context mContext) {
        Intent intent = new Intent(mContext, ListDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        try {
            mContext.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    public LinearLayout getActivity_list_detail() {
        return activity_list_detail;
    }

    public void setActivity_list_detail(LinearLayout activity_list_detail) {
        this.activity_list_detail = activity_list_detail;
    }

    /**
     * Shows toolBartv and makes it a shortcut. For "create_circle" it carries an icon instead of
     * text, and the icon needs explicit bounds because setCompoundDrawables draws with the
     * drawable's existing bounds. The final type is captured by the click listener, which branches
     * on it.
     */
    private void initToolbar(String str, final String type) {
        toolBartv.setVisibility(View.VISIBLE);
        if (type.equals("create_circle")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.add_circle);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            toolBartv.setCompoundDrawables(null, null, drawable, null);
        } else {
            toolBartv.setText(str);
        }
        toolBartv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click while logged out opens the login screen instead.
                if (MindApplication.getInstance().isLogin()) {
                    if (type.equals("circle")) {
                        // Each branch opens the "my" variant of the current list without an id.
                        // For the circle and activity lists, onCreate then fills in the current
                        // user's id.
                        startListActivity(LIST_DETAIL_CIRCLE_MY, getApplicationContext());
                    } else if (type.equals("course")) {
                        ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_ALL_MY_COURSES, getApplicationContext());
                    } else if (type.equals("live")) {
                        startListActivity(LIST_LIVE_MY, getApplicationContext());
                    } else if (type.equals("activity")) {
                        startListActivity(LIST_DETAIL_ACTIVITY_ID, getApplicationContext());
                    } else if (type.equals("create_circle")) {
                        // The create flow only continues when FastClickUtil.isFastClick() returns
                        // true.
                        if (FastClickUtil.isFastClick()) {
                            if (!MindApplication.getInstance().isLogin()) {
                                SignActivityV1.startLogin(ListDetailActivity.this, "login");
                            } else {
                                getCircleAmount(ListDetailActivity.this);
                            }
                        }
                    }
                } else {
                    SignActivityV1.startLogin(ListDetailActivity.this, "login");
                }
            }
        });
    }

    /**
     * Asks the server how many circles the current user owns, then either refuses or opens the
     * creation web page. A response counts only when "code" is "0", and a missing data object or
     * count is read as 0.
     */
    public static void getCircleAmount(final Activity mAct) {
        String url = Url.logURL + "/v1/circle/amount" + new Url().getLoginUrl();
        Map<String, String> params = new HashMap<>();
        params.put("userid", MindApplication.getInstance().getUserid() + "");
        new Myxhttp().Get(url, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonMap = (JSONObject) JSONValue.parse(result);
                if (jsonMap != null && jsonMap.getAsString("code").equals("0")) {
                    JSONObject dataMap = (JSONObject) jsonMap.get("data");
                    String owner_circle_amount = null;
                    if (dataMap != null) {
                        owner_circle_amount = dataMap.getAsString("owner_circle_amount");
                    }
                    int amount = owner_circle_amount != null ? Integer.parseInt(owner_circle_amount) : 0;
                    // The cap is five owned circles. Example: owner_circle_amount "4" opens the
                    // create page, while "5" or more shows the limit toast.
                    if (amount >= 5) {
                        Toast.makeText(mAct, "每个用户最多可以创建五个圈子，你已经创建了5个圈子，无法继续创建。", Toast.LENGTH_SHORT).show();
                    } else {
                        WebDetailActivity.startActivity(mAct, "/circle/create?useid=", MindApplication.getInstance().getUserid() + "");
                    }
                }
            }
        });
    }


    /**
     * Adds hide operations to a transaction that the caller commits. The main fragment is hidden
     * only when it is neither circle tab fragment. Type 1 hides myCircleFragment and any other
     * value hides myCircleTrendsFragment, so callers pass the tab they are leaving.
     */
    private void hideFragment(FragmentTransaction transaction, int type) {
        if (fragment != null && fragment != myCircleFragment && fragment != myCircleTrendsFragment) {
            transaction.hide(fragment);
        }
        if (type == 1) {
            if (myCircleFragment != null) {
                transaction.hide(myCircleFragment);
            }
        } else {
            if (myCircleTrendsFragment != null) {
                transaction.hide(myCircleTrendsFragment);
            }
        }
    }

    /**
     * Shows the circles tab. It creates and adds myCircleFragment on first use, hides the trends
     * tab through type 2, then shows the circles tab, all in one commit.
     */
    private void initFragment1() {

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        if (myCircleFragment == null) {
            myCircleFragment = MyCircleFragment.newInstance(id, type);
            beginTransaction.add(R.id.list_detail_fra, myCircleFragment);
        }
        hideFragment(beginTransaction, 2);
        beginTransaction.show(myCircleFragment);
        beginTransaction.commit();

    }

    /**
     * Mirror of initFragment1 for the trends tab: it hides the circles tab through type 1 and
     * shows the trends fragment.
     */
    private void initFragment2() {

        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        if (myCircleTrendsFragment == null) {
            myCircleTrendsFragment = MyCircleTrendsFragment.newInstance(id, type);
            beginTransaction.add(R.id.list_detail_fra, myCircleTrendsFragment);
        }
        hideFragment(beginTransaction, 1);
        beginTransaction.show(myCircleTrendsFragment);
        beginTransaction.commit();

    }

    /**
     * Position 1 selects the trends tab, and any other value selects the circles tab. The selected
     * tab gets the visible underline and the Primary color; the other gets the transparent
     * underline and black87.
     */
    private void setTabBg(int position) {

        if (position == 1) {
            tv_mycircle_detail.setCompoundDrawables(null, null, null, drawable_trans);
            tv_mycircle_trends_detail.setCompoundDrawables(null, null, null, drawable);
            tv_mycircle_trends_detail.setTextColor(getResources().getColor(R.color.Primary));
            tv_mycircle_detail.setTextColor(getResources().getColor(R.color.black87));
        } else {
            tv_mycircle_detail.setCompoundDrawables(null, null, null, drawable);
            tv_mycircle_trends_detail.setCompoundDrawables(null, null, null, drawable_trans);
            tv_mycircle_trends_detail.setTextColor(getResources().getColor(R.color.black87));
            tv_mycircle_detail.setTextColor(getResources().getColor(R.color.Primary));
        }

    }

    /**
     * Wires both search icons to the hot-search screen, and the two circle tabs to fragment
     * switching plus highlighting. These listeners are attached for every type, whether or not the
     * tab container is visible.
     */
    private void initListener() {

        // 搜索处理
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ListDetailActivity.this, SearchHotActivity.class));
            }
        });

        iv_to_search_right_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ListDetailActivity.this, SearchHotActivity.class));
            }
        });

        tv_mycircle_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment switches first and the highlight follows, so both change on the
                // same click.
                initFragment1();
                setTabBg(0);
            }
        });
        tv_mycircle_trends_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initFragment2();
                setTabBg(1);
            }
        });


    }

    /**
     * Requests up to 100 labels of arctype "live", sorted ascending by their sort field, then
     * builds the live-tabs page when the request finishes.
     */
    public void downloadLabel() {
        String s = Url.logURL;
        String url = s+"/v1/label/lists"+ new Url().getLoginUrl();
        HashMap<String, String> m = new HashMap<>();
        m.put("arctype", "live");
        m.put("rows", "100");
        m.put("orderby","sort");
        m.put("sort","asc");
        new Myxhttp().Get(url, m, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                // The page is set up here rather than in onSuccess, so it does not depend on
                // labels arriving. If onSuccess never filled liveLabelJsonStr, it is still the
                // empty string it started as.
                super.onFinished();
                String title2 = getString(R.string.live);
                tv_title_list_detail.setText(title2);
                iv_back_list_detail.setOnClickListener(toolbarClick);
                ivSearch.setVisibility(View.VISIBLE);
                fragment = LiveTabFragment.newInstance("TYPE_TAB_LIST", MindApplication.getInstance().getUserid() + "",liveLabelJsonStr);
                initToolbar("我的直播", "live");

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.list_detail_fra, fragment);
                // commitAllowingStateLoss matters here because this callback can arrive after the
                // activity's state has been saved.
                fragmentTransaction.commitAllowingStateLoss();
                initListener();

            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                LiveLabelBean labelBean = new MyGson().Gson(result, LiveLabelBean.class);
                if (labelList != null) {
                    // Cleared first, so a repeated response replaces the old labels instead of
                    // appending to them.
                    labelList.clear();
                }
                if (labelBean != null && labelBean.getData() != null && labelBean.getData().getRows() != null) {
                    // A synthetic entry with id "-1" is put in front of the server rows, and only
                    // when rows exist. Example: 3 rows from the server give 4 entries, the first
                    // being the "-1" entry.
                    labelList.add(0, new LiveLabelBean.DataBean.RowsBean("-1", "全部", "", ""));
                    labelList.addAll(labelBean.getData().getRows());
                }
                // With no rows the list stays empty, and liveLabelJsonStr keeps its previous
                // value.
                if (labelList != null && labelList.size() > 0) {
                    liveLabelJsonStr = new Gson().toJson(labelList);
                }
            }
        });

    }
}
