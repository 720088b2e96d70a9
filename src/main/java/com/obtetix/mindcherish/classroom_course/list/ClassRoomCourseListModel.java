/*
 * Fetches one page of public courses with an HTTP GET and reports the result to the callback given
 * to setOnDataCallback, which has to be set before a response arrives. requestData builds the
 * query map and sends it to the course list endpoint. It then parses the body with Gson and picks
 * one callback based on the response code.
 */
package com.obtetix.mindcherish.classroom_course.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomCourseListModel implements ClassRoomCourseListContract.Model {

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final int page,String labelId,String otherById,String subId) {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 here, whatever the fragment's limit field holds.
        map.put("rows", String.valueOf(10));
        // label_id is left out when it is empty, so the list is not filtered by label. orderby and
        // subscribe_state are always sent, even when they are empty strings.
        if (!TextUtils.isEmpty(labelId)){
            map.put("label_id",labelId);
        }
        map.put("orderby",otherById);
        map.put("subscribe_state",subId);
        map.put("flag_order","t");
        map.put("is_public",String.valueOf(1));

        OkGoUtils.GET(0, Url.logURL + "/v1/course/lists", map, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors go to onError with the response message, while network errors
                // and bad bodies go to onFailure.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onSuccess(Response<String> response, int parseKey) {
                Gson gson = new Gson();
                BuyCourseBean mBuyCourseBean = gson.fromJson(response.body(), new TypeToken<BuyCourseBean>() {
                }.getType());
                if (mBuyCourseBean != null) {
                    // Code 0 with non-null rows calls onSuccess with the page that was requested,
                    // and an empty rows list still counts as success. Code 2 reports that there is
                    // no more data. Any other code reports msg, and no callback is made when msg
                    // is null.
                    if (mBuyCourseBean.getCode() == 0 && mBuyCourseBean.getData() != null && mBuyCourseBean.getData().getRows() != null){
                            mOnDataCallback.onSuccess(page,mBuyCourseBean.getData().getRows());
                    }else if (mBuyCourseBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(mBuyCourseBean.getMsg());
                    } else {
                        /** 错误 */
                        if (mBuyCourseBean.getMsg() != null)
                            mOnDataCallback.onFailure(mBuyCourseBean.getMsg());
                    }
                } else {
                    // A body that Gson parses to null is reported as a failure with a fixed
                    // message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }



    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
