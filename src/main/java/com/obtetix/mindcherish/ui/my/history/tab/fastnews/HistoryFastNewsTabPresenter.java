/*
 * Turns each page of raw rows into the view's list, with a date header item before the first row
 * of each day. A row's visit time is formatted as yyyyMMdd and compared only with the last day in
 * timeList. timeList survives across pages and is reset on page 1, while mList is cleared every
 * time, so the view receives only the current page's items.
 */
package com.obtetix.mindcherish.ui.my.history.tab.fastnews;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryFastNewsTabPresenter extends HistoryFastNewsTabContract.Presenter<HistoryFastNewsTabFragment, HistoryFastNewsTabModel>
        implements HistoryFastNewsTabContract.Model.OnDataCallback {

    private List<HistoryResultBean> mList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();

    @Override
    public void requestPresenterData(String titles, String tag, int page) {
        // With no model nothing is requested and the view gets no reply; the callback is
        // registered again before each request.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag, page);
        }
    }

    @Override
    public void onFailure(String failureMsg) {
        if (null != mView)
            mView.setError(failureMsg);
    }

    @Override
    public void onNoMore(String msg) {
        if (null != mView)
            mView.setNoMore(msg);
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data, int page) {

        if (null != mList)
            mList.clear();

        if (page == 1){
            timeList.clear();
        }

        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {

                String time = "";
                if(data.get(i).getVisit_at() != null){
                    time = NormalUtils.getFormatDateTime("yyyyMMdd",data.get(i).getVisit_at());
                }

                // Rows with no visit time, or whose time formats to empty, are dropped entirely.
                // Example: days A, A, B give header A, A, A, header B, B; if the next page starts
                // with B, that row gets no new header.
                if (!TextUtils.isEmpty(time)){
                    // a date header row goes in front of the first entry of each day
                    if(timeList.size() == 0){
                        timeList.add(time);
                        mList.add(new HistoryResultBean(data.get(i).getVisit_at(),null));
                    } else if(timeList.size() > 0 && !timeList.get(timeList.size() - 1).equals(time)){
                        timeList.add(time);
                        mList.add(new HistoryResultBean(data.get(i).getVisit_at(),null));
                    }
                    mList.add(new HistoryResultBean(null,data.get(i)));
                }
            }
        }

        if (null != mView)
            mView.setData(mList);
    }
}
