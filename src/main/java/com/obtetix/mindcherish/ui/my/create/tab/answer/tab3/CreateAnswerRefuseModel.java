package com.obtetix.mindcherish.ui.my.create.tab.answer.tab3;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerRefuseBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CreateAnswerRefuseModel implements CreateAnswerRefuseContract.Model {
    private CreateAnswerRefuseContract.Model.OnDataCallback mOnDataCallback;


    @Override
    public void requestData(String url, int page) {

        String userId = MindApplication.getInstance().getUserid()+"";
        Map<String, String> map = new HashMap<>();
        map.put("expert_userid",userId);
        map.put("invite_status","has_refuse");
        map.put("page",String.valueOf(page));
        map.put("rows",String.valueOf(10));
        OkGoUtils.GET(0, url, map, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                CreateAnswerRefuseBean bean = new Gson().fromJson(response.body(), new TypeToken<CreateAnswerRefuseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());

                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());

                    } else if (bean.getCode() != 502) {
                        mOnDataCallback.onFailure(bean.getMsg() != null ? bean.getMsg() : "数据为空");

                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");

                }
            }

            @Override
            public void Error(Response<String> response) {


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
    public void setOnDataCallback(CreateAnswerRefuseContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }



}
