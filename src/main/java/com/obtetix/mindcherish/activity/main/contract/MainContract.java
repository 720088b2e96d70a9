/*
 * Pairs the main screen's view callbacks with an abstract presenter base, typed by that view and a
 * model, for concrete presenters to extend.
 */
package com.obtetix.mindcherish.activity.main.contract;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;

import java.util.List;

/**
 * 主页面
 */
public interface MainContract {

    interface View extends BaseView {
        /**
         * Receives a list of integer counts for the view to display.
         */
        void setDataCount(List<Integer> dataCount);

        void setData();
    }

    abstract class Presenter<V extends View, M extends BaseModel> extends BasePresenter<V, M> {
    }
}
