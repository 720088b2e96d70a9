/*
 * Sends analytics events to the Baidu Mobile Stat SDK (StatService) and, for events raised by
 * native screens, also copies them to the app's own log service over HTTP. Native callers pass a
 * fixed event id to statService or statServiceWithName. The switch picks the matching id and
 * label, gets the attribute map from BaiduEventConstants, and hands everything to onEventByZl or
 * onEventByZlWithName, which record the event in StatService and then call loadEventTrack.
 * statServiceWebView instead maps a command name from a web page straight onto one StatService
 * call and never calls the log service. All methods are static and keep no state between calls.
 */
package com.obtetix.mindcherish.ui.helper;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.constant.BaiduEventConstants;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;

import java.util.HashMap;
import java.util.Map;

/**
 * Every method takes the Context that StatService needs from its caller; the helper stores no
 * Context or other field of its own.
 */
public class BaiduStatServiceEventHelper {
    /**
     * 统计事件上报到日志服务，返回结果不做处理
     */
    public static void loadEventTrack(final String eventId, String name, Map<String, String> allEvents) {
        // The request body is a flat form map with two entries: eid holds the event id, and evs
        // holds the whole attribute map as a single JSON string.
        Map<String, String> map = new HashMap();
        map.put("eid", eventId);
        Gson gson = new Gson();

        // Gson writes the map as JSON object text; for example, a map with k mapped to v becomes
        // {"k":"v"}. A null allEvents is written as the text null, so nothing is thrown here.
        map.put("evs", gson.toJson(allEvents));
        // The POST goes to logURL followed by /v1/event/track and runs asynchronously through the
        // OkGoUtils wrapper. loadEventTrack returns before the reply arrives and gives the caller
        // no result, so callers cannot learn whether the upload worked.
        OkGoUtils.POST(0, Url.logURL + "/v1/event/track", map, "", new OkGoUtilsInterFace() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
            }

            @Override
            public void onSuccess(Response<String> response, int flag) {
                BaseBean baseBean1 = new Gson().fromJson(response.body(),
                        new TypeToken<BaseBean>() {
                        }.getType());

            }

            // The network-error, finish and error callbacks have empty bodies, so a failed upload
            // produces no visible effect and does not undo the StatService report that onEventByZl
            // has already made.
            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onFinsh() {

            }

            @Override
            public void Error(Response<String> response) {

            }
        });
    }

    /**
     * 上报百度统计事件，并同步到日志服务
     */
    private static void onEventByZl(Context mContext, final String eventId, String key, Map<String, String> allEvents) {
        // Records one occurrence (count 1) in Baidu stats under eventId, with key as the label and
        // allEvents as the attributes. The same id and attributes are then posted to the log
        // service; that request carries only eid and evs, not the label.
        StatService.onEvent(mContext, eventId, key, 1, allEvents);
        loadEventTrack(eventId, key, allEvents);

    }

    /**
     * Runs the same two steps in the same order as onEventByZl. Its callers pass attributes built
     * by setEventMapsByZlWithName from a name given at run time.
     */
    private static void onEventByZlWithName(Context mContext, final String eventId, String key, Map<String, String> allEvents) {
        StatService.onEvent(mContext, eventId, key, 1, allEvents);
        loadEventTrack(eventId, key, allEvents);
    }

    /**
     * Bridges analytics commands from a web page. eventName selects one StatService call, and only
     * the arguments that call uses are read: page calls use pageName, event calls use eid and key,
     * and the attribute and duration variants also use map or duration.
     */
    public static void statServiceWebView(Context mContext,
                                          String eventName,
                                          String eid,
                                          String key,
                                          String pageName,
                                          String duration,
                                          Map<String,String> map) {
        // A null eventName throws NullPointerException from the string switch. An unrecognised
        // name falls to default and nothing is reported.
        switch (eventName) {
            case "baiduStatOnPageStart":
                StatService.onPageStart(mContext, pageName);
                break;
            case "baiduStatOnPageEnd":
                StatService.onPageEnd(mContext, pageName);
                break;
            case "baiduStatOnEvent":
                StatService.onEvent(mContext, eid, key);
                break;
            case "baiduStatOnEventWithAttributes":
                StatService.onEvent(mContext, eid, key, 1, map);
                break;
            case "baiduStatOnEventDuration":
                // duration must be decimal text that fits in a long; for example, "1500" becomes
                // 1500L. Null or non-numeric text makes Long.parseLong throw NumberFormatException
                // before anything is reported.
                StatService.onEventDuration(mContext, eid, key, Long.parseLong(duration));
                break;
            case "baiduStatOnEventDurationWithAttributes":
                // Same parsing rule as the case above, with map added as the attributes of the
                // timed event.
                StatService.onEventDuration(mContext, eid, key, Long.parseLong(duration), map);
                break;
            case "baiduStatOnEventStart":
                // Starts a timed event that the baiduStatOnEventEnd cases below close; the page
                // must send the same eid and key to both commands.
                StatService.onEventStart(mContext, eid, key);
                break;
            case "baiduStatOnEventEnd":
                StatService.onEventEnd(mContext, eid, key);
                break;
            case "baiduStatOnEventEndWithAttributes":
                StatService.onEventEnd(mContext, eid, key, map);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a fixed event id to its label and reports it through onEventByZl with attributes from
     * setEventMapsByZl(). Ids not listed here fall to default and send nothing, either to Baidu or
     * to the log service.
     */
    public static void statService(Context mContext, String eidName) {
        // A null eidName throws NullPointerException from the string switch before any case is
        // tried.
        switch (eidName) {
//            TabBar
            case "PK_Event_TabBarHome"://	标签栏_首页点击
                // The attribute map is fetched at the moment of the call, so it reflects whatever
                // setEventMapsByZl() returns at that time.
                onEventByZl(mContext, "PK_Event_TabBarHome", "标签栏_首页点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_TabBarCircle"://	标签栏_圈子点击
                onEventByZl(mContext, "PK_Event_TabBarCircle", "标签栏_圈子点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_TabBarWenDa"://	标签栏_问答点击
                onEventByZl(mContext, "PK_Event_TabBarWenDa", "标签栏_问答点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_TabBarCollege"://	标签栏_讲堂点击
                onEventByZl(mContext, "PK_Event_TabBarCollege", "标签栏_讲堂点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_TabBarMine"://	标签栏_我的点击
                onEventByZl(mContext, "PK_Event_TabBarMine", "标签栏_我的点击", BaiduEventConstants.setEventMapsByZl());
                break;

            //------------------------------登录-------------------------------------
            case "PK_Event_SignInWexin"://	登录_微信登录
                onEventByZl(mContext, "PK_Event_SignInWexin", "登录_微信登录", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_SignInYanZhengMa"://登录_验证码登录
                onEventByZl(mContext, "PK_Event_SignInYanZhengMa", "登录_验证码登录", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_SignInMima"://登录_密码登录
                onEventByZl(mContext, "PK_Event_SignInMima", "登录_密码登录", BaiduEventConstants.setEventMapsByZl());
                break;
            //------------------------------一键登录-------------------------------------
            case "PK_Event_OneClickSignInWeixin"://	一键登录_微信登录
                onEventByZl(mContext, "PK_Event_OneClickSignInWeixin", "一键登录_微信登录", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_OneClickSignInButton"://	一键登录_一键登录
                onEventByZl(mContext, "PK_Event_OneClickSignInButton", "一键登录_一键登录", BaiduEventConstants.setEventMapsByZl());
                break;
            //------------------------------问答-------------------------------------
            case "PK_Event_WenDaAskQuestion"://问答_提问点击
                onEventByZl(mContext, "PK_Event_WenDaAskQuestion", "问答_提问点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_WenDaMianFei"://问答_免费点击
                onEventByZl(mContext, "PK_Event_WenDaMianFei", "问答_免费点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_WenDaColumn"://问答_调整栏目点击
                onEventByZl(mContext, "PK_Event_WenDaColumn", "问答_调整栏目点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_WenDaDaZhu"://问答_答主点击
                onEventByZl(mContext, "PK_Event_WenDaDaZhu", "问答_答主点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_WenDaJingXuan"://问答_精选点击
                onEventByZl(mContext, "PK_Event_WenDaJingXuan", "问答_精选点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_WenDaZuiXin"://问答_最新点击
                onEventByZl(mContext, "PK_Event_WenDaZuiXin", "问答_最新点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_WenDaTuiJian"://问答_推荐点击
                onEventByZl(mContext, "PK_Event_WenDaTuiJian", "问答_推荐点击", BaiduEventConstants.setEventMapsByZl());
                break;
            //------------------------------我的-------------------------------------
            case "PK_Event_GoMyHistories"://我的_历史按钮点击
                // Labels in the 我的 group have no underscore, so a report is labelled, for example,
                // 我的历史按钮点击 rather than 我的_历史按钮点击.
                onEventByZl(mContext, "PK_Event_GoMyHistories", "我的历史按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_GoMyCollections"://我的_收藏按钮点击
                onEventByZl(mContext, "PK_Event_GoMyCollections", "我的收藏按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_GoMyFollowings"://我的_关注按钮点击
                onEventByZl(mContext, "PK_Event_GoMyFollowings", "我的关注按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_GoMyFans"://我的_粉丝按钮点击
                onEventByZl(mContext, "PK_Event_GoMyFans", "我的粉丝按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_MineBanner"://我的_Banner点击
                // Here the label is the id itself, so Baidu shows PK_Event_MineBanner as the label
                // text. PK_Event_CollegeLive, PK_Event_CollegeLiveCollect and PK_Event_HomeBanner
                // do the same.
                onEventByZl(mContext, "PK_Event_MineBanner", "PK_Event_MineBanner", BaiduEventConstants.setEventMapsByZl());
                break;

            //------------------------------圈子-------------------------------------
            case "PK_Event_CircleFind"://圈子_发现点击
                onEventByZl(mContext, "PK_Event_CircleFind", "圈子_发现点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CircleMine"://圈子_我的点击
                onEventByZl(mContext, "PK_Event_CircleMine", "圈子_我的点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CircleFindBanner"://圈子_发现_Banner点击
                onEventByZl(mContext, "PK_Event_CircleFindBanner", "圈子_发现_Banner", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CircleTheme"://圈子_主题点击
                onEventByZl(mContext, "PK_Event_CircleTheme", "圈子_主题点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CircleThemeJingHua"://圈子_主题_精华点击
                onEventByZl(mContext, "PK_Event_CircleThemeJingHua", "圈子_主题_精华点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CircleThemeZuiXin"://圈子_主题_最新点击
                onEventByZl(mContext, "PK_Event_CircleThemeZuiXin", "圈子_主题_最新点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CircleThemeJoined"://圈子_主题_我加入的点击
                onEventByZl(mContext, "PK_Event_CircleThemeJoined", "圈子_主题_我加入的点击", BaiduEventConstants.setEventMapsByZl());
                break;
            //------------------------------讲堂-------------------------------------
            case "PK_Event_CollegeActivity"://讲堂_活动点击
                onEventByZl(mContext, "PK_Event_CollegeActivity", "讲堂_活动点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CollegeCourse"://讲堂_课程点击
                onEventByZl(mContext, "PK_Event_CollegeCourse", "讲堂_课程点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CollegeCourseCollect"://讲堂_课程_专栏点击
                onEventByZl(mContext, "PK_Event_CollegeCourseCollect", "讲堂_课程_专栏点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CollegeLive"://讲堂_直播点击
                onEventByZl(mContext, "PK_Event_CollegeLive", "PK_Event_CollegeLive", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_CollegeLiveCollect"://讲堂_直播_收藏点击
                onEventByZl(mContext, "PK_Event_CollegeLiveCollect", "PK_Event_CollegeLiveCollect", BaiduEventConstants.setEventMapsByZl());
                break;
            //------------------------------首页-------------------------------------
            case "PK_Event_HomeFollowAccess"://首页关注最常访问点击
                onEventByZl(mContext, "PK_Event_HomeFollowAccess", "首页关注最常访问点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_HomeLingYu"://首页_领域点击
                onEventByZl(mContext, "PK_Event_HomeLingYu", "首页_领域点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_HomeWenZhang"://首页_文章点击
                onEventByZl(mContext, "PK_Event_HomeWenZhang", "首页_文章点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_HomeTuiJian"://首页_推荐点击
                onEventByZl(mContext, "PK_Event_HomeTuiJian", "首页_推荐点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_HomeBanner"://PK_Event_HomeBanner
                onEventByZl(mContext, "PK_Event_HomeBanner", "PK_Event_HomeBanner", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_HomeGuanzhu"://首页_关注点击
                onEventByZl(mContext, "PK_Event_HomeGuanzhu", "首页_关注点击", BaiduEventConstants.setEventMapsByZl());
                break;

            //--------------上面是页面点击事件--------------------------下面是中间弹窗事件---------

            case "PK_Event_Release"://发布按钮点击
            // PK_Event_Release2 falls through into this call, so both ids are reported under one
            // id. For example, statService(ctx, "PK_Event_Release2") sends eid PK_Event_Release
            // with the label 发布按钮点击.
            case "PK_Event_Release2":
                onEventByZl(mContext, "PK_Event_Release", "发布按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_DraftBox"://发布弹窗_草稿箱点击
                onEventByZl(mContext, "PK_Event_DraftBox", "发布弹窗草稿箱按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_ReleaseCircleEssay"://发布弹窗_发圈子动态点击
                onEventByZl(mContext, "PK_Event_ReleaseCircleEssay", "发布弹窗发圈子动态按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_ReleaseCircleArticle"://发布弹窗_发圈子文章点击
                onEventByZl(mContext, "PK_Event_ReleaseCircleArticle", "发布弹窗发圈子文章按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_AskQuestion"://发布弹窗_提个问题点击
                onEventByZl(mContext, "PK_Event_AskQuestion", "发布弹窗提个问题按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_AnswerQuestion"://发布弹窗_回答问题点击
                onEventByZl(mContext, "PK_Event_AnswerQuestion", "发布弹窗回答问题按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_FoundCircle"://发布弹窗_创建圈子点击
                onEventByZl(mContext, "PK_Event_FoundCircle", "发布弹窗创建圈子按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_ProfilePhoto"://发布弹窗_用户头像点击
                onEventByZl(mContext, "PK_Event_ProfilePhoto", "发布弹窗用户头像按钮点击", BaiduEventConstants.setEventMapsByZl());
                break;
            // The launch and home-page advertising events share this switch and go through the
            // same onEventByZl path as the click events above.
            case "PK_Event_StartUpAD"://启动_开屏广告
                onEventByZl(mContext, "PK_Event_StartUpAD", "启动_开屏广告", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_HomeSuspensionAD"://首页悬浮广告点击
                onEventByZl(mContext, "PK_Event_HomeSuspensionAD", "首页悬浮广告点击", BaiduEventConstants.setEventMapsByZl());
                break;
            case "PK_Event_HomePopupAD"://首页弹窗广告点击
                onEventByZl(mContext, "PK_Event_HomePopupAD", "首页弹窗广告点击", BaiduEventConstants.setEventMapsByZl());
                break;
            default:
                break;
        }


    }

    /**
     * Works like statService for items chosen at run time. name goes only into
     * setEventMapsByZlWithName, while the id and label stay fixed for each case.
     */
    public static void statServiceWithName(Context mContext, String eidName, String name) {
        // A null eidName throws NullPointerException. An unlisted id falls to default, and name is
        // then ignored.
        switch (eidName) {
            case "PK_Event_CollegeCustomize"://讲堂_自定义栏目点击
                onEventByZlWithName(mContext, "PK_Event_CollegeCustomize", "讲堂_自定义栏目点击", BaiduEventConstants.setEventMapsByZlWithName(name));
                break;
            case "PK_Event_CircleCustomize"://圈子_自定义栏目点击
                onEventByZlWithName(mContext, "PK_Event_CircleCustomize", "圈子_自定义栏目点击", BaiduEventConstants.setEventMapsByZlWithName(name));
                break;
            case "PK_Event_HomeCustomize"://首页_自定义栏目点击
                onEventByZlWithName(mContext, "PK_Event_HomeCustomize", "首页_自定义栏目点击", BaiduEventConstants.setEventMapsByZlWithName(name));
                break;
            case "PK_Event_WenDaLinyu"://问答_领域点击
                onEventByZlWithName(mContext, "PK_Event_WenDaLinyu", "问答_领域点击", BaiduEventConstants.setEventMapsByZlWithName(name));
                break;
            case "PK_Event_WenDaCustomize"://问答_自定义栏目点击
                onEventByZlWithName(mContext, "PK_Event_WenDaCustomize", "问答_自定义栏目点击", BaiduEventConstants.setEventMapsByZlWithName(name));
                break;
            default:
                break;
        }
    }

}
