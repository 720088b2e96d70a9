/*
 * Holds a code, msg, SearchArticleData payload, md5 and sid as mutable fields, with getters and
 * setters for the first four and a toString covering all five.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.SearchArticleData;

/**
 * 文章搜索的返回 结构
 */
public class SearchArticleBean {

        private int code;
        private String msg;

        @Override
        public String toString() {
            // Reads data, md5 and sid although they are declared below it, which instance fields
            // allow; a fresh instance prints SearchArticleBean{code=0, msg='null', data=null,
            // md5='null', sid='null'}.
            return "SearchArticleBean{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    ", data=" + data +
                    ", md5='" + md5 + '\'' +
                    ", sid='" + sid + '\'' +
                    '}';
        }

        private SearchArticleData data;
        private String md5;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public SearchArticleData getData() {
            return data;
        }

        public String getMd5() {
            return md5;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(SearchArticleData data) {
            this.data = data;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
        /**
         * sid has no getter or setter, so no method here assigns it and toString is its only
         * reader.
         */
        private String sid;

}
