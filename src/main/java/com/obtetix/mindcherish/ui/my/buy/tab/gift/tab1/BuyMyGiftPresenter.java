/*
 * Connects BuyMyGiftModel to BuyMyGiftFragment. Each request method registers this presenter as
 * the model's callback and then starts the call. Each callback forwards to the matching view
 * method. Forwards are skipped while mView is null, and requests are skipped while mModel is null.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab1;

import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;

import java.util.List;

public class BuyMyGiftPresenter extends BuyMyGiftContract.Presenter<BuyMyGiftFragment, BuyMyGiftModel> implements BuyMyGiftContract.Model.OnDataCallback {


    @Override
    public void onExchangeFailure(String failureMsg) {
        if (mView != null) {
            mView.setExchangeFailure(failureMsg);
        }
    }

    //兑换成功
    @Override
    public void onExchangeSuccess() {
        if (mView != null) {
            mView.setExchangeData();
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
    public void onSuccess(List<BuyGiftBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void requestPresenterData(String url, int page) {
        if (mModel != null) {
            // Set before every request because the model dereferences the callback in each
            // response handler.
            mModel.setOnDataCallback(this);
            mModel.requestData(url, page);
        }
    }

    @Override
    public void requestPresenterExchangeData(String phone, String exchangeCode) {

        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestExchangeData(phone, exchangeCode);
        }
    }
}
