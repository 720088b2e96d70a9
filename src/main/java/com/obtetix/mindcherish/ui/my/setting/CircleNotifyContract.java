/*
 * Declares the three MVP roles of the circle notification screen. The model runs three requests
 * and reports them through one OnDataCallback, whose seven methods map one to one onto the seven
 * View methods. CircleNotifyPresenter sits between them and registers itself as that callback
 * before each request. A list success carries the page it was made for, and the presenter uses it
 * before calling setData, which takes only the rows.
 */
package com.obtetix.mindcherish.ui.my.setting;

import com.obtetix.mindcherish.base.BaseModel;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;

import java.util.List;

public interface CircleNotifyContract {

    /**
     * The callback is set through setOnDataCallback rather than passed with each request, so one
     * callback serves all three requests.
     */
    interface Model extends BaseModel {
        //接口回调
        interface OnDataCallback {
            //请求成功
            void onSuccess(List<BuyCircleBean.DataBean.RowsBean> data, int page);

            //请求失败
            void onFailure(String failureMsg);

            //没有更多
            void onNoMore(String msg);

            //米圈订阅成功
            void onCircleUserConfigSuccess(int position, String isAdd);

            //米圈订阅失败
            void onCircleUserConfigFailure(String failureMsg);

            //接收推送消息请求成功
            void onUserConfigEditSuccess();

            //接收推送消息请求失败
            void onUserConfigEditFailure(String failureMsg);
        }

        //请求接口方法
        void requestData(int tabPos, String titles, String url, int page);

        //米圈订阅方法
        void requestCircleUserConfigData(int position, String isAdd, String id);

        //接收推送消息方法
        void requestUserConfigEditData(String value);

        //接口回调
        void setOnDataCallback(OnDataCallback onDataCallback);

    }

    /**
     * Implemented by CircleNotifyActivity; each method is where one model callback ends up.
     */
    interface View extends BaseView {
        //成功回调
        void setData(List<BuyCircleBean.DataBean.RowsBean> data);

        //失败回调
        void setError(String failureMsg);

        //没有更多
        void setNoMore(String msg);

        //单项选择回调
        void setCircleUserConfigData(int position, String isAdd);

        //单项选择失败回调
        void setCircleUserConfigFailure(String failureMsg);

        //接收推送消息请求成功
        void setUserConfigEditData();

        //接收推送消息请求失败
        void setUserConfigEditFailure(String failureMsg);

    }

    /**
     * Its generic parameters tie it to concrete View and Model types; its three request methods
     * take the same arguments as the model's three request methods.
     */
    abstract class Presenter<V extends View, M extends Model> extends BasePresenter<V, M> {
        //调用米圈接口
        public abstract void requestPresenterData(int tabPos, String titles, String url, int page);

        //调用米圈订阅接口
        public abstract void requestPresenterCircleUserConfigData(int position, String isAdd, String id);

        //调用是否接收圈子信息
        public abstract void requestPresenterUserConfigEditData(String value);

    }

}
