/*
 * Shows one tab of circle rows in a pull-to-refresh, load-more list. It reads its tab position and
 * title from its arguments and derives the request URL from that title. It then asks the presenter
 * for page 1. Refresh and load-more set the adapter page bean's refresh flag and move the page
 * counter before asking again. The presenter answers through setData, setError or setNoMore. Each
 * answer updates the adapter and uses RecyclerHelper to show a filled, empty, error or no-more
 * state.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circle;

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
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.ui.adapter.BuyCircleAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class BuyCircleTabFragment extends BaseFragmentV4<BuyCircleTabPresenter> implements BuyCircleTabContract.View,
        OnRefreshListener,
        OnLoadMoreListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyCircleAdapter adapter;
    private String titles = "";
    private int tabPos = 0;
    /**
     * Current 1-based page sent with each request. Refresh resets it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    private List<BuyCircleBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();


    /**
     * Creates the adapter only once, over rowsBeanList, so running this again reuses the same
     * adapter and page bean.
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new BuyCircleAdapter(getActivity(), rowsBeanList, "from_buy_circle");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * Without arguments, titles stays "" and tabPos stays 0. The URL is derived from titles, so
     * this must run before any request.
     */
    private void initIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabPos = arguments.getInt("pos");
            titles = arguments.getString("titles");
        }
        url = BuyHelper.getRequestUrl(getActivity(), titles);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(tabPos, titles, url, page);
        }
    }

    /**
     * The "pos" and "titles" keys written here are the ones initIntent reads back.
     */
    public static BuyCircleTabFragment newInstance(int pos, String titles) {
        BuyCircleTabFragment fragment = new BuyCircleTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * Order matters: the URL must exist before the first request, and the adapter must exist
     * before setData or setNoMore touch it.
     */
    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // With the refresh flag cleared, setData appends the coming page instead of replacing the
        // list.
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page advances before the request; setError rolls it back if the request fails, so the
        // next load-more asks for the same page again.
        page++;
        initPresenter();
    }


    @Override
    public void onRefresh() {
        // With the refresh flag set, setData replaces all rows with page 1.
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setData(List<BuyCircleBean.DataBean.RowsBean> item) {
        if (item != null && item.size() > 0) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(item);
            } else {
                if (item.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(item);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {//当第一页没有数据时
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "circle", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "circle", "", irc);

        }
    }

    @Override
    public void setError(String msg) {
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
        // A failure on page 1 removes all rows and shows the error state with msg.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "circle", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                // The toast shows the fixed no_more string, not msg; msg only decides whether a
                // toast appears.
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "circle", "", irc);
        }
    }


}
