/*
 * Shows one label's paged list of circles inside a column pager, with an optional banner header on
 * the first column. fetchData resets state, wires the listeners and adapter, then requests page 1
 * as type 102, which replaces the list. Scrolling to the bottom requests the next page as type
 * 100, which appends. A page of exactly 10 rows gets a footer_load marker row. A shorter page, or
 * a code-2 reply after page 1, marks the column as reached-last, which enables pull-up to post a
 * NextLeftEvent for the next column. Pull-down on any column but the first posts one for the
 * previous column. Failures roll the page counter back.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_recyclerview_v1)
public class CircleFindRightFragmentV1 extends BasePagerFragment implements View.OnClickListener{
    @ViewInject(R.id.irc)
    private RecyclerView irc;
    private CircleFindListAdapterV1 adapter;

    @ViewInject(R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;
    private String id;
    /**
     * Shared with the adapter as its data list. setData, setFinishLoadMore and setNoMoreData
     * change it in place and then notify the adapter.
     */
    private List<FindCircleListsBean.DataBean.RowsBean> mList = new ArrayList<>();
    /**
     * Set when a scroll-triggered request starts and cleared in onFinsh. This stops repeated
     * onScrolled calls at the bottom from sending duplicate page requests.
     */
    private boolean isLoading;
    //默认加载第一页
    private int page = 1;
    /**
     * Per instance, so each label keeps its own reached-last state; it must be reset in
     * setDefault on each load.
     */
    private boolean isReachLast;// 一键切换下个界面是否已经加载到最后一页了,
    View view;
    private List<FindCircleListsBean.DataBean.RowsBean> temp = new ArrayList<>();

    /**
     * Argument key for the column index; newInstance writes the same literal.
     */
    public static String POS = "pos";

    @ViewInject(R.id.ll_container_banner_column)
    LinearLayout ll_container_banner_column;
    @ViewInject(R.id.appbar)
    AppBarLayout appbar; //切换左侧那个可以回到初始位置

    @ViewInject(R.id.roll_pager)
    Banner mVPager;

    @ViewInject(R.id.item_notice_num)
    BannerIndicator mItemNoticeNum;

    private int mPos;//第几个

    /**
     * Read by setDefault into the footer and header labels, so set them before fetchData runs.
     */
    private String upName = "";
    private String downName = "";

    /**
     * Threshold matching the rows=10 sent by requestData. Exactly 10 rows means another page may
     * exist, and fewer means this column is exhausted.
     */
    private int count_10 = 10;

    private boolean isLastItemPos; //最后一个条目管不需要给加载更多提示了。

    /**
     * The adapter is created once and reused on later fetches. The label id and last-column flag
     * are re-applied each time because their setters may have changed them. Change animations are
     * turned off so notifyDataSetChanged rebinds rows without a cross-fade.
     */
    private void initAdapter() {
        irc.setHasFixedSize(true);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new CircleFindListAdapterV1(getActivity(), mList);
        }
        adapter.setLeft_lable_id(id);
        adapter.setLastItemPos(isLastItemPos);
        ((SimpleItemAnimator) irc.getItemAnimator()).setSupportsChangeAnimations(false);
        irc.setAdapter(adapter);
    }

    private void initEvent() {

        irc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot scroll further down. The
                // other checks skip empty lists, exhausted columns and requests already in flight.
                if (!recyclerView.canScrollVertically(1) && adapter != null &&
                        !mList.isEmpty() && !isReachLast && !isLoading) {
                    isLoading = true;
                    LogUtils.log("tag", "滑动到底部 ，显示加载更多布局");
                    // The page is advanced before the request; setDataFailure and the null-message
                    // branch step it back if the request fails.
                    page++;
                    requestData(page, id, 100);
                }
            }

        });
        //下拉切换到上一个栏目
        refreshLayout.setOnRefreshListener(layout -> {
            // The first column has refresh disabled in setDefault, and this guard also keeps it
            // from posting a previous-column event.
            if (mPos != 0) {
                //加载上一个栏目
                LogUtils.log("tag", "加载上一个栏目");
                LogUtils.log("tag", "完成加载1 ---- ");
                // Refresh is finished before posting so the header does not stay in its refreshing
                // state when the column changes.
                refreshLayout.finishRefresh(true);
                LogUtils.log("tag", "完成加载2 ---- ");
                EventBus.getDefault().post(new NextLeftEvent(mPos, false)); //false是上一个,否则就是默认的下一个

            }
        });
        //上拉切换到下个栏目
        refreshLayout.setOnLoadmoreListener(layout -> {
            // Load more is enabled only by toBottomAction, so this acts once the column is
            // exhausted and is not the last one.
            if (isReachLast && !isLastItemPos) {
                LogUtils.log("tag", "加载下个栏目");
                // Cleared so a second pull-up does not post another event before this column
                // reloads.
                isReachLast = false;

                LogUtils.log("tag", "在上个界面切换后，设置完成加载11 ---- ");
                refreshLayout.finishLoadmore(true);
                LogUtils.log("tag", "在上个界面切换后，完成加载22 ---- ");
                EventBus.getDefault().post(new NextLeftEvent(mPos, true)); //true是下一个

            }
        });
    }

    private void initView() {
        initEvent();
        initAdapter();
    }

    /**
     * Stores the label id and column index under the keys that onCreateView reads back.
     */
    public static CircleFindRightFragmentV1 newInstance(int pos, String id) {
        CircleFindRightFragmentV1 circleFindFragment = new CircleFindRightFragmentV1();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("pos", pos);
        circleFindFragment.setArguments(bundle);
        return circleFindFragment;
    }

    /**
     * Assumes the layout's refresh header and footer are ClassicsHeaderV1 and ClassicsFooterV1;
     * any other type fails the cast. It resets paging and clears the list before each reload.
     */
    private void setDefault() {
        ((ClassicsHeaderV1) refreshLayout.getRefreshHeader()).setDownName(downName);
        ((ClassicsFooterV1) refreshLayout.getRefreshFooter()).setUpName(this.getResources().getString(R.string.find_up_text) + " " + upName);

        //上拉加载默认是第一页
        page = 1;
        //初始位置
        isReachLast = false;
        mList.clear();
        // Pull-up stays off until toBottomAction turns it on for an exhausted column.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.finishRefresh(true);
        if (mPos == 0) {
            //每次重新加载数据时候，要重新显示到头部
            refreshLayout.setEnableRefresh(false);
            // On the first column, setting the AppBarLayout behavior's offset to 0 scrolls the app
            // bar back to its top.
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }

        } else {
            refreshLayout.setEnableRefresh(true);
        }
    }

    /**
     * Called after each successful page with the page's row count. For example, 7 rows call
     * toBottomAction, and 10 rows append a footer_load row so the next scroll can fetch more. The
     * 102 and 100 branches do the same work.
     */
    private void setFinishLoadMore(int type, int dataSize) {
        //结束加载更多的动画
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }

        if (refreshLayout != null) {
            if (102 == type) {
                if (dataSize < count_10) {
                    toBottomAction();
                } else if (dataSize == count_10) {
                    FindCircleListsBean.DataBean.RowsBean footerBean = new FindCircleListsBean.DataBean.RowsBean();
                    footerBean.setLayout_Type("footer_load");
                    mList.add(footerBean);
                }
            } else if (100 == type) {
                if (dataSize < count_10) {
                    toBottomAction();
                } else if (dataSize == count_10) {
                    FindCircleListsBean.DataBean.RowsBean footerBean = new FindCircleListsBean.DataBean.RowsBean();
                    footerBean.setLayout_Type("footer_load");
                    mList.add(footerBean);
                }
            }
        }
    }


    /**
     * Used when the server answers code 2 past page 1. It stops any running load-more animation
     * and marks the column exhausted.
     */
    private void setFinishLoadMoreLast() {
        //结束加载更多的动画
        if (refreshLayout != null && refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
        if (refreshLayout != null) {
            toBottomAction();
        }
    }

    /**
     * Sets the reached-last state and enables pull-up for switching columns. On the last column,
     * load more is also marked finished.
     */
    private void toBottomAction() {
        isReachLast = true; //是否是最后一个界面
        refreshLayout.setLoadmoreFinished(false);
        refreshLayout.setEnableLoadmore(true);
        if (isLastItemPos) {
            refreshLayout.setLoadmoreFinished(true);
        }

    }



    /**
     * 懒加载
     */
    @Override
    public void fetchData() {
        // irc is null until onCreateView injects the views, so calls before that do nothing.
        if (irc != null) {
            LogUtils.log("tag", "请求数据 fetchData " + mPos);
            setDefault();
            initView();
            requestData(page, id, 102);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // xUtils inflates the @ContentView layout and fills the @ViewInject fields. The id and pos
        // arguments are read here, before fetchData needs them.
        view = x.view().inject(this, inflater, container);
        Bundle arguments = getArguments();
        if (getArguments() != null) {
            if (arguments != null) {
                id = arguments.getString("id");
                mPos = arguments.getInt(POS);
            }
        }
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Re-runs the full reset and first-page load.
     */
    public void onRefresh() {
        fetchData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay runs only while the fragment is resumed and stops in onStop.
        if (mVPager != null) {
            mVPager.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVPager != null) {
            mVPager.stopAutoPlay();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fetchData();
    }

    /**
     * The page parameter shadows the field, so the callback qualifies the field explicitly when
     * rolling it back. The type argument is captured for setData: 102 replaces the list and 100
     * appends to it.
     */
    public void requestData(int page, String id, int type) {
        Map<String, String> paramss = new HashMap<>();
        paramss.put("page", String.valueOf(page));
        paramss.put("rows", String.valueOf(10));
        paramss.put("label_id", id);
        paramss.put("flag_order", "t");
        OkGoUtils.GET(0, Url.logURL + "/v1/circle/lists", paramss, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void Error(Response<String> response) {
                        // HTTP errors and network errors both go through setDataFailure, which
                        // rolls back the page and shows a toast.
                        setDataFailure(response.message());
                    }

                    @Override
                    public void onFinsh() {
                        //结束刷新的动画
                        if (refreshLayout != null) {
                            // Runs after the request completes. Clearing isLoading here re-arms
                            // the bottom-scroll trigger.
                            refreshLayout.finishRefresh();
                        }
                        isLoading = false;
                    }

                    @Override
                    public void onNetWorkError() {
                        setDataFailure("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response, int key) {
                        Gson gson = new Gson();
                        FindCircleListsBean findCircleListsBean = gson.fromJson(response.body(), new TypeToken<FindCircleListsBean>() {
                        }.getType());
                        if (findCircleListsBean != null) {
                            // Code 0 with rows delivers data. Code 2 means no more data, and any
                            // other reply is a failure.
                            if (findCircleListsBean.getCode() == 0 && findCircleListsBean.getData() != null && findCircleListsBean.getData().getRows() != null) {
                                setData(findCircleListsBean.getData().getRows(), type);
                            } else if (findCircleListsBean.getCode() == 2) {
                                setNoMoreData();
                            } else {
                                if (findCircleListsBean.getMsg() != null) {
                                    setDataFailure(findCircleListsBean.getMsg());
                                } else if (CircleFindRightFragmentV1.this.page > 1) {
                                    CircleFindRightFragmentV1.this.page--;
                                }
                            }
                        } else {
                            setDataFailure("数据为空");
                        }
                    }
                });
    }




    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList;

    public void setBannerList(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBannerData() {
        if (bannerList != null && bannerList.size() > 0) {
            ll_container_banner_column.setVisibility(View.VISIBLE);
            BannerHelper.initBannerViewByZl("circle", MindApplication.getInstance(), bannerList, mVPager, mItemNoticeNum);
        }

    }

    /**
     * On page 1, the banner column is shown only for column 0 with a non-empty bannerList. An
     * empty or null data list leaves the rows unchanged.
     */
    public void setData(List<FindCircleListsBean.DataBean.RowsBean> data, int type) {
        if (page == 1) {
            //第一页才出现这个栏目
            if (mPos == 0) {
                if (bannerList != null && !bannerList.isEmpty()) {
                    ll_container_banner_column.setVisibility(View.VISIBLE);
                    initBindBannerHeaderView();
                    setBannerData();
                } else {
                    ll_container_banner_column.setVisibility(View.GONE);
                }
            } else {
                ll_container_banner_column.setVisibility(View.GONE);
            }
        }
        if (data != null && data.size() > 0) {
            switch (type) {
                case 102:
                    if (adapter != null) {
                        mList.clear();
                        mList.addAll(data);
                        setFinishLoadMore(102, data.size());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 100:
                    if (adapter != null) {
                        if (mList.isEmpty()) return;
                        // temp aliases mList, so this removes mList's last row. That row is
                        // expected to be the footer_load marker appended when the previous page
                        // had exactly 10 rows.
                        temp = mList;
                        temp.remove(temp.size() - 1); //删除脚部布局后再追加数据
                        mList.addAll(data);
                        setFinishLoadMore(100, data.size());
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    private void initBindBannerHeaderView() {

    }


    /**
     * Past page 1, the column is marked exhausted and the current rows are kept. On page 1, both
     * the fragment list and the adapter's list are cleared.
     */
    public void setNoMoreData() {
        if (page > 1) {
            setFinishLoadMoreLast();
            adapter.notifyDataSetChanged();
        } else {
            if (mList != null) {
                mList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Steps back a page advanced by scrolling, so a retry asks for the same page. For example,
     * page 4 failing sets page to 3. Page 1 is never lowered.
     */
    public void setDataFailure(String result) {
        if (page > 1) {
            page--;
        }
        StringUtil.showCenterToast(result);
    }

    public void setUpName(String upName) {
        this.upName = upName;
    }

    public void setDownName(String downName) {
        this.downName = downName;
    }

    /**
     * initAdapter copies this flag into the adapter, and toBottomAction and the pull-up listener
     * read it, so set it before fetchData.
     */
    public void setLastItemPos(boolean lastItemPos) {
        isLastItemPos = lastItemPos;
    }
}
