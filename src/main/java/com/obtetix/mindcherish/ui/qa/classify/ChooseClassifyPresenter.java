/*
 * Connects ChooseClassifyModel to ChooseClassifyActivity. Each request method registers this
 * presenter as the model's callback and then starts the fetch. Results go to the view only while
 * mView is non-null. Right-side results are rebuilt into one reused list that starts with an entry
 * for the requested id.
 */
package com.obtetix.mindcherish.ui.qa.classify;

import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassifyPresenter extends ChooseClassifyContract.Presenter<ChooseClassifyActivity, ChooseClassifyModel>
        implements ChooseClassifyContract.Model.OnDataCallback {

    /**
     * The same instance is handed to the view on every right success, so a view holding it sees it
     * cleared and refilled by the next result.
     */
    private List<HomeClassifyListBean.DataBean.RowsBean> dataList = new ArrayList<>();

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLeftSuccess(List<HomeClassifyListBean.DataBean.RowsBean> leftData) {
        if (mView != null)
            mView.setLeftData(leftData);
    }

    @Override
    public void onLeftFailure(String failureMsg) {
        if (mView != null)
            mView.setLeftDataFailure(failureMsg);
    }

    @Override
    public void onRightSuccess(List<HomeClassifyListBean.DataBean.RowsBean> rightData, String id, String name) {
        // Cleared first so rows from an earlier right request do not pile up.
        if (dataList != null)
            dataList.clear();
        // For id "5", name "A" and three rows, the list becomes [row(5,A), null, r1, r2, r3], so
        // readers must allow a null element.
        if (id != null) {
            HomeClassifyListBean.DataBean.RowsBean mRowsBean = new HomeClassifyListBean.DataBean.RowsBean();
            mRowsBean.setId(id);
            mRowsBean.setName(name);
            dataList.add(mRowsBean);
            dataList.add(null);
        }
        if (dataList != null) {
            // With null or empty rightData, only the two leading entries remain, or nothing if id
            // was null.
            if (rightData != null && rightData.size() > 0)
                dataList.addAll(rightData);
        }
        if (mView != null)
            mView.setRightData(dataList);
    }

    @Override
    public void onRightFailure(String failureMsg) {
        if (mView != null)
            mView.setRightDataFailure(failureMsg);
    }

    @Override
    public void requestPresenterLeftData() {
        if (mModel != null) {
            // Registered again before each request because the model reports only through its
            // current listener.
            mModel.setOnDataCallback(this);
            mModel.requestLeftData();
        }
    }

    @Override
    public void requestPresenterRightData(String id, String name) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestRightData(id, name);
        }
    }
}
