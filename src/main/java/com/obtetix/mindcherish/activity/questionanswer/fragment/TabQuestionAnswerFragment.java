/*
 * Shows a pull-to-refresh, load-more list of ZhiKaRows for one tab. newInstance packs the tab
 * settings into a Bundle. initView reads them back, builds the adapter, sends the first page
 * request and then attaches the refresh listeners. Every request goes through initRequest, which
 * is guarded by isConnect; the flag is cleared by setSomethingData, setNoMoreData or setError, so
 * at most one request is outstanding. page grows on load-more, resets on refresh and steps back on
 * error.
 */
package com.obtetix.mindcherish.activity.questionanswer.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.helper.RecyclerViewDecorationHelper;
import com.obtetix.mindcherish.activity.questionanswer.adapter.TabQuestionAnswerAdapter;
import com.obtetix.mindcherish.activity.questionanswer.constant.QuestionAnswerConstants;
import com.obtetix.mindcherish.activity.questionanswer.contract.TabQuestionAnswerInfoContract;
import com.obtetix.mindcherish.activity.questionanswer.presenter.TabQuestionAnswerInfoPresenter;
import com.obtetix.mindcherish.base.BaseFragmentV4;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;
import com.obtetix.mindcherish.util.custom.refresh.FooterView;
import com.obtetix.mindcherish.util.custom.refresh.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Package com.obtetix.mindcherish.activity.questionanswer.fragment.
 */
public class TabQuestionAnswerFragment extends BaseFragmentV4<TabQuestionAnswerInfoPresenter> implements TabQuestionAnswerInfoContract.View{
    /**
     * Filled from the layout by TabQuestionAnswerFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.recycler_view_question_answer)
    RecyclerView recyclerView;
    @BindView(R.id.xrefresh_view_question_answer)
    XRefreshView mXRefreshView;
    private TabQuestionAnswerAdapter mAdapter;


    private SpaceDecoration itemDecoration;

    /**
     * Read from the "pos" argument and sent as the presenter's int id on every request.
     */
    private int pos = 0;
    /**
     * One-based number of the last requested page; setSomethingData treats 1 as a replace and any
     * higher page as an append.
     */
    private int page = 1;
    private int total = 0;
    /**
     * Stays true from the moment initRequest sends a request until a View callback answers it.
     * While it is set, initRequest sends nothing and onLoadMore returns early.
     */
    private boolean isConnect = false;
    /**
     * These "" defaults hold only when the fragment has no arguments. Otherwise initData
     * overwrites them with Bundle.getString, which returns null for a missing key.
     */
    private String searchKey = "";
    private String classify_ids = "";
    private String askId = "";
    private String title = "";
    /**
     * The change-zhika ids and names are only handed to the adapter; requests use classify_ids
     * instead.
     */
    private String classifyIds = "";
    private String classifyNames = "";
    private String isHides = "";
    /**
     * Only the first newInstance overload stores "circle_images". With the other overload,
     * initData replaces this empty list with null.
     */
    private ArrayList<String> images = new ArrayList<>();


    /**
     * This is the list the adapter is built on. setSomethingData clears and refills it in place,
     * so the adapter keeps seeing the same instance.
     */
    private List<ZhiKaRows> mData = new ArrayList<>();

    /**
     * The parameter shadows the field of the same name. The adapter receives askId, title and the
     * other settings only when it is first built, so initData must run first, as initView ensures.
     */
    private void initAdapter(List<ZhiKaRows> mData) {
        if (mAdapter == null) {
            mAdapter = new TabQuestionAnswerAdapter(getActivity(), mData, askId, title, classifyIds, classifyNames,isHides, images);
        }
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        RecyclerViewDecorationHelper.addRecyclerDecoration(itemDecoration, recyclerView, LinearLayoutManager.VERTICAL);
    }

    private void initData() {
        if (getArguments() != null) {
            pos = getArguments().getInt("pos");
            searchKey = getArguments().getString("key");
            classify_ids = getArguments().getString(QuestionAnswerConstants.CLASSIFY_IDS);
            askId = getArguments().getString(QuestionAnswerConstants.ASKID);
            title = getArguments().getString(QuestionAnswerConstants.TITLE);
            isHides = getArguments().getString(QuestionAnswerConstants.IS_HIDE);
            classifyIds = getArguments().getString(QuestionAnswerConstants.CLASSIFY_IDS_CHANGE_ZHIKA);
            classifyNames = getArguments().getString(QuestionAnswerConstants.CLASSIFY_NAME_CHANGE_ZHIKA);
            images = getArguments().getStringArrayList("circle_images");
        }
    }

    private void initListener() {
        mXRefreshView.setCustomHeaderView(new HeaderView(getActivity()));
        mXRefreshView.setCustomFooterView(new FooterView(getActivity()));
        mXRefreshView.setPullRefreshEnable(true);
        mXRefreshView.setPullLoadEnable(true);
        mXRefreshView.setAutoLoadMore(true);

        // A load-more while another request is in flight is dropped without advancing page.
        mXRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                if (isConnect) {
                    mXRefreshView.stopLoadMore();
                    return;
                }
                // page is advanced before the request is sent; if that request fails, setError
                // steps it back so the same page is asked for next time.
                page++;
                // Posting through a Handler defers the request to a later pass of the current
                // thread's message queue instead of running it inside the listener call.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        initRequest(searchKey,pos,page,classify_ids);
                        mXRefreshView.stopLoadMore();
                        // total holds whatever the latest setSomethingData or setNoMoreData
                        // stored. For example, if the page 2 reply reports a total of 0, the next
                        // scroll to the bottom requests page 3, marks loading complete and shows
                        // the "no more" toast.
                        if (total == 0) {
                            mXRefreshView.setLoadComplete(true);
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_more), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onRefresh(boolean isSilence) {
                // Resetting page to 1 makes the next reply replace the list, and
                // setLoadComplete(false) re-enables load-more after an earlier end.
                page = 1;
                mXRefreshView.setLoadComplete(false);
                // The request waits 1000 ms, and stopRefresh runs right after it is issued, not
                // when the reply arrives. If a request is still in flight, initRequest skips this
                // one while page stays at 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initRequest(searchKey,pos,page,classify_ids);
                        mXRefreshView.stopRefresh();
                    }
                }, 1000);
            }
        });
    }

    /**
     * The classify_ids parameter shadows the field. The flag is set before the presenter is
     * called, and nothing is sent while there is no presenter.
     */
    private void initRequest(String key, int id, int page, String classify_ids) {
        if (getPresenter() != null && !isConnect) {
            isConnect = true;
            getPresenter().requestTabQuestionAnswerInfoData(key, id, page, classify_ids);
        }
    }

    /**
     * 获取TabQuestionAnswerFragment实例
     *
     * @param id
     * @param key
     * @param classify_ids
     * @param askId
     * @param title
     * @param classifyIds
     * @param classifyNames
     * @param isHides
     * @param circle_images
     * @return TabQuestionAnswerFragment实例
     */
    public static TabQuestionAnswerFragment newInstance(int id, String key, String classify_ids, String askId, String title, String classifyIds, String classifyNames, String isHides, ArrayList<String> circle_images) {
        Bundle args = new Bundle();
        args.putInt("pos", id);
        args.putString("key", key);
        args.putString(QuestionAnswerConstants.CLASSIFY_IDS, classify_ids);
        args.putString(QuestionAnswerConstants.ASKID,askId);
        args.putString(QuestionAnswerConstants.TITLE,title);
        args.putString(QuestionAnswerConstants.CLASSIFY_IDS_CHANGE_ZHIKA,classifyIds);
        args.putString(QuestionAnswerConstants.CLASSIFY_NAME_CHANGE_ZHIKA,classifyNames);
        args.putStringArrayList("circle_images",circle_images);
        args.putString(QuestionAnswerConstants.IS_HIDE,isHides);
        TabQuestionAnswerFragment fragment = new TabQuestionAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取TabQuestionAnswerFragment实例
     *
     * @param id
     * @param key
     * @param classify_ids
     * @param askId
     * @param title
     * @param classifyIds
     * @param classifyNames
     * @param isHides
     * @return TabQuestionAnswerFragment实例
     */
    public static TabQuestionAnswerFragment newInstance(int id, String key, String classify_ids, String askId, String title, String classifyIds, String classifyNames, String isHides) {
        Bundle args = new Bundle();
        args.putInt("pos", id);
        args.putString("key", key);
        args.putString(QuestionAnswerConstants.CLASSIFY_IDS, classify_ids);
        args.putString(QuestionAnswerConstants.ASKID,askId);
        args.putString(QuestionAnswerConstants.TITLE,title);
        args.putString(QuestionAnswerConstants.CLASSIFY_IDS_CHANGE_ZHIKA,classifyIds);
        args.putString(QuestionAnswerConstants.CLASSIFY_NAME_CHANGE_ZHIKA,classifyNames);
        args.putString(QuestionAnswerConstants.IS_HIDE,isHides);
        TabQuestionAnswerFragment fragment = new TabQuestionAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab_question_answer;
    }

    @Override
    protected BaseView getViewImp() {
        return this;
    }

    @Override
    protected void initView() {
        initData();
        initAdapter(mData);
        initRequest(searchKey,pos,page,classify_ids);
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (itemDecoration != null && recyclerView != null) {
            RecyclerViewDecorationHelper.removeRecyclerDecoration(itemDecoration, recyclerView);
        }
    }

    @Override
    public void setError() {
        isConnect = false;
        // Only a page above 1 is stepped back. For example, a failed page 3 leaves page at 2, so
        // the next load-more asks for page 3 again, while a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void setNoMoreData(int total) {
        isConnect = false;
        this.total = total;
    }

    @Override
    public void setSomethingData(List<ZhiKaRows> rows, int total) {
        isConnect = false;
        this.total = total;
        // On page 1 the list is cleared and the adapter told right away, then refilled; on any
        // later page the new rows are appended after the existing ones.
        if (page == 1) {
            if (mData == null) {
                mData = new ArrayList<>();
            } else {
                mData.clear();
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        mData.addAll(rows);

        if (mAdapter!=null){
            mAdapter.setData(mData);
        }
    }
}
