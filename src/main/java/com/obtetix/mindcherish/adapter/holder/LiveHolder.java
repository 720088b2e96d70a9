/*
 * Fills a live-session card from a JSON map, reading the fields from its nested "content" object
 * when one is present. setData pulls cover or thumb, start time, payer count, name, id, status,
 * need_pay, price and pay_mode, with defaults for missing keys. It hands them to setTvState,
 * setNeedPay and setPrice for the badge, sign-up button and price label, and to initListener for
 * the tap. The constructor looks up every view once, and each later bind reuses them.
 * UCenterHelper decides the bottom spacer from bottomType.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import net.minidev.json.JSONObject;

/**
 * Binds one live-session item from a map of type JSONObject into the no-action live card. The type
 * argument is stored and never read.
 */
public class LiveHolder extends BaseViewHolder<Object> {
    TextView tvTime;
    TextView tvNum;
    TextView tvTitle;
    TextView tvState;

    LinearLayout llContainer;
    TextView tvNeedPay;
    TextView tvPrice;
    ImageView iv;
    String type;

    /**
     * bottomType is passed straight to UCenterHelper, which sets the spacer's visibility. The
     * views are cached here so setData can reuse them on every rebind.
     */
    public LiveHolder(ViewGroup parent, String type, String bottomType) {
        super(parent, R.layout.view_live_noaction);
        this.type = type;

        llContainer = (LinearLayout) $(R.id.ll_container_live);
        tvTime = (TextView) $(R.id.tv_time);
        tvNum = (TextView) $(R.id.tv_num);
        iv = (ImageView) $(R.id.iv_pic);
        tvTitle = (TextView) $(R.id.tv_title);
        tvPrice = (TextView) $(R.id.tv_price);
        tvNeedPay = (TextView) $(R.id.tv_need_pay);
        tvState = (TextView) $(R.id.tv_state);

        View view = $(R.id.view_bottom);
        UCenterHelper.setBottomSpaceViewVisible(bottomType, view);
    }

    /**
     * A new listener is set on each bind and replaces the previous one, so a tap opens the web
     * detail page for the item bound last. The captured id and title are empty strings when the
     * map lacks them.
     */
    private void initListener(final String title, final String id) {


        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startActivity(getContext(), "/live/content?id=", id, title);
            }
        });
    }


    /**
     * needPay "0" shows the signed-up label in gray. Any other value shows the sign-up label, gray
     * when status is 3 (ended) and primary otherwise. A null needPay throws.
     */
    private void setNeedPay(String needPay, String status, TextView tvNeedPay) {
        // From setData, needPay is never null, since it defaults to "1". Worked case: need_pay "1"
        // with status "2" gives the sign-up label on the primary shape in white.
        if (needPay.equals("0")) {
            tvNeedPay.setText("已报名");
            tvNeedPay.setBackground(getContext().getResources().getDrawable(R.drawable.shape_14_gray));
            tvNeedPay.setTextColor(getContext().getResources().getColor(R.color._a6a9b6));
        } else {
            tvNeedPay.setText("报名");
            if ("3".equals(status)) {
                tvNeedPay.setBackground(getContext().getResources().getDrawable(R.drawable.shape_14_gray));
                tvNeedPay.setTextColor(getContext().getResources().getColor(R.color._a6a9b6));
            } else {
                tvNeedPay.setBackground(getContext().getResources().getDrawable(R.drawable.shape_14_primary));
                tvNeedPay.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * pay_mode "pwd" wins over any price, showing the fixed label in the _2b66f5 color. Otherwise
     * "0" gives the free label, and any other value gets the currency suffix, so "30" shows as
     * "30元" in _ed742e. From setData, price is never null because it defaults to "0".
     */
    private void setPrice(String price, String pay_mode, TextView tvPrice) {


        if (!TextUtils.isEmpty(pay_mode) && pay_mode.equals("pwd")) {
            tvPrice.setTextColor(getContext().getResources().getColor(R.color._2b66f5));
            price = "专场";

        } else if (price.equals("0")) {
            price = "免费";
            tvPrice.setText("免费");
            tvPrice.setTextColor(getContext().getResources().getColor(R.color._58c0a5));
        } else {
            price = price + "元";
            tvPrice.setTextColor(getContext().getResources().getColor(R.color._ed742e));
        }
        tvPrice.setText(price);

    }

    /**
     * Setting VISIBLE first undoes a GONE left by an earlier bind of this recycled view. An empty
     * status skips every branch, so the badge keeps the text and background it last had. Any other
     * code outside 1 to 4 hides it.
     */
    private void setTvState(String status, TextView tvState) {
        tvState.setVisibility(View.VISIBLE);
        //预告=1 直播=2 结束=3 回放=4
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {
                tvState.setText("预告");
                tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_live_status_yugao, null));
            } else if (status.equals("2")) {
                tvState.setText("直播");
                tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_live_status_zhibo, null));
            } else if (status.equals("3")) {
                tvState.setText("结束");
                tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_live_status_end_no_huifang, null));
            } else if (status.equals("4")) {
                tvState.setText("回放");
                tvState.setBackground(getContext().getResources().getDrawable(R.drawable.shape_bg_live_status_end_has_huifang, null));
            } else {
                tvState.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // The cast assumes the adapter passes a JSONObject. When the item wraps its fields in
        // "content", that inner map replaces it, and outer keys are no longer read.
        JSONObject jsonMap = (JSONObject) data;
        JSONObject content = (JSONObject) jsonMap.get("content");
        if (content != null) {
            jsonMap = (JSONObject) jsonMap.get("content");
        }
        String pic = "";
        String time = "";
        String num = "";
        String title = "";
        String id = "";
        String status = "";
        // The defaults are the unpaid-sign-up and free states when the keys are missing. The empty
        // status default shows the sign-up button as not ended.
        String needPay = "1";
        String price = "0";
        String pay_mode = "";

        if (jsonMap != null) {

            // cover is preferred, and thumb is used only when cover is absent. With neither, pic
            // stays empty and ImageMethods gets an empty path.
            if (jsonMap.getAsString("cover") != null) {
                pic = jsonMap.getAsString("cover");
            } else if (jsonMap.getAsString("thumb") != null) {
                pic = jsonMap.getAsString("thumb");
            }
            if (jsonMap.getAsString("begin_at") != null) {
                time = NormalUtils.getNewDateTimeByZl(getContext(), jsonMap.getAsString("begin_at"));
            }
            if (jsonMap.getAsString("payer_amount") != null) {
                num = jsonMap.getAsString("payer_amount");
            }
            if (jsonMap.getAsString("name") != null) {
                title = jsonMap.getAsString("name");
            }
            if (jsonMap.getAsString("id") != null) {
                id = jsonMap.getAsString("id");
            }
            if (jsonMap.getAsString("status") != null) {
                status = jsonMap.getAsString("status");
            }

            if (jsonMap.getAsString("need_pay") != null) {
                needPay = jsonMap.getAsString("need_pay");
            }
            if (jsonMap.getAsString("price") != null) {
                price = jsonMap.getAsString("price");
            }
            if (jsonMap.getAsString("pay_mode") != null) {
                pay_mode = jsonMap.getAsString("pay_mode");
            }
        }
        // setNeedPay reads the same status, so status "3" greys the sign-up button as well as
        // marking the badge ended.
        setTvState(status, tvState);
        new ImageMethods().setImageView(getContext(), iv, pic);


        tvTitle.setText(title);

        // setEmText restyles the title already set above. If it throws, the plain title is written
        // again so the row still shows text.
        try {
            NormalUtils.setEmText(title, tvTitle, getContext());
        } catch (Exception e) {
            tvTitle.setText(title);
        }
        tvTime.setText(time);
        tvNum.setText(num);
        setNeedPay(needPay, status, tvNeedPay);
        setPrice(price, pay_mode, tvPrice);
        initListener(title, id);
    }


}
