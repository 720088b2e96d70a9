/*
 * Search response model for rows of id and name, which LingYuListAdapter and MultSearchBean use.
 * Each getter returns the raw field, so any level may be null.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import java.util.List;

public class LingYuSearchBean {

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

            /**
             * Rows with a null id still show their name, but LingYuListAdapter ignores taps on
             * them.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
