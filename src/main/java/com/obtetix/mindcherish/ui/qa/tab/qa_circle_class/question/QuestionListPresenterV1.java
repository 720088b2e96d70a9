/*
 * Connects the question list view to QuestionListModelV1. Each request method registers this
 * presenter as the model's callback and then starts the model request, and each callback passes
 * its result on to the view. The inherited mModel and mView are both null-checked, so requests are
 * skipped when there is no model and results are discarded once the view is gone. The only data
 * transformation is in onFeedListsSuccess, which wraps feed rows in typed result beans and, on the
 * first page, inserts the batch-recommendation block.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question;

import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionListPresenterV1 extends QuestionListContractV1.Presenter<QuestionListFragmentV1, QuestionListModelV1> implements QuestionListContractV1.Model.OnDataCallback {

    @Override
    public void requestBatchRecomdListsData(int page) {
        if (mModel != null) {
            // The callback is registered again before every request because the model holds only
            // one callback field, shared by all request types.
            mModel.setOnDataCallback(this);
            mModel.requestBatchRecomdListsData(page);
        }
    }

    @Override
    public void requestFeedListsData(int page, String tabType,
                                     List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,
                                     String classifyId) {
        //请求数据---
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page, tabType, batchRecomdList, classifyId);
        }
    }

    @Override
    public void onAddAttentionFailure(String failureMsg) {
        if (mView != null) {
            mView.setAddAttentionErrorData(failureMsg);
        }
    }

    /**
     * prasie_value is the new follow state computed by the model: 1 after following, 0 after
     * unfollowing.
     */
    @Override
    public void onAddAttentionSuccess(int prasie_value) {
        if (mView != null) {
            mView.setAddAttentionData(prasie_value);
        }
    }

    @Override
    public void onBatchRecomdListsFailure(String failureMsg) {
        if (mView != null) {
            mView.setBatchRecomdListsFailure(failureMsg);
        }
    }

    @Override
    public void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rows) {
        if (mView != null) {
            mView.setBatchRecomdListsData(rows);
        }
    }

    /**
     * Feed failures go to the view's general setError rather than to a feed-specific setter.
     */
    @Override
    public void onFeedListsFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    /**
     * Every feed row becomes a bean of type expert_question_answer, in the order the server
     * returned them.
     */
    @Override
    public void onFeedListsSuccess(List<ExpertQuestionListsBean.DataBean.RowsBean> rows, int page,
                                   List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList) {
        //返回数据---
        List<QuestionListResultBean> finaList = new ArrayList<>();
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                QuestionListResultBean resultBean = new QuestionListResultBean();
                resultBean.setType("expert_question_answer");
                resultBean.setFeedListRows(rows.get(i));
                finaList.add(resultBean);
            }
        }
        // Only page 1 gets the recommendation block, and only when that list is non-empty; the
        // block goes in after at most two feed items. Example: 10 rows give an 11-item list with
        // the block at index 2, 1 row puts it at index 1, and 0 rows make it the only item.
        if (page == 1) {
            //同时添加 批量推荐数据--
            if (batchRecomdList != null && batchRecomdList.size() > 0) {
                QuestionListResultBean resultBean = new QuestionListResultBean();
                resultBean.setType("expert_batch_recommend");
                resultBean.setBatchRecomdList(batchRecomdList);
                //插入到下标2的位置----
                if (finaList.size() > 1) {
                    finaList.add(2, resultBean);
                } else if (finaList.size() == 1) {
                    //只有一条数据----
                    finaList.add(1, resultBean);
                } else {
                    finaList.add(0, resultBean);
                }
            }
        }
        // The view receives the list even when it is empty, for example a later page whose reply
        // had no rows.
        if (mView != null) {
            mView.setFeedListsData(finaList);
        }
    }

    /**
     * Reached when the feed reply carries code 2 instead of data.
     */
    @Override
    public void onNoMore(String msg) {
        if (mView!=null){
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archiveId);
        }
    }

    @Override
    public void onScoreFailure(String failureMsg) {
        if (mView != null) {
            mView.setScoreErrorData(failureMsg);
        }
    }

    /**
     * prasie_value is the string 0 after unliking or 1 after liking, as decided by the model
     * before the request was sent.
     */
    @Override
    public void onScoreSuccess(String prasie_value) {
        if (mView != null) {
            mView.setScoreData(prasie_value);
        }
    }

    @Override
    public void requestPresenterAddAttentionData(int hasAttention, String userId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestAddAttentionData(hasAttention, userId);
        }
    }

    @Override
    public void requestFilterArchiveData(String archive_id) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFilterArchiveData(archive_id);
        }
    }

    /**
     * archive_id is the id the filter request was made with, passed back unchanged so the view
     * knows which item it applies to.
     */
    @Override
    public void onFilterArchiveSuccess(String archive_id) {
        if (mView != null) {
            mView.setFilterArchiveAddData(archive_id);
        }
    }

    @Override
    public void onFilterArchiveFailure(String msg) {
        if (mView != null) {
            mView.setFilterArchiveAddFailure(msg);
        }
    }

    @Override
    public void requestFilterUserData(String expert_uid) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFilterUserData(expert_uid);
        }
    }

    /**
     * The model reports no data on success, so the view is only told that the filter was added.
     */
    @Override
    public void onFilterUserSuccess() {
        if (mView != null) {
            mView.setFilterUserAddData();
        }
    }

    @Override
    public void onFilterUserFailure(String msg) {
        if (mView != null) {
            mView.setFilterUserAddFailure(msg);
        }
    }
}
