package com.obtetix.mindcherish.activity.answer.helper;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.NinePicturesAdapter;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.b_2;
import com.yuyh.library.imgsel.c_2;

public class AnswerHelper {
    public static final int REQUEST_CODE = 0x78;

    /**
     * mContext must be an Activity; the result comes back to its onActivityResult under
     * REQUEST_CODE.
     */
    public static void choosePhoto(Context mContext, NinePicturesAdapter ninePicturesAdapter) {
        c_2.a_2 builder = (new c_2.a_2(new b_2() {
            public void displayImage(Context context, String path, ImageView imageView) {
                com.aspsine.irecyclerview.l.c_2.c(context, imageView, path);
            }
        })).x(true).r(0);
        // Lets at most 9 pictures in total: with 4 already in the adapter the picker allows 5
        // more, and with 9 it allows 0.
        ImgSelActivity.f((Activity) mContext, builder.D(ContextCompat.getColor((Activity) mContext, R.color.Primary))
                .B(ContextCompat.getColor((Activity) mContext, R.color.Primary))
                .q(R.mipmap.back_icon).C("图片").y(true)
                .w(9 - ninePicturesAdapter.getPhotoCount()).t(), REQUEST_CODE);
    }
}
