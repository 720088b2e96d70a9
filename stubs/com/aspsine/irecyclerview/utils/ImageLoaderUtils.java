// Stand-in for the image helper of the IRecyclerView library's common module (obfuscated as
// com.aspsine.irecyclerview.l.c_2; real name unknown): loads an image URL or resource into an ImageView with Glide.
package com.aspsine.irecyclerview.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }
}
