/*
 * Turns each page of raw rows into display items, putting a date header item before each row that
 * starts a new day, and passes them to the view. Failures and no-more messages go to the view
 * unchanged. timeList remembers the days already given headers across pages, so a page that
 * continues the same day adds no extra header; it is reset when page 1 arrives. mList is cleared
 * on every success, so the view receives only the current page's items and does the appending
 * itself.
 */
package com.obtetix.mindcherish.ui.my.history.tab.course.tab1;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCoursePresenter extends HistoryCourseContract.Presenter<HistoryCourseFragment, HistoryCourseModel> implements HistoryCourseContract.Model.OnDataCallback {
    /**
     * The same list instance is handed to the view on every success.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    /**
     * Holds day keys in yyyyMMdd form, in the order their headers were added.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String noMore) {
        if (mView != null) {
            mView.setNoMore(noMore);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> rowsBeanList, int page) {
        if (mList != null) {
            mList.clear();
        }
        // A first page, whether from the initial load or a refresh, starts the date headers over.
        if (page == 1) {
            timeList.clear();
        }
        if (rowsBeanList != null && rowsBeanList.size() > 0) {
            for (int i = 0; i < rowsBeanList.size(); i++) {
                String visit_at= "";
                // A row with no visit time, or whose formatted date is empty, is skipped entirely
                // and adds neither a header nor an item.
                if (rowsBeanList.get(i).getVisit_at()!=null){
                    visit_at = NormalUtils.getFormatDateTime("yyyyMMdd", rowsBeanList.get(i).getVisit_at());
                }
                if (!TextUtils.isEmpty(visit_at)) {
                    // a date header row is inserted whenever the day changes
                    if (timeList.size() == 0 || (timeList.size() > 0 && !visit_at.equals(timeList.get(timeList.size() - 1)))) {
                        timeList.add(visit_at);
                        // A header item holds the visit time and no row. A data item holds the row
                        // and no time.
                        mList.add(new HistoryResultBean(rowsBeanList.get(i).getVisit_at(), null));
                    }
                    mList.add(new HistoryResultBean(null, rowsBeanList.get(i)));
                }
            }

        }
        if (mView != null) {
            mView.setData(mList);
        }
    }

    @Override
    public void requestPresenterData(int tabPos, String titles, String url, int page) {
        if (mModel != null) {
            // The callback is registered again before each request, so the model's results always
            // come back to this presenter.
            mModel.setOnDataCallback(this);
            mModel.requestData(tabPos, titles, url, page);
        }
    }
}
