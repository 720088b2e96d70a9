/*
 * Bridges the model's data callbacks to the view. Each requestPresenter method registers this
 * presenter as the model's callback and then starts one request. Each callback passes rows or a
 * message to the matching setter on the view. Nothing is requested while mModel is null, and
 * results are dropped while mView is null.
 */
package com.obtetix.mindcherish.ui.qa.gridMenu;

import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public class GridDragMenuPresenter extends GridDragMenuContract.Presenter<GridDragMenuActivity,GridDragMenuModel> implements GridDragMenuContract.Model.OnDataCallback {


    @Override
    public void onChoosedFailure(String failureMsg) {
        if (mView != null) {
            // This handles both a nonzero code in the reply and a network error on the chosen-list
            // request.
            mView.setChoosedDataFailure(failureMsg);
        }
    }

    @Override
    public void onChoosedSuccess(List<HomeClassifyListBean.DataBean.RowsBean> data) {
        if (mView != null) {
            // The list may be null when a successful chosen-list reply carried no data or rows.
            mView.setChoosedData(data);
        }
    }

    /**
     * Errors from onError are passed to every list of the view, since any request may have failed.
     */
    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setChoosedDataFailure(errorMsg);
            mView.setLeftDataFailure(errorMsg);
            mView.setRightDataFailure(errorMsg);
        }
    }

    @Override
    public void onLeftFailure(String failureMsg) {
        if (mView != null) {
            // This is only reached with a non-null message, because the model skips failures whose
            // msg is null.
            mView.setLeftDataFailure(failureMsg);
        }
    }

    @Override
    public void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setLeftData(data);
        }
    }

    @Override
    public void onRightFailure(String failureMsg) {
        if (mView != null) {
            mView.setRightDataFailure(failureMsg);
        }
    }

    @Override
    public void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> data, String pid, String pName) {
        if (mView != null) {
            mView.setRightData(data);
        }
    }

    @Override
    public void requestPresenterChoosedData() {
        if (mModel != null) {
            // Registering before each request keeps the model's single callback field pointing at
            // this presenter, even if something else replaced it.
            mModel.setOnDataCallback(this);
            mModel.requestChoosedData();
        }
    }

    @Override
    public void requestPresenterLeftData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestLeftData();
        }
    }

    @Override
    public void requestPresenterRightData(String id, String name) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            // The id and name travel with the request and come back in onRightSuccess.
            mModel.requestRightData(id, name);
        }
    }

}
