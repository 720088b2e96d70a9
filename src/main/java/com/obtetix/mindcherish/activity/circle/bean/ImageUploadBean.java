/*
 * Pairs an image URL with a flag telling whether that image has been uploaded. The only
 * constructor takes both values, and the setters let either be changed later.
 */
package com.obtetix.mindcherish.activity.circle.bean;

public class ImageUploadBean {

    /**
     * 上传状态标记位
     */
    private boolean isUpLoad;
    /**
     * 上传图片url
     */
    private String imageUrl;

    public ImageUploadBean(boolean isUpLoad, String imageUrl) {
        this.isUpLoad = isUpLoad;
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isUpLoad() {
        return isUpLoad;
    }

    public void setImageUrl(String path) {
        this.imageUrl = path;
    }

    public void setUpLoad(boolean upLoad) {
        isUpLoad = upLoad;
    }
}
