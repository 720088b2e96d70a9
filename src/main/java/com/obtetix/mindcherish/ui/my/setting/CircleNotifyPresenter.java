/*
 * Passes the activity's requests to the model, registering itself as the model's callback each
 * time, and gives each result to the view when one is attached. Its only real work is in
 * onSuccess, which splits the list into paid and free sections by inserting a label row with a
 * null circle_info before the first paid and the first free circle. The two flags last across
 * pages and are reset on page 1, so each label appears once over the whole paged list, not once
 * per page.
 */
package com.obtetix.mindcherish.ui.my.setting;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.ArrayList;
import java.util.List;

public class CircleNotifyPresenter extends CircleNotifyContract.Presenter<CircleNotifyActivity, CircleNotifyModel> implements CircleNotifyContract.Model.OnDataCallback {

    private boolean hasFreeCircle = false;  //是否已添加免费圈子label
    private boolean noFreeCircle = false; //是否已添加付费圈子label

    // 接口请求成功
    @Override
    public void onSuccess(List<BuyCircleBean.DataBean.RowsBean> data, int page) {
        // A new list on each call, so the view receives only this page's rows plus any newly added
        // labels.
        List<BuyCircleBean.DataBean.RowsBean> rowsBeanList = new ArrayList<BuyCircleBean.DataBean.RowsBean>();
        // Page 1, a refresh included, starts a new list, so both labels can be added again.
        if (page == 1) {
            noFreeCircle = false;
            hasFreeCircle = false;
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Is_free "0" puts a row in the paid section; any other value, a null circle_info
                // or a null row goes to the free section. E.g. page 1 with [paid A, paid B, free
                // C] gives [paid label, A, B, free label, C], and a later page 2 with [free D]
                // gives just [D].
                if ( data.get(i)!=null&&data.get(i).getCircle_info() != null && data.get(i).getCircle_info().getIs_free() != null && data.get(i).getCircle_info().getIs_free().equals("0")) {
                    if (!noFreeCircle) {
                        BuyCircleBean.DataBean.RowsBean rowBean = new BuyCircleBean.DataBean.RowsBean();
                        rowBean.setCircle_info(null);
                        rowBean.setLabel("付费圈子");
                        rowsBeanList.add(rowBean);
                    }
                    noFreeCircle = true;
                    rowsBeanList.add(data.get(i));
                } else {
                    if (!hasFreeCircle) {
                        BuyCircleBean.DataBean.RowsBean rowBean = new BuyCircleBean.DataBean.RowsBean();
                        rowBean.setCircle_info(null);
                        rowBean.setLabel("免费圈子");
                        rowsBeanList.add(rowBean);
                    }
                    hasFreeCircle = true;
                    rowsBeanList.add(data.get(i));
                }

            }
        }

        // Called even when the page has no rows, in which case the view gets an empty list.
        if (mView != null) {
            mView.setData(rowsBeanList);
        }
    }

    //接口请求失败
    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    //接口数据没有更多
    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    // 米圈订阅成功
    @Override
    public void onCircleUserConfigSuccess(int position, String isAdd) {
        if (mView != null) {
            mView.setCircleUserConfigData(position, isAdd);
        }
    }

    //米圈订阅失败
    @Override
    public void onCircleUserConfigFailure(String failureMsg) {
        if (mView != null) {
            mView.setCircleUserConfigFailure(failureMsg);
        }
    }

    //接收推送消息请求成功
    @Override
    public void onUserConfigEditSuccess() {
        if (mView != null) {
            mView.setUserConfigEditData();
        }
    }

    //接收推送消息请求失败
    @Override
    public void onUserConfigEditFailure(String failureMsg) {
        if (mView != null) {
            mView.setUserConfigEditFailure(failureMsg);
        }
    }

    //米圈列表
    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page) {
        if (mModel != null) {
            // Registering again before each call keeps this presenter as the model's callback.
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page);
        }
    }

    //米圈订阅
    @Override
    public void requestPresenterCircleUserConfigData(int position, String isAdd, String id) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestCircleUserConfigData(position, isAdd, id);
        }
    }

    //接收圈子推送数据
    @Override
    public void requestPresenterUserConfigEditData(String value) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestUserConfigEditData(value);
        }
    }
}
