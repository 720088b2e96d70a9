/*
 * Sends the question-list screen's HTTP requests through OkGoUtils and turns each reply into one
 * call on the stored OnDataCallback. Each request method builds a parameter map, picks a path
 * under Url.logURL, parses the body with Gson into a bean and branches on its code: 0 is success,
 * and any other code that carries a message is reported as a failure (the feed list also treats
 * code 2 as the end of paging). HTTP errors and network errors go to the same failure callback as
 * a bad code. All methods share the one callback field, so setOnDataCallback must be called before
 * a reply arrives; the presenter does this before every request.
 */
package com.obtetix.mindcherish.ui.qa.tab.question.list1;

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

/**
 * @describe 问答
 */

public class QuestionListModel implements QuestionListContract.Model {

    /**
     * Single listener for every request's result, read when a reply arrives rather than when the
     * request is sent, so replacing it redirects replies already in flight; it is null until
     * setOnDataCallback runs.
     */
    private OnDataCallback mOnDataCallback;

    @Override
    public void setOnDataCallback(OnDataCallback callback) {
        this.mOnDataCallback = callback;
    }

    /**
     * Requests one page of 10 expert questions ordered by answer_id. tabPos picks the filter: 1
     * sends flag "r", 2 sends flag "f", 4 or above with a non-empty classifyId sends classify_ids,
     * and 0, 3 or a higher tab without an id send no filter. batchRecomdList and tabPos are not
     * sent; they are passed back through onFeedListsSuccess along with page so the presenter can
     * place the recommendation block.
     */
    @Override
    public void requestFeedListsData(int page, int tabPos, List<BatchRecomdListsBean.DataBean.RowsBean> batchRecomdList, String classifyId) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", String.valueOf(10));
        params.put("orderby", "answer_id");
        params.put("flag_order", "t");
        params.put("filter", "1");
        if (tabPos == 1) {
            params.put("flag", "r");
        } else if (tabPos == 2) {
            params.put("flag", "f");
        } else if (tabPos >= 4 && !TextUtils.isEmpty(classifyId)) {
            params.put("classify_ids", classifyId);
        }
        OkGoUtils.GET(0, Url.logURL + "/v1/expertquestion/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                // Gson returns null for an empty body, which leads to the "数据为空" branch below; a
                // malformed body throws inside this callback instead.
                ExpertQuestionListsBean bean = new Gson().fromJson(response.body(), new TypeToken<ExpertQuestionListsBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        // A code-0 reply without data or rows produces no callback at all, so the
                        // view receives neither rows nor an error.
                        if (bean.getData() != null && bean.getData().getRows() != null) {
                            mOnDataCallback.onFeedListsSuccess(bean.getData().getRows(), page, batchRecomdList, tabPos);
                        }
                    } else if (bean.getCode() == 2) {
                        // Code 2 marks the end of paging and is reported apart from failures,
                        // carrying the server's message.
                        mOnDataCallback.onNoMore(bean.getMsg());
                    } else {
                        // A non-zero code with a null message is dropped without any callback.
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFeedListsFailure(bean.getMsg());
                        }
                    }

                } else {
                    mOnDataCallback.onFeedListsFailure("数据为空");
                }

            }

            @Override
            public void Error(Response<String> response) {
                // HTTP-level errors report the response's status message as the failure text.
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
     * Fetches the batch recommendation entries fixed to the "question" position, sorted ascending
     * by fixed_index, and hands the rows to onBatchRecomdListsSuccess.
     */
    @Override
    public void requestBatchRecomdListsData(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fixed_position", "question");
        params.put("orderby", "fixed_index");
        params.put("sort", "asc");
        OkGoUtils.GET(0, Url.logURL + "/v1/batch_recommend/lists", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BatchRecomdListsBean bean = new Gson().fromJson(response.body(), new TypeToken<BatchRecomdListsBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null && bean.getData().getRows() != null) {
                            mOnDataCallback.onBatchRecomdListsSuccess(bean.getData().getRows());
                        }
                    } else {
                        // Same rule as the feed list: a failure code without a message produces no
                        // callback.
                        if (bean.getMsg() != null)
                            mOnDataCallback.onBatchRecomdListsFailure(bean.getMsg());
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

    /**
     * Toggles following a user: hasAttention 1 calls the delete path, any other value calls the
     * add path, both with the user id and type "user".
     */
    @Override
    public void requestAddAttentionData(int hasAttention, String authorId) {

        Map<String, String> params = new HashMap<>();
        String path = "";
        if (hasAttention == 1) {
            path = "/v1/attention/delete";
        } else {
            path = "/v1/attention/add";
        }
        params.put("id", authorId);
        params.put("type", "user");
        OkGoUtils.POST(0, Url.logURL + path, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        // The state reported on success is derived from hasAttention > 0. Example:
                        // hasAttention 1 sends a delete and reports 0; hasAttention 0 sends an add
                        // and reports 1.
                        int intAttention = 1;
                        if (hasAttention > 0) {
                            //已经关注 现在取消关注
                            intAttention = 0;
                        } else {
                            //没有关注 现在关注
                            intAttention = 1;
                        }

                        mOnDataCallback.onAddAttentionSuccess(intAttention);
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onAddAttentionFailure(bean.getMsg());
                        }
                    }
                } else {
                    mOnDataCallback.onAddAttentionFailure("数据为空");
                }
            }

            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onAddAttentionFailure(response.message());
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onAddAttentionFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * Toggles a "good" score on an archive: when myScore equals "good" the score is deleted and
     * the tag becomes "0", otherwise it is added and the tag becomes "1". The score parameter is
     * "good" in both cases; only the path differs.
     */
    @Override
    public void requestScoreData(String myScore, String archiveId) {
        Map<String, String> params = new HashMap<>();
        String path = "";
        String finalGoodTag = "";
        if (!TextUtils.isEmpty(myScore) && "good".equals(myScore)) {
            path = "/v1/score/delete";
            finalGoodTag = "0";
        } else {
            path = "/v1/score/add";
            finalGoodTag = "1";
        }
        params.put("archive_id", archiveId);
        params.put("score", "good");
        // Copied into a local assigned once so the anonymous callback can capture it; finalGoodTag
        // is assigned twice above, which is not effectively final, so it cannot be captured.
        String finalGoodTag1 = finalGoodTag;
        OkGoUtils.POST(0, Url.logURL + path, params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        // The tag is the new state, "1" after an add and "0" after a delete, not
                        // the myScore value passed in.
                        mOnDataCallback.onScoreSuccess(finalGoodTag1);
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onScoreFailure(bean.getMsg());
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

    /**
     * Adds an archive to the user's filtered list; on success the same archive_id is echoed back
     * through onFilterArchiveSuccess, since the reply is parsed only as a BaseBean.
     */
    @Override
    public void requestFilterArchiveData(String archive_id) {
        Map<String, String> params = new HashMap<>();
        params.put("filtered_id", archive_id);
        OkGoUtils.POST(0, Url.logURL + "/v1/filter_archive/add", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onFilterArchiveSuccess(archive_id);
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFilterArchiveFailure(bean.getMsg());
                        }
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
            public void onNetWorkError() {
                mOnDataCallback.onFilterArchiveFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });
    }

    /**
     * Adds an expert to the user's filtered list with filter_type "expert_question"; the success
     * callback carries no id, so the caller has to track which expert it filtered.
     */
    @Override
    public void requestFilterUserData(String expert_id) {
        Map<String, String> params = new HashMap<>();
        params.put("filtered_id", expert_id);
        params.put("filter_type", "expert_question");
        OkGoUtils.POST(0, Url.logURL + "/v1/filter_user/add", params, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response, int id) {
                BaseBean bean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
                }.getType());
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        mOnDataCallback.onFilterUserSuccess();
                    } else {
                        if (bean.getMsg() != null) {
                            mOnDataCallback.onFilterUserFailure(bean.getMsg());
                        }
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
            public void onNetWorkError() {
                mOnDataCallback.onFilterUserFailure("网络异常");
            }

            @Override
            public void onFinsh() {

            }
        });

    }
}
