/*
 * Builds the home recommendation feed by merging five separately requested sources into one list
 * of HomeAttentionResultBean rows: banner, live-advance, batch recommendations, batch ads and the
 * paged feed list. Each presenter callback, on success or failure, sets its own flag and calls
 * dealAddData. dealAddData assembles the page only once the flags it needs are set: header rows go
 * first and are counted by topSize, then the feed rows, and then batch items and ads are inserted
 * at their fixed_index offsets. Refresh resets the flags and offsets and reissues every request,
 * while load-more only advances page and re-requests the feed. Scrolling separately drives a
 * slide-out and slide-back animation of the parent HomeFragment's float ad image through two
 * handlers.
 */
package com.obtetix.mindcherish.ui.home.tab.recomd;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionResultBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.home.HomeFragment;
import com.obtetix.mindcherish.ui.home.tab.article.list2.HomeRecommendAdapter;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter's callbacks below (setFeedListsData, setBannerData and the rest) are the only way
 * data enters the list. The refresh and load-more listener methods restart or extend the request
 * cycle.
 */
public class HomeRecomdFragment extends BaseFragmentV4<HomeRecomdPresenter> implements HomeRecomdContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Bound by ButterKnife from R.id.irc in fragment_recyclerview. It must be bound before
     * initView runs, because initAdapter dereferences it without a null check.
     */
    @BindView(R.id.irc)
    IRecyclerView irc;
    private HomeRecommendAdapter adapter;
    /**
     * One-based page number. onLoadMore increments it, onRefresh resets it to 1, and setError
     * decrements it again after a failed later page.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * These per-response lists are replaced by reference in their callbacks, so each holds
     * whatever list the presenter delivered last.
     */
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList = new ArrayList<>();
    private List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList = new ArrayList<>();
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList = new ArrayList<>();
    private List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList = new ArrayList<>();
    /**
     * Initial backing list handed to the adapter. Later content arrives through replaceAll and
     * addAll rather than through this field.
     */
    private List<HomeAttentionResultBean> mList = new ArrayList<>();
    /**
     * Set by initListData to the id of the last feed row, and sent with page in the next feed
     * request. onRefresh resets it to an empty string.
     */
    private String id = "";
    /**
     * Rows already shown before the current page: 0 on page 1, otherwise the adapter's item count
     * when the request is made.
     */
    private int size = 0;
    private String userId = "";
    private String tag = "";
    /**
     * True while a feed, attention or score request is outstanding. The init methods drop any new
     * request of these kinds until a callback clears the flag.
     */
    private boolean isConnect = false;
    ImageView ivFloat;
    /**
     * MSG_START_CONTENT and MSG_STOP_CONTENT go to myHandler. MSG_STOP_CONTENT2 is handled only by
     * myHandler2.
     */
    private static final int MSG_START_CONTENT = 0;
    private static final int MSG_STOP_CONTENT = 1;
    private static final int MSG_STOP_CONTENT2 = 2;
    private ObjectAnimator objectAnimatorX,objectAnimatorX2;
    /**
     * isStart means the float image has been slid out, or is about to be. isStart2 means its slide
     * back has been triggered but has not finished.
     */
    private boolean isStart = false;
    private boolean isStart2 = false;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * fragment, so the animations run on that thread.
     */
    MyHandler myHandler = new MyHandler();
    @SuppressLint("HandlerLeak")
    MyHandler myHandler2 = new MyHandler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
         switch (msg.what)
         {
             case MSG_STOP_CONTENT2:
                 isStart2 = true;
                 // The float image is fetched from the parent each time. If the parent returns
                 // null, the last fetched view is kept.
                 if (getParentFragment()!=null&&((HomeFragment)getParentFragment()).getIvFloatAd()!=null) {
                     ivFloat = ((HomeFragment) getParentFragment()).getIvFloatAd();
                 }

                 if(ivFloat!=null){
                     // Reverse of the slide-out: moves from SizeUtils.dp2px(75) back to 0 over 300
                     // ms.
                     objectAnimatorX2 = ObjectAnimator.ofFloat(ivFloat, "translationX",  SizeUtils.dp2px(75), 0f);
                     objectAnimatorX2.setDuration(300);
                     objectAnimatorX2.start();
                     // The listener is attached after start(), but it still receives the end
                     // event, because the animation finishes on later frames.
                     objectAnimatorX2.addListener(new AnimatorListenerAdapter() {
                         @Override
                         public void onAnimationEnd(Animator animation) {
                             // Clearing both flags lets the next vertical scroll start a new
                             // slide-out.
                             isStart = false;
                             isStart2 = false;
                             cancelAnimator(objectAnimatorX2);
                         }
                     });}
                 break;
         }
        }
    };
    private String attentionType;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Arguments are read first because the feed request sends userId and tag. The adapter is
        // created before initListener, which attaches the click listener only when an adapter
        // exists.
        initIntent();
        initAdapter();
        initRequest();
        // The cast assumes the parent fragment is a HomeFragment.
        if (getParentFragment()!=null) {
            ((HomeFragment) getParentFragment()).showSearchLayout(true);
        }
        initListener();
    }

    /**
     * Listeners are removed before cancel(), because cancelling a running animator fires
     * onAnimationEnd and would otherwise re-enter the listener that called this method.
     */
    private ObjectAnimator cancelAnimator(ObjectAnimator objectAnimatorX2) {
        if (objectAnimatorX2 != null) {
            objectAnimatorX2.removeAllListeners();
            objectAnimatorX2.cancel();
            objectAnimatorX2 = null;
        }
        return objectAnimatorX2;
    }

    /**
     * Runs the float image's slide. MSG_START_CONTENT slides it 0 to SizeUtils.dp2px(75) on translationX.
     * MSG_STOP_CONTENT waits a further 2000 ms, through myHandler2, before sliding it back.
     */
    class MyHandler extends Handler {
        /**
         * Messages come only from startIvFloatAnimator and stopIvFloatAnimator.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_CONTENT:
                    isStart = true;
                    // Same lookup as in myHandler2. The slide-out is skipped when no float view
                    // has ever been obtained.
                    if (getParentFragment()!=null&&((HomeFragment)getParentFragment()).getIvFloatAd()!=null) {
                        ivFloat = ((HomeFragment) getParentFragment()).getIvFloatAd();
                    }
                    if (ivFloat != null) {
                        // Slides the image right by SizeUtils.dp2px(75) over 300 ms. isStart stays
                        // true until the slide-back ends.
                        objectAnimatorX = ObjectAnimator.ofFloat(ivFloat, "translationX", 0f, SizeUtils.dp2px(75));
                        objectAnimatorX.setDuration(300);
                        objectAnimatorX.start();
                        objectAnimatorX.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                cancelAnimator(objectAnimatorX);

                            }
                        });
                    }
                    break;

                // This message arrives 500 ms after stopIvFloatAnimator. Adding the 2000 ms delay
                // gives about 2.5 s of idle scrolling before the image slides back.
                case MSG_STOP_CONTENT:
                    Message message = new Message();
                    message.what = MSG_STOP_CONTENT2;
                    myHandler2.sendMessageDelayed(message, 2000);
                    break;
            }
        }
    }

    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
            // Scroll events drive the float image. Any vertical movement slides it out, and going
            // idle schedules its return.
            irc.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (getParentFragment() != null) {
                        // The float image is made visible only when the host is a MainActivity.
                        // Under any other host it is hidden and never animated.
                        if (getActivity() instanceof MainActivity) {
                            ((HomeFragment) getParentFragment()).getIvFloatAd().setVisibility(View.VISIBLE);
                            // The return is scheduled only when the image is out and not already
                            // coming back. Becoming idle again during the 2.5 s wait restarts that
                            // wait through stopIvFloatAnimator.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE && isStart && (!isStart2)) {
                                stopIvFloatAnimator();
                            }
                        } else {
                            ((HomeFragment) getParentFragment()).getIvFloatAd().setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (getActivity() instanceof MainActivity) {
                        if (dy != 0) {
                            if ((!isStart) && (!isStart2)) {
                                // isStart is set here, before the queued message sets it again, so
                                // further onScrolled calls in the same gesture do not queue extra
                                // slide-outs.
                                isStart = true;
                                startIvFloatAnimator();
                            }

                        }
                    }
                }
            });
        }
        if (adapter != null) {
            // Both adapter actions require a login. Without one, the login screen is opened
            // instead of sending the request.
            adapter.setListener(new HomeRecommendAdapter.BottomGoodClickListener() {
                @Override
                public void addAttentionClick(int hasAttention, String authorId, String type) {
                    // Stored for setAddAttentionData, which picks the adapter refresh method
                    // according to whether this type was "user".
                    attentionType = type;
                    if (MindApplication.getInstance().isLogin()) {
                        initPresenterAddAttention(hasAttention, authorId);
                    } else {
                        SkipHelper.login3(getActivity(), 0);
                    }

                }

                @Override
                public void setGoodClick(String myScore, String archiveId) {
                    if (MindApplication.getInstance().isLogin()) {
                        initPresenterScore(myScore, archiveId);
                    } else {
                        SkipHelper.login3(getActivity(), 0);
                    }
                }
            });
        }
    }

    /**
     * Each flag is set true by its source's success or failure callback and is reset only in
     * onRefresh. dealAddData reads them to decide when to assemble the page.
     */
    private boolean isBanner = false;
    private boolean isBatchAd = false;
    private boolean isBatchList = false;
    private boolean isLiveAd = false;
    private boolean isList = false;
    /**
     * Page-1 snapshots of batch items and ads not yet placed. Placed entries are removed by id, so
     * later pages do not insert them again.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdListAll = new ArrayList<>();
    private List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADListAll = new ArrayList<>();
    /**
     * Ids of batch ads and batch items already inserted, used to prune the snapshots above.
     * onRefresh clears them.
     */
    private List<String> posBatchADList = new ArrayList<>();
    private List<String> posBatchList = new ArrayList<>();
    /**
     * Number of header rows at the top of the list: one for the banner and one for the live row.
     * On page 1 it shifts every fixed_index.
     */
    private int topSize = 0;
    /**
     * Assembly buffer for the page being built. It is cleared when a new feed page arrives and on
     * refresh.
     */
    private List<HomeAttentionResultBean> list = new ArrayList<>();

    private void initIntent() {
        if (getArguments() != null) {
            // Both keys are always written by newInstance.
            userId = getArguments().getString("userId");
            tag = getArguments().getString("tag");
        }
    }

    private void initAdapter() {

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is reused when the view is recreated, so the rows already loaded survive.
        if (adapter == null) {
            adapter = new HomeRecommendAdapter(getActivity(), mList, "home_recomd");
        }
        //取消刷新动画
        ((SimpleItemAnimator) irc.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置适配器
        irc.setAdapter(adapter);
    }

    private void initRequest() {
        // The five requests run independently and may answer in any order. dealAddData copes with
        // each arrival order through the flags.
        initBannerPresenter();
        initLiveAdvancePresenter();
        initBatchRecomdListsPresenter();
        initBatchRecomdADListsPresenter();
        initPresenter();
    }

    /**
     * Packs userId and tag into the arguments that initIntent reads back.
     */
    public static HomeRecomdFragment newInstance(Activity act, String userId, String tag) {
        HomeRecomdFragment indexPage = new HomeRecomdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("tag", tag);
        indexPage.setArguments(bundle);
        return indexPage;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onLoadMore(View loadMoreView) {

        // While a request is outstanding, the footer is hidden and page is not advanced, so the
        // page is not skipped.
        if (isConnect) {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        // Tells dealResultListData to append the coming rows instead of replacing the list.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page is incremented first, so initPresenter computes size from the rows currently in the
        // adapter.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        irc.setRefreshing(true);
        // Scrolls to the top before the new page 1 replaces the rows.
        irc.scrollToPosition(0);
        isBanner = false;
        isLiveAd = false;
        isBatchAd = false;
        isBatchList = false;
        isList = false;
        // Lets the next page-1 pass place the headers again once the banner and live responses
        // arrive.
        isFirstOpen = true;
        topSize = 0;
        size = 0;
        if (posBatchList != null)
            posBatchList.clear();
        if (posBatchADList != null)
            posBatchADList.clear();
        if (list != null)
            list.clear();
        if (adapter != null)
            adapter.getPageBean().setRefresh(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        id = "";
        // setNoMore disables load-more at the end of a later page, so refresh has to turn it back
        // on.
        irc.setLoadMoreEnabled(true);
        initRequest();
    }


    private boolean isFirstOpen = true;

    /**
     * Merges whatever has arrived so far. On first open, the headers and feed are shown as soon as
     * banner and live are both in, and batch items only if those flags are already set. Once
     * isFirstOpen is false, page 1 is rebuilt from scratch only when all five flags are true. For
     * example, if the batch responses arrive after the first display, that later pass rebuilds the
     * list with the batch items inserted.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void dealAddData(int tag) {
        // Rebuilds the rows from the last feed response when the buffer is empty, for example
        // after setFeedListsData cleared it.
        if (list!=null&&list.size() == 0) {
            initListData();
        }
        // Pages after the first get only batch-recommendation inserts before being appended. Ads
        // are placed on page 1 only.
        if (page == 1) {
            if (isFirstOpen) {
                if (isBanner && isLiveAd) {
                    initBannerData();
                    initLiveAdvanceData();
                    isFirstOpen = false;
                    if (isBatchAd && isBatchList && isList) {
                        initBatchRecomdListData();
                        initBatchRecomdADListData();
                    }
                    dealResultListData(list);
                }
            } else {
                if (isBanner && isLiveAd && isBatchAd && isBatchList && isList) {
                    // Reset because initBannerData and initLiveAdvanceData count the header rows
                    // again.
                    topSize = 0;
                    if (list != null)
                        list.clear();
                    initBannerData();
                    initLiveAdvanceData();
                    initListData();
                    initBatchRecomdListData();
                    initBatchRecomdADListData();
                    // This replaces the rows directly, so the refresh indicator, empty view and
                    // parent notification in dealResultListData are not touched on this pass.
                    adapter.replaceAll(list);
                }
            }
        } else {
            initBatchRecomdListData();
            dealResultListData(list);
        }
    }

    /**
     * Pushes the assembled rows to the adapter: it replaces them during a refresh and appends them
     * during load-more. It then shows the empty or normal state depending on the adapter's final
     * item count.
     */
    private void dealResultListData(List<HomeAttentionResultBean> list) {
        if (list != null && list.size() > 0) {
            limit += 10;
            // The refresh flag comes from the adapter's page bean, which onRefresh and onLoadMore
            // set.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(list);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }

        } else {
            // An empty first page clears the adapter's rows, so the empty state is shown below.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // The adapter's total count decides the state, not this page's count, so an empty later
        // page keeps the normal view.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "home_recomd", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "home_recomd", "", irc);
        }
        // The parent is told about page-1 results only when hosted in a MainActivity.
        if (page == 1) {
            if (getActivity() instanceof MainActivity) {
                ((HomeFragment) getParentFragment()).onRefreshHomeCurrentTab();
            }
        }
    }

    /**
     * Inserts each still-unplaced batch ad at its fixed_index, offset by the header rows. For
     * example, with topSize 2 and fixed_index 3, the ad goes to index 5 when the list has more
     * than 5 rows. On later pages the target fixed_index+topSize must fall in [size, size+10).
     * With size 10, topSize 2 and fixed_index 15, that gives 17, inserted at 7.
     */
    private void initBatchRecomdADListData() {
        if (batchRecomdADListAll != null && batchRecomdADListAll.size() > 0) {
            int j;
            int k;
            for (j = 0; j < batchRecomdADListAll.size(); j++) {
                // fixed_index must be a decimal integer string. Anything else throws
                // NumberFormatException.
                int fixed_index = Integer.parseInt(batchRecomdADListAll.get(j).getFixed_index());

                HomeAttentionResultBean bean = new HomeAttentionResultBean();
                bean.setType("ad");
                bean.setBatchADRows(batchRecomdADList.get(j));
                if (page == 1) {
                    // The bound is strict, so an ad whose target equals the list size is not
                    // appended. It stays in the snapshot.
                    if (fixed_index + topSize < list.size()) {
                        list.add(fixed_index + topSize, bean);
                        posBatchADList.add(batchRecomdADListAll.get(j).getId());
                    }
                } else {
                    if (fixed_index + topSize >= size && size + 10 > fixed_index + topSize) {
                        list.add(fixed_index + topSize - size, bean);
                        posBatchADList.add(batchRecomdADListAll.get(j).getId());
                    }
                }

            }
            // For each placed id, only the first snapshot entry with that id is removed.
            if (posBatchADList.size() > 0) {
                for (j = 0; j < posBatchADList.size(); j++) {
                    if (batchRecomdADListAll != null && batchRecomdADListAll.size() > 0) {
                        for (k = 0; k < batchRecomdADListAll.size(); k++) {
                            if (posBatchADList.get(j).equals(batchRecomdADListAll.get(k).getId())) {
                                batchRecomdADListAll.remove(k);
                                break;
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Inserts batch recommendations from the latest response that are still in the snapshot. On
     * page 1 the position is fixed_index+topSize. On later pages the position is taken relative to
     * the rows shown before this page.
     */
    private void initBatchRecomdListData() {
        int j;
        int k;
        if (batchRecomdListAll != null && batchRecomdListAll.size() > 0) {
            for (j = 0; j < batchRecomdList.size(); j++) {
                String type = batchRecomdList.get(j).getType();
                int fixed = Integer.parseInt(batchRecomdList.get(j).getFixed_index());
                String id = batchRecomdList.get(j).getId();
                boolean isNormal = false;
                // An item is a candidate only if its id is still in the snapshot, meaning it has
                // not been placed yet.
                for (k = 0; k < batchRecomdListAll.size(); k++) {
                    if (batchRecomdListAll.get(k) != null && batchRecomdListAll.get(k).getId() != null && batchRecomdListAll.get(k).getId().equals(id)) {
                        isNormal = true;
                        break;
                    }
                }
                if (isNormal) {
                    // Items of type "topic" are never inserted. Only the six listed types get
                    // their type and row data set on the bean.
                    if (!type.equals("topic")) {
                        HomeAttentionResultBean bean = new HomeAttentionResultBean();
                        //按性质分类
                        if (type.equals("activity") || type.equals("live") || type.equals("course") || type.equals("collection") || type.equals("circle") || type.equals("user")) {
                            bean.setType(type);
                            bean.setBatchRecomdRows(batchRecomdList.get(j));

                        }
                        //按位置添加
                        if (page == 1) {
                            // For example, with a banner only (topSize 1) and fixed_index 2, the
                            // item goes to index 3, provided the list already has at least 4 rows.
                            if (fixed + topSize < list.size()) {
                                list.add(fixed + topSize, bean);
                                posBatchList.add(batchRecomdListAll.get(j).getId());
                            }
                        } else {
                            // For later pages, the window here is inclusive at the top end and
                            // ignores topSize, unlike the ad insert. With size 10, fixed 20 lands
                            // at index 10 when this page has at least 10 rows.
                            if (fixed >= size && size + 10 >= fixed && fixed - size <= list.size()) {
                                list.add(fixed - size, bean);
                                posBatchList.add(batchRecomdListAll.get(j).getId());
                            }
                        }
                    }

                }

            }

            // Placed ids are removed from the snapshot, so a later page cannot insert the same
            // item again.
            if (posBatchList.size() > 0) {
                for (j = 0; j < posBatchList.size(); j++) {
                    if (batchRecomdListAll != null && batchRecomdListAll.size() > 0) {
                        for (k = 0; k < batchRecomdListAll.size(); k++) {
                            if (posBatchList.get(j).equals(batchRecomdListAll.get(k).getId())) {
                                batchRecomdListAll.remove(k);
                                break;
                            }
                        }
                    }
                }
            }
        }

    }

    private void initBatchRecomdListDataByZl() {
        int j;
        int k;
        if (batchRecomdListAll != null && batchRecomdListAll.size() > 0) {
            for (j = 0; j < batchRecomdList.size(); j++) {
                String type = batchRecomdList.get(j).getType();
                int fixed_index = Integer.parseInt(batchRecomdList.get(j).getFixed_index());
                String id = batchRecomdList.get(j).getId();
                boolean isNormal = false;
                for (k = 0; k < batchRecomdListAll.size(); k++) {
                    if (batchRecomdListAll.get(k) != null && batchRecomdListAll.get(k).getId() != null && batchRecomdListAll.get(k).getId().equals(id)) {
                        isNormal = true;
                        break;
                    }
                }
                if (isNormal) {
                    if (!type.equals("topic")) {
                        HomeAttentionResultBean bean = new HomeAttentionResultBean();
                        //按性质分类
                        if (type.equals("activity") || type.equals("live") || type.equals("course") || type.equals("collection") || type.equals("circle") || type.equals("user")) {
                            bean.setType(type);
                            bean.setBatchRecomdRows(batchRecomdList.get(j));

                        }
                        //按位置添加
                        if (page == 1) {
                            if (fixed_index + topSize < list.size()) {
                                list.add(fixed_index + topSize, bean);
                                posBatchList.add(batchRecomdListAll.get(j).getId());
                            }
                        } else {
                            if (fixed_index + topSize >= size && size + 10 > fixed_index + topSize) {
                                list.add(fixed_index + topSize - size, bean);
                                posBatchList.add(batchRecomdListAll.get(j).getId());
                            }
                        }
                    }

                }

            }

            if (posBatchList.size() > 0) {
                for (j = 0; j < posBatchList.size(); j++) {
                    if (batchRecomdListAll != null && batchRecomdListAll.size() > 0) {
                        for (k = 0; k < batchRecomdListAll.size(); k++) {
                            if (posBatchList.get(j).equals(batchRecomdListAll.get(k).getId())) {
                                batchRecomdListAll.remove(k);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps each feed row in a result bean that carries the row's own type, and appends it to the
     * buffer in response order.
     */
    private void initListData() {
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                String type = dataList.get(i).getType();
                HomeAttentionResultBean bean = new HomeAttentionResultBean();
                bean.setType(type);
                bean.setFeedListRows(dataList.get(i));
                list.add(bean);
                // Only the last row's id is kept, and only when it is non-null. Otherwise id keeps
                // its previous value.
                if (dataList.size() - 1 == i) {
                    if (dataList.get(i).getId() != null)
                        id = dataList.get(i).getId();
                }
            }
        }
    }


    private void initDataByzl() {
        List<HomeAttentionResultBean> listLive = new ArrayList<>();
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                String type = dataList.get(i).getType();
                HomeAttentionResultBean bean = new HomeAttentionResultBean();
                bean.setType(type);
                bean.setFeedListRows(dataList.get(i));
                listLive.add(bean);
                if (dataList.size() - 1 == i) {
                    if (dataList.get(i).getId() != null)
                        id = dataList.get(i).getId();
                }

            }
        }


    }

    private void initBannerPresenter() {
        if (getPresenter() != null) {

            getPresenter().requestBannerData();
        }
    }

    private void initLiveAdvancePresenter() {
        if (getPresenter() != null) {
            getPresenter().requestLiveAdvanceData();
        }
    }

    /**
     * Sends the current page, but this is reached only through initRequest, that is, on first load
     * and on refresh.
     */
    private void initBatchRecomdListsPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestBatchRecomdListsData(page);
        }

    }

    private void initBatchRecomdADListsPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestBatchRecomdADData();
        }

    }

    /**
     * Recomputes size and sends the feed request along with the current batch, banner, live and ad
     * lists, the last id, userId and tag.
     */
    private void initPresenter() {
        if (page == 1) {
            size = 0;
        } else {
            size = adapter.getAll().size();
        }
        if (getPresenter() != null) {
            // A second feed request made while one is outstanding is dropped, not queued.
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestFeedListsData(page, id, batchRecomdList, bannerList, liveAdvanceList, batchRecomdADList, size, userId, tag);
            }
        }
    }

    private void initPresenterAddAttention(int hasAttention, String authorId) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterAddAttentionData(hasAttention, authorId);
            }
        }
    }

    private void initPresenterScore(String myScore, String archiveId) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterScoreData(myScore, archiveId);
            }
        }
    }

    /**
     * Latest feed page from the presenter. initListData turns it into rows.
     */
    private List<HomeAttentionBean.DataBean.RowsBean> dataList = new ArrayList<>();

    @Override
    public void setFeedListsData(List<HomeAttentionBean.DataBean.RowsBean> dataBeanList) {

        isConnect = false;
        if (this.dataList != null) {
            this.dataList.clear();
        }
        this.dataList = dataBeanList;
        // The buffer is emptied so that dealAddData rebuilds it from this response through
        // initListData.
        if (list != null)
            list.clear();
        // size holds the number of items already shown before this page.
        // dealAddData's later-page windows compare against this value.
        size = page == 1 ? 0 : adapter.getAll().size();
        // Marking the feed as arrived may complete the set of flags that page-1 assembly is
        // waiting for.
        isList = true;
        dealAddData(4);
    }

    /**
     * A failed feed request still counts as arrived, so page-1 assembly is not left waiting for
     * it.
     */
    @Override
    public void setError(String error) {
        isConnect = false;
        isList = true;
        irc.setRefreshing(false);
        if (adapter != null && page == 1)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), error, "error_request", "home_recomd", "", irc);
        if (page == 1) {
            if (getActivity() instanceof MainActivity) {
                ((HomeFragment) getParentFragment()).onRefreshHomeCurrentTab();
            }
        } else {
            // Undoes the increment made by onLoadMore, so the next load-more asks for the same
            // page again.
            page--;
        }

    }

    /**
     * End of data. On a later page, load-more is switched off until the next refresh. On page 1,
     * the no-more state is shown instead of rows.
     */
    @Override
    public void setNoMore(String error) {
        isConnect = false;
        isList = true;
        irc.setRefreshing(false);

        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // The toast shows the fixed no_more string, and only when the presenter passed a
            // non-empty message.
            if (!TextUtils.isEmpty(error)) {
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "home_recomd", "", irc);
            if (getActivity() instanceof MainActivity) {
                ((HomeFragment) getParentFragment()).onRefreshHomeCurrentTab();
            }

        }

    }

    @Override
    public void setLiveAdvanceData(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> dataBeanList) {
        if (liveAdvanceList != null) {
            liveAdvanceList.clear();
        }
        this.liveAdvanceList = dataBeanList;
        isLiveAd = true;
        dealAddData(1);
    }

    @Override
    public void setLiveAdvanceFailure(String error) {
        isLiveAd = true;
        if (liveAdvanceList != null) {
            liveAdvanceList.clear();
        }

        dealAddData(1);
    }

    @Override
    public void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> dataBeanList) {
        if (batchRecomdList != null) {
            batchRecomdList.clear();
        }

        this.batchRecomdList = dataBeanList;
        isBatchList = true;
        // Only the page-1 response becomes the placement snapshot. Later responses update
        // batchRecomdList only.
        if (page == 1) {
            batchRecomdListAll = dataBeanList;
        }
        dealAddData(2);
    }

    @Override
    public void setBatchRecomdListsFailure(String error) {
        // On failure the snapshot takes the previous batchRecomdList, so earlier items can still
        // be placed.
        if (page == 1) {
            batchRecomdListAll = batchRecomdList;
        }
        isBatchList = true;
        dealAddData(2);
    }

    @Override
    public void setBatchRecomdADData(List<HomeRecomdBatchADBean.DataBean.RowsBean> dataBeanList) {
        if (batchRecomdADList != null) {
            batchRecomdADList.clear();
        }
        this.batchRecomdADList = dataBeanList;
        isBatchAd = true;
        if (page == 1) {
            batchRecomdADListAll = dataBeanList;
        }
        dealAddData(3);
    }

    @Override
    public void setBatchRecomdADFailure(String error) {
        // As with the batch list, a failed ad request falls back to the last ad list for the
        // snapshot.
        if (page == 1) {
            batchRecomdADListAll = batchRecomdADList;
        }
        isBatchAd = true;
        dealAddData(3);
    }

    @Override
    public void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> dataBeanList) {
        if (bannerList != null) {
            bannerList.clear();
        }
        this.bannerList = dataBeanList;
        isBanner = true;
        dealAddData(0);
    }

    @Override
    public void setBannerFailure(String error) {
        isBanner = true;
        if (bannerList != null) {
            bannerList.clear();
        }
        dealAddData(0);
    }

    /**
     * A non-empty bannerList becomes a single row at index 0 that holds the whole list, and
     * topSize grows by one.
     */
    private void initBannerData() {
        if (bannerList != null && bannerList.size() > 0) {
            topSize++;
            HomeAttentionResultBean bean = new HomeAttentionResultBean();
            bean.setType("banner");
            bean.setBannerList(bannerList);
            // Index 0 places the banner above everything. initLiveAdvanceData runs after this and
            // relies on the banner already being at 0.
            list.add(0, bean);

        }
    }

    /**
     * Only the first entry's status decides whether the live row is shown, but the row carries the
     * whole liveAdvanceList.
     */
    private void initLiveAdvanceData() {
        if (liveAdvanceList != null && liveAdvanceList.size() > 0) {
            String status = "";
            if (liveAdvanceList.get(0).getStatus() != null) {
                status = liveAdvanceList.get(0).getStatus();
            }

            // The first live entry's status must parse as an integer. A null status becomes an
            // empty string, and no live row is added for it. Only status 4 or below adds the live
            // row, placed after the banner if there is one.
            if (!TextUtils.isEmpty(status) && Integer.valueOf(status) <= 4) {
                topSize++;
            }
            // The bean is built even when it will not be inserted. topSize grows only under the
            // same status check as the insert below.
            HomeAttentionResultBean bean = new HomeAttentionResultBean();
            bean.setType("live_advance");
            bean.setLiveAdvanceList(liveAdvanceList);
            if (!TextUtils.isEmpty(status) && Integer.valueOf(status) <= 4) {
                // Index 1 keeps the live row after the banner row. Without a banner, it goes
                // first.
                if (bannerList != null && bannerList.size() > 0) {
                    list.add(1, bean);
                } else {
                    list.add(0, bean);
                }
            }
        }
    }

    /**
     * Each score or attention callback clears isConnect, so the next tap can send a request.
     */
    @Override
    public void setScoreData(String myScore) {
        isConnect = false;
        adapter.setRefreshScoreData(myScore);
    }

    @Override
    public void setScoreErrorData(String error) {
        isConnect = false;
        if (!TextUtils.isEmpty(error)) {
            StringUtil.showCenterToast(error);
        }
    }

    /**
     * Applies the new attention state through the adapter refresh method that matches the type
     * saved at click time.
     */
    @Override
    public void setAddAttentionData(int hasAttention) {
        isConnect = false;
        // attentionType is set by the click handler before the request, so it holds the type of
        // the tapped row.
        if (attentionType.equals("user")) {
            adapter.setRefreshBatchRecomdUserAttentionData(hasAttention);
        } else {
            adapter.setRefreshAddAttentionData(hasAttention);
        }
    }

    @Override
    public void setAddAttentionErrorData(String error) {
        isConnect = false;
        if (!TextUtils.isEmpty(error)) {
            StringUtil.showCenterToast(error);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 开始动画
     */
    public void startIvFloatAnimator() {
        // Any slide-out still queued is dropped, so at most one is pending.
        if (myHandler.hasMessages(MSG_START_CONTENT)) {
            myHandler.removeMessages(MSG_START_CONTENT);
        }
        Message message = new Message();
        message.what = MSG_START_CONTENT;
        myHandler.sendMessage(message);
    }

    /**
     * 停止动画
     */
    public void stopIvFloatAnimator() {
        // Clears pending stop messages in both handlers, so each idle event restarts the full
        // delay. For example, idle at time t leads to MSG_STOP_CONTENT at t+500 ms and the
        // slide-back at t+2.5 s.
        if (myHandler.hasMessages(MSG_STOP_CONTENT)) {
            myHandler.removeMessages(MSG_STOP_CONTENT);
        }
        if (myHandler2.hasMessages(MSG_STOP_CONTENT2)) {
            myHandler2.removeMessages(MSG_STOP_CONTENT2);
        }
        Message message = new Message();
        message.what = MSG_STOP_CONTENT;
        // The first 500 ms of the return delay. MyHandler adds the 2000 ms stage through
        // myHandler2.
        myHandler.sendMessageDelayed(message, 500);
    }

}
