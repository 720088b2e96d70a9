package com.obtetix.mindcherish.constant;

/**
 * Intent Parm Hub
 */

public class IntentConstants {
    //分享名字
    public static final String NAME = "name";

    //分享标题
    public static final String TITLE = "title";

    //开视频，图片标题列表
    public static final String TITLES = "titles";

    //分享类型
    public static final String TYPE = "type";

    //分享图片链接
    public static final String IMAGE = "image";

    //跳转url
    public static final String URL = "url";

    //分享id
    public static final String SHARE_ID = "share_id";


    //直播视频类型
    public static final String LIVE_CHOOSE_TYPE = "live_choose_type";


    //视频id
    public static final String VIDEO_ID = "video_id";


    //跳转识别码
    public static final String TAG = "tag";

    /**
     * Intent extra keys for the circle id and the content being passed to the next screen.
     */
    public static final String CONTENT = "content";

    public static final String CIRCLE_ID = "circle_id";


    /**
     * These extras carry JSON strings that the receiving screen parses. The constant name is
     * spelled with folyv, but the key text is live_torlevo_info_json.
     */
    public static final String LIVE_FLOAT_AD_JSON = "live_float_ad_json";

    public static final String LIVE_FOLYV_INFO_JSON = "live_torlevo_info_json";

    // 解析Activity传递的列表信息的Intent参数
    public static final String CHOOSE_CLASSIFY_LIST = "CHOOSE_CLASSIFY_LIST";

    /**
     * Keys for a visibility flag, a list position and the type of a selection.
     */
    public static final String IS_HIDE = "is_hide";

    public static final String POSITION = "position";


    public static final String SELECT_TYPE = "selectType";




    //Intent请求码
    public static final int REQUEST_CODE = 12;


    /**
     * The user id key uses camel case, unlike the snake case of most other keys here, so the
     * sender and receiver must use this exact text.
     */
    public static final String USERID = "userId";

    public static final String ID = "id";


    /**
     * Keys for the Torlevo live service: app id, secret, sign, channel id and video id.
     */
    public static final String TORLEVO_APPID = "appid";

    public static final String TORLEVO_APPSECRET = "secret";

    public static final String TORLEVO_SIGN = "sign";

    public static final String TORLEVO_CHANNELID = "channelid";

    public static final String TORLEVO_ID = "polyvid";


    /**
     * Keys for the content id, question id, the positions and the count values.
     */
    public static final String CONTENT_ID = "content_id";

    public static final String QID = "qid";

    public static final String POSV1 = "posV1";

    public static final String POS = "pos";

    public static final String GETCOUNT = "get_count";

    public static final String AMOUNT = "amount";

    public static final String CHOICE = "choice";
}
