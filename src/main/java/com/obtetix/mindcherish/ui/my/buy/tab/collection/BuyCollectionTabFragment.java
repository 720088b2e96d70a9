/*
 * Shows one tab of bought collections as a paged list with pull-to-refresh and load-more. On
 * creation it reads the tab position and title from its arguments, resolves the request url from
 * the title, builds the adapter and asks the presenter for the first page. Refresh resets the page
 * to 1 and load-more moves it forward. The presenter answers through setData, setError or
 * setNoMore, which use the current page and the adapter page bean's refresh flag to decide whether
 * rows are replaced, appended or cleared, and which empty or error view RecyclerHelper shows.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.collection;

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
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class BuyCollectionTabFragment extends BaseFragmentV4<BuyCollectionTabPresenter> implements BuyCollectionTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyCollectionAdapter adapter;
    private String titles = "";
    private int tabPos = 0;
    /**
     * Holds the current 1-based page sent with each request. Load-more increments it, refresh
     * resets it to 1, and setError steps it back after a later page fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    private List<BuyCollectionBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Stores the tab position under "pos" and the title under "titles"; initIntent reads both
     * back, and the title also selects the request url.
     */
    public static BuyCollectionTabFragment newInstance(int pos, String titles){
        BuyCollectionTabFragment fragment = new BuyCollectionTabFragment();
        Bundle bundle =new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters: titles and url must be set before the first request, and the adapter must
     * exist before any reply, because setData and setNoMore use it without a null check in several
     * branches.
     */
    @Override
    protected void initView() {
        initIntent();                                                           //初始化
        initAdapter();                                                          //适配器
        initPresenter();                                                        //presenter请求数据
        initListener();                                                         //刷新和加载更多监听
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    /**
     * Does nothing when no presenter is attached; otherwise it sends the current page, so callers
     * change page before calling this.
     */
    private void initPresenter() {                                              //presenter请求数据
        if(null != getPresenter()){
            getPresenter().requestPresenterData(tabPos, titles, url, page);
        }
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if(null != bundle){
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
        }
        // This runs even without arguments, in which case titles stays the empty string it was
        // initialised with.
        url = BuyHelper.getRequestUrl(getActivity(), titles);
    }

    private void initAdapter() {                                                //适配器
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created once per fragment instance, so a rebuilt view is given the same
        // adapter.
        if (null == adapter) {
            adapter = new BuyCollectionAdapter(getActivity(), rowsBeanList, "from_buy_collection");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    @Override
    public void onLoadMore(View loadMoreView) {                                     //上拉加载更多
        if (adapter != null) {
            // Clearing the refresh flag makes setData append the next page instead of replacing
            // the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: with page 1 shown, load-more requests page 2; if that fails, setError returns
        // page to 1, so the next load-more asks for page 2 again.
        page++;
        initPresenter();                                                            //presenter再次请求数据
    }

    @Override
    public void onRefresh() {                                                       //下拉刷新，回到第一页
        if (adapter != null) {
            // With the flag set, setData replaces all rows with the reply for page 1.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();                                                        //逻辑同上，再次调用
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void setData(List<BuyCollectionBean.DataBean.RowsBean> data) {           //显示数据，model回调成功
        // Null or empty data clears the list only on page 1; an empty later page leaves the rows
        // and footer as they are.
        if (null != data && data.size() > 0) {
            limit += 10;
            // The refresh flag set by onRefresh or onLoadMore decides between replacing and
            // appending.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0){
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else{
            if (page == 1){
                irc.setRefreshing(false);
                adapter.getAll().clear();                                       //清空数据
                adapter.notifyDataSetChanged();
            }
        }
        // The empty or content view is chosen from the adapter's total size, not from this reply,
        // so an empty later page still shows the earlier rows.
        if (adapter.getSize() <= 0){
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "collection", "", irc);
        }else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "collection", "", irc);
        }
    }

    @Override
    public void setError(String msg) {                                              //model回调失败
        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            // The toast is skipped for a null or empty message.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null) {
            // A failed first page or refresh drops all rows already shown.
            adapter.clear();
        }
        // The message is handed on so the error view can show it.
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "collection", "", irc);
    }

    @Override
    public void setNoMore(String msg) {                                             // 数据为空的时候
        // A later page with no rows turns off load-more but keeps pull-to-refresh enabled.
        if (page > 1){
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                // The toast always shows the no_more string resource; msg only decides whether it
                // appears.
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        }else{
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            // On page 1 both the fragment's list and the adapter's list are cleared before the
            // no-more view is shown.
            if (null != rowsBeanList){
                rowsBeanList.clear();
            }
            if (null != adapter){
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "collection", "", irc);
        }
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
