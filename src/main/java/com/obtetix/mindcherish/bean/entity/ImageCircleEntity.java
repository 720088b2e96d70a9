/*
 * Image entry holding src and url strings, read only through getters.
 */
package com.obtetix.mindcherish.bean.entity;

public class ImageCircleEntity {

    private String src;
    private String url;

    public String getSrc() {
        return src;
    }

    public String getUrl() {
        return url;
    }
}
