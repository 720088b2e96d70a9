/*
 * Answer whose data is a list of name and total pairs. DataBean also has a constructor, so pairs
 * can be made in code as well as read from JSON. total is an int and reads 0 when absent.
 */
package com.obtetix.mindcherish.bean.bean2;

import java.util.List;

public class CreateCountBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int total;

        public DataBean(String name, int total) {
            this.name = name;
            this.total = total;
        }

        public String getName() {
            return name;
        }

        public int getTotal() {
            return total;
        }
    }
}
