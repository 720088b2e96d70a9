/*
 * Shows one tab of circle rows in an IRecyclerView that pages only by load-more, because
 * pull-to-refresh is switched off. initView reads the label id and tab position from the
 * arguments, builds the adapter, asks the presenter for the current page and then listens for
 * load-more, which raises the page and requests again. The presenter answers through setData,
 * setDataFailure or setNoMoreData, which update the adapter and the empty or error state through
 * RecyclerHelper. On the first tab, the first page also adds a banner header built from a list
 * passed in earlier through setBannerList, and the banner's autoplay follows the fragment's
 * visibility.
 */
package com.obtetix.mindcherish.ui.circle.tab.find.list;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.ui.adapter.CircleFindListAdapter;
import com.obtetix.mindcherish.ui.helper.BannerHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class CircleFindRightListFragment extends BaseFragmentV4<CircleFindRightListPresenter> implements CircleFindRightListContract.View, OnLoadMoreListener{
    @BindView(R.id.irc)
    IRecyclerView irc;

    private CircleFindListAdapter adapter;
    /**
     * Current page, starting at 1: onLoadMore raises it before requesting, setDataFailure lowers
     * it after a failed later page, and onRefresh resets it.
     */
    private int page = 1;
    private int limit = 10;
    private List<FindCircleListsBean.DataBean.RowsBean> mList = new ArrayList<>();
    private String id;
    private int count = 0;
    private List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList;
    /**
     * Stays null until the banner header is inflated, so it also records whether that header
     * already exists.
     */
    private Banner mVPager;
    private BannerIndicator mItemNoticeNum;
    private LinearLayout ll_container_banner_column;
    public static String POS = "pos";
    /**
     * Tab position from the arguments. Bundle.getInt returns 0 when the key is missing, so a
     * fragment from the one-argument newInstance acts as the first tab and can show the banner.
     */
    private int mPos;

    /**
     * Reloads from page 1; the refresh flag on the adapter's page bean makes the next setData
     * replace the rows instead of appending them. Does nothing while irc is still unbound and
     * null.
     */
    public void onRefresh() {
        if(irc != null) {
            page = 1;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            adapter.getPageBean().setRefresh(true);
            initPresenter();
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

    @Override
    protected void initView() {
        // Arguments are read first so that id is set for the first request, and the adapter is
        // built before any result can reach setData.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            mPos = bundle.getInt(POS);
        }
    }

    private void initListener() {
        irc.setOnLoadMoreListener(this);
    }

    private void initAdapter() {
        irc.setRefreshEnabled(false);
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An adapter that already exists is reused, so its rows in mList carry over when the view
        // is rebuilt.
        if(adapter == null) {
            adapter = new CircleFindListAdapter(getActivity(), mList);
        }
        irc.setAdapter(adapter);
    }

    private void initPresenter(){
        if(getPresenter() != null) {
            getPresenter().requestPresenterData(page, id);
        }
    }

    @Override
    public void setData(List<FindCircleListsBean.DataBean.RowsBean> data) {
        // The banner header is added only on the first page of the first tab, and only if
        // setBannerList ran earlier; a header that already exists is not added again.
        if (page == 1 && mPos == 0) {
            //设置banner
            if (bannerList != null && !bannerList.isEmpty() && mVPager == null) {
                View bindBannerView = getLayoutInflater().inflate(R.layout.view_banner_find, null);
                irc.addHeaderView(bindBannerView);
                initBindBannerHeaderView(bindBannerView);
                setBannerData();
            }
        }

        // A non-empty batch either replaces the rows, after a refresh, or is appended, after a
        // load-more. An empty or null batch clears the list only on page 1.
        if(data != null && data.size() > 0){
            limit = limit + 10;
            if(adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if(data.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            if(page == 1){
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty-state choice looks at the adapter's total size, not at this batch, so an empty
        // later page still reports success while earlier rows remain.
        if(adapter.getSize() > 0) {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "CIRCLE_FIND", "CIRCLE_FIND", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "CIRCLE_FIND", "CIRCLE_FIND", irc);
        }
    }

    private void initBindBannerHeaderView(View view) {
        mItemNoticeNum = (BannerIndicator) view.findViewById(R.id.item_notice_num);
        mVPager = (Banner) view.findViewById(R.id.roll_pager);
        ll_container_banner_column = (LinearLayout) view.findViewById(R.id.ll_container_banner_column);
    }

    @Override
    public void setDataFailure(String failureMsg) {
        // Undoes the page advance made by onLoadMore so the next load-more asks for the same page
        // again; a failed first page leaves page at 1.
        if(page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), failureMsg, "error_request", "qa_question", "CIRCLE_FIND", irc);
    }

    @Override
    public void setNoMoreData(String failureMsg) {
        // 无更多数据
        if(page > 1) {
            // After a later page, no more data turns load-more off, so scrolling makes no further
            // requests. The toast appears only when the server sent a message.
            irc.setRefreshEnabled(false);
            irc.setLoadMoreEnabled(false);
            if(!TextUtils.isEmpty(failureMsg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On the first page, no more data means an empty list: the rows are cleared and the
            // no-more empty state is shown.
            if(adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            if(mList != null){
                mList.clear();
            }
            if(adapter != null){
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "CIRCLE_FIND", "CIRCLE_FIND", irc);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if(adapter != null) {
            // Marks the coming result as an append, so setData adds the batch rather than
            // replacing the list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is advanced before the request; a failed request steps it back.
        page++;
        initPresenter();
    }

    /**
     * 设置 banner 数据
     */
    public void setBannerData() {
        // The column container becomes visible only when there are banners; the helper is called
        // in every case.
        if (bannerList != null && bannerList.size() > 0) {
            ll_container_banner_column.setVisibility(View.VISIBLE);
        }
        BannerHelper.initBannerView(getActivity(), bannerList, mVPager, mItemNoticeNum);
    }

    /**
     * banner数据
     */
    public void setBannerList(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * fragment 可见状态改变
     * <p>
     * 可见时开始 banner 轮播，不可见时停止轮播
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The banner exists only after the first tab's first page has built the header; visibility
        // changes before that are ignored.
        if (mVPager == null) {
            return;
        }

        boolean play = isVisibleToUser;
        if (play) {
            mVPager.start();
        } else {
            mVPager.stopAutoPlay();
        }
    }

    public static CircleFindRightListFragment newInstance(String id) {
        CircleFindRightListFragment fragment = new CircleFindRightListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    public static CircleFindRightListFragment newInstance(int pos, String id) {
        CircleFindRightListFragment fragment = new CircleFindRightListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }
}
