/*
 * Shows the fast-news feed in a pull-to-refresh, load-more list and lets a logged-in user toggle a
 * like on an item. A refresh or a load-more sets the page number and news-id cursor, then asks the
 * presenter for data; the presenter answers through setData, setDataFailure or setNoMore, which
 * fill the adapter, set the footer and step the page back on failure. The adapter's page bean
 * records whether the pending request is a refresh, which decides between replacing and appending.
 * Responses for page 1 also notify the parent HomeFragment.
 */
package com.obtetix.mindcherish.ui.home.tab.fastnews;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsResultBean;
import com.obtetix.mindcherish.ui.adapter.HomeFastNewsAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFastNewsFragment extends BaseFragmentV4<HomeFastNewsPresenter> implements HomeFastNewsContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;

    private HomeFastNewsAdapter adapter;
    private List<HomeFastNewsResultBean> mList = new ArrayList<>();
    /**
     * The page the latest request asked for; it starts at 1 and is reset to 1 by onRefresh.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * Cursor for the next page: the news id of the last row received, empty before the first page
     * so the model leaves it out of the request.
     */
    private String newsId = "";
    /**
     * True while a score request is pending; further like taps are ignored until setScoreData or
     * setScoreDataFailure sets it back to false.
     */
    private boolean isConnect = false;

    public static HomeFastNewsFragment newInstance() {
        HomeFastNewsFragment fragment = new HomeFastNewsFragment();
        return fragment;
    }

    /**
     * The adapter is created once and reused across calls, wrapping mList.
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (null == adapter) {
            adapter = new HomeFastNewsAdapter(getActivity(), mList);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * Registers refresh and load-more on the list, and routes like taps to a score request when
     * logged in or to the login screen otherwise.
     */
    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
        if (adapter != null) {
            adapter.setListener(new HomeFastNewsAdapter.GoodClickListener() {
                @Override
                public void setGoodClick(String localNewsScore, String archiveId) {
                    if (MindApplication.getInstance().isLogin()) {
                        initPresenterScore(localNewsScore, archiveId);
                    } else {
                        SkipHelper.login3(getActivity(), 0);
                    }

                }
            });
        }
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(page, newsId);
        }
    }

    /**
     * Sends at most one score request at a time; isConnect is set before sending and cleared by
     * either score callback.
     */
    private void initPresenterScore(String localNewsScore, String archiveId) {
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterScoreData(localNewsScore, archiveId);
            }
        }
    }

    @Override
    protected void initView() {
        // The adapter must exist before initListener, which only sets the like listener when the
        // adapter is non-null; the first request uses page 1 with an empty cursor.
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_fastnews;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marking the page bean as not a refresh makes setData append the next page instead of
            // replacing the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page goes up before the request, so callbacks see the new page; a failed load steps it
        // back.
        page = page + 1;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        // Resets paging to the first page with no cursor and marks the page bean as a refresh so
        // setData replaces the list; load-more is switched back on because setNoMore may have
        // turned it off.
        irc.setRefreshing(true);
        irc.scrollToPosition(0);
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        irc.setLoadMoreEnabled(true);
        page = 1;
        newsId = "";
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<HomeFastNewsResultBean> list, String nId) {
        // A non-empty page stores its last news id as the next cursor, then replaces the list on
        // refresh or appends after a load-more. For example, after a refresh the list is replaced,
        // and a following load-more sends page 2 with that stored id.
        if (list != null && list.size() > 0) {
            newsId = nId;
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(list);
            } else {
                if (list.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(list);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty first page empties the adapter's list, so the empty state below is shown.
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // Chooses the empty or filled state from the adapter's size after the update, not from the
        // size of this page.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "home_attention", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "home_attention", "", irc);
        }
        if (page == 1) {
            // Assumes the parent fragment is a HomeFragment; the cast fails for any other parent,
            // and a missing parent leaves fragment null.
            HomeFragment fragment = (HomeFragment) getParentFragment();
            fragment.onRefreshHomeCurrentTab();
        }
    }

    @Override
    public void setDataFailure(String failureMsg) {
        irc.setRefreshing(false);
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }
        // A failed first page only notifies the parent, while a failed later page takes page back
        // to the last page that loaded so the next load-more asks for the same page again.
        if (page == 1) {
            HomeFragment fragment = (HomeFragment) getParentFragment();
            fragment.onRefreshHomeCurrentTab();
        } else {
            page = page - 1;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void setNoMore(String failureMsg) {
        irc.setRefreshing(false);
        // Past page 1, load-more is switched off and a fixed string resource is shown, not
        // failureMsg, though only when failureMsg is non-empty; on page 1 the empty state is shown
        // instead.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "home_attention", "", irc);
            HomeFragment fragment = (HomeFragment) getParentFragment();
            fragment.onRefreshHomeCurrentTab();
        }
    }

    @Override
    public void setScoreData(String finalGoodTag) {
        isConnect = false;
        // finalGoodTag is "1" after a like was added and "0" after one was removed; the adapter
        // updates the item from it.
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreDataFailure(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
