/*
 * Binds an ActiveRows item to an activity card: it shows the activity section with address and
 * formatted start time, then lets ActivityHelper fill the buy button, state label and background
 * image.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.ActivityHelper;
import com.obtetix.mindcherish.bean.rows.ActiveRows;
import com.obtetix.mindcherish.util.NormalUtils;

public class ActivityHolder extends BaseViewHolder<ActiveRows> {
    private LinearLayout rl_head;
    private ImageView back;
    private TextView tvState;
    private TextView tvAddress;
    private TextView time;
    private TextView tvBuy;
    private LinearLayout ll_activity;
    public ActivityHolder(ViewGroup parent) {
        super(parent,R.layout.view_active);
        rl_head = $(R.id.rl_head);
        back = $(R.id.iv_active_back);
        tvState = $(R.id.iv_active_state);
        tvAddress = $(R.id.tv_active_address);
        time = $(R.id.tv_active_time);
        tvBuy = $(R.id.tv_activity_buy);
        ll_activity = $(R.id.ll_activity);
        // The shared layout has a header section that this list hides and an activity section it
        // shows, fixed once per holder.
        rl_head.setVisibility(View.GONE);
        ll_activity.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(final ActiveRows data) {
        super.setData(data);
        tvAddress.setText(data.getAddress());
        // Start time is formatted with the pattern from the activity_time_pattern string resource.
        time.setText(NormalUtils.getFormatDateTime(getContext()
                .getString(R.string.activity_time_pattern), data.getActivity_start_time()));
        // Buy, state and background views are filled by ActivityHelper from the same row, so their
        // look is decided there.
        ActivityHelper.initActivity(data,getContext(),tvBuy,tvState,back);
    }
}
