/*
 * Response model for a page of special topics. The rows reuse the content fields of
 * CreateArticleBeanV2 unchanged, and data and rows are returned as set, possibly null.
 */
package com.obtetix.mindcherish.activity.special;

import com.obtetix.mindcherish.ui.home.tab.article.list2.CreateArticleBeanV2;

import java.util.List;

public class SpecialListBean {

    private SpecialListItemBean data;

    public SpecialListItemBean getData() {
        return data;
    }

    public static class SpecialListItemBean {

        private List<Rows> rows;

        public List<Rows> getRows() {
            return rows;
        }

        /**
         * The special topic, as in CreateArticleBeanV2.
         */
        public static class Rows extends CreateArticleBeanV2.DataBean.RowsBean.Content {
        }
    }
}
