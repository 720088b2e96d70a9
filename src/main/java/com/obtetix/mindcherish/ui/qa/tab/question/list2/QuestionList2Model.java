/*
 * Fetches one page of question rows with an HTTP GET and turns the JSON reply into a call on the
 * registered OnDataCallback. The reply's code picks the outcome: 0 passes the rows on, 2 reports
 * that there is no more data, and other codes report the server message as a failure. Transport
 * and network errors are reported as failures too. setOnDataCallback must be called before
 * requestFeedListsData, because every branch uses the callback field directly.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list2;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionChoiceBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class QuestionList2Model implements QuestionList2Contract.Model {
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestFeedListsData(final int page) {
        Map<String, String> stringMap = new HashMap<>();
        // The fragment counts pages from 1; rows is fixed at 10 per page.
        stringMap.put("page", String.valueOf(page));
        stringMap.put("rows", String.valueOf(10));
        stringMap.put("flag_order", "t");
        OkGoUtils.GET(0, Url.logURL + "/v1/expertfine/lists", stringMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFeedListsFailure(response.message());
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // A null parse result is reported as the 数据为空 failure below.
                QuestionChoiceBean feedListsBean = new Gson().fromJson(response.body(), new TypeToken<QuestionChoiceBean>() {}.getType());
                if (feedListsBean != null) {
                    if (feedListsBean.getCode() == 0) {
                        // page is the final parameter captured by this callback, so the reply is
                        // tagged with the page it was asked for even if a later request has
                        // started.
                        if (feedListsBean.getData() != null && feedListsBean.getData().getRows() != null)
                            mOnDataCallback.onFeedListsSuccess(feedListsBean.getData().getRows(), page);
                    } else if (feedListsBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(feedListsBean.getMsg());
                    } else {
                        if (feedListsBean.getMsg() != null) {
                            mOnDataCallback.onFeedListsFailure(feedListsBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onFeedListsFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFeedListsFailure("网络异常");
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }
}
