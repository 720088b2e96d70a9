/*
 * Shows the home banner carousel. Each bind reads a JSON list of banner rows saved in shared
 * preferences under HOME_BANNER_RECOMD, collects their image URLs, starts the carousel with them
 * and links a custom page indicator. Content comes from the stored list, not from the bound data,
 * and tapping a page opens that row's url through UrlUtils.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.BannerRows;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BannerHolder extends BaseViewHolder<Object> {

    Banner mVPager;
    BannerIndicator mItemNoticeNum;

    String type;

    public BannerHolder(ViewGroup parent, String mType, String tag) {
        super(parent, R.layout.view_banner);
        type = mType;
        mVPager = $(R.id.roll_pager);
        mItemNoticeNum = $(R.id.item_notice_num);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);


        final List<String> bannerUrlList = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        final List<BannerRows> bannerRowsList;


        Gson gson = new Gson();
        Type type = new TypeToken<List<BannerRows>>() {
        }.getType();
        String bannerArr = (String) SpUtils.get("HOME_BANNER_RECOMD", "");
        bannerRowsList = gson.fromJson(bannerArr, type);


        // A missing or empty stored list leaves both lists empty, so the carousel starts with no
        // images.
        if (bannerRowsList != null && bannerRowsList.size() > 0) {
            for (int i = 0; i < bannerRowsList.size(); i++) {
                bannerUrlList.add(bannerRowsList.get(i).getImage());
                titleList.add(bannerRowsList.get(i).getTitle());
            }
        }


        // 样式 0：不显示自带指示器
        mVPager.setImages(bannerUrlList).setBannerStyle(0).setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each page's image is loaded with Glide, with a rounded placeholder while loading
                // and a fallback image on error.
                Glide.with(getContext())
                        .load(bannerUrlList)
                        .load(path)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.shape_back_radius_8)
                        .error(R.mipmap.img_in_cache))
                        .into(imageView);
            }
        }).setDelayTime(2000).start();
        // The carousel advances every 2000 ms, and the indicator gets the same image count as the
        // carousel's pages.
        mItemNoticeNum.setUpWithViewPager(mVPager, bannerUrlList.size());
        mVPager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Fast repeated taps are ignored, and a row or url that is null does nothing.
                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (bannerRowsList != null && bannerRowsList.size() > 0) {
                        if (bannerRowsList.get(position) != null && bannerRowsList.get(position).getUrl() != null) {
                            UrlUtils.parseUrl(getContext(), bannerRowsList.get(position).getUrl());
                        }
                    }
                }
            }
        });
    }

}
