/*
 * Wraps the home page's follow-tab network calls: each request method builds a parameter map,
 * sends a GET or POST through OkGoUtils to a path under Url.logURL, parses the JSON body with Gson
 * and reports back through the single stored OnDataCallback. Every response handler follows the
 * same pattern: a code of 0 with the expected data calls the matching success method, any other
 * code with a message calls the failure method, and a null parse, an HTTP error or a network error
 * also call the failure method. setOnDataCallback must be called before any response arrives,
 * because every handler uses the callback without a null check.
 */
package com.obtetix.mindcherish.ui.home.tab.attention;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.activity.helper.ConstantsType;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.FeedVisitsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewClassifyBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewUserBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAttentionModel implements HomeAttentionContract.Model{
    /**
     * Shared sink for every request's result; it is replaced, not added to, by setOnDataCallback,
     * so only the latest listener receives responses, including those of requests sent earlier.
     */
    private HomeAttentionContract.Model.OnDataCallback mOnDataCallback;

    /**
     * Toggles following a user: the caller passes the current state, and the success callback
     * receives the state after the toggle.
     */
    @Override
    public void requestAddAttentionData(final int mAttentionStatus, String userId) {
        String url;
        Map<String, String> map = new HashMap<>();
        // A current state of exactly 1 means already followed, so the delete endpoint is used; any
        // other value, including 0, uses add.
        if (mAttentionStatus == 1) {
            url = "/v1/attention/delete";
        } else {
            url = "/v1/attention/add";
        }
        map.put("id", userId);
        // The same attention endpoints serve users and categories; the type field tells the server
        // which kind the id refers to.
        map.put("type", "user");
        OkGoUtils.POST(0, Url.logURL + url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                // A body that Gson reads as JSON null or as empty text gives a null bean, which is
                // reported through the empty-data branch below.
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        // The reported state is the inverse of the one passed in: passing 1 sends
                        // a delete and reports 0 on success, passing 0 sends an add and reports 1.
                        int attentionStatus = mAttentionStatus > 0 ? 0 : 1;
                        mOnDataCallback.onAddAttentionSuccess(attentionStatus);
                    } else {
                        // When the server gives a non-zero code but no message, no callback fires
                        // at all, so the caller gets neither success nor failure.
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onAddAttentionFailure(baseBean.getMsg());
                        }
                    }
                } else {
                    // Fixed text is used when the body could not be parsed into a bean.
                    mOnDataCallback.onAddAttentionFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors are passed on with the response's own message text.
                mOnDataCallback.onAddAttentionFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                // Connection failures are reported with a fixed message and never reach the
                // parsing code.
                mOnDataCallback.onAddAttentionFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
        });
    }

    /**
     * Works like the user follow toggle but targets a category id; its results go to the classify
     * callbacks so the view can tell the two apart.
     */
    @Override
    public void requestAddClassifyData(final int mAttentionStatus, String id) {
        String url;
        Map<String, String> map = new HashMap<>();
        if (mAttentionStatus == 1) {
            url = "/v1/attention/delete";
        } else {
            url = "/v1/attention/add";
        }
        map.put("id", id);
        map.put("type", "classify");
        OkGoUtils.POST(0, Url.logURL + url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        // Same inversion as the user toggle: 1 in means unfollowed, so 0 out; 0 in
                        // means followed, so 1 out.
                        int attentionStatus = mAttentionStatus > 0 ? 0 : 1;
                        mOnDataCallback.onAddClassifySuccess(attentionStatus);
                    } else {
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onAddClassifyFailure(baseBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onAddClassifyFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onAddClassifyFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onAddClassifyFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
        });
    }

    /**
     * Adds or removes a friend using the separate friend endpoints; unlike the attention toggles
     * it sends the id under the key userid and sends no type field.
     */
    @Override
    public void requestAddFriendData(final int mAttentionStatus, String userId) {
        String url;
        Map<String, String> map = new HashMap<>();
        if (mAttentionStatus == 1) {
            url = "/v1/friend/delete";
        } else {
            url = "/v1/friend/add";
        }
        map.put("userid", userId);
        OkGoUtils.POST(0, Url.logURL + url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        // Reports the toggled state, for example 1 in gives 0 after the delete
                        // succeeds.
                        int attentionStatus = mAttentionStatus > 0 ? 0 : 1;
                        mOnDataCallback.onAddFriendSuccess(attentionStatus);
                    } else {
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onAddFriendFailure(baseBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onAddFriendFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onAddFriendFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onAddFriendFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }
        });
    }

    /**
     * Fetches the recommendation batch pinned to the follow tab for the current user; the page
     * argument is not sent with this request.
     */
    @Override
    public void requestBatchRecomdListsData(final int mPage) {
        String userid = MindApplication.getInstance().getUserid() + "";
        Map<String, String> map = new HashMap<>();
        map.put("user_id", userid);
        // Requests only the entries placed in the attention slot, ordered by fixed_index
        // ascending, so the list arrives in its display order.
        map.put("fixed_position", "attention");
        map.put("orderby", "fixed_index");
        map.put("sort", "asc");
        OkGoUtils.GET(0, Url.logURL + "/v1/batch_recommend/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                BatchRecomdListsBean batchRecomdListsBean = new Gson().fromJson(response.body(), new TypeToken<BatchRecomdListsBean>() {
                }.getType());
                if (batchRecomdListsBean != null) {
                    if (batchRecomdListsBean.getCode() == 0) {
                        // Success fires only when both the data object and its rows are present; a
                        // code of 0 with either missing produces no callback.
                        if (batchRecomdListsBean.getData() != null) {
                            if (batchRecomdListsBean.getData().getRows() != null) {
                                mOnDataCallback.onBatchRecomdListsSuccess(batchRecomdListsBean.getData().getRows());
                            }
                        }
                    } else {
                        if (batchRecomdListsBean.getMsg() != null) {
                            mOnDataCallback.onBatchRecomdListsFailure(batchRecomdListsBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBatchRecomdListsFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onBatchRecomdListsFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBatchRecomdListsFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
        });
    }

    /**
     * Loads one page of the follow feed; the recommendation list, the visits list and the size are
     * not used in the request and are handed back untouched in the success callback so the caller
     * can merge them with the new rows.
     */
    @Override
    public void requestFeedListsData(final int mPage, String mAttentionUserID,
                                     final List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,
                                     final List<FeedVisitsBean.DataBean> feedVisitsList,
                                     final int size) {
        Map<String, String> map = new HashMap<>();
        map.put("page", mPage + "");
        // The page size is fixed at 10 rows per request.
        map.put("rows", 10 + "");
        map.put("data_type", "attention");
        map.put("data_filter", "user");
        map.put("for", "pull-up-lastest");
        // Without an id the request covers the whole follow feed; with one it is narrowed to that
        // followed user.
        if (!TextUtils.isEmpty(mAttentionUserID)) {
            map.put("id", mAttentionUserID);
        }
        map.put("types", ConstantsType.attention_types_byzl);
        OkGoUtils.GET(0, Url.logURL + "/v1/feed/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                HomeAttentionBean homeAttentionBean = new Gson().fromJson(response.body(), new TypeToken<HomeAttentionBean>() {
                }.getType());
                if (homeAttentionBean != null) {
                    if (homeAttentionBean.getCode() == 0) {
                        if (homeAttentionBean.getData() != null) {
                            if (homeAttentionBean.getData().getRows() != null) {
                                // The page number is echoed back so the receiver can tell a first
                                // page, which usually replaces the list, from later pages, which
                                // append.
                                mOnDataCallback.onFeedListsSuccess(homeAttentionBean.getData().getRows(), mPage,
                                        batchRecomdList, feedVisitsList, size);
                            }
                        }
                    } else if (homeAttentionBean.getCode() == 2) {
                        // A code of 2 is handled apart from other errors and signals the end of
                        // the feed; the message is passed on even when it is null.
                        mOnDataCallback.onNoMore(homeAttentionBean.getMsg());
                    } else {
                        if (homeAttentionBean.getMsg() != null) {
                            mOnDataCallback.onFeedListsFailure(homeAttentionBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onFeedListsFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFeedListsFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFeedListsFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
        });
    }

    /**
     * Fetches visit data with no query parameters; the size argument is not used.
     */
    @Override
    public void requestFeedVisitsData(int size) {
        OkGoUtils.GET(0, Url.logURL + "/v1/feed/visits", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                FeedVisitsBean feedVisitsBean = new Gson().fromJson(response.body(), new TypeToken<FeedVisitsBean>() {
                }.getType());
                if (feedVisitsBean != null) {
                    if (feedVisitsBean.getCode() == 0) {
                        if (feedVisitsBean.getData() != null) {
                            if (feedVisitsBean.getData() != null) {
                                // The data object is handed over as is once it is non-null.
                                mOnDataCallback.onFeedVisitsSuccess(feedVisitsBean.getData());
                            }
                        }
                    } else {
                        if (feedVisitsBean.getMsg() != null) {
                            mOnDataCallback.onFeedVisitsFailure(feedVisitsBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onFeedVisitsFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFeedVisitsFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFeedVisitsFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
        });
    }

    /**
     * Fetches a page of expert categories, three at a time, for the follow suggestions; page 1
     * with rows 3 asks for the first three categories.
     */
    @Override
    public void requestNewClassifyAttentionData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("rows", String.valueOf(3));
        map.put("page", String.valueOf(page));

        OkGoUtils.GET(0, Url.logURL + "/v1/expertclassify/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                HomeAttentionNewClassifyBean classifyBean = new Gson().fromJson(response.body(), new TypeToken<HomeAttentionNewClassifyBean>() {
                }.getType());
                if (classifyBean != null) {
                    if (classifyBean.getCode() == 0) {
                        if (classifyBean.getData() != null) {
                            if (classifyBean.getData() != null) {
                                // Only the data object is checked here; its rows list is passed
                                // straight to the callback.
                                mOnDataCallback.onNewClassifyAttentionSuccess(classifyBean.getData().getRows());
                            }
                        }
                    } else {
                        if (classifyBean.getMsg() != null) {
                            mOnDataCallback.onNewClassifyAttentionFailure(classifyBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onNewClassifyAttentionFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onNewClassifyAttentionFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onNewClassifyAttentionFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }
        });
    }

    /**
     * Fetches suggested users five per page; the position picks which level of user is listed.
     */
    @Override
    public void requestNewUserAttentionData(final int position, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "guide");
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(5));
        // Position 0 asks for the expert level, 1 for the talent level, and any other position
        // sends no level filter, leaving the server to choose.
        if (position == 0) {
            map.put("level", "expert");
        } else if (position == 1) {
            map.put("level", "talent");
        }
        OkGoUtils.GET(0, Url.logURL + "/v1/expertuser_top/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                HomeAttentionNewUserBean homeAttentionNewUserBean = new Gson().fromJson(response.body(), new TypeToken<HomeAttentionNewUserBean>() {
                }.getType());
                if (homeAttentionNewUserBean != null) {
                    if (homeAttentionNewUserBean.getCode() == 0) {
                        if (homeAttentionNewUserBean.getData() != null) {
                            if (homeAttentionNewUserBean.getData() != null) {
                                mOnDataCallback.onNewUserAttentionSuccess(homeAttentionNewUserBean.getData().getRows());
                            }
                        }
                    } else {
                        if (homeAttentionNewUserBean.getMsg() != null) {
                            mOnDataCallback.onNewUserAttentionFailure(homeAttentionNewUserBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onNewUserAttentionFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onNewUserAttentionFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onNewUserAttentionFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }
        });
    }

    /**
     * Toggles a good rating on an item; the current rating decides whether it is removed or added,
     * and the success callback receives the new flag as a string.
     */
    @Override
    public void requestScoreData(String score, String id) {
        String url;
        String scoreFlag;
        Map<String, String> map = new HashMap<>();
        // If the current score is good, the rating is removed and 0 is reported; for null, empty
        // or any other value it is added and 1 is reported.
        if (!TextUtils.isEmpty(score) && "good".equals(score)) {
            url = "/v1/score/delete";
            scoreFlag = "0";
        } else {
            url = "/v1/score/add";
            scoreFlag = "1";
        }
        map.put("archive_id", id);
        // The score sent is good in both cases, since only the endpoint path decides between
        // adding and removing.
        map.put("score", "good");
        OkGoUtils.POST(0, Url.logURL + url, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        // The flag was fixed before sending, so it reflects the action that was
                        // requested, not anything read from the response.
                        mOnDataCallback.onScoreSuccess(scoreFlag);
                    } else {
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(baseBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onScoreFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
        });
    }

    /**
     * Loads the signed-in user's profile; it sends no parameters, so the server must work out the
     * user from the request itself.
     */
    @Override
    public void requestUserGetData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/user/get", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onSuccess(Response<String> response, int resid) {
                UserGetBean userGetBean = new Gson().fromJson(response.body(), new TypeToken<UserGetBean>() {
                }.getType());
                if (userGetBean != null) {
                    if (userGetBean.getCode() == 0) {
                        if (userGetBean.getData() != null) {
                            if (userGetBean.getData() != null) {
                                // The expert level name is stored in the application first, so
                                // code reached from the success callback can already read the new
                                // value.
                                MindApplication.setExpertName(userGetBean.getData().getExpert_level_name());
                                mOnDataCallback.onUserGetSuccess(userGetBean.getData());
                            }
                        }
                    } else {
                        if (userGetBean.getMsg() != null) {
                            mOnDataCallback.onUserGetFailure(userGetBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onUserGetFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onUserGetFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onUserGetFailure("网络异常");
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }
        });
    }

    /**
     * Must run before any request's response comes back; it only keeps a reference and does not
     * start any request.
     */
    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {
        mOnDataCallback = onDataCallback;
    }
}
