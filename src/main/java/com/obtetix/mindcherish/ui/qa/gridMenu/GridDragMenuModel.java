/*
 * Fetches three category lists by HTTP GET and hands the parsed rows, or a failure message, to one
 * stored callback. Each request method builds its query map and sends it through OkGoUtils. Its
 * handler then parses the body with Gson into a HomeClassifyListBean and routes the result to the
 * success or failure callback for the chosen, left or right list. All three requests share the
 * callback field, so setOnDataCallback must run before any request, and a later call redirects
 * replies still in flight. Error from any request goes to the shared onError.
 */
package com.obtetix.mindcherish.ui.qa.gridMenu;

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

public class GridDragMenuModel implements GridDragMenuContract.Model {

    /**
     * This field must be set before any request, since every handler below calls it without a null
     * check.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestChoosedData() {

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("flag", "i");
        paramsMap.put("orderby", "sort");

        // Each reply reaches exactly one of the handlers below, which decides which callback runs.
        OkGoUtils.GET(0, Url.logURL + "/v1/expertclassify/lists", paramsMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Gson.fromJson is called as it stands; the result is null-checked before any
                // getter is used.
                HomeClassifyListBean choosedBean = new Gson().fromJson(response.body(),
                        new TypeToken<HomeClassifyListBean>() {
                        }.getType());
                if (choosedBean != null) {
                    // Any nonzero code counts as failure; a success without data or rows means
                    // nothing is chosen yet, and setChoosedData takes a null list as empty.
                    if (choosedBean.getCode() != 0) {
                        mOnDataCallback.onChoosedFailure(choosedBean.getMsg());
                    } else {
                        mOnDataCallback.onChoosedSuccess(choosedBean.getData() != null ? choosedBean.getData().getRows() : null);
                    }
                } else {
                    // Gson returns null for a null or empty body, so an empty reply ends up here
                    // with a fixed message.
                    mOnDataCallback.onChoosedFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                // A network error on this request is reported through the chosen-list failure
                // callback.
                mOnDataCallback.onChoosedFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                // Unlike onNetWorkError, this goes to the shared onError, so the receiver cannot
                // tell which of the three requests failed.
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestLeftData() {
        Map<String, String> paramsMap = new HashMap<>();
        // The left list always sends pid 0, while requestRightData sends the caller's id to the
        // same endpoint.
        paramsMap.put("pid", String.valueOf(0));
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", paramsMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                HomeClassifyListBean leftBean = new Gson().fromJson(response.body(),
                        new TypeToken<HomeClassifyListBean>() {
                        }.getType()
                );
                if (leftBean != null) {
                    // Unlike the chosen list, a success code with missing data or rows counts as
                    // failure here. When such a reply also has a null msg, no callback fires at
                    // all.
                    if (leftBean.getCode() != 0 || leftBean.getData() == null || leftBean.getData().getRows() == null) {
                        if (leftBean.getMsg() != null) {

                            mOnDataCallback.onLeftFailure(leftBean.getMsg());
                        }
                    } else {
                        mOnDataCallback.onLeftSuccess(leftBean.getData().getRows());
                    }
                } else {
                    mOnDataCallback.onLeftFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onLeftFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestRightData(String id, String name) {
        Map<String, String> paramsMap = new HashMap<>();
        // The caller's id is sent as pid, so the right list holds the children of whatever parent
        // was passed in.
        paramsMap.put("pid", id);
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", paramsMap, "", new OkGoUtilsInterFace() {

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                HomeClassifyListBean rightBean = new Gson().fromJson(response.body(),
                        new TypeToken<HomeClassifyListBean>() {
                        }.getType()
                );
                if (rightBean != null) {
                    if (rightBean.getCode() != 0 || rightBean.getData() == null || rightBean.getData().getRows() == null) {
                        if (rightBean.getMsg() != null) {
                            mOnDataCallback.onRightFailure(rightBean.getMsg());
                        }
                    } else {
                        // The id and name are captured from the request and passed back with the
                        // rows, so the receiver gets the parent that these rows belong to.
                        mOnDataCallback.onRightSuccess(rightBean.getData().getRows(), id, name);
                    }
                } else {
                    mOnDataCallback.onRightFailure("数据为空");
                }
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onRightFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        // This replaces any earlier callback, and every handler in this class reads it when its
        // reply arrives.
        this.mOnDataCallback = onDataCallback;
    }
}
