/*
 * Shows one tab of purchased courses as a paged list with pull-to-refresh and load-more. initView
 * reads the arguments, builds the adapter, sends the first request through the presenter, and then
 * attaches the listeners. Refresh resets page to 1 and load-more increments it, and each one sets
 * the adapter's refresh flag. The replies come back through setData, setError and setNoMore, which
 * read page and that flag to decide whether to replace, append or clear rows, and which success,
 * error or no-more state RecyclerHelper shows.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.course;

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
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.ui.adapter.BuyCourseAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseTabFragment extends BaseFragmentV4<BuyCourseTabPresenter> implements BuyCourseTabContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;

    private BuyCourseAdapter adapter;
    //列表数据
    private List<BuyCourseBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    //数据标题
    private String titles = "";
    //第几个tab
    private int tabPos = 0;
    private int page = 1;
    //总请求多少条（单个tab的）
    private int limit = 10;
    private int count = 0;
    //网络请求链接
    private String url = "";


    // 新建一个该fragment的示例
    public static BuyCourseTabFragment newInstance(int pos, String titles) {
        // The tab index and title are stored in the arguments Bundle under "pos" and "titles",
        // where initIntent reads them back.
        BuyCourseTabFragment tabFragment = new BuyCourseTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("titles", titles);
        tabFragment.setArguments(args);
        return tabFragment;
    }


    /**
     * 创建Adapter
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is kept if it already exists and is built over the rowsBeanList field.
        if (adapter == null) {
            adapter = new BuyCourseAdapter(getActivity(), rowsBeanList,"from_buy_course");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * 加载更多回调
     *
     * @param loadMoreView
     */
    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // The next setData appends rather than replaces, because it reads this flag.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Requests the next page, for example page 2 to 3. A failure rolls this back in setError;
        // empty results do not.
        page++;
        initPresenter();
    }

    /**
     * 刷新数据回调
     */
    @Override
    public void onRefresh() {
        if (adapter != null) {
            // The next setData replaces all rows, because it reads this flag.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }


    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @Override
    public void setData(List<BuyCourseBean.DataBean.RowsBean> rowsBeanList) {
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            limit += 10;
            // 这个判断是第一次加载，和刷新
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                //刷新数据
                adapter.replaceAll(rowsBeanList);
            } else {
                if (rowsBeanList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(rowsBeanList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // 这个判断是第一次加载，和刷新的请求
            if (page == 1) {
                //清除数据
                irc.setRefreshing(false);
                // An empty first page or refresh removes the adapter's rows, so rows from an
                // earlier load do not stay. An empty later page leaves the list as it is.
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        //设置没有数据或者有数据的状态
        if (adapter.getSize() <= 0) {
            // The empty state is shown when the adapter holds no rows after this update, for
            // example after a refresh that returned nothing. The true branch shows the list.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "course", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "course", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        // The refresh spinner stops in both branches below.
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
        // On a failed first page or refresh the list is cleared before the error state is shown.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "course", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // When page is above 1, the no-more answer came from load-more. Load-more is switched off
        // so no further pages are requested, while refresh stays on so the list can restart from
        // page 1. The toast shows the fixed no_more string, and msg only decides whether it
        // appears.
        if (page > 1) {
            //如果是加载请求，就不能在加载，停止加载
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            // A first page with no data clears both the field list and the adapter's rows, then
            // shows the no_more_request state.
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "course", "", irc);
        }
    }

    private void initIntent(){
        if (getArguments() != null) {
            tabPos = getArguments().getInt("pos");
            titles = getArguments().getString("titles");
        }
        // The URL comes from the title, so it is resolved only after the arguments are read.
        // Without arguments the title stays "".
        url = BuyHelper.getRequestUrl(getActivity(), titles);
    }

    private void initListener() {
        //更新刷新监听
        irc.setOnRefreshListener(this);
        //更新加载监听
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter(){
        // Without a presenter no request is made, and page keeps whatever value the caller set.
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(tabPos, titles, url, page);
        }
    }

    @Override
    protected void initView() {
        // Arguments are read first because the request needs tabPos, titles and url. The adapter
        // is built before the request because setData uses it. Listeners are attached last.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected int getLayoutResource() {
        // The layout must contain the ll_container and irc ids that the view binding looks up.
        return R.layout.fragment_recyclerview;
    }
}
