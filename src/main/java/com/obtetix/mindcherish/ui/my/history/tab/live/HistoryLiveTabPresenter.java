/*
 * Turns each page of raw rows into a flat list in which a date header entry comes before the rows
 * of each day, then passes that list to the view. Failure and no-more reports go straight through
 * to the view. requestPresenterData registers the presenter as the model's callback before each
 * request.
 */
package com.obtetix.mindcherish.ui.my.history.tab.live;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryLiveTabPresenter extends HistoryLiveTabContract.Presenter<HistoryLiveTabFragment,HistoryLiveTabModel> implements HistoryLiveTabContract.Model.OnDataCallback {

    /**
     * Rebuilt for every page, so it holds only the current page's entries, which the view then
     * replaces or appends.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    /**
     * Day keys seen since page 1. The list survives load-more pages, so a page that continues the
     * previous day adds no second header for it.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> list, int page) {
        if (null != mList) {
            mList.clear();
        }
        if (page == 1){
            timeList.clear();
        }
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String visit_date = "";
                // A row with no visit time, or one whose formatted date is empty, is skipped
                // entirely.
                if (list.get(i).getVisit_at() != null){
                    visit_date = NormalUtils.getFormatDateTime("yyyyMMdd", list.get(i).getVisit_at());
                }
                // Example: days A, A, B give header A, row, row, header B, row; if the next page
                // starts on day B it adds no new header.
                if (!TextUtils.isEmpty(visit_date)){
                    // a date header row is inserted whenever the day changes
                    if ((timeList.size() == 0) || (timeList.size() > 0 && !visit_date.equals(timeList.get(timeList.size() - 1)))){
                        timeList.add(visit_date);
                        mList.add(new HistoryResultBean(list.get(i).getVisit_at(),null));
                    }
                    mList.add(new HistoryResultBean(null,list.get(i)));
                }
            }
        }
        if (null != mView) {
            mView.setData(mList);
        }

    }

    @Override
    public void onFailure(String failureMsg) {
        if (null != mView) {
            mView.setError(failureMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (null != mView) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void requestPresenterData(String arc_type, String title, int page) {
        if (null != mModel) {
            // The callback is registered again on every request, so the model always reports to
            // this presenter.
            mModel.setOnDataCallback(this);
            mModel.requestData(arc_type, title, page);
        }
    }
}
