/*
 * Shows a paged, pull-to-refresh list of questions and lets a logged-in user score an item, follow
 * its author, hide an item or its author, or report it from a popup. The type and classify id from
 * newInstance, the current page and the batch list go with every feed request to the presenter.
 * Every request helper sets isConnect and every View callback clears it, so only one request is
 * outstanding at a time, and refresh or load-more attempts made meanwhile are dropped. Each result
 * decides whether the adapter replaces or appends rows and which status RecyclerHelper is told to
 * show.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;
import com.obtetix.mindcherish.ui.adapter.QAquestionAdapter;
import com.obtetix.mindcherish.ui.custom.headerRecyclerview.RecyclerViewNoBugLinearLayoutManager;
import com.obtetix.mindcherish.ui.helper.RecyclerHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.popup.CustomFilterPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class QuestionListFragmentV1 extends BaseFragmentV4<QuestionListPresenterV1>
        implements QuestionListContractV1.View, OnLoadMoreListener,
        OnRefreshListener {
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.irc)
    IRecyclerView irc;
    private QAquestionAdapter adapter;
    /**
     * Next feed page to request: reset to 1 by onRefresh, raised by onLoadMore, and rolled back by
     * setError when a later page fails.
     */
    private int page = 1;
    /**
     * Sent with every feed request; setBatchRecomdListsData replaces it with a new list.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList = new ArrayList<>();
    private List<QuestionListResultBean> mList = new ArrayList<>();
    /**
     * Stays 0 in this class and is handed to the adapter in initAdapter.
     */
    private int tabPos = 0;
    private String classifyId = "";
    private String type = "";
    /**
     * Holds the type from the last follow click; setAddAttentionData reads it to choose which
     * adapter rows to update.
     */
    private String attentionType = "0";
    /**
     * Every request helper sets it and every View callback clears it, on success or failure; while
     * it stays set, all further requests, refreshes and load-mores are ignored.
     */
    private boolean isConnect = false;//防止多次点击 防止多次请求
    private CustomFilterPopupWindow popupWindow;

    /**
     * The arguments are stored under the keys "type" and "id", which initIntent reads back into
     * type and classifyId.
     */
    public static QuestionListFragmentV1 newInstance(String type, String id) {
        QuestionListFragmentV1 fragment = new QuestionListFragmentV1();
        Bundle fragBundle = new Bundle();
        fragBundle.putString("type", type);
        fragBundle.putString("id", id);
        fragment.setArguments(fragBundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Order matters: the arguments are read before the first request uses them, and the
        // adapter exists before initListener, which attaches no click listener when the adapter is
        // null.
        initIntent();
        initAdapter();
        initPresenter();
        initListener();
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    /**
     * 获取传递的参数值
     */
    private void initIntent() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
            classifyId = getArguments().getString("id");
        }
    }

    /**
     * 初始化设置适配器
     */
    private void initAdapter() {
        irc.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));
        // The adapter is built once, over mList, and reused if the view is set up again; only the
        // layout manager, animation, binding and tab position are applied again.
        if (adapter == null) {
            adapter = new QAquestionAdapter(getActivity(), mList, "qa_question");
        }
        adapter.openLoadAnimation(new ScaleInAnimation());
        irc.setAdapter(adapter);
        adapter.setTabPos(tabPos);
    }

    /**
     * 初始化点击监听
     */
    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);//刷新
            irc.setOnLoadMoreListener(this);//加载更多
        }
        if (adapter != null) {
            adapter.setListener(new QAquestionAdapter.BottomGoodClickListener() {
                @Override
                public void setGoodClick(String finalGoodTag, String archiveId) {
                    // Every click action needs a login; without one the login screen opens and no
                    // request is sent.
                    if (MindApplication.getInstance().isLogin()) {
                        initPresenterScore(finalGoodTag, archiveId);
                    } else {
                        SkipHelper.login3(getActivity(), 1);
                    }
                }

                @Override
                public void addAttentionClick(int hasAttention, String authorId, String type) {
                    if (MindApplication.getInstance().isLogin()) {
                        attentionType = type;
                        initPresenterAddAttention(hasAttention, authorId);
                    } else {
                        SkipHelper.login3(getActivity(), 1);
                    }
                }

                @Override
                public void setShowFilter(String expert_id, String archive_id, String nickName) {
                    if (MindApplication.getInstance().isLogin()) {
                        showChoosePopupWindow(expert_id, archive_id, nickName);
                    } else {
                        SkipHelper.login3(getActivity(), 1);
                    }
                }
            });
        }
    }

    private void initPresenter() {
        // Skipped while another request is pending; onRefresh and onLoadMore check isConnect
        // first, so they change page only when this call will go through.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestFeedListsData(page, type, batchRecomdList, classifyId);
        }
    }

    private void initFilterArchiveAddRequest(String archive_id) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestFilterArchiveData(archive_id);
        }
    }

    private void initFilterUserAddRequest(String expert_id) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestFilterUserData(expert_id);
        }
    }

    private void initPresenterScore(String finalGoodTag, String archiveId) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterScoreData(finalGoodTag, archiveId);
        }
    }

    private void initPresenterAddAttention(int hasAttention, String authorId) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterAddAttentionData(hasAttention, authorId);
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        if (irc != null) {
            // While a request is pending, the refresh spinner stops at once and page is left as it
            // was.
            if (isConnect) {
                irc.setRefreshing(false);
                return;
            }
            if (adapter != null) {
                // Marks the next result as a refresh, so setFeedListsData replaces the rows
                // instead of appending them.
                adapter.getPageBean().setRefresh(true);
            }
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Turns load-more back on after setNoMore may have switched it off.
            irc.setLoadMoreEnabled(true);
            page = 1;
            initPresenter();
        }
    }

    //加载更多
    @Override
    public void onLoadMore(View loadMoreView) {
        // While busy, the footer is hidden and page is not touched, so no page number is skipped.
        if (isConnect) {
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            return;
        }
        if (adapter != null) {
            // Marks the next result to be appended to the rows already shown.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is incremented only when no request is already pending.
        page++;
        initPresenter();
    }


    @Override
    public void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList) {
        // Must be cleared before initPresenter, which would otherwise do nothing.
        isConnect = false;
        if (this.batchRecomdList != null) {
            this.batchRecomdList.clear();
        }
        // The old list is emptied and dropped, and the feed is requested again for the current
        // page with the new list.
        this.batchRecomdList = rowsBeanList;
        initPresenter();
    }

    @Override
    public void setBatchRecomdListsFailure(String errorMsg) {
        // A failed batch request still goes on to the feed request, using the batch list held so
        // far.
        isConnect = false;
        initPresenter();
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        // A failed later page rolls page back, so the next load-more asks for the same page again:
        // if page 3 fails, page returns to 2 and the next onLoadMore requests 3. The rows already
        // shown stay.
        if (page > 1) {
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A failed first page empties the adapter and passes the message to RecyclerHelper as
        // error_request.
        if (adapter != null) {
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "qa_question", "", irc);
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        // Past the first page only load-more is turned off and refresh stays available; page keeps
        // the number that came back empty until onRefresh resets it to 1.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                //已加载全部
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            //没有更多
            if (adapter != null && irc != null) {
                // On the first page, refresh and load-more are both switched off.
                adapter.getPageBean().setRefresh(false);
                irc.setRefreshing(false);
                irc.setRefreshEnabled(false);
                irc.setLoadMoreEnabled(false);
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "qa_question", "", irc);
        }
    }

    @Override
    public void setFeedListsData(List<QuestionListResultBean> rowsBeanList) {
        isConnect = false;
        if (rowsBeanList != null) {
            if (rowsBeanList.size() > 0) {
                // The flag set by onRefresh (true) or by onLoadMore and setNoMore (false) decides
                // between replacing all rows and appending.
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
                // An empty or null result clears the rows only on page 1; on later pages the rows
                // already shown are kept.
                if (page == 1) {
                    adapter.getAll().clear();
                }
            }
        } else {
            if (page == 1) {
                adapter.getAll().clear();
            }
        }
        // RecyclerHelper gets false when the adapter ends up with no rows and true otherwise, both
        // under success_request.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "qa_question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "qa_question", "", irc);
        }
    }

    @Override
    public void setScoreData(String finalGoodTag) {
        isConnect = false;
        adapter.setRefreshScoreData(finalGoodTag);
    }

    @Override
    public void setScoreErrorData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setAddAttentionData(int hasAttention) {
        isConnect = false;
        // A follow from an expert_batch_recommend click updates the batch-recommend rows; any
        // other type updates the regular rows.
        if (attentionType.equals("expert_batch_recommend")) {
            adapter.setRefreshBatchRecomdUserAttentionData(hasAttention);
        } else {
            adapter.setRefreshAddAttentionData(hasAttention);
        }
    }

    @Override
    public void setAddAttentionErrorData(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setFilterArchiveAddData(String archive_id) {
        isConnect = false;
        if (adapter != null) {
            adapter.setRefreshFilterArchiveAddData(archive_id);
        }
    }

    @Override
    public void setFilterArchiveAddFailure(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setFilterUserAddData() {
        // isConnect is cleared first because onRefresh stops at once while a request is pending;
        // hiding an expert therefore reloads the list from page 1.
        isConnect = false;
        this.onRefresh();
    }

    @Override
    public void setFilterUserAddFailure(String msg) {
        isConnect = false;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 展示过滤功能
     */
    private void showChoosePopupWindow(String expert_id, String archive_id, String nickName) {
        // A new popup is built on every call and replaces the previous reference; its listener
        // captures this call's ids.
        popupWindow = new CustomFilterPopupWindow(getActivity(), expert_id, archive_id, nickName);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnPopupClickListener(new CustomFilterPopupWindow.OnPopupClickListener() {
            @Override
            public void setSkipClickListener(int pos) {
                // Positions 0 and 1 send a request through the isConnect gate; any other position
                // opens the report page directly.
                if (pos == 0) {
                    //屏蔽动态
                    initFilterArchiveAddRequest(archive_id);
                } else if (pos == 1) {
                    //屏蔽此行家
                    initFilterUserAddRequest(expert_id);
                } else {
                    //举报
                    SkipHelper.skipReportAddWebDetail(getActivity(), archive_id);
                }
            }
        });
    }
}
