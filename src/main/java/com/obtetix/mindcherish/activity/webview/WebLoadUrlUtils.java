/*
 * Builds short JSON-like argument strings by string concatenation, and wraps them into
 * "javascript:" URLs that WebView.loadUrl runs against functions the loaded page exposes. The
 * SplicingJsContext overloads pick a builder from the action name or argument shape and return
 * only the argument text. loadJsUrl takes that text plus an action constant and adds the object
 * prefix that action uses: "window.appMindcherishTool.", "appMindcherishTool.",
 * "window.mindcherish." or none. All values are appended verbatim between double quotes.
 */
package com.obtetix.mindcherish.activity.webview;

import android.text.TextUtils;
import android.webkit.WebView;

public class WebLoadUrlUtils {

    /**
     * 前缀
     */
    //window.
    public static final String WINDOW = "window.";

    /**
     * The prefixes are joined directly, so each one carries its own trailing dot.
     */
    public static final String MINDCHERISH = "mindcherish.";
    //javascript:
    public static final String JAVA_SCRIPT = "javascript:";
    //appMindcherishTool.
    public static final String JSTOOL = "appMindcherishTool.";


    //刷新h5页面的数据 appMindcherishTool.
    public static final String actionFromAppWithReloadPage = "actionFromAppWithReloadPage";


    /**
     * channel and charge_Type mean different things per mode. For reload they become type and id,
     * for payment they become channel and charge_id, and for the tab bar channel is an optional
     * score. Any other mode returns "". mode must not be null. Example:
     * (actionFromAppWithCreatePayment, "a", "b", null) gives {"channel":"a","charge_id":"b"}.
     */
    public static String SplicingJsContext(String mode, String channel, String charge_Type, String data) {
        String content = "";
        WebSplicingBean webSplicingBean = new WebSplicingBean();

        if (mode.equals(actionFromAppWithReloadPage)) {
            webSplicingBean.setType(channel);
            webSplicingBean.setId(charge_Type);
            content = getReloadPageContent(webSplicingBean);

        } else if (mode.equals(actionFromAppWithCreatePayment)) {

            webSplicingBean.setChannel(channel);
            webSplicingBean.setCharge_id(charge_Type);
            content = getCreatePaymentContent(webSplicingBean);

        } else if (mode.equals(actionFromAppWithTabBarHandler)) {
            webSplicingBean.setData(data);

            // An empty channel leaves score null, so the tab-bar builder picks the plain
            // quoted-data form instead of the score form.
            if (!TextUtils.isEmpty(channel)) {
                webSplicingBean.setScore(channel);
            }

            content = getTabBarHandlerContent(webSplicingBean);

        }


        return content;
    }

    /**
     * method is stored as both data and commentData. So "comment_click" gives "comment_click" in
     * quotes, "comment_add" gives the quoted name followed by an object with pid, tid,
     * comment_amount and content, and any other value is just quoted.
     */
    public static String SplicingJsContext(String commentClick, String pid, String tid, String commentAmount, String content, String method) {
        WebSplicingBean webSplicingBean = new WebSplicingBean();
        webSplicingBean.setData(method);
        webSplicingBean.setCommentData(method);
        webSplicingBean.setPid(pid);
        webSplicingBean.setTid(tid);
        webSplicingBean.setCommentAmount(commentAmount);
        webSplicingBean.setContent(content);

        content = getTabBarHandlerContent(webSplicingBean);
        return content;
    }


    //支付 appMindcherishTool.
    public static final String actionFromAppWithCreatePayment = "actionFromAppWithCreatePayment";
    //评论data, 评论组件
    public static final String actionFromAppWithTabBarHandler = "actionFromAppWithTabBarHandler";
    //照片处理
    public static final String actionFromAppWithImageCropperSuccess = "actionFromAppWithImageCropperSuccess";

    //点赞评论数量   window.mindcherish.
    public static final String actionFromAppWithPropCommentHandler = "actionFromAppWithPropComment";

    // 保存图片   window.appMindcherishTool.
    public static final String actionFromJsWithSaveImageHandler = "actionFromJsWithSaveImageHandler";
    //下拉刷新回调 调用前缀为appMindcherishTool.
    public static final String actionFromAppWithPullDownRefreshCallback = "actionFromAppWithPullDownRefreshCallback";

    /**
     * loadAction does not affect the result. content is wrapped as a PNG data URI, so "AAA" gives
     * {"image_base64":"data:image/png;base64,AAA"}.
     */
    public static String SplicingJsContext(String loadAction,String content) {
     return  getBase64StrContent(content);
    }

    private static String getBase64StrContent(String content) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"image_base64\":" + "\"");
        sb.append("data:image/png;base64," + content);
        sb.append("\"");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Field order is fixed: channel, then charge_id. A null getter result is appended as the text
     * null.
     */
    private static String getCreatePaymentContent(WebSplicingBean webSplicingBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"channel\":" + "\"");
        sb.append(webSplicingBean.getChannel());
        sb.append("\"");
        sb.append(",");

        sb.append("\"charge_id\":" + "\"");
        sb.append(webSplicingBean.getCharge_id());
        sb.append("\"");
        sb.append("}");


        return sb.toString();
    }


    /**
     * 拼接刷新页面的内容
     */
    private static String getReloadPageContent(WebSplicingBean webSplicingBean) {
        // Produces {"id":"…","type":"…"} with id first, from the values SplicingJsContext put in.
        StringBuilder sb = new StringBuilder();
        String type = webSplicingBean.getType();
        sb.append("{");

        sb.append("\"id\":" + "\"");
        sb.append(webSplicingBean.getId());
        sb.append("\"");
        sb.append(",");

        sb.append("\"type\":" + "\"");
        sb.append(type);
        sb.append("\"");
        sb.append("}");

        return sb.toString();
    }

    /**
     * 拼接评论组件的内容
     */
    private static String getTabBarHandlerContent(WebSplicingBean webSplicingBean) {
        // The result is one or two comma-separated call arguments rather than a single JSON
        // object. For example, data x with score 5 gives "x",{"score":"5"}, which loadJsUrl places
        // inside the parentheses. score is checked before commentData. Null data becomes "", and a
        // null bean gives "".
        StringBuilder sb = new StringBuilder();
        String data = "";
        if (webSplicingBean != null && webSplicingBean.getData() != null) {
            data = webSplicingBean.getData();
        }
        if (webSplicingBean != null) {
            if (webSplicingBean.getScore() != null) {
                sb.append("\"");
                sb.append(data);
                sb.append("\"");
                sb.append(",");
                sb.append("{");
                sb.append("\"score\":" + "\"");
                sb.append(webSplicingBean.getScore());
                sb.append("\"");
                sb.append("}");
            } else if (webSplicingBean.getCommentData() != null && "comment_click".equals(webSplicingBean.getCommentData())) {
                //评论item点击
                sb.append("\"");
                // Appends commentData rather than data; the comment overload sets both to the same
                // value.
                sb.append(webSplicingBean.getCommentData());
                sb.append("\"");
            } else if (webSplicingBean.getCommentData() != null && "comment_add".equals(webSplicingBean.getCommentData())) {
                //新增评论

                sb.append("\"");
                sb.append(data);
                sb.append("\"");
                sb.append(",");

                sb.append("{");

                sb.append("\"pid\":" + "\"");
                sb.append(webSplicingBean.getPid());
                sb.append("\"");
                sb.append(",");

                sb.append("\"tid\":" + "\"");
                sb.append(webSplicingBean.getTid());
                sb.append("\"");
                sb.append(",");

                sb.append("\"comment_amount\":" + "\"");
                sb.append(webSplicingBean.getCommentAmount());
                sb.append("\"");
                sb.append(",");

                sb.append("\"content\":" + "\"");
                sb.append(webSplicingBean.getContent());
                sb.append("\"");
                sb.append("}");

            } else {
                sb.append("\"");
                sb.append(data);
                sb.append("\"");
            }


        }
        return sb.toString();
    }

    /**
     * Switching on a null loadAction throws NullPointerException, and an unknown action loads
     * nothing. Some forms end in ";" and some do not. Example: the payment action with {…} loads
     * javascript:appMindcherishTool.actionFromAppWithCreatePayment({…}).
     */
    public static void loadJsUrl(String loadAction, String json, WebView webView) {
        switch (loadAction) {
            case actionFromJsWithSaveImageHandler: //保存图片
                String saveImage = JAVA_SCRIPT + WINDOW + JSTOOL + actionFromJsWithSaveImageHandler + "(" + json + ");";
                webView.loadUrl(saveImage);
                break;
            case actionFromAppWithTabBarHandler: //评论组件

                String appTabCommit = JAVA_SCRIPT + WINDOW + JSTOOL + actionFromAppWithTabBarHandler + "(" + json + ");";
                webView.loadUrl(appTabCommit);
                break;

            case actionFromAppWithCreatePayment: //支付

                String payUrl = JAVA_SCRIPT + JSTOOL + actionFromAppWithCreatePayment + "(" + json + ")";
                webView.loadUrl(payUrl);
                break;
            case actionFromAppWithPropCommentHandler: //更新点赞评论item

                // The page function called is the constant's value, actionFromAppWithPropComment,
                // on window.mindcherish.
                String loadActionFromAppWithComment = JAVA_SCRIPT + WINDOW + MINDCHERISH + actionFromAppWithPropCommentHandler + "(" + json + ");";
                webView.loadUrl(loadActionFromAppWithComment);
                break;

            case actionFromAppWithPullDownRefreshCallback: //下拉刷新回调

                String RefreshData = JAVA_SCRIPT + JSTOOL + actionFromAppWithPullDownRefreshCallback + "(" + json + ")";
                webView.loadUrl(RefreshData);
                break;

            case actionFromAppWithReloadPage: //刷新页面

                String reloadPageUrl = JAVA_SCRIPT + JSTOOL + actionFromAppWithReloadPage + "(" + json + ")";
                webView.loadUrl(reloadPageUrl);
                break;

            case actionFromAppWithImageCropperSuccess: //图片处理

                // No object prefix, so this calls a function in the page's global scope.
                String imageCrop = JAVA_SCRIPT + actionFromAppWithImageCropperSuccess + "(" + json + ")";
                webView.loadUrl(imageCrop);
                break;


            default:
                break;
        }


    }
}
