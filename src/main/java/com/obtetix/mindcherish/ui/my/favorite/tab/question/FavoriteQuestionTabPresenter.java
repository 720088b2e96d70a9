/*
 * Connects the fragment and the model. Each request method registers this presenter as the model's
 * callback and forwards the call, and each callback passes its result to the matching fragment
 * method. Requests are dropped while mModel is null, and results are dropped while mView is null.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.question;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteQuestionTabPresenter extends FavoriteQuestionTabContract.Presenter<FavoriteQuestionTabFragment, FavoriteQuestionTabModel> implements FavoriteQuestionTabContract.Model.OnDataCallback {

    @Override
    public void requestPresenterData(String titles, String tag, int page) {
        if (mModel != null) {
            // Points the model's single callback field at this presenter again before every
            // request.
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag, page);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore,archiveId);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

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
}
