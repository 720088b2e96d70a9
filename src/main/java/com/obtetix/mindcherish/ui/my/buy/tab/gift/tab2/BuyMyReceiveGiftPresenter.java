/*
 * Relays model results to the fragment. Each page request first registers the presenter as the
 * model's callback and then fetches, so results always reach the current presenter. Each outcome
 * is forwarded to the matching view method only while a view is attached; otherwise it is dropped.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab2;

import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;

import java.util.List;

public class BuyMyReceiveGiftPresenter extends BuyMyReceiveGiftContract.Presenter<BuyMyReceiveGiftFragment , BuyMyReceiveGiftModel> implements BuyMyReceiveGiftContract.Model.OnDataCallback{

    @Override
    public void requestPresenterData(String url, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(url,page);
        }
    }

    @Override
    public void onSuccess(List<BuyGiftBean.DataBean.RowsBean> list) {
        if (mView != null) {
            mView.setData(list);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setError(msg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }
}
