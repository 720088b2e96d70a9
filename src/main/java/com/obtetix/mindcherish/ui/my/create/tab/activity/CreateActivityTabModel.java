/*
 * Fetches one page of activity rows and reports the outcome to the callback set through
 * setOnDataCallback. The body is parsed with Gson. Code 0 with rows present goes to onSuccess and
 * code 2 goes to onNoMore. Anything else, including a null parse, an HTTP error or a network
 * error, goes to onFailure.
 */
package com.obtetix.mindcherish.ui.my.create.tab.activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;

public class CreateActivityTabModel implements CreateActivityTabContract.Model {

    /**
     * Set by the presenter before each request and used by every reply of that request.
     */
    private OnDataCallback mOnDataCallback;

    //请求接口
    @Override
    public void requestData(int pos,String titles,String requestUrl, int page, String userId,String tag) {

        final HashMap<String, String> map = new HashMap<>();
        map.put("owner_userid", userId);
        map.put("page", String.valueOf(page));
        // The page size is fixed at 10 rows; only userId and page vary between requests.
        map.put("rows", String.valueOf(10));
        OkGoUtils.GET(0, requestUrl, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onSuccess(Response<String> response, int what) {
                Gson gson = new Gson();
                BuyActivityBean buyActivityBean = gson.fromJson(response.body(), new TypeToken<BuyActivityBean>() {
                }.getType());


                if (buyActivityBean!=null){
                    // Code 0 with null data or rows is not a success: it falls through to the
                    // failure branch. For example, code 0 with no data and no message reports the
                    // default text.
                    if (buyActivityBean.getCode() == 0 && buyActivityBean.getData() != null && buyActivityBean.getData().getRows() != null) {

                        mOnDataCallback.onSuccess(buyActivityBean.getData().getRows());
                    } else if (buyActivityBean.getCode() == 2) {
                        mOnDataCallback.onNoMore(buyActivityBean.getMsg());
                    } else {
                        // With no message a default text is reported, so the view always gets a reply.
                        if (buyActivityBean.getMsg()!=null){
                            mOnDataCallback.onFailure(buyActivityBean.getMsg());
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }
                }else {
                    mOnDataCallback.onFailure("数据为空");
                }


            }

            @Override
            public void Error(Response<String> response) {
                // Reports the HTTP response's status message as the failure text.
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
        });

    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
