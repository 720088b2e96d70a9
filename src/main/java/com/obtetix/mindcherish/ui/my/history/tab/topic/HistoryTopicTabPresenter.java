/*
 * Converts each page of favorite rows into a flat list where a date header item comes before the
 * first row of each new day. requestPresenterData registers this presenter as the model's callback
 * and then starts the request. onSuccess, onFailure and onNoMore forward their results to the
 * view, if one is attached.
 */
package com.obtetix.mindcherish.ui.my.history.tab.topic;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryTopicTabPresenter extends HistoryTopicTabContract.Presenter<HistoryTopicTabFragment, HistoryTopicTabModel> implements HistoryTopicTabContract.Model.OnDataCallback {

    /**
     * Reused for every page and cleared at the start of each onSuccess, so it holds only the
     * newest page's items.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data, int page) {
        if (mList != null) {
            mList.clear();
        }
        // Day grouping restarts on page 1. On later pages timeList keeps the last day seen, so a
        // day continuing from the previous page gets no second header.
        if (page == 1) {
            timeList.clear();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String date = "";
                if (data.get(i).getVisit_at() != null) {
                    // A row with no visit time gets an empty date and is dropped, as is any row
                    // whose formatted date comes out empty.
                    date = NormalUtils.getFormatDateTime("yyyyMMdd", data.get(i).getVisit_at());
                }
                if (!TextUtils.isEmpty(date)) {
                    // A header is added only when the day differs from the last recorded day. For
                    // example, days A, A, B give header A, row, row, header B, row.
                    if (timeList.size() == 0 || (timeList.size() > 0 && !date.equals(timeList.get(timeList.size() - 1)))) {
                        timeList.add(date);
                        mList.add(new HistoryResultBean(data.get(i).getVisit_at(), null));
                    }
                    mList.add(new HistoryResultBean(null, data.get(i)));
                }
            }
        }
        if (mView != null)
            mView.setData(mList);
    }

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null)
            mView.setError(failureMsg);
    }

    /**
     * Days that already have a header, in the order they were first seen.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public void onNoMore(String message) {
        if (mView != null)
            mView.setNoMore(message);
    }

    @Override
    public void requestPresenterData(String titles, String tag, final int page) {
        if (mModel != null) {
            // The callback is set before every request, so the model always reports back to this
            // presenter.
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag, page);
        }
    }
}
