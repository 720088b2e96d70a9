/*
 * Shows a paged, pull-to-refresh list of answered questions and lets a logged-in user toggle the
 * good score on an entry. initView reads the arguments, builds the adapter, requests page 1 and
 * only then attaches listeners. page, the adapter's refresh flag and isConnect are the shared
 * state. Load-more and refresh set page and the flag, and the presenter's callbacks read both to
 * decide whether to replace the rows, append them or show an empty state.
 */
package com.obtetix.mindcherish.ui.my.create.tab.answer.tab2;

import android.annotation.SuppressLint;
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
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerFinishedBean;
import com.obtetix.mindcherish.ui.adapter.CreateAnswerFinishedAdapter;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Answered questions, in the creation center or on a user's home page ("from_ucenter"). Instances
 * are built through newInstance, which stores every input in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class CreateAnswerFinishedFragment extends BaseFragmentV4<CreateAnswerFinishedPresenter> implements CreateAnswerFinishedContract.View, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.view_bottom)
    View view_bottom;
    private CreateAnswerFinishedAdapter adapter;
    /**
     * Page counting starts at 1; the number is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1;
    private String url = "";
    private List<CreateAnswerFinishedBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();
    private String titles = "";
    private String userId = "";
    private String tag = "";
    /**
     * True while a score request is in flight; setScoreData, setScoreErrorData and setError all
     * clear it.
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
        // Order matters: initIntent fills tag, url and userId, which initAdapter and initPresenter
        // read.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    private void initIntent() {
        if (getArguments() != null) {
            titles = getArguments().getString("titles");
            tag = getArguments().getString("tag");
            userId = getArguments().getString("userId");
            url = getArguments().getString("url");
        }
        // Forced to non-null because the adapter and setUcenterNoRefresh both receive it.
        if (tag == null) {
            tag = "";
        }
        // A missing or empty userId falls back to the logged-in user's id.
        if (TextUtils.isEmpty(userId)) {
            userId = "" + MindApplication.getInstance().getUserid();
        }
        // With no explicit url, the request url is derived from titles.
        if (TextUtils.isEmpty(url)) {
            url = CreateHelper.getCreateRequestUrl(getActivity(), titles);
        }
    }

    private void initAdapter() {
        if (rowsBeanList != null) {
            rowsBeanList.clear();
        }
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CreateAnswerFinishedAdapter(getActivity(), rowsBeanList, tag);
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    private void initListener() {
        irc.setOnRefreshListener(this);
        irc.setOnLoadMoreListener(this);
        adapter.setListener(new CreateAnswerFinishedAdapter.BottomGoodClickListener() {
            @Override
            public void setGoodClick(String my_score, String archive_id) {
                // A logged-out tap opens login without sending a score request, so isConnect stays
                // false.
                if (MindApplication.getInstance().isLogin()) {
                    initPresenterScore(my_score, archive_id);
                } else {
                    SkipHelper.login3(getActivity(), 0);
                }
            }
        });
    }

    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestPresenterData(url, page, userId, tag);
        }
    }

    private void initPresenterScore(String myScore, String archiveId) {
        if (getPresenter() != null) {
            // ignore further clicks while a score request is running
            if (!isConnect) {
                // Set before the request so that a second tap during the request is dropped; two
                // fast taps send only one request.
                isConnect = true;
                getPresenter().requestPresenterScoreData(myScore, archiveId);
            }
        }
    }

    public static CreateAnswerFinishedFragment newInstance(String titles, String tag, String userId, String url) {
        CreateAnswerFinishedFragment fragment = new CreateAnswerFinishedFragment();
        Bundle bundle = new Bundle();
        bundle.putString("titles", titles);
        bundle.putString("tag", tag);
        bundle.putString("userId", userId);
        bundle.putString("url", url);
        // setArguments keeps these values when the system re-creates the fragment through its
        // no-argument constructor.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        irc.setLoadMoreEnabled(true);
        // Clearing the refresh flag makes setData append the next page instead of replacing the
        // list.
        if (adapter != null) adapter.getPageBean().setRefresh(false);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Raised before the request, so setData, setError and setNoMore see the page just
        // requested, for example 2 after the first scroll.
        page++;
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (adapter != null) {
            // The refresh flag makes the next setData replace all rows instead of appending.
            adapter.getPageBean().setRefresh(true);
        }
        irc.scrollToPosition(0);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
        page = 1;
        initPresenter();
    }

    @Override
    public void setData(List<CreateAnswerFinishedBean.DataBean.RowsBean> data) {
        if (data != null && data.size() > 0) {
            // The flag set by onRefresh or onLoadMore decides the action: replace the rows and
            // stop the refresh spinner, or append them and hide the load-more footer.
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(data);
            } else {
                irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                adapter.addAll(data);
            }
        } else {
            // An empty first page clears the list; an empty later page leaves the rows already
            // shown unchanged.
            if (page == 1) {
                irc.setRefreshing(false);
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
        }
        // The empty or success state depends on what the adapter holds after the update, not on
        // this response alone; an empty page 2 after 10 rows still shows success.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "answer", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "answer", "", irc);
        }
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        irc.setRefreshing(false);
        // A failed later page keeps the rows already shown and can be loaded again.
        if (page > 1) {
            // For example, a failed page 3 sets page back to 2, so the next scroll requests page 3
            // again.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "answer", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        if (page > 1) {
            // On later pages, load-more is switched off and the toast shows the fixed no-more
            // text; msg only decides whether the toast appears.
            RecyclerHelper.setUcenterNoRefresh(tag, irc, view_bottom);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Page 1 with no data empties both lists, shows the no-more state and keeps
            // pull-to-refresh on so the user can try again.
            if (adapter.getPageBean().isRefresh()) irc.setRefreshing(false);
            if (rowsBeanList != null) {
                rowsBeanList.clear();
            }
            if (adapter != null) {
                adapter.getAll().clear();
                adapter.notifyDataSetChanged();
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "answer", "", irc);
            irc.setRefreshEnabled(true);
        }
    }

    /**
     * The tag is "1" or "0" from the model, telling the adapter whether the score is now set.
     */
    @Override
    public void setScoreData(String finalGoodTag) {
        isConnect = false;
        // isConnect is cleared first so the next good tap can send its request.
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
