package com.obtetix.mindcherish.ui.my.create.tab.answer.tab2;

import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerFinishedBean;

import java.util.List;

public class CreateAnswerFinishedPresenter extends CreateAnswerFinishedContract.Presenter<com.obtetix.mindcherish.ui.my.create.tab.answer.tab2.CreateAnswerFinishedFragment, com.obtetix.mindcherish.ui.my.create.tab.answer.tab2.CreateAnswerFinishedModel> implements CreateAnswerFinishedContract.Model.OnDataCallback {


    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onSuccess(List<CreateAnswerFinishedBean.DataBean.RowsBean> data) {

        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void onScoreFailure(String failureMsg) {
        if (mView != null) {
            mView.setScoreErrorData(failureMsg);
        }
    }

    @Override
    public void onScoreSuccess(String finalGoodTag) {
        if (mView != null) {
            mView.setScoreData(finalGoodTag);
        }
    }


    /**
     * 初始化model 与presenter的数据交互
     *
     * @param url
     */
    @Override
    public void requestPresenterData(String url, int page, String userId, String tag) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(url, page, userId, tag);
        }
    }

    /**
     * 请求评分数据
     *
     * @param myScore
     * @param archiveId
     */
    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archiveId);
        }
    }
}
