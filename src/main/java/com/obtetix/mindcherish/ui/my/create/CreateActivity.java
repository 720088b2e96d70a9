/*
 * Runs the creation centre screen, which shows one tab page per creation type. The launching
 * Intent supplies the tab titles, per-tab counts, the starting tab and the draft count, so
 * initIntent must run before the fragments and tabs are built from them. The floating button opens
 * a chooser popup. Options 2, 3 and 4 first ask the presenter for the user's circles, and the
 * answer comes back through setCreateCircleData or setCreateCircleFailure. Either callback hands
 * the list, the count and the same popup to HomeHelper.
 */
package com.obtetix.mindcherish.ui.my.create;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.custom.CanScrollViewPager;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.my.create.tab.activity.CreateActivityTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.answer.CreateAnswerTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.article.CreateArticleTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.ask.CreateAskTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.circle.CreateCircleTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.circleDynamic.CreateCircleDynamicTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.collection.CreateCollectionTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.course.CreateCourseTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.live.CreateLiveTabFragment;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.obtetix.mindcherish.util.popup.CustomCreateChoosePopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：创作中心界面
 */
public class CreateActivity extends MVPBaseActivity<CreatePresenter> implements CreateContract.View, TabLayout.BaseOnTabSelectedListener, View.OnClickListener {
    /**
     * Root of the screen; the chooser popup is anchored to it and it is passed to HomeHelper with
     * the circle results.
     */
    @BindView(R.id.ll_container)
    LinearLayout ll_container;//整个界面的容器
    @BindView(R.id.tab_layout_buy)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_buy)
    CanScrollViewPager viewPager;
    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    /**
     * Floating button whose clicks go to this activity's onClick, opening the creation chooser.
     */
    @BindView(R.id.float_btn)
    CircleImageView float_btn;
    private List<CreateCountBean.DataBean> labelList = new ArrayList<>();
    /**
     * Tab titles from the "titles" extra; when null or empty the screen shows an empty state
     * instead of tabs.
     */
    private String[] mTitles;
    /**
     * Boxed copy of the "get_count" extra, one count per tab. It stays null when the extra is
     * missing or empty and is passed to BuyHelper.setTabStyle.
     */
    private Integer[] mGetCount;//各个创作类型的数量
    private TabAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();//设置Fragment集合
    /**
     * Page to show first, from the "pos" extra (default 0); onResume may replace it.
     */
    private int tabPos = 0;
    /**
     * Holds the most recent chooser. A new one is built on every click, and this instance is what
     * the circle callbacks pass on.
     */
    private CustomCreateChoosePopupWindow popupWindow;//选择popupWindow
    /**
     * Draft count from the "amount" extra; shown in the toolbar title and handed to the chooser.
     */
    private int draftAmount = 0;//草稿箱的数量

    /**
     * Read once when the activity object is created and concatenated with "" to make a string;
     * passed to several tab fragments.
     */
    private String userId = "" + MindApplication.getInstance().getUserid();
    /**
     * Reused list; each circle callback clears it before refilling, so results from earlier
     * requests never pile up.
     */
    private List<BuyCircleBean.DataBean.RowsBean> createDataBeanList = new ArrayList<>();//创建圈子时，判断出当前用户已加入的圈子的集合
    /**
     * Takes the server's total on success, not the size of the list, and is set to zero on
     * failure.
     */
    private int circleAmount = 0;//创建圈子时，判断出当前用户已加入的圈子的数量

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_create;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.create_center, R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
        mToolBarHelper.setRightTitle(getResources().getString(R.string.draft), R.color._ffa42f);
    }

    /**
     * Fragments are built before the tab layout because initFragment creates the adapter that
     * initTabLayout attaches. Listeners are attached on both paths.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initIntent();
        initDraftAmount();
        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
        } else {
            // No titles means no fragments or adapter, so the empty-content tip is shown in place
            // of the tabs and pager.
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
        initListener();
    }

    //初始化草稿箱标题用量
    public void initDraftAmount() {
        // With draftAmount 3 the title becomes the draft label followed by "(3)"; with 0 it is the
        // bare label. Both use the same colour.
        if (draftAmount > 0) {
            mToolBarHelper.setRightTitle(getResources().getString(R.string.draft) + "(" + draftAmount + ")", R.color._ed742e);
        } else {
            mToolBarHelper.setRightTitle(getResources().getString(R.string.draft), R.color._ed742e);
        }
    }

    /**
     * Missing extras leave the defaults in place: position 0, draft count 0, titles and counts
     * null.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            tabPos = intent.getIntExtra("pos", 0);
            draftAmount = intent.getIntExtra("amount", 0);
            mTitles = intent.getStringArrayExtra("titles");
            // Copies the int array into an Integer array one element at a time, so {5, 0, 2}
            // becomes {5, 0, 2} boxed.
            if (intent.getIntArrayExtra("get_count") != null) {
                int[] get_count = intent.getIntArrayExtra("get_count");
                if (get_count != null && get_count.length > 0) {
                    mGetCount = new Integer[get_count.length];
                    for (int i = 0; i < get_count.length; i++) {
                        mGetCount[i] = get_count[i];
                    }
                }
            }
        }
    }

    //请求当前用户的圈子数据
    private void initPresenterCreateCircle(int choosedTag) {
        // With no presenter no request is sent, so no circle callback follows and the chosen
        // option goes no further.
        if (mPresenter != null) {
            mPresenter.requestCreateCircleData(choosedTag);
        }
    }

    /**
     * The adapter is set before setupWithViewPager because that call creates the tabs from the
     * adapter's pages. BuyHelper then styles those tabs with the titles and counts, using tabPos
     * as the selected one.
     */
    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);//***important:绑定ViewPager
        BuyHelper.setTabStyle(this, tabPos, tabLayout, mTitles, mGetCount);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(tabPos);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                if (getResources().getString(R.string.create_answer).equals(mTitles[i])) {
                    CreateAnswerTabFragment createAnswerTabFragment = (CreateAnswerTabFragment) mFragments.get(i);
                    createAnswerTabFragment.onActivityResult(requestCode, resultCode, data);
                } else if (getResources().getString(R.string.create_ask).equals(mTitles[i])) {
                    CreateAskTabFragment createAskTabFragment = (CreateAskTabFragment) mFragments.get(i);
                    createAskTabFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void initListener() {
        tabLayout.setOnTabSelectedListener(this);
        float_btn.setOnClickListener(this);
        // The back icon hands closing to AppManager.finishOtherActivity2.
        mToolBarHelper.getIvBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishOtherActivity2();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (!MindApplication.getInstance().isLogin()) {
            SkipHelper.login2ByZl(this);
        } else {
            BaiduStatServiceEventHelper.statService(this, "PK_Event_Release2");
            showChoosePopupWindow();
        }
    }

    private void showChoosePopupWindow() {
        // Built with the current draft count and shown at the bottom centre of the screen.
        popupWindow = new CustomCreateChoosePopupWindow(this, draftAmount);
        // 设置输入法不影响
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 在底部显示
        popupWindow.showAtLocation(ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnPopupClickListener(new CustomCreateChoosePopupWindow.OnPopupClickListener() {
            @Override
            public void setSkipClickListener(int tag, String isExpert, String expertLevelName) {
                if (!MindApplication.getInstance().isLogin()) {
                    SkipHelper.login2ByZl(CreateActivity.this);
                } else {
                    if (tag == 2 || tag == 3 || tag == 4) {
                        initPresenterCreateCircle(tag);
                    } else {
                        SkipHelper.skipChooseEditType(CreateActivity.this, tag, "", "", isExpert, expertLevelName);
                    }
                }
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        CreateHelper.setCreateTag(this, mTitles, tab.getPosition());
        BuyHelper.setTabColor(this, tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        BuyHelper.setTabColor(this, tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    //创建圈子回调
    @Override
    public void setCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> dataBean, int total, int choosedTag) {
        if (createDataBeanList != null) {
            createDataBeanList.clear();
        }
        circleAmount = total;
        if (dataBean != null && dataBean.size() > 0) {
            createDataBeanList.addAll(dataBean);
        }
        HomeHelper.setSkipChoosedCircle(this, ll_container, choosedTag, circleAmount, createDataBeanList, popupWindow);
    }

    @Override
    public void setCreateCircleFailure(String msg, int choosedTag) {
        if (createDataBeanList != null) {
            createDataBeanList.clear();
        }
        circleAmount = 0;
        HomeHelper.setSkipChoosedCircle(this, ll_container, choosedTag, circleAmount, createDataBeanList, popupWindow);
    }

    @Override
    public void setCountData(List<CreateCountBean.DataBean> data, int draftAmount) {

    }

    @Override
    public void setCountDataFailure(String failureMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(MindApplication.getInstance().getCreateTag())) {
            tabPos = CreateHelper.getTabPos(this, mTitles);
            viewPager.setCurrentItem(tabPos);
        }
    }

    /**
     * Pages follow the order of mTitles. Each title is compared with the string resources, and a
     * matching title adds its fragment with its index. Some of those fragments also get a source
     * key and userId. A title that matches none adds no fragment. The adapter is created only on
     * the first call.
     */
    private void initFragment() {
        if (mTitles != null && mTitles.length > 0) {
            for (int i = 0; i < mTitles.length; i++) {
                if (getResources().getString(R.string.create_answer).equals(mTitles[i])) {
                    mFragments.add(CreateAnswerTabFragment.newInstance(i, mTitles[i]));
                } else if (getResources().getString(R.string.create_ask).equals(mTitles[i])) {
                    mFragments.add(CreateAskTabFragment.newInstance(i, mTitles[i]));
                } else if (getResources().getString(R.string.create_circle).equals(mTitles[i])) {
                    mFragments.add(CreateCircleTabFragment.newInstance(i, mTitles[i]));
                } else if (getResources().getString(R.string.create_circle_dynamic).equals(mTitles[i])) {
                    mFragments.add(CreateCircleDynamicTabFragment.newInstance(i, mTitles[i], userId, "from_create_dynamic"));
                } else if (getResources().getString(R.string.create_article).equals(mTitles[i])) {
                    mFragments.add(CreateArticleTabFragment.newInstance(i, mTitles[i], "from_create_article", userId));
                } else if (getResources().getString(R.string.create_live).equals(mTitles[i])) {
                    mFragments.add(CreateLiveTabFragment.newInstance(i, mTitles[i], "from_create_live", userId));
                } else if (getResources().getString(R.string.create_course).equals(mTitles[i])) {
                    mFragments.add(CreateCourseTabFragment.newInstance(i, mTitles[i], "from_create_course", userId));
                } else if (getResources().getString(R.string.create_collection).equals(mTitles[i])) {
                    mFragments.add(CreateCollectionTabFragment.newInstance(i, mTitles[i], "from_create_collection", userId));
                } else if (getResources().getString(R.string.create_activity).equals(mTitles[i])) {
                    mFragments.add(CreateActivityTabFragment.newInstance(i, mTitles[i], "from_create_activity", userId));
                }
            }
        }
        if (mAdapter == null) {
            mAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        }
    }
}
