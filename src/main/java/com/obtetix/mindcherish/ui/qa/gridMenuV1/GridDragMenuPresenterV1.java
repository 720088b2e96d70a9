/*
 * Connects GridDragMenuActivityV1 to GridDragMenuModelV1. Each requestPresenter method registers
 * this presenter as the model's callback and starts the matching request, and each callback
 * forwards the rows or message to the view setter for the same list. mView and mModel come from
 * BasePresenter; every method checks the one it uses first, so a call made while it is null does
 * nothing.
 */
package com.obtetix.mindcherish.ui.qa.gridMenuV1;

import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public class GridDragMenuPresenterV1 extends GridDragMenuContractV1.Presenter<GridDragMenuActivityV1,GridDragMenuModelV1>
        implements GridDragMenuContractV1.Model.OnDataCallback{
    @Override
    public void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> bean) {
        if (mView != null){
            mView.setLeftData(bean);
        }
    }

    @Override
    public void onLeftFailure(String msg) {
        if (mView!=null)
            mView.setLeftDataFailure(msg);
    }

    /**
     * Transport errors from all three requests end here and are passed to every list of the view,
     * since any request may have failed.
     */
    @Override
    public void onError(String msg) {
        if (mView != null) {
            mView.setChoosedDataFailure(msg);
            mView.setLeftDataFailure(msg);
            mView.setRightDataFailure(msg);
        }
    }

    @Override
    public void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> list, String id, String name) {
        // The id and name echoed by the model are not passed on; the view only gets the rows.
        if (mView!=null)
            mView.setRightData(list);
    }

    @Override
    public void onChoosedSuccess(List<HomeClassifyListBean.DataBean.RowsBean> list) {
        if (mView != null)
            mView.setChoosedData(list);
    }

    @Override
    public void onChoosedFailure(String msg) {
        if (mView!=null)
            mView.setChoosedDataFailure(msg);
    }

    @Override
    public void onRightFailure(String msg) {
        if (mView!=null)
            mView.setRightDataFailure(msg);
    }


    @Override
    public void requestPresenterLeftData() {
        if (mModel!=null) {
            // Registering again before every request keeps the shared callback field pointing at
            // this presenter, whatever set it before.
            mModel.setOnDataCallback(this);
            mModel.requestLeftData();
        }
    }

    @Override
    public void requestPresenterRightData(String id, String name) {
        if (mModel!=null) {
            mModel.setOnDataCallback(this);
            mModel.requestRightData(id,name);
        }
    }

    @Override
    public void requestPresenterChoosedData() {
        if (mModel!=null) {
            mModel.setOnDataCallback(this);
            mModel.requestChoosedData();
        }
    }
}
