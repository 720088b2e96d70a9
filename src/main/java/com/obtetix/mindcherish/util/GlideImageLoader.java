/*
 * Lets the image picker show local files through Glide.
 */
package com.obtetix.mindcherish.util;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.loader.ImageLoader;
import com.obtetix.mindcherish.R;

import java.io.File;

/**
 * 图片选择器用 Glide 显示本地图片
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is wrapped as a file URI, so only local file paths load. The img_in_cache image
        // fills the view while loading and on error.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .apply(new RequestOptions().placeholder(R.mipmap.img_in_cache).error(R.mipmap.img_in_cache))
                .into(imageView);
    }
}
