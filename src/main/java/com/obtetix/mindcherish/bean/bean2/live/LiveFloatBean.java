/*
 * Response model for floating live items. data holds rows, each with an image, a url and a
 * begin_at/expire_at pair kept as Strings.
 */
package com.obtetix.mindcherish.bean.bean2.live;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class LiveFloatBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String image;
            private String url;
            /**
             * Both times are raw Strings, so any comparison with the current time needs parsing
             * and a rule for null values.
             */
            private String begin_at;
            private String expire_at;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getBegin_at() {
                return begin_at;
            }

            public String getExpire_at() {
                return expire_at;
            }
        }
    }
}
