/*
 * Shows one tab of purchased-live rows in a pull-to-refresh, load-more list. The tab position and
 * title come from the fragment arguments, and the title selects the request URL through BuyHelper.
 * Pull-to-refresh sets the adapter's page bean refresh flag and resets page to 1. Load-more clears
 * that flag and raises page. The presenter then calls back setData, setError or setNoMore, which
 * use that flag and page to replace rows, append rows or show an empty state.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.live;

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
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.ui.adapter.BuyLiveAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class BuyLiveTabFragment extends BaseFragmentV4<BuyLiveTabPresenter> implements BuyLiveTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Defaults to "" when the fragment has no arguments, and that empty title is still passed to
     * BuyHelper.
     */
    private String titles = "";
    private BuyLiveAdapter adapter;
    private int tabPos = 0;
    /**
     * Page number sent with each request. It goes back to 1 on refresh, rises on load-more and
     * drops again when a load-more fails, so the same page is asked for next time.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only once and is handed rowsBeanList, whose field initializer has
        // already run when the fragment was constructed, so the list is non-null here.
        if (adapter == null)
            adapter = new BuyLiveAdapter(getActivity(), rowsBeanList, "from_buy_live");
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
        }
        // Runs after the arguments are read because the URL depends on titles.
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

    public static BuyLiveTabFragment newInstance(int pos, String titles) {
        BuyLiveTabFragment tabFragment = new BuyLiveTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        // This order matters: the first request needs tabPos, titles and url from initIntent, and
        // its results go to setData, which uses the adapter.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // For example, after page 1 is shown the next request asks for page 2.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null)
            adapter.getPageBean().setRefresh(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<BuyLiveBean.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            limit += 10;
            // The adapter's refresh flag, set by onRefresh or onLoadMore, decides between
            // replacing and appending.
            boolean isRefresh = adapter.getPageBean().isRefresh();
            if (isRefresh) {
                //下拉刷新
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                //上拉加载
                if (data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty result clears the list only for the first page; an empty later page leaves
            // the rows shown.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty or content state follows the adapter size after the update, not the size of
        // this page.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "live", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "live", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        // Only a failed load-more keeps the rows already shown. If page 3 fails, page returns to 2
        // and the next onLoadMore asks for 3 again.
        if (adapter != null && !adapter.getPageBean().isRefresh() && page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // A failed refresh or first page clears the list and shows the error state with the
        // message.
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "live", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page, load-more is turned off while pull-to-refresh stays on, and the rows
        // already loaded stay.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // On the first page, both row lists are cleared and the no-more empty state is shown.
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
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "live", "", irc);
        }
    }


    /**
     * This list is shared with the adapter from initAdapter and is also cleared by setNoMore.
     */
    private List<BuyLiveBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
}
