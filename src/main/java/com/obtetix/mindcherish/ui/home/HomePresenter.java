/*
 * Connects HomeFragment to HomeModel. Each request method registers this presenter as the model's
 * callback and then starts the matching model request. Each callback forwards the result to the
 * matching view setter. mModel and mView come from the HomeContract.Presenter base: a null model
 * makes a request do nothing, and a null view drops the result.
 */
package com.obtetix.mindcherish.ui.home;

import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeTabBean;
import com.obtetix.mindcherish.bean.bean2.live.LiveFloatBean;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter<HomeFragment, HomeModel> implements HomeContract.Model.OnDataCallback {
    /**
     * Registering the callback again before every request keeps results coming here even if the
     * model's callback was replaced in between.
     */
    @Override
    public void requestHomeHotSearchData() {
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestHotSearchData();
        }
    }

    @Override
    public void requestHomeFloatAdData() {
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestFloatAdData();
        }
    }

    @Override
    public void requestHomeTabListData() {
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestHomeTabListData();
        }
    }

    @Override
    public void requestDraftCountData() {
        if (mModel != null){
            mModel.setOnDataCallback(this);
            mModel.requestDraftCountData();
        }
    }

    /**
     * choosedTag is only passed through; the model echoes it back in both result callbacks.
     */
    @Override
    public void requestCreateCircleData(int choosedTag) {
        if (mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestCreateCircleData(choosedTag);
        }
    }

    @Override
    public void onHotSearchSuccess(List<PosterHeaderBean.DataBean.RowsBean> rowsBeanList) {
        if (mView!=null){
            mView.setHotSearchData(rowsBeanList);
        }
    }

    @Override
    public void onHotSearchFailure(String errorMsg) {
        if (mView!=null){
            mView.setHotSearchFailure(errorMsg);
        }
    }



    @Override
    public void onHomeTabListSuccess(List<HomeTabBean.DataBean.IndexTabsBean> rowsBeanList) {
        if (mView!=null){
            mView.setHomeTabListData(rowsBeanList);
        }
    }

    @Override
    public void onHomeTabListFailure(String errorMsg) {
        if (mView!=null){
            mView.setHomeTabListFailure(errorMsg);
        }
    }

    @Override
    public void onFloatAdSuccess(List<LiveFloatBean.DataBean.RowsBean> rowsBeanList) {
        if (mView!=null){
            mView.setFloatAdData(rowsBeanList);
        }
    }

    /**
     * Float ad failures go to the view's general setError, unlike the other four requests, which
     * each have a dedicated failure setter.
     */
    @Override
    public void onFloatAdFailure(String errorMsg) {
        if (mView!=null){
            mView.setError(errorMsg);
        }
    }

    @Override
    public void onDraftCountSuccess(List<CreateCountBean.DataBean> dataBean) {
        if (mView!=null){
            mView.setDraftCountData(dataBean);
        }
    }

    @Override
    public void onDraftCountFailure(String errorMsg) {
        if (mView!=null){
            mView.setDraftCountFailure(errorMsg);
        }
    }

    /**
     * total and choosedTag arrive unchanged from the model, so the view can match these rows to
     * the selection that requested them.
     */
    @Override
    public void onCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> dataBean,int total,int choosedTag) {
        if (mView!=null){
            mView.setCreateCircleData(dataBean,total,choosedTag);
        }
    }

    @Override
    public void onCreateCircleFailure(String errorMsg,int choosedTag) {
        if (mView!=null){
            mView.setCreateCircleFailure(errorMsg,choosedTag);
        }
    }
}
