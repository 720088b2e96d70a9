/*
 * Static helpers that put feed data onto home-screen views and run the home screen's creation
 * popups. Most methods take a Context for resources and a target view, read a string or int status
 * taken from server beans, and set text, colour, background or visibility. None of them keep state
 * between calls. The popup methods form one flow: showHomeCreateChoosePopupWindow opens the type
 * chooser, setSkipChoosedCircle reacts to the chosen type, and showChooseCirclePopupWindow opens
 * the circle list. That list's listener either navigates through SkipHelper and closes both
 * popups, or reopens the type chooser. getFloatAdData picks the active floating ad and passes it
 * to setFloatAdVisible.
 */
package com.obtetix.mindcherish.ui.helper;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewClassifyBean;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewUserBean;
import com.obtetix.mindcherish.bean.bean2.live.LiveFloatBean;
import com.obtetix.mindcherish.ui.home.HomeFragment;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.popup.CustomChooseCirclePopupWindow;
import com.obtetix.mindcherish.util.popup.CustomCreateChoosePopupWindow;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 主界面辅助类
 */
public class HomeHelper {

    /**
     * 创建PDF列表Item
     *
     * @param mContext
     * @param fileBean
     * @return
     */
    public static View createPDFListItem(Context mContext, HomeAttentionBean.DataBean.RowsBean.ContentBean.FileBean fileBean) {
        // Inflated with a null parent, so the item has no parent yet and the caller must add it to
        // a container.
        RelativeLayout pdfListItem = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.view_pdf_list_item, null);
        ImageView iv_pdf_icon = (ImageView) pdfListItem.findViewById(R.id.iv_pdf_icon);
        TextView tv_pdf_name = (TextView) pdfListItem.findViewById(R.id.tv_pdf_name);
        TextView tv_pdf_nochange = (TextView) pdfListItem.findViewById(R.id.tv_pdf_nochange);
        TextView tv_file_size = (TextView) pdfListItem.findViewById(R.id.tv_file_size);
        String file_name = fileBean.getName();
        String file_size = fileBean.getSize();
        String file_extension = fileBean.getExtension();
        tv_pdf_name.setText(file_name);
        tv_file_size.setText(file_size);
        // Extensions are matched exactly and case-sensitively. For example, "PDF" or "zip" matches
        // no branch and leaves whatever icon the layout declares.
        if ("doc".equals(file_extension) || "docx".equals(file_extension)) {
            iv_pdf_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.word_icon));
        } else if ("ppt".equals(file_extension) || "pptx".equals(file_extension) || "pps".equals(file_extension)) {
            iv_pdf_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ppt_icon));
        } else if ("xls".equals(file_extension) || "xlsx".equals(file_extension) || "csv".equals(file_extension)
                || "xltx".equals(file_extension) || "xlt".equals(file_extension)) {
            iv_pdf_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.excel_icon));
        } else if ("txt".equals(file_extension)) {
            iv_pdf_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.txt_icon));
        } else if ("pdf".equals(file_extension)) {
            iv_pdf_icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf_icon));
        }
        // The raw extension string is shown as-is beside the icon, even when it matched no branch.
        tv_pdf_nochange.setText(file_extension);
        return pdfListItem;
    }

    /**
     * 显示广告文本内容
     *
     * @param mContext
     * @param type
     * @param tv_tag
     */
    public static void setAdTipText(Context mContext, String type, TextView tv_tag) {
        String text;
        // Null, empty or unknown types all fall back to the ad_vert label. Both "question" and
        // "fine" map to the same talent_spec label.
        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "article":
                    text = mContext.getResources().getString(R.string.myarticle);
                    break;
                case "circle":
                    text = mContext.getResources().getString(R.string.circle);
                    break;
                case "collection":
                    text = mContext.getResources().getString(R.string.blog);
                    break;
                case "course":
                    text = mContext.getResources().getString(R.string.goodclasses);
                    break;
                case "question":
                    text = mContext.getResources().getString(R.string.talent_spec);
                    break;
                case "activity":
                    text = mContext.getResources().getString(R.string.activity);
                    break;
                case "fine":
                    text = mContext.getResources().getString(R.string.talent_spec);
                    break;
                case "live":
                    text = mContext.getResources().getString(R.string.live);
                    break;
                default:
                    text = mContext.getResources().getString(R.string.ad_vert);
                    break;
            }
        } else {
            text = mContext.getResources().getString(R.string.ad_vert);
        }
        tv_tag.setText(text);
    }

    /**
     * 设置关注状态
     *
     * @param mContext
     * @param tvAttState
     * @param attStatus
     */
    public static void setAttState(Context mContext, TextView tvAttState, String attStatus) {
        // attStatus must be non-null because equals is called on it directly. Only "1" counts as
        // followed, and any other value shows the follow button.
        if (attStatus.equals("1")) {//已关注
            tvAttState.setText(mContext.getResources().getString(R.string.hadattention));
            tvAttState.setTextColor(mContext.getResources().getColor(R.color._a6a9b6));
            tvAttState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_14_f5f6f8));
        } else {//未关注
            tvAttState.setText(mContext.getResources().getString(R.string.attention));
            tvAttState.setTextColor(mContext.getResources().getColor(R.color.Primary));
            tvAttState.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_14_1aed742e));
        }
    }


    /**
     * 批量设置圈子进入状态
     * @param mContext
     * @param isPay
     * @param tvJoin
     */
    public static void setBatchCircleStatus(Context mContext,int isPay,TextView tvJoin){
        // Only 0 is treated as already joined and gets the filled "enter" button. Any other value,
        // such as 1, gets the outlined "join" button.
        if(isPay==0){//已加入
            tvJoin.setBackgroundResource(R.drawable.shape_btn_primary);
            tvJoin.setText(R.string.enter_circle);
            tvJoin.setTextColor(mContext.getResources().getColor(R.color.White));
        }else {//未加入
            tvJoin.setBackgroundResource(R.drawable.shape_bored_primary);
            tvJoin.setText(R.string.join_circle);
            tvJoin.setTextColor(mContext.getResources().getColor(R.color.Primary));

        }
    }

    /**
     * 显示列表头像
     *
     * @param faceUrl
     * @param iv_user_head
     */
    public static void setFaceUrlVisible(Context mContext, String faceUrl, ImageView iv_user_head) {
        // A null or empty URL collapses the avatar with GONE rather than INVISIBLE, so the row's
        // layout closes the gap.
        if (!TextUtils.isEmpty(faceUrl)) {
            iv_user_head.setVisibility(View.VISIBLE);
            // A new ImageMethods is created on every call, so nothing is cached between rows.
            ImageMethods imageMethods = new ImageMethods();
            imageMethods.setFaceImage(mContext, iv_user_head, faceUrl);
        } else {
            iv_user_head.setVisibility(View.GONE);
        }
    }

    /**
     * 显示快讯界面时间文本内容颜色
     *
     * @param mContext
     * @param isHot
     * @param tv_content
     */
    public static void setFastNewsTimeTextColor(Context mContext, String isHot, TextView tv_content) {
        //热门内容标红处理
        if (!TextUtils.isEmpty(isHot) && isHot.equals("1")) {//热门
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_red_DE4F45));
        } else {//非热门
            tv_content.setTextColor(mContext.getResources().getColor(R.color.color_black_323232));
        }
    }

    /**
     * 设置直播悬浮框状态,是否显示隐藏
     *
     * @param mContext
     * @param floatImg
     * @param skipUrl
     */
    private static void setFloatAdVisible(Context mContext, ImageView ivFloatAd, String floatImg, String skipUrl) {
        // Both the image and the jump URL must be non-empty. An ad that has an image but no target
        // stays hidden.
        if (!TextUtils.isEmpty(floatImg) && !TextUtils.isEmpty(skipUrl)) {//悬浮广告有数据
            ivFloatAd.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(floatImg).into(ivFloatAd);
        } else {
            ivFloatAd.setVisibility(View.GONE);
        }
    }

    /**
     * 设置关注人数
     *
     * @param mContext
     * @param followerAmount
     * @param tvAmount
     */
    public static void setFollowerAmount(Context mContext, int followerAmount, TextView tvAmount) {
        String followerAmountText;
        // Counts below 99 show a fixed "fewer than 99" label instead of the number. For example,
        // 42 shows that label, while 150 is formatted by NormalUtils.getStringNumber(150). Either
        // way the text is prefixed with the circle_friend label and ": ".
        if (followerAmount < 99) {
            followerAmountText = mContext.getString(R.string.less_than_99);
        } else {
            followerAmountText = NormalUtils.getStringNumber(followerAmount);
        }
        tvAmount.setText(mContext.getString(R.string.circle_friend) + ": " + followerAmountText);
    }

    /**
     * 显示来源圈子名称
     *
     * @param mContext
     * @param circleInfoName
     * @param tv_circle_name
     * @param llFromCircle
     */
    public static void setFromCircleVisible(Context mContext, String circleInfoName, TextView tv_circle_name, LinearLayout llFromCircle) {
        if (!TextUtils.isEmpty(circleInfoName)) {//有圈子信息
            // The leading space separates the name from whatever precedes it inside llFromCircle.
            tv_circle_name.setText(" " + circleInfoName);
            llFromCircle.setVisibility(View.VISIBLE);
        } else {
            llFromCircle.setVisibility(View.GONE);
        }
    }

    /***
     * 异步获取关系成功后
     * 处理关注状态显示
     *
     * @param hasAttention
     * @param tv_attention
     */
    public static void setHasAttentionStatus(Context mContext, String hasAttention, TextView tv_attention) {
        if (tv_attention != null) {
            // Only "0" means not followed. Null, empty or any other value is shown as followed,
            // which is the opposite default from setAttState, where only "1" means followed.
            if (!TextUtils.isEmpty(hasAttention) && hasAttention.equals("0")) {//未关注
                tv_attention.setText(mContext.getResources().getString(R.string.attention));
                tv_attention.setBackground(mContext.getResources().getDrawable(R.drawable.shape_22_ed742e));
                tv_attention.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {//已关注
                tv_attention.setText(mContext.getResources().getString(R.string.hadattention));
                tv_attention.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn_22_f7));
                tv_attention.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        } else {
            // A null view is logged and skipped instead of throwing, because this runs after an
            // asynchronous relation lookup that may finish once the view is gone.
            Log.e("Dota", "tv_attention is null");
        }
    }

    /***
     * 异步获取关系成功后
     * 处理选择按钮显示
     *
     * @param hasAttention
     */

    public static void setIsSelectAttentionStatus(Context mContext,
                                                  HomeAttentionNewUserBean.DataBean.RowsBean bean_user, String hasAttention) {
        // Mirrors setHasAttentionStatus: a bean is marked selected unless hasAttention is exactly
        // "0", so a null or empty value selects it.
        if (!TextUtils.isEmpty(hasAttention) && hasAttention.equals("0")) {
            bean_user.setSelect(false);
        } else {
            bean_user.setSelect(true);
        }
    }
    /**
     * Same rule as the overload above, applied to the classify bean type.
     */
    public static void setIsSelectAttentionStatus(Context mContext,
                                                  HomeAttentionNewClassifyBean.DataBean.RowsBean bean_user, String hasAttention) {
        if (!TextUtils.isEmpty(hasAttention) && hasAttention.equals("0")) {
            bean_user.setSelect(false);
        } else {
            bean_user.setSelect(true);
        }
    }

    /**
     * 设置是否需要报名及报名按钮显示状态
     *
     * @param mContext
     * @param needPay
     * @param status
     * @param tvNeedPay
     */
    public static void setNeedPay(Context mContext, String needPay, String status, TextView tvNeedPay) {
        // needPay must be non-null. "0" is shown as already signed up and greyed out, whatever the
        // status.
        if (needPay.equals("0")) {//已报名
            tvNeedPay.setText("已报名");
            tvNeedPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
            tvNeedPay.setTextColor(mContext.getResources().getColor(R.color._999999));
        } else {//未报名
            tvNeedPay.setText("报名");
            // status must parse as an integer, because Integer.valueOf throws on null or
            // non-numeric text. Value 3 means ended, so the sign-up button is greyed but keeps the
            // "报名" text.
            if (Integer.valueOf(status) == 3) {//已结束
                tvNeedPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
                tvNeedPay.setTextColor(mContext.getResources().getColor(R.color._999999));
            } else {
                tvNeedPay.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_primary));
                tvNeedPay.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 设置新老用户UI显示
     *
     * @param scroll_view
     * @param irc
     * @param ll_empty
     * @param btn_tologin
     * @param isNewUser
     */
    public static void setNewOrOldUserUIVisible(NestedScrollView scroll_view, IRecyclerView irc, LinearLayout ll_empty, Button btn_tologin, boolean isNewUser) {
        // Login state is read from the application singleton. When logged out, both content views
        // are hidden and only the empty state and the login button show.
        if (!MindApplication.getInstance().isLogin()) {//未登陆
            ll_empty.setVisibility(View.VISIBLE);
            btn_tologin.setVisibility(View.VISIBLE);
            scroll_view.setVisibility(View.GONE);
            irc.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.GONE);
            btn_tologin.setVisibility(View.GONE);
            // A new user sees the scroll view with nested scrolling on. An old user sees the
            // recycler list instead, and nested scrolling is turned off on the hidden scroll view.
            if (isNewUser) {//新用户
                scroll_view.setVisibility(View.VISIBLE);
                irc.setVisibility(View.GONE);
                scroll_view.setNestedScrollingEnabled(true);//开启嵌套滑动
            } else {//老用户
                scroll_view.setVisibility(View.GONE);
                irc.setVisibility(View.VISIBLE);
                scroll_view.setNestedScrollingEnabled(false);
            }
        }
    }

    /***
     * 设置列表价格文本颜色以及内容显示
     * 1.专场显示专场
     * 2.价格为0显示免费
     * 3.其他显示价格
     */
    public static void setPrice(Context mContext, String price, String rules, TextView tvPrice) {
        String price_string;
        // rules "pwd" takes priority over price. Otherwise price must be non-null because equals
        // is called on it.
        if (!TextUtils.isEmpty(rules) && rules.equals("pwd")) {//专场
            tvPrice.setTextColor(mContext.getResources().getColor(R.color._4A90E2));
            price_string = "专场";
        } else if (price.equals("0")) {//免费
            price_string = "免费";
            tvPrice.setText("免费");
            tvPrice.setTextColor(mContext.getResources().getColor(R.color._009A61));
        } else {
            // Any non-"0" price is shown with the yuan suffix. For example, "25" becomes "25元" in
            // the primary colour.
            price_string = price + "元";
            tvPrice.setTextColor(mContext.getResources().getColor(R.color.Primary));
        }
        tvPrice.setText(price_string);
    }

    /**
     * 创建标签
     *
     * @param position
     * @param titles
     * @return
     */
    public static View getTabView(Context mContext, String[] titles, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_tab, null);
        TextView tv = view.findViewById(R.id.tv_tab);
        // position must be a valid index into titles, or this throws
        // ArrayIndexOutOfBoundsException.
        tv.setText(titles[position]);
        return view;
    }

    /**
     * 显示FAB按钮动画
     *
     * @param view
     */
    public static void showFABAnimation(View view) {
        // Animates alpha and both scales from their current values to 1 over 400 ms, so it
        // reverses a partly finished hide smoothly.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 1f),
                PropertyValuesHolder.ofFloat("scaleX", 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f)
        ).setDuration(400);
        animator.start();
    }

    /**
     * 隐藏FAB按钮动画
     *
     * @param view
     */
    public static void hideFABAnimation(View view) {
        // Shrinks and fades to 0 over 400 ms. Visibility is not changed, so the view stays VISIBLE
        // and keeps its place in the layout.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("alpha", 0f),
                PropertyValuesHolder.ofFloat("scaleX", 0f),
                PropertyValuesHolder.ofFloat("scaleY", 0f)
        ).setDuration(400);
        animator.start();
    }

    /**
     * 显示网页广告
     *
     * @param position
     * @param ivFloatAd
     */
    public static void showFloatAd(int position, ImageView ivFloatAd) {
        // Only tab position 1 shows the floating ad. Every other tab hides it.
        if (position == 1) {
            ivFloatAd.setVisibility(View.VISIBLE);
        } else {
            ivFloatAd.setVisibility(View.GONE);
        }
    }

    /**
     * 显示网页广告及发送按钮
     *
     * @param tabPosition
     * @param ivFloatAd
     * @param floatBtn
     * @param isShowSendBtn
     */
    public static void showFloatAdByZl(int tabPosition, ImageView ivFloatAd, CircleImageView floatBtn, boolean isShowSendBtn) {
        // The ad follows the tab position as in showFloatAd, while the send button depends only on
        // isShowSendBtn.
        if (tabPosition == 1) {
            ivFloatAd.setVisibility(View.VISIBLE);
        } else {
            ivFloatAd.setVisibility(View.GONE);
        }
        if (isShowSendBtn) {
            floatBtn.setVisibility(View.VISIBLE);
        } else {
            floatBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 虚化背景并且显示PopupWindow
     *
     * @param popup
     * @param ll_parent_maininfo
     */
    public static void showHomeCreateChoosePopupWindow(CustomCreateChoosePopupWindow popup, View ll_parent_maininfo) {
        if (popup != null) {
            // Anchored at the bottom centre of the given parent with no offset.
            popup.showAtLocation(ll_parent_maininfo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Passes 0.7 to setAlphaBg to dim the background. The hide methods restore it with 1f.
            popup.setAlphaBg(0.7f);
        }
    }

    /**
     * 关闭圈子显示类型弹出框
     *
     * @param popup
     */
    public static void hideHomeCreateChoosePopupWindow(CustomCreateChoosePopupWindow popup) {
        if (popup != null) {
            // Dismisses without checking isShowing, unlike hideHomeCreateCirclePopupWindow.
            popup.dismiss();
            popup.setAlphaBg(1f);
        }
    }

    /***
     * 根据位置滚动到头部和归位
     *
     * @param mFragments
     */
    public static void scrollToTop(Fragment mFragments) {
        if (mFragments != null) {
            // The fragment must be a HomeFragment, or this cast throws ClassCastException.
            HomeFragment currentFragment = (HomeFragment) mFragments;
            // Scrolling is skipped while the top search bar is shown.
            if (!currentFragment.isShowTopSearch()) {
                currentFragment.scrollToTop(true, 0);
            }
        }
    }

    /***
     * 根据位置滚动到头部和归位
     *
     * @param mFragments
     */
    public static void scrollToTopWeb(Fragment mFragments) {
        if (mFragments != null) {
            HomeFragment currentFragment = (HomeFragment) mFragments;
            if (!currentFragment.isShowTopSearch()) {
                // Resets the main-info container's own scroll offset to the origin rather than
                // calling the fragment's scrollToTop.
                currentFragment.getLl_parent_maininfo().scrollTo(0, 0);
            }
        }
    }

    /**
     * 设置TabLayout选中或者未选中字体大小
     *
     * @param tab
     * @param select
     */
    public static void setTabSelected(Context mContext, TabLayout.Tab tab, boolean select) {
        View view = tab.getCustomView();
        // Only a TextView custom view is styled. A tab with no custom view, or with another view
        // type, is left unchanged.
        if (view instanceof TextView) {
            if (select) {
                TextView textView = (TextView) view;
                // The selected tab uses 24 sp dark text and unselected tabs use 16 sp grey. Both
                // are left-aligned.
                textView.setTextSize((float) 24);
                textView.setGravity(Gravity.LEFT);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_333333));
            } else {
                TextView textView = (TextView) view;
                textView.setTextSize((float) 16);
                textView.setGravity(Gravity.LEFT);
                textView.setTextColor(ContextCompat.getColor(mContext, R.color._a6a9b6));
            }
        }
    }

    /**
     * 显示列表简述
     *
     * @param title
     * @param tv_intro
     */
    public static void setTitleVisible(Context mContext, String title, TextView tv_intro) {
        if (!TextUtils.isEmpty(title)) {//有简述
            tv_intro.setVisibility(View.VISIBLE);
            tv_intro.setText(title);
        } else {
            tv_intro.setVisibility(View.GONE);
        }
    }

    /**
     * 设置直播状态
     *
     * @param status
     * @param tvState
     */
    public static void setTvState(Context mContext, String status, TextView tvState) {
        // Made visible first, so a null or empty status leaves the view showing whatever text and
        // background it already had.
        tvState.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {
                tvState.setText("预告");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_1));
            } else if (status.equals("2")) {
                tvState.setText("直播");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_2));
            } else if (status.equals("3")) {
                tvState.setText("结束");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_3));
            } else if (status.equals("4")) {
                tvState.setText("回放");
                tvState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_4));
            } else {
                // Any non-empty code other than 1 to 4 hides the label.
                tvState.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取直播悬浮广告数据
     *
     * @param mContext
     * @param ivFloatAd
     */
    public static String getFloatAdData(Context mContext, ImageView ivFloatAd, List<LiveFloatBean.DataBean.RowsBean>
            rowsBeanList) {
        // Both default to an empty string, so with no list, an empty list or no active row, the ad
        // is hidden and "" is returned.
        String floatImg = "";
        String floatSkipUrl = "";
        if (rowsBeanList != null && rowsBeanList.size() > 0) {//有数据
            for (int i = 0; i < rowsBeanList.size(); i++) {
                // A missing begin_at stays 0, so the row counts as already started. A missing
                // expire_at also stays 0, so that row can never fall inside the window.
                long begin_at_time = 0;//开始时间
                long expire_at_time = 0;//结束时间
                if (rowsBeanList.get(i).getBegin_at() != null) {
                    begin_at_time = TimeUtils.getTimestamp(rowsBeanList.get(i).getBegin_at());
                }
                if (rowsBeanList.get(i).getExpire_at() != null) {
                    expire_at_time = TimeUtils.getTimestamp(rowsBeanList.get(i).getExpire_at());
                }

                // Rows are checked in list order, and the first row whose window contains the
                // current time wins, with both bounds inclusive.
                if (System.currentTimeMillis() >= begin_at_time && System.currentTimeMillis() <= expire_at_time) {//正在广告时间
                    // A null image or URL keeps the empty default, and setFloatAdVisible then
                    // hides the ad.
                    if (rowsBeanList.get(i).getImage() != null) {
                        floatImg = rowsBeanList.get(i).getImage();
                    }
                    if (rowsBeanList.get(i).getUrl() != null) {
                        floatSkipUrl = rowsBeanList.get(i).getUrl();
                    }
                    // Later rows are ignored once a match is found, even if the matching row
                    // lacked an image or URL.
                    break;
                }
            }
        }
        // Returns the same URL used for visibility, so the caller can open it when the ad is
        // tapped.
        setFloatAdVisible(mContext, ivFloatAd, floatImg, floatSkipUrl);
        return floatSkipUrl;
    }

    /**
     * 编辑后跳转处理
     */
    public static void setSkipChoosedCircle(Context mContext, View ll_parent_maininfo, int pos, int circleSize, List<BuyCircleBean.DataBean.RowsBean> buyCircleBeanList, CustomCreateChoosePopupWindow mCreateChoosePopupWindow) {
        // pos is the item chosen in the type popup. Values 2 and 3 share one path, 1 and any
        // unlisted value do nothing, and 4 goes to circle creation.
        switch (pos) {
            case 1:
                break;
            case 2:
            case 3:
                // If the user has joined circles, the type popup is swapped for a circle chooser.
                // Otherwise a guide page opens in WebDetailActivity and the type popup is closed.
                if (buyCircleBeanList != null && buyCircleBeanList.size() > 0) {//存在已经加入的圈子
                    hideHomeCreateChoosePopupWindow(mCreateChoosePopupWindow);//隐藏类型选择界面
                    // The type popup is hidden before the double-click check, so a fast repeat tap
                    // closes it without opening the chooser.
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        showChooseCirclePopupWindow(mContext, ll_parent_maininfo, pos, buyCircleBeanList, mCreateChoosePopupWindow);//显示圈子选择界面
                    }
                } else {
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        WebDetailActivity.startActivity(mContext, "http://h5.guide.example/app-guide-circle/", "http://h5.guide.example/app-guide-circle/", "");
                        hideHomeCreateCirclePopupWindow(null, mCreateChoosePopupWindow);
                    }
                }
                break;
            case 4:
                // CircleHelper receives the current circle count first. The type popup is closed
                // only when fewer than 5 circles exist, so at 5 or more it stays open.
                CircleHelper.setCreateCircleAmount(mContext, circleSize);
                if (circleSize < 5) {//小于5
                    hideHomeCreateCirclePopupWindow(null, mCreateChoosePopupWindow);
                }
                break;
        }
    }

    /**
     * 显示PopupMenu
     *
     * @param position
     * @param createDataBeanList
     */
    private static void showChooseCirclePopupWindow(Context mContext, View ll_parent_maininfo, int position, List<BuyCircleBean.DataBean.RowsBean> createDataBeanList, CustomCreateChoosePopupWindow mCreateChoosePopupWindow) {
        // mContext must be an Activity because it is cast here, and the same cast is made again
        // when a circle is chosen.
        CustomChooseCirclePopupWindow chooseCirclePopupWindow = new CustomChooseCirclePopupWindow((Activity) mContext, createDataBeanList);
        chooseCirclePopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The vertical offset is SizeUtils.dp2px(320), applied with right gravity.
        chooseCirclePopupWindow.showAtLocation(ll_parent_maininfo, Gravity.RIGHT, 0, SizeUtils.dp2px(320));
        // The listener captures position, so the chosen circle is passed to SkipHelper with the
        // same type (2 or 3) that opened this chooser.
        chooseCirclePopupWindow.setOnChooseclickListener(new CustomChooseCirclePopupWindow.OnPopupClickListener() {
            @Override
            public void chooseCircle(int positionCircle, String circleId, String circleName) {
                //跳转工具类
                SkipHelper.skipChooseEditType((Activity) mContext, position, circleId, circleName, "", "");
                // After navigating, both the chooser and the type popup are closed and their
                // background alpha is restored.
                hideHomeCreateCirclePopupWindow(chooseCirclePopupWindow, mCreateChoosePopupWindow);
            }

            @Override
            public void backToPopup() {//返回上一级
                // Going back reopens the type popup over the chooser without dismissing the
                // chooser.
                showHomeCreateChoosePopupWindow(mCreateChoosePopupWindow, ll_parent_maininfo);
            }

            @Override
            public void closePopup() {
                // Closing dismisses both popups, the same way as after a choice.
                hideHomeCreateCirclePopupWindow(chooseCirclePopupWindow, mCreateChoosePopupWindow);
            }
        });
    }

    /**
     * 关闭圈子显示类型弹出框
     *
     * @param popupMenu
     * @param popup
     */
    private static void hideHomeCreateCirclePopupWindow(CustomChooseCirclePopupWindow popupMenu, CustomCreateChoosePopupWindow popup) {
        // Accepts null for either popup and dismisses only those that are showing, restoring
        // background alpha to 1f for each.
        if (popupMenu != null && popupMenu.isShowing()) {
            popupMenu.dismiss();
            popupMenu.setAlphaBg(1f);
        }
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup.setAlphaBg(1f);
        }
    }
}
