/*
 * Fetches the home screen's data from five GET endpoints under Url.logURL and reports each outcome
 * through one shared OnDataCallback. Every request method passes OkGoUtils.GET a tag of 0 and an
 * anonymous listener. Its onSuccess parses the body with Gson, checks for code 0 and forwards the
 * payload to the matching success method. HTTP errors, network errors, a null parse and a non-zero
 * code go to the matching failure method. The listeners call the callback without a null check, so
 * setOnDataCallback must run before any response arrives.
 */
package com.obtetix.mindcherish.ui.home;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.activity.search.bean.PosterHeaderBean;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeTabBean;
import com.obtetix.mindcherish.bean.bean2.live.LiveFloatBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class HomeModel implements HomeContract.Model {
    /**
     * Single listener for all five requests. Each anonymous listener reads this field when its
     * response arrives, not when the request starts, so replacing it redirects responses still in
     * flight.
     */
    private OnDataCallback mOnDataCallback;

    /**
     * Loads circles owned by the current user, ordered by join_at, with get_lastest_dynamic_amount
     * set to 1. choosedTag is never sent to the server; the listener captures it and echoes it to
     * both the success and the failure callback so the caller can tell which selection a result
     * belongs to.
     */
    @Override
    public void requestCreateCircleData(int choosedTag) {
        Map<String, String> params = new HashMap<>();
        // The empty-string concatenation forces the id into text, so an id of 42 is sent as "42".
        params.put("owner_userid", "" + MindApplication.getInstance().getUserid() + "");
        params.put("orderby", "join_at");
        params.put("get_lastest_dynamic_amount", "1");
        // Page is fixed at 1, so this method only ever requests the first page.
        params.put("page", String.valueOf(1));

        OkGoUtils.GET(0, Url.logURL + "/v1/circle_user/circles", params, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void Error(Response<String> response) {
                        // HTTP-level failures report the response's own message, tagged with the
                        // same choosedTag as the request.
                        mOnDataCallback.onCreateCircleFailure(response.message(),choosedTag);
                    }

                    @Override
                    public void onNetWorkError() {
                        // No response object is available on a network error, so a fixed message
                        // is reported instead.
                        mOnDataCallback.onCreateCircleFailure("网络异常",choosedTag);
                    }

                    @Override
                    public void onSuccess(Response<String> response, int tag) {
                        // Gson returns null for an empty body, which falls through to the fixed
                        // empty-data failure at the bottom.
                        BuyCircleBean buyCircleBean = new Gson().fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                        }.getType());
                        if (buyCircleBean != null) {
                            // Only code 0 counts as success. If data is null under code 0, neither
                            // callback fires and the caller gets no result for this request.
                            if (buyCircleBean.getCode() == 0) {
                                if (buyCircleBean.getData() != null) {
                                    if (buyCircleBean.getData() != null) {
                                        // Both the row list and the server's total are forwarded,
                                        // together with the captured choosedTag.
                                        mOnDataCallback.onCreateCircleSuccess(buyCircleBean.getData().getRows(),buyCircleBean.getData().getTotal(),choosedTag);
                                    }
                                }
                            } else {
                                // A non-zero code with a null msg is dropped without any callback,
                                // just like a null data under code 0.
                                if (buyCircleBean.getMsg() != null) {
                                    mOnDataCallback.onCreateCircleFailure(buyCircleBean.getMsg(),choosedTag);
                                }

                            }
                        } else {
                            mOnDataCallback.onCreateCircleFailure("数据为空",choosedTag);
                        }
                    }

                    @Override
                    public void onFinsh() {
                    }
                });
    }

    /**
     * Asks the creation endpoint for draft counts with an empty parameter map. The whole data list
     * goes to onDraftCountSuccess unchanged.
     */
    @Override
    public void requestDraftCountData() {
        HashMap<String, String> paramsMap = new HashMap<>();
        OkGoUtils.GET(0, Url.logURL + "/v1/ustate/creation", paramsMap, "",
                new OkGoUtilsInterFace() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onDraftCountFailure(response.message());
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onDraftCountFailure("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response, int tag) {
                        CreateCountBean createCountBean = new Gson().fromJson(response.body(), new TypeToken<CreateCountBean>() {
                        }.getType());
                        if (createCountBean != null) {
                            // Same code, data and msg handling as the circle request, without a
                            // tag to echo.
                            if (createCountBean.getCode() == 0) {
                                if (createCountBean.getData() != null) {
                                    if (createCountBean.getData() != null) {
                                        mOnDataCallback.onDraftCountSuccess(createCountBean.getData());
                                    }
                                }
                            } else {
                                if (createCountBean.getMsg() != null) {
                                    mOnDataCallback.onDraftCountFailure(createCountBean.getMsg());
                                }

                            }
                        } else {
                            // A null parse is reported with the fixed empty-data message rather
                            // than a server message.
                            mOnDataCallback.onDraftCountFailure("数据为空");
                        }
                    }

                    @Override
                    public void onFinsh() {

                    }
                });
    }

    /**
     * Fetches floating poster entries, passing null instead of a parameter map.
     */
    @Override
    public void requestFloatAdData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/float", null, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onFloatAdFailure(response.message());
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onFloatAdFailure("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response, int tag) {
                        LiveFloatBean liveFloatBean = new Gson().fromJson(response.body(), new TypeToken<LiveFloatBean>() {
                        }.getType());
                        if (liveFloatBean != null) {
                            if (liveFloatBean.getCode() == 0) {
                                if (liveFloatBean.getData() != null) {
                                    if (liveFloatBean.getData() != null) {
                                        // Only the rows list of the data is forwarded to the
                                        // callback.
                                        mOnDataCallback.onFloatAdSuccess(liveFloatBean.getData().getRows());
                                    }
                                }
                            } else {
                                if (liveFloatBean.getMsg() != null) {
                                    mOnDataCallback.onFloatAdFailure(liveFloatBean.getMsg());
                                }

                            }
                        } else {
                            mOnDataCallback.onFloatAdFailure("数据为空");
                        }
                    }

                    @Override
                    public void onFinsh() {
                    }
                });
    }

    /**
     * Reads the system config endpoint and forwards only its index_tabs list as the home tab list.
     */
    @Override
    public void requestHomeTabListData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/sysconfig/get", null, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onHomeTabListFailure(response.message());
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onHomeTabListFailure("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response, int tag) {
                        HomeTabBean homeTabBean = new Gson().fromJson(response.body(), new TypeToken<HomeTabBean>() {
                        }.getType());
                        if (homeTabBean != null) {
                            if (homeTabBean.getCode() == 0) {
                                if (homeTabBean.getData() != null) {
                                    if (homeTabBean.getData() != null) {
                                        // A null index_tabs list is still passed on as a success;
                                        // only a null data object is filtered out above.
                                        mOnDataCallback.onHomeTabListSuccess(homeTabBean.getData().getIndex_tabs());
                                    }
                                }
                            } else {
                                if (homeTabBean.getMsg() != null) {
                                    mOnDataCallback.onHomeTabListFailure(homeTabBean.getMsg());
                                }

                            }
                        } else {
                            mOnDataCallback.onHomeTabListFailure("数据为空");
                        }
                    }

                    @Override
                    public void onFinsh() {
                    }
                });
    }

    /**
     * Loads header poster entries as the hot-search data. The flow matches the float ad request
     * and differs only in endpoint, bean type and callbacks.
     */
    @Override
    public void requestHotSearchData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/header", null, "",
                new OkGoUtilsInterFace() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void Error(Response<String> response) {
                        mOnDataCallback.onHotSearchFailure(response.message());
                    }

                    @Override
                    public void onNetWorkError() {
                        mOnDataCallback.onHotSearchFailure("网络异常");
                    }

                    @Override
                    public void onSuccess(Response<String> response, int tag) {
                        PosterHeaderBean posterHeaderBean = new Gson().fromJson(response.body(), new TypeToken<PosterHeaderBean>() {
                        }.getType());
                        if (posterHeaderBean != null) {
                            if (posterHeaderBean.getCode() == 0) {
                                if (posterHeaderBean.getData() != null) {
                                    if (posterHeaderBean.getData() != null) {
                                        mOnDataCallback.onHotSearchSuccess(posterHeaderBean.getData().getRows());
                                    }
                                }
                            } else {
                                if (posterHeaderBean.getMsg() != null) {
                                    mOnDataCallback.onHotSearchFailure(posterHeaderBean.getMsg());
                                }

                            }
                        } else {
                            mOnDataCallback.onHotSearchFailure("数据为空");
                        }
                    }

                    @Override
                    public void onFinsh() {
                    }
                });
    }

    /**
     * Overwrites any earlier callback. HomePresenter calls this before each request it starts.
     */
    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }
}
