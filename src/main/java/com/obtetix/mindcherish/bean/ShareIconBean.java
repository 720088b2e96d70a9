/*
 * Immutable entry pairing an int pic, a title and the SHARE_MEDIA it targets. All three are set
 * once in the constructor and only read afterwards.
 */
package com.obtetix.mindcherish.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareIconBean {

    private int pic;
    private String title;
    private SHARE_MEDIA type;

    public ShareIconBean(int pic, String title, SHARE_MEDIA type) {
        this.pic = pic;
        this.title = title;
        this.type = type;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public SHARE_MEDIA getType() {
        return type;
    }
}
