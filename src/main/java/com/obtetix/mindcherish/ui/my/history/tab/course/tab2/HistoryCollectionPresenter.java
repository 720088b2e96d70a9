/*
 * Forwards page requests to the model and turns each returned page into display rows grouped under
 * date header rows, then hands them to the view. Failure and end-of-data results are passed
 * straight through.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab2;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCollectionPresenter extends HistoryCollectionContract.Presenter<HistoryCollectionFragment, HistoryCollectionModel> implements HistoryCollectionContract.Model.OnDataCallback {

    /**
     * Rebuilt on every response, so it holds only the current page's display rows.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    /**
     * Days that already have a header. The list is kept across pages and reset only on page 1, so
     * a day continuing from the previous page gets no second header. Example: page 1 with days A,
     * A, B yields header A, A, A, header B, B; page 2 starting with B adds no header.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public void requestPresenterData(int tabPos, String titles, String tag, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos,titles,tag,page);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data,int page) {
        if (mList != null) {
            mList.clear();
        }
        if(page == 1){
            timeList.clear();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String date = "";
                if(data.get(i).getVisit_at() != null ){
                    date = NormalUtils.getFormatDateTime("yyyyMMdd", data.get(i).getVisit_at());
                }
                // Rows whose visit time is missing or formats to an empty string are left out
                // entirely.
                if (!TextUtils.isEmpty(date)) {
                    // a date header row goes before the first entry of each new day
                    if (timeList.size() == 0 || !date.equals(timeList.get(timeList.size()-1))) {
                        timeList.add(date);
                        mList.add(new HistoryResultBean(data.get(i).getVisit_at(), null));
                    }
                    mList.add(new HistoryResultBean(null, data.get(i)));
                }
            }
        }
        if (mView != null) {
            mView.setData(mList);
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
