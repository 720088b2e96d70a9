/*
 * Banner entry of title, image and url strings, with getters only and no way to set them in code.
 */
package com.obtetix.mindcherish.bean.rows;

public class BannerRows {

    private String title;
    private String image;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
