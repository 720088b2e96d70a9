/*
 * Connects the fragment and the model: each request registers this presenter as the model's
 * callback and forwards the arguments, and each callback is passed to the matching view method.
 * onFailure and onError both reach setDataFailure, so the view handles them alike, and the page in
 * onSuccess is not passed on. Requests are skipped while mModel is null, and results are dropped
 * while mView is null.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list_collection;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

public class ClassRoomLiveCollectionListPresenter extends ClassRoomLiveCollectionListContract.Presenter<ClassRoomLiveCollectionListFragment, ClassRoomLiveCollectionListModel> implements ClassRoomLiveCollectionListContract.Model.OnDataCallback{

    @Override
    public void requestPresenterData(int page, String id, String chooseType) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(page, id, chooseType);
        }
    }

    @Override
    public void onSuccess(int page, List<BuyCollectionBean.DataBean.RowsBean> list) {
        if (mView != null) {
            mView.setData(list);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setDataFailure(msg);
        }
    }

    @Override
    public void onError(String msg) {
        if (mView != null) {
            mView.setDataFailure(msg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMoreData(msg);
        }
    }
}
