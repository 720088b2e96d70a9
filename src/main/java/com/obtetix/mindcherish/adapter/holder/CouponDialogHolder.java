/*
 * Binds one coupon in a dialog list. A coloured left panel holds the value and unit, followed by a
 * name line, a minimum-spend line, an optional cap and a validity range. setData branches on the
 * coupon's use_mode: trial, cash, discount, deduct or quota. Each bind first resets the panel to
 * yellow, and only discount switches it to blue, so a recycled row does not keep the previous
 * coupon's colour.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.CouponBean;
import com.obtetix.mindcherish.util.NormalUtils;

public class CouponDialogHolder extends BaseViewHolder<CouponBean.CouponData.CouponRow> {
    /**
     * Supplies the resources for the panel background drawables.
     */
    Activity activity;
    private TextView tvValue, tvName, tvDescription, tvTime,tv_coupon_dialog_yuan,tv_coupon_dialog_info;
    RelativeLayout rl_type;
    public CouponDialogHolder(Activity activity,ViewGroup parent) {
        super(parent, R.layout.view_coupon_dialog_item);
        this.activity = activity;
        tvValue = (TextView) $(R.id.coupon_dialog_number);
        tvName = (TextView) $(R.id.coupon_dialog_name);
        tvDescription = (TextView) $(R.id.coupon_dialog_description);
        tvTime = (TextView) $(R.id.coupon_dialog_time);
        tv_coupon_dialog_yuan = (TextView) $(R.id.coupon_dialog_yuan);
        tv_coupon_dialog_info = (TextView) $(R.id.coupon_dialog_info);
        rl_type = (RelativeLayout) $(R.id.rl_type);

    }

    @Override
    public void setData(CouponBean.CouponData.CouponRow data) {
        super.setData(data);
        // setBackground needs API 16 (JELLY_BEAN); older versions get a flat colour resource
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rl_type.setBackground(activity.getResources().getDrawable(R.drawable.all_couponleftimage_yellow));
        } else {
            rl_type.setBackgroundResource(R.color.YellowGray);
        }

        // Trial coupons show fixed resource strings in place of a value and hide the unit.
        if (data.getCoupon_info().getUse_mode().equals("trial")){
            String number = getContext().getString(R.string.free_trial);
            String name = getContext().getString(R.string.trial_coupon);
            tv_coupon_dialog_info.setText(name);
            tvValue.setText(number);
            tv_coupon_dialog_yuan.setVisibility(View.GONE);
        }else{
            if (data.getCoupon_info().getUse_mode().equals("cash")){
                tv_coupon_dialog_yuan.setText("元");
                String number = data.getCoupon_info().getFace_value()+"";
                // The face value is truncated to whole units, e.g. 12.9 shows as 12.
                int number1 = (int) Double.parseDouble(number);
                tvValue.setText(number1 + "");
            }else if (data.getCoupon_info().getUse_mode().equals("discount")){
                String number = data.getCoupon_info().getDiscount_value().trim();
                // The integer part goes to the value and the fraction to the unit. For example,
                // "8.50" gives "8" and ".5折", "9.0" gives "9" and "折", and "8" with no dot gives
                // "8" and "折".
                String[] numAry = number.split("\\.");
                if (numAry.length > 0) {
                    tvValue.setText(numAry[0]);
                }
                if (numAry.length > 1) {
                    String strZe = numAry[1];
                    if (numAry[1].contains("0")) {
                        String[] split = numAry[1].split("0");
                        // a fraction made only of zeros splits into an empty array
                        strZe = split.length > 0 ? split[0] : "";
                    }
                    tv_coupon_dialog_yuan.setText(strZe.isEmpty() ? "折" : "."+strZe+"折");
                }else{
                    tv_coupon_dialog_yuan.setText("折");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    rl_type.setBackground(activity.getResources().getDrawable(R.drawable.all_couponleftimage_blue));
                } else {
                    rl_type.setBackgroundResource(R.color.light_blue);
                }
            }else if (data.getCoupon_info().getUse_mode().equals("deduct")){
                tv_coupon_dialog_yuan.setText("元");
                String number = data.getCoupon_info().getFace_value()+"";
                // Same truncation as cash, e.g. 5.5 shows as 5.
                int number1 = (int) Double.parseDouble(number);
                tvValue.setText(number1 + "");
            }else if (data.getCoupon_info().getUse_mode().equals("quota")){
                tv_coupon_dialog_yuan.setText("元");
                String number = data.getCoupon_info().getFace_value()+"";
                int number1 = (int) Double.parseDouble(number);
                tvValue.setText(number1 + "");
            }
            // Every non-trial coupon shows the unit and the alias name, even when its use_mode
            // matched none of the branches above.
            tv_coupon_dialog_yuan.setVisibility(View.VISIBLE);
            tv_coupon_dialog_info.setText(data.getCoupon_info().getAlias_name());
        }

        String full = getContext().getString(R.string.full);
        double enough_money = data.getCoupon_info().getEnough_money();
        // The minimum spend is truncated as well, e.g. 99.5 gives "99元可用" after the full prefix.
        int monney = (int) enough_money;
        String mo = full + monney+"元可用";

        String max_value = data.getCoupon_info().getMax_value();

        tvName.setText(mo);

        // The cap line appears only for discount coupons with a non-empty max_value, e.g.
        // "最高抵扣20元".
        if (max_value!=null&&!max_value.isEmpty()) {
            if (data.getCoupon_info().getUse_mode().equals("discount")){
                tvDescription.setText("最高抵扣"+max_value+"元");
                tvDescription.setVisibility(View.VISIBLE);
            }else{
                // Hidden here; a later discount coupon with a cap makes it visible again.
                tvDescription.setVisibility(View.GONE);
            }
        }else{
            tvDescription.setVisibility(View.GONE);
        }

        String time1 = getContext().getString(R.string.coupon_time_pattern);
        // Both ends use the same pattern string from resources and are joined with "至".
        String beginTime = NormalUtils.getFormatDateTime(time1, data.getBegin_time());
        String endTime = NormalUtils.getFormatDateTime(time1, data.getEnd_time());
        tvTime.setText(beginTime+"至"+endTime);
    }
}
