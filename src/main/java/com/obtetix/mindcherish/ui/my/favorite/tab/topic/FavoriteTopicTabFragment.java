/*
 * Shows one paged list of favorited entries, with pull-to-refresh and load-more. On creation it
 * reads its title and tag arguments, builds the adapter, asks the presenter for page 1 and
 * registers itself as the refresh and load-more listener. A refresh resets page to 1 and marks the
 * adapter's page bean as a refresh; a load-more raises page and clears that mark. The presenter
 * then calls setData, setError or setNoMore. These use the mark and the current page to decide
 * whether to replace, append, step back or show an empty state.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.topic;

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
import com.obtetix.mindcherish.ui.adapter.FavoriteArticleAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteTopicTabFragment extends BaseFragmentV4<FavoriteTopicTabPresenter> implements FavoriteTopicTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;

    private String titles = "";
    /**
     * Page index starting at 1 and sent with each request: load-more raises it, refresh resets it
     * and a failed later page moves it back.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";
    private List<FavoriteListBean2.DataBean.RowsBean> mList = new ArrayList<>();
    private FavoriteArticleAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Arguments are read first because the adapter is built with tag, and the first request
        // sends titles and tag.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An adapter that already exists is reused with its current items rather than recreated.
        if (adapter == null) {
            adapter = new FavoriteArticleAdapter(getActivity(), mList, tag);
        }
        adapter.setFromWhere("love_special");
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);

    }

    private void initIntent() {
        Bundle b = getArguments();
        // Without arguments, titles and tag keep their empty defaults; a Bundle missing one of the
        // keys gives null for it instead.
        if (b != null) {
            titles = b.getString("titles");
            tag = b.getString("tag");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }


    private void initPresenter() {
        // Nothing is requested while no presenter is attached; the request uses whatever page
        // holds at that moment.
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }

    public static FavoriteTopicTabFragment newInstance(String title, String tag) {
        FavoriteTopicTabFragment fg = new FavoriteTopicTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", title);
        bundle.putString("tag", tag);
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // The refresh mark tells setData to replace the list instead of appending to it.
            adapter.getPageBean().setRefresh(true);
        }
        // Hides the footer so an end or loading state from an earlier load-more is not shown
        // during the refresh.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> data) {
        // limit grows by 10 per page but is not read anywhere here.
        if (data != null) {
            limit += 10;
            // Refresh results replace the whole list; load-more results are appended, and an empty
            // load-more page shows the end footer instead.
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
            // A null list on page 1 leaves the list empty; on later pages the items already shown
            // stay.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }

        // Whichever branch ran, an empty adapter switches the screen to the empty state and a
        // non-empty one shows the list.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "question", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        // A failed later page moves page back so the next load-more asks for the same page again.
        // For example, a failure on page 3 leaves page at 2, and the items already shown are kept.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        // A first-page failure empties the list and shows the error state with the message.
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "question", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // Past page 1, load-more is switched off while refresh stays on. The toast shows the fixed
        // no-more text rather than msg, and only when msg is non-empty.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);

            if (!TextUtils.isEmpty(msg))
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
        } else {
            // On page 1, a no-more result means there is nothing to show, so the empty state is
            // used.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "question", "", irc);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Clearing the mark makes setData append the next result.
            adapter.getPageBean().setRefresh(false);
        }

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

        // The page is advanced before the request so that the presenter asks for the next page.
        page++;
        initPresenter();
    }
}
