/*
 * Shows the user's purchased gifts as a paged, pull-to-refresh list and lets each row start an
 * exchange. initView sets up the adapter, asks the presenter for page 1, and registers the
 * refresh, load-more and exchange listeners. Refresh resets page to 1 and flags the adapter's page
 * bean so setData replaces the rows. Load-more increments page and clears the flag so setData
 * appends. Results come back through the contract's View methods, which update the list and pick a
 * success, failure or empty state through RecyclerHelper.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab1;

import android.annotation.SuppressLint;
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
import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;
import com.obtetix.mindcherish.ui.adapter.BuyGiftAdapter;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.FragmentHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment receives its helper and URL through a constructor with arguments instead of a
 * Bundle, which is what the suppressed ValidFragment check is about.
 */
@SuppressLint("ValidFragment")

public class BuyMyGiftFragment extends BaseFragmentV4<BuyMyGiftPresenter> implements BuyMyGiftContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.irc)
    IRecyclerView irc;
    private BuyGiftAdapter adapter;
    /**
     * Page number sent with each request; it starts at 1 and is reset to 1 on refresh.
     */
    private int page = 1;
    private int limit = 10;
    private FragmentHelper fh;
    private String url = "";
    private List<BuyGiftBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    /**
     * Holds the phone from the last exchange click. The model posts to the redeem path when it
     * gets "0" and to the transfer path for any other value.
     */
    private String exchangePhone = "0";


    public BuyMyGiftFragment(FragmentHelper ctf, String url) {
        this.fh = ctf;
        this.url = url;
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
        // The adapter must exist before initListener calls adapter.setListener and before any
        // result reaches setData.
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An existing adapter is reused, so rows already loaded survive another initView.
        if (adapter == null) {
            adapter = new BuyGiftAdapter(getActivity(), rowsBeanList, "1");
        }

        // Uses the library's ScaleInAnimation animation class, not the OnLoadMoreListener interface this fragment implements.
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        adapter.setListener(new BuyGiftAdapter.ExchangeClickListener() {
            @Override
            public void setExchangeClick(String phone, String exchangeCode) {
                // Remembered so setExchangeData can pass it back to the adapter once the exchange
                // succeeds.
                exchangePhone = phone;
                initPresenterExchange(phone, exchangeCode);
            }
        });
    }

    private void initPresenter() {
        // When getPresenter() is null, no request is sent and the list stays as it is.
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url, page);
        }
    }

    private void initPresenterExchange(String phone, String exchangeCode) {
        if (getPresenter() != null) {
            getPresenter().requestPresenterExchangeData(phone, exchangeCode);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // With the refresh flag false, setData appends the next page instead of replacing the
            // list.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: after page 1 is shown, a load-more requests page 2 with the same url.
        page += 1;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // With the refresh flag true, setData stops the spinner and replaces the whole list.
            adapter.getPageBean().setRefresh(true);
        }
        //刷新时 隐藏loadmore
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        //页数=1
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<BuyGiftBean.DataBean.RowsBean> data) {

        // A non-empty result either replaces all rows (refresh) or is appended with the load-more
        // footer hidden.
        if (data != null && data.size() > 0) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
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
            // An empty result on page 1 clears the list; on later pages the rows already shown are
            // left alone.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The empty or content state follows the adapter's total row count, not just this page, so
        // an empty page 3 still shows the earlier rows.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "gift", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "gift", "", irc);
        }
    }

    /**
     * A failure clears rows already shown, so the failure state replaces the whole list even on a
     * later page.
     */
    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        //如果适配器有数据，清空
        if (adapter != null) {
            adapter.clear();
        }

        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "gift", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        // Past page 1 this means the end of the list: load-more is switched off, and a fixed
        // no-more toast is shown when the server message is non-empty.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            //没有更多
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1 it means there are no gifts at all: the backing list and the adapter
            // contents are cleared and the no-more state is shown.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
            }
            //清空之前的数据
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                //刷新适配器
                adapter.notifyDataSetChanged();
            }

            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "gift", "", irc);
        }
    }

    @Override
    public void setExchangeData() {
        // Lets the adapter update its rows after a successful exchange, using the phone remembered
        // from the click.
        adapter.setRefreshExchangeData(exchangePhone);
    }

    @Override
    public void setExchangeFailure(String msg) {
        // A rejected exchange shows a dialog and leaves the list untouched.
        BuyHelper.showExchangeFailureDialog(getActivity(), msg);
    }

}
