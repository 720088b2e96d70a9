/*
 * Fetches one page of the current user's favorites for an article type and reports the outcome
 * through the registered OnDataCallback. requestData builds the GET query and sends it with
 * OkGoUtils. The anonymous callback parses the JSON body with Gson and maps the result code to
 * onSuccess, onNoMore or onFailure. The callback field is read without a null check, so
 * setOnDataCallback must run before requestData, as the presenter does.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.article;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class FavoriteArticleTabModel implements FavoriteArticleTabContract.Model{

    private FavoriteArticleTabContract.Model.OnDataCallback mOnDataCallback;

    @Override
    public void requestData(String titles,  String tag,int page) {

        String userid = MindApplication.getInstance().getUserid() + "";

        Map<String, String> map = new HashMap<String, String>();
        map.put("arctype", titles);
        map.put("favoriter_userid", userid);
        map.put("page", String.valueOf(page));
        // Page size is fixed at 10 rows, independent of the page number.
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", map,
                "", new OkGoUtilsInterFace() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        // HTTP errors pass the response message through as the failure text.
                        mOnDataCallback.onFailure(response.message());
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        Gson gson = new Gson();
                        FavoriteListBean2 bean = gson.fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                        }.getType());
                        if (bean != null) {
                            // Code 0 counts as success only when data and rows are both present;
                            // code 0 with missing rows falls through to the failure branch.
                            if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null){
                                mOnDataCallback.onSuccess(bean.getData().getRows());

                            }else if (bean.getCode() == 2){
                                // Code 2 means no more rows; the server message goes to onNoMore.
                                mOnDataCallback.onNoMore(bean.getMsg());
                            }
                            else{
                                // Any other code fails with the server message, or with an empty
                                // string when it is null, which on later pages means the fragment
                                // shows no toast.
                                if (bean.getMsg() != null){
                                    mOnDataCallback.onFailure(bean.getMsg());
                                } else {
                                    mOnDataCallback.onFailure("");
                                }
                            }
                        }else{
                            // A body that parses to null, such as an empty one, fails with a fixed
                            // message.
                            mOnDataCallback.onFailure("数据为空");
                        }

                    }

                    @Override
                    public void onFinsh() {

                    }

                });

    }

    @Override
    public void setOnDataCallback(FavoriteArticleTabContract.Model.OnDataCallback onDataCallback){
        this.mOnDataCallback = onDataCallback;
    }


}
