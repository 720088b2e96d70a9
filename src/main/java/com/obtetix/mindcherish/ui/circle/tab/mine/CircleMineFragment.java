/*
 * Shows the signed-in user's own circles and recommended circles in one pull-to-refresh, load-more
 * list, acting as the View side of the contract. A signed-in load runs as a chain: the top-circle
 * callback starts the created-circle request, whose callback starts the joined-circle request. An
 * empty or failed joined result falls back to the recommendation request, which receives the three
 * gathered lists. Signed-out users get the recommendation request directly. The isConnect flag is
 * shared by all steps: most request helpers set it and skip while it is set, and every view
 * callback clears it so the next link can start.
 */
package com.obtetix.mindcherish.ui.circle.tab.mine;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.CircleMineResultBean;
import com.obtetix.mindcherish.constant.DataConstants;
import com.obtetix.mindcherish.ui.adapter.CircleMineAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;
import com.obtetix.mindcherish.util.custom.dialog.TopOrOutCircleDialog;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class CircleMineFragment extends BaseFragmentV4<CircleMinePresenter> implements CircleMineContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private CircleMineAdapter adapter;
    /**
     * 1-based page of joined circles. Page 1 also marks a fresh load, which decides whether empty
     * results clear the list and whether recommendations are fetched.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * Results of the top, created and joined steps, kept so they can be handed to the
     * recommendation request. Failure callbacks empty them instead of keeping stale rows.
     */
    private List<BuyCircleBean.DataBean.RowsBean> myTopList = new ArrayList<>();
    private List<BuyCircleBean.DataBean.RowsBean> myCreateList = new ArrayList<>();
    private List<BuyCircleBean.DataBean.RowsBean> myJoinList = new ArrayList<>();
    /**
     * The list handed to the adapter's constructor; the recommendation result is emptied into it
     * and refilled on each delivery.
     */
    private List<CircleMineResultBean> mList = new ArrayList<>();
    /**
     * Join filter sent with every joined-circle request: an empty string for all, or "0" or "1" as
     * picked in the bottom popup.
     */
    private String chooseType = "";
    private CustomBottomPopupWindow popupWindow;
    /**
     * True while a chained request is in flight. It stops load-more, the chain helpers and the top
     * or exit actions from starting a second request.
     */
    private boolean isConnect = false;
    /**
     * Set by initView and cleared by the first onResume, so that resume does not reload what
     * initView has just requested.
     */
    private boolean isFirstCreateView = false;

    @Override
    protected void initView() {
        // The adapter is built first because initListener skips the item callbacks when adapter is
        // null.
        initAdapter();
        isFirstCreateView = true;
        // Signed-in users start the top, created, joined chain; everyone else gets recommendations
        // only.
        if (MindApplication.getInstance().isLogin()) {
            initTopCirclePresenter();
        } else {
            initRecommendsCirclePresenter();
        }
        initListener();
    }


    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Keeps an adapter from an earlier view creation instead of building a new one over mList.
        if (adapter == null) {
            adapter = new CircleMineAdapter(getActivity(), mList, "circle_mine");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
        if (adapter != null) {
            // Both join-filter callbacks open the same popup; the top callback opens the top or
            // exit dialog for that circle.
            adapter.setListen(new CircleMineAdapter.TopClickListen() {
                @Override
                public void setTopClick(String id, String isTopCircle, String circleName) {
                    showTopCircleDialog(id, isTopCircle, circleName);
                }

                @Override
                public void setChooseJoinTypeClick(TextView tvChoose) {//选择显示弹窗
                    showChooseBottomPopup(tvChoose);
                }

                @Override
                public void setChooseJoinType2Click(TextView tvChoose) {
                    showChooseBottomPopup(tvChoose);
                }
            });
        }

    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_mine;
    }

    @Override
    public void onLoadMore(View loadMoreView) {//上拉加载加入的圈子
        // Ignored while a request is in flight, so the page number cannot be advanced twice for
        // one pending load.
        if (!isConnect) {
            if (adapter != null) {
                // Marks the next results as an append rather than a replacement; the data
                // callbacks read this flag.
                adapter.getPageBean().setRefresh(false);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // The page moves forward before the request. A failed load-more moves it back.
            page++;
            initJoinCirclePresenter();
        }
    }


    @Override
    public void onRefresh() {
        // The in-flight guard is cleared first. Otherwise a pending request would make the helpers
        // below do nothing and the refresh would never start.
        isConnect = false;
        irc.setRefreshing(true);
        irc.setLoadMoreEnabled(true);//设置为可加载更多
        if (irc != null) {
            if (adapter != null) {
                // Tells the data callbacks to replace the list instead of appending to it.
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);//刷新
            page = 1;//把页面设置为1
            if (MindApplication.getInstance().isLogin()) {
                initTopCirclePresenter();
            } else {
                initRecommendsCirclePresenter();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // A static flag in DataConstants asks for a reload. On the first resume after initView the
        // reload is skipped, because initView has already started one, and the flag is cleared
        // either way. Example: initView sets isFirstCreateView, then the first onResume with the
        // flag true just clears it; a later resume with the flag true calls onRefresh.
        if (DataConstants.ONREFRESH_CIRCLE_MINE) {
            if (!isFirstCreateView) {
                onRefresh();
            }
            DataConstants.ONREFRESH_CIRCLE_MINE = false;
        }
        isFirstCreateView = false;
    }


    public static CircleMineFragment newInstance() {
        return new CircleMineFragment();
    }

    @Override
    public void setRecommendsCircleData(List<CircleMineResultBean> data) {//设置推荐圈子数据
        isConnect = false;
        if (mList != null) {
            mList.clear();
        }
        mList.addAll(data);
        // A refresh replaces the adapter content. A load-more appends, or sets the footer to
        // THE_END when no rows came back.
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
        // An empty adapter switches the list to the empty state through RecyclerHelper; otherwise
        // the content is shown.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "", irc);
        }
    }

    @Override
    public void setRecommendsCircleFailure(String msg) {//设置推荐圈子错误信息
        isConnect = false;
        irc.setRefreshing(false);
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        }
    }

    @Override
    public void setTopCircleData(List<BuyCircleBean.DataBean.RowsBean> data) {//设置我置顶的圈子数据
        isConnect = false;
        if (myTopList != null) {
            myTopList.clear();
        }
        // The field now refers to the delivered list; the clear above only empties the previous
        // list object.
        myTopList = data;
        // Next link of the chain. isConnect was just cleared, so the created-circle request is
        // allowed to start.
        initCreateCirclePresenter();
    }

    @Override
    public void setTopCircleFailure(String msg) {//设置我置顶的圈子错误信息
        isConnect = false;
        if (myTopList != null) {
            myTopList.clear();
        }
        // A failed top request still moves on to the created circles, so one failed step does not
        // stop the chain.
        initCreateCirclePresenter();
    }

    @Override
    public void setCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> data) {//设置我创建的圈子数据
        isConnect = false;
        if (myCreateList != null) {
            myCreateList.clear();
        }
        myCreateList = data;
        // The joined request uses the current page and chooseType.
        initJoinCirclePresenter();
    }

    @Override
    public void setCreateCircleFailure(String msg) {//设置我创建的圈子错误信息
        isConnect = false;
        if (myCreateList != null) {
            myCreateList.clear();
        }
        // As on success, a failure still continues to the joined-circle step.
        initJoinCirclePresenter();
    }

    @Override
    public void setJoinCircleData(List<CircleMineResultBean> data) {//设置我加入的圈子数据
        isConnect = false;
        // Non-empty rows are shown. Null or empty rows clear the adapter only on page 1, but fall
        // back to the recommendation request on any page.
        if (data != null && data.size() > 0) {
            limit += 10;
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
            if (page == 1) {
                // On an empty first page the adapter's items are dropped so earlier joined circles
                // disappear.
                adapter.getAll().clear();
            }
            if (myJoinList != null) {
                myJoinList.clear();
            }
            // Recommendations are requested with the lists gathered so far; this path does not
            // check isConnect.
            initRecommendsCirclePresenter();
        }
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "", irc);
        }
    }

    @Override
    public void setJoinCircleFailure(String msg) {//设置我加入的圈子错误信息
        isConnect = false;
        if (myJoinList != null) {
            myJoinList.clear();
        }
        // Falls back to recommendations only for page 1 with no joined circles.
        initRequestRecommendsCircle();
        // Example: a page-3 load-more fails, so page goes back to 2 and the footer hides; the next
        // load-more asks for page 3 again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void setNoMoreData(String msg) {
        isConnect = false;
        // Past the first page the rows stay and load-more is switched off. On page 1 the no-more
        // empty state is shown instead.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);//上拉加载设置为不可显
            if (!TextUtils.isEmpty(msg)) {
                // The toast shows the no_more string resource; msg only decides whether the toast
                // appears.
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "", irc);
        }
        // The helper acts only on page 1, so reaching the end during load-more does not fetch
        // recommendations.
        initRequestRecommendsCircle();
    }

    private void initRequestRecommendsCircle() {
        // Sets isConnect itself because initRecommendsCirclePresenter neither checks nor sets it.
        if (page == 1 && myJoinList.size() == 0 && !isConnect) {//我加入的圈子服务器没有数据
            isConnect = true;
            initRecommendsCirclePresenter();
        }
    }

    @Override
    public void setTopOrOutCircleData(String isTopCircle) {
        isConnect = false;
        // Any successful top or exit reloads the whole list from page 1.
        onRefresh();
        // Only the "2" state shows the exit-success toast; "2" is also the state the exit
        // confirmation sends.
        if (!TextUtils.isEmpty(isTopCircle) && isTopCircle.equals("2")) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.out_circle_success), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setTopOrOutCircleFailure(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void initRecommendsCirclePresenter() {
        // The lists are passed as they are at call time; whichever earlier steps failed contribute
        // empty lists.
        if (getPresenter() != null) {
            getPresenter().requestRecommendsCircleData(myTopList, myCreateList, myJoinList);
        }
    }

    private void initTopCirclePresenter() {
        // Each chain helper claims isConnect before sending, so a call made while a request is
        // pending is dropped, not queued.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestTopCircleData();
        }
    }

    private void initCreateCirclePresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestCreateCircleData();
        }
    }

    private void initJoinCirclePresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestJoinCircleData(page, chooseType);
        }
    }

    private void showChooseBottomPopup(TextView tvChoose) {
        // The popup is opened with the current chooseType.
        popupWindow = new CustomBottomPopupWindow(getActivity(), "join_circle", chooseType);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Each option sets the filter, restarts from page 1 through onRefresh, then updates the
        // tapped label through the adapter.
        popupWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String name) {
                chooseType = "";
                onRefresh();
                adapter.setChooseTextState(chooseType, tvChoose);
            }

            @Override
            public void setTv2ClickListener(String name) {
                chooseType = "0";
                onRefresh();
                adapter.setChooseTextState(chooseType, tvChoose);
            }

            @Override
            public void setTv3ClickListener(String name) {
                chooseType = "1";
                onRefresh();
                adapter.setChooseTextState(chooseType, tvChoose);
            }
        });
    }

    private void showOutCircleDialog(String id) {
        new CommomDialog(getActivity(), R.style.dialog, "",
                true, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only the confirm button is handled here; an empty id closes the dialog without
                // sending a request.
                if (confirm) {
                    if (!TextUtils.isEmpty(id)) {
                        initTopOrOutCirclePresenter(id, "2");
                    }
                    dialog.dismiss();
                }
            }
        }).setTitle(getActivity().getResources().getString(R.string.confirm_out_circle))
                .setPositiveButton(getActivity().getResources().getString(R.string.ok)).setNegativeButton(getActivity().getResources().getString(R.string.cancel)).show();
    }

    private void showTopCircleDialog(String id, String isTopCircle, String circleName) {
        new TopOrOutCircleDialog(getActivity(), R.style.dialog, id, isTopCircle, circleName, new TopOrOutCircleDialog.OnChooseListener() {
            @Override
            public void onTopClick(Dialog dialog, String id, String isTopCircle) {
                if (!TextUtils.isEmpty(id)) {
                    initTopOrOutCirclePresenter(id, isTopCircle);
                }
            }

            @Override
            public void onOutClick(Dialog dialog, String id) {
                // Leaving a circle needs a second confirmation before any request is sent.
                showOutCircleDialog(id);
            }
        }).show();
    }

    private void initTopOrOutCirclePresenter(String id, String state) {
        // A top or exit tap made while another request holds isConnect is lost.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestTopOrOutCircleData(id, state);
        }
    }

}
