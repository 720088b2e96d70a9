/*
 * Lists one category of favorites in a pull-to-refresh, load-more recycler and pages through it
 * via the presenter. The arguments from newInstance give the category key and tag; initView reads
 * them, builds the adapter, requests page 1 and only then registers the listeners. A refresh
 * resets to page 1 and flags the adapter's page state for replacement, while load-more advances
 * the page and flags appending. The answer arrives in setData, setError or setNoMore, which read
 * the page and that flag to decide whether to replace, append, roll back or show an empty state.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.activity;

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
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.adapter.FavoriteActivityAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivityTabFragment extends BaseFragmentV4<FavoriteActivityTabPresenter> implements FavoriteActivityTabContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;

    private FavoriteActivityAdapter adapter;
    /**
     * Category key sent to the server as arctype, read from the titles argument.
     */
    private String titles = "";
    private String tag = "";
    /**
     * Page to request next, starting at 1; onRefresh resets it, onLoadMore advances it and
     * setError steps it back.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList = new ArrayList<>();


    /**
     * Title and tag are stored as arguments rather than fields so that a recreated fragment still
     * has them; initIntent reads them back.
     */
    public static FavoriteActivityTabFragment newInstance(String title, String tag) {
        FavoriteActivityTabFragment fragment = new FavoriteActivityTabFragment();
        //添加传值进bundle
        Bundle args = new Bundle();
        args.putString("titles", title);
        args.putString("tag", tag);
        fragment.setArguments(args);

        return fragment;
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built once, with the tag read in initIntent, so initIntent must run before this.
        if (adapter == null) {
            adapter = new FavoriteActivityAdapter(getActivity(), rowsBeanList, tag);
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // With no presenter attached no request is sent and no callback arrives.
        if(getPresenter()!=null){
        getPresenter().requestPresenterData(titles,tag,page);}
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the refresh flag makes the next setData append the returned rows.
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request; setError rolls it back if the request fails.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        // Setting the refresh flag makes the next setData replace the whole list; the load-more
        // footer is hidden during the pull.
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
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> data) {
        // An empty page ends a refresh, or shows the end after a load-more.
        if (data != null) {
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
            // A missing list on the first page empties the list; on a later page it changes nothing.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }

        // After the rows are applied, an empty adapter shows RecyclerHelper's empty state and a
        // non-empty one shows the list.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "activity", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "activity", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        // A failed later page keeps the rows already loaded; any other error clears the list.
        if (page > 1) {
            // For example, if page 3 fails, page goes back to 2, so the next load-more asks for
            // page 3 again.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // On page 1 the list is emptied and the error message goes to the empty-state view.
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "activity", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // Past page 1 the server has run out of rows: load-more is switched off while
        // pull-to-refresh stays on, and the fixed no-more text is toasted whenever the server sent
        // any message.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1 the category has nothing, so the empty state is shown instead.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "activity", "", irc);
        }
    }

}
