/*
 * Collects shared constants: storage key names, HTTP header names, labels used when sharing, and
 * configuration values for external services. Nearly every entry is a final String, so most values
 * are fixed when the class is compiled. LIVE_ASK_QUESTION_RED_DOT is the one mutable static field,
 * a flag that starts false and can be changed by any code in the process.
 */
package com.obtetix.mindcherish.constant;

public class Constants {
    /**
     * 默认的客户端 key
     */
    public static final String client_key = "YOUR_CLIENT_KEY";
    /**
     * 朋友圈的分享链接
     */
    public static final String SHARE_MINI_PROGRAM_URL ="https://"+Url.shareUrl;

    public static final String SHARE_MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_USER_NAME";
    /**
     * app的网页链接跳转到微信小程序调用参数field name
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 使用wx里的secreak 和app的secreak一样
     */
    public static final String APP_WX_SECREAT = "YOUR_WECHAT_APP_SECRET";

    /**
     * 发布视频时，上传成功标志
     */
    public static final String UPLOAD_APK_FINISH = "UPLOAD_APK_FINISH";

    /**
     * 直播提问的小红点
     */
    public static boolean LIVE_ASK_QUESTION_RED_DOT = false;

    /**
     * The red-dot flag just above is not final. It holds only a value in memory, so nothing in
     * this class keeps it across restarts.
     */
    public static final String APP_UPDATE_TIME = "APP_UPDATE_TIME";

    /**
     * 请求来源的请求头
     */
    public static final String REQUESTED_WITH = "X-Requested-With";
    /**
     * These are header names rather than storage keys. USER_ID, USER_TOKEN, USER_AGENT, CLIENT_KEY
     * and CLIENT_TOKEN further down are header names of the same kind.
     */
    public static final String REQUESTED_FROM = "X-Requested-From";

    /**
     * 保存文件保存在什么地方
     */
    public static final String SP_NAME = "MINDCHERISH_SHAREPERFERENCE";
    /**
     * Most key strings here equal their field names. Renaming a field is harmless, but changing a
     * literal stops reads under the old string from finding earlier values.
     */
    public static final String MOBILE_TEL_NUMBER = "MOBILE_TEL_NUMBER";
    public static final String USER_TEL_PHONE = "USER_TEL_PHONE";

    public static final String CIRCLE_LIST_TABS3 = "CIRCLE_LIST_TABS3";


    /**
     * 是否第一次充值
     */
    public static final String WELLET_ISFIRST_RECHARGE = "WELLET_ISFIRST_RECHARGE";
    /**
     * 提问的返现信息
     */
    public static final String QUESTION_ANSWER_ID = "QUESTION_ANSWER_ID";
    public static final String QUESTION_ANSWER_CURRENT_TIME = "QUESTION_ANSWER_CURRENT_TIME";

    /**
     * 首页的地址标题
     */
    public static final String INDEX_LIST_ATTATION = "INDEX_LIST_ATTATION";

    /**
     * 是 com.youth.banner.indicator.DotIndicator  否 com.youth.banner.indicator.EmptyIndicator
     * 默认是false
     */
    public static final String INDICOT_DISPLAYED = "INDICOT_DISPLAYED";

    /**
     * 是否已经显示过引导页了
     */
    public static final String ISFIRST_SHOW_SECURITY = "ISFIRST_SHOW_SECURITY";
    /**
     * 是否是第一次点击提问按钮，是第一次跳转到主页的问答页面切换栏目
     */
    public static final String ISFIRST_ASK = "ISFIRST_ASK";

    /**
     * 会话 id
     */
    public static final String SID = "sid";

    public static final String CIRCLE_OWER_AMONT = "CIRCLE_OWER_AMONT";


    /**
     * 登录后保存的用户token和userId
     */
    public static final String LOGIN_INFO_USERTOCKEN = "LOGIN_INFO_USERTOCKEN";
    /**
     * Token and account keys are separate from the NETEASY_-prefixed pair further down, which uses
     * the same suffixes. Because the prefix differs, the two sets of values do not collide.
     */
    public static final String LOGIN_INFO_USERACCOUNT = "LOGIN_INFO_USERACCOUNT";
    /**
     * 登录信息的过期时间
     */
    public static final String LOGIN_INFO_EXPIRTTIME = "LOGIN_INFO_EXPIRTTIME";

    /**
     * 用户Id
     */
    public static final String USER_ID = "X-User-ID";
    /**
     * 用户认证Token字符串
     */
    public static final String USER_TOKEN = "X-User-Token";
    /**
     * 用户代理
     */
    public static final String USER_AGENT = "User-Agent";

    /**
     * AppKey
     */
    public static final String CLIENT_KEY = "X-Client-Key";
    /**
     * TokenStringKey---这个是APP key
     */
    public static final String CLIENT_TOKEN = "X-Client-Token";

    /**
     * 视频的vid
     */
    public static final String TORLEVO_VID = "YOUR_TORLEVO_VID";

    /**
     * 是否关闭微信聊天,true 关闭了
     */
    public static final String MY_FRAGMENT_CLOSE_WXCHAT = "MY_FRAGMENT_CLOSE_WXCHAT";
    /**
     * 提现账户里面保存的是否都是空白的值--true是全部都填写了值了
     */
    public static final String WELLET_DATA_INFO = "MINDCHERISH_WELLET_DATA_INFO";

    public static final String NAME_CONPANY_PSITION = "NAME_CONPANY_PSITION";


    public static final String MINDCHERISH_VERTION_STATE = "MINDCHERISH_VERTION_STATE";
    public static final String MINDCHERISH_VERTION_STATE_PRE = "MINDCHERISH_VERTION_STATE_PRE";
    public static final String MINDCHERISH_VERTION_STATE_DEBUG = "MINDCHERISH_VERTION_STATE_DEBUG";
    public static final String MINDCHERISH_VERTION_STATE_RELEASE = "MINDCHERISH_VERTION_STATE_RELEASE";
    public static final String MINDCHERISH_VERTION_STATE_DEV = "MINDCHERISH_VERTION_STATE_DEV";
    /**
     * The DEV_URL key shares the version-state prefix but names a separate value from the four
     * state variants above it.
     */
    public static final String MINDCHERISH_VERTION_STATE_DEV_URL = "MINDCHERISH_VERTION_STATE_DEV_URL";
    public static final String SPLASH_SYSTEM_INFOMATION = "SPLASH_SYSTEM_INFOMATION";
    /**
     * 启动缓存存入的key
     */
    public static final String SPLASH_AD_INFOMATION2 = "SPLASH_AD_INFOMATION2";


    /**
     * 版本号
     */
    public static final String MINDCHERISH_RELEASE_VERTION = "MINDCHERISH_RELEASE_VERTION";
    /**
     * 是否是正式版本
     */
    public static final boolean MINDCHERISH_RELEASE_DEBUD = true;

    /**
     * 首页关注的是否清除了小圆点
     */
    public static final String HOME_FEED_VISITS_ATTENTION = "HOME_FEED_VISITS_ATTENTION";
    /**
     * HOME_BANNER_ATTENTION and HOME_BANNER_RECOMD below are separate keys. Only
     * HOME_FEED_VISITS_ATTENTION above is documented as the red-dot flag.
     */
    public static final String HOME_BANNER_ATTENTION = "HOME_BANNER_ATTENTION";
    /**
     * 推荐btbBanner
     */
    public static final String HOME_BANNER_RECOMD = "HOME_BANNER_RECOMD";

    public static final String ISFIRST_SEND_CIRCLE = "ISFIRST_SEND_CIRCLE";

    /**
     * 时间轴的直播标题栏
     */
    public static final String INFORMATIONG_LIST_TABS = "INFORMATIONG_LIST_TABS";
    /**
     * Each list screen has its own tabs key (information, circle, forum, Q&A), so screens never
     * read one another's stored tab values.
     */
    public static final String INFORMATIONG_LIST_TABS2 = "INFORMATIONG_LIST_TABS2";
    /**
     * 热门推荐的标题栏的标记
     */
    public static final String INFORMATIONG_LIST_TABS3 = "INFORMATIONG_LIST_TABS3";
    public static final String FORUM_LIST_TABS3 = "FORUM_LIST_TABS3";
    public static final String WENDA_LIST_TABS3 = "WENDA_LIST_TABS3";
    public static final String INFORMATIONG_LIST_TABS3_FIRST = "INFORMATIONG_LIST_TABS3_FIRST";
    /***独家大咖*/
    public static final String INFORMATIONG_LIST_TABS_DAZhu_FIRST = "INFORMATIONG_LIST_TABS_DAZhu_FIRST";
    /**
     * The _FIRST key is separate from this one, so these two keys hold different values.
     */
    public static final String INFORMATIONG_LIST_TABS_DAZhu = "INFORMATIONG_LIST_TABS_DAZhu";



    /**
     * Same suffixes as the login keys above, with a distinguishing prefix.
     */
    public static final String NETEASY_LOGIN_INFO_USERTOCKEN = "NETEASY_LOGIN_INFO_USERTOCKEN";
    public static final String NETEASY_LOGIN_INFO_USERACCOUNT = "NETEASY_LOGIN_INFO_USERACCOUNT";

    /**
     * 保利威直播的配置信息
     */
    public static final String TORLEVO_APPID = "YOUR_TORLEVO_APP_ID";
    /**
     * These Torlevo settings only work when all four are filled in together.
     */
    public static final String TORLEVO_USERID = "YOUR_TORLEVO_USER_ID";
    public static final String TORLEVO_APPSECRET = "YOUR_TORLEVO_APP_SECRET";
    /**
     * These values are read directly as constants, so changing one requires rebuilding the app.
     */
    public static final String TORLEVO_CHANNELID = "YOUR_TORLEVO_CHANNEL_ID";

    /**
     * Lowercase like SID, unlike the uppercase keys used elsewhere in this class.
     */
    public static final String IMEI = "imei";


}
