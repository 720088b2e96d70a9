/*
 * Relays between ClassRoomLiveListFragment and its model: each request re-registers this presenter
 * as the callback, and each outcome is forwarded to the view if it is still attached.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list;

import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;

import java.util.List;

public class ClassRoomLiveListPresenter extends ClassRoomLiveListContract.Presenter<ClassRoomLiveListFragment, ClassRoomLiveListModel>
        implements ClassRoomLiveListContract.Model.OnDataCallback {


    @Override
    public void requestPresenterData(int page, String labelId, String chooseType) {
        if (mModel != null) {
            // Set before every request so that replies reach this presenter.
            mModel.setOnDataCallback(this);
            mModel.requestData(page, labelId, chooseType);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onSuccess(int page, List<BuyLiveBean.DataBean.RowsBean> datas) {
        // The echoed page is dropped, since the fragment keeps its own page counter.
        if (mView != null) {
            mView.setData(datas);
        }
    }

    @Override
    public void onNoMore(String failureMsg) {
        if (mView != null) {
            mView.setNoMoreData(failureMsg);
        }
    }

}
