/*
 * Response model for one special topic: data is the topic content plus a plate_list, and each
 * plate has a type, a name and an item list. The plate class is generic but plate_list uses it as
 * a raw type, so this model does not fix the element type of item_list. Callers choose it from
 * plate_type.
 */
package com.obtetix.mindcherish.activity.special;

import com.obtetix.mindcherish.ui.home.tab.article.list2.CreateArticleBeanV2;

import java.util.List;

public class SpecialDetailBean {

    private SpecialDetailItemBean data;

    public SpecialDetailItemBean getData() {
        return data;
    }

    /**
     * The special topic (content as in CreateArticleBeanV2) with its plates.
     */
    public static class SpecialDetailItemBean extends CreateArticleBeanV2.DataBean.RowsBean.Content {

        /**
         * Uses the raw plate type, so item_list carries no element type here. Like the other
         * fields, it is returned as set and may be null.
         */
        private List<SpecialDetailItemPlateListBean> plate_list;

        public List<SpecialDetailItemPlateListBean> getPlate_list() {
            return plate_list;
        }
    }

    /**
     * One plate; plate_type tells the row type of item_list.
     */
    public static class SpecialDetailItemPlateListBean<T> {

        /**
         * A type tag, kept as a String, that callers compare to decide how to read item_list.
         */
        private String plate_type;
        private String plate_name;
        private List<T> item_list;

        public String getPlate_type() {
            return plate_type;
        }

        public String getPlate_name() {
            return plate_name;
        }

        public List<T> getItem_list() {
            return item_list;
        }
    }
}
