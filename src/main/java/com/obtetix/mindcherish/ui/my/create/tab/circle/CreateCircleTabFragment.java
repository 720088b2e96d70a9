/*
 * Shows one tab of circles as a list with pull-to-refresh and load-more, and keeps its paging
 * state. newInstance puts the tab position and title in the arguments, and initView reads them,
 * resolves the request URL and wires the adapter and listeners. onResume and pull-to-refresh set
 * page to 1 and mark the adapter's page bean as refreshing, while load-more advances page and
 * clears that mark. The presenter answers through setData, setError or setNoMore, which use page
 * and the mark to replace, append, roll back or clear rows.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.animation.ScaleInAnimation;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.ui.adapter.BuyCircleAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCircleTabFragment extends BaseFragmentV4<CreateCircleTabPresenter> implements CreateCircleTabContract.View , OnLoadMoreListener , OnRefreshListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.irc)
    IRecyclerView irc;

    private String titles = "";
    private int tabPos = 0;
    /**
     * Page requested next, starting at 1; page 1 selects the first-load branches of setError and
     * setNoMore.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    /**
     * Resolved once from titles and passed to the model as its ideFlag argument.
     */
    private String url = "";
    private BuyCircleAdapter adapter;//适配器
    private List<BuyCircleBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built once, so a second call only reattaches the adapter with the rows it already holds.
        if (adapter == null) {
            adapter = new BuyCircleAdapter(getActivity(), rowsBeanList,"from_create_circle");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initIntent() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            tabPos = bundle.getInt("pos");
            titles = bundle.getString("titles");
        }
        url  = CreateHelper.getCreateRequestUrl(getActivity(),titles);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
    }

    private void initPresenter(){
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(tabPos,titles,url,page);
        }
    }

    /**
     * initIntent reads pos and titles only from the arguments set here.
     */
    public static CreateCircleTabFragment newInstance(int pos, String titles) {
        final CreateCircleTabFragment fragment = new CreateCircleTabFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", titles);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        initIntent();
        initAdapter();
        initListener();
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
    public void setData(final List<BuyCircleBean.DataBean.RowsBean> datas) {
        // Rows replace the list after a refresh and are appended after load-more; a second page of
        // 10 rows after a first page of 10 leaves 20.
        if (datas != null && datas.size() > 0) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(datas);
            } else {
                if (datas.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(datas);
                } else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // An empty result clears the list only on page 1; on later pages the shown rows stay.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The placeholder follows the adapter's total row count, not the size of this batch.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request","circle","", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request","circle","", irc);
        }

    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        // A failed later page keeps rows already shown and steps the page counter back.
        if (page > 1) {
            page = page - 1;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                StringUtil.showCenterToast(msg);
            }
            return;
        }
        // A failed first page clears the rows and shows the error placeholder with the message.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false,getActivity(),msg,"error_request","circle","",irc);
    }

    @Override
    public void setNoMore(String msg) {
        // On a later page only load-more is turned off; the toast always shows the no_more text,
        // and msg only decides whether it appears.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if(!TextUtils.isEmpty(msg)){
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        } else {
            // On page 1 the backing list and the adapter's rows are both cleared before the
            // no-more placeholder is shown.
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
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request","circle","",irc);
        }

    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // With the refresh mark cleared, the next setData appends instead of replacing.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page advances before the request and is rolled back in setError if the request fails.
        page = page + 1;
        initPresenter();
    }


    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.getPageBean().setRefresh(true);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    /**
     * Each return to the fragment reloads page 1, which is also the first load, as initView sends
     * no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

}
