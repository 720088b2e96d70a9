/*
 * Fetches the data behind the "my circles" screen and reports each outcome to one registered
 * OnDataCallback. Each request method builds its parameters, sends a GET or POST through
 * OkGoUtils, and parses the body with Gson into a bean. Every response then ends in one of three
 * ways: success with rows, a failure message, or (for joined circles) a "no more" notice. Every
 * handler calls mOnDataCallback without a null check, so setOnDataCallback must run before any
 * response comes back. The recommended-circles request carries three caller lists through to its
 * success callback without sending them.
 */
package com.obtetix.mindcherish.ui.circle.tab.mine;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.circle.RecommendsCircleBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description 我的圈子 持久层
 */
public class CircleMineModel implements CircleMineContract.Model {

    //圈子 数据回调
    private OnDataCallback mOnDataCallback;

    /**
     * 获取我创建的圈子
     */
    @Override
    public void requestCreateCircleData() {
        //获取用户ID
        String userId = MindApplication.getInstance().getUserid() + "";
        //获取请求参数
        Map<String, String> map = new HashMap<>();
        // Only the owner id goes to the server; the created list is not filtered by anything else.
        map.put("owner_userid", userId);
        // Page is fixed at 1 and rows at 5, so this asks only for the first five created circles
        // and has no paging.
        map.put("page", String.valueOf(1));
        map.put("rows", String.valueOf(5));
        // onStart and onFinsh are empty, so this model reports no loading state; only the success
        // and failure callbacks reach the presenter.
        OkGoUtils.GET(0, Url.logURL + "/v1/circle_user/circles", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                // Parsing goes through gson.fromJson with a TypeToken; code 0 means success, and any
                // other code is passed on as a failure using the server's message.
                BuyCircleBean circleBean = gson.fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                }.getType());
                // Gson returns null for an empty body, and that case is reported as "数据为空" rather
                // than being treated as a parse of nothing.
                if (circleBean != null) {
                    if (circleBean.getCode() == 0) {
                        //获取数据
                        if (circleBean.getData() != null && circleBean.getData() != null && circleBean.getData().getRows() != null) {
                            mOnDataCallback.onCreateCircleSuccess(circleBean.getData().getRows());
                        }
                    } else {
                        // A non-zero code whose msg is null also ends without any callback.
                        if (circleBean.getMsg() != null) {
                            //错误信息回调
                            mOnDataCallback.onCreateCircleFailure(circleBean.getMsg());
                        }
                    }
                } else {
                    //数据异常
                    mOnDataCallback.onCreateCircleFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {
            }

            // Transport-level failures become the fixed message "网络异常", so the presenter cannot
            // tell them apart from one another.
            @Override
            public void onNetWorkError() {
                //网络异常回调
                mOnDataCallback.onCreateCircleFailure("网络异常");
            }

            // HTTP error responses pass on the response's status message, not a message from the
            // JSON body.
            @Override
            public void Error(Response<String> response) {
                //错误信息回调
                mOnDataCallback.onCreateCircleFailure(response.message());
            }
        });
    }

    /**
     * 根据page与IsFree获取我加入的圈子数据
     *
     * @param page
     * @param chooseType 0收费   1免费  ""全部
     */
    @Override
    public void requestJoinCircleData(int page, String chooseType) {
        //获取请求参数
        Map<String, String> map = new HashMap<>();
        // The joined list is keyed by the current user as joiner, which differs from the owner key
        // used for created circles.
        map.put("joiner_userid", MindApplication.getInstance().getUserid() + "");
        map.put("page", String.valueOf(page));
        // Ten rows per page; the page number comes from the caller, so the presenter controls
        // paging.
        map.put("rows", String.valueOf(10));
        // Only the exact strings "0" and "1" add an is_free filter. Null, "" or any other value
        // leaves it out, which asks for all joined circles.
        if (!TextUtils.isEmpty(chooseType) && chooseType.equals("0")) {
            map.put("is_free", String.valueOf(0));
        } else if (!TextUtils.isEmpty(chooseType) && chooseType.equals("1")) {
            map.put("is_free", String.valueOf(1));
        }
        OkGoUtils.GET(0, Url.logURL + "/v1/circle_user/circles", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                BuyCircleBean circleBean = gson.fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                }.getType());
                if (circleBean != null) {
                    if (circleBean.getCode() == 0) {
                        //获取数据
                        if (circleBean.getData() != null && circleBean.getData() != null && circleBean.getData().getRows() != null) {
                            // Page and chooseType are echoed back so the presenter can decide
                            // between rebuilding the merged list (page 1) and appending, and
                            // whether this was an unfiltered load.
                            mOnDataCallback.onJoinCircleSuccess(page, chooseType, circleBean.getData().getRows());
                        }
                    } else if (circleBean.getCode() == 2) {
                        //设置没有更多提示
                        mOnDataCallback.onJoinCircleNoMore(circleBean.getMsg());
                    } else {
                        // Any other non-zero code with a null msg produces no callback.
                        if (circleBean.getMsg() != null) {
                            //错误信息回调
                            mOnDataCallback.onJoinCircleFailure(circleBean.getMsg());
                        }
                    }
                } else {
                    //数据异常
                    mOnDataCallback.onJoinCircleFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                //网络异常回调
                mOnDataCallback.onJoinCircleFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                //错误信息回调
                mOnDataCallback.onJoinCircleFailure(response.message());
            }
        });
    }

    /**
     * 获取推荐圈子
     */
    @Override
    public void requestRecommendsCircleData(List<BuyCircleBean.DataBean.RowsBean> myTopList, List<BuyCircleBean.DataBean.RowsBean> myCreateList, List<BuyCircleBean.DataBean.RowsBean> myJoinList) {
        // No query parameters are sent. The three lists are only held by this callback and handed
        // to onRecommendsCircleSuccess, so the presenter can merge them with the recommendations.
        OkGoUtils.GET(0, Url.logURL + "/v1/circle/recommends", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                RecommendsCircleBean circleBean = gson.fromJson(response.body(), new TypeToken<RecommendsCircleBean>() {
                }.getType());
                if (circleBean != null) {
                    if (circleBean.getCode() == 0) {
                        //获取数据
                        if (circleBean.getData() != null && circleBean.getData() != null && circleBean.getData().getRows() != null) {
                            // The caller's lists are passed as they are at response time, so
                            // changes made to them while the request is in flight are seen by the
                            // presenter.
                            mOnDataCallback.onRecommendsCircleSuccess(circleBean.getData().getRows(), myTopList, myCreateList, myJoinList);
                        }
                    } else {
                        if (circleBean.getMsg() != null) {
                            //错误信息回调
                            mOnDataCallback.onRecommendsCircleFailure(circleBean.getMsg());
                        }
                    }
                } else {
                    //数据异常
                    mOnDataCallback.onRecommendsCircleFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                //网络异常回调
                mOnDataCallback.onRecommendsCircleFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                //错误信息回调
                mOnDataCallback.onRecommendsCircleFailure(response.message());
            }
        });
    }

    /**
     * 获取置顶圈子
     */
    @Override
    public void requestTopCircleData() {
        // Pinned circles take no parameters and return the same BuyCircleBean row type as created
        // and joined circles.
        OkGoUtils.GET(0, Url.logURL + "/v1/circle_user/tops", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                Gson gson = new Gson();
                BuyCircleBean circleBean = gson.fromJson(response.body(), new TypeToken<BuyCircleBean>() {
                }.getType());
                if (circleBean != null) {
                    if (circleBean.getCode() == 0) {
                        //获取数据
                        if (circleBean.getData() != null && circleBean.getData() != null && circleBean.getData().getRows() != null) {
                            // Rows go to the callback unchanged; the presenter caches them for
                            // later merges.
                            mOnDataCallback.onTopCircleSuccess(circleBean.getData().getRows());
                        }
                    } else {
                        if (circleBean.getMsg() != null) {
                            //错误信息回调
                            mOnDataCallback.onTopCircleFailure(circleBean.getMsg());
                        }
                    }
                } else {
                    //数据异常
                    mOnDataCallback.onTopCircleFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                //网络异常回调
                mOnDataCallback.onTopCircleFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                //错误信息回调
                mOnDataCallback.onTopCircleFailure(response.message());
            }
        });
    }

    /**
     * 根据设置圈子后返回的信息同时设置置顶与退出圈子
     *
     * @param id
     * @param state 1取消置顶、0设置置顶、""退出圈子
     */
    @Override
    public void requestTopOrOutCircleData(String id, String state) {
        //获取请求参数
        Map<String, String> map = new HashMap<>();
        // circle_id is sent for every action, including quit.
        map.put("circle_id", id);
        //请求路径
        String url = "/v1/circle_user/config";
        //是否置顶
        if (!TextUtils.isEmpty(state) && state.equals("1")) {
            // State "1" means the circle is currently pinned, so is_top is set to "0" to unpin it.
            map.put("item", "is_top");
            map.put("value", "0");
        } else if (!TextUtils.isEmpty(state) && state.equals("0")) {
            // State "0" sends is_top with value "1" to pin the circle.
            map.put("item", "is_top");
            map.put("value", "1");
        } else {
            // Any other state, including null or "", switches to the quit endpoint with circle_id
            // as the only parameter. For example, state "" posts only circle_id to
            // /v1/circle_user/quit.
            url = "/v1/circle_user/quit";
        }
        OkGoUtils.POST(0, Url.logURL + url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // The reply is parsed only as BaseBean, so only code and msg are read; no circle
                // data comes back from these actions.
                Gson gson = new Gson();
                BaseBean baseBean = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        // The original state is echoed back so the view can tell whether an unpin,
                        // a pin or a quit succeeded.
                        mOnDataCallback.onTopOrOutCircleSuccess(state);
                    } else {
                        if (baseBean.getMsg() != null) {
                            //错误信息回调
                            mOnDataCallback.onTopOrOutCircleFailure(baseBean.getMsg());
                        }
                    }
                } else {
                    //数据异常
                    mOnDataCallback.onTopOrOutCircleFailure("数据为空");
                }
            }

            @Override
            public void onFinsh() {
            }

            // The failure messages match the other requests, so the view shows the same text for
            // network and server errors across all actions.
            @Override
            public void onNetWorkError() {
                //网络异常回调
                mOnDataCallback.onTopOrOutCircleFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                //错误信息回调
                mOnDataCallback.onTopOrOutCircleFailure(response.message());
            }
        });
    }


    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        // Holds a single callback, so a later registration replaces an earlier one for responses
        // still in flight.
        mOnDataCallback = onDataCallback;
    }
}
