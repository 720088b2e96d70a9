/*
 * Requests one page of a user's courses with an HTTP GET and turns the JSON reply into one call on
 * the registered OnDataCallback. The server's code picks the call: 0 with rows gives onSuccess, 2
 * gives onNoMore, and anything else gives onFailure.
 */
package com.obtetix.mindcherish.ui.my.create.tab.course;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateCourseTabModel implements CreateCourseTabContract.Model {

    /**
     * Must be set through setOnDataCallback before requestData, because every response path calls
     * it without a null check.
     */
    private OnDataCallback mOnDataCallback ;

    @Override
    public void requestData(int tabPos, String titles, String url, int page, String userId,String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("owner_userid", userId);
        params.put("get_play_section","1");
        params.put("page",page+"");
        params.put("rows",10+"");//每页条数
        OkGoUtils.GET( 0,url, params, "",new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass the response's message text on to the view.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                // Connection failures use a fixed message instead of one from the server.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int code) {
                BuyCourseBean bean = new Gson().fromJson(response.body(),new TypeToken<BuyCourseBean>(){}.getType());
                if (bean!=null){
                    // Code 0 needs both data and rows to be present; for example, code 0 with null
                    // data falls through to the failure branch, not to onNoMore.
                    if (bean.getCode()== 0 && bean.getData()!=null && bean.getData().getRows()!=null){
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    }else if (bean.getCode() ==2){
                        mOnDataCallback.onNoMore(bean.getMsg());
                    }else {
                        // Any other code reports a failure, so the view's isConnect is cleared
                        // and further loads are not blocked.
                        if (bean.getMsg()!=null){
                            mOnDataCallback.onFailure(bean.getMsg());
                        }else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }
                }else {
                    // A null parse result is reported as empty data.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }
    @Override
    public void setOnDataCallback(CreateCourseTabContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback=onDataCallback;
    }
}
