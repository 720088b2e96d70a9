/*
 * Fetches one page of circle rows for a label with a GET to the server's /v1/circle/lists endpoint
 * and parses the JSON body into a FindCircleListsBean with Gson. The result goes to the single
 * OnDataCallback set through setOnDataCallback. A network error, an HTTP error or a body that
 * parses to null becomes onFailure, and the reply's code field chooses between onSuccess, onNoMore
 * and onFailure.
 */
package com.obtetix.mindcherish.ui.circle.tab.find.list;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CircleFindRightListModel implements CircleFindRightListContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int page, String id) {
        Map<String,String> params = new HashMap<>();
        params.put("page",String.valueOf(page));
        // Each request asks for a fixed page size of 10 rows, ordered by the flag_order value.
        params.put("rows",String.valueOf(10));
        params.put("label_id",id);
        params.put("flag_order","t");

        OkGoUtils.GET(0, Url.logURL + "/v1/circle/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onNetWorkError() {
                // Every branch calls mOnDataCallback directly, so it must be set before
                // requestData runs, as the presenter does.
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onSuccess(Response<String> response, int requestWhat) {
                FindCircleListsBean mFindCircleListsBean = new Gson().fromJson(response.body(), new TypeToken<FindCircleListsBean>() {
                }.getType());
                if (mFindCircleListsBean != null) {
                    // Code 0 with data and rows present is a success. Code 0 with data or rows
                    // missing falls through to the message check below.
                    if (mFindCircleListsBean.getCode() == 0 && mFindCircleListsBean.getData() != null && mFindCircleListsBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(mFindCircleListsBean.getData().getRows());
                    } else if (mFindCircleListsBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(mFindCircleListsBean.getMsg());
                    } else if (mFindCircleListsBean.getMsg() != null) {
                        mOnDataCallback.onFailure(mFindCircleListsBean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback OnDataCallback) {
        this.mOnDataCallback = OnDataCallback;
    }
}
