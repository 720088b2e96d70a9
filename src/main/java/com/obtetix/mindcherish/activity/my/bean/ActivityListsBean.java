/*
 * Serves only as a namespace. Its nested row type reuses the activity row of CreateActivityBean
 * unchanged and adds no fields.
 */
package com.obtetix.mindcherish.activity.my.bean;

import com.obtetix.mindcherish.bean.bean2.create.CreateActivityBean;

public class ActivityListsBean {

    public static class DataBean {

        /**
         * The activity row, as in CreateActivityBean.
         */
        public static class RowsBean extends CreateActivityBean.DataBean.RowsBean {
        }
    }
}
