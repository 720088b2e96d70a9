/*
 * Loads one page of the expert list: requestData fills a parameter map, sends it through
 * Myxhttp.GetPage with the page number, and forwards the parsed rows or a failure message to the
 * OnDataCallback. That callback is set through setDataReceivedCallback and must be in place before
 * the reply arrives.
 */
package com.obtetix.mindcherish.activity.questionanswer.model;

import com.obtetix.mindcherish.activity.questionanswer.contract.QuestionAnswerInfoContract;
import com.obtetix.mindcherish.bean.ZhiKaBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 问答详情页面逻辑处理类
 */

public class QuestionAnswerInfoModel implements QuestionAnswerInfoContract.Model {
    /**
     * Rebuilt on each requestData call, so it only ever holds the parameters of the latest
     * request.
     */
    private Map<String, String> map;


    @Override
    public void requestData(String typenative, String levelenative, final int page) {
        //level 取值：asked、attention、intelligent、hostest、newest
        String url = Url.logURL + "/v1/expert/lists" + Url.getLoginUrl();
        map = new HashMap<>();
        // level takes one of the values listed above and key carries the type; classify_ids always
        // goes out empty, and each page asks for 10 rows sorted desc.
        map.put("level",levelenative);
        map.put("key",typenative);
        map.put("classify_ids", "");
        map.put("get_userstat", "1");
        map.put("get_classifys", "1");
        map.put("sort", "desc");
        map.put("rows", "10");
        new Myxhttp().GetPage(url,page, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                mOnDataCallback.onFailure("请求失败");
            }
            @Override
            public void onFinished() {
                super.onFinished();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZhiKaBean model =
                        new MyGson().
                                Gson(result, ZhiKaBean.class);
                if (model == null) {
                    mOnDataCallback.onFailure("数据为空");
                } else if (model.getCode() == 0) {
                    // Code 0 counts as success only when both data and its rows list are present;
                    // otherwise the same empty-data message is reported as for an unparseable
                    // body.
                    if (model.getData()!= null && model.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(model.getData().getRows());
                    } else {
                        mOnDataCallback.onFailure("数据为空");
                    }
                } else {
                    mOnDataCallback.onFailure(model.getMsg());
                }
            }
        });
    }

    private OnDataCallback mOnDataCallback;
    @Override
    public void setDataReceivedCallback(OnDataCallback mOnDataCallback) {
        this.mOnDataCallback=mOnDataCallback;
    }
}
