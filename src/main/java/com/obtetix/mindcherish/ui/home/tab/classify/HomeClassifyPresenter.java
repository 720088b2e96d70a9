/*
 * Relays requests from the classify fragment to the model and turns model callbacks into view
 * updates. Before each request it registers itself as the model's callback. Left rows pass
 * straight through to the view. Right rows are reshaped into a list that starts with a header row
 * for the chosen parent and a null spacer, followed by the children.
 */
package com.obtetix.mindcherish.ui.home.tab.classify;

import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 首页 : 分类 : 得到请求的网络数据 初步处理
 */

public class HomeClassifyPresenter extends HomeClassifyContract.Presenter<HomeClassifyFragment, HomeClassifyModel> implements HomeClassifyContract.Model.OnDataCallback {

    /**
     * One list reused for every right response and cleared at the start of each.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> dataList = new ArrayList<>();

    /**
     * 请求左边的数据
     */
    @Override
    public void requestPresenterLeftData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestLeftData();
        }
    }

    /**
     * 请求右边的数据
     */
    @Override
    public void requestPresenterRightData(String pid, String name) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestRightData(pid, name);
        }
    }

    /**
     * Model 数据回调
     */
    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> listData) {
        if (mView != null) {
            mView.setLeftData(listData);
        }
    }

    @Override
    public void onLeftFailure(String failureMsg) {
        if (mView != null) {
            mView.setLeftDataFailure(failureMsg);
        }
    }

    @Override
    public void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> listData, String pid, String name) {
        //右边的数据才处理
        if (dataList != null) {
            dataList.clear();
        }

        // Example: pid "7", name "X" and children [a, b] give [header(7, X), null, a, b]; without
        // a pid only the children are added.
        if (pid != null) {
            HomeClassifyListBean.DataBean.RowsBean topRows = new HomeClassifyListBean.DataBean.RowsBean();
            topRows.setId(pid);
            topRows.setName(name);
            dataList.add(topRows);
            // The null entry sits right after the header, so code that reads rows must skip nulls,
            // as the fragment's click handler does.
            dataList.add(null);   //头部置顶
        }

        if (dataList != null && listData != null && listData.size() > 0) {
            dataList.addAll(listData);
        }

        if (mView != null) {
            mView.setRightData(dataList);
        }
    }

    @Override
    public void onRightFailure(String failureMsg) {
        if (mView != null) {
            mView.setRightDataFailure(failureMsg);
        }
    }
}
