/*
 * Gives Html.fromHtml placeholder drawables for img sources and fills them in when Glide delivers
 * each bitmap. The bitmap is scaled down to the TextView's content width, and the text is set
 * again so the spans pick up the new size.
 */
package com.obtetix.mindcherish.util.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtetix.mindcherish.util.ImageMethods;

/**
 * Html 文本里的图片
 */
public class ImageGetterUtils {

    /**
     * 先返回空白占位，图片下载完后按 TextView 宽度缩放并刷新文字
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private Context context;
        private TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Returned at once with empty bounds; the Glide callback later gives it a bitmap and
            // its size.
            final UrlDrawable urlDrawable = new UrlDrawable();
            Glide.with(context).asBitmap().load(ImageMethods.getUrl(source)).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    // Only wider images shrink, and they keep their aspect ratio: 1200x800 into a
                    // width of 600 becomes 600x400. Before the TextView is laid out, maxWidth is
                    // not positive and the natural size is used.
                    if (maxWidth > 0 && width > maxWidth) {
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    urlDrawable.drawable = new BitmapDrawable(context.getResources(), resource);
                    urlDrawable.drawable.setBounds(0, 0, width, height);
                    // Both bounds are set: the wrapper's bounds size the span within the text, and
                    // the inner ones set where the bitmap draws.
                    urlDrawable.setBounds(0, 0, width, height);
                    // Setting the same text again makes the TextView lay out its spans with the
                    // new bounds.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return urlDrawable;
        }
    }

    private static class UrlDrawable extends BitmapDrawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap arrives.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}
