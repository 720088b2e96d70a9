/*
 * Shows one paged list of favorited circle dynamics with pull-to-refresh, load-more and a
 * good/score action on each row. Setup reads titles and tag, builds the adapter, requests page 1
 * and wires listeners, including the adapter's good-click callback. The page field is shared:
 * load-more raises it, refresh resets it to 1, and a failed later page lowers it back. Score
 * clicks go through initPresenterScore, whose isConnect flag lets one request run at a time until
 * setScoreData or setScoreErrorData clears it.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.circleDynamic;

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
import com.obtetix.mindcherish.ui.adapter.FavoriteCircleDynamicAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCircleDynamicTabFragment extends BaseFragmentV4<FavoriteCircleDynamicTabPresenter> implements FavoriteCircleDynamicTabContract.View,
        OnRefreshListener, OnLoadMoreListener{

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.irc)
    IRecyclerView irc;

    private FavoriteCircleDynamicAdapter adapter;
    private String titles = "";
    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private String tag = "";

    private List<FavoriteListBean2.DataBean.RowsBean> mList = new ArrayList<>();

    @Override
    protected void initView() {

        // Order matters: tag must be read before the adapter is built, and the adapter must exist
        // before initListener attaches its click listener.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initIntent(){
        Bundle bundle = getArguments();
        // A bundle without a key makes getString return null in place of the empty default.
        if (bundle != null) {
            titles = bundle.getString("titles");
            tag = bundle.getString("tag");
        }
    }

    private void initAdapter() {

        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the first call creates the adapter; later calls reuse it and its rows.
        if (adapter == null){
            adapter = new FavoriteCircleDynamicAdapter(getActivity(), mList, tag);
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initPresenter() {
        if (getPresenter() != null){
            getPresenter().requestPresenterData(titles, tag, page);
        }
    }

    // set while a score request is in flight, cleared when its result arrives
    private boolean isConnect = false;
    private void initPresenterScore(String myScore, String archiveId){
        // A click while a score request is pending is dropped, not queued, so two fast taps send
        // one request. With no presenter the flag stays false and nothing is sent.
        if (getPresenter() != null && !isConnect){
            isConnect = true;
            getPresenter().requestPresenterScoreData(myScore, archiveId);
        }
    }

    private void initListener(){
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);

        // Without an adapter no score clicks reach the presenter.
        if (adapter != null){
            adapter.setListener(new FavoriteCircleDynamicAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String myScore, String archiveId) {

                    initPresenterScore(myScore, archiveId);
                }
            });
        }
    }

    public static FavoriteCircleDynamicTabFragment newInstance(String titles, String tag) {
        FavoriteCircleDynamicTabFragment fragment = new FavoriteCircleDynamicTabFragment();
        Bundle args = new Bundle();
        args.putString("titles", titles);
        args.putString("tag", tag);
        fragment.setArguments(args);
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
    public void onLoadMore(View loadMoreView) {

        if (adapter != null){
            // Marks the coming page as an append for setData.
            adapter.getPageBean().setRefresh(false);
        }

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page advances before the request; setError steps it back if this page fails, so a failed
        // page 2 is asked for again on the next load-more.
        page = page + 1;
        initPresenter();

    }

    @Override
    public void onRefresh() {
        if (adapter != null){
            adapter.getPageBean().setRefresh(true);
        }

        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        // Restarting at 1 also makes setError and setNoMore take their first-page branches.
        page = 1;
        initPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setData(List<FavoriteListBean2.DataBean.RowsBean> data) {

        if (data != null) {
            limit = limit + 10;
            // A refresh stops the spinner and replaces all rows, even with an empty page. A
            // load-more appends a non-empty page and marks an empty one as the end.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                if (data.size() > 0){
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(data);
                }
                else {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
                }
            }
        } else {
            // A null result clears the rows only on page 1; later pages keep what was loaded.
            if (page == 1){
                adapter.getAll().clear();
            }
        }

        // RecyclerHelper gets false for an empty adapter and true otherwise, with the dynamic type
        // in place of question.
        if (adapter.getSize() <= 0){
            RecyclerHelper.setSuccessOrFailure(false, getActivity(),"","success_request", "dynamic","",irc);
        }else{
            RecyclerHelper.setSuccessOrFailure(true, getActivity(),"","success_request", "dynamic","",irc);
        }
    }

    @Override
    public void setError(String msg) {
        if (page > 1){
            // Step back so the next load-more asks for the failed page again: page 3 fails, page
            // becomes 2, and the next load-more sends 3.
            page = page - 1;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A page-1 failure clears the list and passes the message to RecyclerHelper under
        // error_request.
        if (adapter != null){
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg,"error_request", "dynamic","",irc);

    }

    @Override
    public void setNoMore(String msg) {

        // Past page 1, load-more stays disabled until the next refresh; refresh is
        // re-enabled.
        if (page > 1){
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                // The toast text is the no_more resource; msg only decides whether it shows.
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        }else{
            // A no-more reply for page 1 shows RecyclerHelper's no_more_request state without a
            // toast.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(),"","no_more_request", "dynamic","",irc);
        }

    }

    @Override
    public void setScoreData(String finalGoodTag) {

        // Clearing the flag first lets the next good click send a new request.
        isConnect = false;

        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String msg) {
        // Failure also clears the flag, so score clicks are not blocked after an error; an empty
        // message shows no toast.
        isConnect = false;

        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
