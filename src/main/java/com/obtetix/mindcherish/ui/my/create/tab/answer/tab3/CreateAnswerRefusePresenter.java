package com.obtetix.mindcherish.ui.my.create.tab.answer.tab3;

import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerRefuseBean;

import java.util.List;

public class CreateAnswerRefusePresenter extends CreateAnswerRefuseContract.Presenter<CreateAnswerRefuseFragment,CreateAnswerRefuseModel> implements CreateAnswerRefuseContract.Model.OnDataCallback {
    @Override
    public void onSuccess(List<CreateAnswerRefuseBean.DataBean.RowsBean> data) {
        if (mView!=null){
            mView.setData(data);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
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


    /**
     * 初始化model 与presenter的数据交互
     * @param url
     */
    @Override
    public void requestPresenterData(String url, int page) {
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestData(url,page);
        }
    }
}
