/*
 * Groups two holders: SinaRegData with nickname and face, and SinaBindData with wb_openid. Each
 * has setters, getters and a toString that the outer toString nests inside its own output.
 */
package com.obtetix.mindcherish.bean;

public class SinaUserBean {

    /**
     * Either part may be null, and toString then prints it as null.
     */
    private SinaRegData regdata;
    private SinaBindData binddata;

    public SinaRegData getRegdata() {
        return regdata;
    }

    public void setRegdata(SinaRegData regdata) {
        this.regdata = regdata;
    }

    public SinaBindData getBinddata() {
        return binddata;
    }

    public void setBinddata(SinaBindData binddata) {
        this.binddata = binddata;
    }

    @Override
    public String toString() {
        return "SinaUserBean{" +
                "regdata=" + regdata +
                ", binddata=" + binddata +
                '}';
    }

    public static class SinaRegData {

        private String nickname;
        private String face;

        /**
         * The empty constructor leaves nickname and face null so setters can fill them later; the
         * two-argument constructor sets both at once.
         */
        public SinaRegData() {
        }

        public SinaRegData(String nickname, String face) {
            this.nickname = nickname;
            this.face = face;
        }
            public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        @Override
        public String toString() {
            return "SinaRegData{" +
                    "nickname='" + nickname + '\'' +
                    ", face='" + face + '\'' +
                    '}';
        }
    }

    public static class SinaBindData {

        private String wb_openid;

        /**
         * Leaves wb_openid null until setWb_openid is called.
         */
        public SinaBindData() {
        }

        public SinaBindData(String wb_openid) {
            this.wb_openid = wb_openid;
        }

        public String getWb_openid() {
            return wb_openid;
        }

        public void setWb_openid(String wb_openid) {
            this.wb_openid = wb_openid;
        }

        @Override
        public String toString() {
            // The printed label is BinddataBean, not the class name, so the output reads
            // BinddataBean{wb_openid='...'}.
            return "BinddataBean{" +
                    "wb_openid='" + wb_openid + '\'' +
                    '}';
        }
    }

}
