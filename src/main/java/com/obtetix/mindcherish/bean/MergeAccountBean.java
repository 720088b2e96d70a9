/*
 * Holds a code, msg, md5, sid and a static nested DataBean with user_id, user_token, expire_time
 * and client; every level is a mutable holder with plain getters and setters and no checks between
 * fields.
 */
package com.obtetix.mindcherish.bean;

public class MergeAccountBean {

    private int code;
    private String msg;
    private DataBean data;
    private String md5;
    private String sid;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public String getMd5() {
        return md5;
    }

    public String getSid() {
        return sid;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * Static nested, so a DataBean can be created on its own with new MergeAccountBean.DataBean();
     * unset ints read 0 and unset strings read null.
     */
    public static class DataBean {

        private int user_id;
        private String user_token;
        /**
         * expire_time is a 32-bit int, so it holds values only up to 2147483647; any unit or
         * comparison against a clock is left to callers.
         */
        private int expire_time;
        private String client;

        public int getUser_id() {
            return user_id;
        }

        public String getUser_token() {
            return user_token;
        }

        public int getExpire_time() {
            return expire_time;
        }

        public String getClient() {
            return client;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public void setExpire_time(int expire_time) {
            this.expire_time = expire_time;
        }

        public void setClient(String client) {
            this.client = client;
        }
    }
}
