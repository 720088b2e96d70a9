/*
 * Sits between model and fragment: it sends each request and receives the model's callbacks,
 * passing failures and no-more messages on unchanged. Successful rows are flattened into a list of
 * HistoryResultBean in which a header entry holding only the visit time comes before each run of
 * rows from the same day, and each row entry holds only its row.
 */
package com.obtetix.mindcherish.ui.my.history.tab.activity;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivityTabPresenter extends HistoryActivityTabContract.Presenter<HistoryActivityTabFragment, HistoryActivityTabModel> implements HistoryActivityTabContract.Model.OnDataCallback {

    /**
     * Rebuilt on every success and handed to the view as the same instance each time, so it holds
     * only the latest page's entries.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    /**
     * Days that already have a header; it is kept across pages and cleared only on page 1, so a
     * page that continues the previous page's last day gets no second header.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public void onFailure(String failureMsg) {
        if (mView != null)
            mView.setError(failureMsg);
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null)
            mView.setNoMore(msg);

    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> resultBean, int page) {
        if (mList != null)
            mList.clear();
        if (page == 1)
            timeList.clear();

        if (resultBean != null && resultBean.size() > 0) {
            String visit_at = "";
            // Example: rows from days A, A, B give header A, row, row, header B, row; a row whose
            // visit time is null or formats to empty is left out entirely.
            for (int q = 0;q < resultBean.size(); q++) {
                if (resultBean.get(q).getVisit_at() != null) {
                    visit_at = NormalUtils.getFormatDateTime("yyyyMMdd",resultBean.get(q).getVisit_at());
                }else{
                    visit_at = "";
                }
                if (!TextUtils.isEmpty(visit_at)) {
                    // a date header row is added whenever the day changes
                    if (timeList.size() == 0 || timeList.size() > 0 && !visit_at.equals(timeList.get(timeList.size() - 1))) {
                        timeList.add(visit_at);
                        mList.add(new HistoryResultBean(resultBean.get(q).getVisit_at(),null));
                    }
                    mList.add(new HistoryResultBean(null,resultBean.get(q)));
                }
            }
        }

        if (mView != null)
            mView.setData(mList);


    }

    @Override
    public void requestPresenterData(String titles,String tag,int page) {
        if (mModel != null) {
            // The callback is set again before each request because the model calls it on every
            // response.
            mModel.setOnDataCallback(this);
            mModel.requestData(titles,tag,page);
        }
    }
}
