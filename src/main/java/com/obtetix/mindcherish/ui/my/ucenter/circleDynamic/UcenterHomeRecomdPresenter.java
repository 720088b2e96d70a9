/*
 * Connects UcenterHomeRecomdFragment with UcenterHomeRecomdModel in both directions. Each request
 * method registers this presenter as the model's data callback and then forwards its arguments to
 * the model. Each callback method hands the model's result or failure text to the matching setter
 * on the view. mView and mModel come from the base presenter, and when either is null the request
 * or result is dropped.
 */
package com.obtetix.mindcherish.ui.my.ucenter.circleDynamic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;

import java.util.List;

/**
 * Serves as both presenter and model listener, so this one instance receives every result the
 * model reports.
 */
public class UcenterHomeRecomdPresenter extends UcenterHomeRecomdContract.Presenter<UcenterHomeRecomdFragment, UcenterHomeRecomdModel> implements UcenterHomeRecomdContract.Model.OnDataCallback {

    /**
     * Only the fetched rows reach the view; the page, lists and size that the model hands back are
     * not passed on.
     */
    @Override
    public void onFeedListsSuccess(List<HomeAttentionBean.DataBean.RowsBean> rowsBeanList, int page, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList, List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, int size) {

        if (mView != null) {
            mView.setFeedListsData(rowsBeanList);
        }

    }

    @Override
    public void requestFeedListsData(int page, String id, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList, List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, int size, String userId, String tag) {

        if (mModel != null) {

            // The callback is set before each request because the model invokes it with no null
            // check; setting it again on every call keeps the order of calls safe whichever
            // request comes first.
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page, id, batchRecomdList, bannerList, liveAdvanceList, batchRecomdADList, size, userId, tag);

        }


    }

    /**
     * Every feed failure, whether a server code, an empty body, a network error or an HTTP error,
     * goes to the same setError.
     */
    @Override
    public void onFeedListsFailure(String failureMsg) {

        if (mView != null) {

            mView.setError(failureMsg);

        }

    }

    @Override
    public void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList) {

        if (mView != null) {
            mView.setBannerData(bannerList);
        }

    }


    @Override
    public void onBannerFailure(String failureMsg) {

        if (mView != null) {
            mView.setBannerFailure(failureMsg);
        }

    }

    @Override
    public void requestBannerData() {

        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }

    }


    @Override
    public void onLiveAdvanceSuccess(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> dataBeanList) {

        if (mView != null) {
            mView.setLiveAdvanceData(dataBeanList);
        }

    }


    @Override
    public void onLiveAdvanceFailure(String failureMsg) {

        if (mView != null) {
            mView.setLiveAdvanceFailure(failureMsg);
        }

    }

    @Override
    public void requestLiveAdvanceData() {

        if (mModel != null) {

            mModel.setOnDataCallback(this);
            mModel.requestLiveAdvanceData();

        }

    }


    @Override
    public void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList) {

        if (mView != null) {
            mView.setBatchRecomdListsData(rowsBeanList);
        }

    }


    /**
     * Reached when the feed endpoint returns code 2; the server message is passed through as-is.
     */
    @Override
    public void onNoMore(String msg) {

        if (mView != null) {
            mView.setNoMore(msg);
        }

    }


    @Override
    public void onBatchRecomdListsFailure(String failureMsg) {

        if (mView != null) {
            mView.setBatchRecomdListsFailure(failureMsg);
        }

    }


    @Override
    public void requestBatchRecomdListsData(int page) {

        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBatchRecomdListsData(page);
        }

    }


    /**
     * hasAttention is the current follow state, where 1 makes the model unfollow.
     */
    @Override
    public void requestPresenterAddAttentionData(int hasAttention, String authorId) {

        if (mModel != null) {

            mModel.setOnDataCallback(this);
            mModel.requestAddAttentionData(hasAttention, authorId);

        }

    }

    /**
     * attentionNum is the new state: 1 after a follow and 0 after an unfollow.
     */
    @Override
    public void onAddAttentionSuccess(int attentionNum) {

        if (mView != null) {

            mView.setAddAttentionData(attentionNum);

        }

    }

    @Override
    public void onAddAttentionFailure(String failureMsg) {

        if (mView != null) {

            mView.setAddAttentionErrorData(failureMsg);

        }


    }

    /**
     * myScore "good" makes the model remove the score; any other value adds it.
     */
    @Override
    public void requestPresenterScoreData(String myScore, String archiveId) {

        if (mModel != null) {

            mModel.setOnDataCallback(this);
            mModel.requestScoreData(myScore, archiveId);

        }

    }

    /**
     * tag is "1" after adding the good score and "0" after removing it.
     */
    @Override
    public void onScoreSuccess(String tag) {

        if (mView != null) {

            mView.setScoreData(tag);

        }

    }

    @Override
    public void onScoreFailure(String failureMsg) {

        if (mView != null) {

            mView.setScoreErrorData(failureMsg);

        }

    }


    /**
     * Same order as the other requests: register the callback first, then start the fetch.
     */
    @Override
    public void requestBatchRecomdADData() {
        if (mModel != null) {

            mModel.setOnDataCallback(this);
            mModel.requestBatchRecomdADData();

        }
    }

    @Override
    public void onBatchRecomdADSuccess(List<HomeRecomdBatchADBean.DataBean.RowsBean> rowsBeanList) {
        if (mView != null) {
            mView.setBatchRecomdADData(rowsBeanList);
        }
    }

    @Override
    public void onBatchRecomdADFailure(String failureMsg) {
        if (mView != null) {
            // Failure text may be a server message, a fixed message or an HTTP response message.
            mView.setBatchRecomdADFailure(failureMsg);
        }
    }


}
