/*
 * Defines the view, presenter and model roles for one paged circle list tab. A request travels
 * from the view through Presenter.requestPresenterData to Model.requestData. The model answers
 * through OnDataCallback, whose three outcomes map onto the view's setData, setError and
 * setNoMore.
 */
package com.obtetix.mindcherish.ui.my.create.tab.circle;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.List;

public interface CreateCircleTabContract {

    interface View extends BaseView {

        public void setData(List<BuyCircleBean.DataBean.RowsBean> datas);
        public void setError(String msg);
        public void setNoMore(String msg);
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestPresenterData(int tabPos, String title, String ideFlag, int page);
    }

    interface Model extends BaseModel {
        interface OnDataCallback {
            public void onSuccess(List<BuyCircleBean.DataBean.RowsBean> datas, int page);

            public void onFailure(String failureMsg);

            public void onNoMore(String msg);
        }

        /**
         * The callback has to be set before this is called, because the result is delivered only
         * through it.
         */
        public void requestData(int tabPos, String title, String ideFlag, int page);

        public void setOnDataCallback(OnDataCallback onDataCallback);
    }
}
