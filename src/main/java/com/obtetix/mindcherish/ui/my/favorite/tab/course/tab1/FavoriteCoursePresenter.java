/*
 * Relays between the fragment and the model. Before each request it registers itself again as the
 * model's callback, and it forwards each model result to the matching view method. A result is
 * dropped when mView is null, and a request is skipped when mModel is null.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab1;

import com.obtetix.mindcherish.bean.FavoriteListBean2;

import java.util.List;

public class FavoriteCoursePresenter extends FavoriteCourseContract.Presenter<FavoriteCourseFragment, FavoriteCourseModel> implements FavoriteCourseContract.Model.OnDataCallback {

    //M的数据请求回调
    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data) {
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

    //P调M的数据请求
    @Override
    public void requestPresenterData(int tabPos, String titles, String tag, int page) {
        if (mModel != null) {//mModel数据请求
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, tag, page);
        }
    }
}
