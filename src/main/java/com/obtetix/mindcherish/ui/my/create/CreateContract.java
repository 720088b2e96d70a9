/*
 * Defines the contract between the creation screen, its presenter and its model. Requests go to
 * the presenter, whose results come back through the View methods. The model reports through an
 * OnDataCallback registered with setOnDataCallback. choosedTag travels unchanged through every
 * circle request and reply, so the screen knows which chooser option started it.
 */
package com.obtetix.mindcherish.ui.my.create;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.List;

/**
 * Description：契约类
 */
public interface CreateContract {

    interface View extends BaseView {
        void setCountData(List<CreateCountBean.DataBean> data, int draftAmount);

        void setCountDataFailure(String failureMsg);

        void setCreateCircleData(List<BuyCircleBean.DataBean.RowsBean> dataBean, int total, int choosedTag);

        void setCreateCircleFailure(String msg, int choosedTag);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterCountData();

        public abstract void requestCreateCircleData(int choosedTag);
    }

    interface Model extends BaseModel {
        void requestCountData();

        void setOnDataCallback(OnDataCallback onDataCallback);

        /**
         * In CreateModel, onError carries the HTTP error message. onFailure covers undecodable
         * bodies, non-zero server codes and network errors.
         */
        interface OnDataCallback {
            void onCountSuccess(List<CreateCountBean.DataBean> data);

            void onError(String msg);

            void onFailure(String msg);

            void onCreateCircleSuccess(List<BuyCircleBean.DataBean.RowsBean> dataBean, int total, int choosedTag);

            void onCreateCircleFailure(String msg, int choosedTag);
        }

        void requestCreateCircleData(int choosedTag);
    }
}
