/*
 * Connects DraftListFragment and DraftListModel. It forwards list and delete requests to the model
 * after registering itself as the model's callback, then relays each model callback to the view.
 * mModel and mView come from the DraftListContract.Presenter base class. Each method does nothing
 * when the object it needs is null.
 */
package com.obtetix.mindcherish.activity.my.presenter;

import com.obtetix.mindcherish.activity.my.contract.DraftListContract;
import com.obtetix.mindcherish.activity.my.fragment.DraftListFragment;
import com.obtetix.mindcherish.activity.my.model.DraftListModel;
import com.obtetix.mindcherish.bean.rows.DraftListRow;

import java.util.List;

/**
 * 草稿箱数据的Presenter层
 */
public class DraftListPresenter
        extends DraftListContract.Presenter<DraftListFragment, DraftListModel>
        implements DraftListContract.Model.OnDraftDataCallback {

    @Override
    public void requestDraftData(int page, String selectType) {
        // The callback is set again before every request, so replies always reach this presenter;
        // with no model, no request is sent.
        if (mModel != null) {
            mModel.setOnDraftDataCallback(this);
            mModel.requestData(page, selectType);
        }
    }

    @Override
    public void requestDraftDeleteData(String id) {
        if (mModel != null) {
            mModel.setOnDraftDataCallback(this);
            mModel.requestDeleteData(id);
        }
    }

    /**
     * Rows and total are handed to the view unchanged. If the view is gone, the result is dropped.
     */
    @Override
    public void onSuccess(List<DraftListRow> data, int total) {
        if (mView != null) {
            mView.setDraftData(data, total);//将草稿箱数据传给View层
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        if (mView != null) {
            mView.setError(errorMsg);//返回错误提示给View层
        }
    }

    @Override
    public void onSuccessNoMoreData(int total) {
        if (mView != null) {
            mView.setNoMoreData(total);//没有更多数据
        }
    }

    /**
     * Lets the view react after the model reports code 0 for a delete.
     */
    @Override
    public void onDeleteSuccess() {
        if (mView != null) {
            mView.setDraftDeleteData();//通知View层删除成功
        }
    }


}
