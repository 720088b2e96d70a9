/*
 * Loads remote images into views with Glide after completing their addresses. It also shrinks,
 * encodes and writes bitmaps into an 'image' folder under the app cache directory. The display
 * methods differ only in transform and placeholder, and the save methods only in format, quality
 * and file prefix; all saving goes through one private save step. compressionImage chains decode,
 * which picks a power-of-two sample size, with save.
 */
package com.obtetix.mindcherish.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.constant.Url;

import org.xutils.image.ImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片加载（Glide）与图片文件的压缩、保存
 */
public class ImageMethods {

    /**
     * 压缩后图片的最长边
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 相对地址补全为完整地址
     */
    public static String getUrl(String src) {
        return Url.getFullUrl(src);
    }

    /**
     * Applies no transform of its own; img_in_cache stands in while loading and on error.
     */
    public void setImageView(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(getUrl(url))
                .apply(new RequestOptions().placeholder(R.mipmap.img_in_cache).error(R.mipmap.img_in_cache))
                .into(imageView);
    }

    /**
     * 下载成 Bitmap 交给 target
     */
    public void setImageView(Context context, SimpleTarget<Bitmap> target, String url) {
        // target receives the bitmap once it is ready. There is no placeholder, since no view is
        // involved.
        Glide.with(context)
                .asBitmap()
                .load(getUrl(url))
                .into(target);
    }

    /**
     * 居中裁剪填满，用于封面缩略图
     */
    public void setImageView2(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(getUrl(url))
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.img_in_cache).error(R.mipmap.img_in_cache))
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public void setFaceImage(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(getUrl(url))
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.default_head).error(R.mipmap.default_head))
                .into(imageView);
    }

    public void setFaceImage(Context context, ImageView imageView, int resId) {
        // Loads a drawable resource instead of a URL, so getUrl is skipped and no placeholder is
        // set.
        Glide.with(context)
                .load(resId)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    public void setFaceImageByZl(Context context, ImageView imageView, String url) {
        // Uses the same circle crop and default_head images as setFaceImage with a URL.
        setFaceImage(context, imageView, url);
    }

    /**
     * xUtils 加载头像时的参数：圆形，加载中和失败时显示默认头像
     */
    public ImageOptions HeadOptions() {
        return new ImageOptions.Builder()
                .setCircular(true)
                .setLoadingDrawableId(R.mipmap.default_head)
                .setFailureDrawableId(R.mipmap.default_head)
                .build();
    }

    /**
     * 把图片缩到最长边不超过 1280 并存为 jpg，返回新文件路径；失败时返回原路径
     */
    public String compressionImage(String path) {
        Bitmap bitmap = decode(path, MAX_SIDE);
        if (bitmap == null) {
            return path;
        }
        // Writes JPEG at quality 80 with the prefix 'compress_', using the application context's
        // cache folder.
        String newPath = save(bitmap, Bitmap.CompressFormat.JPEG, 80, MindApplication.getInstance(), "compress_");
        return newPath != null ? newPath : path;
    }

    /**
     * 压缩保存（jpg），返回文件路径
     */
    public String saveFacemap(Bitmap bitmap, Context context) {
        return save(bitmap, Bitmap.CompressFormat.JPEG, 80, context, "face_");
    }

    /**
     * 原样保存（png），返回文件路径
     */
    public String saveImage(Bitmap bitmap) {
        return save(bitmap, Bitmap.CompressFormat.PNG, 100, MindApplication.getInstance(), "image_");
    }

    /**
     * 读取较大的图片时按一半尺寸解码
     */
    public Bitmap setWithBig(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each side. For example, 4000x3000 decodes as 2000x1500, a
        // quarter of the pixels.
        options.inSampleSize = 2;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only reads the size into outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side divided by it is at most maxSide. For example,
        // 4000x3000 with 1280 gives 4000 and then 2000, both too large, then 1000, so the sample
        // is 4 and the bitmap is 1000x750. An unreadable file leaves the sizes at -1, so the loop
        // never runs and the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static String save(Bitmap bitmap, Bitmap.CompressFormat format, int quality, Context context, String prefix) {
        // Returns an empty string, not null, when there is no bitmap or the write fails.
        if (bitmap == null) {
            return "";
        }
        File dir = new File(context.getCacheDir(), "image");
        dir.mkdirs();
        // The name is the prefix plus the current milliseconds, with .png for PNG and .jpg for
        // every other format.
        File file = new File(dir, prefix + System.currentTimeMillis() + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
