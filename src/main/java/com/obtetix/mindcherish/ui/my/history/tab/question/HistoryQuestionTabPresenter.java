/*
 * Connects the fragment and the model: each request registers this presenter as the model's
 * callback again and then forwards the call. Each callback result reaches the view only while a
 * view is attached. Successful pages are rebuilt into a flat list in which a header item holding a
 * visit time comes before the rows of each new day.
 */
package com.obtetix.mindcherish.ui.my.history.tab.question;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryQuestionTabPresenter extends HistoryQuestionTabContract.Presenter<HistoryQuestionTabFragment, HistoryQuestionTabModel> implements HistoryQuestionTabContract.Model.OnDataCallback {
    /**
     * Cleared and refilled on every success before it is handed to the view, so it holds only the
     * latest page's items.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    /**
     * Days that already have a header, in order. The list is kept across pages and cleared only
     * when page 1 arrives, so a day that runs on from one page into the next gets no second
     * header.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public void requestPresenterData(String titles, String tag, int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag, page);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archiveId);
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
    public void onScoreFailure(String failureMsg) {
        if (mView != null) {
            mView.setScoreErrorData(failureMsg);
        }
    }

    @Override
    public void onScoreSuccess(String msg) {
        if (mView != null) {
            mView.setScoreData(msg);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> data, int page) {
        if (mList != null) {
            mList.clear();
        }
        if (page == 1) {
            timeList.clear();
        }
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                String daysTime = "";
                // A row with no visit time, or whose formatted day is empty, is left out of the
                // list entirely.
                if (data.get(i).getVisit_at() != null) {
                    daysTime = NormalUtils.getFormatDateTime("yyyyMMdd", data.get(i).getVisit_at());
                }
                if (!TextUtils.isEmpty(daysTime)) {
                    // a date header row is inserted whenever the day changes
                    if (timeList.size() == 0 || (timeList.size() > 0 && !daysTime.equals(timeList.get(timeList.size() - 1)))) {
                        // Only the last recorded day is compared, so days A, A, B give header,
                        // row, row, header, row, while A, B, A give a third header for A.
                        timeList.add(daysTime);
                        HistoryResultBean bean = new HistoryResultBean(data.get(i).getVisit_at(), null);
                        mList.add(bean);
                    }

                    // Each dated row follows its day's header as an item with no time and the raw
                    // row.
                    HistoryResultBean bean = new HistoryResultBean(null, data.get(i));
                    mList.add(bean);
                }

            }
        }
        if (mView != null) {
            mView.setData(mList);
        }
    }
}
