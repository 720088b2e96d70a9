/*
 * Passes list and score requests from the fragment to the model and forwards each model callback
 * to the matching view method. It registers itself as the model's callback right before every
 * request. Each method does nothing when its model or view reference is null, so results arriving
 * after the view is gone are dropped.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.circleDynamic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteCircleDynamicTabPresenter extends FavoriteCircleDynamicTabContract.Presenter<FavoriteCircleDynamicTabFragment, FavoriteCircleDynamicTabModel> implements FavoriteCircleDynamicTabContract.Model.OnDataCallback {
    @Override
    public void requestPresenterData(String titles, String tag, int page) {
        if (mModel != null) {
            // Re-registering on each call guarantees the callback is set even for the first
            // request.
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag, page);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> beanList) {
        if (mView != null) {
            mView.setData(beanList);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archivesId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archivesId);
        }

    }

    @Override
    public void onScoreSuccess(String finalGoodTag) {
        if (mView != null) {
            mView.setScoreData(finalGoodTag);
        }
    }

    @Override
    public void onScoreFailure(String failureMsg) {
        if (mView != null) {
            mView.setScoreErrorData(failureMsg);
        }
    }
}
