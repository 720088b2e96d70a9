/*
 * Connects the model and the fragment. requestPresenterData registers this presenter as the
 * model's callback and then starts the request. Each callback forwards the result to the matching
 * view method, and the result is dropped while mView is null.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.course;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

public class BuyCourseTabPresenter extends BuyCourseTabContract.Presenter<BuyCourseTabFragment,BuyCourseTabModel> implements BuyCourseTabContract.Model.OnDataCallback {


    @Override
    public void onSuccess(List<BuyCourseBean.DataBean.RowsBean> data) {
        if(mView!=null){
            mView.setData(data);
        }
    }

    @Override
    public void onFailure(String msg) {
        if(mView!=null){
            mView.setError(msg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if(mView!=null){
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestPresenterData(int tabPos, String tabTitle, String requestUrl, int page) {
        if (mModel != null) {
            // The callback is set again before every request, so the model always reports back to
            // this presenter.
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, tabTitle, requestUrl, page);
        }
    }
}
