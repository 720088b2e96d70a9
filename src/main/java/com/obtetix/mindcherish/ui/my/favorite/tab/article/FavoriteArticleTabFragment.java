/*
 * Shows one paged list of favorited articles with pull-to-refresh and load-more. Setup reads
 * titles and tag from the arguments, builds the adapter, asks the presenter for page 1 and then
 * wires the refresh and load-more listeners. The page field is shared state: load-more raises it,
 * refresh resets it to 1, and a failed later page lowers it back. Results come back through
 * setData, setError or setNoMore, which replace rows, append them, or hand an empty or error state
 * to RecyclerHelper.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.article;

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
import com.obtetix.mindcherish.ui.adapter.FavoriteArticleAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteArticleTabFragment extends BaseFragmentV4<FavoriteArticleTabPresenter> implements FavoriteArticleTabContract.View,
        OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.irc)
    IRecyclerView irc;

    private FavoriteArticleAdapter adapter;
    private String titles = "";
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";

    private List<FavoriteListBean2.DataBean.RowsBean> mList = new ArrayList<>();

    @Override
    protected void initView() {

        // Arguments must be read before the adapter and the first request, because the adapter
        // takes tag and the request sends titles, tag and page.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initIntent(){
        Bundle bundle = getArguments();
        // If the bundle lacks a key, getString returns null and overwrites the empty default.
        if (bundle != null) {
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }
    }

    private void initAdapter() {

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A non-null adapter is kept, so calling this again does not drop its rows.
        if (adapter == null){
            adapter = new FavoriteArticleAdapter(getActivity(), mList, tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initPresenter() {
        // Sends the current page; with no presenter nothing is requested and no callback follows.
        if (getPresenter() != null){
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }

    private void initListener(){
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    public static FavoriteArticleTabFragment newInstance(String titles, String tag) {
        FavoriteArticleTabFragment fragment = new FavoriteArticleTabFragment();
        Bundle args = new Bundle();
        args.putString("titles", titles);
        args.putString("tag", tag);
        fragment.setArguments(args);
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

    @Override
    public void onLoadMore(View loadMoreView) {

        if (adapter != null){
            // Marks the coming result as an append, which setData checks to add rows instead of
            // replacing them.
            adapter.getPageBean().setRefresh(false);
        }

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page advances before the request, e.g. from 2 to 3; setError steps it back if page 3
        // fails.
        page = page + 1;
        initPresenter();

    }

    @Override
    public void onRefresh() {
        if (adapter != null){
            adapter.getPageBean().setRefresh(true);
        }

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Restarting at 1 also makes setError and setNoMore take their first-page branches.
        page = 1;
        initPresenter();

    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> data) {

        if (data != null) {
            limit = limit + 10;
            // A refresh stops the spinner, and its rows replace the list even when the page is
            // empty.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                // An empty later page shows the end of the list.
                if (data.size() > 0){
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                }
                else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // A null result clears the rows only on page 1; on later pages the loaded rows stay.
            if (page == 1){
                adapter.getAll().clear();
            }
        }

        // After any update, RecyclerHelper gets false when the adapter holds no rows and true
        // otherwise, both under success_request.
        if (adapter.getSize() <= 0){
            RecyclerHelper.setSuccessOrFailure(false, getActivity(),"","success_request", "question","",irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true, getActivity(),"","success_request", "question","",irc);
        }
    }

    @Override
    public void setError(String msg) {
        // A failed later page keeps the rows already loaded.
        if (page > 1) {
            // Step back so the next load-more retries the same page: a failed page 3 leaves page
            // at 2, and the next load-more asks for 3 again.
            page = page - 1;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // On page 1 the failure replaces the list: the rows are cleared and RecyclerHelper gets
        // the message under error_request.
        if (adapter != null){
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg,"error_request", "question","",irc);

    }

    @Override
    public void setNoMore(String msg) {

        if (page > 1){
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                // The toast shows the no_more string resource; msg only decides whether a toast
                // appears.
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        }else{
            // A no-more reply for page 1 goes to RecyclerHelper as no_more_request, with no toast.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(),"","no_more_request", "question","",irc);
        }

    }
}
