/*
 * Holds a regdata part (nickname and face) and a binddata part (wx_openid and wx_unionid), each
 * set through its own setter. Either part stays null until it is set, and the two parts are
 * independent of each other.
 */
package com.obtetix.mindcherish.bean;

/**
 * WeChat counterpart of SinaUserBean; serialized with toJson for the sign-in and bind calls.
 */
public class WechatUserBean {

    private WechatRegData regdata;
    private WechatBindData binddata;

    public void setRegdata(WechatRegData regdata) {
        this.regdata = regdata;
    }

    public void setBinddata(WechatBindData binddata) {
        this.binddata = binddata;
    }

    public static class WechatRegData {

        private String nickname;
        private String face;

        public WechatRegData(String nickname, String face) {
            this.nickname = nickname;
            this.face = face;
        }
    }

    public static class WechatBindData {

        /**
         * Both ids are fixed in the constructor and have no getters. The field names become the
         * JSON keys when serialized, so renaming one changes the request.
         */
        private String wx_openid;
        private String wx_unionid;

        public WechatBindData(String wx_openid, String wx_unionid) {
            this.wx_openid = wx_openid;
            this.wx_unionid = wx_unionid;
        }
    }
}
