/*
 * Relays hot-search requests from the view to the model and the results back. It registers itself
 * as the model's callback right before each request, then passes rows or an error text to the view
 * only while one is attached.
 */
package com.obtetix.mindcherish.ui.qa;

import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;

import java.util.List;

public class QAPresenter extends QAContract.Presenter<QAFragment, QAModel> implements QAContract.Model.OnDataCallback {

    @Override
    public void requestHomeHotSearchData() {
        if( mModel!=null){
            mModel.setOnDataCallback(this);
            mModel.requestHotSearchData();
        }

    }

    @Override
    public void onHotSearchSuccess(List<PosterHeaderBean.DataBean.RowsBean> rowsBeanList) {
        if(mView!=null){
            mView.setHotSearchData(rowsBeanList);
        }
    }

    @Override
    public void onHotSearchFailure(String errorMsg) {
        if(mView!=null){
            mView.setHotSearchFailure(errorMsg);
        }
    }
}
