/*
 * Turns a page of raw rows into a display list in which a date header comes before a row whenever
 * that row's day differs from the last header. The model reports to this presenter as its
 * callback, which is registered again on every request. Each result goes to the view only if a
 * view is attached. The headers recorded in timeList carry over between pages and are reset only
 * when page 1 arrives, so a day that continues from the previous page gets no second header.
 */
package com.obtetix.mindcherish.ui.my.history.tab.article;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryArticleTabPresenter extends HistoryArticleTabContract.Presenter<HistoryArticleTabFragment, HistoryArticleTabModel> implements HistoryArticleTabContract.Model.OnDataCallback {

    /**
     * Rebuilt on each success, it holds only the current page's headers and rows.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> mList, int page) {
        if (this.mList != null) {
            this.mList.clear();
        }
        if (page == 1) {
            timeList.clear();
        }
        // Rows whose visit time is missing or formats to an empty string are dropped. For example,
        // rows on days A, A, B give header A, row, row, header B, row; if the next page starts
        // with day B, only the row is added.
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                String timeStr = "";
                if (mList.get(i).getVisit_at() != null) {
                    timeStr = NormalUtils.getFormatDateTime("yyyyMMdd", mList.get(i).getVisit_at());
                }
                if (!TextUtils.isEmpty(timeStr)) {
                    // a date header entry is inserted whenever the day changes
                    if (timeList.size() == 0 || (timeList.size() > 0 && !timeStr.equals(timeList.get(timeList.size() - 1)))) {
                        timeList.add(timeStr);
                        this.mList.add(new HistoryResultBean(mList.get(i).getVisit_at(), null));

                    }
                    this.mList.add(new HistoryResultBean(null, mList.get(i)));
                }

            }
        }

        if (mView != null) {
            mView.setData(this.mList);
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

    @Override
    public void requestPresenterData(String titles, String tag, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag, page);
        }
    }
}
