/*
 * Turns a link string into in-app navigation and offers helpers that rewrite links. parseUrl
 * normalizes its input, then tries rules in a fixed order: configured external schemes,
 * mailto/tel/weixin links, image URLs, and finally host and path rules. The first rule that
 * matches starts a screen or switches a main-screen tab, then returns. Path rules are mostly the
 * Pattern constants below, tested with Matcher.matches against the path-and-query text that
 * PATTERN_URL splits off, so their order decides which screen wins when two could match. Links on
 * the app's own domain or the configured dev server host go to native screens or
 * WebDetailActivity, and other hosts open in MyBrowserActivity. The remaining helpers classify
 * hosts and rewrite URLs for web views, sharing and cookie syncing, reading base addresses from
 * Url and configuration from MindApplication and SpUtils.
 */
package com.obtetix.mindcherish.util.URL;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.util.Patterns;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.CommonActivity;
import com.obtetix.mindcherish.activity.ImageGalleryActivity;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.MyAnswerListActivity;
import com.obtetix.mindcherish.activity.MyBrowserActivity;
import com.obtetix.mindcherish.activity.MyInviteActivity;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.ZDChoiceActivity;
import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.activity.answer.ZDAnswerTextActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleArticleActivity;
import com.obtetix.mindcherish.activity.circle.SendCircleStateActivity;
import com.obtetix.mindcherish.activity.helper.EventBusConstants;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.QuestionAnswerInfoActivity;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
import com.obtetix.mindcherish.activity.user.ExpertTagActivity;
import com.obtetix.mindcherish.activity.user.UserSetInfoActivity;
import com.obtetix.mindcherish.bean.bean2.circle.CircleDynamicGetBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.classroom_course.ZhuanlanListActivity;
import com.obtetix.mindcherish.constant.Constants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.route.Route;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.update.dialog.ToOtherAppDialog;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.umeng.socialize.utils.ContextUtil;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 工具
 */

public class UrlUtils {

    /**
     * Log tag used by the Log.i calls inside parseUrl.
     */
    private static final String TAG = "UrlUtils";

    public static final Pattern PATTERN_URL = Pattern.compile("(?:http|https)://([^/]+)(.*)");
    /**
     * Any path starting with the login page, with or without a query, opens the native sign-in
     * screen.
     */
    public static final Pattern PATTERN_PATH_ACCOUNT = Pattern.compile("/account/login.*");
    public static final Pattern PATTERN_PATH_COURSE_1 = Pattern.compile("/collection/lists/\\?actype=live");
    /**
     * Only a purely numeric segment after "/user/" matches, so named pages such as "/user/index"
     * or "/user/edit" never land here. Group 1 is the user id, so "/user/15?from=x" gives "15".
     */
    public static final Pattern PATTERN_PATH_USER = Pattern.compile("/user/([0-9]+).*");
    /**
     * Profile link in query form; userid must be the first query parameter, because the pattern
     * expects "?userid=" directly after the page name.
     */
    public static final Pattern PATTERN_PATH_USER_INDEX = Pattern.compile("/user/index\\?userid=([0-9]+).*");
    public static final Pattern ACTIVITY_POSTER_SHARE = Pattern.compile("/activity/poster\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ACTIVITY_SECOND = Pattern.compile("/activity/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_REWARD = Pattern.compile("/reward/question\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_REWARD_CONTENT = Pattern.compile("/reward/detail\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_REWARD_ANSWER = Pattern.compile("/reward/answer\\?id=([0-9]+).*");
    /**
     * Like the other two label_id patterns below, this one is applied only after a contains check
     * in parseUrl. label_id must be the first parameter: "/course/list?label_id=3&x=1" captures
     * "3", but "/course/list?x=1&label_id=3" does not match and falls back to the first list item.
     */
    public static final Pattern PATTERN_PATH_COURSE_V1 = Pattern.compile("/course/list\\?label_id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_Live_V1 = Pattern.compile("/live/list\\?label_id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ACTIVITY_V1 = Pattern.compile("/activity/list\\?label_id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ARTICLE_CONTENT = Pattern.compile("/article/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ARTICLE = Pattern.compile("/article/([0-9]+).*");
    public static final Pattern PATTERN_PATH_NOTIFY = Pattern.compile("/message/index.*");
    public static final Pattern PATTERN_PATH_MESSAGE = Pattern.compile("/message.list.*");
    public static final Pattern PATTERN_PATH_ZHIDA = Pattern.compile("/expert/([0-9]+).*");
    public static final Pattern PATTERN_PATH_ZHIDA_1 = Pattern.compile("/question/content\\?id=([0-9]+).*");
    /**
     * Must stay ahead of PATTERN_PATH_WEB_QUESTION_ASK in parseUrl.
     * "/question/ask?userid=5&circle_id=9" matches both, because that pattern's trailing ".*"
     * absorbs the circle_id part, and only this one captures the circle id in group 2.
     */
    public static final Pattern PATTERN_PATH_QUESTION_ASK = Pattern.compile("/question/ask\\?userid=([0-9]+)&circle_id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_WEB_EXPERT_ASK = Pattern.compile("/expert/ask\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_WEB_QUESTION_ASK = Pattern.compile("/question/ask\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ZHIDA_2 = Pattern.compile("/expert/detail\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_COMMENT_LIST = Pattern.compile("/comment/list\\?archive_id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_COMMENT_DETAIL = Pattern.compile("/comment/detail\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ANSWER = Pattern.compile("/expert/answer\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ANSWER2 = Pattern.compile("/question/answer\\?id=([0-9]+).*");
    /**
     * Matches when the whole path text ends in "pdf". The lazy prefix can absorb anything, so the
     * test comes down to the last three characters, is case-sensitive, and fails if a query string
     * follows them.
     */
    public static final Pattern PATTERN_PATH_DOWNLOAD = Pattern.compile(".*?(pdf)");
    public static final Pattern PATTERN_PATH_CLASSFIY = Pattern.compile("/expert/classifydetail\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_FANS = Pattern.compile("/user/fan\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_ANSWER = Pattern.compile("/user/answer\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_THUMB_UP = Pattern.compile("/user/boast\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_THUMB_DOWN = Pattern.compile("/user/bad\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_MARK = Pattern.compile("/user/favorite\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_GET = Pattern.compile("/user/geted\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_ATTENTION = Pattern.compile("/user/attention\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_ASK_QUESTION = Pattern.compile("/user/expert_question\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_ASK_QUESTION2 = Pattern.compile("/user/question\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_REWARD = Pattern.compile("/user/reward\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_ARTICLE = Pattern.compile("/user/article\\?userid=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_CHOICE = Pattern.compile("/expert/finedetail\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_CHOICE_SECOND = Pattern.compile("/expert/fine\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_CHOICE_THIRD = Pattern.compile("/fine/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_EXPERT_ORGANIZATION_DETAIL = Pattern.compile("/expert/organizationdetail\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_ORGANIZATION_CONTENT = Pattern.compile("/organization/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_RECHARGE = Pattern.compile("/expert/recharge.*");
    public static final Pattern PATTERN_PATH_RECHARGE2 = Pattern.compile("/wallet/recharge.*");
    public static final Pattern PATTERN_PATH_USER_EDIT = Pattern.compile("/user/edit.*");
    /**
     * Applied to the whole WebUrl, not just the path, so the URL must end in one of these
     * extensions. For example, ".../x.png" matches, but ".../x.png?w=100" or ".../x.PNG" do not,
     * and those go on to the host rules.
     */
    public static final Pattern PATTERN_IMAGE = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");
    public static final Pattern PATTERN_CIRCLE_CONTENT = Pattern.compile("/circle/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CIRCLE_DETAIL = Pattern.compile("/circle/detail\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CIRCLE_INFO = Pattern.compile("/circle/info\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CIRCLE_ADD = Pattern.compile("/circle/add\\?circle_id=([0-9]+).*");
    public static final Pattern PATTERN_DYNAMIC_ADD = Pattern.compile("/dynamic/add\\?circle_id=([0-9]+).*");
    public static final Pattern PATTERN_DYNAMIC_ADD2 = Pattern.compile("/dynamic/add2\\?circle_id=([0-9]+).*");
    public static final Pattern PATTERN_DYNAMIC_EDIT2 = Pattern.compile("/dynamic/edit2\\?id=([0-9]+).*");
    public static final Pattern PATTERN_ACTIVITY_AUDIO = Pattern.compile("/activity/audio.*");
    public static final Pattern PATTERN_CIRCLE_CONFIG = Pattern.compile("/circle/config\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CIRCLE_FOLLOWER = Pattern.compile("/circle/follower\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CIRCLE_DESC = Pattern.compile("/circle/desc\\?id=([0-9]+).*");
    public static final Pattern PATTERN_COURSE_SECTION = Pattern.compile("/course/section\\?id=([0-9]+).*");
    public static final Pattern PATTERN_EXPERT_DETAIL = Pattern.compile("/expert/classify\\?id=([0-9]+).*");
    public static final Pattern PATTERN_COLUMN_SHARE = Pattern.compile("/collection/share\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CLASS_SHARE = Pattern.compile("/course/share\\?id=([0-9]+).*");
    public static final Pattern PATTERN_COLUMN_POSTER_SHARE = Pattern.compile("/collection/poster\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CLASS_POSTER_SHARE = Pattern.compile("/course/poster\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CIRCLE_POSTER_SHARE = Pattern.compile("/circle/poster\\?id=([0-9]+).*");
    public static final Pattern PATTERN_LIVE_SHARE = Pattern.compile("/live/share\\?id=([0-9]+).*");
    public static final Pattern PATTERN_LIVE_POSTER_SHARE = Pattern.compile("/live/poster\\?id=([0-9]+).*");
    /**
     * Unlike the other id patterns, group 2 keeps the rest of the query so parseUrl can forward it
     * along with the id.
     */
    public static final Pattern PATTERN_USER_DATAANALYSIS = Pattern.compile("/user/chart\\?userid=([0-9]+)(.*)");

    public static final Pattern PATTERN_USER_ACTIVITY = Pattern.compile("/user/activity\\?userid=([0-9]+).*");

    public static final Pattern PATTERN_USER_LIVE = Pattern.compile("/user/live\\?userid=([0-9]+).*");

    /**
     * No trailing ".*", so only the exact text "/activity/list" matches; any query string makes it
     * fail.
     */
    public static final Pattern PATTERN_USER_ACTIVITY_LIST = Pattern.compile("/activity/list");
    public static final Pattern PATTERN_USER_CIRCLE = Pattern.compile("/user/circle\\?userid=([0-9]+).*");

    public static final Pattern PATTERN_USER_COURSE = Pattern.compile("/user/course\\?userid=([0-9]+).*");

    /**
     * Exact match only, like PATTERN_USER_ACTIVITY_LIST.
     */
    public static final Pattern PATTERN_USER_COURSE_EMPTY = Pattern.compile("/course/index");
    public static final Pattern PATTERN_USER_COLLECT_BOOKED = Pattern.compile("/collection/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_USER_COURSE_BOOKED = Pattern.compile("/course/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_CLASSIFY_CONTENT = Pattern.compile("/classify/content\\?id=([0-9]+).*");
    /**
     * Exact-text pattern; parseUrl tests it against the full WebUrl rather than against the path.
     */
    public static final Pattern PATTERN_ERROR = Pattern.compile("/error");
    public static final Pattern PATTERN_INNER = Pattern.compile("/.*(mindcherish\\.com)$/");
    public static final Pattern PATTERN_LIVE_ROOM = Pattern.compile("/im/watch\\?room_id=([0-9]+).*");
    /**
     * Any query after "/pay/index?" is accepted, but the "?" itself is required.
     */
    public static final Pattern PATTERN_PAY_RECHARGE = Pattern.compile("/pay/index\\?.*");
    public static final Pattern PATTERN_PATH_LIVE = Pattern.compile("/live/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_TORCH = Pattern.compile("/torch/content\\?id=([0-9]+).*");
    public static final Pattern PATTERN_PATH_USER_GIFT = Pattern.compile("/user/gift.*");
    public static final Pattern PATTERN_ZONE_SECTION = Pattern.compile("/zone/content\\?id=([0-9]+).*");
    /**
     * A plain string used with String.contains rather than a regex, so it also matches when the
     * path carries a query or further text after it.
     */
    public static final String PATTERN_CIRCLE_SQUARE = "/circle/index";

    /**
     * Also used with String.contains, so the "?" here is literal text, not a regex operator; it
     * matches "/course/list?type=course" anywhere in the path.
     */
    public static final String PATTERN_COURSE_LIST = "/course/list?type=course";

    /**
     * Routes a link to the screen that shows it. It returns true once a rule has taken the link,
     * and false when the normalized URL is empty, when it is not an http(s) URL with a host part,
     * or when the wx_hosts check below applies. With a null context, most branches return their
     * result without starting anything. Several branches cast context to Activity, and the
     * dynamic-edit branch casts it to WebDetailActivity, so callers reaching those paths must pass
     * such a context.
     */
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public static boolean parseUrl(final Context context, String content) {
        String url=content;
        // Configuration can be absent; an empty list stands in so that the wx_hosts check further
        // down is skipped instead of dereferencing null.
        ConfigData configData = MindApplication.getInstance().getConfigData();
        ArrayList<String> wx_hosts;
        if (configData != null) {
            wx_hosts = configData.getWx_hosts();
        } else {
            wx_hosts = new ArrayList<>();
        }
        // An empty input becomes the site root. A relative link such as "/user/7", which is not a
        // full web URL but starts with a slash, becomes Url.webViewUrl + "/user/7" so that the
        // host rules below can see a host.
        if (TextUtils.isEmpty(url)) {
            url = Url.webViewUrl + "/";
        } else if (!Patterns.WEB_URL.matcher(url).matches() && url.startsWith("/")) {
            //如果url不是http/https链接，但是是以/开头的链接，则加上域名
            url = Url.webViewUrl + url;
        }
        // Routing from here on uses WebUrl, the rewritten form from getWebUrl, while the whitelist
        // and mailto/tel/weixin checks still look at url.
        String WebUrl = getWebUrl(url);

        // Kept as a string so it can be compared with captured digit groups. For example, userid
        // 42 gives "42" and equals a captured "42", but not "042".
        int userid = MindApplication.getInstance().getUserid();
        String myUserId = "" + userid;

        // The whitelist is read from configuration; a null configuration or an empty list leaves
        // scheme null, and no external app is offered.
        ConfigData configDataScheme = MindApplication.getInstance().getConfigData();
        ConfigData.SchemeWhite scheme = null;
        if (configDataScheme != null) {
            List<ConfigData.SchemeWhite> scheme_whitelist = configDataScheme.getScheme_whitelist();
            if (scheme_whitelist != null && !scheme_whitelist.isEmpty()) {
                // The first entry whose scheme text appears anywhere in url wins, because the test
                // is contains, not a prefix check. The list order therefore decides between
                // overlapping entries.
                for (int i = 0; i < scheme_whitelist.size(); i++) {
                    if (url.contains(scheme_whitelist.get(i).getScheme())) {
                        scheme = scheme_whitelist.get(i);
                        break;
                    }
                }
            }
        }

        // A whitelisted link never reaches the rules below. When confirm is 1, the user is asked
        // first through showToOtherDialog; any other value launches ACTION_VIEW at once. Failures
        // such as no installed handler are printed and swallowed, and true is returned either way.
        if (scheme != null) {
            if (1 == scheme.getConfirm()) {
                showToOtherDialog(context, scheme,url);
            } else {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        //优先采用调起其他app应用进行显示
        if (url.startsWith("mailto:") || url.startsWith("tel:")|| url.startsWith("weixin:")) {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (context != null) {
                try {
                    // Starting an activity from a non-Activity context without
                    // FLAG_ACTIVITY_NEW_TASK throws AndroidRuntimeException, so the launch is
                    // retried once with that flag. ActivityNotFoundException is not an
                    // AndroidRuntimeException, so a missing handler skips the retry, reaches the
                    // outer catch and is swallowed.
                    try {
                        context.startActivity(it);
                    } catch (AndroidRuntimeException e) {
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returned even when context is null or no app handled the link, so the caller treats
            // these links as consumed.
            return true;
        }

        // getWebUrl returns an empty string only for empty input; this is the exit for that case.
        if (TextUtils.isEmpty(WebUrl)) {
            return false;
        }
        if (!WebUrl.startsWith("http://") && !WebUrl.startsWith("https://")) {
            WebUrl = "https://" + WebUrl;
        }
        // Image links open in the gallery no matter which host serves them, before any host check.
        if (PATTERN_IMAGE.matcher(WebUrl).matches()) {
            if (context == null) {
                return true;
            }
            ImageGalleryActivity.startImageActivity(context, WebUrl);
            return true;
        }
        Matcher matcher = PATTERN_URL.matcher(WebUrl);
        // Group 1 (the authority) decides between native routing and the in-app browser, and group
        // 2 (path plus query) feeds every path rule below.
        if (matcher.matches()) {
            String host = matcher.group(1);
            String path = matcher.group(2);
            // Either the app's own domain or the dev server host chosen in preferences enables
            // native routing; every other host goes to MyBrowserActivity at the end.
            if (isMindcherishHost(host) || isDevServerHost(host)) {//mindcherish.com域名，或者包含指定ip
                if (PATTERN_ERROR.matcher(WebUrl).matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl);
                    return true;
                }
                // A bare host or a single slash opens the recommend tab of the home screen; the
                // tab switch and the string lookup use ContextUtil.getContext(), not the context
                // argument.
                if (path.equals("/") || path.length() == 0) {
                    if (context == null) {
                        return true;
                    }
                    SkipHelper.skipHomeTab(ContextUtil.getContext(),ContextUtil.getContext().getResources().getString(R.string.recommend));
                    return true;
                }
                // WebDetailActivity.isSkipSwitchTab chooses which of two tables of list pages to
                // try. Both compare paths mostly with equals, so a list page carrying a query
                // string skips the equals rules and falls through to the pattern rules below.
                if(WebDetailActivity.isSkipSwitchTab(WebUrl))
                {
                    // Each rule in this table maps one list page to a tab of the home screen or of
                    // the main screen, and the string passed names the sub-tab to select.
                    if (path.equals("/feed/attention")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipHomeTab(ContextUtil.getContext(),ContextUtil.getContext().getResources().getString(R.string.attention));
                        return true;
                    }
                    if (path.equals("/feed/recommend")||path.equals("/expert/index")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipHomeTab(ContextUtil.getContext(),ContextUtil.getContext().getResources().getString(R.string.recommend));
                        return true;
                    }
                    if (path.equals("/article/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipHomeTab(ContextUtil.getContext(),ContextUtil.getContext().getResources().getString(R.string.myarticle));
                        return true;
                    }
                    if (path.equals("/news/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipHomeTab(ContextUtil.getContext(),ContextUtil.getContext().getResources().getString(R.string.fast_news));
                        return true;
                    }
                    if (path.equals("/feed/classify")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipHomeTab(ContextUtil.getContext(),ContextUtil.getContext().getResources().getString(R.string.classify));
                        return true;
                    }

                    // Two page names lead to the same sub-tab of the QA tab; the tab constant
                    // comes from EventBusConstants.
                    if (path.equals("/question/list")||path.equals("/expert/question")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.QA_TAB,"recommend");
                        return true;
                    }

                    if (path.equals("/expert/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.QA_TAB,"expert");
                        return true;
                    }

                    // Both "/torch/list" and, below, "/fine/list" select the same "fine" sub-tab.
                    if (path.equals("/torch/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.QA_TAB,"fine");
                        return true;
                    }

                    if (path.equals("/fine/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.QA_TAB,"fine");
                        return true;
                    }

                    // Both circle list pages select the "square" sub-tab of the circle tab, and
                    // "/circle/my" selects "home".
                    if (path.equals("/circle/index")||path.equals("/circle/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.CIRCLE_TAB,"square");
                        return true;
                    }
                    if (path.equals("/circle/my")) {
                        if (context == null) {
                            return true;
                        }

                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.CIRCLE_TAB,"home");
                        return true;
                    }
                    // A logged-in user gets the "my" tab; anyone else is sent to login through
                    // SkipHelper.login2ByZl, which needs context to be an Activity.
                    if (path.equals("/user/my")) {
                        if (context == null) {
                            return true;
                        }
                        if(MindApplication.getInstance().isLogin())
                        {
                            SkipHelper.skipMainTab(EventBusConstants.MY_TAB, "mainTab", 0,0);
                        }else {
                            SkipHelper.login2ByZl(((Activity) context));
                        }
                        return true;
                    }
                }
                else {
                    // Table used when isSkipSwitchTab is false; the question "choose" pages open
                    // QuestionAnswerInfoActivity through ForwardUtils.
                    if (path.equals("/expert/choose") || path.equals("/question/choose")) {
                        if (context == null) {
                            return true;
                        }
                        ForwardUtils.toSkipActivity(context, QuestionAnswerInfoActivity.class, null, false, -1);
                        return true;
                    }

                    // The exact "/activity/list" is handled before the contains check below, so it
                    // always selects the activity sub-tab without a label.
                    if (path.equals("/activity/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.CLASSROOM_TAB, "activity");
                        return true;
                    }

                    // A contains check, so any path containing "/course/list" ends here in this
                    // table, including "/course/list?type=course". With a leading label_id, for
                    // example "/course/list?label_id=12", label "12" is passed on; otherwise the
                    // course sub-tab opens at item 0.
                    if (path.contains("/course/list")) {
                        Matcher matcherLabelId = PATTERN_PATH_COURSE_V1.matcher(path);
                        if (matcherLabelId.matches()) {
                            if (context == null) {
                                return true;
                            }
                            String labelId = matcherLabelId.group(1);
                            SkipHelper.skipMainTabByZlWithId("mainTab", EventBusConstants.CLASSROOM_TAB, "course",labelId);
                        }else {
                            SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB, "course",0);
                        }

                        return true;
                    }

                    // Same scheme as the course list: a leading label_id is passed on, otherwise
                    // the live sub-tab opens at item 0.
                    if (path.contains("/live/list")) {
                        Matcher matcherLabelId = PATTERN_PATH_Live_V1.matcher(path);
                        if (matcherLabelId.matches()) {
                            if (context == null) {
                                return true;
                            }
                            String labelId = matcherLabelId.group(1);
                            SkipHelper.skipMainTabByZlWithId("mainTab", EventBusConstants.CLASSROOM_TAB, "live",labelId);
                        }else {
                            SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB, "live",0);
                        }

                        return true;
                    }
                    // Reached only by activity list paths other than the exact "/activity/list"
                    // already handled above, such as "/activity/list?label_id=4".
                    if (path.contains("/activity/list")) {
                        Matcher matcherLabelId = PATTERN_PATH_ACTIVITY_V1.matcher(path);
                        if (matcherLabelId.matches()) {
                            if (context == null) {
                                return true;
                            }
                            String labelId = matcherLabelId.group(1);
                            SkipHelper.skipMainTabByZlWithId("mainTab", EventBusConstants.CLASSROOM_TAB, "activity",labelId);
                        }else {
                            SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB, "activity",0);
                        }

                        return true;
                    }
                    // "actype=live" anywhere in the path selects the live sub-tab at item position
                    // 1; any other collection list opens ZhuanlanListActivity.
                    if (path.contains("/collection/list")) {
                        if (context == null) {
                            return true;
                        }
                        if(path.contains("actype=live"))
                        {
                            SkipHelper.skipMainTabByZlWithItemPos("mainTab", EventBusConstants.CLASSROOM_TAB,"live",1);
                        }else {
                            ZhuanlanListActivity.startZhuanlanListActivity(context);
                        }
                        return true;
                    }
                    if (path.equals("/article/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipHomeTab(ContextUtil.getContext(),ContextUtil.getContext().getResources().getString(R.string.myarticle));
                        return true;
                    }
                    if (path.equals("/organization/list")) {
                        if (context == null) {
                            return true;
                        }
                        // Opens the list screen in its LIST_DETAIL_ORIGINAL mode with no id.
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ORIGINAL, context);
                        return true;
                    }
                    if (path.equals("/fine/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.QA_TAB,"fine");
                        return true;
                    }

                    if (path.equals("/live/list")) {
                        if (context == null) {
                            return true;
                        }
                        SkipHelper.skipMainTabByZl("mainTab", EventBusConstants.CLASSROOM_TAB,"live");
                        return true;
                    }

                    if (path.equals("/collection/list")) {
                        if (context == null) {
                            return true;
                        }
                        ZhuanlanListActivity.startZhuanlanListActivity(context);
                        return true;
                    }
                }


                // When configuration supplies a non-empty wx_hosts list that lacks this host, the
                // link opens in WebDetailActivity and none of the path rules below apply. An empty
                // list skips this check entirely.
                if (wx_hosts.size() > 0 && !wx_hosts.contains(host)) {
                    if (context == null) {
                        return false;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl);
                    return false;
                }
                if (PATTERN_PATH_ACCOUNT.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    SignActivityV1.startLogin(context,"login");
                    return true;
                }
                // From here on, each rule tests one pattern against the path, and the first full
                // match starts its screen and returns; the order below decides overlaps.
                Matcher matcherUser = PATTERN_PATH_USER.matcher(path);
                if (matcherUser.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcherUser.group(1);
                    // SkipHelper.skipUCenterActivity takes an Activity, so a non-Activity context
                    // throws ClassCastException here.
                    SkipHelper.skipUCenterActivity((Activity) context, id);
                    return true;
                }

                Matcher matcherUserDetail = PATTERN_PATH_USER_INDEX.matcher(path);
                if (matcherUserDetail.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcherUserDetail.group(1);
                    SkipHelper.skipUCenterActivity((Activity) context, id);
                    return true;
                }
                Matcher matcherPosterShare = ACTIVITY_POSTER_SHARE.matcher(path);
                if (matcherPosterShare.matches()) {
                    if (context == null) {
                        return true;
                    }
                    // This call passes a path prefix and the captured id rather than the full URL.
                    // WebDetailActivity.startActivity is called throughout with either an empty
                    // prefix and the full WebUrl, or a prefix and an id.
                    WebDetailActivity.startActivity(context, "/activity/poster?id=",matcherPosterShare.group(1));
                    return true;
                }
                // Activity content pages keep the full WebUrl, so all of their query parameters
                // reach the web view.
                matcher = PATTERN_PATH_ACTIVITY_SECOND.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl);
                    return true;
                }
                matcher = PATTERN_PATH_ARTICLE_CONTENT.matcher(path);
                if (matcher.matches()) {
                    WebDetailActivity.startActivity(context, "", WebUrl);
                    return true;
                }
                // Short article links are rewritten: "/article/15" becomes prefix
                // "/article/content?id=" with id "15". "/article/content?..." itself cannot match
                // here because the pattern needs digits after "/article/".
                matcher = PATTERN_PATH_ARTICLE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/article/content?id=", matcher.group(1));
                    return true;
                }


                // Zone sections open the native special-topic screen with the captured id; the id
                // is logged first.
                matcher = PATTERN_ZONE_SECTION.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    LogUtils.log("tag", "获取的id " + id);
                    SpecialDetailActivity.startSpecialDetailActivity(context, id);

                    return true;
                }



                // The notification page opens the message screen at index 0 and the message list
                // at index 1; the notification pattern is tested first.
                if (PATTERN_PATH_NOTIFY.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    SkipHelper.skipMessageActivityByZl((Activity) context, 0);
                    return true;
                }else if (PATTERN_PATH_MESSAGE.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    SkipHelper.skipMessageActivityByZl((Activity) context, 1);
                    return true;
                }


                // Expert short links such as "/expert/7" open the question content page for "7".
                matcher = PATTERN_PATH_ZHIDA.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/question/content?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_PATH_ZHIDA_1.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl);
                    return true;
                }

                // Circle questions put only the circle id from group 2 under "id", with selectType
                // "circle_question", so MyAskQuestionActivity asks inside that circle.
                matcher = PATTERN_PATH_QUESTION_ASK.matcher(path);
                if (matcher.matches()){
                    if (context == null){
                        return true;
                    }
                    String tmpUserId = matcher.group(1);
                    String circleId = matcher.group(2);

                    Intent intent = new Intent();
                    intent.putExtra("selectType", "circle_question");
                    intent.putExtra("id",circleId);
                    ForwardUtils.toSkipActivity(context, MyAskQuestionActivity.class, intent,false,-1);

                    return true;
                }

                // Expert and question ask pages both open MyAskQuestionActivity in "ask_question"
                // mode, with the user id under "id".
                matcher = PATTERN_PATH_WEB_EXPERT_ASK.matcher(path);
                if (matcher.matches()){
                    if (context == null){
                        return true;
                    }
                    String tmpUserId = matcher.group(1);
                    Intent intent = new Intent();
                    intent.putExtra("selectType", "ask_question");
                    intent.putExtra("id",tmpUserId);
                    ForwardUtils.toSkipActivity(context, MyAskQuestionActivity.class, intent,false,-1);

                    return true;
                }


                matcher = PATTERN_PATH_WEB_QUESTION_ASK.matcher(path);
                if (matcher.matches()){
                    if (context == null){
                        return true;
                    }
                    String tmpUserId = matcher.group(1);
                    Intent intent = new Intent();
                    intent.putExtra("selectType", "ask_question");
                    intent.putExtra("id",tmpUserId);
                    ForwardUtils.toSkipActivity(context, MyAskQuestionActivity.class, intent,false,-1);

                    return true;
                }


                // Expert detail pages keep the full WebUrl.
                matcher = PATTERN_PATH_ZHIDA_2.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl);
                    return true;
                }

                // Reward detail and reward question pages are reopened with their own prefix plus
                // the captured id.
                matcher = PATTERN_PATH_REWARD_CONTENT.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/reward/detail?id=", matcher.group(1));
                    return true;
                }

                matcher = PATTERN_PATH_REWARD.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/reward/question?id=", matcher.group(1));
                    return true;
                }
                // Reward answers open the native answer editor in REWARD mode; the title comes
                // from MindApplication and -1 is passed as the last argument.
                matcher = PATTERN_PATH_REWARD_ANSWER.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    ZDAnswerTextActivity.startAnswerText(context, ZDAnswerTextActivity.REWARD, MindApplication.getInstance().getRewardTitle(), id, -1);
                    return true;
                }

                // Comments need a login: a logged-out user gets the sign-in screen instead.
                // Otherwise the list opens under the "/comment/list?id=" prefix, even though the
                // link carried the id as archive_id.
                matcher = PATTERN_PATH_COMMENT_LIST.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }

                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(context,"login");
                    } else {
                        WebDetailActivity.startActivity(context, "/comment/list?id=", matcher.group(1), "评论", true);
                    }

                    return true;
                }

                // Same login gate as the comment list, opening a single comment by id.
                matcher = PATTERN_PATH_COMMENT_DETAIL.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }

                    String id = matcher.group(1);
                    if (!MindApplication.getInstance().isLogin()) {
                        SignActivityV1.startLogin(context,"login");
                    } else {
                        WebDetailActivity.startActivity(context, "/comment/detail?id=", id, "评论");
                    }
                    return true;
                }

                // PDF links open CommonActivity with the full URL and fixed extras for name, file
                // type and size, and use the same NEW_TASK retry as the mail links above.
                matcher = PATTERN_PATH_DOWNLOAD.matcher(path);
                if (matcher.matches()) {

                    Intent it = new Intent(context, CommonActivity.class);
                    it.putExtra("url", WebUrl);
                    it.putExtra("name", "");
                    it.putExtra("fileType", "pdf");
                    it.putExtra("size", ".");
                    try {
                        context.startActivity(it);
                    } catch (AndroidRuntimeException e) {
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(it);
                    }
                    return true;
                }

                // Both answer link forms open the native answer editor in EXPERT mode with the
                // captured id.
                matcher = PATTERN_PATH_ANSWER.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    ZDAnswerTextActivity.startAnswerText(context, ZDAnswerTextActivity.EXPERT, MindApplication.getInstance().getRewardTitle(), id,-1);
                    return true;
                }

                matcher = PATTERN_PATH_ANSWER2.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    ZDAnswerTextActivity.startAnswerText(context, ZDAnswerTextActivity.EXPERT, MindApplication.getInstance().getRewardTitle(), id,-1);
                    return true;
                }


                // Classify detail pages open ZDClassifyActivity with the captured id.
                matcher = PATTERN_PATH_CLASSFIY.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ZDClassifyActivity.startActivity(matcher.group(1), context);
                    return true;
                }


                // Fan lists open ListDetailActivity in follow mode for the captured user.
                matcher = PATTERN_PATH_USER_FANS.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_FOLLOW,matcher.group(1), context);
                    return true;
                }

                // For your own id, for example userid 42 and "/user/answer?userid=42",
                // MyInviteActivity opens. For any other id, MyAnswerListActivity opens with that
                // id and method "hisAnswer".
                matcher = PATTERN_PATH_USER_ANSWER.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    Log.i(TAG, "parseUrl: id = " + id);
                    Intent intent;
                    if (id.equals(myUserId)) {
                        intent = new Intent(context,MyInviteActivity.class);
                    } else {
                        intent = new Intent(context,MyAnswerListActivity.class);
                        intent.putExtra("userid",id);
                        intent.putExtra("method","hisAnswer");
                    }
                    // MyInviteActivity and MyAnswerListActivity are started directly, so the
                    // NEW_TASK retry is needed when context is not an Activity.
                    try {
                        context.startActivity(intent);
                    } catch (AndroidRuntimeException e) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    return true;
                }

                // Here and in the next two rules, the list mode depends on whether the captured id
                // is the current user's. The id is passed in both cases, and only the mode
                // constant differs.
                matcher = PATTERN_PATH_USER_THUMB_UP.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    if (id.equals(myUserId)) {
                        ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_THUMB_UP_MY, id,context);
                    } else {
                        ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_THUMB_UP, id,context);
                    }
                    return true;
                }

                matcher = PATTERN_PATH_USER_THUMB_DOWN.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    if (id.equals(myUserId)) {
                        ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_THUMB_DOWN_MY, id,context);
                    } else {
                        ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_THUMB_DOWN, id,context);
                    }
                    return true;
                }

                matcher = PATTERN_PATH_USER_GET.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    if (id.equals(myUserId)) {
                        ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_GET_MY, id,context);
                    } else {
                        ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_GET, id,context);
                    }
                    return true;
                }
                // SkipHelper.skipAttentionActivity needs an Activity; it opens at index 0 for the
                // captured user.
                matcher = PATTERN_PATH_USER_ATTENTION.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    SkipHelper.skipAttentionActivity((Activity) context,0,id);
                    return true;
                }


                // Both ask-question link forms behave alike. Your own id opens the tabbed "my ask"
                // list, which takes no id, and another user's id opens MyAnswerListActivity with
                // method "hisAsk".
                matcher = PATTERN_PATH_USER_ASK_QUESTION.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    if (id.equals(myUserId)) {
                        ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_MY_ASK, context);
                    } else {
                        Intent it = new Intent(context, MyAnswerListActivity.class);
                        it.putExtra("userid", id);
                        it.putExtra("method", "hisAsk");

                        try {
                            context.startActivity(it);
                        } catch (AndroidRuntimeException e) {
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(it);
                        }
                    }
                    return true;
                }

                matcher = PATTERN_PATH_USER_ASK_QUESTION2.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    if (id.equals(myUserId)) {
                        ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_MY_ASK, context);
                    } else {
                        Intent it = new Intent(context, MyAnswerListActivity.class);
                        it.putExtra("userid", id);
                        it.putExtra("method", "hisAsk");

                        try {
                            context.startActivity(it);
                        } catch (AndroidRuntimeException e) {
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(it);
                        }
                    }
                    return true;
                }

                // Your own rewards open the tabbed list with your id; someone else's open the
                // plain list in LIST_DETAIL_REWARD_HIS mode.
                matcher = PATTERN_PATH_USER_REWARD.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    if (id.equals(myUserId)) {
                        ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_MY_REWARD,id, context);
                    } else {
                        ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_REWARD_HIS, id ,context);
                    }
                    return true;
                }

                // Article lists open in LIST_DETAIL_ARTICLE mode for whichever user id the link
                // carries, with no own-id branch.
                matcher = PATTERN_PATH_USER_ARTICLE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ListDetailActivity.startListActivity( ListDetailActivity.LIST_DETAIL_ARTICLE, matcher.group(1),context);
                    return true;
                }


                // Three link forms for the same content all open ZDChoiceActivity with the
                // captured id.
                matcher = PATTERN_PATH_USER_CHOICE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ZDChoiceActivity.startActivity(context, matcher.group(1));
                    return true;
                }

                matcher = PATTERN_PATH_USER_CHOICE_SECOND.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ZDChoiceActivity.startActivity(context, matcher.group(1));
                    return true;
                }

                matcher = PATTERN_PATH_USER_CHOICE_THIRD.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ZDChoiceActivity.startActivity(context, matcher.group(1));
                    return true;
                }



                // Both organization link forms reopen under the "/organization/content?id=" prefix
                // with an empty title.
                matcher = PATTERN_PATH_EXPERT_ORGANIZATION_DETAIL.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/organization/content?id=", matcher.group(1), "");
                    return true;
                }

                matcher = PATTERN_PATH_ORGANIZATION_CONTENT.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/organization/content?id=", matcher.group(1), "");
                    return true;
                }


                // Both recharge paths open the wallet in "recharge" mode; they match any suffix,
                // including query strings.
                if (PATTERN_PATH_RECHARGE.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    MyWalletActivity.startActivity(context, "recharge", true);
                    return true;
                }

                if (PATTERN_PATH_RECHARGE2.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    MyWalletActivity.startActivity(context, "recharge", true);
                    return true;
                }

                if (PATTERN_PATH_USER_GIFT.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_GIVE_COURSE,context);
                    return true;
                }
                // The user edit page opens the native settings screen, retrying with NEW_TASK for
                // non-Activity contexts.
                if (PATTERN_PATH_USER_EDIT.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    try {
                        context.startActivity(new Intent(context, UserSetInfoActivity.class));
                    } catch (AndroidRuntimeException e) {
                        Intent intent = new Intent(context, UserSetInfoActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }

                    return true;
                }
                Log.i(TAG, "parseUrl: path = " + path);
                // Circle content pages keep the full WebUrl.
                if (PATTERN_CIRCLE_CONTENT.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl);
                    return true;
                }

                // A path containing "_to=comment" opens the circle dynamic's comment view with a
                // fixed source label; otherwise the detail page reopens under its prefix.
                matcher = PATTERN_CIRCLE_DETAIL.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String  id = matcher.group(1) ;
                    if(!TextUtils.isEmpty(path) && path.contains("_to=comment")){
                        SkipHelper.skipCircleDynamicComment(context, id, "圈子详情页");

                    }
                    else {
                        WebDetailActivity.startActivity(context, "/circle/detail?id=", matcher.group(1));
                    }

                    return true;
                }


                matcher = PATTERN_CIRCLE_INFO.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/circle/info?id=", matcher.group(1));
                    return true;
                }
                // "/circle/add" and "/dynamic/add" both open the short-post composer with
                // circle_id, while "/dynamic/add2" opens the article composer.
                matcher = PATTERN_CIRCLE_ADD.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String circleId = matcher.group(1);
                    Intent it = new Intent();
                    it.putExtra("circle_id",circleId);
                    ForwardUtils.toSkipActivity(context, SendCircleStateActivity.class,it, false,-1);
                    return true;
                }
                matcher = PATTERN_DYNAMIC_ADD.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String circleId = matcher.group(1);
                    Intent it = new Intent();
                    it.putExtra("circle_id",circleId);
                    ForwardUtils.toSkipActivity(context, SendCircleStateActivity.class,it, false,-1);
                    return true;
                }
                matcher = PATTERN_DYNAMIC_ADD2.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String circleId = matcher.group(1);
                    Intent it = new Intent();
                    it.putExtra("circle_id",circleId);
                    ForwardUtils.toSkipActivity(context, SendCircleArticleActivity.class,it, false,-1);
                    return true;
                }

                // Editing a dynamic needs data that only the calling WebDetailActivity holds, so
                // context must be that activity or the cast throws ClassCastException. The cached
                // JSON is parsed into CircleDynamicGetBean; every field defaults to an empty
                // string and the images to an empty list. With no JSON, the editor still opens,
                // with only dynamic_id filled.
                matcher = PATTERN_DYNAMIC_EDIT2.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String dynamicId = matcher.group(1);

                    String circle_id="";
                    String circle_content="";
                    String circle_text="";
                    String circle_title ="";
                    ArrayList<String> circle_images = new ArrayList<>();

                    WebDetailActivity webDetailActivity = (WebDetailActivity) context;
                    String jsonStrCircleDynamicGet = webDetailActivity.getJsonStrCircleDynamicGet();


                    if(TextUtils.isEmpty(jsonStrCircleDynamicGet)){

                    }else {

                        MyGson myGson = new MyGson();
                        CircleDynamicGetBean circleDynamicGetBean = myGson.Gson(jsonStrCircleDynamicGet, CircleDynamicGetBean.class);
                        if(circleDynamicGetBean != null){
                            if(circleDynamicGetBean.getData() != null){
                                if(circleDynamicGetBean.getData().getCircle_id() != null){
                                    circle_id = circleDynamicGetBean.getData().getCircle_id();
                                }
                                if(circleDynamicGetBean.getData().getContent() != null){
                                    circle_content = circleDynamicGetBean.getData().getContent();
                                }
                                if(circleDynamicGetBean.getData().getText_summary() != null){
                                    circle_text = circleDynamicGetBean.getData().getText_summary();
                                }
                                if(circleDynamicGetBean.getData().getTitle() != null){
                                    circle_title = circleDynamicGetBean.getData().getTitle();
                                }
                                if(circleDynamicGetBean.getData().getImages() != null){
                                    if(circleDynamicGetBean.getData().getImages().size() > 0){
                                        // The list is replaced only when the bean has at least one
                                        // image, so an empty or missing images field leaves the
                                        // empty default.
                                        circle_images.clear();
                                        circle_images.addAll(circleDynamicGetBean.getData().getImages());
                                    }
                                }
                            }
                        }

                    }


                    // These extra keys are what SendCircleArticleActivity receives; dynamic_id is
                    // always set, and the circle fields may be empty strings.
                    Intent it = new Intent();
                    it.putExtra("dynamic_id",dynamicId);

                    it.putExtra("circle_id",circle_id);
                    it.putExtra("circle_content",circle_content);
                    it.putExtra("circle_text",circle_text);
                    it.putExtra("circle_title",circle_title);
                    it.putStringArrayListExtra("circle_images",circle_images);

                    ForwardUtils.toSkipActivity(context, SendCircleArticleActivity.class,it, false,-1);
                    return true;
                }
                // Audio activity pages pass the marker "activityAudio" where the other calls pass
                // a path prefix, along with the full WebUrl.
                if (PATTERN_ACTIVITY_AUDIO.matcher(path).matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "activityAudio", WebUrl);
                    return true;
                }
                // The circle config, follower and description pages, and course sections below,
                // each reopen under their own prefix with the captured id.
                matcher = PATTERN_CIRCLE_CONFIG.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/circle/config?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_CIRCLE_FOLLOWER.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/circle/follower?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_CIRCLE_DESC.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/circle/desc?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_COURSE_SECTION.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/course/section?id=", matcher.group(1));
                    return true;
                }


                // "/expert/classify" opens the same ZDClassifyActivity as the classify detail rule
                // above.
                matcher = PATTERN_EXPERT_DETAIL.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ZDClassifyActivity.startActivity(matcher.group(1), context);
                    return true;
                }

                // Share and poster pages for collections, courses, circles and lives each reopen
                // under their own prefix with the captured id.
                matcher = PATTERN_COLUMN_SHARE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/collection/share?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_CLASS_SHARE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/course/share?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_COLUMN_POSTER_SHARE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/collection/poster?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_CLASS_POSTER_SHARE.matcher(path);
                if (matcher.matches()) {
                    WebDetailActivity.startActivity(context, "/course/poster?id=", matcher.group(1));
                    return true;
                }

                matcher = PATTERN_CIRCLE_POSTER_SHARE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/circle/poster?id=", matcher.group(1));
                    return true;
                }

                matcher = PATTERN_LIVE_SHARE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/live/share?id=", matcher.group(1));
                    return true;
                }
                matcher = PATTERN_LIVE_POSTER_SHARE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/live/poster?id=", matcher.group(1));
                    return true;
                }


                // The id is forwarded together with the rest of the query:
                // "/user/chart?userid=7&range=30" passes "7&range=30" after the
                // "/user/chart?userid=" prefix.
                matcher = PATTERN_USER_DATAANALYSIS.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/user/chart?userid=", matcher.group(1) + matcher.group(2));
                    return true;
                }

                // The exact "/activity/list" selects classroom tab position 2. In the non-tab
                // table this path was already handled, so only links from the tab-switch table
                // reach it.
                matcher = PATTERN_USER_ACTIVITY_LIST.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    SkipHelper.skipMainTab(EventBusConstants.CLASSROOM_TAB,"mainTab",2,0);
                    return true;
                }

                // Activity lists open in LIST_DETAIL_ACTIVITY_ID mode for the captured user.
                matcher = PATTERN_USER_ACTIVITY.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ACTIVITY_ID, matcher.group(1),context);
                    return true;
                }


                // Your own live list switches to the classroom tab; anyone else's opens the list
                // in LIST_LIVE_TA mode with their id.
                matcher = PATTERN_USER_LIVE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String userId = matcher.group(1);
                    if(TextUtils.isEmpty(userId))
                    {
                        userId = ""+MindApplication.getInstance().getUserid();
                    }

                    if(userId.equals("" + MindApplication.getInstance().getUserid()))
                    {
                        //这个是我自己的 跳入课程tab
                        SkipHelper.skipMainTab(EventBusConstants.CLASSROOM_TAB, "mainTab", 0,0);
                    }else {

                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_LIVE_TA,  userId,context);
                    }
                    return true;
                }

                matcher = PATTERN_PATH_USER_MARK.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String id = matcher.group(1);
                    // SkipHelper.skipFavoriteActivity needs an Activity; it opens at index 0 for
                    // the captured user.
                    SkipHelper.skipFavoriteActivity((Activity) context,id, 0);
                    return true;
                }

                // Your own circles switch to the circle tab; another user's open the list in
                // LIST_DETAIL_CIRCLE_MY mode with their id.
                matcher = PATTERN_USER_CIRCLE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String userId = matcher.group(1);

                    if(TextUtils.isEmpty(userId) || (!TextUtils.isEmpty(userId) && userId.equals("" + MindApplication.getInstance().getUserid())))
                    {
                        //这个是我自己的 跳入圈子tab
                        SkipHelper.skipMainTab(EventBusConstants.CIRCLE_TAB, "mainTab", 0,0);
                    }else {
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_CIRCLE_MY, userId,context);
                    }


                    return true;
                }
                matcher = PATTERN_USER_COURSE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    // "type=exchange-payer" anywhere in the path opens the gift course list
                    // instead of a user's courses, whatever the user id is.
                    if(path.contains("type=exchange-payer"))
                    {
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_GIVE_COURSE,context);
                    }else {
                        String userId = matcher.group(1);
                        // Your own courses switch to classroom tab position 1; another user's open
                        // the tabbed course list with their id.
                        if(userId.equals("" + MindApplication.getInstance().getUserid()))
                        {
                            //这个是我自己的 跳入课程tab
                            SkipHelper.skipMainTab(EventBusConstants.CLASSROOM_TAB, "mainTab", 1,0);
                        }else {
                            ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_ALL_TA_COURSES, userId,context);
                        }
                    }

                    return true;
                }
                // The exact "/course/index" selects classroom tab position 1 with a second index
                // of 1.
                matcher = PATTERN_USER_COURSE_EMPTY.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    SkipHelper.skipMainTab(EventBusConstants.CLASSROOM_TAB, "mainTab", 1,1);
                    return true;
                }
                // Collection, course and live content pages keep the full WebUrl; they differ only
                // in the title passed: empty, or the goodclasses or live_detail string resource.
                matcher = PATTERN_USER_COLLECT_BOOKED.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl, "");
                    return true;
                }
                matcher = PATTERN_USER_COURSE_BOOKED.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl,context.getResources().getString(R.string.goodclasses));
                    return true;
                }
                matcher = PATTERN_PATH_LIVE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "", WebUrl,context.getResources().getString(R.string.live_detail));
                    return true;
                }

                // Classify content opens through SkipHelper with an empty second argument, which
                // needs an Activity context.
                matcher = PATTERN_CLASSIFY_CONTENT.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    SkipHelper.skipZDClassifyActivity(matcher.group(1), "", (Activity) context);
                    return true;
                }

                // Torch content opens ExpertTagActivity with the captured id.
                matcher = PATTERN_PATH_TORCH.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String torchId = matcher.group(1);
                    Intent it = new Intent(context, ExpertTagActivity.class);
                    it.putExtra("id", torchId);
                    context.startActivity(it);
                    return true;
                }

                // Only links from the tab-switch table get here with a course list path, because
                // the other table's contains("/course/list") rule has already returned.
                if(path.contains(PATTERN_COURSE_LIST)){
                    if (context == null) {
                        return true;
                    }
                    //跳入课程tab
                    SkipHelper.skipMainTab(EventBusConstants.CLASSROOM_TAB, "mainTab", 1,0);
                    return true;
                }
                // In the tab-switch table, "/circle/index" with nothing after it has already been
                // handled, so this catches longer forms such as "/circle/index?x=1".
                if(path.contains(PATTERN_CIRCLE_SQUARE)){
                    if (context == null) {
                        return true;
                    }
                    //跳入圈子tab
                    SkipHelper.skipMainTab(EventBusConstants.CIRCLE_TAB, "mainTab", 0,0);
                    return true;
                }

                // Live room links pass the captured room id to
                // SkipHelper.skipTorlevoCloudClassHomeActivity.
                matcher = PATTERN_LIVE_ROOM.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    String roomId = matcher.group(1);
                    SkipHelper.skipTorlevoCloudClassHomeActivity(context, roomId);

                    return true;
                }

                // Recharge payment pages pass the "/pay/index?" marker together with the full
                // WebUrl.
                matcher = PATTERN_PAY_RECHARGE.matcher(path);
                if (matcher.matches()) {
                    if (context == null) {
                        return true;
                    }
                    WebDetailActivity.startActivity(context, "/pay/index?", WebUrl);
                    return true;
                }

                // Any other path on an accepted host still opens in WebDetailActivity, so these
                // hosts always return true.
                if (context == null) {
                    return true;
                }
                WebDetailActivity.startActivity(context, "", WebUrl);
                return true;
            } else {

                // Hosts outside the domain and the dev server open in the in-app browser.
                if (context == null) {
                    return true;
                }
                MyBrowserActivity.startMyBrowser(context, WebUrl);
                return true;
            }
        }
        return false;
    }


    /**
     * Takes the part that PATTERN_URL captures as group 1 and lets Uri pull the bare host out of
     * it. "a.b:8080" gives "a.b", dropping port and user info, so the host checks are not thrown
     * off by a port. Empty input gives null.
     */
    private static String hostName(String authority) {
        if (TextUtils.isEmpty(authority)) {
            return null;
        }
        return Uri.parse("https://" + authority).getHost();
    }

    /**
     * True for the domain itself or any name ending in a dot followed by it, so "m." plus the
     * domain passes. A host that merely ends with the same letters, with no dot before them,
     * fails.
     */
    private static boolean isMindcherishHost(String authority) {
        String name = hostName(authority);
        return name != null && (name.equals("mindcherish.com") || name.endsWith(".mindcherish.com"));
    }

    /**
     * Compares the bare host with the host part of the dev server URL stored in preferences under
     * MINDCHERISH_VERTION_STATE_DEV_URL, so a port in either value does not affect the result.
     */
    private static boolean isDevServerHost(String authority) {
        String name = hostName(authority);
        return name != null && name.equals(Uri.parse((String) SpUtils.get(Constants.MINDCHERISH_VERTION_STATE_DEV_URL, "")).getHost());
    }

    /**
     * Reads label_id from the query of uri; Uri.getQueryParameter gives null when it is absent,
     * and that null goes into the Route unchanged.
     */
    private static Route buildRouteBean( String path,Uri uri) {
        String label_id= uri.getQueryParameter("label_id");

        Route route = new Route(path,label_id);

        return route;
    }

    /**
     * Logs the label id of the route and always returns false.
     */
    private static boolean logCourseListPage(Context context,Route mRouteBean) {

        LogUtils.log("tag","去课程列表页 "+mRouteBean.getLabel_id());

        return false;
    }
    /**
     * Logs the label id of the route and always returns false.
     */
    private static boolean logActivityListPage(Context context,Route mRouteBean) {

        LogUtils.log("tag","去活动列表页 "+mRouteBean.getLabel_id());
        return false;
    }


    /**
     * Shows the confirmation dialog for a whitelisted scheme, labelled with the target app's name.
     * Only the click position 1 launches the link; any other position does nothing here.
     */
    public static void showToOtherDialog(final Context context, ConfigData.SchemeWhite scheme,String url) {
        ToOtherAppDialog toOtherAppDialog = new ToOtherAppDialog(context).builder();
        toOtherAppDialog.setName(scheme.getApp_name());
        toOtherAppDialog.setOnReturnClickListener(position -> {
            switch (position) {
                case 1:
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // resolveActivity checks that some app can handle the link before starting
                        // it, so a missing app is logged instead of throwing
                        // ActivityNotFoundException; any other failure is printed by the catch.
                        if (intent.resolveActivity(context.getPackageManager()) != null) { //有应用接收此操作
                            context.startActivity(intent);
                        } else { //无应用接收此操作
                            LogUtils.log("tag", "要调起的应用不存在时的处理");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        });
        toOtherAppDialog.show();
    }

    //内置浏览器打开的进行cookie同步
    public static String getCookieUrl(String mCurrentUrl, String url) {
        String cookieUrl = "";
        Matcher matcher = UrlUtils.PATTERN_URL.matcher(mCurrentUrl);
        if (matcher.matches()) {
            String host = matcher.group(1);
            // The h5 test runs first, because isMindcherishHost is also true for h5 hosts and the
            // else-if branch would otherwise return url instead.
            if (isMindcherishHost(host) && host.endsWith("h5.mindcherish.com")) {
                if (mCurrentUrl.startsWith("http://")) {
                    cookieUrl = "http://" + host;
                } else {
                    cookieUrl = "https://" + host;
                }
            } else if (isMindcherishHost(host)) {
                cookieUrl = url;
            }
        }
        return cookieUrl;
    }

    public static String getShareUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String url = path;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        Matcher matcher = UrlUtils.PATTERN_URL.matcher(url);
        if (matcher.matches()) {
            String host = matcher.group(1);
            String data = matcher.group(2);
            if (host.endsWith("mindcherish.com") && !host.endsWith("h5.mindcherish.com")) {
                url = url.replace(host, Url.shareUrl);
            }
        }
        return url;
    }

    public static String getWebUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String url = path;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "https://" + url;
        }
        Matcher matcher = UrlUtils.PATTERN_URL.matcher(url);
        if (matcher.matches()) {
            String host = matcher.group(1);
            String data = matcher.group(2);
            if (host.endsWith("mindcherish.com") && !host.endsWith("h5.mindcherish.com")) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Everything after the first "://" is kept, so the host replacement works on
                    // the scheme-less text.
                    String str = url.split("://")[1];
                    url = str.replace(host, Url.webViewUrl);
                } else {
                    url = url.replace(host, Url.webViewUrl);
                }
            }
        }
        return url;
    }

    /**
     * True only for an absolute http or https URL whose host passes isMindcherishHost. Unlike
     * getShareUrl and getWebUrl, no scheme is added, so a relative path or a bare host returns
     * false.
     */
    public static boolean isPuokeUrl(String path) {
        boolean isPuokeUrl = false;
        if (!TextUtils.isEmpty(path)&&
                (path.startsWith("http://")||path.startsWith("https://"))) {
            Matcher matcher = UrlUtils.PATTERN_URL.matcher(path);
            if (matcher.matches()) {
                String host = matcher.group(1);
                if (isMindcherishHost(host)) {
                    isPuokeUrl = true;
                }else {
                    isPuokeUrl = false;
                }
            }
        }
        return isPuokeUrl;
    }

    /**
     * Launches a fixed package's launcher activity from the application context and shows a
     * centered toast if that app is not installed.
     */
    public static void getWechatApi(){
        try{
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // The component names an exact package and activity class, so the launch goes straight
            // to that screen without an app chooser.
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            MindApplication.getInstance().startActivity(intent);
        }catch(ActivityNotFoundException e){
            // ActivityNotFoundException means the target package is not installed, and the user
            // sees the toast instead of a crash.
            StringUtil.showCenterToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }


}
