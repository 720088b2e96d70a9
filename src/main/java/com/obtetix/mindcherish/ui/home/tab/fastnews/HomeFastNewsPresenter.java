/*
 * Converts raw feed rows into the display list, adding a date header entry wherever the day
 * changes, and passes each model outcome to the fragment. Every callback checks mView first, so
 * replies that arrive with no view attached are dropped. Before each request the presenter
 * registers itself again as the model's callback.
 */
package com.obtetix.mindcherish.ui.home.tab.fastnews;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeFastNewsResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFastNewsPresenter extends HomeFastNewsContract.Presenter<HomeFastNewsFragment, HomeFastNewsModel>
        implements HomeFastNewsContract.Model.OnDataCallback {
    /**
     * Reused between calls and cleared at the start of each onSuccess, so it holds only the newest
     * page's entries when passed to setData.
     */
    private List<HomeFastNewsResultBean> mList = new ArrayList<>();
    /**
     * Days that already have a header. It is kept across pages so a day that continues onto the
     * next page gets no second header, and it is reset when page 1 arrives.
     */
    private List<String> timeList = new ArrayList<>();

    @Override
    public void onSuccess(List<HomeFastNewsBean.DataBean.RowsBean> rows, int page) {
        String nId = "";
        if (mList != null) {
            mList.clear();
        }
        if (page == 1) {
            timeList.clear();
        }
        // Each row is formatted to its yyyy-MM-dd day; rows with a null or empty day are left out
        // of the list. For example, rows on days A, A, B give header A, row, row, header B, row,
        // and if the next page begins on day B it starts with a row and no header.
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                String time = "";
                if (rows.get(i).getTime_line_at() != null) {
                    time = NormalUtils.getSimpleFormatDateTime("yyyy-MM-dd", rows.get(i).getTime_line_at());
                }
                if (!TextUtils.isEmpty(time)) {
                    // a date header is inserted whenever the day changes
                    if (timeList.size() == 0 ||
                            (timeList.size() > 0 && !time.equals(timeList.get(timeList.size() - 1)))) {
                        timeList.add(time);
                        mList.add(new HomeFastNewsResultBean(rows.get(i).getTime_line_at(), null));
                    }
                    mList.add(new HomeFastNewsResultBean(null, rows.get(i)));
                }
                // The cursor comes from the last row even when that row was left out for having no
                // day; if its news_id is null, nId stays empty.
                if (i == rows.size() - 1) {
                    if (rows.get(i) != null && rows.get(i).getNews_id() != null) {
                        nId = rows.get(i).getNews_id();
                    }
                }
            }
        }
        if (mView != null) {
            mView.setData(mList, nId);
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Both HTTP errors and server failure messages reach the view as setDataFailure.
        if (mView != null) {
            mView.setDataFailure(errorMsg);
        }
    }

    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    @Override
    public void onFailure(String msg) {
        if (mView != null) {
            mView.setDataFailure(msg);
        }
    }

    @Override
    public void onScoreSuccess(String finalGoodTag) {
        if (mView != null) {
            mView.setScoreData(finalGoodTag);
        }
    }
    @Override
    public void onScoreFailure(String msg) {
        if (mView != null) {
            mView.setScoreDataFailure(msg);
        }
    }

    @Override
    public void requestPresenterData(int page, String newsId) {
        if (mModel != null) {
            // Registers this presenter as the callback before each request, so the model has a
            // callback by the time the reply arrives.
            mModel.setOnDataCallback(this);
            mModel.requestData(page, newsId);
        }
    }

    @Override
    public void requestPresenterScoreData(String localNewsScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(localNewsScore, archiveId);
        }
    }
}
