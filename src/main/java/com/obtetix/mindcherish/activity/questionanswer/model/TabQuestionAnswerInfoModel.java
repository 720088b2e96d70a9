/*
 * Loads one page of the expert question-and-answer list from the server and reports the result
 * through a callback stored earlier. requestData builds the query map, hands the page number to
 * the paging GET helper, parses the reply and picks onSuccess, onSuccessNoMoreData or onFailure.
 * setDataReceivedCallback must run before any reply arrives, because every branch calls the stored
 * callback.
 */
package com.obtetix.mindcherish.activity.questionanswer.model;

import com.obtetix.mindcherish.activity.questionanswer.contract.TabQuestionAnswerInfoContract;
import com.obtetix.mindcherish.bean.ZhiKaBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class TabQuestionAnswerInfoModel implements TabQuestionAnswerInfoContract.Model {

    private TabQuestionAnswerInfoContract.Model.OnDataCallback mOnDataCallback;
    /**
     * A new map is built on each request, so values from an earlier request are not carried over.
     */
    private Map<String, String> map;

    /**
     * 获取问答、直疑刷新、加载更多数据
     */
    @Override
    public void requestData(String key,String questionAnswerLevel,int page,String classify_ids) {
        String url = Url.logURL + "/v1/expert/lists" + Url.getLoginUrl();
        map = new HashMap<>();
        map.put("level", questionAnswerLevel);
        map.put("key",key);
        map.put("classify_ids",classify_ids);
        map.put("get_userstat","1");
        map.put("get_classifys","1");
        map.put("sort","desc");
        // Each page holds ten rows, sorted in descending order.
        map.put("rows","10");

        new Myxhttp().GetPage(url, page, map, new MyCallBack<String>() {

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
                ZhiKaBean zhiKaBean = new MyGson().Gson(result, ZhiKaBean.class);
                if (zhiKaBean == null){
                    mOnDataCallback.onFailure("数据为空");
                }else {
                    // Codes 0 and 2 both count as success when rows are present. Without rows,
                    // code 2 means the list has ended and reports a total of 0, while code 0 is a
                    // failure. Example: code 2 with null data calls onSuccessNoMoreData(0).
                    if ((zhiKaBean.getCode() == 0) || (zhiKaBean.getCode() == 2)){
                        if (zhiKaBean.getData() != null && zhiKaBean.getData().getRows() != null){
                            mOnDataCallback.onSuccess(zhiKaBean.getData().getRows(),zhiKaBean.getData().getTotal());
                        }else {
                            if (zhiKaBean.getCode() == 2){
                                mOnDataCallback.onSuccessNoMoreData(0);
                            }else {
                                mOnDataCallback.onFailure("数据为空");
                            }
                        }
                    }else {
                        // Any other code passes the server's own message to the failure callback.
                        mOnDataCallback.onFailure(zhiKaBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void setDataReceivedCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
