/*
 * Passes requests from the view to the model and model results back to the view. Before returning
 * successful rows, it regroups them by inserting header rows. Each header has a null circle_info
 * and carries only a label. Two flags, reset on page 1, make sure each of the two headers appears
 * once across all pages.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.circle;

import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.ArrayList;
import java.util.List;

public class BuyCircleTabPresenter extends BuyCircleTabContract.Presenter<BuyCircleTabFragment, BuyCircleTabModel> implements BuyCircleTabContract.Model.OnDataCallback {
    /**
     * These flags record whether the first-label and second-label headers have already been added.
     * Because they persist between pages, later pages add no repeated headers.
     */
    private boolean noFreeCircle = false;
    private boolean hasFreeCircle = false;


    @Override
    public void requestPresenterData(int pos, String title, String url, int page) {
        if (mModel != null) {
            // The callback is set again before every request, so the model always reports to this
            // presenter.
            mModel.setOnDataCallback(this);
            mModel.requestData(pos, title, url, page);
        }
    }

    @Override
    public void onSuccess(List<BuyCircleBean.DataBean.RowsBean> rowsBeans, int page) {
        List<BuyCircleBean.DataBean.RowsBean> newRows = new ArrayList<>();
        if (page == 1) {
            noFreeCircle = false;
            hasFreeCircle = false;
        }
        //重组排列数据
        if (rowsBeans != null && rowsBeans.size() > 0) {
            for (int i = 0; i < rowsBeans.size(); i++) {
                if (rowsBeans.get(i) != null && rowsBeans.get(i).getCircle_info() != null && rowsBeans.get(i).getCircle_info().getIs_free() != null && rowsBeans.get(i).getCircle_info().getIs_free().equals("0")) {
                    if (!noFreeCircle) {
                        BuyCircleBean.DataBean.RowsBean rowsBean = new BuyCircleBean.DataBean.RowsBean();
                        rowsBean.setCircle_info(null);
                        rowsBean.setLabel("付费圈子");
                        newRows.add(rowsBean);
                    }
                    noFreeCircle = true;
                    newRows.add(rowsBeans.get(i));

                } else {
                    if (!hasFreeCircle) {
                        BuyCircleBean.DataBean.RowsBean rowsBean = new BuyCircleBean.DataBean.RowsBean();
                        rowsBean.setCircle_info(null);
                        rowsBean.setLabel("免费圈子");
                        newRows.add(rowsBean);
                    }
                    hasFreeCircle = true;
                    newRows.add(rowsBeans.get(i));

                }
            }
        }
        if (mView != null) {
            mView.setData(newRows);
        }
    }


    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setError(msg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }
}
