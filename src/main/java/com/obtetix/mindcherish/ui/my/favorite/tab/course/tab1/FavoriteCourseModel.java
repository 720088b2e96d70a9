/*
 * Fetches one page of the current user's favourites over HTTP GET and maps the JSON reply to a
 * callback method: onSuccess, onNoMore or onFailure. setOnDataCallback must be called before
 * requestData, because every outcome, network errors included, is delivered through that field.
 */
package com.obtetix.mindcherish.ui.my.favorite.tab.course.tab1;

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

public class FavoriteCourseModel implements FavoriteCourseContract.Model {

    private FavoriteCourseContract.Model.OnDataCallback mOnDataCallback;//接口引用

    //get 数据请求
    @Override
    public void requestData(int tabPos, String titles, String tag, int page) {
        String userid = MindApplication.getInstance().getUserid() + "";
        // The page size is fixed at 10 rows here, whatever the caller passes.
        int LIMIT = 10;
        final Map<String, String> params = new HashMap();

        params.put("arctype", titles); // 课程分类
        params.put("favoriter_userid", userid);

        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(LIMIT));//每页多少条

        OkGoUtils.GET(0, Url.logURL + "/v1/favorite/lists", params, "", new OkGoUtilsInterFace() {

            @Override
            public void onNetWorkError() {
                //网络异常
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                //数据请求回来后解析,交给presenter层去现实
                FavoriteListBean2 baseBean = new Gson().fromJson(response.body(),
                        new TypeToken<FavoriteListBean2>() {
                        }.getType());
                if (baseBean!=null){
                    // Success needs code 0 plus non-null data and rows. For example, code 0 with
                    // null rows falls through to the failure branch, not to onNoMore.
                    if (baseBean.getCode()==0&&baseBean.getData()!=null&&baseBean.getData().getRows()!=null){
                        //成功后调用onSuccess，回调给presenter处理
                        mOnDataCallback.onSuccess(baseBean.getData().getRows());
                    }else if (baseBean.getCode() == 2){
                        mOnDataCallback.onNoMore(baseBean.getMsg());
                    }else {
                        // Any other code is reported as a failure, with a default text when the
                        // message is null.
                        if (baseBean.getMsg()!=null){
                            mOnDataCallback.onFailure(baseBean.getMsg());
                        }else {
                            mOnDataCallback.onFailure("请求失败");
                        }
                    }
                }else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                //失败分fail和exce等也可以再细分 mOnDataCallback为一个接口,需要被回调的才这样写
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(FavoriteCourseContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }


}
