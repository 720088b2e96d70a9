/*
 * Connects the fragment and the model: it registers itself as the model's callback before each
 * request and forwards each result to the matching view method.
 */
package com.obtetix.mindcherish.ui.my.create.tab.course;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;

import java.util.List;

public class CreateCourseTabPresenter extends CreateCourseTabContract.Presenter<CreateCourseTabFragment, CreateCourseTabModel> implements CreateCourseTabContract.Model.OnDataCallback {

    @Override
    public void onFailure(String failureMsg) {
        // Each callback drops the result when mView is null.
        if (mView!=null){
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView!=null){
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onSuccess(List<BuyCourseBean.DataBean.RowsBean> data) {
        if (mView!=null){
            mView.setData(data);
        }
    }

    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page, String userId,String tag) {
        if (mModel!=null){
            // Registering on every call keeps the model pointing at this presenter before the
            // response arrives.
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos,titles, url, page, userId,tag);
        }
    }
}
