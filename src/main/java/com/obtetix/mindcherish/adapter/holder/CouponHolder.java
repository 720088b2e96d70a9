/*
 * Binds one coupon row into a list card. It shows either a free-trial label or a numeric face
 * value, builds a usage line from the minimum spend and the use range, formats the validity
 * period, and then styles the card by view type. The type is read through getItemViewType on each
 * bind, so the adapter that owns this holder decides which of the three looks (1, 2 or 3) a card
 * gets.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.CouponBean;
import com.obtetix.mindcherish.util.NormalUtils;

/**
 * Holds the eight views of one coupon card; they are looked up once in the constructor and reused
 * on every bind.
 */
public class CouponHolder extends BaseViewHolder<CouponBean.CouponData.CouponRow> {
    private LinearLayout llParent;
    private RelativeLayout rlValue;
    private TextView tvYuan;
    private TextView tvValue;
    private TextView tvFree;
    private TextView tvName;
    private TextView tvDescription;
    private TextView tvTime;

    public CouponHolder(ViewGroup parent) {
        super(parent, R.layout.view_coupon);
        llParent = (LinearLayout) $(R.id.coupon_background);
        rlValue = (RelativeLayout) $(R.id.coupon_value_rl);
        tvYuan = (TextView) $(R.id.coupon_value_yuan);
        tvValue = (TextView) $(R.id.coupon_value_number);
        tvFree = (TextView) $(R.id.coupon_value_free);
        tvName = (TextView) $(R.id.coupon_name);
        tvDescription = (TextView) $(R.id.coupon_description);
        tvTime = (TextView) $(R.id.coupon_time);
    }

    @Override
    public void setData(CouponBean.CouponData.CouponRow data) {
        super.setData(data);
        // Read up front, but only the final switch uses it, to choose the background and text
        // colours.
        int type = getItemViewType();
        String name;
        float face_value= data.getCoupon_info().getFace_value();
        // A zero or negative face value counts as free: the free label replaces the amount block,
        // and the title becomes the same free-trial string instead of the coupon's own name.
        if(face_value<=0){
            String str=getContext().getString(R.string.free_trial);
            name=getContext().getString(R.string.free_trial);
            tvFree.setVisibility(View.VISIBLE);
            tvFree.setText(str);
            rlValue.setVisibility(View.GONE);

        }else{
            tvFree.setVisibility(View.GONE);
            rlValue.setVisibility(View.VISIBLE);
            // The amount is truncated to an int, not rounded, so a face value of 12.9 shows as 12.
            // name holds this text only briefly before the coupon name overwrites it.
            name=""+((int)face_value);
            tvValue.setText(name);
            name=data.getCoupon_info().getName();
        }
        // Built once and shared by every use-range branch. The minimum spend is truncated the same
        // way, so 99.5 appears as 99 between the two resource strings.
        String usePrefix = getContext().getString(R.string.full)+((int)data.getCoupon_info().getEnough_money())+getContext().getString(R.string.full_can_use);
        // stays empty when the use range is not one of the known values
        String description = "";
        if (data.getCoupon_info().getUse_range().equals("all")) {
            description = usePrefix + getContext().getString(R.string.general);
        } else if (data.getCoupon_info().getUse_range().equals("ask")) {
            description = usePrefix + getContext().getString(R.string.can_only_be_used_for_inquiry);
        } else if (data.getCoupon_info().getUse_range().equals("visit")) {
            description = usePrefix + getContext().getString(R.string.can_only_be_used_for_get);
        } else if (data.getCoupon_info().getUse_range().equals("activity")) {
            description = usePrefix + getContext().getString(R.string.can_only_be_used_for_activity);
        } else if (data.getCoupon_info().getUse_range().equals("reward")) {
            description = usePrefix + getContext().getString(R.string.can_only_be_used_for_reward);
        }else if (data.getCoupon_info().getUse_range().equals("live")) {
            description = usePrefix + getContext().getString(R.string.can_only_be_used_for_live);
        }

        tvName.setText(name);
        tvDescription.setText(description);
        // The begin and end times go straight to NormalUtils, together with the coupon time
        // pattern from resources.
        tvTime.setText(NormalUtils.getStartToEndTime(data.getBegin_time(), data.getEnd_time(), getContext().getString(R.string.coupon_time_pattern)));
        // Each case sets the background and tints the value, the free label and the currency sign
        // together, including whichever of them is hidden. A type outside 1 to 3 changes none of
        // them, so the card keeps the styling it already has.
        switch (type) {
            case 1:
                llParent.setBackgroundResource(R.mipmap.coupon_background);
                tvValue.setTextColor(getContext().getResources().getColor(R.color.RedColor));
                tvFree.setTextColor(getContext().getResources().getColor(R.color.RedColor));
                tvYuan.setTextColor(getContext().getResources().getColor(R.color.RedColor));
                break;
            case 2:
                // Used (2) and expired (3) share the grey text colour and differ only in the
                // background image.
                llParent.setBackgroundResource(R.mipmap.coupon_used_background);
                tvValue.setTextColor(getContext().getResources().getColor(R.color.black37));
                tvFree.setTextColor(getContext().getResources().getColor(R.color.black37));
                tvYuan.setTextColor(getContext().getResources().getColor(R.color.black37));
                break;
            case 3:
                llParent.setBackgroundResource(R.mipmap.coupon_expired_background);
                tvValue.setTextColor(getContext().getResources().getColor(R.color.black37));
                tvFree.setTextColor(getContext().getResources().getColor(R.color.black37));
                tvYuan.setTextColor(getContext().getResources().getColor(R.color.black37));
                break;
        }
    }
}
