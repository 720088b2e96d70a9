/*
 * Implements the tab's network Model. Each request method builds a parameter map, sends a GET or
 * POST through OkGoUtils to a path under Url.logURL, and parses the body with Gson into that
 * endpoint's bean. Code 0 leads to the matching success callback. Other codes lead to the failure
 * callback with the server's message (the feed maps code 2 to onNoMore). A null parse leads to a
 * fixed failure message, and HTTP or network errors also go to the failure callback. The only
 * state shared across requests is the single listener.
 */
package com.obtetix.mindcherish.ui.home.tab.recomd;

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

public class HomeRecomdModel implements HomeRecomdContract.Model {

    /**
     * Must be set before any reply arrives, because every handler below calls it without a null
     * check.
     */
    private HomeRecomdModel.OnDataCallback mOnDataCallback;

    @Override
    public void requestAddAttentionData(int attentionNum, String id) {
        Map<String, String> params = new HashMap<>();
        String url="";
        // 1 means already followed, so the request goes to the delete endpoint; 0 or any other
        // value takes the add endpoint.
        if(attentionNum==1){
            url="/v1/attention/delete";
        }else{
            url="/v1/attention/add";
        }
        // Both paths send the same id with type user; only the endpoint differs.
        params.put("id", id);
        params.put("type", "user");
        // POST with form parameters; the reply body is read in onSuccess and parse failures are
        // reported through the same callback set.
        OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int reqCode) {
                Gson gson = new Gson();
                // Gson returns null for an empty body, which lands in the fixed-message branch
                // below.
                BaseBean result = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (result != null) {
                    if (result.getCode() == 0) {
                        int attention = 0;
                        // The reported state is derived from the input, not read from the reply.
                        // For example, attentionNum 1 goes to delete and reports 0, while
                        // attentionNum 0 goes to add and reports 1.
                        if (attentionNum > 0) {
                            attention = 0;
                        } else {
                            attention = 1;
                        }
                        mOnDataCallback.onAddAttentionSuccess(attention);
                    } else {
                        // A nonzero code with a null message fires no callback at all, so the
                        // caller hears neither success nor failure.
                        if (result.getMsg() != null) {
                            mOnDataCallback.onAddAttentionFailure(result.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onAddAttentionFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // Handles an HTTP-level error by forwarding the response's status message.
                mOnDataCallback.onAddAttentionFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                // Handles a connection failure with a fixed message, since no response exists.
                mOnDataCallback.onAddAttentionFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });

    }

    @Override
    public void requestLiveAdvanceData() {
        HashMap<String, String> params = new HashMap<>();
        // The only parameter sent is flag with the value in.
        String flag = "in";
        params.put("flag", flag);
        String url = "/v1/live/lists";
        OkGoUtils.GET(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int reqCode) {
                Gson gson = new Gson();
                HomeRecomdLiveAdvanceBean result = gson.fromJson(response.body(), new TypeToken<HomeRecomdLiveAdvanceBean>() {
                }.getType());
                if (result != null) {
                    if (result.getCode() == 0) {
                        // getRows() is passed on as is, so the success callback can receive null
                        // when data has no rows.
                        if (result.getData() != null && result.getData() != null) {
                            mOnDataCallback.onLiveAdvanceSuccess(result.getData().getRows());
                        }
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onLiveAdvanceFailure(result.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onLiveAdvanceFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onLiveAdvanceFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onLiveAdvanceFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestFeedListsData(int requestPage, String for_state, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,
                                     List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList, List<HomeRecomdLiveAdvanceBean.DataBean.RowsBean> liveAdvanceList,
                                     List<HomeRecomdBatchADBean.DataBean.RowsBean> batchRecomdADList, final int clearOrUpdate, String user_id, String item_type) {
        HashMap<String, String> params = new HashMap<>();
        String url = "/v1/feed/lists";

        // Page size is fixed at 10 rows whatever the caller wants; requestPage is sent unchanged.
        params.put("page", String.valueOf(requestPage));
        params.put("rows", String.valueOf(10));
        // for is always pull-up-lastest, whatever the page or for_state.
        params.put("for", "pull-up-lastest");
        // user_id is sent even when null or empty; it is not checked here.
        params.put("userid", user_id);
        // A null or empty for_state leaves out id entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(for_state)) {
            params.put("id", for_state);
        }
        // Only an item_type of exactly home_recomd selects the recommend feed with sys filtering
        // and recommend_types_byzl. A null, empty or other value falls through to the
        // followed-users feed with attention_types.
        if (!TextUtils.isEmpty(item_type) && item_type.equals("home_recomd")) {//精选推荐
            params.put("data_type", "recommend");
            params.put("data_filter", "sys");
            params.put("types", ConstantsType.recommend_types_byzl);
        } else {//关注
            params.put("data_type", "user");
            params.put("data_filter", "user");
            params.put("types", ConstantsType.attention_types);
        }
        OkGoUtils.GET(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int reqCode) {
                Gson gson = new Gson();
                HomeAttentionBean result = gson.fromJson(response.body(), new TypeToken<HomeAttentionBean>() {
                }.getType());
                if (result != null) {
                    if (result.getCode() == 0) {
                        // Code 0 with missing data or rows calls no callback.
                        if (result.getData() != null && result.getData().getRows() != null) {
                            // clearOrUpdate is final and, like requestPage, is captured from the
                            // enclosing call and echoed back untouched with the parsed rows.
                            mOnDataCallback.onFeedListsSuccess(result.getData().getRows(), requestPage, batchRecomdList,
                                    bannerList, liveAdvanceList, batchRecomdADList, clearOrUpdate);
                        }
                    } else if (result.getCode() == 2) {
                        // Code 2 marks the end of the feed, and its message goes to onNoMore even
                        // when null.
                        mOnDataCallback.onNoMore(result.getMsg());
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onFeedListsFailure(result.getMsg());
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
            public void onNetWorkError() {
                mOnDataCallback.onFeedListsFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * 为精选推荐服务——获取推荐列表
     */
    @Override
    public void requestBatchRecomdListsData(int page) {
        // The user id is read from the application at call time and turned into text by string
        // concatenation, unlike the feed request, which takes it as an argument.
        String user_id = MindApplication.getInstance().getUserid() + "";
        String url = "/v1/batch_recommend/lists";
        HashMap<String, String> params = new HashMap<>();
        // page is sent as given, with a fixed page size of 10.
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        params.put("user_id", user_id);
        // Fixed to the recommend position, with results ordered by fixed_index ascending.
        params.put("fixed_position", "recommend");
        params.put("orderby", "fixed_index");
        params.put("sort", "asc");
        OkGoUtils.GET(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int reqCode) {
                Gson gson = new Gson();
                BatchRecomdListsBean result = gson.fromJson(response.body(), new TypeToken<BatchRecomdListsBean>() {
                }.getType());
                if (result != null) {
                    if (result.getCode() == 0) {
                        if (result.getData() != null && result.getData().getRows() != null) {
                            mOnDataCallback.onBatchRecomdListsSuccess(result.getData().getRows());
                        }
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onBatchRecomdListsFailure(result.getMsg());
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
            public void onNetWorkError() {
                mOnDataCallback.onBatchRecomdListsFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestBannerData() {
        String url = "/v1/poster/feed";
        // Sends no query parameters, so null is passed in place of a map.
        OkGoUtils.GET(0, Url.logURL + url, null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int reqCode) {
                Gson gson = new Gson();
                HomeRecomdBannerBean result = gson.fromJson(response.body(), new TypeToken<HomeRecomdBannerBean>() {
                }.getType());
                if (result != null) {
                    if (result.getCode() == 0) {
                        // Like the live list, a code-0 reply passes getRows() without checking it
                        // for null.
                        if (result.getData() != null && result.getData() != null) {
                            mOnDataCallback.onBannerSuccess(result.getData().getRows());
                        }
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onBannerFailure(result.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBannerFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onBannerFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBannerFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void requestBatchRecomdADData() {
        // Same flow as requestBannerData against poster/feed2 with its own bean type.
        String url = "/v1/poster/feed2";
        OkGoUtils.GET(0, Url.logURL + url, null, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int reqCode) {
                Gson gson = new Gson();
                HomeRecomdBatchADBean result = gson.fromJson(response.body(), new TypeToken<HomeRecomdBatchADBean>() {
                }.getType());
                if (result != null) {
                    if (result.getCode() == 0) {
                        // Unlike the banner request, this one checks rows before calling success,
                        // so a code-0 reply without rows fires no callback.
                        if (result.getData() != null && result.getData().getRows() != null) {
                            mOnDataCallback.onBatchRecomdADSuccess(result.getData().getRows());
                        }
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onBatchRecomdADFailure(result.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onBatchRecomdADFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onBatchRecomdADFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onBatchRecomdADFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * 评优——文章
     *
     * @param myScore   当前评分，"good"表示已点赞
     * @param archiveId id
     */
    @Override
    public void requestScoreData(String myScore, String archiveId) {
        String url;
        final String finalScore;
        Map<String, String> params = new HashMap<>();
        // Only a score of exactly "good" counts as already liked; a null, empty or other value
        // takes the add path.
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {//点过赞
            // finalScore is the like state after the call: "good" goes to delete and reports "0",
            // while anything else goes to add and reports "1".
            finalScore = "0";
            url = "/v1/score/delete";
        } else {
            finalScore = "1";
            url = "/v1/score/add";
        }
        params.put("archive_id", archiveId);
        // score is sent as "good" on both paths; only the endpoint decides whether the like is
        // added or removed.
        params.put("score", "good");
        OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int reqCode) {
                Gson gson = new Gson();
                BaseBean result = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (result != null) {
                    if (result.getCode() == 0) {
                        // Reports the precomputed finalScore, not anything read from the reply.
                        mOnDataCallback.onScoreSuccess(finalScore);
                    } else {
                        if (result.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(result.getMsg());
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
            public void onNetWorkError() {
                mOnDataCallback.onScoreFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    @Override
    public void setOnDataCallback(HomeRecomdModel.OnDataCallback onDataCallback) {
        // Replaces any earlier listener, and each pending request reports to whichever listener is
        // set when its reply arrives.
        this.mOnDataCallback = onDataCallback;
    }
}
