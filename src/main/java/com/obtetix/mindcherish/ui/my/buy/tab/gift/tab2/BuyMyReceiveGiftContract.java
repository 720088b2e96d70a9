/*
 * Defines the model-view-presenter contract for the received-gift list. The model fetches one page
 * by URL and page number and reports back through OnDataCallback, whose success, failure and
 * no-more outcomes mirror the view's setData, setError and setNoMore. The presenter adds a single
 * entry point that requests a page.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.gift.tab2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;

import java.util.List;

public interface BuyMyReceiveGiftContract {
    public interface View extends BaseView {
        public void setData(List<BuyGiftBean.DataBean.RowsBean> data);

        public void setError(String msg);

        public void setNoMore(String msg);
    }

    public interface Model extends BaseModel {
        public void requestData(String url, int page);

        public void setOnDataCallback(OnDataCallback mOnDataCallback);

        public interface OnDataCallback {
            public void onSuccess(List<BuyGiftBean.DataBean.RowsBean> list);

            public void onFailure(String msg);

            public void onNoMore(String msg);
        }
    }

    public abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V,M> {
        public abstract void requestPresenterData(String url, int page);
    }
}
