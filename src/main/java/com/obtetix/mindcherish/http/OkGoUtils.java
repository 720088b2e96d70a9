/*
 * GET and POST only build an okhttp3 request and pass it to execute. execute copies the headers,
 * tags the request, calls onStart on the caller's thread, enqueues on OkGo's OkHttpClient and
 * posts the outcome through OkGo's delivery. Each request ends with one onFinsh, after onSuccess,
 * Error or onNetWorkError, or alone when the call was canceled.
 */
package com.obtetix.mindcherish.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.xutils.http.BaseParams;
import org.xutils.http.RequestParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;

/**
 * OkGo请求，带和XhttpUtils一样的登录请求头；回调在主线程
 */
public class OkGoUtils {

    /**
     * get请求，flag原样回传给onSuccess，tag用于OkGo.getInstance().cancelTag
     */
    public static void GET(int flag, String url, Map<String, ?> params, String tag, OkGoUtilsInterFace callBack) {
        // HttpUrl.get throws on a URL it cannot parse, before onStart is called; addQueryParameter
        // percent-encodes the values.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text null rather than dropping the
                // parameter.
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build()).get();
        execute(flag, builder, tag, callBack);
    }

    /**
     * post请求（表单）
     */
    public static void POST(int flag, String url, Map<String, ?> params, String tag, OkGoUtilsInterFace callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Same String.valueOf conversion as in GET, sent as a form-encoded body.
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(body.build());
        execute(flag, builder, tag, callBack);
    }

    private static void execute(final int flag, okhttp3.Request.Builder builder, String tag, final OkGoUtilsInterFace callBack) {
        RequestParams headers = new RequestParams();
        // RequestParams is used only as a header holder, so both HTTP clients send the same header
        // set.
        XhttpUtils.setHeaders(headers);
        for (BaseParams.Header header : headers.getHeaders()) {
            builder.addHeader(header.key, header.getValueStrOrEmpty());
        }
        builder.tag(tag);
        // onStart runs synchronously here, before the call is queued.
        callBack.onStart(new Request<String, Request>());
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        // 被cancelTag取消的请求不再回调结果
                        if (!call.isCanceled()) {
                            callBack.onNetWorkError();
                        }
                        callBack.onFinsh();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final okhttp3.Response rawResponse) {
                final String result;
                try {
                    // The body is read on OkHttp's worker thread so the posted Runnable does no
                    // I/O; a read failure takes the onFailure path.
                    result = rawResponse.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                okGo.getDelivery().post(new Runnable() {
                    @Override
                    public void run() {
                        if (rawResponse.isSuccessful()) {
                            // flag reaches only onSuccess; Error gets the response without it.
                            callBack.onSuccess(Response.success(result, rawResponse), flag);
                        } else {
                            callBack.Error(Response.<String>error(rawResponse));
                        }
                        callBack.onFinsh();
                    }
                });
            }
        });
    }
}
