/*
 * Links model and fragment. requestPresenterData registers this presenter as the model's callback,
 * then starts the request, and each model callback is forwarded to the same-named fragment method
 * only while mView is non-null.
 */
package com.obtetix.mindcherish.ui.my.create.tab.collection;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

/**
 * @Description: 创作人中心-集合
 */

public class CreateCollectionTabPresenter extends CreateCollectionTabContract.Presenter<CreateCollectionTabFragment, CreateCollectionTabModel> implements CreateCollectionTabContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<BuyCollectionBean.DataBean.RowsBean> rowsBeanList) {
        // With no view attached, the result is dropped.
        if (mView != null) {
            mView.setData(rowsBeanList);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page, String user, String tag) {
        if (mModel != null) {
            // The callback is set before each request, so the model always answers this presenter.
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page, user, tag);
        }
    }
}
