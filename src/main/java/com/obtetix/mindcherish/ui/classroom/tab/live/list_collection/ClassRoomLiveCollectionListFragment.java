/*
 * Shows the live collection list in an IRecyclerView and pages through it. initView reads the
 * arguments, builds the adapter, asks the presenter for page 1, then registers the refresh and
 * load-more listeners. Load-more raises page and requests again, while refresh resets page to 1.
 * The adapter's page bean records whether the pending request is a refresh, and setData reads that
 * flag to replace or append rows. A failure steps page back so the next load-more repeats the same
 * page.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list_collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.ui.adapter.BuyCollectionAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播收藏列表Fragment
 */

public class ClassRoomLiveCollectionListFragment extends BaseFragmentV4<ClassRoomLiveCollectionListPresenter> implements ClassRoomLiveCollectionListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.irc)
    IRecyclerView irc;

    private BuyCollectionAdapter adapter;
    /**
     * initIntent overwrites both labelId and chooseType whenever arguments exist, so a missing key
     * leaves null rather than these defaults.
     */
    private String labelId = "";
    private String chooseType = "top_at";
    /**
     * The 1-based page of the latest request: onLoadMore raises it, onRefresh resets it,
     * setDataFailure lowers it again after a failed later page.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;

    /**
     * Handed to the adapter when it is first created; later row changes go through the adapter's
     * own methods.
     */
    private List<BuyCollectionBean.DataBean.RowsBean> mList = new ArrayList<>();

    private void initAdapter() {
        // With pull-to-refresh off, onRefresh is reached only through setChooseType or a direct
        // call.
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The null check keeps one adapter and its rows if initView runs again on a new view.
        if (adapter == null) {
            adapter = new BuyCollectionAdapter(getActivity(), mList, "from_classroom_live");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            labelId = mBundle.getString("id");
            chooseType = mBundle.getString("live_choose_type");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // With no presenter the request is skipped silently and the list stays as it is.
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(page, labelId , chooseType);
        }
    }

    public static ClassRoomLiveCollectionListFragment newInstance(String id, String chooseType) {
        ClassRoomLiveCollectionListFragment fragment = new ClassRoomLiveCollectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("live_choose_type", chooseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Arguments must be read before initPresenter sends labelId and chooseType, and the
        // adapter must exist before any response reaches setData, which uses it without a null
        // check.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marks the coming response as an append so setData adds rows instead of replacing
            // them.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: after page 1 has loaded this requests page 2; if that fails, setDataFailure
        // brings page back to 1.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            if (adapter != null) {
                // The refresh flag makes setData replace all rows with the response.
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            page = 1;
            initPresenter();
        }
    }

    /**
     * Switching the sort type reloads from page 1 through onRefresh.
     */
    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
        onRefresh();
    }

    @Override
    public void setData(List<BuyCollectionBean.DataBean.RowsBean> list) {
        // A non-empty list replaces the rows on a refresh and is appended otherwise.
        if (list != null && list.size() > 0) {
            limit = limit + 10;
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
            // An empty first page clears the old rows, so the state check below sees an empty
            // adapter.
            if (page == 1) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        //设置是否页面展示正确
        if (adapter.getSize() <= 0) {
            // Passes false when the adapter holds no rows and true otherwise, so the shown state
            // follows the adapter's contents rather than this response alone.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "from_classroom", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "from_classroom", irc);
        }
    }

    @Override
    public void setDataFailure(String msg) {
        // Example: page 3 fails, page drops to 2, and the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setNoMoreData(String msg) {
        if (page > 1) {
            // Past page 1 both gestures are turned off so no further requests start; msg only
            // decides whether the toast appears, its text comes from R.string.no_more.
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        }else {
            // On the first page there are no rows at all, so the empty state with
            // "no_more_request" is shown instead of a toast.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "from_classroom", irc);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }
}
