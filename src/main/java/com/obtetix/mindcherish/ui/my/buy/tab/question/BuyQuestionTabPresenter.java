/*
 * Sits between the fragment and the model. It forwards list and score requests to the model after
 * registering itself as the callback, and passes each callback outcome to the matching fragment
 * method. Each step is skipped when mView or mModel is null, so a result that arrives with no view
 * attached is dropped.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.question;

import com.obtetix.mindcherish.bean.bean2.buy.BuyQuestionBean;

import java.util.List;

public class BuyQuestionTabPresenter
        extends BuyQuestionTabContract.Presenter<BuyQuestionTabFragment, BuyQuestionTabModel>
        implements BuyQuestionTabContract.Model.OnDataCallback {


    @Override
    public void onSuccess(List<BuyQuestionBean.DataBean.RowsBean> rows) {
        if (mView != null) {
            mView.setData(rows);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setError(msg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onScoreSuccess(String finalGoodTag) {
        if (mView != null) {
            mView.setScoreData(finalGoodTag);
        }
    }

    @Override
    public void onScoreFailure(String msg) {
        if (mView != null){
            mView.setScoreErrorData(msg);
        }
    }

    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page) {
        if (mModel != null) {
            // Registered again on every request, so the model has a callback before it can report
            // a result.
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null){
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archiveId);
        }
    }
}
