/*
 * Declares the question-and-answer screen's contract: the presenter asks for hot-search data, the
 * model fetches it and reports back through OnDataCallback, and the view receives either the
 * result rows or an error text. The model reports only through that callback, so setOnDataCallback
 * is called before requestHotSearchData.
 */
package com.obtetix.mindcherish.ui.qa;

import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

public interface QAContract {
    abstract class Presenter<V extends View,M extends Model> extends BasePresenter<V,M>{
        public abstract void requestHomeHotSearchData();
    }
     interface View extends BaseView{
         void setError(String msg);

         void setHotSearchData(List<PosterHeaderBean.DataBean.RowsBean> hotSearchList);

         void setHotSearchFailure(String errorMsg);
    }
     interface Model extends BaseModel{

        void requestHotSearchData();
        interface OnDataCallback{
            void onHotSearchSuccess(List<PosterHeaderBean.DataBean.RowsBean> rowsBeanList);
            void onHotSearchFailure(String errorMsg);
        }
        void setOnDataCallback(OnDataCallback callback);

    }
}
