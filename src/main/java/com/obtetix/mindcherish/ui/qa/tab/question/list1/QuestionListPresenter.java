/*
 * Sits between QuestionListFragment and QuestionListModel: each request method registers itself as
 * the model's callback and forwards the call, and each callback hands the result to the view.
 * mModel and mView are inherited; a request is skipped while the model is null and a result is
 * dropped while the view is null. The only real work is in onFeedListsSuccess, which wraps each
 * question row as a typed list item and inserts the batch-recommendation block.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list1;

import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionListResultBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionListPresenter extends QuestionListContract.Presenter<QuestionListFragment,QuestionListModel> implements
        QuestionListContract.Model.OnDataCallback {


    @Override
    public void requestFeedListsData(int page, int tabPos, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, String classifyId) {
        // The callback is set again before every request because the model keeps a single callback
        // field shared by all of its requests.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page, tabPos, batchRecomdList,classifyId);
        }
    }

    /**
     * Wraps each question row in a QuestionListResultBean typed "expert_question_answer", keeping
     * server order; a null or empty list gives an empty result, which still reaches the view.
     */
    @Override
    public void onFeedListsSuccess(List<ExpertQuestionListsBean.DataBean.RowsBean> rowsBeanList, int page, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, int tabPos) {
        List<QuestionListResultBean> fllds = new ArrayList<>();
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            QuestionListResultBean bean = null;
            for (int i = 0; i < rowsBeanList.size(); i++) {
                bean = new QuestionListResultBean();
                bean.setType("expert_question_answer");
                bean.setFeedListRows(rowsBeanList.get(i));
                fllds.add(bean);
            }
        }
        // On the first page of the fixed tabs, the batch recommendation goes in at position 2 (or as far as the list allows)
        if (page == 1 && tabPos < 4) {
            if (batchRecomdList != null && batchRecomdList.size() > 0) {
                QuestionListResultBean bean = new QuestionListResultBean();
                bean.setType("expert_batch_recommend");
                bean.setBatchRecomdList(batchRecomdList);
                // Examples: 10 rows put the block at index 2, after two questions; 1 row puts it
                // at index 1; no rows make it the only item.
                if (fllds.size() > 1) {
                    fllds.add(2, bean);
                }else if (fllds.size() == 1){
                    fllds.add(1, bean);
                }else{
                    fllds.add(0,bean);
                }
            }
        }
        if (mView != null) {
            // The view gets the merged list even when it is empty, so an empty page still reaches
            // setFeedListsData.
            mView.setFeedListsData(fllds);
        }
    }

    @Override
    public void onFeedListsFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    /**
     * End of paging (code 2 in the model) goes to setNoMore, not setError, so the view can tell it
     * from a failure.
     */
    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestBatchRecomdListsData(int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBatchRecomdListsData(page);
        }
    }

    @Override
    public void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList) {
        if (mView != null) {
            mView.setBatchRecomdListsData(rowsBeanList);
        }
    }

    @Override
    public void onBatchRecomdListsFailure(String failureMsg) {
        if (mView != null) {
            mView.setBatchRecomdListsFailure(failureMsg);
        }
    }

    @Override
    public void requestPresenterAddAttentionData(int hasAttention, String authorId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestAddAttentionData(hasAttention, authorId);
        }
    }

    /**
     * hasAttention here is the new state the model derived (0 after unfollowing, 1 after
     * following), not the value that was sent.
     */
    @Override
    public void onAddAttentionSuccess(int hasAttention) {
        if (mView != null) {
            mView.setAddAttentionData(hasAttention);
        }
    }

    @Override
    public void onAddAttentionFailure(String failureMsg) {
        if (mView != null) {
            mView.setAddAttentionErrorData(failureMsg);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archiveId);
        }
    }

    /**
     * finalGoodTag is "1" after a good score was added and "0" after it was removed.
     */
    @Override
    public void onScoreSuccess(String finalGoodTag) {
        if (mView != null) {
            mView.setScoreData(finalGoodTag);
        }
    }

    @Override
    public void onScoreFailure(String failureMsg) {
        if (mView != null) {
            mView.setScoreErrorData(failureMsg);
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
     * archive_id is the id passed to requestFilterArchiveData, echoed by the model.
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
    public void requestFilterUserData(String expert_id) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFilterUserData(expert_id);
        }
    }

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
