/*
 * Response model for a batch of ads. data holds rows, each with an id, title, image, url and
 * fixed_index, all read-only Strings.
 */
package com.obtetix.mindcherish.bean.bean2.home;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class HomeRecomdBatchADBean extends BaseBean {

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

            private String id;
            private String title;
            private String image;
            private String url;
            /**
             * Held as a String, so any numeric use needs parsing and must cope with null or
             * non-numeric text.
             */
            private String fixed_index;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getFixed_index() {
                return fixed_index;
            }
        }
    }
}
