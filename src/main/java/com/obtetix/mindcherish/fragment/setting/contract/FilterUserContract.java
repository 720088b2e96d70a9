package com.obtetix.mindcherish.fragment.setting.contract;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.fragment.setting.bean.FilterUserBean;

import java.util.List;

/**
 * Groups the model, view and presenter roles for the filtered-user list: the Presenter declares
 * list and delete requests that mirror the Model's, the Model reports through OnDataCallback, and
 * the View receives results through its setters.
 */
public interface FilterUserContract {

    interface Model extends BaseModel {

        void setDataReceivedCallback(OnDataCallback onDataCallback);

        /**
         * The success and no-more-data callbacks repeat the offset, letting a receiver match a
         * page, or an empty page, to its request.
         */
        void requestFilterUserData(int offset);

        /**
         * The position comes back in onFilterUserDeleteSuccess, so the receiver can find the row
         * the delete was made for.
         */
        void requestFilterUserDeleteData(String userId, String relatedUserId, int position);

        interface OnDataCallback {

            void onFilterUserSuccess(List<FilterUserBean.DataBean.RowsBean> data, int offset);

            void onSuccessNoMoreData(int offset);

            void onFilterUserDeleteSuccess(Code data, int position);

            void onFailure(String msg);
        }
    }

    interface View extends BaseView {

        void setFilterUserData(List<FilterUserBean.DataBean.RowsBean> data, int offset);

        void setNoMoreData(int offset);

        void setFilterUserDeleteData(Code data, int position);

        void setError();
    }

    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {

        public abstract void requestFilterUserData(int offset);

        public abstract void requestFilterUserDeleteData(String userId, String relatedUserId, int position);
    }
}
