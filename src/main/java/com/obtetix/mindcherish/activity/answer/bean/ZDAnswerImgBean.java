/*
 * Holds a parsed response: a status code and message, plus data with a title and a list of images,
 * each carrying a src and a url string.
 */
package com.obtetix.mindcherish.activity.answer.bean;

import java.util.List;

/**
 * There are no setters, so the fields keep whatever values the object was created with.
 */
public class ZDAnswerImgBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private List<ImagesBean> images;

        public String getTitle() {
            return title;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {

            private String src;
            private String url;

            public String getSrc() {
                return src;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
