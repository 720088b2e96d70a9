/*
 * Declares the contract for the paged question list: the presenter asks the model for a page, the
 * model reports back through OnDataCallback, and the presenter forwards each outcome to the view.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list2;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;

import java.util.List;

public interface QuestionList2Contract {
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        /**
         * 获取问答列表数据
         */
        public abstract void requestFeedListsData(int page);
    }

    interface Model extends BaseModel {
        void requestFeedListsData(int page);

        void setOnDataCallback(OnDataCallback callback);

        /**
         * Outcomes of a page request: the rows together with the page that was asked for, a
         * failure message, or the server's no-more message.
         */
        interface OnDataCallback {
            void onFeedListsSuccess(List<QuestionChoiceBean.DataBean.RowsBean> rowsBeanList, int page);

            void onFeedListsFailure(String failureMsg);

            void onNoMore(String msg);
        }
    }

    interface View extends BaseView {
        void setFeedListsData(List<QuestionChoiceBean.DataBean.RowsBean> rowsBeanList);

        void setError(String msg);

        void setNoMore(String msg);
    }
}
