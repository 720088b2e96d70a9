/*
 * Fetches one page of favorites for the current user and turns the server's JSON reply into a
 * single callback. requestData builds the query parameters and issues a GET to the favorite-list
 * endpoint. The reply is parsed with Gson and reported to the stored OnDataCallback as rows, a
 * no-more message or a failure.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.fastnews;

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

public class FavoriteFastNewsTabModel implements FavoriteFastNewsTabContract.Model {
    /**
     * Set by setOnDataCallback and used without a null check, so it must be set before requestData
     * is called.
     */
    private OnDataCallback mOnDataCallback;
    @Override
    public void requestData(String titles,String tag, int page) {
        // String concatenation turns the id of any type into text; a null object id would be sent
        // as "null".
        String userid = "" + MindApplication.getInstance().getUserid();
        Map<String, String> map = new HashMap<>();
        map.put("arctype", titles);
        map.put("favoriter_userid", userid);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows, independent of the fragment's limit field.
        map.put("rows", String.valueOf(10));

        OkGoUtils.GET(0,Url.logURL+ "/v1/favorite/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCodeId) {
                FavoriteListBean2 bean = new Gson().fromJson(response.body(), new TypeToken<FavoriteListBean2>() {
                }.getType());
                if (bean!=null){
                    // Code 0 with data and rows present counts as success; code 0 with missing
                    // data or rows falls through to the failure branch, as does any code other
                    // than 2.
                    if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(bean.getData().getRows());
                    }else if (bean.getCode() == 2) {
                        mOnDataCallback.onNoMore(bean.getMsg());
                    }else {
                        // A null msg becomes an empty string, which makes the fragment skip the
                        // toast for later pages.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFailure(bean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("");
                        }
                    }
                }else {
                    // A null parse result, as Gson returns for an empty body, is reported with a
                    // fixed message.
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass the response's own message through.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });

    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback=onDataCallback;
    }
}
