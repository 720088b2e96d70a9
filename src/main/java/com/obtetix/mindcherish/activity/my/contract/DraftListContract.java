/*
 * Splits a paged draft list into presenter, view and model roles. The presenter's abstract
 * requestDraftData(p, sid) and requestDraftDeleteData(id) match the model's requestData and
 * requestDeleteData. The model reports back through an OnDraftDataCallback set with
 * setOnDraftDataCallback, whose four methods mirror the view's setDraftData, setError,
 * setNoMoreData and setDraftDeleteData.
 */
package com.obtetix.mindcherish.activity.my.contract;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.rows.DraftListRow;

import java.util.List;

/**
 * 列表数据
 */

public interface DraftListContract {

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        /**
         * 请求 Presenter 层请求数据
         *
         * @param p
         * @param sid
         */
        public abstract void requestDraftData(final int p, String sid);

        public abstract void requestDraftDeleteData(String id);

    }

    //View
    interface View extends BaseView {

        void setError(String msg);

        void setDraftData(List<DraftListRow> Row, int p);

        /**
         * Receives the page number p so the view can tell which page came back empty.
         */
        void setNoMoreData(int p);

        void setDraftDeleteData();
    }

    //Model
    interface Model extends BaseModel {

        void requestData(final int p, String sid);

        void requestDeleteData(String id);

        void setOnDraftDataCallback(Model.OnDraftDataCallback callback);

        interface OnDraftDataCallback {

            void onSuccess(List<DraftListRow> row, int listPage);

            void onFailure(String msg);

            void onSuccessNoMoreData(int p);

            void onDeleteSuccess();
        }
    }
}
