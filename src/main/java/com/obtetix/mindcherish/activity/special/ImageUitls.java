/*
 * Image helpers built on Glide. displayByZl loads a picture and sizes its ImageView to a fixed
 * width of 146dp. The height follows the image's aspect ratio but is capped at 146dp. getUrl turns
 * a path that starts with '/' into a full URL, and setFaceImage uses it to load a center-cropped
 * avatar with a default image.
 */
package com.obtetix.mindcherish.activity.special;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.constant.Url;

public class ImageUitls {

    /**
     * @param view required
     */
    public static void displayByZl(Context context,
                                        final ImageView view, String imagepath) {
        // The view is needed later, when the callback changes its layout params, so a null view
        // fails at once here rather than inside the callback.
        if (null == view) {
            throw new IllegalArgumentException("argument error");
        }
        Glide.with(context).load(imagepath).into(new SimpleTarget<Drawable>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                float width = resource.getIntrinsicWidth();
                float height = resource.getIntrinsicHeight();
                // Width over height. A 300x600 image gives 0.5, so the height is 146dp / 0.5 =
                // 292dp, then capped to 146dp. A 600x300 image gives 2.0, so the height is 73dp.
                float w_h = (float) (width * 1.0) / height;
                float maxWidth = SizeUtils.dp2px(146);
                // fixed width, height follows the aspect ratio and is capped
                float newWith = maxWidth;
                float newheight = maxWidth / w_h;
                if (newheight > SizeUtils.dp2px(146)) {
                    newheight  = SizeUtils.dp2px(146);
                }
                // The cast requires the ImageView's parent to be a RelativeLayout. Any other
                // parent type throws ClassCastException here.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = (int) newheight;
                layoutParams.width = (int) newWith;
                view.setLayoutParams(layoutParams);
                view.setImageDrawable(resource);
            }
        });
    }

    @Nullable
    public static String getUrl(String faceUrl) {
        if (faceUrl == null || faceUrl.isEmpty()) {
            return null;
        }

        // A leading '/' marks a server-relative path, which gets Url.logURL put in front. Anything
        // else, such as a full URL, is returned unchanged. Null or empty input gives null.
        if (faceUrl.charAt(0) == '/') {
            return Url.logURL + faceUrl;
        }

        return faceUrl;
    }

    public static void setFaceImage(Context context, ImageView imageView, String faceInfo) {
        String url = getUrl(faceInfo);
        // default_head serves both as the placeholder while loading and as the image shown if the
        // load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.default_head)
                .error(context.getResources().getDrawable(R.mipmap.default_head));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

}
