// Stand-in for com.lzy.imagepicker.bean.ImageItem (ImagePicker 0.6.x, not served): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /**
     * The library's ImageItem also holds more fields and defines equals(); this stub has neither.
     */
    public String path;
}
