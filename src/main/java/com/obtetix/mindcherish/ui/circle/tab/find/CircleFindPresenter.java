/*
 * Connects CircleFindFragment and CircleFindModel. Each request method registers this presenter as
 * the model's callback before starting its request, and each callback forwards the result to the
 * matching view method. Results are dropped while mView is null. Both kinds of label failure end
 * in setDataFailure.
 */
package com.obtetix.mindcherish.ui.circle.tab.find;

import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;

import java.util.List;

public class CircleFindPresenter extends CircleFindContract.Presenter<CircleFindFragment, CircleFindModel> implements
        CircleFindContract.Model.OnDataCallback {
    @Override
    public void onBannerFailure(String failureMsg) {
        if (mView != null) {
            mView.setBannerFailure(failureMsg);
        }
    }

    @Override
    public void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList) {
        if (mView != null) {
            mView.setBannerData(bannerList);
        }
    }

    /**
     * Passes HTTP errors on the label request to the view as a data failure.
     */
    @Override
    public void onError(String errorMsg) {
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setDataFailure(failureMsg);
        }
    }

    @Override
    public void onSuccess(List<FindCircleLabelBean.DataBean.RowsBean> data) {
        if (mView != null) {
            mView.setData(data);
        }
    }

    @Override
    public void requestBannerData() {
        // The callback is set again on each request; it is always this same presenter, so the
        // banner and label requests report to one place.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

    @Override
    public void requestPresenterData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData();
        }
    }
}
