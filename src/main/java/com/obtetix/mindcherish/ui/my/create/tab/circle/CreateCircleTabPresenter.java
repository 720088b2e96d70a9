/*
 * Relays requests from the fragment to the model and the model's three outcomes back to the
 * fragment. Each request re-registers this presenter as the model's callback, and results are
 * dropped while no view is attached.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circle;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.List;

public class CreateCircleTabPresenter extends CreateCircleTabContract.Presenter<CreateCircleTabFragment, CreateCircleTabModel>
        implements CreateCircleTabContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<BuyCircleBean.DataBean.RowsBean> datas, int page) {
        if (mView != null) {
            mView.setData(datas);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestPresenterData(int tabPos, String title, String ideFlag, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, title, ideFlag, page);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }
}
