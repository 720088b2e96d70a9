/*
 * Shows a user's created and joined circles as one flat list of title rows and circle rows, with
 * pull-to-refresh, load-more, and empty, error and login views. The created circles come from a
 * direct HTTP call, and the joined circles come through the presenter; waitRequest starts both
 * calls on worker threads. Each reply stores its rows in myCreateData or myJoinData and calls
 * setCircleView, which rebuilds circleTitleListRowsList and lets CircleHelper pick which container
 * is visible. The fields page, total, isConnect and isRequestLists are shared between the refresh
 * listeners, the request callbacks and onResume; isConnect stops a second joined request from
 * starting while one is pending.
 */
package com.obtetix.mindcherish.activity.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.contract.MyCircleContract;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.circle.presenter.MyCirclePresenter;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.my.adapter.CircleListsAdapter;
import com.obtetix.mindcherish.activity.my.bean.CircleTitleUserBean;
import com.obtetix.mindcherish.activity.my.bean.CircleUserBean;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;
import com.obtetix.mindcherish.util.custom.refresh.FooterView;
import com.obtetix.mindcherish.util.custom.refresh.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CyclicBarrier;

public class MyCircleFragment extends BaseFragmentV4<MyCirclePresenter> implements
        MyCircleContract.View {
    //我的UI
    @BindView(R.id.view_empty)
    LinearLayout view_empty;
    @BindView(R.id.ll_view_error)
    LinearLayout view_error;

    @BindView(R.id.recycler_view_my_circle)
    RecyclerView recyclerView;
    @BindView(R.id.xrefresh_view_my_circle)
    XRefreshView mXRefreshView;
    private CircleListsAdapter mAdapter;

    /**
     * Page 1 makes setCircleView rebuild from scratch and add title rows; higher pages only append
     * joined rows.
     */
    private int page = 1;
    /**
     * Set from each presenter reply; a value of 0 makes load-more mark loading complete and show
     * the "no more" toast.
     */
    private int total = 0;
    /**
     * Set true when a joined request is sent, and cleared by setCircleView, setError and
     * setNoMoreData.
     */
    private boolean isConnect = false;
    /**
     * True when the argument id equals the logged-in user's id; it is read only once, when the
     * adapter is constructed.
     */
    private boolean isMy = false;
    /**
     * Replaced by initData from the arguments, and by onActivityResult after request code 3
     * returns.
     */
    private String userId = MindApplication.getInstance().getUserid() + "";
    private String type = "";
    //单独接口返回数据
    private List<CircleUserBean.DataBean.RowsBean> myCreateData = new ArrayList<>();
    private List<CircleUserBean.DataBean.RowsBean> myJoinData = new ArrayList<>();

    /**
     * Flattened adapter rows: type 1 is a title carrying text with no circle, and type 2 carries
     * one circle row with empty text.
     */
    List<CircleTitleUserBean> circleTitleListRowsList = new ArrayList<>();

    @BindView(R.id.btn_tologin)
    Button btnToLogin;
    @BindView(R.id.rl_fragment_login_jump_container)
    LinearLayout llNoLoginContainer;

    public static final String MY_CIRCLE = "my_circle";
    public static final String HIS_CIRCLE = "his_circle";
    /**
     * Lets onResume trigger the full load only once. It is reset when request 3 returns, so the
     * next resume reloads with the re-read user id.
     */
    private boolean isRequestLists = false;

    /**
     * initData reads the "id" and "type" keys; type is expected to be MY_CIRCLE or HIS_CIRCLE.
     */
    public static MyCircleFragment newInstance(String id, String type) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        MyCircleFragment circleFragment = new MyCircleFragment();
        circleFragment.setArguments(args);
        return circleFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_circle;
    }

    @Override
    protected void initView() {
        // The order matters: initData sets isMy before initAdapter passes it to the adapter, and
        // initListener needs mAdapter to exist before it can attach the item click listener.
        initData();
        initAdapter();
        initListener();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    public boolean isRequestLists() {
        return isRequestLists;
    }

    public void setRequestLists(boolean requestLists) {
        isRequestLists = requestLists;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 0) {
            isRequestLists = false;
            userId = MindApplication.getInstance().getUserid() + "";
        }
    }

    private void initAdapter() {
        if (mAdapter == null) {
            mAdapter = new CircleListsAdapter(getActivity(), circleTitleListRowsList, isMy);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
            mAdapter.setCircleLists(circleTitleListRowsList);
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * The parameter shadows the field; load-more can pass page + 1 here without changing the
     * field.
     */
    private void initCircleUserRequest(final int page) {
        boolean networkConnected = NetworkUtils.isConnected();
        if (networkConnected) {
            // While a joined request is pending, the call is dropped silently, and the flag stays
            // as it is.
            if (getPresenter() != null && !isConnect) {
                isConnect = true;
                getPresenter().requestCircleUserCirclesData(page, userId, type);
            }
        } else {
            // Posted to the main looper because waitRequest calls this from a worker thread, and
            // the Toast and the visibility changes need the main thread.
            new Handler(Looper.getMainLooper()).post(
                    new Runnable() {
                        @Override
                        public void run() {
                            // The first page stays quiet; CircleHelper still switches the view
                            // based on the current rows.
                            if (page > 1) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
                            }
                            CircleHelper.setVisibleView(circleTitleListRowsList, getActivity(), view_empty,
                                    mXRefreshView, llNoLoginContainer, view_error);
                        }
                    });
        }
    }

    private void initData() {
        if (getArguments() != null) {
            userId = getArguments().getString("id");
            type = getArguments().getString("type");
        } else {
            userId = MindApplication.getInstance().getUserid() + "";
            type = MY_CIRCLE;
        }
        // Both ids are compared as strings, because getUserid() + "" turns the application's id
        // into one.
        if (userId.equals(MindApplication.getInstance().getUserid() + "")) {
            isMy = true;
        }
    }

    private void initListener() {
        if (mXRefreshView != null) {
            mXRefreshView.setCustomHeaderView(new HeaderView(getActivity()));
            mXRefreshView.setCustomFooterView(new FooterView(getActivity()));
            mXRefreshView.setPullRefreshEnable(true);
            mXRefreshView.setPullLoadEnable(true);
            mXRefreshView.setAutoLoadMore(true);
            mXRefreshView.setXRefreshViewListener(
                    new XRefreshView.SimpleXRefreshListener() {
                        @Override
                        public void onLoadMore(final boolean isSilence) {
                            // Any running refresh is ended before load-more begins, so the two
                            // gestures never overlap.
                            mXRefreshView.stopRefresh();
                            mXRefreshView.stopRefresh(true);
                            // The page is advanced only when a request is sent. Page 2 and
                            // later append joined circles rather than replacing them.
                            new Handler().post(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Example: page 1, idle and online, advances page to 2
                                            // and requests 2. If offline instead, it calls with 2
                                            // while page stays 1, which shows the no-network
                                            // toast. If a request is still pending, the call is
                                            // dropped.
                                            if (!isConnect && NetworkUtils.isConnected()) {
                                                page += 1;
                                                initCircleUserRequest(page);
                                            } else {
                                                initCircleUserRequest(page + 1);
                                            }
                                            mXRefreshView.stopLoadMore();
                                            // total still holds the previous reply's value here,
                                            // since the request just sent is asynchronous.
                                            mXRefreshView.setLoadComplete(total == 0);
                                            if (total == 0) {
                                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onRefresh(boolean isPullDown) {
                            mXRefreshView.stopLoadMore();
                            // A refresh turns off further loading and resets to page 1 before the
                            // reload, which runs 1000 ms later.
                            mXRefreshView.setLoadComplete(true);
                            page = 1;
                            new Handler().postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            waitRequest();
                                            mXRefreshView.stopRefresh();
                                        }
                                    },
                                    1000);
                        }
                    });
        }
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(
                    new CircleListsAdapter.ItemClickListener() {
                        @Override
                        public void itemClickListener(List<CircleTitleUserBean> list, int position) {
                            String circleId = "";
                            // circleId stays empty unless the row, its circle, its circle_info and
                            // the circle's own id are all non-null; the value passed on is
                            // circle_info's id.
                            if (list != null && list.size() > 0 && list.get(position) != null) {
                                if (list.get(position).getRowCircle() != null) {
                                    if (list.get(position).getRowCircle().getCircle_info() != null) {
                                        if (list.get(position).getRowCircle().getId() != null) {
                                            circleId = list.get(position).getRowCircle().getCircle_info().getId();
                                        }
                                    }
                                }
                            }
                            WebDetailActivity.startActivity(getActivity(), "/circle/content?id=", circleId);
                        }
                    });
        }
        if (btnToLogin != null) {
            btnToLogin.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SignActivityV1.startLogin(getActivity(), "login");
                        }
                    });
        }
        if (view_error != null) {
            view_error.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retrying from the error view reloads both lists from page 1.
                            page = 1;
                            waitRequest();
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-in user loads the lists once per isRequestLists reset. A logged-out user gets
        // an emptied list, so CircleHelper shows the view for no rows.
        if (MindApplication.getInstance().isLogin()) {
            if (!isRequestLists) {
                isRequestLists = true;
                page = 1;
                waitRequest();
            }
        } else {
            if (circleTitleListRowsList != null) {
                circleTitleListRowsList.clear();
                CircleHelper.setVisibleView(circleTitleListRowsList, getActivity(), view_empty,
                        mXRefreshView, llNoLoginContainer, view_error);
            }
        }
    }

    private void setCircleView() {
        // On page 1 the list is cleared, and the adapter is notified before refilling, so stale
        // rows are not drawn against the shrunken list.
        if (page == 1) {
            if (circleTitleListRowsList == null) {
                circleTitleListRowsList = new ArrayList<>();
            } else {
                circleTitleListRowsList.clear();
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Example for page 1 with 2 created and 3 joined circles: title, 2 rows, title, 3 rows,
        // giving 7 entries. Page 2 with 3 joined circles appends only 3 rows, with no titles.
        if (page == 1 && myCreateData != null && myCreateData.size() > 0) {
            circleTitleListRowsList.add(
                    new CircleTitleUserBean(
                            1, null, getResources().getString(R.string.my_create_circle)));
            for (int i = 0; i < myCreateData.size(); i++) {
                circleTitleListRowsList.add(new CircleTitleUserBean(2, myCreateData.get(i), ""));
            }
        }
        if (page == 1 && myJoinData != null && myJoinData.size() > 0) {
            circleTitleListRowsList.add(
                    new CircleTitleUserBean(1, null, getResources().getString(R.string.my_join_circle)));
        }
        if (myJoinData != null && myJoinData.size() > 0) {
            for (int i = 0; i < myJoinData.size(); i++) {
                circleTitleListRowsList.add(new CircleTitleUserBean(2, myJoinData.get(i), ""));
            }
        }
        if (mAdapter != null) {
            mAdapter.setCircleLists(circleTitleListRowsList);
        }
        CircleHelper.setVisibleView(circleTitleListRowsList, getActivity(), view_empty,
                mXRefreshView, llNoLoginContainer, view_error);
        // Both replies end here, so either reply releases the guard on the joined request.
        isConnect = false;
    }

    //我创建的接口
    private void initRequestMyCircleData() {
        // The page goes into the paged GET, and the owner id and sort order go as extra headers.
        String url = Url.logURL + "/v1/circle_user/circles" + new Url().getLoginUrl();
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("owner_userid", userId);
        headerMap.put("orderby", "join_at");
        // Only another user's circle list asks for the latest dynamic amount.
        if (type.equals(HIS_CIRCLE)) {
            headerMap.put("get_lastest_dynamic_amount", "1");
        }
        new Myxhttp().GetPage(url, this.page, headerMap, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                MyGson myGson = new MyGson();
                CircleUserBean bean = myGson.Gson(data, CircleUserBean.class);
                // Only code 0 with rows replaces the created list; otherwise the earlier rows
                // stay, but the list is still rebuilt.
                if (bean != null && bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null) {
                        if (myCreateData != null) {
                            myCreateData.clear();
                            myCreateData.addAll(bean.getData().getRows());
                        }
                    }
                }
                setCircleView();
            }
        }

        );
    }

    @Override
    public void setCircleUserCirclesData(List<CircleUserBean.DataBean.RowsBean> list, int mTotal) {
        // total is stored before the rebuild so that the next load-more reads this reply's count.
        total = mTotal;
        if (myJoinData != null) {
            myJoinData.clear();
            myJoinData.addAll(list);
        }
        setCircleView();
    }

    @Override
    public void setError() {
        isConnect = false;
    }

    @Override
    public void setNoMoreData(int mTotal) {
        total = mTotal;
        // On page 1 the joined rows are emptied and the list rebuilt; on later pages the rows
        // already shown stay.
        if (page == 1) {
            if (myJoinData != null) {
                myJoinData.clear();
            }
            setCircleView();
        }
        CircleHelper.setVisibleView(circleTitleListRowsList, getActivity(), view_empty,
                mXRefreshView, llNoLoginContainer, view_error);
        isConnect = false;
        // Calling initListener again re-installs the refresh and click listeners and resets the
        // header and footer views.
        initListener();
    }

    // Starts the "created" and "joined" requests on two threads, then rebuilds the list
    private void waitRequest() {
        // Each worker starts its request and then waits on the barrier until the other worker
        // arrives. The barrier is shared only by the two workers, not by the calling thread.
        final CyclicBarrier cb = new CyclicBarrier(2);
        int i = 0;
        for (int j = 0; j < 2; j++) {
            final int index = j;
            Thread thread = new Thread(
                    new Runnable() {
                        public void run() {
                            if (index == 0) {
                                initRequestMyCircleData();
                            } else {
                                initCircleUserRequest(page);
                            }
                            try {
                                cb.await();
                            } catch (BrokenBarrierException e) {
                                e.printStackTrace();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
            i++;
            thread.start();
        }
        // i is always 2 after the loop, so this rebuild runs on the calling thread right away with
        // whatever rows are held; each reply's callback rebuilds again once its data arrives.
        if (i == 2) {
            setCircleView();
        }
    }
}
