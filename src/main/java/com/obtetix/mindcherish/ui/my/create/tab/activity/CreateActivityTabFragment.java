/*
 * Shows one tab of activity rows in a paged list with pull-to-refresh and load-more. Arguments
 * from newInstance give the position, title, tag and user id, and the title selects the request
 * URL. A "from_ucenter" tag loads once in initView, while any other tag reloads on every resume
 * through onRefresh. The isConnect flag keeps one request running at a time: initPresenter sets it
 * and each of the three view callbacks clears it. The page field follows the request: refresh sets
 * it to 1, load-more raises it and a failed later page lowers it again.
 */
package com.obtetix.mindcherish.ui.my.create.tab.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.ui.adapter.BuyActivityAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class CreateActivityTabFragment extends BaseFragmentV4<CreateActivityTabPresenter> implements CreateActivityTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.view_bottom)
    View view_bottom;
    private BuyActivityAdapter adapter;
    private String titles = "";
    private int pos = 0;//position

    private int page = 1;

    private int ROW = 10;

    private int count = 0;
    private String requestUrl = "";

    private String userId = "";
    private String tag = "";

    /**
     * Handed to the adapter when it is created; setNoMore clears it when the first page is empty.
     */
    private List<BuyActivityBean.DataBean.RowsBean> buyActivityBeanList = new ArrayList<>();

    private void initAdapter() {

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Created only once per fragment, so a later call keeps the same adapter and its rows; the
        // layout manager and load animation are set each time.
        if (adapter == null) {
            adapter = new BuyActivityAdapter(getActivity(), buyActivityBeanList,tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);

    }

    /**
     * True from the moment a request starts until setData, setError or setNoMore runs.
     */
    private boolean isConnect = false;

    private void initIntent() {
        Bundle bundle = getArguments();

        if (bundle != null) {

            pos = bundle.getInt("pos");
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
            userId = bundle.getString("userId");
        }

        // Without a user id argument, the user id of the application instance is used, converted
        // to text.
        if (TextUtils.isEmpty(userId)) {
            String userid = MindApplication.getInstance().getUserid() + "";
            userId = userid;
        }

        requestUrl = CreateHelper.getCreateRequestUrl(getActivity(), titles);
    }


    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    private void initPresenter() {
        // Only starts a request when a presenter exists and none is pending; it sends whatever
        // page the caller has just set.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            //请求数据
            getPresenter().requestPresenterData(pos, titles, requestUrl, page, userId,tag);
        }
    }

    public static CreateActivityTabFragment newInstance(int pos, String title,String tag,String userId) {

        CreateActivityTabFragment createActivityTabFragment = new CreateActivityTabFragment();

        Bundle bundle = new Bundle();

        bundle.putInt("pos", pos);

        bundle.putString("titles", title);

        bundle.putString("tag", tag);

        bundle.putString("userId",userId);

        createActivityTabFragment.setArguments(bundle);

        return createActivityTabFragment;
    }

    @Override
    protected void initView() {

        initIntent();

        //初始化adapter
        initAdapter();

        // A "from_ucenter" tab loads here and onResume leaves it alone; other tabs load from
        // onResume instead.
        if (!TextUtils.isEmpty(tag) && "from_ucenter".equals(tag)) {
            initPresenter();
        }

        initListener();
    }

    public void initLoadMore() {

        // Ignored while a request is pending, so a repeated load-more cannot raise page twice. The
        // refresh flag is turned off so setData appends instead of replacing.
        if (!isConnect) {

            if (adapter != null) {
                adapter.getPageBean().setRefresh(false);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

            page++;

            //请求数据
            initPresenter();
        }

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    @Override
    public void onRefresh() {
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }
        if (adapter != null) {
            // Tells setData to replace the rows with the reply instead of appending it.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);

        // Refresh starts over at page 1; it is skipped above while a request is still running.
        page = 1;

        //请求数据
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(tag) || !"from_ucenter".equals(tag)) {
            onRefresh();
        }
    }

    @Override
    public void setData(List<BuyActivityBean.DataBean.RowsBean> buyActivityBeans) {

        // Cleared first so the next refresh or load-more is accepted.
        isConnect = false;

        if (buyActivityBeans != null && buyActivityBeans.size() > 0) {

            ROW += 10;

            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(buyActivityBeans);
            } else {
                if (buyActivityBeans.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(buyActivityBeans);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }

        } else {

            // An empty reply clears the list only on page 1. On a later page the rows stay and
            // page keeps its raised value, for example 3 after a request for page 3 came back
            // empty.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty or filled state is chosen from the adapter's row count after the update, not
        // from the reply's size.
        int size = adapter.getSize();
        if (size <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "activity", tag, irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "activity", tag, irc);
        }
    }

    @Override
    public void setError(String msg) {

        isConnect = false;

        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // A failure on page 1 empties the list and shows the error state with the message.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "activity", tag, irc);
    }

    @Override
    public void setNoMore(String msg) {

        isConnect = false;

        // On a later page load-more is switched off; the toast shows the fixed no-more text, and
        // only when the reply carried a message.
        if (page > 1) {

            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);

            if (!TextUtils.isEmpty(msg)) {

                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();

            }

        } else {

            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }

            // On page 1 the backing list and the adapter's rows are both emptied before the
            // no-more state is shown.
            if (buyActivityBeanList != null) {
                buyActivityBeanList.clear();
            }

            if (adapter != null) {

                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }

            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "activity", tag, irc);
        }

    }
}
