package com.obtetix.mindcherish.ui.message.tab.msg;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.message.MsgMessageBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;

/**
 * 数据请求
 */

public class MsgMessageModel implements MsgMessageContract.Model {
    private MsgMessageContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows whatever page is asked for.
        map.put("rows", String.valueOf(10));
        map.put("orderby", "msgtime");
        // The callback must be set before this call, as every result is sent straight to
        // mOnDataCallback without a null check.
        OkGoUtils.GET(0,
                Url.logURL + "/v1/message_last/lists",
                map,
                "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        MsgMessageBean bean = new Gson().fromJson(response.body(), new TypeToken<MsgMessageBean>() {
                        }.getType());
                        if (bean != null) {
                            // Code 0 with rows counts as success, even if the rows list is empty.
                            if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                                mOnDataCallback.onSuccess(bean.getData().getRows());
                            } else if (bean.getCode() == 2) {
                                mOnDataCallback.onNoMore(bean.getMsg());
                            } else {
                                mOnDataCallback.onFailure(bean.getMsg());
                            }
                        } else {
                            // A body that Gson turns into null is reported as an empty-data
                            // failure.
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void Error(Response<String> response) {
                        // HTTP errors pass the response's status message to the view as the error
                        // text.
                        mOnDataCallback.onFailure(response.message());
                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }
                });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }
}
