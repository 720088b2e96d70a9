/*
 * Drives the recommendation fragment with two separate loads: a dynamic list paged by offset and a
 * hot circle list selected by type. Both loads go through FindCircleHotRecomdModel, with this
 * presenter registered as the shared callback. Results reach the fragment only while one is
 * attached, and a failure from either load produces the same setError call with the message
 * discarded.
 */
package com.obtetix.mindcherish.activity.circle.presenter;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.bean.FindDynamicCircleBean;
import com.obtetix.mindcherish.activity.circle.contract.FindCircleHotRecomdContract;
import com.obtetix.mindcherish.activity.circle.fragment.FindCircleHotRecomdListFragment;
import com.obtetix.mindcherish.activity.circle.model.FindCircleHotRecomdModel;

import java.util.List;

/**
 * 推荐页面
 */
public class FindCircleHotRecomdPresenter extends FindCircleHotRecomdContract.Presenter<FindCircleHotRecomdListFragment, FindCircleHotRecomdModel> implements FindCircleHotRecomdContract.Model.OnDataCallback {
    /**
     * Registers again before each load, so the model reports here even if another receiver was set
     * in between.
     */
    @Override
    public void requestCircleDynamicListsData(int offset) {
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            this.mModel.requestCircleDynamicListsData(offset);
        }
    }

    @Override
    public void requestHotCircleRecomdListsData(String type) {
        if (mModel != null) {
            this.mModel.setDataReceivedCallback(this);
            // The type string is passed unchanged; this presenter does not check it.
            this.mModel.requestHotCircleRecomdListsData(type);
        }
    }

    @Override
    public void onHotCircleRecomdListsSuccess(List<FindCircleListsBean.DataBean.RowsBean> rowsBeanList) {
        if (mView != null) {
            mView.setHotCircleRecomdListsData(rowsBeanList);
        }
    }

    @Override
    public void onCircleDynamicListsSuccess(List<FindDynamicCircleBean.DataBean.RowsBean> rowsBeanList) {
        // A null dynamic list is dropped here, while a null hot list is passed on to the view as
        // is.
        if (mView != null && rowsBeanList != null) {
            mView.setCircleDynamicListsData(rowsBeanList);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setError();
        }
    }
}
