/*
 * Holds the string keys used for analytics tracking and three helpers that build the attribute
 * maps sent with an event. A caller picks an event id constant and its paired _Name label, then
 * attaches a map from setEventMaps, setEventMapsByZl or setEventMapsByZlWithName. The two ByZl
 * helpers read login state, user id and level from MindApplication at the moment they are called,
 * so the map describes whoever is signed in when it is built. The first group of constants names
 * the kinds of tracking call: plain, start, end, duration, with-attributes and page start/end.
 */
package com.obtetix.mindcherish.constant;

import com.obtetix.mindcherish.MindApplication;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so nothing here holds per-instance state. Each helper returns a new
 * HashMap on every call, so a caller may add or change entries without affecting other callers.
 */
public class BaiduEventConstants {
    /**
     * 百度统计的调用方式
     */
    public static final String baiduStatOnEvent = "baiduStatOnEvent";
    /**
     * Each value matches its field name. The literal text is what callers compare or pass on, so
     * renaming a field is harmless, but changing a value must be done together with every place
     * that uses that string.
     */
    public static final String baiduStatOnEventStart = "baiduStatOnEventStart";
    public static final String baiduStatOnEventEnd = "baiduStatOnEventEnd";
    public static final String baiduStatOnEventWithAttributes = "baiduStatOnEventWithAttributes";
    public static final String baiduStatOnEventDuration = "baiduStatOnEventDuration";
    public static final String baiduStatOnEventDurationWithAttributes = "baiduStatOnEventDurationWithAttributes";
    public static final String baiduStatOnEventEndWithAttributes = "baiduStatOnEventEndWithAttributes";
    public static final String baiduStatOnPageStart = "baiduStatOnPageStart";
    public static final String baiduStatOnPageEnd = "baiduStatOnPageEnd";


    /**
     * These are attribute keys for the maps built below. ButtonName, SourcePage and Location are
     * set by setEventMaps, UserID and UserLevel by both login-aware helpers, and ButtonName again
     * by setEventMapsByZlWithName.
     */
    public static final String PK_Key_ButtonName = "PK_Key_ButtonName";  //表示点击的是什么按钮
    public static final String PK_Key_SourcePage = "PK_Key_SourcePage";  //表示当前页面
    public static final String PK_Key_Location = "PK_Key_Location";  //主要作为推荐位，广告等重要位置的统计
    public static final String PK_Key_UserLevel = "PK_Key_UserLevel";  //用户等级属性
    public static final String PK_Key_UserID = "PK_Key_UserID";  //用户id


    /**
     * Builds a three-entry map from the arguments exactly as given, with no checks. A null
     * argument becomes a null value, which HashMap accepts. For example, setEventMaps("share",
     * "home", null) yields PK_Key_ButtonName=share, PK_Key_SourcePage=home and
     * PK_Key_Location=null.
     */
    public static Map<String,String> setEventMaps(String buttonName,String sourcePage,String location){
        Map<String,String> maps = new HashMap<>();
        maps.put(PK_Key_ButtonName,buttonName);
        maps.put(PK_Key_SourcePage,sourcePage);
        maps.put(PK_Key_Location,location);
        return maps;
    }

    /**
     * Builds the user-only attribute map with exactly two entries, user id and user level, both
     * read fresh from MindApplication on each call.
     */
    public static Map<String,String> setEventMapsByZl(){
        Map<String,String> maps = new HashMap<>();
        String id = "";
        String level = "";
        // The login state decides both values. When signed in, the map gets the user id as text
        // and the expert name as the level. When signed out, the id stays as the empty string and
        // the level is the literal "visitor".
        boolean isLogin = MindApplication.getInstance().isLogin();
        if (isLogin){
            // Appending "" turns whatever getUserid returns into its string form, so an id of 1024
            // is stored as "1024".
            id = MindApplication.getInstance().getUserid()+"";
            // The level comes from a static call on MindApplication, not from the instance used
            // for the login check and the id, and it is stored unchanged.
            level = MindApplication.getExpertName();
        }else {
            level = "visitor";
        }
        // Both keys are put on every path, so the map always has two entries. A visitor's id is
        // present as "" rather than absent.
        maps.put(PK_Key_UserID,id);
        maps.put(PK_Key_UserLevel,level);
        return maps;
    }

    /**
     * Repeats the login logic of setEventMapsByZl and adds the button name, giving three entries.
     * The user part is copied, not shared, so a change to how id or level is chosen must be made
     * in both helpers.
     */
    public static Map<String,String> setEventMapsByZlWithName(String buttonName){
        Map<String,String> maps = new HashMap<>();
        String id = "";
        String level = "";
        boolean isLogin = MindApplication.getInstance().isLogin();
        if (isLogin){
            id = MindApplication.getInstance().getUserid()+"";
            level = MindApplication.getExpertName();
        }else {
            level = "visitor";
        }
        maps.put(PK_Key_UserID,id);
        maps.put(PK_Key_UserLevel,level);
        // The button name is stored as passed; a null goes into the map as a null value.
        maps.put(PK_Key_ButtonName,buttonName);
        // Writes the chosen level to the log under the tag "tag" every time this map is built,
        // including for visitors.
        LogUtils.log("tag","埋点处的 level "+ level);
        return maps;
    }


    /**
     * tab 埋点（首页，问答，讲堂，圈子，我的）
     */
    /**首页*/
    public static final String PK_Event_TabBarHome = "PK_Event_TabBarHome";
    /**
     * Each event comes as a pair: the id constant is the event key and the _Name constant is its
     * readable label. The two are linked only by naming, so add, rename or remove them together.
     */
    public static final String PK_Event_TabBarHome_Name = "标签栏_首页点击";
    /**问答*/
    public static final String PK_Event_TabBarWenDa = "PK_Event_TabBarWenDa";
    public static final String PK_Event_TabBarWenDa_Name = "标签栏_问答点击";
    /**讲堂*/
    public static final String PK_Event_TabBarCollege = "PK_Event_TabBarCollege";
    public static final String PK_Event_TabBarCollege_Name = "标签栏_讲堂点击";
    /**圈子*/
    public static final String PK_Event_TabBarCircle = "PK_Event_TabBarCircle";
    public static final String PK_Event_TabBarCircle_Name = "标签栏_圈子点击";
    /**我的*/
    public static final String PK_Event_TabBarMine = "PK_Event_TabBarMine";
    public static final String PK_Event_TabBarMine_Name = "标签栏_我的点击";

    /**
     * 我的页 banner 埋点
     */
    public static final String PK_Event_MineBanner = "PK_Event_MineBanner";
    /**
     * Banner event for the "mine" page; like the tab events, it is an id and label pair.
     */
    public static final String PK_Event_MineBanner_Name = "我的_Banner";


    /***问答*****************************************************************************************************/
    /**问答-推荐点击*/
    public static final String PK_Event_WenDaTuiJian = "PK_Event_WenDaTuiJian";
    /**
     * Q&A tab events. Each id starts with PK_Event_WenDa and each label starts with the same
     * Chinese section prefix, which keeps them grouped together in reports.
     */
    public static final String PK_Event_WenDaTuiJian_Name = "问答_推荐点击";
    /**问答-最新点击*/
    public static final String PK_Event_WenDaZuiXin = "PK_Event_WenDaZuiXin";
    public static final String PK_Event_WenDaZuiXin_Name = "问答_最新点击";
    /**问答-精选点击*/
    public static final String PK_Event_WenDaJingXuan = "PK_Event_WenDaJingXuan";
    public static final String PK_Event_WenDaJingXuan_Name = "问答_精选点击";
    /**问答-领域点击*/
    public static final String PK_Event_WenDaLinyu = "PK_Event_WenDaLinyu";
    public static final String PK_Event_WenDaLinyu_Name = "问答_领域点击";
    /**问答-免费提问*/
    public static final String PK_Event_WenDaMianFei = "PK_Event_WenDaMianFei";
    public static final String PK_Event_WenDaMianFei_Name = "问答_免费点击";
    /**问答-答主推荐*/
    public static final String PK_Event_WenDaDaZhu = "PK_Event_WenDaDaZhu";
    public static final String PK_Event_WenDaDaZhu_Name = "问答_答主点击";
    /**问答-自定义点击*/
    public static final String PK_Event_WenDaCustomize = "PK_Event_WenDaCustomize";
    public static final String PK_Event_WenDaCustomize_Name = "问答_自定义栏目点击";
    /**问答-提问点击*/
    public static final String PK_Event_WenDaAskQuestion = "PK_Event_WenDaAskQuestion";
    public static final String PK_Event_WenDaAskQuestion_Name = "问答_提问点击";
    /**问答-调整栏目*/
    public static final String PK_Event_WenDaColumn = "PK_Event_WenDaColumn";
    public static final String PK_Event_WenDaColumn_Name = "问答_调整栏目点击";

    /**讲堂*****************************************************************************************************/
    /**讲堂-自定义管理点击*/
    public static final String PK_Event_CollegeCustomize = "PK_Event_CollegeCustomize";
    /**
     * Lecture-hall events follow the same id and label pattern as the Q&A group above.
     */
    public static final String PK_Event_CollegeCustomize_Name = "讲堂_自定义栏目点击";
    /**讲堂-直播点击*/
    public static final String PK_Event_CollegeLive = "PK_Event_CollegeLive";
    public static final String PK_Event_CollegeLive_Name = "讲堂_直播点击";
    /**讲堂-课程点击*/
    public static final String PK_Event_CollegeCourse = "PK_Event_CollegeCourse";
    public static final String PK_Event_CollegeCourse_Name = "讲堂_课程点击";
    /**讲堂-直播专栏点击*/
    public static final String PK_Event_CollegeLiveCollection = "PK_Event_CollegeLiveCollect";
    /**
     * The id just above keeps the shorter "Collect" ending in its value while the field says
     * "Collection". Events are identified by the value, so search reports for
     * "PK_Event_CollegeLiveCollect". The course column id below has the same ending.
     */
    public static final String PK_Event_CollegeLiveCollection_Name = "讲堂_直播_专栏点击";
    /**讲堂-课程专栏点击*/
    public static final String PK_Event_CollegeCourseCollection = "PK_Event_CollegeCourseCollect";
    public static final String PK_Event_CollegeCourseCollection_Name = "讲堂_课程_专栏点击";
    /**讲堂-活动点击*/
    public static final String PK_Event_CollegeActivity = "PK_Event_CollegeActivity";
    public static final String PK_Event_CollegeActivity_Name = "讲堂_活动点击";

    /**圈子*****************************************************************************************************/
    /**
     * 发现点击
     */
    public static final String PK_Event_CircleFind = "PK_Event_CircleFind";
    /**
     * Circle events begin here. The Theme sub-events (essence, latest, joined) share the
     * PK_Event_CircleTheme prefix with the top-level theme click.
     */
    public static final String PK_Event_CircleFind_Name = "圈子_发现点击";
    /**我的点击*/
    public static final String PK_Event_CircleMine = "PK_Event_CircleMine";
    public static final String PK_Event_CircleMine_Name = "圈子_我的点击";
    /**
     * 发现banner
     */
    public static final String PK_Event_CircleFindBanner = "PK_Event_CircleFindBanner";
    public static final String PK_Event_CircleFindBanner_Name = "圈子_发现_Banner";
    /**
     * 自定义管理点击
     */
    public static final String PK_Event_CircleCustomize = "PK_Event_CircleCustomize";
    public static final String PK_Event_CircleCustomize_Name = "圈子_自定义栏目点击";
    /**
     * 主题点击
     */
    public static final String PK_Event_CircleTheme = "PK_Event_CircleTheme";
    public static final String PK_Event_CircleTheme_Name = "圈子_主题点击";
    /**
     * 精华点击
     */
    public static final String PK_Event_CircleThemeJingHua = "PK_Event_CircleThemeJingHua";
    public static final String PK_Event_CircleThemeJingHua_Name = "圈子_主题_精华点击";
    /**
     * 最新点击
     */
    public static final String PK_Event_CircleThemeZuiXin = "PK_Event_CircleThemeZuiXin";
    public static final String PK_Event_CircleThemeZuiXin_Name = "圈子_主题_最新点击";
    /**
     * 我加入的点击
     */
    public static final String PK_Event_CircleThemeJoined = "PK_Event_CircleThemeJoined";
    public static final String PK_Event_CircleThemeJoined_Name = "圈子_主题_我加入的点击";


    /**我的***************************************************************************************************/
    /**
     * 点击我的历史
     */
    public static final String PK_Event_GoMyHistories = "PK_Event_GoMyHistories";
    /**
     * These are button clicks on the personal page, one pair per entry: history, collections,
     * followings and fans.
     */
    public static final String PK_Event_GoMyHistories_Name = "我的历史按钮点击";
    /**
     * 点击我的收藏
     */
    public static final String PK_Event_GoMyCollections = "PK_Event_GoMyCollections";
    public static final String PK_Event_GoMyCollections_Name = "我的收藏按钮点击";
    /**
     * 点击我的关注
     */
    public static final String PK_Event_GoMyFollowings = "PK_Event_GoMyFollowings";
    public static final String PK_Event_GoMyFollowings_Name = "我的关注按钮点击";
    /**
     * 点击我的粉丝
     */
    public static final String PK_Event_GoMyFans = "PK_Event_GoMyFans";
    public static final String PK_Event_GoMyFans_Name = "我的粉丝按钮点击";

    /**我的-发布弹框***************************************************************************************************/
    /**发布*/
    public static final String PK_Event_Release_EventId = "PK_Event_Release";
    /**
     * Label for the first release id. The second release id, declared just after this, has no
     * _Name constant of its own; it is the only id in this class without one.
     */
    public static final String PK_Event_Release_Name = "发布按钮点击";
    /**发布*/
    public static final String PK_Event_Release_EventId2 = "PK_Event_Release2";
    /**发布弹框-头像*/
    public static final String PK_Event_ProfilePhoto_EventId = "PK_Event_ProfilePhoto";
    /**
     * Release-popup events: each button in the popup has its own id and label pair, all ending in
     * _EventId.
     */
    public static final String PK_Event_ProfilePhoto_Name = "发布弹窗用户头像按钮点击";
    /**发布弹框-草稿箱*/
    public static final String PK_Event_DraftBox_EventId = "PK_Event_DraftBox";
    public static final String PK_Event_DraftBox_Name = "发布弹窗草稿箱按钮点击";
    /**发布弹框-发圈子文章*/
    public static final String PK_Event_ReleaseCircleArticle_EventId = "PK_Event_ReleaseCircleArticle";
    public static final String PK_Event_ReleaseCircleArticle_Name = "发布弹窗发圈子文章按钮点击";
    /**发布弹框-发圈子动态*/
    public static final String PK_Event_ReleaseCircleEssay_EventId = "PK_Event_ReleaseCircleEssay";
    public static final String PK_Event_ReleaseCircleEssay_Name = "发布弹窗发圈子动态按钮点击";
    /**发布弹框-创建圈子*/
    public static final String PK_Event_FoundCircle_EventId = "PK_Event_FoundCircle";
    public static final String PK_Event_FoundCircle_Name = "发布弹窗创建圈子按钮点击";
    /**发布弹框-提个问题*/
    public static final String PK_Event_AskQuestion_EventId = "PK_Event_AskQuestion";
    public static final String PK_Event_AskQuestion_Name = "发布弹窗提个问题按钮点击";
    /**发布弹框-回答问题*/
    public static final String PK_Event_AnswerQuestion_EventId = "PK_Event_AnswerQuestion";
    public static final String PK_Event_AnswerQuestion_Name = "发布弹窗回答问题按钮点击";

    /**启动页***************************************************************************************************/
    /**开屏广告位*/
    public static final String PK_Event_StartUpAD = "PK_Event_StartUpAD";
    /**
     * Splash-screen ad event; the id and label follow the same pairing as the other groups.
     */
    public static final String PK_Event_StartUpAD_Name = "启动_开屏广告";

    /**登录***************************************************************************************************/
    /**一键登录按钮*/
    public static final String PK_Event_OneClickSignInButton = "PK_Event_OneClickSignInButton";
    /**
     * Login-screen events. One-click sign-in ids start with PK_Event_OneClickSignIn, and the
     * password, verification-code and other sign-in buttons start with PK_Event_SignIn.
     */
    public static final String PK_Event_OneClickSignInButton_Name = "一键登录_一键登录";
    /**一键登录页微信登录按钮*/
    public static final String PK_Event_OneClickSignInWeixin = "PK_Event_OneClickSignInWeixin";
    public static final String PK_Event_OneClickSignInWeixin_Name = "一键登录_微信登录";
    /**登录密码登录按钮*/
    public static final String PK_Event_SignInMima = "PK_Event_SignInMima";
    public static final String PK_Event_SignInMima_Name = "登录_密码登录";
    /**登录验证码登录按钮*/
    public static final String PK_Event_SignInYanZhengMa = "PK_Event_SignInYanZhengMa";
    public static final String PK_Event_SignInYanZhengMa_Name = "登录_验证码登录";
    /**登录微信登录按钮*/
    public static final String PK_Event_SignInWexin = "PK_Event_SignInWexin";
    public static final String PK_Event_SignInWexin_Name = "登录_微信登录";

    /**首页***************************************************************************************************/
    /**首页轮播图*/
    public static final String PK_Event_HomeBanner = "PK_Event_HomeBanner";
    /**
     * Home-page events cover banner, popup ad, floating ad, most-visited follows and the feed
     * tabs.
     */
    public static final String PK_Event_HomeBanner_Name = "首页Banner点击";
    /**首页弹窗广告*/
    public static final String PK_Event_HomePopupAD = "PK_Event_HomePopupAD";
    public static final String PK_Event_HomePopupAD_Name = "首页弹窗广告点击";
    /**首页悬浮广告*/
    public static final String PK_Event_HomeSuspensionAD = "PK_Event_HomeSuspensionAD";
    public static final String PK_Event_HomeSuspensionAD_Name = "首页悬浮广告点击";
    /**关注-最常访问*/
    public static final String PK_Event_HomeFollowAccess = "PK_Event_HomeFollowAccess";
    public static final String PK_Event_HomeFollowAccess_Name = "首页关注最常访问点击";
    /**首页-推荐*/
    public static final String PK_Event_HomeTuiJian = "PK_Event_HomeTuiJian";
    public static final String PK_Event_HomeTuiJian_Name = "首页_推荐点击";
    /**首页-关注*/
    public static final String PK_Event_HomeGuanzhu = "PK_Event_HomeGuanzhu";
    public static final String PK_Event_HomeGuanzhu_Name = "首页_关注点击";
    /**首页-领域*/
    public static final String PK_Event_HomeLingYu = "PK_Event_HomeLingYu";
    public static final String PK_Event_HomeLingYu_Name = "首页_领域点击";
    /**首页-自定义管理点击*/
    public static final String PK_Event_HomeCustomize = "PK_Event_HomeCustomize";
    public static final String PK_Event_HomeCustomize_Name = "首页_自定义栏目点击";
    /**首页-文章点击*/
    public static final String PK_Event_HomeWenZhang = "PK_Event_HomeWenZhang";
    /**
     * Home article click, the last id and label pair in the class.
     */
    public static final String PK_Event_HomeWenZhang_Name = "首页_文章点击";

}
