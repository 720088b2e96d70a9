// Stand-in for com.yuyh.library.imgsel.ImageLoader (ImageSelector, not served): how the picker shows an image.
package com.yuyh.library.imgsel;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
