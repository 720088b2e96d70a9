/*
 * Holds one user's head image URL string, with a getter and a setter.
 */
package com.obtetix.mindcherish.update;

public class WXUserInfo {

    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
