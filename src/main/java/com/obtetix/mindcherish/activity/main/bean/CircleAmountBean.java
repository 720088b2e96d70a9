/*
 * Response model whose data part carries one integer, owner_circle_amount. getData() returns null
 * when no data object was set.
 */
package com.obtetix.mindcherish.activity.main.bean;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class CircleAmountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int owner_circle_amount;

        public int getOwner_circle_amount() {
            return owner_circle_amount;
        }
    }
}
