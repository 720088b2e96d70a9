/*
 * Fetches one page of the user's purchased courses with a GET request that sends the user id, the
 * page number and a fixed row count. Gson parses the response body into BuyCourseBean. Code 0 with
 * rows goes to onSuccess, code 2 goes to onNoMore, and any other code, a null parse result or a
 * transport error goes to onFailure. Every outcome calls mOnDataCallback, so setOnDataCallback
 * must run before requestData.
 */
package com.obtetix.mindcherish.ui.my.buy.tab.course;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class BuyCourseTabModel implements BuyCourseTabContract.Model{

    private OnDataCallback mOnDataCallback;

    public BuyCourseTabModel() {
    }


    // tab 位置，标题，请求链接，页数
    @Override
    public void requestData(int tabPos, String tabTitle, String requestUrl, int page) {
        // The user id is turned into a string by concatenation, so a non-null value of any type
        // becomes text.
        String userId = MindApplication.getInstance().getUserid()+"";
        Map<String,String> params = new HashMap<>();
        params.put("joiner_userid",userId);
        params.put("get_play_section","1");
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows. tabPos and tabTitle are not added to the parameters,
        // so only requestUrl and page change between tabs and requests.
        params.put("rows", String.valueOf(10));

        OkGoUtils.GET(0,requestUrl, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {

                BuyCourseBean mDataModel = new Gson().fromJson(response.body(), new TypeToken<BuyCourseBean>() {}.getType());

                if (mDataModel != null) {
                    // Code 0 counts as success only when both data and rows are present. Code 0
                    // with null data or null rows falls through to the failure branch.
                    if (mDataModel.getCode() == 0 && mDataModel.getData()!=null&&mDataModel.getData().getRows()!=null) {
                        //正常返回
                     mOnDataCallback.onSuccess(mDataModel.getData().getRows());
                    } else if (mDataModel.getCode() == 2) {
                        //没有更多数据
                        mOnDataCallback.onNoMore(mDataModel.getMsg());
                    }else {
                        // If the failure has no message, a default text is reported.
                        // 请求提示信息
                        mOnDataCallback.onFailure(mDataModel.getMsg() != null ? mDataModel.getMsg() : "数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // An HTTP error reports the response's own message text.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback mOnDataCallback) {
        this.mOnDataCallback = mOnDataCallback;
    }
}
