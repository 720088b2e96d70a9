/*
 * Relays between model and fragment: each request first registers this presenter as the model's
 * callback, then each model outcome goes to the matching view method. Answers are dropped when
 * mView is null.
 */
package com.obtetix.mindcherish.ui.my.create.tab.live;

import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;

import java.util.List;

public class CreateLiveTabPresenter extends CreateLiveTabContract.Presenter<CreateLiveTabFragment, CreateLiveTabModel> implements CreateLiveTabContract.Model.OnDataCallback {
    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page, String userId, String tag) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page, userId, tag);
        }
    }

    @Override
    public void onSuccess(List<BuyLiveBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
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
}
