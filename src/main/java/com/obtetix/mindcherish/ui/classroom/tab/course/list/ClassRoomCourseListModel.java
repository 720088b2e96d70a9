/*
 * Fetches one page of public courses from the course-list endpoint with OkGo. It parses the JSON
 * body with Gson into BuyCourseBean and reports the outcome through the callback passed to
 * setOnDataCallback. That callback must be set before requestData, because the response handlers
 * call it without a null check.
 */
package com.obtetix.mindcherish.ui.classroom.tab.course.list;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomCourseListModel implements ClassRoomCourseListContract.Model {

    private OnDataCallback mOnDataCallback;

    @Override
    public void requestData(int page, String labelId) {
        final Map<String, String> allParams = new HashMap<>();
        allParams.put("page", String.valueOf(page));
        // Fixed page size of 10 rows per request, matching the fragment's batches.
        allParams.put("rows", String.valueOf(10));
        // A null or empty label id leaves out label_id, so the courses are not filtered by label.
        if (!TextUtils.isEmpty(labelId)) {
            allParams.put("label_id", labelId);
        }
        allParams.put("flag_order", "t");
        allParams.put("is_public", String.valueOf(1));
        OkGoUtils.GET(0, Url.logURL + "/v1/course/lists", allParams, "", new OkGoUtilsInterFace() {
            @Override
            public void Error(Response<String> response) {
                mOnDataCallback.onError(response.message());
            }

            @Override
            public void onFinsh() {
            }

            @Override
            public void onNetWorkError() {
                mOnDataCallback.onFailure("网络异常");
            }

            @Override
            public void onSuccess(Response<String> response, int OkHttpWhat) {
                Gson gson = new Gson();
                BuyCourseBean courseBean;
                try {
                    courseBean = gson.fromJson(response.body(), new TypeToken<BuyCourseBean>() {
                    }.getType());
                } catch (JsonParseException e) {
                    courseBean = null;
                }
                if (null != courseBean) {
                    // Code 0 with data and rows present counts as success and passes back the
                    // requested page. Code 2 means there is no more data. Any other code reports
                    // the server message, and if that message is null no callback is made at all.
                    if (courseBean.getCode() == 0 && courseBean.getData() != null && courseBean.getData().getRows() != null) {
                        mOnDataCallback.onSuccess(page, courseBean.getData().getRows());
                    }  else if (courseBean.getCode() == 2 ) {
                        mOnDataCallback.onNoMore(courseBean.getMsg());
                    } else if (courseBean.getMsg() != null) {
                        mOnDataCallback.onFailure(courseBean.getMsg());
                    }
                } else {
                    mOnDataCallback.onFailure("数据为空");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }
        });
    }

    @Override
    public void setOnDataCallback(OnDataCallback courseCallback) {
        this.mOnDataCallback = courseCallback;
    }
}
