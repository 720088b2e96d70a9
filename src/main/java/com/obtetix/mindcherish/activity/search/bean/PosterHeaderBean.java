/*
 * Response model for a list of rows, each made of a title and a url. The getters return the fields
 * as they were set, with no defaults, so a caller must null-check data, rows and each row before
 * reading them.
 */
package com.obtetix.mindcherish.activity.search.bean;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class PosterHeaderBean extends BaseBean {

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

            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
