/*
 * Shows one tab of collection rows in a pull-to-refresh, load-more list and pages through them via
 * the presenter. Arguments from newInstance supply the tab position, titles, tag and user id, and
 * the request URL is derived from the titles. Refresh resets page to 1 and load-more increments
 * it; both go through initPresenter, which sets isConnect so only one request runs at a time, and
 * each of setData, setError and setNoMore clears it. The adapter's page bean records whether the
 * pending result replaces or appends rows. With tag "from_ucenter" the first load runs in
 * initView; otherwise every onResume refreshes.
 */
package com.obtetix.mindcherish.ui.my.create.tab.collection;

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
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 创作人中心-集合
 */

public class CreateCollectionTabFragment extends BaseFragmentV4<CreateCollectionTabPresenter> implements CreateCollectionTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.view_bottom)
    View view_bottom;

    private BuyCollectionAdapter adapter;

    private String titles = "";
    private int tabPos = 0;
    /**
     * One-based page number sent to the model; setError steps it back after a failed later page.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    private String userId = "";
    private String tag = "";

    private List<BuyCollectionBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * True while a request is in flight, so that onRefresh, initLoadMore and initPresenter do not
     * start a second one.
     */
    private boolean isConnect = false;

    /**
     * The values travel in the arguments Bundle, so they are still there when Android re-creates
     * the fragment and initIntent reads them again.
     */
    public static CreateCollectionTabFragment newInstance(int pos, String titles, String tag, String userId) {

        CreateCollectionTabFragment createCollectionTabFragment = new CreateCollectionTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        bundle.putString("tag", tag);
        bundle.putString("userId", userId);
        createCollectionTabFragment.setArguments(bundle);
        return createCollectionTabFragment;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {

        // initIntent must run first, because the adapter takes tag and the request needs url and
        // userId.
        initIntent();
        initAdapter();

        if (!TextUtils.isEmpty(tag) && tag.equals("from_ucenter")) {
            initPresenter();
        }
        initListener();
    }

    private void initIntent() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
            userId = bundle.getString("userId");
        }

        // With no user id passed (null or empty), the logged-in app user's id is used, converted
        // to a string.
        if (TextUtils.isEmpty(userId)) {
            userId = MindApplication.getInstance().getUserid() + "";
        }

        url = CreateHelper.getCreateRequestUrl(getActivity(), titles);
    }

    private void initAdapter() {

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built once and reused when the view is rebuilt, so rows already loaded
        // stay in it.
        if (adapter == null) {
            adapter = new BuyCollectionAdapter(getActivity(), rowsBeanList, tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);

    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh() {
        // While a request is in flight, a pull only stops the spinner and does not queue another
        // request.
        if (isConnect) {
            irc.setRefreshing(false);
            return;
        }

        if (adapter != null) {
            // Marks the coming result as a replacement, so setData calls replaceAll instead of
            // addAll.
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        this.page = 1;
        initPresenter();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        initLoadMore();
    }

    public void initLoadMore() {

        // The page is incremented before the request, so page 1 shown means page 2 is asked for
        // next.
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

    private void initPresenter() {
        // Without a presenter nothing is sent, and isConnect stays false.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterData(tabPos, titles, url, page, userId, tag);
        }
    }

    @Override
    public void setData(List<BuyCollectionBean.DataBean.RowsBean> rowsBeans) {

        // Cleared first so that a later refresh or load-more is accepted again.
        isConnect = false;

        // A non-empty result replaces the rows on refresh and appends them otherwise. A null or
        // empty result clears the rows only when page is 1; on a later page the rows already shown
        // stay.
        if (rowsBeans != null && rowsBeans.size() > 0) {
            limit += 10;

            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(rowsBeans);
            } else {

                if (rowsBeans.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(rowsBeans);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else if (page == 1) {
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            adapter.getAll().clear();
            adapter.notifyDataSetChanged();
        }

        // The empty or filled state follows the adapter's size after the update, so an empty later
        // page with earlier rows still shown counts as success.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "collection", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "collection", "", irc);
        }
    }

    @Override
    public void setError(String failureMsg) {

        isConnect = false;

        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            // Example: page 3 fails, page goes back to 2, and the next load-more asks for page 3
            // again.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page or refresh clears all shown rows.
        if (adapter != null) {
            adapter.clear();
        }
        // Shows the failure state with the message passed in, which may be empty.
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), failureMsg, "error_request", "collection", "", irc);
    }

    @Override
    public void setNoMore(String failureMsg) {
        isConnect = false;
        // Past the first page the rows stay, load-more is turned off and a toast shows the app's
        // own no-more text; the server message only decides whether the toast appears.
        if (page > 1) {

            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);

            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On the first page both the fragment's list and the adapter's rows are emptied, then
            // the no-more empty state is shown.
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
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "collection", "", irc);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tabs not opened from the user center reload page 1 on every resume, while those from the
        // user center load once in initView.
        if (TextUtils.isEmpty(tag) || !tag.equals("from_ucenter")) {
            onRefresh();
        }
    }
}
