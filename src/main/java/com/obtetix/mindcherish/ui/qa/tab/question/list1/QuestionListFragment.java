/*
 * Shows one tab of the question list in a pull-to-refresh, load-more RecyclerView and handles
 * follow, score, block and report actions on its rows. The tab position and classify id come from
 * the arguments set by newInstance. Tab 1 first loads the recommended group list and then the
 * question list; other tabs load the question list directly. A request reaches the presenter only
 * while isConnect is false, and every View callback clears it again, so at most one request of any
 * kind is pending at a time. The page field and the adapter's refresh flag decide whether a result
 * replaces the list or extends it.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list1;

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

/*
 * 问答-问题
 */
public class QuestionListFragment extends BaseFragmentV4<QuestionListPresenter> implements QuestionListContract.View, OnLoadMoreListener, OnRefreshListener {

    private QAquestionAdapter adapter;
    @BindView(R.id.irc)
    IRecyclerView irc;
    /**
     * The page to request next: it starts at 1, onRefresh resets it to 1, onLoadMore raises it,
     * and setError lowers it after a later page fails.
     */
    private int page = 1;
    /**
     * Grows by 10 with each non-empty result.
     */
    private int limit = 10;
    private int count = 0;
    /**
     * Recommended group rows for tab 1. setBatchRecomdListsData replaces them, and every question
     * list request sends them along.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList = new ArrayList<>();
    private List<QuestionListResultBean> mList = new ArrayList<>();
    private int tabPos = 0;
    private String classifyId = "";
    // 屏蔽/举报选择窗口
    private CustomFilterPopupWindow popupWindow;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    /**
     * Row type from the last follow click; setAddAttentionData uses it to choose which adapter
     * data to update.
     */
    private String attentionType = "0";

    /**
     * Single-flight guard shared by all request kinds: it is set when a request starts and cleared
     * in every View callback.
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

    /**
     * The "pos" and "id" keys must match the keys read in initIntent.
     */
    public static QuestionListFragment newInstance(int pos, String id) {
        QuestionListFragment mFragment1 = new QuestionListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("pos", pos);
        mBundle.putString("id",id);
        mFragment1.setArguments(mBundle);
        return mFragment1;
    }

    @Override
    protected void initView() {
        // Arguments are read first because initAdapter passes tabPos to the adapter and the branch
        // below depends on it.
        initIntent();
        initAdapter();

        if (tabPos==1){//先获取推荐分组列表
            initBatchRecomdListsPresenter();
        }else{
            initPresenter();
        }
        initListener();
    }

    private void initAdapter() {
        irc.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getActivity()));

        // The adapter is created only once per fragment instance, so it keeps mList and its rows
        // if initAdapter runs again.
        if (null == adapter) {
            adapter = new QAquestionAdapter(getActivity(), mList, "qa_question");
        }

        adapter.openLoadAnimation(new ScaleInAnimation());//加载动画
        irc.setAdapter(adapter);
        adapter.setTabPos(tabPos);
    }

    private void initListener() {
        if (irc != null) {
            irc.setOnRefreshListener(this);
            irc.setOnLoadMoreListener(this);
        }
        if (adapter != null) {
            // Every row action needs a logged-in user; otherwise the login screen opens and no
            // request is sent.
            adapter.setListener(new QAquestionAdapter.BottomGoodClickListener() {
                @Override
                public void addAttentionClick(int hasAttention, String authorId, String type) {
                    if (MindApplication.getInstance().isLogin()) {
                        // Stored before the request so the response handler knows which kind of
                        // row the follow belongs to.
                        attentionType = type;
                        //关注
                        initPresenterAddAttention(hasAttention, authorId);
                    } else {
                        SkipHelper.login3(getActivity(),1);
                    }
                }

                @Override
                public void setGoodClick(String myScore, final String archiveId) {
                    if (MindApplication.getInstance().isLogin()) {
                        //分数
                        initPresenterScore(myScore, archiveId);
                    } else {
                        SkipHelper.login3(getActivity(),1);
                    }
                }

                @Override
                public void setShowFilter(final String expertId, final String archiveId, String nickName) {
                    if (MindApplication.getInstance().isLogin()) {
                        showChoosePopupWindow(expertId, archiveId,nickName);
                    } else {
                        SkipHelper.login3(getActivity(),1);
                    }
                }
            });
        }
    }

    private void initIntent() {
        if (this.getArguments()!=null){
            tabPos = this.getArguments().getInt("pos");
            classifyId = this.getArguments().getString("id");
        }
    }

    /*
     * 显示屏蔽/举报选择窗口
     */
    private void showChoosePopupWindow(final String expertId, final String archiveId,String nickName) {
        popupWindow = new CustomFilterPopupWindow(getActivity(),expertId,archiveId,nickName);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示窗口
        popupWindow.showAtLocation(ll_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //底部居中显示
        // Tag 0 blocks the content, tag 1 blocks the user, and any other tag opens the report page
        // for the archive.
        popupWindow.setOnPopupClickListener(new CustomFilterPopupWindow.OnPopupClickListener() {
            @Override
            public void setSkipClickListener(int tag) {
                if (tag == 0){//屏蔽内容
                    initFilterArchiveAddRequest(archiveId);
                }else if (tag==1){//屏蔽用户
                    initFilterUserAddRequest(expertId);
                }else{//举报
                    SkipHelper.skipReportAddWebDetail(getActivity(), archiveId);
                }
            }
        });

    }

    //问答-问题-得分
    private void initPresenterScore(String myScore, String archiveId) {
        // A tap made while another request is pending is dropped, not queued; the same holds for
        // every init request method below.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterScoreData(myScore, archiveId);
        }
    }

    //问答-问题-关注||取消关注
    private void initPresenterAddAttention(int hasAttention, String authorId) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestPresenterAddAttentionData(hasAttention,authorId);
        }
    }

    //问答-屏蔽内容
    private void initFilterArchiveAddRequest(String archive_id) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestFilterArchiveData(archive_id);
        }
    }

    //问答-屏蔽用户
    private void initFilterUserAddRequest(String expert_id) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestFilterUserData(expert_id);
        }
    }

    //问答-问题-列表
    private void initPresenter() {
        // On tab 1 this runs after the group list has arrived, so it sends the batchRecomdList
        // just stored.
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestFeedListsData(page, tabPos,batchRecomdList,classifyId);
        }
    }

    //问答-问题-精选-列表：分组
    private void initBatchRecomdListsPresenter() {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestBatchRecomdListsData(page);
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (isConnect) {
            return;
        }
        if (adapter != null) {
            // Marks the next result as an append rather than a replacement; setFeedListsData reads
            // this flag.
            adapter.getPageBean().setRefresh(false);
        }
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
        irc.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // page is only incremented when no other request is pending, so no page number is skipped.
        page++;
        // Load more fetches only the question list, even on tab 1; the group list is fetched again
        // only on refresh.
        initPresenter();
    }

    @Override
    public void onRefresh() {
        if (irc != null) {
            if (isConnect) {
                // A refresh started while a request is pending ends at once, so the spinner does
                // not stay on.
                irc.setRefreshing(false);
                return;
            }
            if (adapter != null) {
                adapter.getPageBean().setRefresh(true);
            }
            // Turns load more back on, since setNoMore may have switched it off.
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            irc.setLoadMoreEnabled(true);
            page = 1;

            if (tabPos ==1){//先获取推荐分组列表
                initBatchRecomdListsPresenter();
            }else{
                initPresenter();
            }
        }
    }

    @Override
    public void setAddAttentionData(int hasAttention) {
        isConnect = false;
        // Rows from the recommended group list are updated through a different adapter method than
        // ordinary question rows.
        if (attentionType.equals("expert_batch_recommend")){//精选：专家、名人 列表
            adapter.setRefreshBatchRecomdUserAttentionData(hasAttention);
        }else{//问答-问题-列表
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
    public void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList) {
        isConnect = false;
        if (null != batchRecomdList){
            batchRecomdList.clear();
        }

        batchRecomdList = rowsBeanList;

        // This request can start only because isConnect was cleared above; otherwise it would be
        // dropped.
        initPresenter();//再获取列表数据
    }

    @Override
    public void setBatchRecomdListsFailure(String errorMsg) {
        isConnect = false;

        // On failure the question list still loads, using whatever group list the field held
        // before.
        initPresenter();//再获取列表数据
    }

    @Override
    public void setError(String msg) {
        isConnect = false;
        // A failed later page keeps the rows already shown and is asked for again on the next
        // scroll; any other request error empties the list before showing the error state.
        if (page > 1) {
            // This undoes the increment from onLoadMore: if page 3 fails, page goes back to 2, and
            // the next onLoadMore asks for 3 again.
            page--;
            irc.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // On page 1 the old rows are removed before the failure is handed to RecyclerHelper.
        if (adapter!=null){
            adapter.clear();
        }
        RecyclerHelper.setSuccessOrFailure(false, getActivity(), msg, "error_request", "qa_question", "", irc);
    }

    @Override
    public void setFeedListsData(List<QuestionListResultBean> data) {
        isConnect = false;
        if (data != null && data.size() > 0) {
            limit += 10;

            // The refresh flag, set by onRefresh or onLoadMore, picks between replacing and
            // appending.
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
            // An empty first page clears the adapter's list so the empty case below applies; an
            // empty later page leaves the shown rows in place.
            if (page == 1){
                adapter.getAll().clear();
            }
        }

        // The success or failure display is chosen by whether the adapter holds any rows after
        // this update. For example, a refresh that returns nothing leaves zero rows and reports
        // failure.
        if (adapter.getSize() <= 0) {
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "success_request", "qa_question", "", irc);
        } else {
            RecyclerHelper.setSuccessOrFailure(true, getActivity(), "", "success_request", "qa_question", "", irc);
        }
    }

    @Override
    public void setFilterArchiveAddData(String archive_id) {
        isConnect = false;
        if (adapter!=null){
            adapter.setRefreshFilterArchiveAddData(archive_id);
        }
    }

    //屏蔽-内容
    @Override
    public void setFilterArchiveAddFailure(String errorMsg) {
        isConnect = false;
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setFilterUserAddData() {
        // isConnect must be cleared first, because onRefresh returns early while a request is
        // pending; the list then reloads from page 1.
        isConnect = false;
        onRefresh();
    }

    //屏蔽-用户
    @Override
    public void setFilterUserAddFailure(String errorMsg) {
        isConnect = false;
        if (!TextUtils.isEmpty(errorMsg)) {
            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setNoMore(String msg) {
        isConnect = false;
        // Past page 1, only load more is turned off and pull-to-refresh stays available. The toast
        // shows the fixed no_more string whenever msg is non-empty.
        if (page > 1) {
            irc.setRefreshEnabled(true);
            irc.setLoadMoreEnabled(false);
            if (!TextUtils.isEmpty(msg)) {
                Toast.makeText(getActivity(), getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On page 1 both refresh and load more are switched off, and the no-more state takes
            // the place of the list.
            if (adapter != null && irc != null) {
                adapter.getPageBean().setRefresh(false);
                irc.setRefreshing(false);
                irc.setRefreshEnabled(false);
                irc.setLoadMoreEnabled(false);
            }
            RecyclerHelper.setSuccessOrFailure(false, getActivity(), "", "no_more_request", "qa_question", "", irc);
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
}
