/*
 * Loads the lists behind a user-centre feed screen and sends follow and like toggles, each as one
 * OkGoUtils GET or POST against Url.logURL. Every success handler parses the body with Gson into
 * its bean, treats code 0 as success and reports through the single OnDataCallback stored by
 * setOnDataCallback. Network errors report a fixed text, and HTTP errors report the response
 * message, through the matching failure method. setOnDataCallback must run before any request,
 * because every handler calls mOnDataCallback directly without a null check.
 */
package com.obtetix.mindcherish.ui.my.ucenter.circleDynamic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.activity.helper.ConstantsType;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBatchADBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UcenterHomeRecomdModel implements UcenterHomeRecomdContract.Model {

    /**
     * The one listener for every endpoint; each setOnDataCallback call replaces it, so whichever
     * listener was set last receives the results of all requests still in flight.
     */
    private UcenterHomeRecomdContract.Model.OnDataCallback mOnDataCallback;


    /**
     * Builds the query for one page of the user's feed; page, the four lists and size are not all
     * sent, but they are captured by the anonymous handler and handed back unchanged in
     * onFeedListsSuccess together with the fetched rows.
     */
    @Override
    public void requestFeedListsData(final int page, String id, final List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,
                                             final List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList,
                                             final List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList,
                                             final List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, final int size,
                                             String userId, String tag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 10 whatever size the caller passes, so page=2 always asks the
        // server for the second block of 10 rows.
        params.put("rows", String.valueOf(10));
        params.put("data_filter", "user");
        params.put("for", "pull-up-lastest");

        // userid is put even when null, since HashMap accepts null values; what OkGoUtils does
        // with it is up to that helper.
        params.put("userid", userId);

        // The id key is left out when id is null or empty, so a first request without an id sends
        // only the base keys.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        // Only the exact tag "home_recomd" selects the recommend data type and types; any other
        // tag, null included, falls through to the user data type with
        // ConstantsType.attention_types.
        if (!TextUtils.isEmpty(tag) && tag.equals("home_recomd")) {
            //发现页瀑布流
            params.put("data_type", "recommend");
            params.put("types", ConstantsType.recommend_types);
        } else {
            //关注页列表请求不同参数
            params.put("data_type", "user");
            params.put("types", ConstantsType.attention_types);
        }

        // The handler overrides every method of OkGoUtilsInterFace, and only the success,
        // network-error and Error methods report back; onStart and onFinsh do nothing.
        OkGoUtils.GET(0, Url.logURL + "/v1/feed/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                // Gson returns null for an empty body, which sends control to the "empty data"
                // branch below rather than throwing.
                HomeAttentionBean homeAttentionBean = new Gson().fromJson(response.body(), new TypeToken<HomeAttentionBean>() {
                }.getType());
                if (homeAttentionBean != null) {
                    // On code 0 the rows are delivered only when data and rows are both non-null;
                    // if either is missing, no callback fires at all.
                    if (homeAttentionBean.getCode() == 0) {
                        if (homeAttentionBean.getData() != null) {
                            if (homeAttentionBean.getData().getRows() != null) {
                                mOnDataCallback.onFeedListsSuccess(homeAttentionBean.getData().getRows(), page, batchRecomdList, bannerList, liveAdvanceList, batchRecomdADList, size);
                            }
                        }
                    } else if (homeAttentionBean.getCode() == 2){
                        //暂无更多
                        mOnDataCallback.onNoMore(homeAttentionBean.getMsg());
                    }
                    else {
                        // Any code other than 0 or 2 counts as a failure; a missing message is
                        // replaced by an empty string so the failure callback never receives null.
                        if (homeAttentionBean.getMsg() != null) {
                            mOnDataCallback.onFeedListsFailure(homeAttentionBean.getMsg());
                        } else {
                            mOnDataCallback.onFeedListsFailure("");
                        }
                    }
                } else {
                    // A body that parsed to null is reported with a fixed message instead of the
                    // server's text.
                    mOnDataCallback.onFeedListsFailure("数据为空");
                }


            }

            @Override
            public void onNetWorkError() {
                // Connection-level failures get a fixed message, because there is no response to
                // read a message from.
                mOnDataCallback.onFeedListsFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors pass on the OkGo response's own message, which may be empty.
                mOnDataCallback.onFeedListsFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }


    /**
     * Fetches the /v1/poster/feed rows with no query parameters and reports them through the
     * banner callbacks.
     */
    @Override
    public void requestBannerData() {

        OkGoUtils.GET(0, Url.logURL + "/v1/poster/feed", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                HomeRecomdBannerBean homeRecomdBannerBean = new Gson().fromJson(response.body(), new TypeToken<HomeRecomdBannerBean>() {
                }.getType());
                if (homeRecomdBannerBean != null) {
                    if (homeRecomdBannerBean.getCode() == 0) {
                        if (homeRecomdBannerBean.getData() != null) {
                            if (homeRecomdBannerBean.getData() != null) {
                                // Only data is checked for null, so a null rows list reaches
                                // onBannerSuccess as null.
                                mOnDataCallback.onBannerSuccess(homeRecomdBannerBean.getData().getRows());
                            }
                        }
                    } else {
                        // A non-zero code with a null message fires neither callback, so the
                        // listener hears nothing for that response.
                        if (homeRecomdBannerBean.getMsg() != null) {
                            mOnDataCallback.onBannerFailure(homeRecomdBannerBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBannerFailure("数据为空");
                }

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBannerFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onBannerFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });

    }


    @Override
    public void requestLiveAdvanceData() {

        // The single query key flag=in is the only parameter of the live listing request.
        HashMap<String, String> params = new HashMap<>();
        params.put("flag", "in");

        OkGoUtils.GET(0, Url.logURL + "/v1/live/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                HomeRecomdLiveAdvanceBean homeRecomdLiveAdvanceBean = new Gson().fromJson(response.body(), new TypeToken<HomeRecomdLiveAdvanceBean>() {
                }.getType());
                if (homeRecomdLiveAdvanceBean != null) {
                    if (homeRecomdLiveAdvanceBean.getCode() == 0) {
                        if (homeRecomdLiveAdvanceBean.getData() != null) {
                            if (homeRecomdLiveAdvanceBean.getData() != null) {
                                // As with the banner rows, rows are not null-checked here, so
                                // onLiveAdvanceSuccess may be handed null.
                                mOnDataCallback.onLiveAdvanceSuccess(homeRecomdLiveAdvanceBean.getData().getRows());
                            }
                        }
                    } else {
                        // A non-zero code without a message is dropped silently, the same as the
                        // banner request.
                        if (homeRecomdLiveAdvanceBean.getMsg() != null) {
                            mOnDataCallback.onLiveAdvanceFailure(homeRecomdLiveAdvanceBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onLiveAdvanceFailure("数据为空");
                }

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onLiveAdvanceFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onLiveAdvanceFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });


    }


    @Override
    public void requestBatchRecomdListsData(final int page) {

        // The user id comes from the application singleton at call time; concatenating with ""
        // turns whatever getUserid returns into a String.
        String userId = MindApplication.getInstance().getUserid() + "";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("fixed_position", "recommend");
        // Rows come back sorted by fixed_index ascending, so the listener receives them already in
        // their fixed order.
        params.put("orderby", "fixed_index");
        params.put("sort", "asc");
        OkGoUtils.GET(0, Url.logURL + "/v1/batch_recommend/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BatchRecomdListsBean batchRecomdListsBean = new Gson().fromJson(response.body(), new TypeToken<BatchRecomdListsBean>() {
                }.getType());
                if (batchRecomdListsBean != null) {
                    if (batchRecomdListsBean.getCode() == 0) {
                        if (batchRecomdListsBean.getData() != null) {
                            if (batchRecomdListsBean.getData().getRows() != null) {
                                mOnDataCallback.onBatchRecomdListsSuccess(batchRecomdListsBean.getData().getRows());
                            }
                        }
                    } else {
                        if (batchRecomdListsBean.getMsg() != null) {
                            // Failure is reported only when the server sent a message; a non-zero
                            // code with a null message produces no callback.
                            mOnDataCallback.onBatchRecomdListsFailure(batchRecomdListsBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBatchRecomdListsFailure("数据为空");
                }

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBatchRecomdListsFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onBatchRecomdListsFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });


    }


    /**
     * Posts a follow or unfollow for a user; hasAttention is the current state, 1 meaning already
     * followed.
     */
    @Override
    public void requestAddAttentionData(final int hasAttention, String authorId) {

        Map<String, String> params = new HashMap<>();
        String addUrl = null;

        // Only exactly 1 chooses the delete endpoint; 0 or any other value posts to add.
        if (hasAttention == 1) {
            addUrl = "/v1/attention/delete";
        } else {
            addUrl = "/v1/attention/add";
        }
        params.put("id", authorId);
        // The type is always user, so this toggles following a person and not another kind of
        // target.
        params.put("type", "user");

        OkGoUtils.POST(0, Url.logURL + addUrl, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {
                        int attentionNum = 0;
                        // The reported number is the state after the toggle: hasAttention=1 calls
                        // delete and reports 0, hasAttention=0 calls add and reports 1.
                        if (hasAttention > 0) {
                            attentionNum = 0;
                        } else {
                            attentionNum = 1;
                        }

                        mOnDataCallback.onAddAttentionSuccess(attentionNum);

                    } else {
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onAddAttentionFailure(baseBean.getMsg());
                        } else {
                            // A missing server message still produces a failure callback, carrying
                            // an empty string.
                            mOnDataCallback.onAddAttentionFailure("");
                        }
                    }
                } else {
                    mOnDataCallback.onAddAttentionFailure("数据为空");
                }

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onAddAttentionFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onAddAttentionFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });


    }


    /**
     * Toggles a "good" score on an archive; myScore is the current state and decides which
     * endpoint is called.
     */
    @Override
    public void requestScoreData(String myScore, String archiveId) {
        Map<String, String> params = new HashMap<>();
        String addUrl = null;
        String tag = "0";

        // Only the exact string "good" means already scored and chooses delete; null, empty or any
        // other value chooses add and sets tag to "1".
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {
            addUrl = "/v1/score/delete";
        } else {
            addUrl = "/v1/score/add";
            tag = "1";
        }

        // This copy exists because tag is reassigned above, and an anonymous class may capture
        // only effectively final locals.
        final String finalGoodTag = tag;
        params.put("archive_id", archiveId);
        // The score value is always good; whether it is added or removed depends only on the
        // endpoint chosen above.
        params.put("score", "good");

        OkGoUtils.POST(0, Url.logURL + addUrl, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (baseBean != null) {
                    if (baseBean.getCode() == 0) {

                        // The tag is the state after the call: "1" after an add and "0" after a
                        // delete.
                        mOnDataCallback.onScoreSuccess(finalGoodTag);


                    } else {
                        if (baseBean.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(baseBean.getMsg());
                        } else {
                            mOnDataCallback.onScoreFailure("");
                        }
                    }
                } else {
                    // A null parse result is reported with a fixed message, the same as in the
                    // other handlers.
                    mOnDataCallback.onScoreFailure("数据为空");
                }

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onScoreFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });


    }

    /**
     * Fetches the /v1/poster/feed2 rows with no query parameters; unlike the first poster request,
     * this one also requires rows to be non-null before reporting success.
     */
    @Override
    public void requestBatchRecomdADData() {
        OkGoUtils.GET(0, Url.logURL + "/v1/poster/feed2", null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                HomeRecomdBatchADBean batchRecomdADBean = new Gson().fromJson(response.body(), new TypeToken<HomeRecomdBatchADBean>() {
                }.getType());
                if (batchRecomdADBean != null) {
                    if (batchRecomdADBean.getCode() == 0) {
                        if (batchRecomdADBean.getData() != null) {
                            if (batchRecomdADBean.getData().getRows() != null) {
                                mOnDataCallback.onBatchRecomdADSuccess(batchRecomdADBean.getData().getRows());
                            }
                        }
                    } else {
                        // A non-zero code with a null message fires no callback here either.
                        if (batchRecomdADBean.getMsg() != null) {
                            mOnDataCallback.onBatchRecomdADFailure(batchRecomdADBean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBatchRecomdADFailure("数据为空");
                }

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBatchRecomdADFailure("网络异常");
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onBatchRecomdADFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * Must be called before any request method, and is called again by the presenter before each
     * one.
     */
    @Override
    public void setOnDataCallback(OnDataCallback onDataCallback) {

        this.mOnDataCallback = onDataCallback;

    }

}
