/*
 * Nested DataBean and RowsBean types with no fields, so they carry no data.
 */
package com.obtetix.mindcherish.bean.bean2.my;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class UCenterCircleDynamicBean extends BaseBean {

    public static class DataBean {

        public static class RowsBean {
        }
    }
}
