/*
 * Fetches one page of collected course rows with a GET to the collection list endpoint. The page
 * size is fixed at 10 and the content type is course. The body is parsed with Gson, and exactly
 * one callback is chosen. Code 0 with rows gives onSuccess with the requested page, code 2 gives
 * onNoMore, and other codes give onFailure when a message exists. HTTP errors go to onError and
 * network errors go to onFailure.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list_collection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomCourseCollectionListModel implements ClassRoomCourseCollectionListContract.Model {
    /**
     * This is set through setOnDataCallback and is read by every response branch without a null
     * check.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback=onDataCallback;
    }

    @Override
    public void requestData(final int page, String labelId) {
        Map<String ,String > params=new HashMap<>();
        params.put("page",String.valueOf(page));
        params.put("rows",String.valueOf(10));
        params.put("contype","course");
        params.put("flag_order","t");
        OkGoUtils.GET(0, Url.logURL+"/v1/collection/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                // On an HTTP-level error, the response's status message is passed on.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson=new Gson();
                BuyCollectionBean bean=gson.fromJson(response.body(),new TypeToken<BuyCollectionBean>(){}.getType());
                if (bean!=null) {
                    // If code is 0 but data or rows is null, the last branch is reached and it is
                    // reported as a failure.
                    if (bean.getCode()==0&&bean.getData()!=null&&bean.getData().getRows()!=null) {
                        mOnDataCallback.onSuccess(page,bean.getData().getRows());
                    }else if (bean.getCode()==2){
                        mOnDataCallback.onNoMore(bean.getMsg());
                    }else{
                        // A failure response without a message triggers no callback, so the view
                        // is not told.
                        if (bean.getMsg()!=null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        }
                    }
                }else{
                    // Gson returns null for an empty body, which lands here.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }
}
