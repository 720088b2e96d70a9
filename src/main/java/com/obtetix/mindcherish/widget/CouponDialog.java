/*
 * Shows coupon rows in a popup Dialog. The constructor keeps the rows, and each show() inflates
 * the layout, fills a CouponAdapter with them and displays a new Dialog. The link to all coupons
 * sends a logged-out user to the login screen and leaves the popup open. For a logged-in user it
 * opens a coupon web page and closes the popup. The close icon only dismisses.
 */
package com.obtetix.mindcherish.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.adapter.CouponAdapter;
import com.obtetix.mindcherish.bean.CouponBean;
import com.obtetix.mindcherish.util.DPUtils;

import java.util.List;

public class CouponDialog {
    private Activity activity;
    private Dialog dialog;

    public CouponDialog(Activity activity, List<CouponBean.CouponData.CouponRow> entity) {
        this.activity = activity;
        list = entity;
    }


    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    };
    private List<CouponBean.CouponData.CouponRow> list;

    private void Create() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_coupon_dialog, null);
        ImageView imgBackgroundTop = (ImageView) view.findViewById(R.id.coupon_dialog_background);
        ImageView imgBackgroundDown = (ImageView) view.findViewById(R.id.coupon_dialog_banner);
        EasyRecyclerView recyclerView = (EasyRecyclerView) view.findViewById(R.id.coupon_dialog_easy_second);
        TextView tvtocoupon = (TextView) view.findViewById(R.id.tv_tofindallmycoupon);
        tvtocoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns before the dismiss below, so after the login screen the popup is still
                // there.
                if (!MindApplication.getInstance().isLogin()) {
                    SignActivityV1.startLogin(activity,"login");
                    return;
                }
                // The numeric user id becomes text by concatenation and is passed with the coupon
                // path and title, and the page is started with FLAG_ACTIVITY_NEW_TASK.
                WebDetailActivity.startActivity(activity, "/user/coupon?userid=", MindApplication.getInstance().getUserid() + "", "优惠券", Intent.FLAG_ACTIVITY_NEW_TASK);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        ImageView imgclose = (ImageView) view.findViewById(R.id.coupon_dialog_close);
        imgclose.setOnClickListener(closeListener);
        imgBackgroundDown.setImageDrawable(activity.getResources().getDrawable(R.drawable.all_couponbackgroudimagetop));
        imgBackgroundTop.setImageDrawable(activity.getResources().getDrawable(R.drawable.all_couponbackgroudimagedown));

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        CouponAdapter adapter = new CouponAdapter(activity);
        adapter.setType(4);

        // Three or more rows fix the list at 240 dp, so the rows scroll inside the popup. Fewer
        // rows, for example two, let the list wrap to their own height. A null row list would
        // throw here.
        if (list.size() >= 3) {
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DPUtils.dip2px(activity, 240)));
        } else {
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
        // The adapter is attached first, and addAll then appends the rows to a list the view
        // already shows.
        recyclerView.setAdapter(adapter);
        adapter.addAll(list);

        dialog = new Dialog(activity, R.style.nomaldailog);
        dialog.setContentView(view);
        // Touches outside do not close it; only the close icon or the logged-in coupon link does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void show() {
        Create();
    }
}
