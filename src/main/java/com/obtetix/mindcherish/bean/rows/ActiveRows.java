package com.obtetix.mindcherish.bean.rows;

import com.obtetix.mindcherish.bean.bean2.create.CreateActivityBean;

/**
 * The activity row, as in CreateActivityBean.
 */
public class ActiveRows extends CreateActivityBean.DataBean.RowsBean {
}
