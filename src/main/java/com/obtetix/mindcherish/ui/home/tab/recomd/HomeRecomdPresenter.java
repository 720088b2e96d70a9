/*
 * Connects the home recommendation fragment to its model. Each request method registers this
 * presenter as the model's data callback and then forwards the call. The model answers through the
 * success, failure and no-more callbacks, and each one passes its result straight to the matching
 * view setter. The inherited view and model references are null-checked on every call, so a
 * request made with no model, or a result that arrives with no view, is dropped without error.
 * Nothing is stored or changed here.
 */
package com.obtetix.mindcherish.ui.home.tab.recomd;

import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;

import java.util.List;

public class HomeRecomdPresenter extends HomeRecomdContract.Presenter<HomeRecomdFragment, HomeRecomdModel>
        implements HomeRecomdContract.Model.OnDataCallback {
    /**
     * The page, batch, banner, live-advance and batch-ad lists, and numOfBatch, arrive with the
     * feed rows but are not forwarded: the view receives only the feed rows.
     */
    @Override
    public void onFeedListsSuccess(List<HomeAttentionBean.DataBean.RowsBean> data, int page, List<BatchRecomdListsBean.DataBean.RowsBean> listBatchRecomdList, List<HomeRecomdBannerBean.DataBean.RowsBean> listBannerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> listLiveAdvance, List<HomeRecomdBatchADBean.DataBean.RowsBean> listBatchADData, int numOfBatch) {
        // The same null check guards every callback, so a result that arrives while no view is
        // attached is discarded instead of throwing.
        if (mView != null) {
            mView.setFeedListsData(data);
        }
    }

    @Override
    public void onFeedListsFailure(String msg) {
        if (mView != null) {
            mView.setError(msg);
        }
    }

    @Override
    public void onLiveAdvanceSuccess(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> listLiveAdvance) {
        if (mView != null) {
            mView.setLiveAdvanceData(listLiveAdvance);
        }
    }

    @Override
    public void onLiveAdvanceFailure(String msg) {
        if (mView != null) {
            mView.setLiveAdvanceFailure(msg);
        }
    }

    @Override
    public void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> listBatchRecomdList) {
        if (mView != null) {
            mView.setBatchRecomdListsData(listBatchRecomdList);
        }
    }

    @Override
    public void onBatchRecomdListsFailure(String msg) {
        if (mView != null) {
            mView.setBatchRecomdListsFailure(msg);
        }
    }

    @Override
    public void onBatchRecomdADSuccess(List<HomeRecomdBatchADBean.DataBean.RowsBean> listBatchADData) {
        if (mView != null) {
            mView.setBatchRecomdADData(listBatchADData);
        }
    }

    @Override
    public void onBatchRecomdADFailure(String msg) {
        if (mView != null) {
            mView.setBatchRecomdADFailure(msg);
        }
    }

    @Override
    public void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> listBannerList) {
        if (mView != null) {
            mView.setBannerData(listBannerList);
        }
    }

    @Override
    public void onBannerFailure(String msg) {
        if (mView != null) {
            mView.setBannerFailure(msg);
        }
    }

    @Override
    public void onAddAttentionSuccess(int state) {
        if (mView != null) {
            mView.setAddAttentionData(state);
        }
    }

    @Override
    public void onAddAttentionFailure(String msg) {
        if (mView != null) {
            mView.setAddAttentionErrorData(msg);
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
            mView.setScoreErrorData(msg);
        }
    }

    /**
     * This is a separate outcome from failure: the message goes to setNoMore rather than setError,
     * unchanged.
     */
    @Override
    public void onNoMore(String msg) {
        if (mView != null) {
            mView.setNoMore(msg);
        }
    }

    /**
     * The presenter registers itself as the callback before delegating, so the reply returns
     * through the on-methods above. All nine arguments pass through in order, including the
     * caller's current batch, banner, live-advance and batch-ad lists.
     */
    @Override
    public void requestFeedListsData(int page, String lastId, List<BatchRecomdListsBean.DataBean.RowsBean> mBatchRecomdList, List<HomeRecomdBannerBean.DataBean.RowsBean> mBannerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> mLiveAdvanceList, List<HomeRecomdBatchADBean.DataBean.RowsBean> mBathADList, int numOfBatch, String userId, String itemType) {
        // With no model attached, no request is sent and no callback ever fires, so the view gets
        // neither data nor an error.
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestFeedListsData(page, lastId, mBatchRecomdList, mBannerList, mLiveAdvanceList, mBathADList, numOfBatch, userId, itemType);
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
    public void requestBatchRecomdListsData(int page) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBatchRecomdListsData(page);
        }
    }

    @Override
    public void requestBatchRecomdADData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBatchRecomdADData();
        }
    }

    @Override
    public void requestBannerData() {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestBannerData();
        }
    }

    /**
     * This calls the model's requestAddAttentionData with state and archiveId unchanged. The
     * outcome comes back as an int through onAddAttentionSuccess, or as a message through
     * onAddAttentionFailure.
     */
    @Override
    public void requestPresenterAddAttentionData(int state, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestAddAttentionData(state, archiveId);
        }
    }

    /**
     * On success the model reports back a string tag through onScoreSuccess, not the submitted
     * score.
     */
    @Override
    public void requestPresenterScoreData(String score, String archiveId) {
        if (mModel != null) {
            mModel.setOnDataCallback(this);
            mModel.requestScoreData(score, archiveId);
        }
    }
}
