/*
 * Declares the three roles of a user-center recommendation feed split into presenter, model and
 * view. The screen calls Presenter requests. A Model runs them and reports each outcome through
 * its OnDataCallback. The presenter relays those outcomes to the View setters. Each request kind
 * (feed page, banners, live previews, batch recommendations, batch ads, follow, score) has a
 * success and a failure path. The feed also has a separate no-more path.
 */
package com.obtetix.mindcherish.ui.my.ucenter.circleDynamic;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;

import java.util.List;

public interface UcenterHomeRecomdContract {
    /**
     * Presenter is bound to concrete View and Model types; its follow and score requests are named
     * requestPresenterAddAttentionData and requestPresenterScoreData, while the Model counterparts
     * drop the Presenter prefix.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        /**
         * page counts from 1, id is the last displayed feed item's id (empty on the first page),
         * size is how many items are already shown, and userId and tag select whose feed to load.
         */
        public abstract void requestFeedListsData(int page, String id, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,
                                                  List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList,
                                                  List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList,
                                                  List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList,
                                                  int size, String userId, String tag);

        public abstract void requestBannerData();

        public abstract void requestLiveAdvanceData();

        public abstract void requestBatchRecomdListsData(int page);

        public abstract void requestBatchRecomdADData();

        /**
         * hasAttention is an int flag whose result value returns through onAddAttentionSuccess and
         * then setAddAttentionData.
         */
        public abstract void requestPresenterAddAttentionData(int hasAttention, String authorId);

        public abstract void requestPresenterScoreData(String myScore, String archiveId);
    }

    interface Model extends BaseModel {
        /**
         * Takes the same arguments as the Presenter's feed request; the four side lists are handed
         * back unchanged in shape through onFeedListsSuccess.
         */
        void requestFeedListsData(int page, String id, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,
                                  List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList,
                                  List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList,
                                  List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, int size, String userId, String tag);

        void requestBannerData();

        void requestLiveAdvanceData();

        void requestBatchRecomdListsData(int page);

        void requestBatchRecomdADData();

        /**
         * Every Model request here returns void, so results reach the caller only through the
         * OnDataCallback registered with this setter.
         */
        void setOnDataCallback(OnDataCallback onDataCallback);

        void requestAddAttentionData(int hasAttention, String authorId);

        void requestScoreData(String myScore, String archiveId);

        interface OnDataCallback {
            /**
             * Echoes the requested page and the four side lists alongside the fetched rows, with
             * length as a separate count.
             */
            void onFeedListsSuccess(List<HomeAttentionBean.DataBean.RowsBean> dataList, int page, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList, List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, int length);

            void onFeedListsFailure(String errorMsg);

            void onBannerSuccess(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList);

            void onBannerFailure(String errorMsg);

            void onLiveAdvanceSuccess(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> dataBeanList);

            void onLiveAdvanceFailure(String errorMsg);

            void onBatchRecomdListsSuccess(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList);

            void onBatchRecomdListsFailure(String errorMsg);

            void onBatchRecomdADSuccess(List<HomeRecomdBatchADBean.DataBean.RowsBean> rowsBeanList);

            void onBatchRecomdADFailure(String errorMsg);

            /**
             * Kept apart from onFeedListsFailure so an exhausted feed can be shown differently
             * from an error.
             */
            void onNoMore(String string);

            void onAddAttentionSuccess(int hasAttention);

            void onAddAttentionFailure(String errorMessage);

            void onScoreSuccess(String string);

            void onScoreFailure(String errorMessage);
        }
    }

    /**
     * Each View setter matches one callback outcome; setError is the feed's failure path and
     * setNoMore its end-of-data path.
     */
    interface View extends BaseView {
        void setFeedListsData(List<HomeAttentionBean.DataBean.RowsBean> rowsBeanList);

        void setError(String errorMessage);

        void setBannerData(List<HomeRecomdBannerBean.DataBean.RowsBean> rowsBeanList);

        void setBannerFailure(String errorMessage);

        void setLiveAdvanceData(List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> dataBeanList);

        void setLiveAdvanceFailure(String errorMessage);

        void setBatchRecomdListsData(List<BatchRecomdListsBean.DataBean.RowsBean> rowsBeanList);

        void setBatchRecomdListsFailure(String errorMessage);

        void setBatchRecomdADData(List<HomeRecomdBatchADBean.DataBean.RowsBean> rowsBeanList);

        void setBatchRecomdADFailure(String errorMessage);

        void setNoMore(String string);

        void setAddAttentionData(int hasAttention);

        void setAddAttentionErrorData(String errorMessage);

        void setScoreData(String string);

        void setScoreErrorData(String errorMessage);
    }
}
