// Stand-in for com.yuyh.library.imgsel.ImgSelConfig (ImageSelector, not served): the settings
// ImgSelActivity is started with.
package com.yuyh.library.imgsel;

import java.io.Serializable;

public class ImgSelConfig implements Serializable {
    public final ImageLoader loader;
    public final boolean multiSelect;
    public final int maxNum;
    public final boolean needCamera;
    public final String title;
    public final int titleBgColor;
    public final int statusBarColor;
    public final int btnBgColor;
    public final int backResId;

    private ImgSelConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        maxNum = builder.maxNum;
        needCamera = builder.needCamera;
        title = builder.title;
        titleBgColor = builder.titleBgColor;
        statusBarColor = builder.statusBarColor;
        btnBgColor = builder.btnBgColor;
        backResId = builder.backResId;
    }

    /**
     * Only these settings exist in this stub; the library's builder also takes crop options such
     * as needCrop and cropSize, which have no setter here.
     */
    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;
        private String title = "图片";
        private int titleBgColor = 0xFF333333;
        private int statusBarColor = 0xFF333333;
        private int btnBgColor = 0;
        private int backResId = 0;

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder statusBarColor(int statusBarColor) {
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder btnBgColor(int btnBgColor) {
            this.btnBgColor = btnBgColor;
            return this;
        }

        public Builder backResId(int backResId) {
            this.backResId = backResId;
            return this;
        }

        public ImgSelConfig build() {
            return new ImgSelConfig(this);
        }
    }
}
