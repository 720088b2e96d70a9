/*
 * Bridges CircleFragment and CircleModel. Each request method registers this presenter as the
 * model's callback and then starts the model request. Each callback forwards its result to the
 * matching View method. Calls are skipped while mModel or mView is null.
 */
package com.obtetix.mindcherish.ui.circle;

import com.obtetix.mindcherish.activity.main.bean.CircleAmountBean;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;

import java.util.List;

public class CirclePresenter extends CircleContract.Presenter<CircleFragment, CircleModel> implements CircleContract.Model.OnDataCallback {

    @Override
    public void requestCreateCircleData() {
        if (mModel != null) {
            // Registering before every request keeps the model reporting here even if another
            // callback was set in between.
            mModel.setOnDataCallback(this);
            mModel.requestCreateCircleData();
        }
    }

    @Override
    public void requestHotSearchData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestHotSearchData();
        }
    }

    @Override
    public void onCreateCircleSuccess(CircleAmountBean.DataBean dataBean) {
        if (mView != null) {
            mView.setCreateCircleData(dataBean);
        }
    }

    @Override
    public void onCreateCircleFailure(String msg) {
        if (mView != null) {
            mView.setCreateCircleFailure(msg);
        }
    }

    @Override
    public void onHotSearchSuccess(List<PosterHeaderBean.DataBean.RowsBean> mList) {
        if (mView != null) {
            mView.setHotSearchData(mList);
        }
    }

    @Override
    public void onHotSearchFailure(String msg) {
        if (mView != null) {
            mView.setHotSearchFailure(msg);
        }
    }
}
