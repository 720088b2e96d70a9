/*
 * Fetches one page of the expert list over HTTP and reports the outcome to a single
 * OnDataCallback. requestFeedListsData builds GET parameters from the page, the sort tab and the
 * category ids and hands them to OkGoUtils.GET. The response callbacks parse the JSON body with
 * Gson and call the success, no-more or failure method. setOnDataCallback must be called before a
 * request, because every response path uses the callback without a null check.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.expert;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;

/**
 * @描述: 全部人民代表 model 层
 */

public class ExpertAllListModelV1 implements ExpertAllListContractV1.Model {

    private OnDataCallback mOnDataCallback;

    @Override public void requestFeedListsData(int page, int tabPos, String classifyIds) {

        HashMap<String, String> stringObjectHashMap = new HashMap<>();

        String url = Url.logURL + "/v1/expert/lists";
        stringObjectHashMap.put("page",String.valueOf(page));
        // The page size is fixed at 10 rows for every request.
        stringObjectHashMap.put("rows",String.valueOf(10));
        stringObjectHashMap.put("get_userstat","1");
        stringObjectHashMap.put("get_classifys","1");

        // tabPos 2 sends flag_order n, tabPos 0 sends flag_order r plus flag r, and tabPos 1 sends
        // flag_order h; any other value sends no sort order.
        if (tabPos == 2){
            //最新
            stringObjectHashMap.put("flag_order","n");
        } else if (tabPos == 0){
            //推荐最新
            stringObjectHashMap.put("flag_order","r");
            stringObjectHashMap.put("flag","r");
        } else if (tabPos == 1){
            //最热
            stringObjectHashMap.put("flag_order","h");
        }
        //分类ID集合
        if (!TextUtils.isEmpty(classifyIds)){
            stringObjectHashMap.put("classify_ids",classifyIds);
        }

        OkGoUtils.GET(0, url, stringObjectHashMap, "", new OkGoUtilsInterFace() {
            // HTTP errors and network errors both end in onFeedListsFailure, passing either the
            // response message or a fixed text.
            @Override public void Error(Response<String> response) {
                mOnDataCallback.onFeedListsFailure(response.message());
            }

            @Override public void onNetWorkError() {
                mOnDataCallback.onFeedListsFailure("网络异常");

            }

            @Override public void onSuccess(Response<String> response, int id) {
                Gson gson = new Gson();
                QuestionExpertAllBean bean =
                    gson.fromJson(response.body(), new TypeToken<QuestionExpertAllBean>() {}.getType());

                if (bean != null) {
                    // code 0 is data, code 2 is no more data, anything else is a failure.
                    if (bean.getCode() == 0) {
                        // A code 0 reply with no data or no rows calls no callback, so the view is
                        // left as it was.
                        if (bean.getData() != null && bean.getData().getRows() != null) {
                            // page is the method parameter captured by this callback, so it
                            // reports back the page that was requested.
                            mOnDataCallback.onFeedListsSuccess(bean.getData().getRows(), page);
                        }
                    } else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        mOnDataCallback.onFeedListsFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFeedListsFailure("数据为空");
                }
            }

            @Override public void onFinsh() {

            }

            @Override public void onStart(Request<String, ? extends Request> request) {

            }
        });

    }

    @Override
    public void setOnDataCallback(OnDataCallback mOnDataCallback) {
        this.mOnDataCallback = mOnDataCallback;
    }
}
