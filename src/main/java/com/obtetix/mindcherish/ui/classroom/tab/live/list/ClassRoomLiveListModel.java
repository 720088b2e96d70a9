/*
 * Requests one page of public live sessions from the server and maps the JSON reply onto the four
 * OnDataCallback outcomes. The callback must be set before requestData, as the reply handlers use
 * it without a null check.
 */
package com.obtetix.mindcherish.ui.classroom.tab.live.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomLiveListModel implements ClassRoomLiveListContract.Model {

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(final int page, String labelId, String chooseType) {
        final Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        // Page size is fixed at ten rows, matching the fragment's load-more paging.
        param.put("rows", String.valueOf(10));
        // An empty or null labelId leaves label_id out, so rows of every label are requested.
        if (!TextUtils.isEmpty(labelId)) {
            param.put("label_id", labelId);
        }
        param.put("is_public", String.valueOf(1));
        param.put("flag_order", "t");
        // chooseType is sent as the ordering field.
        param.put("orderby", chooseType);
        OkGoUtils.GET(0, Url.logURL + "/v1/live/lists", param, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int toLoginCode) {
                BuyLiveBean bean = new Gson().fromJson(response.body(), new TypeToken<BuyLiveBean>() {
                }.getType());
                if (bean != null) {
                    // Same outcome rules as the label request: code 0 with rows is success, code 2
                    // is no more data, and other codes report only a non-null message. Unlike
                    // there, the no-more case passes the server's message on.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {//正常获取数据
                        mOnDataCallback.onSuccess(page, bean.getData().getRows());
                    } else if (bean.getCode() == 2) {//无更多数据
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {//失败
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        }
                    }
                } else {//数据为空
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP errors go to onError, which the presenter passes on as a failure.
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
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }
}
