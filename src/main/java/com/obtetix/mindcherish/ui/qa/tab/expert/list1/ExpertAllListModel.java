/*
 * Fetches one page of experts from the server and hands the outcome to the callback set
 * beforehand. The request carries the page, a page size of 10 and flags asking for user stats and
 * category info; the tab position chooses the ordering, or for any other tab a category filter.
 * The JSON body is parsed into QuestionExpertAllBean, and its code picks the callback: 0 delivers
 * the rows, 2 reports no more, and any other code reports a failure message.
 */
package com.obtetix.mindcherish.ui.qa.tab.expert.list1;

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

public class ExpertAllListModel implements ExpertAllListContract.Model {

    /**
     * Must be set before a response arrives; the presenter sets it before every request.
     */
    private ExpertAllListContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback=callback;
    }

    @Override
    public void requestFeedListsData(int page,int tabPos,String classifyIds) {
        HashMap<String,String> params=new HashMap<>();
        params.put("page",String.valueOf(page));
        // Page size stays 10 whichever page is asked for.
        params.put("rows",String.valueOf(10));
        params.put("get_userstat","1");
        //是否需要分类信息
        params.put("get_classifys","1");
        // Tabs 0, 1 and 2 each send a fixed flag_order value, and tab 1 also sends flag. Other
        // tabs send classify_ids only when it is not empty; for example, tabPos 3 with an empty
        // string sends no filter at all.
        if (tabPos==0){
            params.put("flag_order","t");
        }else if (tabPos==1){
            params.put("flag_order","r");
            params.put("flag","r");
        }else if (tabPos==2){
            params.put("flag_order","h");
        } else{
            if(!TextUtils.isEmpty(classifyIds)) {
                params.put("classify_ids", classifyIds);
            }
        }
        OkGoUtils.GET(0,Url.logURL+"/v1/expert/lists",params,"",new OkGoUtilsInterFace(){

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCodes) {
                Gson gson=new Gson();
                QuestionExpertAllBean questionExpertAllBean=gson.fromJson(response.body(), new TypeToken<QuestionExpertAllBean>(){}.getType());
                if(questionExpertAllBean!=null){
                    if(questionExpertAllBean.getCode()==0) {
                        // Code 0 with no data or no rows calls no callback, so the view keeps its
                        // current state.
                        if(questionExpertAllBean.getData()!=null&&questionExpertAllBean.getData().getRows()!=null) {
                            mOnDataCallback.onFeedListsSuccess(questionExpertAllBean.getData().getRows(),page);
                        }
                     }else if(questionExpertAllBean.getCode()==2){
                        mOnDataCallback.onNoMore(questionExpertAllBean.getMsg());
                    }else{
                        // Any other code without a message also calls no callback.
                        if(questionExpertAllBean.getMsg()!=null) {
                            mOnDataCallback.onFeedListsFailure(questionExpertAllBean.getMsg());
                        }
                    }
                }else{
                    // A null parse result, such as from an empty body, is reported as a failure.
                    mOnDataCallback.onFeedListsFailure("数据为空");
                }

            }

            @Override
            public void Error(Response<String> response) {
                // A failed request passes the response's message on as the failure text.
                mOnDataCallback.onFeedListsFailure(response.message());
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
}
