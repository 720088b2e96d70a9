/*
 * Banner answer built on BaseBean. data.rows lists BannerRows, whose nested class only renames the
 * shared rows.BannerRows type and adds no fields.
 */
package com.obtetix.mindcherish.bean.bean2;

import java.util.List;

public class BannerBean2 extends BaseBean {

    private BannerData data;

    public BannerData getData() {
        return data;
    }

    public static class BannerData {

        private List<BannerRows> rows;

        public List<BannerRows> getRows() {
            return rows;
        }

        public static class BannerRows extends com.obtetix.mindcherish.bean.rows.BannerRows {
        }
    }
}
