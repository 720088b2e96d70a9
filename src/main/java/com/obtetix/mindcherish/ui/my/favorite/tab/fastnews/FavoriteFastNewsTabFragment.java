/*
 * Shows one tab of the user's favorites in a pull-to-refresh, load-more list and drives paging
 * through the presenter. initView reads the title and tag stored by newInstance, builds the
 * adapter, requests page 1 and then attaches the listeners. Refresh resets page to 1 and sets the
 * adapter's page-bean refresh flag, while load-more increments page and clears that flag. setData,
 * setError and setNoMore use that flag and the page number to decide whether to replace rows,
 * append them, step the page back or show an empty or error state.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.fastnews;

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
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.adapter.FavoriteFastNewsAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFastNewsTabFragment extends BaseFragmentV4<FavoriteFastNewsTabPresenter> implements
        FavoriteFastNewsTabContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Sent as the arctype filter with every request; filled from the "titles" argument.
     */
    private String titles = "";
    /**
     * The page last requested, starting at 1; load-more raises it and setError lowers it again
     * when a later page fails.
     */
    private int page = 1;
    private int limit = 10;
    private FavoriteFastNewsAdapter adapter;
    private int count = 0;
    /**
     * Handed to the adapter when it is created and passed along with every presenter request.
     */
    private String tag = "";
    /**
     * Backing list given to the adapter when it is first created.
     */
    private List<FavoriteListBean2.DataBean.RowsBean> mList=new ArrayList<>();
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created only once per fragment instance, so later calls reattach the same
        // rows.
        if (adapter == null) {
            adapter = new FavoriteFastNewsAdapter(getActivity(),mList,tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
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
        // With no presenter, no request is made and the list keeps its current state.
        if (getPresenter()!=null){
            getPresenter().requestPresenterData(titles,tag,page);
        }
    }
    /**
     * Stores both values as arguments for initIntent to read back; without a bundle, titles and
     * tag stay empty strings.
     */
    public static FavoriteFastNewsTabFragment newInstance(String titles,String tag) {
        FavoriteFastNewsTabFragment fragment = new FavoriteFastNewsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", titles);
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {

        // initAdapter must run before the first request because setData uses the adapter without a
        // null check.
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
    public void onLoadMore(View view) {
        // Clearing the refresh flag makes setData append the next reply instead of replacing the
        // list.
        if (adapter!=null){
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // For example, after pages 1 and 2 are shown, page becomes 3 and page 3 is requested.
        page += 1;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter!=null){
            adapter.getPageBean().setRefresh(true);
        }
        // Hides the load-more footer while the list restarts from page 1.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> favoriteListBean) {
        // A null result leaves the adapter untouched except on page 1, where the old list is
        // cleared.
        if (favoriteListBean != null) {
            limit += 10;
            // The refresh flag, not the page number, decides between replacing and appending, so a
            // refresh swaps in this page's rows.
            if (adapter.getPageBean().isRefresh()){
                irc.setRefreshing(false);
                adapter.replaceAll(favoriteListBean);
            }else {
                // When appending, an empty page marks the footer as the end and adds nothing.
                if (favoriteListBean.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(favoriteListBean);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        }else{
            if (page==1){
                adapter.getAll().clear();
            }
        }
        // The empty or filled state depends on the adapter's total row count, so an empty append
        // after earlier pages still shows the list as filled.
        if (adapter.getSize()<=0){
            RecyclerHelper.setSuccessOrFailure(false,getActivity(),"","success_request","question","",irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true,getActivity(),"","success_request","question","",irc);
        }
    }

    @Override
    public void setError(String failureMsg) {
        // A failed later page steps page back, so a failed page 3 returns page to 2 and the next
        // load-more asks for 3 again; rows already shown stay, and only a toast appears.
        if (page > 1) {
            page -= 1;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page clears the list and shows the error state with the failure message.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false,getActivity(),failureMsg,"error_request", "question", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // For a later page, load-more is turned off while refresh stays on.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            // msg only decides whether the toast appears; the toast always shows the fixed no_more
            // string.
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1, a no-more reply shows the empty state.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "question", "", irc);
        }
    }

}
