/*
 * Builds xUtils RequestParams for a URL and adds the shared headers from XhttpUtils. Map entries
 * go into the query string, or into the form body for posts. The request then starts
 * asynchronously with the given callback.
 */
package com.obtetix.mindcherish.util.XUtils;

import com.obtetix.mindcherish.http.XhttpUtils;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * xUtils网络请求，带登录请求头
 */
public class Myxhttp {

    /**
     * get请求
     */
    public void Get(String url, Map<String, ?> map, MyCallBack<String> callBack) {
        RequestParams params = new RequestParams(url);
        XhttpUtils.setHeaders(params);
        addQuery(params, map);
        x.http().get(params, callBack);
    }

    /**
     * 分页get请求，page为页码
     */
    public void GetPage(String url, int page, Map<String, ?> map, MyCallBack<String> callBack) {
        RequestParams params = new RequestParams(url);
        XhttpUtils.setHeaders(params);
        // The page number is sent as the query parameter page, ahead of the map's entries.
        params.addQueryStringParameter("page", page);
        addQuery(params, map);
        x.http().get(params, callBack);
    }

    /**
     * 列表get请求：action 102 首次加载，100 加载id之前的，103 加载id之后的
     */
    public void GetList(String url, String id, int action, Map<String, ?> map, MyCallBack<String> callBack) {
        RequestParams params = new RequestParams(url);
        XhttpUtils.setHeaders(params);
        // A cursor is added only for a non-null id with action 100 or 103: 100 sends the id as
        // max_id and 103 as since_id. Action 102, any other action or a null id requests without a
        // cursor.
        if (id != null) {
            if (action == 100) {
                params.addQueryStringParameter("max_id", id);
            } else if (action == 103) {
                params.addQueryStringParameter("since_id", id);
            }
        }
        addQuery(params, map);
        x.http().get(params, callBack);
    }

    /**
     * post请求
     */
    public void Post(String url, Map<String, ?> map, MyCallBack<String> callBack) {
        RequestParams params = new RequestParams(url);
        XhttpUtils.setHeaders(params);
        // A null map posts no body parameters.
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        x.http().post(params, callBack);
    }

    private void addQuery(RequestParams params, Map<String, ?> map) {
        // A null map is allowed and adds nothing.
        if (map != null) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                params.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
    }
}
