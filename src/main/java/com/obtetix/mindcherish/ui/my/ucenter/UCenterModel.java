/*
 * Fetches a user's profile-screen data from the backend and passes the parsed results to a single
 * registered callback. Each request method builds a parameter map and sends it through OkGoUtils,
 * with request code 0, to a path under Url.logURL. Following and unfollowing use a POST; every
 * other request uses a GET. The reply body is parsed with Gson into a response bean. A code of 0
 * with data present goes to the matching success callback, while other codes, empty bodies and
 * network errors go to the failure or error callbacks. setOnDataCallback must run before any
 * response arrives, because every handler calls mOnDataCallback directly.
 */
package com.obtetix.mindcherish.ui.my.ucenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetAmountBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class UCenterModel implements UCenterContract.Model {

    /**
     * The one receiver for all replies. Every handler reads this field when its reply completes,
     * so whichever callback was set last receives the replies to all requests still in flight.
     */
    private OnDataCallback mOnDataCallback;

    /**
     * Asks /v1/ustate/uall for the name/total count entries of user id and delivers the list
     * through onCircleAmountSuccess.
     */
    @Override
    public void requestCircleAmountData(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/uall", params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        // Gson returns null for a null or empty body, and that case falls to the
                        // final else with the fixed empty-data message.
                        CreateCountBean createCountBean = new Gson().fromJson(response.body(), new TypeToken<CreateCountBean>() {
                        }.getType());
                        if (createCountBean != null) {
                            // A code of 0 is not enough on its own, because data must also be
                            // non-null. Any other reply reaches onFailure only if it carries a
                            // msg, so a non-zero code with a null msg produces no callback at all.
                            if (createCountBean.getCode() == 0 && createCountBean.getData() != null) {
                                mOnDataCallback.onCircleAmountSuccess(createCountBean.getData());
                            } else {
                                if (createCountBean.getMsg() != null) {
                                    mOnDataCallback.onFailure(createCountBean.getMsg());
                                }
                            }
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        // This is a transport failure with no parsed body. It is reported to
                        // onFailure as a fixed network-error message, not through onError.
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        // HTTP error responses go to onError with the response's status message,
                        // which keeps them apart from onFailure.
                        mOnDataCallback.onError(response.message());
                    }
                }
        );
    }

    /**
     * Requests the circles joined by member id, passing rows=8 and ordering by role_join_at in
     * descending order. Only getData().getRows() is handed to onCircleSuccess.
     */
    @Override
    public void requestCircleData(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("member_userid", id);
        params.put("orderby", "role_join_at");
        params.put("sort", "desc");
        params.put("rows", String.valueOf(8));
        OkGoUtils.GET(0, Url.logURL + "/v1/circle_user/circles", params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        BuyCircleBean buyCircleBean = new Gson().fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                        }.getType());
                        if (buyCircleBean != null) {
                            if (buyCircleBean.getCode() == 0 && buyCircleBean.getData() != null) {
                                mOnDataCallback.onCircleSuccess(buyCircleBean.getData().getRows());
                            } else {
                                // Code 2 goes to onCircleFailure even when msg is null, while
                                // other non-zero codes reach onCircleFailure only with a message.
                                // For example, code 2 with a null msg calls onCircleFailure(null),
                                // but code 5 with a null msg calls nothing. Circle failures use
                                // onCircleFailure rather than the general onFailure.
                                if (buyCircleBean.getCode() == 2) {
                                    mOnDataCallback.onCircleFailure(buyCircleBean.getMsg());
                                } else {
                                    if (buyCircleBean.getMsg() != null) {
                                        mOnDataCallback.onCircleFailure(buyCircleBean.getMsg());
                                    }
                                }
                            }
                        } else {
                            // Only an unparseable-to-null body uses the general onFailure here;
                            // every server-side failure above goes to onCircleFailure.
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onError(response.message());
                    }
                }
        );
    }

    /**
     * Toggles following user id, where hasAttention is the current state. A value of "1" means the
     * user is already followed, so the request posts to /v1/friend/delete and the new tag is "0".
     * Null, empty or any other value posts to /v1/friend/add with new tag "1"; for example, "0"
     * gives add and tag "1".
     */
    @Override
    public void requestHasAttentionData(String id, String hasAttention) {
        String finalAttentionTag;
        Map<String, String> params = new HashMap<>();
        String url = "";
        if (TextUtils.isEmpty(hasAttention)) {
            url = "/v1/friend/add";
            finalAttentionTag = "1";
        } else {
            if ("1".equals(hasAttention)) {
                url = "/v1/friend/delete";
                finalAttentionTag = "0";
            } else {
                url = "/v1/friend/add";
                finalAttentionTag = "1";
            }
        }
        params.put("userid", id);
        // The tag worked out before the request is what onHasAttentionSuccess reports on code 0.
        // The reply is read only for its code and msg, not for the new state.
        String finalAttentionTag1 = finalAttentionTag;
        OkGoUtils.POST(0, Url.logURL + url,
                params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                        }.getType());
                        if (baseBean != null) {
                            if (baseBean.getCode() == 0) {
                                mOnDataCallback.onHasAttentionSuccess(finalAttentionTag1);
                            } else {
                                // Every non-zero code produces a callback here, falling back to an
                                // empty message when msg is null. The count requests instead stay
                                // silent in that case.
                                if (baseBean.getMsg() != null) {
                                    mOnDataCallback.onFailure(baseBean.getMsg());
                                } else {
                                    mOnDataCallback.onFailure("");
                                }
                            }
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        // Unlike the other requests, an HTTP error for this call goes to onFailure
                        // rather than onError.
                        mOnDataCallback.onFailure(response.message());
                    }
                }
        );
    }

    /**
     * Queries /v1/user/get with mode=amount and parses the reply into UserGetAmountBean. The same
     * endpoint serves mode=basic in requestUserGetData and mode=index in requestUserTagsData, each
     * parsed into UserGetBean.
     */
    @Override
    public void requestUserGetAmountData(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("mode", "amount");
        OkGoUtils.GET(0, Url.logURL + "/v1/user/get", params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        UserGetAmountBean userGetBean = new Gson().fromJson(response.body(), new TypeToken<UserGetAmountBean>() {
                        }.getType());
                        if (userGetBean != null) {
                            if (userGetBean.getCode() == 0 && userGetBean.getData() != null) {
                                mOnDataCallback.onUserGetAmountSuccess(userGetBean.getData());
                            } else {
                                // msg is forwarded as is, so a non-zero code without a message
                                // reaches onFailure as null.
                                mOnDataCallback.onFailure(userGetBean.getMsg());
                            }
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onError(response.message());
                    }
                }
        );
    }

    @Override
    public void requestUserGetData(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("mode", "basic");
        OkGoUtils.GET(0, Url.logURL + "/v1/user/get", params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        UserGetBean userGetBean = new Gson().fromJson(response.body(), new TypeToken<UserGetBean>() {
                        }.getType());
                        if (userGetBean != null) {
                            if (userGetBean.getCode() == 0 && userGetBean.getData() != null) {
                                // Stores the expert level name application-wide before notifying
                                // the callback, so code run from onUserGetSuccess already sees the
                                // new value.
                                MindApplication.setExpertName(userGetBean.getData().getExpert_level_name());

                                mOnDataCallback.onUserGetSuccess(userGetBean.getData());
                            } else {
                                mOnDataCallback.onFailure(userGetBean.getMsg());
                            }
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onError(response.message());
                    }
                }
        );
    }

    @Override
    public void requestUserTagsData(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("mode", "index");
        OkGoUtils.GET(0, Url.logURL + "/v1/user/get", params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        UserGetBean userGetBean = new Gson().fromJson(response.body(), new TypeToken<UserGetBean>() {
                        }.getType());
                        if (userGetBean != null) {
                            // The tags request also needs getClassifys() to be non-null. A reply
                            // with code 0 and data but no classifys is therefore routed to
                            // onFailure with its msg.
                            if (userGetBean.getCode() == 0 && userGetBean.getData() != null && userGetBean.getData().getClassifys() != null) {
                                MindApplication.setExpertName(userGetBean.getData().getExpert_level_name());
                                mOnDataCallback.onUserTagsSuccess(userGetBean.getData().getClassifys());
                            } else {
                                mOnDataCallback.onFailure(userGetBean.getMsg());
                            }
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onError(response.message());
                    }
                }
        );
    }

    /**
     * Fetches per-category totals from /v1/ustate/ucenter into the same CreateCountBean shape as
     * requestCircleAmountData. UCenterPresenter reorders these totals into fixed slots.
     */
    @Override
    public void requestUstateUcenterData(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/ucenter", params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onSuccess(Response<String> response, int requestCode) {
                        CreateCountBean createCountBean = new Gson().fromJson(response.body(), new TypeToken<CreateCountBean>() {
                        }.getType());
                        if (createCountBean != null) {
                            if (createCountBean.getCode() == 0 && createCountBean.getData() != null) {
                                mOnDataCallback.onUstateUcenterSuccess(createCountBean.getData());
                            } else {
                                // As in requestCircleData, code 2 has its own callback,
                                // onUstateUcenterFailure, which receives msg even when it is null.
                                // Other codes are reported only when they carry a message.
                                if (createCountBean.getCode() == 2) {
                                    mOnDataCallback.onUstateUcenterFailure(createCountBean.getMsg());
                                } else {
                                    if (createCountBean.getMsg() != null) {
                                        mOnDataCallback.onFailure(createCountBean.getMsg());
                                    }
                                }
                            }
                        } else {
                            mOnDataCallback.onFailure("数据为空");
                        }
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFailure("网络异常");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onFinsh() {

                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onError(response.message());
                    }
                }
        );
    }

    /**
     * Must be called before any reply is handled; UCenterPresenter calls it immediately before
     * each request.
     */
    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        this.mOnDataCallback = onDataCallback;
    }
}
