/*
 * Relays the model's outcomes to the fragment. Each request re-registers the presenter as the
 * model's callback and then asks for the page. Both onFailure and onError end in setDataFailure.
 * Any result that arrives while mView is null is dropped.
 */
package com.obtetix.mindcherish.ui.classroom.tab.activity.list;

import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;

import java.util.List;

public class ClassRoomActivityListPresenter extends ClassRoomActivityListContract.Presenter<ClassRoomActivityListFragment, ClassRoomActivityListModel> implements ClassRoomActivityListContract.Model.OnDataCallback {


    @Override
    public void requestPresenterData(int page, String labelId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            // Nothing happens while mModel is null, so a request made before the model is attached
            // is lost.
            mModel.requestData(page,labelId);
        }
    }

    @Override
    public void onSuccess(int page, List<BuyActivityBean.DataBean.RowsBean> dataList) {
        if (mView != null) {
            mView.setData(dataList);
        }
    }

    @Override
    public void onFailure(String error) {
        if (mView != null) {
            mView.setDataFailure(error);
        }
    }

    @Override
    public void onError(String error) {
        if (mView != null) {
            mView.setDataFailure(error);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMoreData(msg);
        }
    }
}
