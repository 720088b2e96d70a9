/*
 * Hosts TorlevoJoinGroupFragment for a web page. The start methods put selectType, id and title in
 * the intent, and onCreate builds the fragment's address and arguments from them. For the
 * circle-content page it also fetches the post data and keeps the raw reply.
 */
package com.obtetix.mindcherish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoJoinGroupFragment;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页详情：承载网页碎片 TorlevoJoinGroupFragment（JS 桥 mindcherish），
 * selectType 为页面路径（或页面类型），id 拼在路径后；selectType 为空时 id 即完整地址
 */
public class WebDetailActivity extends NormalActivity {

    private TorlevoJoinGroupFragment webFragment;
    /**
     * 圈子动态详情页的动态数据（/v1/circle_dynamic/get 的返回），编辑动态时取用
     */
    private String jsonStrCircleDynamicGet = "";

    /**
     * Same as the four-argument form, with an empty title.
     */
    public static void startActivity(Context context, String path, String id) {
        startActivity(context, path, id, "");
    }

    /**
     * Retries with FLAG_ACTIVITY_NEW_TASK when the context is not an Activity and the plain start
     * throws.
     */
    public static void startActivity(Context context, String path, String id, String title) {
        Intent intent = getIntent(context, path, id, title);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 评论列表：isWebComment 为 true 时按文章 archive_id 打开，否则为圈子动态评论
     */
    public static void startActivity(Context context, String path, String id, String title, boolean isWebComment) {
        // The flag is a static field of the fragment class rather than an intent extra, so every
        // instance shares it and it keeps this value until it is assigned again.
        TorlevoJoinGroupFragment.isWebComment = isWebComment;
        startActivity(context, path, id, title);
    }

    /**
     * The given flags are added and there is no retry, so a non-Activity caller must include
     * FLAG_ACTIVITY_NEW_TASK itself.
     */
    public static void startActivity(Context context, String path, String id, String title, int flags) {
        Intent intent = getIntent(context, path, id, title);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startActivityByZl(Context context, String path, String id, String title) {
        startActivity(context, path, id, title);
    }

    private static Intent getIntent(Context context, String path, String id, String title) {
        Intent intent = new Intent(context, WebDetailActivity.class);
        intent.putExtra("selectType", path);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * 外部链接、广告链接的跳转
     */
    public static void initSkipUrl(String url, Activity activity) {
        // A login link opens the login screen only for a logged-out user and does nothing
        // otherwise; every other address goes to UrlUtils.parseUrl.
        if (url.contains("/account/login")) {
            if (!MindApplication.getInstance().isLogin()) {
                SignActivityV1.startLogin(activity, "login");
            }
        } else {
            UrlUtils.parseUrl(activity, url);
        }
    }

    public static boolean isSkipSwitchTab(String url) {
        return TorlevoJoinGroupFragment.isSkipSwitchTab(url);
    }

    /**
     * Returns the empty string until the circle-content request succeeds, so an early caller gets
     * "".
     */
    public String getJsonStrCircleDynamicGet() {
        return jsonStrCircleDynamicGet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail);
        String selectType = getIntent().getStringExtra("selectType");
        String id = getIntent().getStringExtra("id");
        // This runs before the restore check, so the data is fetched again after recreation; the
        // field is not kept in the saved state.
        if (TorlevoJoinGroupFragment.CIRCLE_CONTENT.equals(selectType)) {
            getCircleDynamicData(id);
        }
        // After recreation the fragment manager has already re-added the fragment, so only the
        // reference is picked up and nothing is added twice.
        if (savedInstanceState != null) {
            webFragment = (TorlevoJoinGroupFragment) getSupportFragmentManager().findFragmentById(R.id.fra_web_detail);
            return;
        }
        // 碎片按 selectType 与 id 拼出地址；selectType 为空时直接加载 id
        String url = !TextUtils.isEmpty(selectType) ? selectType : (id != null ? id : "");
        webFragment = TorlevoJoinGroupFragment.newInstance(url);
        // A null selectType is stored as "", while id is stored as it came and may be null.
        webFragment.getArguments().putString("selectType", selectType != null ? selectType : "");
        webFragment.getArguments().putString("id", id);
        getSupportFragmentManager().beginTransaction().add(R.id.fra_web_detail, webFragment).commit();
    }

    /**
     * 获取圈子动态数据
     */
    private void getCircleDynamicData(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        String url = Url.logURL + "/v1/circle_dynamic/get" + Url.getLoginUrl();
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonMap = (JSONObject) JSONValue.parse(result);
                // getAsString turns a numeric code into text, so a code of 0 matches "0". The
                // whole raw response is kept, not just its data part.
                if (jsonMap != null && "0".equals(jsonMap.getAsString("code"))) {
                    jsonStrCircleDynamicGet = result;
                }
            }
        });
    }

    /**
     * 支付、选图等由 Activity 发起的请求，结果交给网页碎片处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests that a fragment starts carry its index in the upper 16 bits, and the support
        // library already delivers them to that fragment. Only the activity's own requests are
        // forwarded here, so none arrives twice.
        if ((requestCode >> 16) == 0 && webFragment != null) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
