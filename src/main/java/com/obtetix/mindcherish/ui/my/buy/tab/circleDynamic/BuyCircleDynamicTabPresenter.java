/*
 * Connects the fragment and the model. Each request method registers this presenter as the model's
 * callback and then starts the request, and each callback forwards its result to the matching view
 * method. Requests are skipped when mModel is null, and results are dropped when mView is null.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circleDynamic;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;

import java.util.List;

public class BuyCircleDynamicTabPresenter extends BuyCircleDynamicTabContract.Presenter<BuyCircleDynamicTabFragment, BuyCircleDynamicTabModel> implements BuyCircleDynamicTabContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<BuyCircleDynamicBean.DataBean.RowsBean> rowsBeanList) {
        if (mView != null) {
            mView.setData(rowsBeanList);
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

    @Override
    public void requestPresenterData(int pos, String titles, String url, int page) {
        if (mModel != null) {
            // The callback is set before the request starts, so the model has somewhere to send
            // the response.
            mModel.setOnDataCallback(this);
            mModel.requestData(pos, titles, url, page);
        }
    }

    @Override
    public void requestPresenterScoreData(String type, String id) {
        if (mModel != null) {
            // The same registration precedes the like request, since both requests report through
            // one callback.
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(type, id);
        }
    }
}
