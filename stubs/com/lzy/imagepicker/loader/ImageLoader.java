// Stand-in for com.lzy.imagepicker.loader.ImageLoader (ImagePicker 0.6.x, not served): how the picker shows an image.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    /**
     * The library's interface also declares clearMemoryCache(); this stub has only displayImage().
     */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
