/*
 * Relays model results to the fragment and turns each page of favorite rows into a display list in
 * which a header entry opens each new visit day. timeList remembers day keys across pages, so a
 * day that continues onto the next page gets no second header; it is reset on page 1.
 */
package com.obtetix.mindcherish.ui.my.history.tab.circleDynamic;

import android.text.TextUtils;

import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCircleDynamicTabPresenter extends HistoryCircleDynamicTabContract.Presenter<HistoryCircleDynamicTabFragment, HistoryCircleDynamicTabModel> implements HistoryCircleDynamicTabContract.Model.OnDataCallback {

    /**
     * Reused for every page: it is cleared at the start of onSuccess and handed to setData, so the
     * view gets the same list instance each time.
     */
    private List<HistoryResultBean> mList = new ArrayList<>();
    private List<String> timeList = new ArrayList<>();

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
        if(mView!=null){
            mView.setScoreData(msg);
        }
    }

    @Override
    public void onSuccess(List<FavoriteListBean2.DataBean.RowsBean> rows, int page) {
        if (mList != null) {
            mList.clear();
        }

        if(page==1){
            timeList.clear();
        }

        // Worked example: rows visited on day A, day A and day B give header A, row, row, header
        // B, row. Rows whose visit time is null or formats to an empty string are left out
        // entirely.
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                String tempDate = "";
                if (rows.get(i).getVisit_at() != null) {
                    tempDate = NormalUtils.getFormatDateTime("yyyyMMdd", rows.get(i).getVisit_at());
                }
                if (!TextUtils.isEmpty(tempDate)) {
                    // Only the last recorded day is compared, so a day that reappears after a
                    // different one gets another header.
                    if (timeList.size() == 0 || (timeList.size() > 0 && !tempDate.equals(timeList.get(timeList.size() - 1)))) {
                        timeList.add(tempDate);
                        mList.add(new HistoryResultBean(rows.get(i).getVisit_at(), null));
                    }
                    mList.add(new HistoryResultBean(null, rows.get(i)));
                }
            }
        }

        if (mView != null) {
            mView.setData(mList);
        }
    }

    @Override
    public void requestPresenterData(String titles, String tag, int page) {
        if (mModel != null) {
            // Registers itself as the callback before every request, since the model holds only
            // one.
            mModel.setOnDataCallback(this);
            mModel.requestData(titles, tag, page);
        }
    }

    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore,archiveId);
        }
    }
}
