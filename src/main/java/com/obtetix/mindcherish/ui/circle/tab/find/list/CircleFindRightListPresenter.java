/*
 * Links the fragment and the model. Each request first registers this presenter as the model's
 * callback and then starts the fetch. Each model callback is passed to the matching fragment
 * method. mModel and mView come from BasePresenter, and a call is dropped while the one it needs
 * is null.
 */
package com.obtetix.mindcherish.ui.circle.tab.find.list;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;

import java.util.List;

public class CircleFindRightListPresenter extends CircleFindRightListContract.Presenter<CircleFindRightListFragment, CircleFindRightListModel> implements  CircleFindRightListContract.Model.OnDataCallback{
    @Override
    public void requestPresenterData(int page, String id) {
        if(mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(page, id);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if(mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onNoMore(String failureMsg) {
        if(mView != null) {
            mView.setNoMoreData(failureMsg);
        }
    }

    @Override
    public void onSuccess(List<FindCircleListsBean.DataBean.RowsBean> data) {
        if(mView != null) {
            mView.setData(data);
        }
    }
}
