/*
 * Shows a swipeable set of images, one ImageGalleryFragment per URL, starting at the page whose
 * URL matches the "current" extra. Each fragment gets only its position. It asks the activity for
 * the URL through getImageUrl and for an already loaded drawable through getResDrawable, and
 * stores new ones with setDrawable. On finish the current page index goes back to the caller as
 * "pos".
 */
package com.obtetix.mindcherish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AndroidRuntimeException;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MyViewPagerAdapter;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.fragment.ImageGalleryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：每页一个 ImageGalleryFragment，按位置取地址并缓存已加载的图片
 */
public class ImageGalleryActivity extends NormalActivity {

    private ViewPager viewPager;
    private ArrayList<String> imageList;
    private Drawable[] drawables;

    /**
     * For a single image the list holds just that URL, so the pager has one page.
     */
    public static void startImageActivity(Context context, String url) {
        ArrayList<String> list = new ArrayList<>();
        list.add(url);
        startImageActivity(context, url, list);
    }

    public static void startImageActivity(Context context, String current, ArrayList<String> list) {
        Intent intent = getIntent(context, current, list);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 请求码 1；返回时带回当前页 "pos"
     */
    public static void startImageActivityForResult(Activity activity, String current, ArrayList<String> list) {
        activity.startActivityForResult(getIntent(activity, current, list), 1);
    }

    private static Intent getIntent(Context context, String current, ArrayList<String> list) {
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        intent.putExtra("current", current);
        intent.putStringArrayListExtra("list", list);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_gallery);
        viewPager = (ViewPager) findViewById(R.id.gallery_viewpager);
        imageList = getIntent().getStringArrayListExtra("list");
        // A missing list gives a pager with zero pages instead of a crash.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        // One cache slot per URL, all null until a page stores its loaded image.
        drawables = new Drawable[imageList.size()];
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            fragments.add(ImageGalleryFragment.newInstance(i));
        }
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), this, fragments));
        int position = imageList.indexOf(getIntent().getStringExtra("current"));
        // indexOf gives -1 when current is not in the list, and both that and 0 open the first
        // page; if current is the third URL, position is 2. With duplicate URLs the first match
        // wins.
        viewPager.setCurrentItem(position > 0 ? position : 0);
    }

    public String getImageUrl(int position) {
        // The position must lie within the list; there is no bounds check here or in the drawable
        // cache.
        return imageList.get(position);
    }

    public Drawable getResDrawable(int position) {
        return drawables[position];
    }

    public void setDrawable(Drawable drawable, int position) {
        drawables[position] = drawable;
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("pos", viewPager.getCurrentItem());
        // The result code is always RESULT_CANCELED; a caller that used request code 1 reads the
        // last page from "pos" in the returned data.
        setResult(RESULT_CANCELED, data);
        super.finish();
    }
}
