/*
 * Shows one tab of circle dynamic rows with pull-to-refresh and paging, and lets the user toggle a
 * like on a row. initView reads the arguments, picks the request URL, builds the adapter and wires
 * the listeners. onRefresh resets page to 1 and onLoadMore advances it, and both ask the presenter
 * for that page. Replies arrive in setData, setError or setNoMore, where the adapter's page bean
 * refresh flag decides between replacing and appending rows. Like taps go through
 * initPresenterScore and end in setScoreData or setScoreErrorData, both of which clear the
 * isConnect gate.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circleDynamic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.ui.adapter.BuyCircleDynamicAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCircleDynamicTabFragment extends BaseFragmentV4<CreateCircleDynamicTabPresenter> implements CreateCircleDynamicTabContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;

    private BuyCircleDynamicAdapter adapter;

    /**
     * Filled by initIntent from the arguments written in newInstance; titles also selects the URL
     * when the tag is not "from_ucenter".
     */
    private String titles ="";
    private int tabPos=0;
    private String userId="";
    private String tag = "";

    /**
     * One-based page number sent to the model; onRefresh resets it, onLoadMore advances it, and
     * setError steps it back when a later page fails.
     */
    private int page = 1;
    private int limit = 10;
    private int count = 0;

    private String url="";

    private List<BuyCircleDynamicBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private boolean isConnect = false;//防止连续点击

    /**
     * The bundle keys written here are the ones initIntent reads back, so a renamed key must
     * change in both places.
     */
    public static CreateCircleDynamicTabFragment newInstance(int pos, String ctype , String userId, String tag) {
        CreateCircleDynamicTabFragment fragment = new CreateCircleDynamicTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("titles", ctype);
        bundle.putString("userId", userId);
        bundle.putString("tag", tag);


        fragment.setArguments(bundle);
        return fragment;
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
        initIntent();
        initAdapter();
        initListener();
    }

    private void initIntent() {
        Bundle b = getArguments();
        if (b != null) {
            tabPos = b.getInt("pos");
            titles = b.getString("titles");
            userId = b.getString("userId");
            tag = b.getString("tag");

        }

        // An empty or missing userId falls back to the logged-in user's id, turned into a string
        // by concatenation.
        if (TextUtils.isEmpty(userId)){
            userId = MindApplication.getInstance().getUserid() + "";
        }
        // Only the exact tag "from_ucenter" uses the user-center URL; any other tag, including
        // null, builds the URL from titles.
        if (!TextUtils.isEmpty(tag) && tag.equals("from_ucenter")) {
            url = UCenterHelper.getDynamicRequestUrl();
        } else {
            url = CreateHelper.getCreateRequestUrl(getActivity(), titles);
        }

    }

    private void initListener() {

        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);



        if (adapter != null) {
            adapter.setListener(new BuyCircleDynamicAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String archiveId) {
                    initPresenterScore(myScore,archiveId);
                }

            });
        }


    }

    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (adapter == null) adapter = new BuyCircleDynamicAdapter(getActivity(), rowsBeanList, "from_create_dynamic");
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }


    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(tabPos,titles,url,page,userId,tag);
        }
    }

    private void initPresenterScore(String myScore,String archiveId) {
        // A second tap while a score request is in flight is ignored until setScoreData or
        // setScoreErrorData resets isConnect.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterScoreData(myScore,archiveId);
        }
    }


    @Override
    public void onLoadMore(android.view.View loadMoreView) {
        if (adapter != null)
            adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Example: with page 2 shown, this asks for page 3; if that fails, setError returns page
        // to 2 so the next load-more retries page 3.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null)
            adapter.getPageBean().setRefresh(true);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void setData(List<BuyCircleDynamicBean.DataBean.RowsBean> data) {
        // Non-empty data replaces all rows after a refresh or is appended after a load-more,
        // depending on the flag set in onRefresh or onLoadMore.
        if (data != null && data.size() > 0) {
            limit = limit + 10;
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
            // An empty first page clears the rows, while an empty later page leaves them as they
            // are.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The success or empty display follows the adapter's row count after the update, not the
        // size of this reply.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "dynamic",tag, irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "dynamic",tag, irc);
        }
    }

    @Override
    public void setError(String msg) {
        irc.setRefreshing(false);
        // A failed later page keeps the rows on screen, steps page back so the next load-more
        // retries it, and only shows a toast.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) StringUtil.showCenterToast(msg);
            return;
        }
        if (adapter != null) adapter.clear();
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "dynamic",tag, irc);
    }

    @Override
    public void setNoMore(String msg) {
        // Past the first page, load-more is switched off, and a fixed no-more toast replaces the
        // server message whenever one was sent.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                StringUtil.showCenterToast(getResources().getString(R.string.no_more));
            }
        } else {
            // An empty first page stops the refresh spinner, clears both the backing list and the
            // adapter rows, and shows the no-more state.
            if (adapter.getPageBean().isRefresh())
                irc.setRefreshing(false);

            if (rowsBeanList != null){
                rowsBeanList.clear();
            }

            if (adapter != null){
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }


            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "dynamic",tag, irc);
        }
    }

    @Override
    public void setScoreData(String finalGoodTag) {
        isConnect = false;

        // The adapter receives "1" after a like was added or "0" after it was removed.
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) StringUtil.showCenterToast(msg);
    }

}
