/*
 * Builds image carousels from lists of banner rows. Each of the four entry points walks its rows
 * once. It keeps the image of every non-null row that has one and, in a parallel list at the same
 * index, that row's link. The image list feeds the carousel through rounded views and Glide, and
 * the link list is read by page position when a page is tapped. A tap that passes the fast-repeat
 * check records a statistics event, chosen by the method or by its type argument, and then hands
 * the link to UrlUtils.parseUrl; the indicator is attached after start() with the count of kept
 * images.
 */
package com.obtetix.mindcherish.ui.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.bean.bean2.home.HomeRecomdBannerBean;
import com.obtetix.mindcherish.ui.custom.roundimage.RoundImageView;
import com.obtetix.mindcherish.update.dialog.GongGaoDialog;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods; each call builds its own image and link lists, which the anonymous
 * loader and click listener capture and read later.
 */
public class BannerHelper {

    /**
     * 初始化Banner 广告信息
     */
    public static void initBannerView(Context mContext, List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList, Banner mVPager, BannerIndicator mItemNoticeNum) {
        //设置图片链接集合
        List<String> bannerImageList = new ArrayList<>();
        //设置图片url 集合
        List<String> bannerUrlList = new ArrayList<>();
        // Null or empty input leaves the banner and indicator untouched. A non-empty list whose
        // rows all lack images still reaches the banner, with no images and an indicator count of
        // zero.
        if(bannerList != null && bannerList.size() > 0) {
            for(int i = 0; i < bannerList.size(); i++) {
                // Rows that are null or have no image are skipped, so positions shrink: rows A
                // (image a, link u), B (no image) and C (image c, no link) give images [a, c] and
                // links [u, null].
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerImageList.add(bannerList.get(i).getImage());
                }
                // URLs are collected for the same rows as images, so a row without a URL keeps a
                // null entry at its image's position.
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerUrlList.add(bannerList.get(i).getUrl());
                }
            }

            // The page position passed to OnBannerClick indexes bannerUrlList, which lines up with
            // bannerImageList because both lists are filled under the same condition.
            OnBannerListener bannerClickListener = new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // A tap that the double-click check reports as too quick is dropped before any
                    // event is recorded or link opened.
                    if(DoubleClickUtils.isFastDoubleClick()) return;
                    // The size check keeps an empty link list from being indexed, and a null link,
                    // such as C's in the example above, makes the tap do nothing.
                    if(bannerUrlList.size() > 0 && bannerUrlList.get(position) != null) {
                        // The event is recorded first, then UrlUtils.parseUrl runs with the same
                        // link.
                        BaiduStatServiceEventHelper.statService(mContext, "PK_Event_CircleFindBanner");
                        UrlUtils.parseUrl(mContext, bannerUrlList.get(position));
                    }
                }
            };

            // The chain sets the images, style, loader, a 2000 ms auto-play delay and the tap
            // listener, and start() then runs the carousel with them.
            mVPager.setImages(bannerImageList)
                    .setBannerStyle(0)//使用现有样式
                    .setImageLoader(new ImageLoader() {

                        @Override
                        public ImageView createImageView(Context context) {
                            //使用圆角imageview
                            return new RoundImageView(context);
                        }

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Glide loads the page's path into the rounded view, showing the
                            // rounded placeholder drawable while it loads and the cached fallback
                            // image on failure; the request is tied to mContext from the outer
                            // call, not the callback's context.
                            Glide.with(mContext)
                                    .load(bannerImageList)
                                    .load(path)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.shape_back_radius_8)
                                            .error(R.mipmap.img_in_cache))
                                    .into(imageView);
                        }

                    })
                    .setDelayTime(2000)
                    .setOnBannerListener(bannerClickListener)
                    .start();
            //指示器
            mItemNoticeNum.setUpWithViewPager(mVPager, bannerImageList.size());
        }
    }

    /**
     * 初始化Banner 广告信息
     */
    public static void initBannerViewByZl(String type,Context mContext, List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList, Banner mVPager, BannerIndicator mItemNoticeNum, GongGaoDialog dialog) {
        //设置图片链接集合
        List<String> bannerImageList = new ArrayList<>();
        //设置图片url 集合
        List<String> bannerUrlList = new ArrayList<>();
        // Rows are collected under the same rule as in initBannerView, so the image and link lists
        // stay index-aligned.
        if(bannerList != null && bannerList.size() > 0) {
            for(int i = 0; i < bannerList.size(); i++) {
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerImageList.add(bannerList.get(i).getImage());
                }
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerUrlList.add(bannerList.get(i).getUrl());
                }
            }

            // The tap handler branches on type: "home" and "circle" each record their own event,
            // "message" dismisses the passed dialog, and any other value only logs. Every branch
            // then parses the link. With type "message" the dialog must not be null, since
            // dismiss() is called on it.
            OnBannerListener bannerClickListener = position -> {
                if(DoubleClickUtils.isFastDoubleClick()){
                    return;
                }

                if(bannerUrlList.size() > 0 && bannerUrlList.get(position) != null){
                    // Each accepted tap logs its source type before branching.
                    LogUtils.log("tag","来自哪里 "  + type);
                    if("home".equals(type)){
                        BaiduStatServiceEventHelper.statService(mContext, "PK_Event_HomeBanner");
                    }else if("circle".equals(type)){
                        BaiduStatServiceEventHelper.statService(mContext, "PK_Event_CircleFindBanner");
                    }else if("message".equals(type)){
                        // The dialog is dismissed before the link is parsed, so it is closed by
                        // the time navigation starts.
                        dialog.dismiss();
                    }
                    UrlUtils.parseUrl(mContext,bannerUrlList.get(position));
                }
            };

            // The carousel setup matches initBannerView; the two methods differ only in their
            // click listeners.
            mVPager.setImages(bannerImageList)
                    .setBannerStyle(0)//使用现有样式
                    .setImageLoader(new ImageLoader() {

                        @Override
                        public ImageView createImageView(Context context) {
                            //使用圆角imageview
                            return new RoundImageView(context);
                        }

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(mContext)
                                    .load(bannerImageList)
                                    .load(path)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.shape_back_radius_8)
                                            .error(R.mipmap.img_in_cache))
                                    .into(imageView);
                        }

                    })
                    .setDelayTime(2000)
                    .setOnBannerListener(bannerClickListener)
                    .start();
            //指示器
            mItemNoticeNum.setUpWithViewPager(mVPager, bannerImageList.size());
        }
    }

    /**
     * 初始化Banner 广告信息
     */
    public static void initMyFragmentBannerView(Context mContext, List<BannerBean2.BannerData.BannerRows> bannerList, Banner mVPager, BannerIndicator mItemNoticeNum) {
        //设置图片链接集合
        List<String> bannerImageList = new ArrayList<>();
        //设置图片url 集合
        List<String> bannerUrlList = new ArrayList<>();
        // Takes BannerBean2 rows instead of home rows, but filters them by the same image rule, so
        // the link list again follows the image positions.
        if(bannerList != null && bannerList.size() > 0) {
            for(int i = 0; i < bannerList.size(); i++) {
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerImageList.add(bannerList.get(i).getImage());
                }
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerUrlList.add(bannerList.get(i).getUrl());
                }
            }

            OnBannerListener bannerClickListener = new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if(DoubleClickUtils.isFastDoubleClick()) return;
                    if(bannerUrlList.size() > 0 && bannerUrlList.get(position) != null) {
                        // Taps on this banner record "PK_Event_MineBanner" instead of the circle
                        // event.
                        BaiduStatServiceEventHelper.statService(mContext, "PK_Event_MineBanner");
                        UrlUtils.parseUrl(mContext, bannerUrlList.get(position));
                    }
                }
            };

            mVPager.setImages(bannerImageList)
                    .setBannerStyle(0)//使用现有样式
                    .setImageLoader(new ImageLoader() {

                        @Override
                        public ImageView createImageView(Context context) {
                            //使用圆角imageview
                            return new RoundImageView(context);
                        }

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(mContext)
                                    .load(bannerImageList)
                                    .load(path)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.shape_back_radius_8)
                                            .error(R.mipmap.img_in_cache))
                                    .into(imageView);
                        }

                    })
                    .setDelayTime(2000)
                    .setOnBannerListener(bannerClickListener)
                    .start();
            //指示器
            mItemNoticeNum.setUpWithViewPager(mVPager, bannerImageList.size());
        }
    }

    /**
     * 初始化Banner 广告信息
     */
    public static void initBannerViewByZl(String type,Context mContext, List<HomeRecomdBannerBean.DataBean.RowsBean> bannerList, Banner mVPager, BannerIndicator mItemNoticeNum) {
        //设置图片链接集合
        List<String> bannerImageList = new ArrayList<>();
        //设置图片url 集合
        List<String> bannerUrlList = new ArrayList<>();
        // Works like the initBannerViewByZl that takes a dialog, except at tap time.
        if(bannerList != null && bannerList.size() > 0) {
            for(int i = 0; i < bannerList.size(); i++) {
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerImageList.add(bannerList.get(i).getImage());
                }
                if(bannerList.get(i) != null && bannerList.get(i).getImage() != null) {
                    bannerUrlList.add(bannerList.get(i).getUrl());
                }
            }

            OnBannerListener bannerClickListener = position -> {
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }

                if (bannerUrlList.size() > 0 && bannerUrlList.get(position) != null) {
                    LogUtils.log("tag","来自哪里 "  + type);
                    // Only "home" and "circle" record events; "message" or any other type just
                    // logs and parses the link, because there is no dialog to dismiss.
                    if("home".equals(type)){
                        BaiduStatServiceEventHelper.statService(mContext, "PK_Event_HomeBanner");
                    }else if("circle".equals(type)){
                        BaiduStatServiceEventHelper.statService(mContext, "PK_Event_CircleFindBanner");
                    }
                    UrlUtils.parseUrl(mContext,bannerUrlList.get(position));
                }
            };

            mVPager.setImages(bannerImageList)
                    .setBannerStyle(0)//使用现有样式
                    .setImageLoader(new ImageLoader() {

                        @Override
                        public ImageView createImageView(Context context) {
                            //使用圆角imageview
                            return new RoundImageView(context);
                        }

                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Glide.with(mContext)
                                    .load(bannerImageList)
                                    .load(path)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.shape_back_radius_8)
                                            .error(R.mipmap.img_in_cache))
                                    .into(imageView);
                        }

                    })
                    .setDelayTime(2000)
                    .setOnBannerListener(bannerClickListener)
                    .start();
            //指示器
            mItemNoticeNum.setUpWithViewPager(mVPager, bannerImageList.size());
        }
    }
}
