package com.obtetix.mindcherish.ui.message.tab.msg;

import com.obtetix.mindcherish.bean.bean2.message.MsgMessageBean;

import java.util.List;

/**
 * 消息列表
 */

public class MsgMessagePresenter extends MsgMessageContract.Presenter<MsgMessageFragment, MsgMessageModel> implements MsgMessageContract.Model.OnDataCallback {

    @Override
    public void onSuccess(List<MsgMessageBean.DataBean.RowsBean> data) {
        // The view may already be detached when a reply comes in, so each callback checks mView
        // first.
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

    @Override
    public void requestPresenterData(int page) {
        if (mModel != null) {
            // The presenter registers itself again on every request, so the model always reports
            // back here.
            mModel.setOnDataCallback(this);
            mModel.requestData(page);
        }
    }
}
