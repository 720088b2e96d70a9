/*
 * Fetches one page of collected courses from the server and reports the outcome through the
 * registered callback. requestData builds the query and issues a GET through the HTTP helper. When
 * the body arrives, it parses it with Gson and picks one callback by the response code.
 */
package com.obtetix.mindcherish.classroom_course.list_collection;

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
     * Must be set before requestData, because every result path calls it without a null check.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final int page, String labelId) {
        Map<String,String> map=new HashMap<String, String>();
        map.put("page",String.valueOf(page));
        // The page size is fixed at ten rows, whatever the caller asks for.
        map.put("rows",String.valueOf(10));
        map.put("contype","course");
        map.put("flag_order","t");
        OkGoUtils.GET(0, Url.logURL+"/v1/collection/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BuyCollectionBean bean=new Gson().fromJson(response.body(),new TypeToken<BuyCollectionBean>(){}.getType());
                if(bean!=null){
                    // Code 0 with rows gives success and code 2 means no more pages. Any other
                    // code reports its message as a failure, and a null message reports nothing.
                    if(bean.getCode()==0 && bean.getData()!=null && bean.getData().getRows()!=null){
                        mOnDataCallback.onSuccess(page,bean.getData().getRows());
                    }else if(bean.getCode()==2){//判断是否没有更多数据了
                        mOnDataCallback.onNoMore(bean.getMsg());
                    }else if(bean.getMsg()!=null){
                        mOnDataCallback.onFailure(bean.getMsg());
                    }
                }else{
                    // A body that parses to null is reported as a failure with a fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }
            @Override
            public void onFinsh() { }
            @Override
            public void onNetWorkError() { mOnDataCallback.onFailure("网络异常"); }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback=onDataCallback;
    }
}
