/*
 * Feeds a grid of image cells from datas, where each non-empty string is a picture address and an
 * empty string is the add cell. addAll rebuilds the list, caps it at maxSize and appends the add
 * cell when there is room. getView shows the add icon or loads the image, and a click goes either
 * to OnClickAddListener or to BigImagePagerActivity over the current pictures.
 */
package com.obtetix.mindcherish.activity.answer.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.BigImagePagerActivity;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片（NoScrollGridView 用）：可带一个“添加”格，点添加格回调 OnClickAddListener，点图片看大图
 */
public class NinePicturesAdapter extends BaseAdapter {
    private Context context;
    private int maxSize;
    private OnClickAddListener onClickAddListener;
    /**
     * 图片地址；空串为“添加”格
     */
    private List<String> datas = new ArrayList<>();

    /**
     * Starts with only the add cell, so an empty grid still offers adding.
     */
    public NinePicturesAdapter(Context context, int maxSize, OnClickAddListener onClickAddListener) {
        this.context = context;
        this.maxSize = maxSize;
        this.onClickAddListener = onClickAddListener;
        datas.add("");
    }

    /**
     * 换成这些图片，未满 maxSize 时末尾留一个“添加”格
     */
    public void addAll(List<String> list) {
        addAll(list, false);
    }

    /**
     * onlyShow 为 true 时只显示图片，不留“添加”格
     */
    public void addAll(List<String> list, boolean onlyShow) {
        // Example with maxSize 9: 3 addresses give 4 cells with the add cell last, while 12
        // addresses are cut to the first 9 and no add cell is appended. An empty string inside the
        // list is shown as another add cell.
        datas.clear();
        if (list != null) {
            datas.addAll(list.size() > maxSize ? list.subList(0, maxSize) : list);
        }
        if (!onlyShow && datas.size() < maxSize) {
            datas.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * 图片数（不含“添加”格）
     */
    public int getPhotoCount() {
        return getPhotos().size();
    }

    /**
     * Skips every empty string, so add cells never reach the photo count or the image pager.
     */
    private List<String> getPhotos() {
        List<String> photos = new ArrayList<>();
        for (String data : datas) {
            if (!data.isEmpty()) {
                photos.add(data);
            }
        }
        return photos;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // A recycled view is reused only if it is an ImageView; a new one is cropped to fill a
        // fixed 100dp-high cell.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPUtils.dip2px(context, 100)));
        }
        final String url = datas.get(position);
        if (url.isEmpty()) {
            imageView.setImageResource(R.mipmap.add_photo_25_icon);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickAddListener != null) {
                        onClickAddListener.onClickAdd(position);
                    }
                }
            });
        } else {
            new ImageMethods().setImageView(context, imageView, url);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager opens only from an Activity context. indexOf finds the first
                    // match, so with duplicate addresses it starts at the first copy.
                    if (context instanceof Activity) {
                        List<String> photos = getPhotos();
                        BigImagePagerActivity.startImagePagerActivity((Activity) context, photos, photos.indexOf(url));
                    }
                }
            });
        }
        return imageView;
    }

    public interface OnClickAddListener {
        void onClickAdd(int positin);
    }
}
