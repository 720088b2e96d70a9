/*
 * Relays the tab model's three outcomes to the fragment, each only while a view is attached. A
 * data request registers this presenter as the model's callback and then forwards all six
 * arguments; with no model nothing is requested.
 */
package com.obtetix.mindcherish.ui.my.create.tab.activity;

import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;

import java.util.List;

public class CreateActivityTabPresenter extends CreateActivityTabContract.Presenter<CreateActivityTabFragment, CreateActivityTabModel>
        implements CreateActivityTabContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<BuyActivityBean.DataBean.RowsBean> dataBean) {
        // With no view attached the rows are dropped.
        if (mView!=null){
            mView.setData(dataBean);
        }
    }

    @Override
    public void onNoMore(String msg) {

        if (mView!=null){
            mView.setNoMore(msg);
        }
    }

    /**
     * Every failure becomes setError, which clears the list shown unless a later page failed.
     */
    @Override
    public void onFailure(String msg) {

        if (mView!=null){
            mView.setError(msg);
        }
    }

    @Override
    public void requestPresenterData(int pos,String titles,String requestUrl,int page,String uerId,String tag) {

        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestData(pos,titles,requestUrl,page,uerId,tag);
        }
    }
}
