/*
 * Shows one tab of live items in a pull-to-refresh, load-more list and drives paging through the
 * presenter. Arguments set by newInstance give the tab position, titles, tag and user id, and the
 * request url is built from the titles. Requests go out through initPresenter, and the presenter
 * answers with setData, setError or setNoMore. The isConnect flag marks a request in flight:
 * initPresenter sets it, each of the three answers clears it, and refresh and load-more do nothing
 * while it is set. The tag "from_ucenter" makes the first load happen in initView instead of on
 * every resume.
 */
package com.obtetix.mindcherish.ui.my.create.tab.live;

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
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.ui.adapter.BuyLiveAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class CreateLiveTabFragment extends BaseFragmentV4<CreateLiveTabPresenter> implements CreateLiveTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.view_bottom)
    View view_bottom;
    private String titles = "";
    private int tabPos = 0;
    /**
     * Current 1-based page; load-more increments it before requesting, refresh resets it to 1, and
     * a failed later page steps it back.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    private BuyLiveAdapter adapter;
    private String userId = "";
    private String tag = "";
    private List<BuyLiveBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * True between sending a request and receiving its answer, so only one request runs at a time.
     */
    private boolean isConnect = false;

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
        // Arguments must be read before the adapter is built, since the adapter is given the tag.
        initIntent();
        initAdapter();
        if (!TextUtils.isEmpty(tag)) {//个人中心界面传递过的tag,如果存在
            if ("from_ucenter".equals(tag)) {//tag等于from_ucenter  则立即请求数据
                initPresenter();
            }
        }
        initListener();
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) {
            adapter = new BuyLiveAdapter(getActivity(), rowsBeanList, tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle args = getArguments();
        if (args != null) {
            tabPos = args.getInt("pos");
            titles = args.getString("titles");
            tag = args.getString("tag");
            userId = args.getString("userId");
        }

        if (TextUtils.isEmpty(userId)) {
            // With no user id in the arguments, the id from the application instance is used,
            // turned into a string.
            userId = MindApplication.getInstance().getUserid() + "";
        }
        url = CreateHelper.getCreateRequestUrl(getActivity(), titles);

    }


    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }


    private void initPresenter() {
        // Does nothing when there is no presenter or a request is already in flight, so repeated
        // pulls or scrolls send no duplicate requests.
        if (getPresenter() != null) {
            if (!isConnect) {
                isConnect = true;
                getPresenter().requestPresenterData(tabPos, titles, url, page, userId, tag);
            }
        }
    }


    /**
     * Stores the values under the same keys initIntent reads back; a fragment recreated by the
     * system gets the same Bundle again.
     */
    public static CreateLiveTabFragment newInstance(int pos, String titles, String tag, String userid) {
        CreateLiveTabFragment f = new CreateLiveTabFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putString("titles", titles);
        args.putString("tag", tag);
        args.putString("userId", userid);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    public void initLoadMore() {
        if (!isConnect) {
            irc.setLoadMoreEnabled(true);
            if (adapter != null) {
                // Marks the next answer as an append, so setData adds rows instead of replacing
                // them.
                adapter.getPageBean().setRefresh(false);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Example: with page 1 shown, this asks for page 2; if that fails, setError sets page
            // back to 1, so the next scroll asks for page 2 again.
            page++;
            initPresenter();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh during a request only stops the spinner; the pending answer still updates the
        // list.
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }
        if (adapter != null) {
            // Marks the next answer as a replacement of all rows.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Outside the user-center case every resume reloads from page 1, which also covers the
        // first display.
        if (!TextUtils.isEmpty(tag)) {
            if ("from_ucenter".equals(tag)) {//tag是from_ucenter  则不执行
            } else {
                onRefresh();
            }
        } else {
            onRefresh();
        }

    }

    @Override
    public void setData(List<BuyLiveBean.DataBean.RowsBean> data) {
        // Cleared first so refresh and load-more work again whatever this answer holds.
        isConnect = false;
        if (data != null && data.size() > 0) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {//判断是否是刷新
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
            // An empty answer for page 1 empties the list; an empty later page leaves the shown
            // rows as they are.
            if (page == 1) {//当第一页的时候 请求的数据为空
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The empty or filled state follows the adapter's row count after the update, not the size
        // of this answer.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "live", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "live", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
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
        if (adapter != null) {
            // A failed first page or refresh clears all rows.
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "live", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        // On a later page the list has ended: load-more is turned off, and the no_more text is
        // shown only when the server sent a non-empty message.
        if (page > 1) {
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1 there are no rows at all: the spinner stops if this was a refresh, the
            // backing list and the adapter's rows are emptied, and the no-data state is shown.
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

}
