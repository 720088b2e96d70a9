/*
 * Sends the question-feed screen's network requests through OkGoUtils and turns each JSON reply
 * into a call on one OnDataCallback. Each request method builds a string parameter map and sends a
 * GET or POST to Url.logURL plus an endpoint path. It parses the body with Gson into BaseBean or a
 * list bean. A reply code of 0 counts as success; other codes, a null parse, HTTP errors and
 * network errors each go to the matching failure callback, with the server message or a fixed
 * text. All requests share the single mOnDataCallback field, so setOnDataCallback must be called
 * before any reply arrives, and the presenter does this before each request.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.question;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionListModelV1 implements QuestionListContractV1.Model {

    /**
     * The receiver for every request's outcome; each handler reads it at reply time without a null
     * check, so it must be set before a reply comes back.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void requestAddAttentionData(int hasAttention, String toUid) {
        Map<String, String> map = new HashMap<>();
        String apiName = "";
        // A hasAttention of exactly 1 selects the delete endpoint; any other value, such as 0,
        // selects add.
        if (hasAttention == 1) {
            //取消关注------------
            apiName = "/v1/attention/delete";
        } else {
            //添加关注---------------
            apiName = "/v1/attention/add";
        }
        map.put("id", toUid);
        // Both endpoints get the same body: the target user id under the fixed type user, so only
        // the path decides follow or unfollow.
        map.put("type", "user");
        OkGoUtils.POST(0, Url.logURL + apiName, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                //解析
                Gson gson = new Gson();
                // Gson returns null for an empty body, which falls to the empty-data failure
                // branch below.
                BaseBean bean = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        //关注取消成功---
                        int prasie_value = 0;
                        // The reported state is the flip of the old one: hasAttention 1 (unfollow)
                        // reports 0, and hasAttention 0 (follow) reports 1.
                        if (hasAttention > 0) {
                            prasie_value = 0;
                        } else {
                            prasie_value = 1;
                        }
                        mOnDataCallback.onAddAttentionSuccess(prasie_value);
                    } else {
                        mOnDataCallback.onAddAttentionFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onAddAttentionFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level failures pass on the OkGo response message instead of a server msg
                // field.
                mOnDataCallback.onAddAttentionFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                // Network errors report a fixed message, so the view never sees a null text here.
                mOnDataCallback.onAddAttentionFailure("网络异常");
            }
        });
    }

    /**
     * Fetches the recommendation rows pinned to the question position, sorted in ascending
     * fixed_index order.
     */
    @Override
    public void requestBatchRecomdListsData(int page) {
        //获取联网
        HashMap<String, String> map = new HashMap<>();
        map.put("fixed_position", "question");
        map.put("orderby", "fixed_index");
        map.put("sort", "asc");
        OkGoUtils.GET(0, Url.logURL + "/v1/batch_recommend/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                //解析
                Gson gson = new Gson();
                BatchRecomdListsBean bean = gson.fromJson(response.body(), new TypeToken<BatchRecomdListsBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        //获取批量推荐数据成功---
                        if (bean.getData() != null) {
                            // A success code with null data or null rows fires no callback at all,
                            // so the caller gets neither success nor failure in that case.
                            if (bean.getData().getRows() != null) {
                                mOnDataCallback.onBatchRecomdListsSuccess(bean.getData().getRows());
                            }
                        }
                    } else {
                        // In the same way, an error code that comes without a message is dropped
                        // and no callback fires.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onBatchRecomdListsFailure(bean.getMsg());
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
        });
    }

    /**
     * Requests one page of ten expert questions ordered by answer_id. page and batchRecomdList are
     * not sent; they are only carried through to onFeedListsSuccess so the presenter can merge the
     * recommendations into page 1.
     */
    @Override
    public void requestFeedListsData(final int page, String tabType,
                                     final List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList,
                                     String classifyId) {
        //获取联网
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("rows", String.valueOf(10));
        map.put("orderby", "answer_id");
        map.put("flag_order", "t");
        map.put("filter", "1");
        // tabType picks the filter: latest sends an empty flag, free sends flag f, and anything
        // else, including null, sends classifyId as classify_ids with no flag at all.
        if ("latest".equals(tabType)) {
            //最新
            map.put("flag", "");
        } else if ("free".equals(tabType)) {
            //免费
            map.put("flag", "f");
        } else {
            map.put("classify_ids", classifyId);
        }
        OkGoUtils.GET(0, Url.logURL + "/v1/expertquestion/lists", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                //解析
                Gson gson = new Gson();
                ExpertQuestionListsBean bean = gson.fromJson(response.body(), new TypeToken<ExpertQuestionListsBean>() {
                }.getType());
                if (bean != null) {
                    // Code 0 is success, and code 2 means the server has no further pages; code 2
                    // goes to onNoMore rather than being treated as a failure. Every other code
                    // goes to onFeedListsFailure.
                    if (bean.getCode() == 0) {
                        //获取数据成功---
                        if (bean.getData() != null) {
                            if (bean.getData().getRows() != null) {
                                // The page and recommendation list captured at request time are
                                // handed back unchanged with the rows.
                                mOnDataCallback.onFeedListsSuccess(bean.getData().getRows(), page, batchRecomdList);
                            }
                        }
                    } else if (bean.getCode() == 2) {
                        //没有更多
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        mOnDataCallback.onFeedListsFailure(bean.getMsg());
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
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        // Stores the single receiver used by all requests; calling this again redirects the
        // replies of requests still in flight to the new callback.
        mOnDataCallback = callback;
    }

    @Override
    public void requestScoreData(String isScore, String archiveId) {
        String apiName = "";
        String valueName = "";
        Map<String, String> map = new HashMap<>();
        // An isScore of good means the item is already liked, so the delete endpoint is used and 0
        // is reported. Any other value, null or empty included, uses add and reports 1.
        if (!TextUtils.isEmpty(isScore) && "good".equals(isScore)) {
            //取消点赞---
            apiName = "/v1/score/delete";
            valueName = "0";
        } else {
            //点赞
            apiName = "/v1/score/add";
            valueName = "1";
        }
        map.put("archive_id", archiveId);
        // Both endpoints send the fixed score good, so only the path differs between liking and
        // unliking.
        map.put("score", "good");
        // valueName is assigned in two branches and so is not effectively final; this final copy
        // lets the anonymous callback capture it.
        final String finalValueName = valueName;
        OkGoUtils.POST(0, Url.logURL + apiName, map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                //解析
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        //点赞状态更新成功---
                        mOnDataCallback.onScoreSuccess(finalValueName);
                    } else {
                        mOnDataCallback.onScoreFailure(bean.getMsg());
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
        });
    }

    /**
     * Asks the server to filter out one archive; on success the same archive_id captured here is
     * passed back to the callback.
     */
    @Override
    public void requestFilterArchiveData(final String archive_id) {
        Map<String, String> map = new HashMap<>();
        map.put("filtered_id", archive_id);
        OkGoUtils.POST(0, Url.logURL + "/v1/filter_archive/add", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                //解析
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onFilterArchiveSuccess(archive_id);
                    } else {
                        mOnDataCallback.onFilterArchiveFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFilterArchiveFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFilterArchiveFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFilterArchiveFailure("网络异常");
            }
        });
    }

    @Override
    public void requestFilterUserData(final String expert_id) {
        Map<String, String> map = new HashMap<>();
        map.put("filtered_id", expert_id);
        map.put("filter_type", "expert_question");
        OkGoUtils.POST(0, Url.logURL + "/v1/filter_user/add", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int tag) {
                //解析
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onFilterUserSuccess();
                    } else {
                        mOnDataCallback.onFilterUserFailure(bean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFilterUserFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onFilterUserFailure(response.message());
            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFilterUserFailure("网络异常");
            }
        });
    }

}
