/*
 * Response model whose data is a plain list of DataBean entries, each a name with an int total,
 * rather than the data.rows wrapper the other beans use.
 */
package com.obtetix.mindcherish.bean.bean2.my;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

public class UstateUmyBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int total;

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }
    }
}
