/*
 * Runs the screen's three HTTP calls through OkGoUtils and turns each response into at most one
 * call on the stored callback. The body is parsed with Gson into BaseBean or BuyCircleBean, and
 * its code field picks the branch: 0 means success, 2 on the list request means no more data, and
 * other codes are failures that carry the server message. HTTP errors pass on the response
 * message, and network errors pass a fixed text. setOnDataCallback must have run before any
 * response arrives, since every branch uses mOnDataCallback.
 */
package com.obtetix.mindcherish.ui.my.setting;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class CircleNotifyModel implements CircleNotifyContract.Model {
    /**
     * One callback for all three requests; a later setOnDataCallback replaces it, even for
     * responses still in flight.
     */
    private OnDataCallback mOnDataCallback;

    //米圈订阅
    @Override
    public void requestCircleUserConfigData(final int position, final String isAdd, String id) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("item", "is_message");
        // The value sent is the opposite of isAdd: "1" sends 0, and any other value sends 1.
        if (isAdd.equals("1")) {
            paramsMap.put("value", "0");
        } else {
            paramsMap.put("value", "1");
        }
        //圈子id
        paramsMap.put("circle_id", id);

        OkGoUtils.POST(0, Url.logURL + "/v1/circle_user/config", paramsMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // Only code and msg are read from the response; position and isAdd go back to the
                // callback unchanged.
                BaseBean circleUserConfigBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (circleUserConfigBean != null) {
                    if (circleUserConfigBean.getCode() == 0) {
                        mOnDataCallback.onCircleUserConfigSuccess(position, isAdd);
                    } else if (circleUserConfigBean.getMsg() != null) {
                        mOnDataCallback.onCircleUserConfigFailure(circleUserConfigBean.getMsg());
                    }
                } else {
                    mOnDataCallback.onCircleUserConfigFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onCircleUserConfigFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onCircleUserConfigFailure("网络异常");
            }
        });
    }

    //米圈数据信息
    @Override
    public void requestData(final int tabPos, final String titles, String url, final int page) {
        //米圈数据
        String userId = "" + MindApplication.getInstance().getUserid();

        // Asks for the current user's circles, sorted by payment_fee in descending order, with the
        // page number taken from the caller.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderby", "payment_fee");
        paramsMap.put("sort", "desc");
        paramsMap.put("joiner_userid", userId);
        paramsMap.put("get_lastest_dynamic_amount", "1");
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("rows", String.valueOf(10));

        // Of the arguments, only url and page reach the request; page also goes back with a
        // successful result.
        OkGoUtils.GET(0, url, paramsMap, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BuyCircleBean buyCircleBean = new Gson().fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                }.getType());
                if (buyCircleBean != null) {
                    // Success needs code 0 with both data and rows present; a code 0 without rows
                    // falls through to the failure branch, with the server msg or an empty string.
                    if (buyCircleBean.getCode() == 0 && buyCircleBean.getData() != null && buyCircleBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(buyCircleBean.getData().getRows(), page);
                    } else if (buyCircleBean.getCode() == 2) {//2 没有更多数据
                        mOnDataCallback.onNoMore(buyCircleBean.getMsg());
                    } else {
                        if (buyCircleBean.getMsg()!= null)
                        mOnDataCallback.onFailure(buyCircleBean.getMsg());
                        else
                        mOnDataCallback.onFailure("");
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }

            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }
        });
    }

    //设置接收圈子推送信息
    @Override
    public void requestUserConfigEditData(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("item", "app_push_message_circle");
        // The activity's "0" or "1" is sent as is under the app_push_message_circle item.
        map.put("value", value);

        OkGoUtils.POST(0, Url.logURL + "/v1/user_config/edit", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                BaseBean userConfigBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (userConfigBean != null) {
                    if (userConfigBean.getCode() == 0) {
                        mOnDataCallback.onUserConfigEditSuccess();
                    } else {
                        // A non-zero code passes msg on even when it is null; the activity shows a
                        // toast only for a non-empty message.
                        mOnDataCallback.onUserConfigEditFailure(userConfigBean.getMsg());
                    }
                } else {
                    mOnDataCallback.onUserConfigEditFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onUserConfigEditFailure(response.message());

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onUserConfigEditFailure("网络异常");

            }
        });
    }

    //接口回调
    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        // The presenter calls this before each of its requests.
        mOnDataCallback = onDataCallback;
    }
}
