package com.obtetix.mindcherish.bean.bean2.my;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

public class UstateUmyBean extends BaseBean {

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
