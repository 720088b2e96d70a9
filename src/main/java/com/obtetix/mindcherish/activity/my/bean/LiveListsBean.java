/*
 * Serves only as a namespace. Its nested row type reuses the live row of HomeRecomdLiveAdvanceBean
 * unchanged and adds no fields.
 */
package com.obtetix.mindcherish.activity.my.bean;

import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdLiveAdvanceBean;

public class LiveListsBean {

    public static class DataBean {

        /**
         * The live row, as in HomeRecomdLiveAdvanceBean.
         */
        public static class RowsBean extends HomeRecomdLiveAdvanceBean.DataBean.RowsBean {
        }
    }
}
