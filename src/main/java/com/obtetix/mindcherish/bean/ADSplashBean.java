/*
 * Response shape for a list of splash ads: a code plus data.rows, each row holding an image, a
 * url, an integer timing, and begin and expire times kept as strings. All fields are read-only
 * here.
 */
package com.obtetix.mindcherish.bean;

import java.util.List;

public class ADSplashBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the response has no rows.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String begin_at;
            private String expire_at;
            private String image;
            /**
             * Primitive, so a missing value reads as 0.
             */
            private int timing;
            private String url;

            public String getBegin_at() {
                return begin_at;
            }

            public String getExpire_at() {
                return expire_at;
            }

            public String getImage() {
                return image;
            }

            public int getTiming() {
                return timing;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
