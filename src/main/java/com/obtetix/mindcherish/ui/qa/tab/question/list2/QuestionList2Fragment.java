/*
 * Shows a pull-to-refresh, load-more list of question entries that the model fetches ten to a
 * page. initView builds the adapter, asks the presenter for page 1 and then attaches the refresh
 * and load-more listeners. Each gesture sets the adapter's PageBean refresh flag and the page
 * field before it sends a request. The presenter answers through setFeedListsData, setError or
 * setNoMore, which read that same flag and page to decide whether to replace, append, roll back or
 * show an empty state.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list2;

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
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;
import com.obtetix.mindcherish.ui.adapter.QuestionChoiceAdapter;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;

import java.util.ArrayList;
import java.util.List;

public class QuestionList2Fragment extends BaseFragmentV4<QuestionList2Presenter> implements QuestionList2Contract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.irc)
    IRecyclerView irc;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    private int page = 1;
    private int limit = 10;
    private int count = 0;
    private QuestionChoiceAdapter adapter;
    private List<QuestionChoiceBean.DataBean.RowsBean> mList = new ArrayList<>();

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        irc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is built only once and wraps mList, so a second initView reuses it and keeps
        // its rows.
        if (adapter == null) {
            adapter = new QuestionChoiceAdapter(getActivity(), mList, "qa_question_choice");
        }
        adapter.openLoadAnimation(new com.aspsine.irecyclerview.animation.ScaleInAnimation());
        irc.setAdapter(adapter);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
    }

    /**
     * 获取网络数据
     */
    private void initPresenter() {
        if (getPresenter() != null) {
            getPresenter().requestFeedListsData(page);
        }
    }

    /**
     * @param tabPos tab位置
     */
    public static QuestionList2Fragment newInstance(int tabPos) {
        QuestionList2Fragment oneFragment = new QuestionList2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", tabPos);
        oneFragment.setArguments(bundle);
        return oneFragment;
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
        // Order matters: the adapter must exist before the first reply reaches setFeedListsData,
        // which uses it directly.
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (adapter != null) {
            // Marks the coming reply as an append, so setFeedListsData adds rows and setError
            // rolls page back instead of clearing.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // Page goes up before the request; setError steps it back if the load-more fails.
        page++;
        initPresenter();

    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            if (adapter != null) {
                // Marks the coming reply as a replace of all rows.
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Load-more is switched back on because setNoMore turns it off once the last page has
            // arrived.
            irc.setLoadMoreEnabled(true);
            page = 1;
            initPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setError(String msg) {
        if (adapter != null) {
            // A failed load-more keeps the loaded rows and steps page back; other failures clear every row.
            if (page > 1 && !adapter.getPageBean().isRefresh()) {
                // For example, a failed request for page 3 puts page back to 2, so the next scroll
                // asks for page 3 again.
                page--;
            } else {
                adapter.clear();
            }
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "qa_question_choice", "", irc);
    }

    @Override
    public void setFeedListsData(List<QuestionChoiceBean.DataBean.RowsBean> rowsBeanList) {

        // A non-empty page either replaces every row and stops the pull spinner (refresh) or is
        // appended with the footer hidden (load-more).
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            limit += 10;
            if (adapter.getPageBean().isRefresh()) {
                irc.setRefreshing(false);
                adapter.replaceAll(rowsBeanList);
            } else {
                if (rowsBeanList.size() > 0) {
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    adapter.addAll(rowsBeanList);
                } else
                    irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        } else {
            // An empty first page empties the list, so the check below shows the empty state; an
            // empty later page leaves the rows as they are.
            if (page == 1)
                adapter.getAll().clear();
        }

        // Chooses between the empty state and the list state from the row count after the update.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "qa_question_choice", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "qa_question_choice", "", irc);
        }
    }

    @Override
    public void setNoMore(String msg) {
        // Past page 1, the end of the data only stops load-more and keeps refresh; the toast shows
        // the fixed no_more string, and only when the server sent a message.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no data on the first page, the helper's no-more state is shown in place of the
            // list.
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "qa_question_choice", "", irc);
        }
    }
}
