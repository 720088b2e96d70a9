/*
 * Defines the search screen's model-view-presenter contract. The presenter's two request methods,
 * one for hot searches and one for suggestions, map onto the model's two request methods. The
 * model reports each result through the OnDataCallback set by setDataReceivedCallback, and the
 * view receives plain string lists or a no-more-data or error signal.
 */
package com.obtetix.mindcherish.activity.search.contract;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.SearchHotBean;

import java.util.List;

public interface SearchHotContract {

    /**
     * <p>
     *     Model层实现接口，持有数据回调的接口
     * </p>
     */
    interface Model extends BaseModel {
        void requestSearchHotData();

        void requestSearchExpandedData(String key);

        /**
         * Hot-search results arrive through onSuccess, onSuccessNoMoreData and onFailure.
         * Suggestion results use the two onSearchExpanded methods, so a caller can tell the two
         * requests apart.
         */
        interface OnDataCallback {
            void onSuccess(SearchHotBean bean);

            void onSuccessNoMoreData();

            void onFailure(String errorMsg);

            void onSearchExpandedSuccess(SearchHotBean bean);

            void onSearchExpandedFailure(String msg);
        }

        void setDataReceivedCallback(OnDataCallback callback);
    }

    /**
     * <p>
     *     View层实现接口，持有更新UI的接口
     * </p>
     */
    interface View extends BaseView {
        void setSearchHotData(List<String> mList);
        void setSearchExpandedData(List<String> mList);

        void setNoMoreData();

        void setError();
    }

    /**
     * <p>
     *     Presenter层接口，持有更新UI的接口，同时作为View层和Model层的桥梁
     * </p>
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        //请求热门搜索数据
        public abstract void requestSearchHotData();
        //请求搜索联想数据
        public abstract void requestSearchExpandedData(String name);
    }

}
