/*
 * Defines the three roles of the expert list screen. The presenter and the model both take a page,
 * a sort tab and category ids, and the view shows rows, an error or the no-more state. The model
 * reports back only through OnDataCallback, whose three methods line up with the view's three
 * setters.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.expert;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;

import java.util.List;

public interface ExpertAllListContractV1 {

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V,M> {

        public abstract void requestFeedListsData(int page, int tabPos, String classifyIds);
    }

    interface Model extends BaseModel {

        void requestFeedListsData(int page, int tabPos, String classifyIds);

        void setOnDataCallback(OnDataCallback mOnDataCallback);

        interface OnDataCallback {

            void onFeedListsSuccess(List<QuestionExpertAllBean.DataBean.RowsBean> rowsBeanList, int page);

            void onFeedListsFailure(String failureMsg);

            void onNoMore(String msg);
        }
    }

    interface View extends BaseView {

        void setFeedListsData(List<QuestionExpertAllBean.DataBean.RowsBean> rowsBeanList);

        void setError(String msg);

        void setNoMore(String msg);
    }
}
