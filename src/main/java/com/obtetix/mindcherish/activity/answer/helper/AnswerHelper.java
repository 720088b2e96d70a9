/*
 * Opens ImgSelActivity for multi-picture selection with the camera enabled and the app's primary
 * colour on the title and status bars. The selection cap keeps the adapter's current photos plus
 * the new picks at nine or fewer, and the result returns to the calling Activity under
 * REQUEST_CODE.
 */
package com.obtetix.mindcherish.activity.answer.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelConfig;

public class AnswerHelper {
    /**
     * Request code the caller matches in onActivityResult to receive the selected paths.
     */
    public static final int REQUEST_CODE = 0x78;

    public static void choosePhoto(Context mContext, NinePicturesAdapter ninePicturesAdapter) {
        ImgSelConfig.Builder builder = (new ImgSelConfig.Builder(new ImageLoader() {
            public void displayImage(Context context, String path, ImageView imageView) {
                com.aspsine.irecyclerview.utils.ImageLoaderUtils.display(context, imageView, path);
            }
        })).multiSelect(true).btnBgColor(0);
        // With 3 photos already in the adapter, maxNum becomes 9 - 3 = 6; mContext must be an
        // Activity for the casts.
        ImgSelActivity.startActivity((Activity) mContext, builder.titleBgColor(ContextCompat.getColor((Activity) mContext, R.color.Primary))
                .statusBarColor(ContextCompat.getColor((Activity) mContext, R.color.Primary))
                .backResId(R.mipmap.back_icon).title("图片").needCamera(true)
                .maxNum(9 - ninePicturesAdapter.getPhotoCount()).build(), REQUEST_CODE);
    }
}
