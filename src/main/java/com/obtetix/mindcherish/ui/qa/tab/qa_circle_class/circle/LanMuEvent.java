/*
 * Carries one category row, passed in at construction, in its public bean field.
 */
package com.obtetix.mindcherish.ui.qa.tab.qa_circle_class.circle;

import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

public class LanMuEvent {
public HomeClassifyListBean.DataBean.RowsBean bean;

    public LanMuEvent(HomeClassifyListBean.DataBean.RowsBean bean) {
        this.bean = bean;
    }


}
