/*
 * Static helpers that fill and toggle views on a profile screen and route scanned QR codes and
 * banner taps into in-app URL handling. startScaning opens the HMS scanner for QR codes under
 * REQUEST_CODE_SCAN_GALLERY, and handleAlbumPic reads the HmsScan stored under ScanUtil.RESULT in
 * a result Intent. It then passes platform URLs to UrlUtils.parseUrl. Banner taps go through the
 * same parseUrl path, behind a double-click guard. The profile, counter and unread-dot methods map
 * bean fields onto views, the confirm dialog reuses the method that launches the external
 * messaging app, and no state is kept between calls.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.BannerBean2;
import com.obtetix.mindcherish.bean.bean2.CreateCountBean;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.bean.bean2.my.UstateUmyBean;
import com.obtetix.mindcherish.ui.custom.BannerView;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;

import java.util.ArrayList;
import java.util.List;

public class MyHelper {
    /**
     * Request code passed to ScanUtil.startScan, so the result that comes back for this scan can
     * be told apart from other activity results by this value.
     */
    public static final int REQUEST_CODE_SCAN_GALLERY = 0x04;

    /**
     * 描述：获取微信入口
     */
    public static void getWechatApi(final Activity activity) {
        // Opens the external app's launcher activity directly by package and class name; if that
        // app is not installed, startActivity throws ActivityNotFoundException and a short toast
        // is shown instead.
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the external app in its own task rather than on this activity's back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Extracts the scan result from data, then checks it on the UI thread. An empty value is
     * ignored, a non-platform code gets a toast, and a platform URL goes to UrlUtils.parseUrl. A
     * null data or a missing RESULT extra yields an empty string, so nothing happens.
     */
    public static void handleAlbumPic(final Activity activity, Intent data) {
        try {
            HmsScan hmsScan = null;
            if (data != null) {
                Object
                        objectHmsScan
                        =
                        data.getParcelableExtra(ScanUtil.RESULT);
                if (objectHmsScan != null) {
                    // The cast relies on the extra being an HmsScan; any other Parcelable throws
                    // ClassCastException, which the outer catch only prints.
                    hmsScan = (HmsScan) objectHmsScan;
                }
            }
            // Copied into a final local so the anonymous Runnable can read it.
            final HmsScan finalHmsScan = hmsScan;

            // The toast and the navigation run through runOnUiThread, so they happen on the UI
            // thread whichever thread calls this method.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String resultStr = "";
                    if (finalHmsScan != null) {
                        resultStr = finalHmsScan.originalValue;
                    }

                    Log.i("dota", "resultStr ========" + resultStr);

                    if (!TextUtils.isEmpty(resultStr)) {
                        //检测url是否是本平台
                        if (!UrlUtils.isPuokeUrl(resultStr)) {
                            Toast.makeText(activity, "非本平台的二维码", Toast.LENGTH_SHORT).show();
                        } else {
                            UrlUtils.parseUrl(activity, resultStr);
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds parallel image-URL and title lists from bannerRowsList, shows the container and hands
     * both lists to a new BannerView bound to bannerViewPager. A null or empty list hides the
     * container instead. Index i in both lists is bannerRowsList item i, which lets the click
     * callback look up the tapped row by position.
     */
    public static void initBannerView(final List<BannerBean2.BannerData.BannerRows> bannerRowsList,
                                      LinearLayout llContainerBanner,
                                      ViewPager bannerViewPager,
                                      RecyclerView bannerRecycleView,
                                      final Context mContext) {
        List<String> image_urls = new ArrayList<String>();
        List<String> image_texts = new ArrayList<String>();


        if (bannerRowsList != null && bannerRowsList.size() > 0) {
            for (int i = 0; i < bannerRowsList.size(); i++) {
                image_urls.add(bannerRowsList.get(i).getImage());

                // A null title becomes an empty string instead of being skipped, so titles stay
                // aligned with image URLs; for example, titles [A, null, C] give [A, "", C].
                if (bannerRowsList.get(i).getTitle() != null) {
                    image_texts.add(bannerRowsList.get(i).getTitle());
                } else {
                    image_texts.add("");
                }
            }
            if (llContainerBanner != null) {
                llContainerBanner.setVisibility(View.VISIBLE);
            }
            // Without a ViewPager the container is still made visible, but no banner is built or
            // started.
            if (bannerViewPager != null) {
                BannerView bannerView = new BannerView();

                bannerView.setBanner(mContext,
                        bannerViewPager, bannerRecycleView, image_texts, image_urls, new BannerView.OnClickListener() {

                            @Override
                            public void cickPostion(final int position) {
                                // Rapid repeated taps are dropped before any navigation.
                                if (DoubleClickUtils.isFastDoubleClick()) {
                                    return;
                                }

                                // The row and its URL are both null-checked, so tapping a row that
                                // has no URL does nothing.
                                if (bannerRowsList.size() > 0) {
                                    if (bannerRowsList.get(position) != null) {
                                        if (bannerRowsList.get(position).getUrl() != null) {
                                            UrlUtils.parseUrl(mContext, bannerRowsList.get(position).getUrl());
                                        }
                                    }
                                }
                            }
                        });
                // Auto-play starts only after setBanner has supplied the pages.
                bannerView.startAutoPlay();
            }
        } else {
            if (llContainerBanner != null) {
                llContainerBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies the same show/hide rule as initBannerView, based on whether the list is empty,
     * without building a banner.
     */
    public static void initBannerVisible(List<BannerBean2.BannerData.BannerRows> bannerRowsList, LinearLayout
            ll_banner_my) {
        if (ll_banner_my != null) {
            if (bannerRowsList != null && bannerRowsList.size() > 0) {
                ll_banner_my.setVisibility(View.VISIBLE);
            } else {
                ll_banner_my.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null bean fields fall back to empty strings, so the later equals calls never meet null. A
     * null data therefore shows an empty name, the non-expert layout and the bind prompt.
     * iv_v_icon, tv_position, tv_name and ll_container_bind_wechat are used without null checks.
     */
    public static void setMyInfoData(Context mContext,
                                     UserGetBean.DataBean data,
                                     ImageView head,
                                     ImageView iv_v_icon,
                                     TextView tv_name,
                                     TextView tv_position,
                                     LinearLayout ll_container_bind_wechat) {
        String nickName = "";
        String face = "";
        String isExpert = "";
        String expertLevelName = "";
        String unionId = "";

        if (data != null) {
            if (data.getNickname() != null) {
                nickName = data.getNickname();
            }
            if (data.getFace() != null) {
                face = data.getFace();
            }
            if (data.getIs_expert() != null) {
                isExpert = data.getIs_expert();
            }
            if (data.getExpert_level_name() != null) {
                expertLevelName = data.getExpert_level_name();
            }
            if (data.getWx_unionid() != null) {
                unionId = data.getWx_unionid();
            }
        }

        new ImageMethods().setFaceImageByZl(mContext, head, face);
        //是否是专家，1=专家
        if (isExpert.equals("1")) {
            iv_v_icon.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.GONE);

            //按专家等级显示对应图标
            if (expertLevelName.equals("expert")) {
                iv_v_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_small));
            } else if (expertLevelName.equals("talent")) {
                iv_v_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_low_small));
            } else if (expertLevelName.equals("enterprise")) {
                iv_v_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.organization_small));
            }

        } else {
            iv_v_icon.setVisibility(View.GONE);
            tv_position.setVisibility(View.VISIBLE);
        }

        tv_name.setText(nickName);

        // An empty union id shows the bind prompt; any non-empty id hides it.
        if (TextUtils.isEmpty(unionId)) {
            ll_container_bind_wechat.setVisibility(View.VISIBLE);
        } else {
            ll_container_bind_wechat.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setMyInfoData except for non-experts, where the is_identity field decides between
     * tvWeishiming and tv_position.
     */
    public static void setMyInfoDataByZl(Context mContext,
                                         UserGetBean.DataBean data,
                                         ImageView head,
                                         ImageView iv_v_icon,
                                         TextView tv_name,
                                         TextView tv_position,
                                         TextView
                                                 tvWeishiming, LinearLayout ll_container_bind_wechat) {
        String nickName = "";
        String face = "";
        String isExpert = "";
        String expertLevelName = "";
        String unionId = "";

        if (data != null) {
            if (data.getNickname() != null) {
                nickName = data.getNickname();
            }
            if (data.getFace() != null) {
                face = data.getFace();
            }
            if (data.getIs_expert() != null) {
                isExpert = data.getIs_expert();
            }
            if (data.getExpert_level_name() != null) {
                expertLevelName = data.getExpert_level_name();
            }
            if (data.getWx_unionid() != null) {
                unionId = data.getWx_unionid();
            }
        }

        new ImageMethods().setFaceImageByZl(mContext, head, face);

        //是否是专家，1=专家
        if (isExpert.equals("1")) {
            iv_v_icon.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.GONE);

            //按专家等级显示对应图标
            if (expertLevelName.equals("expert")) {
                iv_v_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_small));
            } else if (expertLevelName.equals("talent")) {
                iv_v_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_low_small));
            } else if (expertLevelName.equals("enterprise")) {
                iv_v_icon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.organization_small));
            }

        } else {
            iv_v_icon.setVisibility(View.GONE);
            // Only an is_identity of exactly "0" shows tvWeishiming; null data, a null field or
            // any other value shows tv_position instead.
            if (data != null && "0".equals(data.getIs_identity())) {
                tvWeishiming.setVisibility(View.VISIBLE);
                tv_position.setVisibility(View.GONE);
            } else {
                tvWeishiming.setVisibility(View.GONE);
                tv_position.setVisibility(View.VISIBLE);
            }
        }

        tv_name.setText(nickName);

        if (TextUtils.isEmpty(unionId)) {
            ll_container_bind_wechat.setVisibility(View.VISIBLE);
        } else {
            ll_container_bind_wechat.setVisibility(View.GONE);
        }
    }

    /**
     * Picks each counter by its name field. Unknown names are ignored, a later duplicate
     * overwrites an earlier one, and absent counters show 0. For example, [{follower, 5}, {fans,
     * 2}] sets the attention view to 5, the fans view to 2 and the other two views to 0.
     */
    public static
    void setMyUstateUmyData(Context mContext,
                            List<UstateUmyBean.DataBean> data,
                            TextView tv_attention_my,
                            TextView tv_fans_my,
                            TextView tv_favorite_my,
                            TextView tv_history_my) {
        int attention = 0;
        int fans = 0;
        int favorite = 0;
        int history = 0;

        if (data != null) {

            for (int i = 0; i < data.size(); i++) {
                // Elements themselves are not null-checked, so a null element throws
                // NullPointerException.
                if (data.get(i).getName() != null) {
                    if (data.get(i).getName().equals("follower")) {
                        attention = data.get(i).getTotal();
                    } else if (data.get(i).getName().equals("fans")) {
                        fans = data.get(i).getTotal();
                    } else if (data.get(i).getName().equals("favorite")) {
                        favorite = data.get(i).getTotal();
                    } else if (data.get(i).getName().equals("history")) {
                        history = data.get(i).getTotal();
                    }
                }
            }
        }

        tv_attention_my.setText(String.valueOf(attention));
        tv_fans_my.setText(String.valueOf(fans));
        tv_favorite_my.setText(String.valueOf(favorite));
        tv_history_my.setText(String.valueOf(history));
    }

    /**
     * Shows the dot if any element has a total above zero, stopping at the first such element.
     * unReadList must be non-null. An empty list, or one with only null elements or zero totals,
     * hides the dot.
     */
    public static
    void setUnreadVisible(List<CreateCountBean.DataBean> unReadList,
                          ImageView
                                  iv_create_center_dot) {
        boolean isUnread = false;


        for (int i = 0; i < unReadList.size(); i++) {
            // A NumberFormatException raised for one element is swallowed, and the scan moves on
            // to the next element.
            try {
                if (unReadList.get(i) != null) {
                    if (unReadList.get(i).getTotal() > 0) {
                        isUnread = true;
                        break;
                    }
                }
            } catch (NumberFormatException e) {

            }

        }
        if (isUnread) {
            iv_create_center_dot.setVisibility(View.VISIBLE);
        } else {
            iv_create_center_dot.setVisibility(View.GONE);
        }
    }


    /**
     * The close callback acts only when confirm is true: it opens the external app through
     * getWechatApi and then dismisses the dialog. For the other case it does nothing here.
     */
    public static void showAttentionPublicDialog(final Activity activity, String
            titleStr,
                                                 String
                                                         msgStr) {
        new CommomDialog(activity, R.style.dialog, msgStr, true, new CommomDialog
                .OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    MyHelper.getWechatApi(activity);
                    dialog.dismiss();
                }
            }
        }).setTitle(titleStr).setPositiveButton(activity.getResources().getString(R.string.go_to_wechat)).setNegativeButton
                (activity.getResources().getString(R.string.cancel)).show();
    }

    /**
     * Limits the scanner to QR codes; the request code identifies this scan when its result is
     * returned.
     */
    public static void startScaning(Activity activity) {
        //huawei
        ScanUtil.startScan(
                activity, REQUEST_CODE_SCAN_GALLERY,
                new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE).create());
    }

}
