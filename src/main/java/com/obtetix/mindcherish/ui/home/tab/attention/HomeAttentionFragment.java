/*
 * Shows the home attention tab in one of three modes: a login prompt for logged-out users, two
 * recommendation lists (people and categories) with change-page footers for users whose attention
 * step is above zero, and a paged feed for everyone else. On resume, a user-info request decides
 * which mode runs. The feed mode chains a feed-visits request into the feed-list request, which
 * carries the visits, batch recommendations, last row id and current row count. Presenter
 * callbacks fill the adapters and set the empty state, and first-page feed results also ask the
 * parent HomeFragment to refresh its current tab. A single isConnect flag is set before each
 * guarded request and cleared in every matching callback, so those requests run one at a time.
 */
package com.obtetix.mindcherish.ui.home.tab.attention;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.FeedVisitsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewClassifyBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewUserBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionResultBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.ui.adapter.HomeAttentionAdapter;
import com.obtetix.mindcherish.ui.adapter.HomeAttentionNewClassifyAdapter;
import com.obtetix.mindcherish.ui.adapter.HomeAttentionNewUserAdapter;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.home.HomeFragment;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAttentionFragment extends BaseFragmentV4<HomeAttentionPresenter> implements HomeAttentionContract.View, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * Feed page number. Page 1 marks a first load or refresh, which decides clearing, empty-state
     * handling and whether the parent tab is notified.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * Row count sent with each feed request: 0 for page 1, otherwise the adapter's current row
     * count (see initPresenter).
     */
    private int size = 0;
    /**
     * Type of the row whose attention button was last tapped; setAddAttentionData uses it to pick
     * the user update or the generic update on the adapter.
     */
    private String attentionType;

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.btn_tologin)
    Button btn_tologin;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.ll_new_container)
    LinearLayout ll_new_container;
    @BindView(R.id.irc_new_user)
    IRecyclerView irc_new_user;
    @BindView(R.id.irc_new_classify)
    IRecyclerView irc_new_classify;

    private HomeAttentionAdapter adapter;
    private HomeAttentionNewUserAdapter newUserAdapter;
    private HomeAttentionNewClassifyAdapter newClassifyAdapter;

    /**
     * The latest feed-visits and batch recommendation results. Their callbacks replace them whole,
     * and every feed-list request sends them.
     */
    private List<FeedVisitsBean.DataBean> feedVisitsList = new ArrayList<>();
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList = new ArrayList<>();
    private List<HomeAttentionResultBean> mList = new ArrayList<>();
    private List<HomeAttentionNewUserBean.DataBean.RowsBean> newUserList = new ArrayList<>();
    private List<HomeAttentionNewClassifyBean.DataBean.RowsBean> newClassifyList = new ArrayList<>();

    /**
     * Last row id from the previous feed response, sent as a cursor with the next request; reset
     * to empty on refresh and on logout.
     */
    private String id = "";
    /**
     * Attention step from the user-info response; a numeric value above 0 selects the new-user
     * screen. The previous value is kept when a response lacks it.
     */
    private String attentionSetp = "";

    private int newUserType = 0;//0伯乐 1达人
    /**
     * Pages of the two recommendation lists. Their footers advance them, and they reset to 1 on
     * failure or on a new-user result.
     */
    private int newUserPage = 1;
    private int newClassifyPage = 1;

    /**
     * In-flight flag shared by the guarded requests; while it is true, new guarded requests and
     * load-more are ignored. The people and category list requests do not use it.
     */
    private boolean isConnect = false;

    /**
     * These come from inflated header and footer views, not from ButterKnife bindings.
     */
    private TextView tv_expert;
    private TextView tv_talent;
    private TextView tv_change_data;

    public static HomeAttentionFragment newInstance() {
        return new HomeAttentionFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_attention;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // Adapters must exist before initListener, which null-checks each adapter and would
        // otherwise skip attaching its click callbacks.
        initAdapter();
        initNewUserAdapter();
        initNewClassifyAdapter();
        initListener();
    }

    @Override
    public void onResume() {//在onResume内判断用户是否登录
        super.onResume();

        // When logged out, drop loaded rows and reset the feed cursor so that after login the feed
        // starts again from page 1, then show only the login prompt.
        if (!MindApplication.getInstance().isLogin()) {
            adapter.getAll().clear();
            newUserAdapter.getAll().clear();
            newClassifyAdapter.getAll().clear();
            page = 1;
            id = "";
            scroll_view.setVisibility(View.GONE);
            irc.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
            btn_tologin.setVisibility(View.VISIBLE);
        } else {
            ll_empty.setVisibility(View.GONE);

            // Reload only when the feed is empty and at least one recommendation list is empty;
            // for example, coming back with feed rows loaded sends no request.
            if (adapter.getAll().size() == 0 && (newUserAdapter.getAll().size() == 0 || newClassifyAdapter.getAll().size() == 0)) {
                initUserGetPresenter();
            }
        }
    }

    @Override
    public void setAddAttentionData(int hasAttention) {
        isConnect = false;

        // addAttentionClick sets attentionType just before sending the request, so here it holds
        // the type of the tapped row.
        if (attentionType.equals("user")){
            adapter.setRefreshBatchRecomdUserAttentionData(hasAttention);
        }else{
            adapter.setRefreshAddAttentionData(hasAttention);
        }
    }

    @Override
    public void setAddAttentionErrorData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

    @Override
    public void setScoreData(String finalGoodTag) {
        isConnect = false;
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String msg) {
        isConnect = false;

        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

    @Override
    public void setAddFriendData(int hasAttention) {
        isConnect = false;
        newUserAdapter.setRefreshAddFriendData(hasAttention);
    }

    @Override
    public void setAddFriendErrorData(String msg) {
        isConnect = false;

        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

    @Override
    public void setAddClassifyData(int hasAttention) {
        isConnect = false;
        newClassifyAdapter.setRefreshAddClassifyData(hasAttention);
    }

    @Override
    public void setAddClassifyErrorData(String msg) {
        isConnect = false;

        if (!TextUtils.isEmpty(msg)) {

        }
    }

    @Override
    public void setFeedListsData(String lastId, List<HomeAttentionResultBean> data) {
        isConnect = false;
        // The cursor is stored even when the data is empty, so the next page continues from the
        // server's last id.
        id = lastId;

        if (data != null && data.size() > 0) {
            limit = limit + 10;

            // A refresh replaces the rows; a load-more appends them.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty first page clears old rows; an empty later page leaves earlier rows in
            // place.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }

        // The empty or list state follows the adapter's total row count, not just this response.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "home_attention", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "home_attention", "", irc);
        }

        // Only first-page results notify the parent, and the cast requires this fragment to be
        // hosted inside a HomeFragment.
        if (page == 1) {
            ((HomeFragment) getParentFragment()).onRefreshHomeCurrentTab();
        }
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        irc.setRefreshing(false);

        // On a first-page error the list is cleared; rows from earlier pages are kept otherwise.
        if (adapter != null && page == 1) {
            adapter.clear();
        }

        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "home_attention", "", irc);

        if (page == 1) {
            ((HomeFragment) getParentFragment()).onRefreshHomeCurrentTab();
        }
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        irc.setRefreshing(false);

        // Past page 1, an empty answer ends paging: load-more is turned off while pull-to-refresh
        // stays on. The toast shows the fixed no_more string, and only when msg is non-empty.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "home_attention", "", irc);
            ((HomeFragment) getParentFragment()).onRefreshHomeCurrentTab();
        }
    }

/***********************FeedVisits************************/

    @Override
    public void setFeedVisitsData(List<FeedVisitsBean.DataBean> dataBeanList) {
        // isConnect must be cleared before initPresenter, whose guard would otherwise drop the
        // feed-list request that this callback chains into.
        isConnect = false;

        if (feedVisitsList != null) {
            feedVisitsList.clear();
        }

        // The field now refers to the response's list, so the next feed requests send exactly this
        // result.
        feedVisitsList = dataBeanList;
        initPresenter();
    }

    @Override
    public void setFeedVisitsFailure(String errorMsg) {
        // A failed visits request still loads the feed, using the previous visits list.
        isConnect = false;
        initPresenter();
    }

/***********************BatchRecomdLists************************/

    @Override
    public void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList) {
        isConnect = false;

        if (batchRecomdList != null) {
            batchRecomdList.clear();
        }

        batchRecomdList = rowsBeanList;
        initPresenter();
    }

    @Override
    public void setBatchRecomdListsFailure(String errorMsg) {
        isConnect = false;
        // As with visits, a failure still moves on to the feed list, using the previous
        // recommendations.
        initPresenter();
    }

    /***********************UserGet************************/

    @Override
    public void setUserGetData(UserGetBean.DataBean dataBean) {
        isConnect = false;

        if (dataBean != null) {
            if (dataBean.getAttentionstep() != null) {
                attentionSetp = dataBean.getAttentionstep();
            }
        }

        // attentionSetp must hold a decimal integer here, because Integer.valueOf throws on other
        // text. For example, "2" leads to the new-user screen, while "0" or empty leads to the
        // feed.
        if (!TextUtils.isEmpty(attentionSetp) && Integer.valueOf(attentionSetp) > 0) {
            //新用户
            newUserType = 0;
            // Both recommendation lists restart at page 1, and the people list restarts with type
            // 0.
            newUserPage = 1;
            newClassifyPage = 1;
            initNewUserPresenter(newUserType, newUserPage);
            initNewClassifyPresenter(newClassifyPage);
            HomeHelper.setNewOrOldUserUIVisible(scroll_view, irc,ll_empty, btn_tologin,true);
        } else {
            //老用户
            initFeedVisitsPresenter();
            HomeHelper.setNewOrOldUserUIVisible(scroll_view, irc, ll_empty, btn_tologin,false);
        }
    }

    @Override
    public void setUserGetFailureData(String msg) {
        isConnect = false;

        if (!TextUtils.isEmpty(msg)) {

        }
    }

    /***********************NewUser************************/

    @Override
    public void setNewUserAttentionData(List<HomeAttentionNewUserBean.DataBean.RowsBean> dataBean) {
        // Same replace-or-append rule as the feed; a null or empty response leaves the adapter
        // unchanged.
        if (dataBean != null && dataBean.size() > 0) {
            if (newUserAdapter.getPageBean().isRefresh()) {
                irc_new_user.setRefreshing(false);
                newUserAdapter.replaceAll(dataBean);
            } else {
                if (dataBean.size() > 0) {
                    irc_new_user.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    newUserAdapter.addAll(dataBean);
                } else {
                    irc_new_user.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }

        if (newUserAdapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "home_attention", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "home_attention", "", irc);
        }
    }

    /**
     * On failure, paging resets to 1 and the message is shown; the request is not resent.
     */
    @Override
    public void setNewUserAttentionFailureData(String msg) {
        newUserPage = 1;
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

    /***********************NewClassify************************/

    @Override
    public void setNewClassifyAttentionData(List<HomeAttentionNewClassifyBean.DataBean.RowsBean> dataBean) {
        // Same handling as the people list, applied to the category adapter.
        if (dataBean != null && dataBean.size() > 0) {
            if (newClassifyAdapter.getPageBean().isRefresh()) {
                irc_new_classify.setRefreshing(false);
                newClassifyAdapter.replaceAll(dataBean);
            } else {
                if (dataBean.size() > 0) {
                    irc_new_classify.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    newClassifyAdapter.addAll(dataBean);
                } else {
                    irc_new_classify.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }

        if (newClassifyAdapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "home_attention", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "home_attention", "", irc);
        }
    }

    @Override
    public void setNewClassifyAttentionFailureData(String msg) {
        // As with the people list, the page resets to 1, so the next footer tap asks for page 2.
        newClassifyPage = 1;
        if (!TextUtils.isEmpty(msg)) {
            StringUtil.showCenterToast(msg);
        }
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            // The adapter is created only once per fragment instance, so a re-created view reuses
            // it and its rows.
            adapter = new HomeAttentionAdapter(getActivity(), mList, "home_attention");
        }

        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initNewUserAdapter() {
        // The header holds the expert and talent tabs; the footer's change button advances this
        // list's page.
        View headerView = getLayoutInflater().inflate(R.layout.header_home_attention_new_user, null);
        irc_new_user.addHeaderView(headerView);
        initBindNewUserHeaderView(headerView);//绑定专家达人的view

        View footerView = getLayoutInflater().inflate(R.layout.footer_home_attention_change, null);
        irc_new_user.addFooterView(footerView);
        initBindNewUserFooterView(footerView, true);//绑定换一换的view

        irc_new_user.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (newUserAdapter == null) {
            newUserAdapter = new HomeAttentionNewUserAdapter(getActivity(), newUserList);
        }

        newUserAdapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc_new_user.setAdapter(newUserAdapter);
    }

    private void initNewClassifyAdapter() {
        View headerView = getLayoutInflater().inflate(R.layout.header_home_attention_new_classify, null);
        irc_new_classify.addHeaderView(headerView);

        View footerView = getLayoutInflater().inflate(R.layout.footer_home_attention_change, null);
        irc_new_classify.addFooterView(footerView);
        // This call reassigns tv_change_data to the category footer. The people footer keeps the
        // listener that was attached to it earlier.
        initBindNewUserFooterView(footerView, false);//绑定换一换的view

        irc_new_classify.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (newClassifyAdapter == null) {
            newClassifyAdapter = new HomeAttentionNewClassifyAdapter(getActivity(), newClassifyList);
        }

        newClassifyAdapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc_new_classify.setAdapter(newClassifyAdapter);
    }

    private void initBindNewUserHeaderView(View view) {
        tv_expert = view.findViewById(R.id.tv_expert);
        tv_talent = view.findViewById(R.id.tv_talent);
        initNewUserHeadListener();
    }

    private void initBindNewUserFooterView(View view, boolean isNewUserFooter) {
        // Both footers share tv_change_data, so each listener must be attached right here, before
        // the next footer overwrites the field.
        tv_change_data = view.findViewById(R.id.tv_change_data);
        initNewUserFooterListener(isNewUserFooter);
    }

    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }

        if (adapter != null) {
            // Like and attention taps on feed rows go through the guarded requests, so a tap while
            // another guarded request runs is ignored.
            adapter.setListener(new HomeAttentionAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String type, String id) {
                    initPresenterScore(type, id);
                }

                @Override
                public void addAttentionClick(int hasAttention, String id, String type) {
                    attentionType = type;
                    initPresenterAddAttention(hasAttention, id);
                }
            });
        }

        if (newUserAdapter != null) {
            newUserAdapter.setListener(new HomeAttentionNewUserAdapter.AddFriendClickListener() {
                @Override
                public void setAddFriendClick(String id, String hasAttention) {
                    // hasAttention arrives as text and must be a decimal integer for
                    // Integer.valueOf.
                    initPresenterAddFriend(Integer.valueOf(hasAttention), id);
                }
            });

        }

        if (newClassifyAdapter != null) {
            newClassifyAdapter.setListener(new HomeAttentionNewClassifyAdapter.AddClassifyClickListener() {
                @Override
                public void setAddClassifyClick(String id, String hasAttention) {
                    initPresenterAddClassify(Integer.valueOf(hasAttention), id);
                }
            });
        }

        if (btn_tologin != null) {
            btn_tologin.setOnClickListener(this);
        }
    }

    private void initNewUserHeadListener() {
        tv_expert.setOnClickListener(this);
        tv_talent.setOnClickListener(this);
    }

    private void initNewUserFooterListener(final boolean isNewUserFooter) {
        tv_change_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag fixed at binding time picks which list to advance. For example,
                // newUserPage 1 becomes 2, and page 2 of the current type is requested.
                if (isNewUserFooter) {
                    newUserPage = newUserPage + 1;
                    initNewUserPresenter(newUserType, newUserPage);
                } else {
                    newClassifyPage = newClassifyPage + 1;
                    initNewClassifyPresenter(newClassifyPage);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // When logged out, pull-to-refresh opens the login screen instead of loading.
        if (!MindApplication.getInstance().isLogin()) {
            SignActivityV1.startLogin(getActivity(),"login");
        } else {
            irc.setRefreshing(true);
            irc.scrollToPosition(0);
            if (adapter != null) {
                // Marks the next feed result as a refresh, so setFeedListsData replaces the rows
                // instead of appending.
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            id = "";
            // Restarts the chain at feed visits; if isConnect is already true, no request is sent.
            initFeedVisitsPresenter();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // While a guarded request runs, load-more does nothing and page stays where it is.
        if (isConnect) {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        if (adapter != null) {
            // Marks the next feed result as an append.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is advanced just before the request.
        page = page + 1;
        initPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_tologin:
                SignActivityV1.startLogin(getActivity(),"login");
                break;
            case R.id.tv_expert:
                // Switching tabs keeps the current newUserPage, so the other type is requested at
                // that same page.
                newUserType = 0;
                tv_expert.setTextColor(Color.parseColor("#FFA42F"));
                tv_talent.setTextColor(Color.parseColor("#aaaaaa"));
                initNewUserPresenter(newUserType, newUserPage);
                break;
            case R.id.tv_talent:
                newUserType = 1;
                tv_expert.setTextColor(Color.parseColor("#aaaaaa"));
                tv_talent.setTextColor(Color.parseColor("#FFA42F"));
                initNewUserPresenter(newUserType, newUserPage);
                break;
        }
    }

    private void initUserGetPresenter() {
        // Each guarded request follows one pattern: skip it if there is no presenter or another
        // guarded request is running; otherwise set isConnect and send. The matching callback
        // clears the flag.
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestUserGetData();
            }
        }
    }

    /**
     * Not guarded by isConnect, so these requests can run alongside others, and each tap sends
     * one.
     */
    private void initNewUserPresenter(int type, int page) {
        if (getPresenter() != null) {
            getPresenter().requestPresenterNewUserAttentionData(type, page);
        }
    }

    private void initNewClassifyPresenter(int page) {
        if (getPresenter() != null) {
            getPresenter().requestPresenterNewClassifyAttentionData(page);
        }
    }

    private void initBatchRecomdListsPresenter() {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestBatchRecomdListsData(page);
            }
        }
    }

    private void initFeedVisitsPresenter() {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestFeedVisitsData(page);
            }
        }
    }

    private void initPresenter() {
        // For example, page 3 after two pages of 10 rows sends size 20.
        if (page == 1) {
            size = 0;
        } else {
            size = adapter.getAll().size();
        }

        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestFeedListsData(page, id, batchRecomdList, feedVisitsList, size);
            }
        }
    }

    private void initPresenterScore(String type, String id) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterScoreData(type, id);
            }
        }
    }

    private void initPresenterAddAttention(int hasAttention, String id) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterAddAttentionData(hasAttention, id);
            }
        }
    }

    private void initPresenterAddFriend(int hasAttention, String id) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterAddFriendData(hasAttention, id);
            }
        }
    }

    private void initPresenterAddClassify(int hasAttention, String id) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterAddClassifyData(hasAttention, id);
            }
        }
    }
}
