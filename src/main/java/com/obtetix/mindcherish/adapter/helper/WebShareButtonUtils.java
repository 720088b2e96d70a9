/*
 * Holds the fixed list of icon names for the built-in share buttons, as one shared array.
 */
package com.obtetix.mindcherish.adapter.helper;

public class WebShareButtonUtils {

    //系统分享默认图标
    public final static String[] shareBtnDefaultIconArr= {
            "puoke_icon_chat",
            "puoke_icon_favorite",
            "puoke_icon_favorite2",
            "puoke_icon_download",
            "puoke_icon_font",
            "puoke_icon_image",
            "puoke_icon_link",
            "puoke_icon_qrcode",
            "puoke_icon_refresh",
            "puoke_icon_report",
            "puoke_icon_search",
            "puoke_icon_share",
            "puoke_icon_top"
    };

}
