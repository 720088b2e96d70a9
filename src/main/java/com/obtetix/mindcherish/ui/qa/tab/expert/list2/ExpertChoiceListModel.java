/*
 * Fetches one page of question choice rows over HTTP GET and turns the JSON reply into a single
 * callback. The listener must be set before requestFeedListsData, since every handler calls it
 * without a null check; the presenter does this before each request.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;

public class ExpertChoiceListModel implements ExpertChoiceListContract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestFeedListsData(final int page) {
        HashMap<String, String> map = new HashMap<>();
        // Paging parameters: the requested page, a fixed page size of 10, and an ordering flag.
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        map.put("flag_order", "t");
        OkGoUtils.GET(0, Url.logURL + "/v1/torch/lists", map, "", new OkGoUtilsInterFace() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int what) {
                Gson gson = new Gson();
                // The whole body is parsed into QuestionChoiceBean; a null result is reported as
                // an empty-data failure.
                QuestionChoiceBean bean = gson.fromJson(response.body(), new TypeToken<com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 with data and rows means success. A missing data or rows object
                    // produces no callback at all, so the view keeps its current state.
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            if (bean.getData().getRows() != null) {
                                mOnDataCallback.onFeedListsSuccess(bean.getData().getRows(), page);
                            }
                        }
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        //没有数据时
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFeedListsFailure(bean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onFeedListsFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // An HTTP-level error passes on the response's status message.
                mOnDataCallback.onFeedListsFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                // A network failure is reported with a fixed message.
                mOnDataCallback.onFeedListsFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });

    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
