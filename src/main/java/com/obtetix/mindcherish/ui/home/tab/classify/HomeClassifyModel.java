/*
 * Fetches category lists from the /v1/classify/lists endpoint with GET requests and reports parsed
 * rows through the registered OnDataCallback. One endpoint serves both panes: pid 0 returns the
 * top-level categories, any other pid returns that category's children. Each body is parsed with
 * Gson into HomeClassifyListBean, and code 0 with non-null data and rows counts as success.
 * setOnDataCallback must be called before either request, because every branch calls the callback
 * without a null check.
 */
package com.obtetix.mindcherish.ui.home.tab.classify;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

/**
 * Des: 首页 : 分类 : model
 */

public class HomeClassifyModel implements HomeClassifyContract.Model {

    /**
     * A single slot, so whichever callback was registered last receives both left and right
     * results.
     */
    private HomeClassifyContract.Model.OnDataCallback mOnDataCallback;

    /**
     * 请求左边分类数据
     */
    @Override
    public void requestLeftData() {
        //请求左边数据
        Map<String, String> params = new HashMap<>();
        // pid 0 asks for the root nodes, which fill the left pane.
        params.put("pid", String.valueOf(0));  //0:获取左边所有节点

        OkGoUtils.GET(0,
                Url.logURL + "/v1/classify/lists",
                params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<String> response, int code) {

                        Gson gson = new Gson();
                        HomeClassifyListBean netBean = gson.fromJson(response.body(), new TypeToken<HomeClassifyListBean>() {
                        }.getType());

                        if (netBean != null) {
                            // Success needs code 0 with data and rows both non-null; an empty rows
                            // list still counts as success.
                            if (netBean.getCode() == 0 && netBean.getData() != null && netBean.getData().getRows() != null) {
                                mOnDataCallback.onLeftSuccess(netBean.getData().getRows());
                            } else if (netBean.getMsg() != null) {
                                mOnDataCallback.onLeftFailure(netBean.getMsg());
                            }
                        } else {
                            // Gson returns null for an empty body, which is reported as a failure.
                            mOnDataCallback.onLeftFailure("数据为空");
                        }
                    }

                    @Override
                    public void Error(Response<String> response) {
                        // HTTP-level errors go to onError, apart from the left and right failure
                        // paths.
                        mOnDataCallback.onError(response.message());
                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void onNetWorkError() {
                        // A network failure is reported as a left failure with a fixed message.
                        mOnDataCallback.onLeftFailure("网络异常");
                    }
                });
    }

    /**
     * 请求右边分类数据
     */
    @Override
    public void requestRightData(String pid, String name) {
        //请求右边数据
        Map<String, String> params = new HashMap<>();
        // pid is the id of the left row the fragment selected.
        params.put("pid", pid);

        OkGoUtils.GET(0,
                Url.logURL + "/v1/classify/lists",
                params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<String> response, int code) {
                        Gson gson = new Gson();
                        HomeClassifyListBean netBean = gson.fromJson(response.body(), new TypeToken<HomeClassifyListBean>() {
                        }.getType());

                        if (netBean != null) {
                            if (netBean.getCode() == 0 && netBean.getData() != null && netBean.getData().getRows() != null) {
                                // pid and name are captured from this call's parameters, so each
                                // response carries its own request's values back for the
                                // presenter's header row.
                                mOnDataCallback.onRightSuccess(netBean.getData().getRows(), pid, name);
                            } else if (netBean.getMsg() != null) {
                                mOnDataCallback.onRightFailure(netBean.getMsg());
                            }
                        } else {
                            mOnDataCallback.onRightFailure("数据为空");
                        }
                    }

                    @Override
                    public void Error(Response<String> response) {
                        // HTTP-level errors on the right request also go to onError.
                        mOnDataCallback.onError(response.message());
                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void onNetWorkError() {
                        // A network failure is reported as a right failure.
                        mOnDataCallback.onRightFailure("网络异常");
                    }
                });
    }

    @Override
    public void setOnDataCallback(HomeClassifyContract.Model.OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
