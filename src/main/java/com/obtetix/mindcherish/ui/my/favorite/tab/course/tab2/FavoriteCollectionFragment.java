/*
 * Shows one tab of the user's favorites as a list with pull-to-refresh and load-more, driven by
 * the presenter. initView reads the arguments, builds the adapter, sends the first request and
 * then attaches the listeners. The isConnect flag keeps requests from overlapping: it is set when
 * a request goes out and cleared by each of the three view callbacks, so refresh and load-more are
 * ignored while a reply is pending. The refresh flag on the adapter's page bean tells setData
 * whether to replace or append rows.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab2;

import android.annotation.SuppressLint;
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
import com.obtetix.mindcherish.ui.adapter.FavoriteCollectionAdapter;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class FavoriteCollectionFragment extends BaseFragmentV4<FavoriteCollectionPresenter> implements FavoriteCollectionContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.view_bottom)
    View view_bottom;
    private String titles = "";//当前界面文字
    private int tabPos = 0;//指定具体的界面
    /**
     * The page number sent with the next request. It starts at 1, is raised by load-more, reset by
     * refresh and stepped back by setError when a later page fails.
     */
    private int page = 1;
    private int limit = 10;
    private FavoriteCollectionAdapter adapter;
    private int count = 0;//总条数
    private String tag = "";
    private List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * True from the moment a request is sent until setData, setError or setNoMore runs.
     */
    private boolean isConnect = false;
    private FragmentHelper fh;

    public FavoriteCollectionFragment() {
    }

    /**
     * When a Bundle is present, initIntent later overwrites tabPos, titles and tag with the
     * argument values.
     */
    public FavoriteCollectionFragment(FragmentHelper fragmentHelper, int pos, String titles, String tag) {
        this.fh = fragmentHelper;
        this.tabPos = pos;
        this.titles = titles;
        this.tag = tag;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An existing adapter is reused together with its rows instead of being rebuilt.
        if (adapter == null) {
            adapter = new FavoriteCollectionAdapter(getActivity(), rowsBeanList, tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabPos = arguments.getInt("pos");
            titles = arguments.getString("titles");
            tag = arguments.getString("tag");
        }
    }


    private void initPresenter() {
        // Sends nothing when no presenter is attached or a request is pending. Setting the flag
        // before the call blocks a second request until a callback clears it.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData(tabPos, titles, tag, page);
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }


    @Override
    protected void initView() {
        // Arguments must be read first, because the adapter takes tag and the first request sends
        // tabPos, titles and tag.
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
        initLoadMore();
    }

    public void initLoadMore() {
        // Clears the refresh flag so that setData appends, shows the loading footer, advances page
        // (for example from 1 to 2) and requests that page.
        if (!isConnect) {
            if (adapter != null) {
                adapter.getPageBean().setRefresh(false);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            page++;
            initPresenter();
        }
    }

    @Override
    public void onRefresh() {
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }
        if (adapter != null) {
            // Marks the next reply as a refresh, so setData replaces all rows instead of
            // appending.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Refresh always restarts at page 1; it is skipped above while a request is already in
        // flight.
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> tabsBeanList) {
        // Clearing the flag first lets the next refresh or load-more go out.
        isConnect = false;
        // A null list only clears existing rows when it answers page 1; on later pages the shown
        // rows stay.
        if (tabsBeanList != null) {
            limit += 10;
            // A refresh reply replaces the rows even when it is empty. A load-more reply with no
            // rows instead shows the end footer and keeps the current rows.
            if (adapter.getPageBean().isRefresh()) {//刷新
                irc.setRefreshing(false);
                adapter.replaceAll(tabsBeanList);
            } else {//加载更多
                if (tabsBeanList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(tabsBeanList);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // Chooses between the empty state and the list based on how many rows the adapter holds
        // after the update.
        if (adapter.getSize() <= 0)
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "course", "", irc);
        else
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "course", "", irc);
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        // A failed later page keeps the rows already shown; a failure on page 1 drops them all.
        if (page > 1) {
            // Steps page back (for example from 3 to 2) so that the next load-more asks for the
            // failed page again.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null)
            adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "course", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        // On a later page, end of data disables load-more. The server message only decides whether
        // the fixed no_more text is toasted. On page 1 the empty no-more state is shown instead.
        // page is not stepped back here.
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "course", "", irc);
        }
    }

}
