/*
 * Declares the three roles of a paged question choice list. The presenter asks the model for a
 * page, and the model reports back through OnDataCallback. The presenter then passes rows, a
 * failure or an end-of-list message on to the view.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;

import java.util.List;

public interface ExpertChoiceListContract {
    interface View extends BaseView {
        void setFeedListsData(List<QuestionChoiceBean.DataBean.RowsBean> beans);
        void setError(String msg);
        void setNoMore(String msg);
    }

    interface Model extends BaseModel {
        void requestFeedListsData(int page);
        void setOnDataCallback(OnDataCallback onDataCallback);
        interface OnDataCallback {
            /**
             * The page argument echoes the page number that was requested.
             */
            void onFeedListsSuccess(List<QuestionChoiceBean.DataBean.RowsBean> beans, int page);
            void onFeedListsFailure(String failureMsg);
            void onNoMore(String msg);
        }
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestFeedListsData(int page);
    }
}
