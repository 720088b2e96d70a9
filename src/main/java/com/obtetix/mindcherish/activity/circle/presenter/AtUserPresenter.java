/*
 * Connects AtUserActivity to AtUserModel for paging through a circle's users by offset, optionally
 * filtered by a user key. The request registers this presenter as the model's callback and then
 * forwards the arguments, and each result reaches the view only while a view is attached. A
 * failure message is dropped, and the view just gets setError.
 */
package com.obtetix.mindcherish.activity.circle.presenter;

import com.obtetix.mindcherish.activity.circle.activity.AtUserActivity;
import com.obtetix.mindcherish.activity.circle.bean.CircleUserListsBean;
import com.obtetix.mindcherish.activity.circle.contract.AtUserContract;
import com.obtetix.mindcherish.activity.circle.model.AtUserModel;

import java.util.List;

public class AtUserPresenter extends AtUserContract.Presenter<AtUserActivity, AtUserModel> implements AtUserContract.Model.OnDataCallback {
    @Override
    public void requestCircleUserListsData(int offset, String circle_id, final String circleUserKey) {
        // Without a model, nothing is requested and no callback ever fires.
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestCircleUserListsData(offset, circle_id, circleUserKey);
        }
    }

    @Override
    public void onSuccessNoMoreData(int total) {
        if (mView != null) {
            // The total is forwarded even when no rows come back, so the view can show the end of
            // the list.
            mView.setNoMoreData(total);
        }
    }

    @Override
    public void onCircleUserListsSuccess(List<CircleUserListsBean.DataBean.RowsBean> rowsBeanList, int total) {
        if (mView != null) {
            mView.setCircleUserListsData(rowsBeanList, total);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setError();
        }
    }
}
