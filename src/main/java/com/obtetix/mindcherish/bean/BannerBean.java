/*
 * Response wrapper pairing a status code with a BannerData payload, both read-only.
 */
package com.obtetix.mindcherish.bean;

import com.obtetix.mindcherish.bean.data.BannerData;

public class BannerBean {

    private int code;
    private BannerData data;

    public int getCode() {
        return code;
    }

    public BannerData getData() {
        return data;
    }
}
