/*
 * Relays requests from the list fragment to its model and the model's replies back to the
 * fragment. Before each request it registers itself as the model's callback, and each reply is
 * dropped when no view is attached.
 */
package com.obtetix.mindcherish.ui.circle.tab.topic.list;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;

import java.util.List;

public class CircleTopicListPresenter extends CircleTopicListContract.Presenter<CircleTopicListFragment, CircleTopicListModel> implements CircleTopicListContract.Model.OnDataCallback {
    @Override
    public void requestPresenterData(int page, int pos) {
        // Does nothing when no model is attached, so no reply and no view update follows.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(page, pos);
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
    public void onSuccess(int page, List<BuyCircleDynamicBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onNoMore(String failureMsg) {
        if (mView != null) {
            mView.setNoMoreData(failureMsg);
        }
    }

    /**
     * Error responses are passed on to the view as a failure.
     */
    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }

    //请求成功后调用该方法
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
