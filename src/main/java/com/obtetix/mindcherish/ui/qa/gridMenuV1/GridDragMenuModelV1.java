/*
 * Fetches the three category lists with HTTP GET through OkGoUtils and reports each result to one
 * registered OnDataCallback. Each request parses the body with Gson into HomeClassifyListBean,
 * checks it, and calls the success or failure method for its list. Network failures report "网络异常",
 * and error responses go to onError. The callback field is shared by all three requests, so
 * setOnDataCallback must be called before any request, because every handler dereferences it; the
 * presenter does this before each call.
 */
package com.obtetix.mindcherish.ui.qa.gridMenuV1;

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

public class GridDragMenuModelV1 implements GridDragMenuContractV1.Model {

    /**
     * Single receiver for all results. setOnDataCallback replaces it rather than adding to it, and
     * the handlers read the field when a response arrives, so an in-flight request reports to
     * whichever callback is set at that moment.
     */
    private OnDataCallback mOnDataCallback;

    //请求已选中的分类数据
    @Override
    public void requestChoosedData() {
        // The query parameters are fixed, so the chosen list does not depend on any selection on
        // the left or right.
        Map<String, String> params = new HashMap<>();
        params.put("flag", "i");
        params.put("orderby", "sort");
        OkGoUtils.GET(0, Url.logURL + "/v1/expertclassify/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int request_code) {
                HomeClassifyListBean chooseClassifyBean = new Gson().fromJson(response.body(),
                        new TypeToken<HomeClassifyListBean>() {}.getType());

                // Gson returns null for an empty body, which is reported as a chosen-list failure
                // rather than as an empty list.
                if (chooseClassifyBean == null) {
                    mOnDataCallback.onChoosedFailure("数据为空");
                    return;
                }
                if (chooseClassifyBean.getCode() != 0) {
                    mOnDataCallback.onChoosedFailure(chooseClassifyBean.getMsg());
                    return;
                }

                // A success without data or rows means nothing is chosen yet; setChoosedData takes
                // a null list as empty.
                mOnDataCallback.onChoosedSuccess(chooseClassifyBean.getData() != null ? chooseClassifyBean.getData().getRows() : null);
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onChoosedFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                // Error responses carry only the HTTP message and go to onError, which does not
                // say which list failed.
                mOnDataCallback.onError(response.message());
            }
        });
    }

    //请求左侧大分类列表的数据
    @Override
    public void requestLeftData() {
        Map<String, String> params = new HashMap<>();
        // Same endpoint as requestRightData, with pid fixed to "0" instead of a chosen parent's
        // id.
        params.put("pid", String.valueOf(0));
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int request_code) {
                HomeClassifyListBean data_Bean = new Gson().fromJson(response.body(),
                        new TypeToken<HomeClassifyListBean>() {}.getType());

                if (data_Bean == null) {
                    mOnDataCallback.onLeftFailure("数据为空");
                    return;
                }

                // Success needs code 0 plus non-null data and rows; otherwise a non-null server
                // message goes to onLeftFailure. For example, code 0 with null rows and msg "x"
                // reports "x" as a failure.
                if (data_Bean.getCode() == 0 && data_Bean.getData() != null && data_Bean.getData().getRows() != null) {
                    mOnDataCallback.onLeftSuccess(data_Bean.getData().getRows());
                } else if (data_Bean.getMsg() != null) {
                    mOnDataCallback.onLeftFailure(data_Bean.getMsg());
                }
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onLeftFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }
        });
    }

    @Override
    public void requestRightData(String id, String name) {
        Map<String, String> params = new HashMap<>();
        // The anonymous callback also captures id and name, so onRightSuccess reports the parent
        // this very request asked for, even if another right request was started meanwhile.
        params.put("pid", id);
        OkGoUtils.GET(0, Url.logURL + "/v1/classify/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int request_code) {
                HomeClassifyListBean data_Bean = new Gson().fromJson(response.body(),
                        new TypeToken<HomeClassifyListBean>() {}.getType());

                if (data_Bean == null) {
                    mOnDataCallback.onRightFailure("数据为空");
                    return;
                }

                // Same checks as the left list. The name is not sent to the server and only
                // travels back with the rows.
                if (data_Bean.getCode() == 0 && data_Bean.getData() != null && data_Bean.getData().getRows() != null) {
                    mOnDataCallback.onRightSuccess(data_Bean.getData().getRows(), id, name);
                } else if (data_Bean.getMsg() != null) {
                    mOnDataCallback.onRightFailure(data_Bean.getMsg());
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onRightFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
