/*
 * Declares the three roles of the paged expert list: a Model that fetches one page and reports
 * back through its callback, a View that shows rows, an error or the end of the list, and a
 * Presenter that starts each request with the page, tab position and classify ids.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list1;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;

import java.util.List;

public interface ExpertAllListContract {

    interface Model extends BaseModel {

        /**
         * The model reports a request's outcome through one of these: the rows with the page they
         * were asked for, a failure message, or the server's no-more message.
         */
        public interface OnDataCallback {
            public void onFeedListsSuccess(List<QuestionExpertAllBean.DataBean.RowsBean> rowsBeanList, int pg);
            public void onFeedListsFailure(String failureMsg);
            public void onNoMore(String msg);
        }
        public void setOnDataCallback(OnDataCallback callback);

        /**
         * 获取feedlists数据
         *
         * @param page
         */
        public void requestFeedListsData(int page,int tabPos,String classifyIds);

    }
    interface View extends BaseView {
        public void setFeedListsData(List<QuestionExpertAllBean.DataBean.RowsBean> rowsBeanList);
        public void setError(String msg);
        public void setNoMore(String msg);
    }
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        public abstract void requestFeedListsData(int page,int tabPos,String classifyIds);
    }
}
