/*
 * Shows one tab of a pull-to-refresh, load-more list and lets the user toggle a like on each row.
 * initView reads the tab arguments, builds the adapter, requests page 1 and then attaches
 * listeners. Refresh and load-more set the adapter's page bean flag and the page counter before
 * asking the presenter. The answer comes back to setData, setError or setNoMore, which use that
 * flag and page to decide whether to replace, append or clear rows. Like clicks go through
 * initPresenterScore, guarded by isConnect until setScoreData or setScoreErrorData clears it.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circleDynamic;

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
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.ui.adapter.BuyCircleDynamicAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class BuyCircleDynamicTabFragment extends BaseFragmentV4<BuyCircleDynamicTabPresenter> implements BuyCircleDynamicTabContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;


    private BuyCircleDynamicAdapter adapter;
    /**
     * Tab title from the arguments, also used to look up the request URL.
     */
    private String titles = "";
    private int tabPos = 0;
    /**
     * Page currently requested, starting at 1; load-more raises it and setError lowers it again
     * when that page fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String url = "";
    /**
     * List handed to the adapter when it is created; setNoMore clears it along with the adapter's
     * rows.
     */
    private List<BuyCircleDynamicBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * True while a like request is pending.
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

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the first call creates the adapter; later calls reattach the same one with its
        // rows.
        if (adapter == null) {
            adapter = new BuyCircleDynamicAdapter(getActivity(), rowsBeanList, "from_buy_dynamic");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
        }

        // Runs even without arguments, and then looks up the URL with an empty title.
        url = BuyHelper.getRequestUrl(getActivity(), titles);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        if (adapter != null) {
            adapter.setListener(new BuyCircleDynamicAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String context, String archiveId) {
                    initPresenterScore(context, archiveId);
                }
            });
        }

    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(tabPos, titles, url, page);
        }
    }

    private void initPresenterScore(String context, String archiveId) {
        // ignore further clicks while a score request is still running
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterScoreData(context, archiveId);
        }
    }

    @Override
    protected void initView() {
        // Order matters: initIntent fills titles and url before initPresenter sends them.
        // initAdapter must run before initListener, which attaches the like listener only when an
        // adapter exists.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marks the next result as an append rather than a replace; setData reads this flag
            // back through isRefresh().
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before the request, so a failed load-more must roll it back in
        // setError.
        page = page + 1;
        initPresenter();

    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        // Hides the footer while refreshing; page 1 with the refresh flag makes the result replace
        // the list.
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    /**
     * The arguments stored here are read back in initIntent under the same keys.
     */
    public static BuyCircleDynamicTabFragment newInstance(int pos, String titles) {
        BuyCircleDynamicTabFragment fragment = new BuyCircleDynamicTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<BuyCircleDynamicBean.DataBean.RowsBean> rowsBeanList) {

        // Example: a refresh that returns 10 rows replaces the whole list, and a load-more that
        // returns 10 rows appends them and hides the footer.
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            limit = limit + 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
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

            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            // An empty result on page 1 clears the list; on a later page the rows already shown
            // stay.
            if (page == 1) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // Shows the empty state when the adapter has no rows left, otherwise the list.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "dynamic", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "dynamic", "", irc);
        }

    }

    @Override
    public void setError(String msg) {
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
        // When page 1 fails, the rows are cleared and the error state shows msg.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "dynamic", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // A later page with nothing more turns load-more off so the footer stops requesting, while
        // pull-to-refresh stays on.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // When the first page has nothing, the spinner stops, both lists are emptied and the
            // no-data state is shown.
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
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "dynamic", "", irc);
        }
    }

    @Override
    public void setScoreData(String finalGoodTag) {
        // The guard is cleared first so the next click is accepted; the tag "1" or "0" tells the
        // adapter the new like state.
        isConnect = false;
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String str) {
        // A failed like also releases the guard so the user can try again.
        isConnect = false;
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
        }
    }
}
