/*
 * Relays the fragment's page and score requests to the model and forwards each model result to the
 * matching view setter. Before every request it registers itself as the model's callback. Each
 * forward is skipped when mView is null, so a reply that arrives with no view attached is dropped.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circleDynamic;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;

import java.util.List;

public class CreateCircleDynamicTabPresenter extends CreateCircleDynamicTabContract.Presenter<CreateCircleDynamicTabFragment, CreateCircleDynamicTabModel> implements CreateCircleDynamicTabContract.Model.OnDataCallback {


    @Override
    public void requestPresenterData(int tabPos,String titles,String url,int page,String userid,String tag) {

        // With no model attached, the request is skipped and the view never gets a reply.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos,titles,url,page,userid,tag);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore,archiveId);
        }
    }

    @Override
    public void onSuccess(List<BuyCircleDynamicBean.DataBean.RowsBean> data) {
        if (mView != null) mView.setData(data);
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) mView.setError(msg);
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) mView.setNoMore(msg);
    }

    @Override
    public void onScoreSuccess(String finalGoodTag) {
        if (mView != null) mView.setScoreData(finalGoodTag);
    }

    @Override
    public void onScoreFailure(String msg) {
        if (mView != null) mView.setScoreErrorData(msg);
    }

}
