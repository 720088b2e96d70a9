/*
 * Shows one paged article list for the type and id passed as arguments to newInstance. initView
 * reads the arguments, sets up the adapter, requests page 1 and then wires pull-to-refresh,
 * load-more and a tap on the error view. Every request goes through initRequest, which clears the
 * list for page 1, checks the network and uses isConnect so that only one request runs at a time.
 * Each presenter callback clears isConnect. Data pages are appended to the adapter, errors step
 * the page back, and ArticleListHelper picks which of the empty, error and list views is visible.
 */
package com.obtetix.mindcherish.activity.maininfo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.helper.RecyclerViewDecorationHelper;
import com.obtetix.mindcherish.activity.maininfo.contract.ArticleListContract;
import com.obtetix.mindcherish.activity.maininfo.helper.ArticleListHelper;
import com.obtetix.mindcherish.activity.maininfo.presenter.ArticleListPresenter;
import com.obtetix.mindcherish.adapter.ArticleAdapter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.rows.ArticleRows;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;
import com.obtetix.mindcherish.util.custom.refresh.FooterView;
import com.obtetix.mindcherish.util.custom.refresh.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 单个自媒体列表
 */
public class ArticleListFragment extends BaseFragmentV4<ArticleListPresenter>
        implements ArticleListContract.View {

    @BindView(R.id.recycler_view_article_list_maininfo)
    RecyclerView recyclerView;
    @BindView(R.id.xrefresh_view_article_list_maininfo)
    XRefreshView mXRefreshView;
    @BindView(R.id.view_empty)
    LinearLayout view_empty;
    @BindView(R.id.ll_view_error)//视图错误。
    LinearLayout view_error;
    @BindView(R.id.fl_article_list)
    LinearLayout fl_article_list;

    private ArticleAdapter adapter;
    private SpaceDecoration itemDecoration;
    private List<ArticleRows> articleList = new ArrayList<ArticleRows>();
    /**
     * Stays empty when the fragment comes from the no-argument newInstance, and then the request
     * is sent with empty strings.
     */
    private String thisId = "";
    private String thisType = "";
    /**
     * One-based page to request next. Refresh, the error view, onRefresh and onResume reset it to
     * 1, and load-more raises it.
     */
    private int page = 1;
    /**
     * Total from the latest response. onLoadMore treats 0 as no further pages.
     */
    private int total = 0;
    /**
     * True while a request is in flight; blocks duplicate requests until a callback resets it.
     */
    private boolean isConnect = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected void initView() {
        // Arguments must be read first, because initAdapter applies thisType and the first request
        // sends thisType and thisId.
        initData();
        initAdapter();
        initRequest(page);
        initListener();
    }

    private void initData() {
        if (getArguments() != null) {
            thisId = getArguments().getString("id");
            thisType = getArguments().getString("type");
        }
    }

    private void initAdapter() {
        if (adapter == null) {
            if (getActivity() != null) {
                adapter = new ArticleAdapter(getActivity());
            }
        }
        if (!TextUtils.isEmpty(thisType)) {
            adapter.setType(thisType);
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initRequest(int page) {
        if (NetworkUtils.isConnected()) {
            if (page == 1) {
                if (articleList == null) {
                    articleList = new ArrayList<ArticleRows>();
                } else {
                    articleList.clear();
                }
            }
            if (getPresenter() != null) {
                // A call made while isConnect is true is dropped. Only one of the presenter
                // callbacks clears the flag.
                if (!isConnect) {
                    isConnect = true;
                    getPresenter().requestArticleListsData(page, thisType, thisId);
                }
            }
        } else {
            // When offline, only load-more pages show a toast. Every offline call lets the helper
            // choose the visible view from articleList.
            if (page > 1) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network),
                        Toast.LENGTH_SHORT).show();
            }
            ArticleListHelper.setVisibleView(articleList, getActivity(), view_empty, mXRefreshView, view_error);
        }
    }

    /**
     * 设置下拉刷新
     */
    private void initListener() {
        mXRefreshView.setCustomHeaderView(new HeaderView(getActivity()));
        mXRefreshView.setCustomFooterView(new FooterView(getActivity()));
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Also re-enables load-more, which an earlier end-of-list may have turned off.
                page = 1;
                mXRefreshView.setLoadComplete(false);
                // After a one-second delay the request is sent and the header stops at once,
                // without waiting for the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initRequest(page);
                        mXRefreshView.stopRefresh();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // While a request is running, the footer is closed without advancing the page.
                if (isConnect) {
                    mXRefreshView.stopLoadMore();
                    return;
                }
                // page is advanced before the request; a failed request steps it back in setError.
                page++;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        initRequest(page);
                        mXRefreshView.stopLoadMore();
                        // This runs right after the request is sent, so total still holds the
                        // previous response's value. For example, if that response reported 0,
                        // loading is marked complete and the no-more toast is shown.
                        if (total == 0) {
                            mXRefreshView.setLoadComplete(true);
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        view_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initRequest(page);
            }
        });
    }

    /**
     * 设置布局
     */
    private View setView(LayoutInflater inflater, ViewGroup container) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Fragment swipeFragment = getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.swipe_swipe);
        if (swipeFragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction().detach(swipeFragment).commitAllowingStateLoss();
        }

        RecyclerViewDecorationHelper.removeRecyclerDecoration(itemDecoration, recyclerView);
    }

    public void onRefresh() {
        // Reloads only when rows are shown; an empty list is reloaded by onResume.
        if (adapter.getCount() > 0) {
            page = 1;
            initRequest(1);
        }
    }

    /**
     * fragment从不可见变成可见时要执行的操作。
     */
    @Override
    public void onResume() {
        super.onResume();

        // An adapter with no rows, for example after a failed or offline first load, triggers a
        // page-1 request each time the fragment resumes.
        if (adapter != null) {
            if (adapter.getAllData().size() == 0) {
                page = 1;
                initRequest(1);
            }
        }
    }

    /**
     * 查询数据成功后显示数据
     */
    @Override
    public void setArticleListsData(List<ArticleRows> data, int mTotal) {
        isConnect = false;
        total = mTotal;

        // Page 1 replaces the adapter's rows, and later pages append to them.
        if (page == 1) {
            if (adapter != null)
                adapter.clear();
        }
        // articleList is cleared on every response, so it holds only the latest page while the
        // adapter builds up. For example, two pages of 10 leave 10 rows in articleList and 20 in
        // the adapter.
        if (articleList != null) {
            articleList.clear();
        } else {
            articleList = new ArrayList<ArticleRows>();
        }
        articleList.addAll(data);
        if (adapter != null) {
            adapter.addAll(articleList);
            adapter.notifyDataSetChanged();
        }

        ArticleListHelper.setVisibleView(articleList, getActivity(), view_empty, mXRefreshView, view_error);
    }

    /**
     * 没有更多数据时根据逻辑给出提示
     */
    @Override
    public void setNoMoreData(int mTotal) {
        // Keeps the adapter's rows and only records the total and updates which view is visible.
        isConnect = false;
        total = mTotal;

        ArticleListHelper.setVisibleView(articleList, getActivity(), view_empty, mXRefreshView, view_error);
    }

    @Override
    public void setError() {
        isConnect = false;
        // For example, a failed page 3 sets page to 2, so the next load-more asks for page 3
        // again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setRefreshRedDotData() {
        // Clearing the flag first lets onRefresh send its page-1 request, which happens only when
        // the adapter has rows.
        isConnect = false;
        onRefresh();
    }

    public static ArticleListFragment newInstance() {
        return new ArticleListFragment();
    }

    /**
     * fragment的初始化传参
     */
    public static ArticleListFragment newInstance(String Type, String Id) {
        Bundle args = new Bundle();
        args.putString("id", Id);
        args.putString("type", Type);
        ArticleListFragment fragment = new ArticleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static final String CLASSIFY = "classifyid";

    public static final String AUTHOR = "author_userid";

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
