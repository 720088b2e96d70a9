/*
 * Shows a paged list of live sessions for one label, loading ten rows per page through the
 * presenter and appending each further page on scroll. The page counter and the adapter's refresh
 * flag, both set before each request, decide whether a reply replaces or extends the list, and
 * failures step the counter back so the same page is asked for again. Label id and ordering arrive
 * as fragment arguments, and setChooseType changes the ordering and reloads from page 1.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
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
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.ui.adapter.BuyLiveAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassRoomLiveListFragment extends BaseFragmentV4<ClassRoomLiveListPresenter> implements ClassRoomLiveListContract.View
        , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;

    private BuyLiveAdapter adapter;
    /**
     * Defaults used when the fragment has no arguments; an empty labelId means no label filter is
     * sent.
     */
    private String labelId = "";
    private String chooseType = "top_at";

    /**
     * Number of the page most recently requested; starts at 1 and is reset by onRefresh.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;

    private List<BuyLiveBean.DataBean.RowsBean> mList = new ArrayList<>();

    private void initAdapter() {
        // Pull-to-refresh is off, so reloads come from setChooseType instead.
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created once and reused if initView runs again.
        if (adapter == null) {
            adapter = new BuyLiveAdapter(getActivity(), mList, "from_classroom_live");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }


    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            labelId = bundle.getString("id");
            chooseType = bundle.getString("live_choose_type");
        }
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(page, labelId, chooseType);
        }
    }


    /**
     * The arguments are read back by initIntent under the same keys.
     */
    public static ClassRoomLiveListFragment newInstance(String id, String chooseType) {
        ClassRoomLiveListFragment fragment = new ClassRoomLiveListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("live_choose_type", chooseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Order matters: the arguments must be read before initPresenter sends labelId and
        // chooseType, and the adapter must exist before a reply reaches setData.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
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
        // Marks the coming reply as an append rather than a replacement.
        if (adapter != null) {
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is incremented before the request; a failed load steps it back in setDataFailure.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        // irc is null before the view is bound, so a setChooseType call before then only stores
        // the new ordering.
        if (irc != null) {
            if (adapter != null) {
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Back to page 1 so that the reply replaces the list.
            page = 1;
            initPresenter();
        }
    }

    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
        onRefresh();
    }

    @Override
    public void setData(List<BuyLiveBean.DataBean.RowsBean> mlist) {
        // A non-empty reply replaces the list after a refresh or is appended after a load-more;
        // e.g. with ten rows shown, page 2 brings four and the adapter then holds fourteen.
        if (mlist != null && mlist.size() > 0) {
            limit = limit + 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(mlist);
            } else {
                if (mlist.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(mlist);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            //清除数据
            if (page == 1) {
                // An empty page 1 clears the list in place and notifies the adapter.
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty or filled state follows the adapter's total size rather than the size of the
        // last reply, so an empty later page keeps the filled state.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "", "from_classroom", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "", "from_classroom", irc);
        }
    }

    @Override
    public void setDataFailure(String failureMsg) {
        // Only a failed load-more steps back: a failed page 3 sets page to 2, so the next
        // load-more asks for page 3 again, while a failed page 1 leaves the list as it was.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        if (!TextUtils.isEmpty(failureMsg)) {
            Toast.makeText(getActivity(), failureMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setNoMoreData(String failureMsg) {
        // Past page 1 the end of the data stops further loading; the toast uses a fixed string
        // resource and appears only when the server gave a message.
        if (page > 1) {
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1, no data means the empty no-more state is shown in the list.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "", "from_classroom", irc);

        }
    }

}
