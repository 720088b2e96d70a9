/*
 * Connects the model to the fragment. It starts requests on the model and forwards each outcome to
 * the view method of the same kind, dropping it when no view is attached.
 */
package com.obtetix.mindcherish.ui.my.create.tab.ask.tab3;

import com.obtetix.mindcherish.bean.bean2.create.CreateAskExpireBean;

import java.util.List;

public class CreateAskExpirePresenter extends CreateAskExpireContract.Presenter<CreateAskExpireFragment, CreateAskExpireModel> implements CreateAskExpireContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<CreateAskExpireBean.DataBean.RowsBean> data) {
        if(mView!=null){
            mView.setData(data);
        }
    }


    @Override
    public void onFailure(String failureMsg) {
        if(mView!=null){
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {

        if(mView!=null){
            mView.setNoMore(msg);
        }
    }


    @Override
    public void requestPresenterData(String url,int page) {
        // Registers itself as the callback before every request, so the results of this request
        // come back here.
        if(mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestData(url,page);
        }
    }
}
