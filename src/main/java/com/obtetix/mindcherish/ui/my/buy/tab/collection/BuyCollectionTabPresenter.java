/*
 * Links the tab fragment to its model. Each request first registers this presenter as the model's
 * callback, so the model's success, failure and no-more results are forwarded to setData, setError
 * and setNoMore. Results are dropped while no view is attached, and requests are skipped when no
 * model exists.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.collection;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;

import java.util.List;

public class BuyCollectionTabPresenter extends BuyCollectionTabContract.Presenter<BuyCollectionTabFragment,BuyCollectionTabModel> implements BuyCollectionTabContract.Model.OnDataCallback{


    @Override
    public void onSuccess(List<BuyCollectionBean.DataBean.RowsBean> data) {
        if(null != mView){
            mView.setData(data);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if(null != mView){
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if(null != mView){
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page) {
        if(null != mModel){
            // Registering before each request keeps the callback in place before the model can
            // deliver a reply.
            mModel.setOnDataCallback(this);
            mModel.requestData( tabPos,  titles,  url, page);
        }
    }
}
