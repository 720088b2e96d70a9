/*
 * Shows a user's profile page, either the signed-in user's own or another user's, chosen by the
 * optional "userId" intent extra. initView first resolves that id and the isMy flag, then sends
 * six independent requests through mPresenter. The UCenterContract.View callbacks fill in the
 * header, counters, tag chips, circle grid and the tabbed content pager as each result arrives.
 * The tabs, their fragments and the scroll and page listeners are created only once the profile
 * label list has arrived. Following and unfollowing share one request path, and the isConnect flag
 * allows only one follow request at a time.
 */
package com.obtetix.mindcherish.ui.my.ucenter;

import android.Manifest;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.AppBarStateChangerListener;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetAmountBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.ui.adapter.TabAdapter;
import com.obtetix.mindcherish.ui.adapter.UCenterCircleAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.ui.my.create.tab.activity.CreateActivityTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.answer.tab2.CreateAnswerFinishedFragment;
import com.obtetix.mindcherish.ui.my.create.tab.article.CreateArticleTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.ask.tab2.CreateAskFinishedFragment;
import com.obtetix.mindcherish.ui.my.create.tab.collection.CreateCollectionTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.course.CreateCourseTabFragment;
import com.obtetix.mindcherish.ui.my.create.tab.live.CreateLiveTabFragment;
import com.obtetix.mindcherish.ui.my.ucenter.circleDynamic.UcenterHomeRecomdFragment;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.ScreenUtils;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;
import com.obtetix.mindcherish.util.custom.recycler.FullyGridLayoutManager;
import com.obtetix.mindcherish.util.loading.LoadingTip;
import com.obtetix.mindcherish.util.permissions.OnPermissionCallbacks;
import com.obtetix.mindcherish.util.permissions.XXPermissionsHelper;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;
import com.obtetix.mindcherish.util.popup.CustomSharePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The init…Data methods only send requests through mPresenter, and the set… methods are the View
 * callbacks that write results into the widgets and fields below, so most fields start empty or
 * zero until their callback runs.
 */
public class UCenterActivity extends MVPBaseActivity<UCenterPresenter> implements UCenterContract.View {

    @BindView(R.id.iv_back_myinfo)
    ImageView ivBack;
    @BindView(R.id.user_head)
    ImageView head;
    @BindView(R.id.user_head_layout)
    LinearLayout headLayout;
    @BindView(R.id.user_v_icon)
    ImageView ivVIcon;
    @BindView(R.id.user_nickname)
    TextView tvName;
    @BindView(R.id.user_position)
    TextView tvCompany;
    @BindView(R.id.user_share)
    ImageView ivShare;
    @BindView(R.id.user_personal_business_card)
    ImageView ivPersonalBusinessCard;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_edit_myinfo)
    TextView tvEditMyData;
    @BindView(R.id.user_toolbar_name)
    TextView tvBarName;
    @BindView(R.id.ll_description_container)
    LinearLayout llDescriptionContainer;
    @BindView(R.id.user_intro)
    TextView tvIntroInfo;
    @BindView(R.id.iv_open_content)
    ImageView ivOpenContent;
    @BindView(R.id.tv_attention_amount_myinfo)
    TextView tv_attention_amount_myinfo;
    @BindView(R.id.tv_fans_amount_myinfo)
    TextView tv_fans_amount_myinfo;
    @BindView(R.id.tv_good_amount_myinfo)
    TextView tv_good_amount_myinfo;
    @BindView(R.id.tv_get_amount_myinfo)
    TextView tv_get_amount_myinfo;
    @BindView(R.id.tv_attention_myinfo)
    TextView tv_attention_myinfo;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.fl_container)
    RelativeLayout fl_container;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mScrollView;

    @BindView(R.id.user_ask)
    TextView tvAsk;
    private TabAdapter mAdapter;

    private String[] mTitles;
    /**
     * Replaced in initIntent before any request is sent; every presenter request and navigation
     * below uses this value as the profile owner.
     */
    private String userId = "";
    /**
     * Filled by setUserGetData and kept so the collapsed toolbar can show the name; stays empty if
     * the details never arrive.
     */
    private String nickName = "";
    /**
     * Follow state as a string; empty or "0" counts as not following in onViewClicked. It is also
     * sent with the follow request, and setHasAttentionData overwrites it.
     */
    private String hasAttention = "";
    private String hasAttentionMe = "";
    /**
     * Set only in initIntent; true when the profile belongs to the signed-in user, which switches
     * the edit and follow buttons and the circle title.
     */
    private boolean isMy = false;
    /**
     * True means the intro is collapsed to one ellipsized line; each tap on iv_open_content flips
     * it.
     */
    private boolean isOpenFlag = true;
    @BindView(R.id.ll_attention_container)
    LinearLayout ll_attention_container;
    @BindView(R.id.ll_fans_container)
    LinearLayout ll_fans_container;
    @BindView(R.id.ll_get_container)
    LinearLayout ll_get_container;
    @BindView(R.id.ll_good_container)
    LinearLayout ll_good_container;

    /**
     * Replaced by the incoming list in initTab, so it shares that list's reference rather than
     * holding a copy.
     */
    private List<CreateCountBean.DataBean> labelList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Stays 0 in this class; used as both the first selected page and the highlighted tab style.
     */
    private int tabPos = 0;
    /**
     * Runs parallel to mTitles: entry i is the integer total shown on tab i.
     */
    private Integer[] mGetCount;
    @BindView(R.id.user_ask_linear)
    LinearLayout llAsk;
    //获取用户详情实体类
    private UserGetBean.DataBean myInfoData;

    //圈子
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_ucenter_circle_container)
    LinearLayout ll_ucenter_circle_container;
    @BindView(R.id.hs_classify_container)
    HorizontalScrollView hs_classify_container;
    @BindView(R.id.tv1_classify)
    TextView tv1_classify;
    @BindView(R.id.tv2_classify)
    TextView tv2_classify;
    @BindView(R.id.tv3_classify)
    TextView tv3_classify;
    @BindView(R.id.tv4_classify)
    TextView tv4_classify;
    @BindView(R.id.scroll_circle)
    HorizontalScrollView scroll_circle;
    @BindView(R.id.irc)
    IRecyclerView irc;


    @BindView(R.id.tv_all)
    TextView tv_all;

    private UCenterCircleAdapter circleAdapter;

    /**
     * The four counters start at 0, so the header shows zeros until setUserGetAmountData supplies
     * values.
     */
    private int followAmount = 0;
    private int fansAmount = 0;
    private int goodAmount = 0;
    private int getAmount = 0;
    /**
     * Set from the "circle" entry of the circle count data; tv_all opens the circle list only when
     * this is above zero.
     */
    private int circleAmount = 0;

    /**
     * The order matters: entries 0 to 3 back the chips tv1_classify to tv4_classify.
     */
    private List<UserGetBean.DataBean.ClassifysBean> classifyList = new ArrayList<>();
    /**
     * Only appended to in setCircleData and never cleared, and the circle adapter holds this same
     * list.
     */
    private List<BuyCircleBean.DataBean.RowsBean> circleBeanList = new ArrayList<>();
    private List<CreateCountBean.DataBean> circleAmountList = new ArrayList<>();

    @BindView(R.id.loadedTip)
    LoadingTip loadedTip;
    @BindView(R.id.loadedTip_circle)
    LoadingTip loadedTip_circle;
    /**
     * True while a follow or unfollow request is pending; both setHasAttentionData and
     * setFailureData reset it, which lets the button send again.
     */
    private boolean isConnect = false;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ucenter;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {

    }

    /**
     * The order is required: initIntent must set userId and isMy before initUI reads isMy and
     * before each request sends userId. The annotation comes from initUI's requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView(Bundle savedInstanceState) {
        initIntent();
        initUI();
        initPresenterUstateUcenterData();
        initPresenterUserGetData();
        initPresenterUserGetAmountData();
        initPresenterUserTagsData();
        initPresenterCircleAmount();
        initPresenterCircle();

    }

    /**
     * Example: if the extra is missing or empty, the own id is used and isMy is true. If the extra
     * equals the own id, isMy is true. Any other id shows that user with isMy false. The own id is
     * joined with "" so it can be compared as a string.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
        }
        if (TextUtils.isEmpty(userId)) {
            userId = "" + MindApplication.getInstance().getUserid();
            isMy = true;
        } else if (userId.equals("" + MindApplication.getInstance().getUserid())) {
            isMy = true;
        } else {
            isMy = false;
        }
    }

    /**
     * 获取用户详情
     */
    private void initPresenterUserGetData() {
        if (mPresenter != null) {
            //请求数据
            mPresenter.requestPresenterUserGetData(userId);
        }
    }

    /**
     * 关注用户
     */
    private void initPresenterAttention() {
        // Sends userId together with the current hasAttention value. If isConnect is already true,
        // the call returns without sending, so a double tap during a pending request sends
        // nothing. It is called directly by the follow button and from the confirm choice in the
        // unfollow popup.
        if (mPresenter != null) {
            if (!isConnect) {
                isConnect = true;
                //请求数据
                mPresenter.requestPresenterHasAttentionData(userId, hasAttention);
            }
        }
    }

    /**
     * 获取用户数据统计
     */
    private void initPresenterUserGetAmountData() {
        if (mPresenter != null) {
            //请求数据
            mPresenter.requestPresenterUserGetAmountData(userId);
        }
    }

    /**
     * 获取用户标签列表
     */
    private void initPresenterUserTagsData() {
        if (mPresenter != null) {
            //请求数据
            mPresenter.requestPresenterUserTagsData(userId);
        }
    }

    /**
     * 圈子
     */
    private void initPresenterCircle() {
        // Requests the circle rows; the result goes to setCircleData or setCircleFailureData.
        if (mPresenter != null) {
            mPresenter.requestPresenterCircleData(userId);
        }
    }

    /**
     * 圈子统计
     */
    private void initPresenterCircleAmount() {
        // Requests the per-type counts; only the entry named "circle" is read in
        // setCircleAmountData.
        if (mPresenter != null) {
            //请求数据
            mPresenter.requestPresenterCircleAmountData(userId);
        }
    }

    /**
     * 获取个人中心标签列表
     */
    private void initPresenterUstateUcenterData() {
        // This response decides which tabs exist; nothing in the pager is built until
        // setUstateUcenterData handles it.
        if (mPresenter != null) {
            //请求数据
            mPresenter.requestPresenterUstateUcenterData(userId);
        }
    }

    /**
     * Runs before any data arrives, so it depends only on isMy. The white card icon matches the
     * app bar's expanded starting state, which the offset listener later keeps in sync.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initUI() {
        //透明状态栏
        setStatusTransparent(true);
        //编辑 or 关注显示
        UCenterHelper.setEditOrFollowVisible(isMy, tvEditMyData, tv_attention_myinfo);
        //我的圈子 or TA的圈子
        UCenterHelper.setMyOrHisCircleTitle(this, isMy, tv_name);
        //名片图标
        ivPersonalBusinessCard.setImageDrawable(getResources().getDrawable(R.mipmap.personal_business_card_white));
    }

    /**
     * Called only from setUstateUcenterData after the tabs and adapter exist, so these listeners
     * attach to a pager that already has pages.
     */
    private void initListener() {
        //tablayout点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // BuyHelper changes the tab's color for selected and unselected states;
                // reselection leaves it as it is.
                BuyHelper.setTabColor(UCenterActivity.this, tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                BuyHelper.setTabColor(UCenterActivity.this, tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //标题监听
        appbar.addOnOffsetChangedListener(new AppBarStateChangerListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded state gets the white icons over the header background;
                // every other state, including part-scrolled ones, takes the else branch, with
                // black icons, a white bar and the nickname as title.
                if (state == State.EXPANDED) {//展开状态
                    tvBarName.setText("");
                    ivBack.setImageResource(R.mipmap.back_white_icon);
                    ivShare.setImageResource(R.mipmap.share_icon_white);
                    ivPersonalBusinessCard.setImageDrawable(getResources().getDrawable(R.mipmap.personal_business_card_white));
                    toolbar.setBackground(getResources().getDrawable(R.drawable.ucenter_bg_down));
                } else {//折叠状态
                    tvBarName.setText(nickName);
                    ivBack.setImageResource(R.mipmap.back_icon);
                    ivShare.setImageResource(R.mipmap.share_icon_black);
                    ivPersonalBusinessCard.setImageDrawable(getResources().getDrawable(R.mipmap.personal_business_card_black));
                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));

                }
            }
        });
        //切换
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change recalculates the pager height, because tab content heights
                // differ while the pager sits inside a NestedScrollView.
                dealWithViewPager();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Holds the toolbar height read during the last dealWithViewPager call.
     */
    int toolBarPositionY = 0;

    /**
     * Sizes the pager to fill the screen below the pinned toolbar and tabs. Example: screen 1920,
     * toolbar 168, tabs 120 gives 1920 - 168 - 120 + 1 = 1633 px. The heights are read when the
     * method is called, so before layout they may be 0.
     */
    private void dealWithViewPager() {
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams vp = viewPager.getLayoutParams(); //取viewPager当前的布局参数
        int height = ScreenUtils.getScreenHeight(); //屏幕高度
        vp.height = height - toolBarPositionY - tabLayout.getHeight() + 1; //屏幕高度减去toolbar和tab的高度
        viewPager.setLayoutParams(vp);
    }

    /**
     * A single handler for every bound click target, switched on view id. Both ask views lead to
     * the same action.
     */
    @OnClick({R.id.iv_back_myinfo, R.id.iv_open_content, R.id.tv_edit_myinfo, R.id.tv_attention_myinfo,
            R.id.user_share, R.id.user_ask_linear, R.id.user_ask, R.id.ll_attention_container, R.id.ll_fans_container,
            R.id.ll_get_container, R.id.ll_good_container,
            R.id.user_personal_business_card, R.id.tv1_classify, R.id.tv2_classify, R.id.tv3_classify,
            R.id.tv4_classify, R.id.tv_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_myinfo:
                finish();
                break;
            case R.id.iv_open_content:
                // Expanding removes the ellipsis and allows several lines; collapsing restores a
                // single line with a trailing "...". The arrow icon shows the current state.
                if (isOpenFlag) {//打开,显示完整内容
                    isOpenFlag = false;
                    tvIntroInfo.setEllipsize(null);//不显示省略号
                    tvIntroInfo.setSingleLine(false);
                    ivOpenContent.setImageResource(R.mipmap.push_icon);
                } else {//收起
                    isOpenFlag = true;
                    tvIntroInfo.setEllipsize(TextUtils.TruncateAt.END);//句尾显示...符号
                    tvIntroInfo.setSingleLine(true);
                    ivOpenContent.setImageResource(R.mipmap.pull_icon);
                }
                break;
            case R.id.tv_edit_myinfo:
                SkipHelper.skipUserSetInfoActivity(this, userId);
                break;
            case R.id.tv_attention_myinfo:
                // When logged in and already following (hasAttention not empty and not "0"), a
                // confirm popup appears before unfollowing. When not following, the request is
                // sent at once. A logged-out user is sent to login with request value 4.
                if (MindApplication.getInstance().isLogin()) {
                    if (!TextUtils.isEmpty(hasAttention) && !hasAttention.equals("0")) {
                        initBottomCancelAttentionPopup();
                    } else {
                        initPresenterAttention();
                    }
                } else {
                    SkipHelper.login3(this, 4);
                }
                break;
            case R.id.user_share:
                // The share popup appears only after WRITE_EXTERNAL_STORAGE is granted. It
                // receives myInfoData, which stays null until setUserGetData has received non-null
                // data.
                XXPermissionsHelper.requestPermission(this, new OnPermissionCallbacks() {
                    @Override
                    public void onGranted() {
                        PopupWindow popupWindow = new CustomSharePopupWindow("user", UCenterActivity.this, myInfoData);
                        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        popupWindow.showAtLocation(fl_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//拿到整个页面View
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.user_ask_linear:
            case R.id.user_ask:
                //友盟
                MobclickAgent.onEvent(this, "userCenterAsk");
                // The helper gets the user details, the id and the ask label, whose text
                // setUserGetData configured earlier.
                SkipHelper.skipMyAskQuestionActivity(this, myInfoData, userId, tvAsk);
                break;
            case R.id.ll_attention_container:
                //我的关注
                SkipHelper.skipAttentionActivity(this, 0, userId);
                break;
            case R.id.ll_fans_container:
                //我的粉丝
                SkipHelper.skipListTabDetailFans(this, userId, isMy);
                break;
            case R.id.user_personal_business_card:
                SkipHelper.skipUserPosterCard(this, userId);
                break;
            case R.id.tv1_classify:
                //跳转标签分类
                if (classifyList != null && classifyList.size() > 0) {
                    if (classifyList.get(0) != null && classifyList.get(0).getId() != null && classifyList.get(0).getName() != null) {
                        SkipHelper.skipZDClassifyActivity(classifyList.get(0).getId(), classifyList.get(0).getName(), this);
                    }
                }
                break;
            case R.id.tv2_classify:
                if (classifyList != null && classifyList.size() > 0) {
                    if (classifyList.get(1) != null && classifyList.get(1).getId() != null && classifyList.get(1).getName() != null) {
                        SkipHelper.skipZDClassifyActivity(classifyList.get(1).getId(), classifyList.get(1).getName(), this);
                    }
                }
                break;
            case R.id.tv3_classify:
                if (classifyList != null && classifyList.size() > 0) {
                    if (classifyList.get(2) != null && classifyList.get(2).getId() != null && classifyList.get(2).getName() != null) {
                        SkipHelper.skipZDClassifyActivity(classifyList.get(2).getId(), classifyList.get(2).getName(), this);
                    }
                }
                break;
            case R.id.tv4_classify:
                if (classifyList != null && classifyList.size() > 0) {
                    if (classifyList.get(3) != null && classifyList.get(3).getId() != null && classifyList.get(3).getName() != null) {
                        SkipHelper.skipZDClassifyActivity(classifyList.get(3).getId(), classifyList.get(3).getName(), this);
                    }
                }
                break;
            case R.id.tv_all:
                // Tapping the total count does nothing while the user has no circles.
                if (circleAmount > 0) {
                    SkipHelper.skipChooseCircleActivity(this, "1", "from_ucenter_circle", userId, "", false, -1);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every display value defaults to "" or 0, so null data or null fields give blank widgets
     * instead of null text. nickName, hasAttention and hasAttentionMe keep their earlier values
     * when the matching field is null, and myInfoData is replaced only by non-null data.
     */
    @Override
    public void setUserGetData(UserGetBean.DataBean data) {
        //解析数据
        String faceUrl = "";
        String company = "";
        String position = "";
        String description = "";
        String allow_question = "";
        //专家
        String is_expert = "";
        String expert_level_name = "";
        int question_fee = 0;
        if (data != null) {
            myInfoData = data;
            //头像
            if (data.getFace() != null) {
                faceUrl = data.getFace();
            }
            //昵称
            if (data.getNickname() != null) {
                nickName = data.getNickname();
            }
            //公司
            if (data.getCompany() != null) {
                company = data.getCompany();
            }
            //职位
            if (data.getPosition() != null) {
                position = data.getPosition();
            }
            //简介
            if (data.getDescription() != null) {
                description = data.getDescription();
            }
            //是否关注
            if (data.getHasAttention() != null) {
                hasAttention = data.getHasAttention();
            }
            //是否关注我
            if (data.getHasAttentionMe() != null) {
                hasAttentionMe = data.getHasAttentionMe();
            }
            //接受提问
            if (data.getAllow_question() != null) {
                allow_question = data.getAllow_question();
            }
            //专家
            if (data.getIs_expert() != null) {
                is_expert = data.getIs_expert();
            }
            //专家等级

            if (data.getExpert_level_name() != null) {
                expert_level_name = data.getExpert_level_name();
            }
            //提问费用
            question_fee = (int) data.getQuestion_fee();

        }
        //头像显示
        new ImageMethods().setFaceImage(this, head, faceUrl);
        //昵称显示
        tvName.setText(nickName);
        //职业信息(公司和职位)显示
        tvCompany.setText(company + " " + position);
        //专家图标显示
        UCenterHelper.setExpertIcon(this, is_expert, expert_level_name, ivVIcon);
        //简介显示
        UCenterHelper.setDescData(this, description, llDescriptionContainer, tvIntroInfo, ivOpenContent);
        //是否关注背景
        UCenterHelper.setHasAttentionBackground(this, hasAttention, hasAttentionMe, tv_attention_myinfo);
        //接收提问
        UCenterHelper.setAskQuestionText(this, allow_question, question_fee, isMy, is_expert, tvAsk, llAsk);
    }

    /**
     * The fans count arrives as an object and is read through toString and parseInt, for example
     * "1200" becomes 1200. The other counts are taken directly. With null data the earlier numbers
     * are shown again, formatted by NormalUtils.
     */
    @Override
    public void setUserGetAmountData(UserGetAmountBean.DataBean data) {
        if (data != null) {
            followAmount = data.getFollow_amount();
            if (!TextUtils.isEmpty(data.getFans_amount().toString())) {
                fansAmount = Integer.parseInt(data.getFans_amount().toString());
            }
            goodAmount = data.getGooded_amount();
            getAmount = data.getGeted_amount();
        }
        //设置数字显示
        tv_attention_amount_myinfo.setText(NormalUtils.getStringNumber(followAmount));
        tv_fans_amount_myinfo.setText(NormalUtils.getStringNumber(fansAmount));
        tv_good_amount_myinfo.setText(NormalUtils.getStringNumber(goodAmount));
        tv_get_amount_myinfo.setText(NormalUtils.getStringNumber(getAmount));
    }

    /**
     * The chip list is cleared before copying, so an empty or null result leaves no chips.
     * UCenterHelper then decides how many of the four chips and their container are visible.
     */
    @Override
    public void setUserTagsData(List<UserGetBean.DataBean.ClassifysBean> data) {
        if (classifyList != null) {
            classifyList.clear();
        }
        if (data != null && data.size() > 0) {
            if (classifyList != null) {
                classifyList.addAll(data);
            }
        }
        //加载
        UCenterHelper.setClassifyVisible(this, this.classifyList, hs_classify_container,
                tv1_classify, tv2_classify, tv3_classify, tv4_classify);

    }

    /**
     * Clears isConnect so a failed follow request does not leave the button stuck; the message is
     * not shown.
     */
    @Override
    public void setFailureData(String failureMsg) {
        isConnect = false;
        if (!TextUtils.isEmpty(failureMsg)) {
            // 失败信息不做提示
        }
    }

    /**
     * Stores the new follow tag so the next tap chooses between the popup and a direct follow;
     * hasAttentionMe keeps its value.
     */
    @Override
    public void setHasAttentionData(String finalAttentionTag) {
        isConnect = false;
        hasAttention = finalAttentionTag;
        UCenterHelper.setHasAttentionBackground(this, finalAttentionTag, hasAttentionMe, tv_attention_myinfo);
    }

    /**
     * initFragment must run before initTabLayout, because it creates mAdapter, which the pager
     * then receives. When no titles come back, the tabs and pager give way to the empty-content
     * tip.
     */
    @Override
    public void setUstateUcenterData(List<CreateCountBean.DataBean> data) {
        initTab(data);
        if (mTitles != null && mTitles.length > 0) {
            initFragment();
            initTabLayout();
            initListener();
        } else {
            RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
        }
    }

    @Override
    public void setUstateUcenterFailure(String failureMsg) {
        RecyclerHelper.initFailure(getResources().getString(R.string.empty_content), tabLayout, viewPager, loadedTip);
    }

    /**
     * Non-empty rows are appended and the grid is rebuilt; an empty or null result shows the
     * empty-circle state.
     */
    @Override
    public void setCircleData(List<BuyCircleBean.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            circleBeanList.addAll(data);
            initAdapter();
        } else {
            RecyclerHelper.setUcenterEmptyCircle(this, irc, loadedTip_circle);
        }
    }

    @Override
    public void setCircleFailureData(String failureMsg) {
        RecyclerHelper.setUcenterEmptyCircle(this, irc, loadedTip_circle);
    }

    /**
     * A null or empty result keeps the previous list. The first entry named "circle" supplies the
     * total, for example total 5 shows "5". Without such an entry circleAmount keeps its value,
     * starting at 0.
     */
    @Override
    public void setCircleAmountData(List<CreateCountBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            this.circleAmountList = data;
        }
        if (circleAmountList != null && circleAmountList.size() > 0) {
            for (int i = 0; i < circleAmountList.size(); i++) {
                if (circleAmountList.get(i).getName().equals("circle")) {
                    try {
                        circleAmount = circleAmountList.get(i).getTotal();
                    } catch (NumberFormatException e) {
                        circleAmount = 0;
                    }
                    break;
                }
            }
        }
        tv_all.setText(String.valueOf(circleAmount));
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        int columnCount = 8;
        if (circleBeanList != null && circleBeanList.size() > 0) {
            if (circleBeanList.size() <= 8) {
                columnCount = circleBeanList.size();
            }
        } else {
            columnCount = 0;
        }
        irc.setLayoutManager(new FullyGridLayoutManager(this, columnCount, LinearLayoutManager.VERTICAL, false));
        if (circleAdapter == null) {
            circleAdapter = new UCenterCircleAdapter(this, circleBeanList);
        }
        irc.setAdapter(circleAdapter);
    }

    /**
     * 初始化标签
     */
    private void initTab(List<CreateCountBean.DataBean> data) {
        if (labelList != null) {
            labelList.clear();
        }
        if (data != null && data.size() > 0) {
            this.labelList = data;
            mTitles = new String[data.size()];
            mGetCount = new Integer[labelList.size()];
            for (int i = 0; i < labelList.size(); i++) {
                // The display title produced here is what initFragment compares with string
                // resources to choose a fragment, so the two must match exactly.
                mTitles[i] = CreateHelper.getLabelName(this, labelList.get(i).getName());
                double totalDB = labelList.get(i).getTotal();
                int total = Double.valueOf(totalDB).intValue();
                mGetCount[i] = total;
            }
        }

    }

    /**
     * 初始化Tablayout
     */
    private void initTabLayout() {
        // The adapter is set before setupWithViewPager so the tabs take their titles from it.
        // UCenterHelper then restyles the tabs with titles and counts. The offscreen limit equals
        // the page count, which keeps every page alive.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        viewPager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(viewPager);
        UCenterHelper.setTabStyle(this, tabPos, tabLayout, mTitles, mGetCount);
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(tabPos);
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Fragments are chosen by matching each localized title. A title with no match gets an
        // empty placeholder fragment, so mFragments keeps the same length as mTitles. The adapter
        // is built only on the first call.
        for (int i = 0; i < mTitles.length; i++) {
            if (getResources().getString(R.string.create_circle_dynamic).equals(mTitles[i])) {
                //圈子动态
                mFragments.add(UcenterHomeRecomdFragment.newInstance(UCenterActivity.this, userId, "from_ucenter"));
            } else if (getResources().getString(R.string.create_answer).equals(mTitles[i])) {
                mFragments.add(CreateAnswerFinishedFragment.newInstance(mTitles[i], "from_ucenter", userId, ""));
            } else if (getResources().getString(R.string.create_ask).equals(mTitles[i])) {
                mFragments.add(CreateAskFinishedFragment.newInstance(mTitles[i], "from_ucenter", userId, ""));
            } else if (getResources().getString(R.string.create_article).equals(mTitles[i])) {
                mFragments.add(CreateArticleTabFragment.newInstance(i,mTitles[i],"from_ucenter",userId));
            } else if (getResources().getString(R.string.create_live).equals(mTitles[i])) {
                mFragments.add(CreateLiveTabFragment.newInstance(i,mTitles[i],"from_ucenter",userId));
            } else if (getResources().getString(R.string.create_course).equals(mTitles[i])) {
                mFragments.add(CreateCourseTabFragment.newInstance(i,mTitles[i],"from_ucenter",userId));
            } else if (getResources().getString(R.string.create_collection).equals(mTitles[i])) {
                mFragments.add(CreateCollectionTabFragment.newInstance(i,mTitles[i],"from_ucenter",userId));
            } else if (getResources().getString(R.string.create_activity).equals(mTitles[i])) {
                mFragments.add(CreateActivityTabFragment.newInstance(i,mTitles[i],"from_ucenter",userId));
            } else {
                mFragments.add(new Fragment());
            }
        }
        if (mAdapter == null) {
            mAdapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        }
    }

    /**
     * 显示取消关注弹窗
     */
    private CustomBottomPopupWindow popupWindow;

    /**
     * A new popup of type "cancel_attention" is built on each tap. Only its first option acts: it
     * sends the follow request with the current hasAttention value, while the other two options do
     * nothing.
     */
    private void initBottomCancelAttentionPopup() {
        popupWindow = new CustomBottomPopupWindow(this, "cancel_attention", "");
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(fl_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//拿到整个页面View
        popupWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String tvContent) {//tv1,确定取消关注
                initPresenterAttention();
            }

            @Override
            public void setTv2ClickListener(String tvContent) {

            }

            @Override
            public void setTv3ClickListener(String tvContent) {

            }
        });
    }
}
