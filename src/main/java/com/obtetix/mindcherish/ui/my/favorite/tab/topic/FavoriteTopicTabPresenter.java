/*
 * Links the model and the fragment. On each request it registers itself again as the model's
 * callback, then forwards success, failure and no-more results to the matching view method.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.topic;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteTopicTabPresenter extends FavoriteTopicTabContract.Presenter<FavoriteTopicTabFragment, FavoriteTopicTabModel> implements FavoriteTopicTabContract.Model.OnDataCallback {

    @Override
    public void requestPresenterData(String title, String tag, int page) {
        // Nothing is requested while no model is attached.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(title, tag, page);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data) {
        // Results that arrive while no view is attached are dropped.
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
}
