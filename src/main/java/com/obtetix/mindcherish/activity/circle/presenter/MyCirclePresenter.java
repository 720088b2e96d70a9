/*
 * Forwards a paged request for a user's circles to MyCircleModel.requestData and passes the
 * results back to MyCircleFragment. The total count comes with each page and with the no-more-data
 * signal; a failure becomes setError with the message dropped. View calls are skipped while no
 * view is attached.
 */
package com.obtetix.mindcherish.activity.circle.presenter;

import com.obtetix.mindcherish.activity.circle.contract.MyCircleContract;
import com.obtetix.mindcherish.activity.circle.fragment.MyCircleFragment;
import com.obtetix.mindcherish.activity.circle.model.MyCircleModel;
import com.obtetix.mindcherish.activity.my.bean.CircleUserBean;

import java.util.List;

public class MyCirclePresenter extends MyCircleContract.Presenter<MyCircleFragment,MyCircleModel> implements MyCircleContract.Model.OnDataCallback {
    @Override
    public void onSuccess(List<CircleUserBean.DataBean.RowsBean> rowsBeanList, int total) {
        if (mView!=null){
            mView.setCircleUserCirclesData(rowsBeanList,total);
        }
    }

    @Override
    public void onSuccessNoMoreData(int total) {
        if (mView!=null){
            mView.setNoMoreData(total);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mView!=null){
            mView.setError();
        }
    }

    @Override
    public void requestCircleUserCirclesData(int offset, String user_id, String type) {
        // Registers as the callback before requesting; with no model, the call does nothing.
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestData(offset, user_id, type);
        }
    }
}
