/*
 * Static helpers that push server-supplied values, mostly strings, into views an activity or list
 * item has already inflated. They cover an edit/finish label toggle, wiring a ViewPager to either
 * of two tab-strip types, the follow control, like and comment counts, the author header and the
 * paid-topic unlock bar. No state is kept: each call reads only its arguments, app resources and
 * the signed-in user id from MindApplication. setPayTopic reduces its raw fields to three flags
 * and hands them to PayDynamicLock, which makes every view change for that bar.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easefun.polyv.thirdpart.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.activity.special.ImageUitls;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;

public class CommonHelper {
    //切换编辑/完成，返回新的状态
    public static boolean setShowFinish(Activity mActivity, boolean isShowFinish, TextView tv_show_finished_24_fase) {
        // The boolean argument is a copy, so the caller must store the returned value or the next
        // toggle starts from the old state. A null view skips only the relabel; the returned value
        // still flips.
        if (isShowFinish) {
            if (tv_show_finished_24_fase != null) {
                tv_show_finished_24_fase.setText(mActivity.getResources().getString(R.string.edit));
            }
            isShowFinish = false;
        } else {
            if (tv_show_finished_24_fase != null) {
                tv_show_finished_24_fase.setText(mActivity.getResources().getString(R.string.finish));
            }
            isShowFinish = true;
        }
        return isShowFinish;
    }

    /**
     * 初始化scaletablayout
     *
     * @param viewPager
     * @param mAdapter
     * @param fragmentManager
     * @param mContext
     * @param mFragments
     * @param mTitles
     * @param mTabLayout_4
     * @param position        指定默认显示的tab
     * @param limit           最多缓存的Fragment
     */
    public static void initScaleTabLayout(ViewPager viewPager, MainTabPagerAdapter mAdapter, FragmentManager fragmentManager,
                                          Context mContext, ArrayList<Fragment> mFragments,
                                          String[] mTitles, SlidingScaleTabLayout mTabLayout_4, int position, int limit) {
        // A null mAdapter is replaced by a new adapter built from the fragments and titles, but
        // only the local parameter changes. The caller's field stays null, and a later call builds
        // yet another adapter.
        if (mAdapter == null) {
            mAdapter = new MainTabPagerAdapter(fragmentManager, mContext, mFragments, mTitles);
        }
        // The adapter goes on the pager before the tab strip is bound, because the strip builds
        // its tabs from the pager's adapter.
        viewPager.setAdapter(mAdapter);
        mTabLayout_4.setViewPager(viewPager);
        // limit pages on each side of the current page stay alive; position is applied last, once
        // the adapter exists, and should be a valid index into mFragments.
        viewPager.setOffscreenPageLimit(limit);
        viewPager.setCurrentItem(position);
    }

    /**
     * 设置关注的显示和隐藏
     */
    public static void setAttentionVisible(Context mContext, int isAttention, String mUserId, String expertName, LinearLayout ll_head_right, TextView tv_attention, ImageView iv_down_arrow) {
        //昵称为占位昵称时不显示关注
        if (!TextUtils.isEmpty(expertName) && expertName.equals(mContext.getResources().getString(R.string.empty_nickname))) {
            ll_head_right.setVisibility(View.GONE);
            tv_attention.setVisibility(View.GONE);
        } else {
            // When isAttention is 0 the arrow is hidden, and the follow block shows unless the
            // profile belongs to the signed-in user. For example, mUserId "57" matches getUserid()
            // 57 once that id is turned into a string.
            if (isAttention == 0) {
                iv_down_arrow.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mUserId) && mUserId.equals(MindApplication.getInstance().getUserid() + "")) {
                    ll_head_right.setVisibility(View.GONE);
                    tv_attention.setVisibility(View.GONE);
                } else {
                    ll_head_right.setVisibility(View.VISIBLE);
                    tv_attention.setVisibility(View.VISIBLE);
                }
            } else {
                // Any non-zero isAttention hides only the container; tv_attention and the arrow
                // keep whatever visibility the layout or an earlier call gave them.
                ll_head_right.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否显示点赞和评论的数量
     */
    public static void setCommentAndGoodAmount(Context mContext, String good_tiem, String is_good, String comm_tiem, ImageView iv_qa_good, TextView tv_qa_good_time, TextView tv_qa_comm_time) {
        // A null, blank or "0" like count shows no number. The inner test excludes null, so a null
        // count leaves the icon and text untouched, while blank or "0" resets to the default icon.
        // INVISIBLE keeps the count's space so the row does not shift.
        if (good_tiem == null || good_tiem.trim().isEmpty() || good_tiem.trim().equals("0")) {//判断回答点赞数量是否为空
            if (good_tiem != null && (good_tiem.trim().isEmpty() || good_tiem.trim().equals("0"))) {
                iv_qa_good.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qa_good_def));
                tv_qa_good_time.setVisibility(View.INVISIBLE);
            }
        } else {
            // Otherwise the count must parse as an int or Integer.parseInt throws. For example,
            // "12" with is_good "good" gives the filled icon and NormalUtils' formatting of 12;
            // any other is_good gives the default icon.
            if (is_good != null && is_good.equals("good")) {//判断回答 是否点过赞
                iv_qa_good.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qa_good));
            } else {
                iv_qa_good.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.qa_good_def));
            }
            tv_qa_good_time.setVisibility(View.VISIBLE);
            tv_qa_good_time.setText(NormalUtils.getStringNumber(Integer.parseInt(good_tiem)));
        }
        // The comment count follows the same rule, except that null falls to the else branch.
        // There the view becomes visible but keeps its previous text, while any other non-blank
        // value is parsed as an int.
        if (comm_tiem != null && (comm_tiem.trim().equals("") || comm_tiem.trim().equals("0"))) {
            tv_qa_comm_time.setVisibility(View.INVISIBLE);
        } else {
            tv_qa_comm_time.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(comm_tiem)) {
                tv_qa_comm_time.setText(NormalUtils.getStringNumber(Integer.parseInt(comm_tiem)));
            }
        }
    }


    /**
     * 头部的名字和时间
     */
    public static void setHeaderNameAndTime(Context context, String nickName, String timeLineDate, String get_populatirt, String facePicUrl, String isExpert,
                                     String look_lv, ImageView headImage, ImageView iv_v_head, TextView tvName, TextView tvTime1) {
        ImageUitls.setFaceImage(context, headImage, facePicUrl);
        // isExpert and look_lv are the receivers of equals, so neither may be null. Only isExpert
        // "1" shows the badge, and a look_lv other than expert, talent or enterprise leaves the
        // badge's previous image in place.
        if (isExpert.equals("1")) {
            iv_v_head.setVisibility(View.VISIBLE);
            if (look_lv.equals("expert")) {
                iv_v_head.setImageDrawable(context.getResources().getDrawable((R.mipmap.diamond_small)));
            } else if (look_lv.equals("talent")) {
                iv_v_head.setImageDrawable(context.getResources().getDrawable((R.mipmap.diamond_low_small)));
            } else if (look_lv.equals("enterprise")) {
                iv_v_head.setImageDrawable(context.getResources().getDrawable((R.mipmap.organization_small)));
            }
        } else {
            iv_v_head.setVisibility(View.GONE);
        }
        tvName.setText(nickName);
        if (!TextUtils.isEmpty(timeLineDate)) {
            // The line is the date formatted with the trends pattern, then two spaces, then
            // get_populatirt exactly as given. An empty date clears the whole line, including
            // get_populatirt.
            tvTime1.setText(NormalUtils.getFormatDateTime(context.getString(R.string.trends_time_pattern), timeLineDate) + "  " + get_populatirt);
        } else {
            tvTime1.setText("");
        }
    }

    /**
     * 付费话题的解锁显示
     *
     * @param status
     * @param users_need_pay        为1时需要付费
     * @param free_browse_threshold 已解锁人数
     * @param fee                   解锁费用
     * @param user_id               作者id
     */
    public static void setPayTopic(Context context, int status, int users_need_pay, int free_browse_threshold, String fee, String user_id,
                                   LinearLayout ll_pay_topic_container, LinearLayout rl_pay_release, ImageView iv_locker, TextView tv_pay_to_release, TextView tv_unlock_circle_topic) {
        // The numeric user id is turned into a string so it can be compared with the author id
        // user_id.
        String mUserId = MindApplication.getInstance().getUserid() + "";
        boolean is_charge_read = false;
        boolean is_self = false;
        boolean max_num = false;
        // fee must be empty or an integer string, since it is parsed. Only a price above 0 marks a
        // paid topic; "" or "0" hides the whole bar downstream. For example, fee "5", a foreign
        // user_id and users_need_pay 1 give the full unlock button reading 5 元解锁全文.
        if (!TextUtils.isEmpty(fee) && Integer.parseInt(fee) > 0) {
            is_charge_read = true;
        }
        if (!TextUtils.isEmpty(user_id) && mUserId.equals(user_id)) {
            is_self = true;
        }
        // Only users_need_pay 1 sets the must-pay flag; any other value hides the bar for readers
        // who are not the author.
        if (users_need_pay == 1) {
            max_num = true;
        }
        // The arguments cross here: the price lands in charge_read_text, and the unlocked-user
        // count, turned into a string, lands in fee.
        PayDynamicLock(context, is_charge_read, is_self, max_num, fee, free_browse_threshold + "",
                tv_unlock_circle_topic, ll_pay_topic_container, rl_pay_release, tv_pay_to_release, iv_locker);
    }


    /**
     * 主体部分
     *
     * @param isChargeRead     是否付费话题
     * @param isSelf           是否作者本人
     * @param isMaxNum         是否需要付费
     * @param charge_read_text 解锁费用
     * @param fee              已解锁人数
     */
    public static void PayDynamicLock(Context context, boolean isChargeRead, boolean isSelf, boolean isMaxNum, String charge_read_text, String fee,
                                       TextView tvUnLock, LinearLayout ll_pay_topic_container, LinearLayout rl_pay_release, TextView tv_pay_to_release, ImageView iv_locker) {
        // The params are cast to LinearLayout.LayoutParams, so rl_pay_release must sit inside a
        // LinearLayout. The same object is edited and set back in both paid branches.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_pay_release.getLayoutParams();
        if (isChargeRead) {//付费话题
            ll_pay_topic_container.setVisibility(View.VISIBLE);
            // The unlocked count shows only when it is non-empty and not "0"; for example, "3"
            // shows 3 人已解锁.
            if (!TextUtils.isEmpty(fee) && !fee.equals("0")) {
                tvUnLock.setVisibility(View.VISIBLE);
                tvUnLock.setText(fee + " 人已解锁");
            } else {
                tvUnLock.setVisibility(View.GONE);
            }
            if (!isSelf) {//非自己
                if (isMaxNum) {//需要付费
                    rl_pay_release.setVisibility(View.VISIBLE);
                    tv_pay_to_release.setVisibility(View.VISIBLE);

                    // 44dp is converted to pixels by screen density and truncated to int, so
                    // density 2.0 gives 88px. Height, background and icon padding are all set here
                    // and reset in the author branch, so a recycled view can switch between the
                    // two cases.
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, context.getResources().getDisplayMetrics());
                    rl_pay_release.setLayoutParams(layoutParams);

                    rl_pay_release.setBackground(context.getResources().getDrawable(R.drawable.shape_22_ed742e_2));
                    tv_pay_to_release.setTextSize(15);
                    iv_locker.setVisibility(View.VISIBLE);
                    iv_locker.setPadding(SizeUtils.dp2px(12), 0, 0, 0);
                    tv_pay_to_release.setText(charge_read_text + " 元解锁全文");
                    tv_pay_to_release.setTextColor(context.getResources().getColor(R.color._ffa42f));
                } else {
                    // A paid topic the reader need not pay for hides the whole bar, including the
                    // count shown just above.
                    rl_pay_release.setVisibility(View.GONE);
                    tv_pay_to_release.setVisibility(View.GONE);
                    tvUnLock.setVisibility(View.GONE);
                    ll_pay_topic_container.setVisibility(View.GONE);
                }
            } else {
                // The author sees a flat status line instead of the button: wrap-content height,
                // no background, no icon padding and the lock-set icon.
                rl_pay_release.setVisibility(View.VISIBLE);
                tv_pay_to_release.setVisibility(View.VISIBLE);

                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                rl_pay_release.setLayoutParams(layoutParams);

                rl_pay_release.setBackground(null);
                tv_pay_to_release.setTextSize(15);
                iv_locker.setVisibility(View.VISIBLE);
                iv_locker.setImageDrawable(context.getResources().getDrawable(R.mipmap.lockset));
                iv_locker.setPadding(0, 0, 0, 0);
                tv_pay_to_release.setText("已设置 " + charge_read_text + " 元解锁");
                tv_pay_to_release.setTextColor(context.getResources().getColor(R.color._ffa42f));
            }
        } else {
            // A topic that is not paid hides every part of the bar.
            tvUnLock.setVisibility(View.GONE);
            rl_pay_release.setVisibility(View.GONE);
            tv_pay_to_release.setVisibility(View.GONE);
            ll_pay_topic_container.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化scaletablayout
     *
     * @param viewPager
     * @param mAdapter
     * @param fragmentManager
     * @param mContext
     * @param mFragments
     * @param mTitles
     * @param mTabLayout_4
     * @param position        指定默认显示的tab
     * @param limit           最多缓存的Fragment
     */
    public static void initScaleTabLayout(ViewPager viewPager, MainTabPagerAdapter mAdapter, FragmentManager fragmentManager,
                                          Context mContext, ArrayList<Fragment> mFragments,
                                          String[] mTitles, TabLayout mTabLayout_4, int position, int limit) {
        // Same steps as the other overload, but a support-library TabLayout is bound with
        // setupWithViewPager, which takes tab titles from the adapter's page titles.
        if (mAdapter == null) {
            mAdapter = new MainTabPagerAdapter(fragmentManager, mContext, mFragments, mTitles);
        }
        viewPager.setAdapter(mAdapter);
        mTabLayout_4.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(limit);
        viewPager.setCurrentItem(position);
    }

}
