/*
 * Builds and shows a payment dialog for one amount, letting the user apply at most one coupon and
 * then pay by wallet, WeChat or Alipay. The constructor takes the total fee, the wallet balance
 * and the coupon rows from the PayInfoBean data. show() builds the view through init(), and each
 * pay button reports a type string plus the selected coupon id through OnSureClick. Coupons appear
 * either in up to three fixed text views or, when there are more than three, in a three-column
 * grid behind an expand/collapse control. Both paths share the selection state: mCouponSelected
 * holds the chosen id and each row's isSelected flag drives its highlight. Every selection
 * recomputes needPay and redraws the amount and wallet lines.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.bean.PayInfoBean;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付选择对话框
 */

public class PayWalletDialog {
    private Context context;
    private TextView tvNeedPay;
    /**
     * rl_coupon wraps the full coupon grid and rl_coupon_low wraps the three fixed coupon views;
     * expanding and collapsing swaps which one is visible.
     */
    private LinearLayout rl_coupon, rl_coupon_low;
    EasyRecyclerView couponList;
    private TextView tvTitle;
    private TextView tvPayOverage;
    private LinearLayout ll_otherpay;
    private TextView tvPayWechat, tvPayAlipay, tv_coupon_contrl;
    private TextView dialog_coupon_one, dialog_coupon_two, dialog_coupon_three;
    /**
     * fee never changes after construction; every coupon calculation restarts from it, so removing
     * a coupon gives back the full amount.
     */
    private float fee;//该支付总金额
    private float overage;//钱包余额
    /**
     * Starts equal to fee and is recomputed on each coupon click. Both the wallet button and
     * initWalletPayState compare it against overage.
     */
    private float needPay;//实际需要支付的钱
    /**
     * 0 means collapsed (fixed three views shown) and 1 means expanded (grid shown); it is only
     * read when there are more than three coupons.
     */
    int CouponState = 0;
    private String title;
    private AlertDialog dialog;
    private OnSureClick onSureClick;
    private ArrayList<PayInfoBean.DataBean.CouponBean.CouponRow> list;
    private CouponListAdapter adapter;
    private PayInfoBean.DataBean data;
    /**
     * The empty string means no coupon is chosen. This exact value is passed to OnSure as
     * couponId.
     */
    String mCouponSelected = "";


    public PayWalletDialog(Context context, PayInfoBean.DataBean data, float fee, String title, OnSureClick onSureClick) {
        this.context = context;
        this.onSureClick = onSureClick;
        this.fee = fee;
        this.title = title;
        this.needPay = fee;
        this.data = data;
        // data.getWallet() and data.getCoupon() must both be non-null here, because the balance
        // and rows are read eagerly.
        this.overage = data.getWallet().getWallet_balance();
        // The cast requires getRows() to return an actual ArrayList instance; any other List type
        // fails here with a ClassCastException.
        this.list = (ArrayList<PayInfoBean.DataBean.CouponBean.CouponRow>) data.getCoupon().getRows();
    }

    /**
     * Builds a fresh view and AlertDialog each time it runs. All view fields are rebound, so
     * listeners always act on the latest inflated layout.
     */
    private AlertDialog init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_pay_dailog, null);
        tvTitle = (TextView) view.findViewById(R.id.pay_dialog_title);
        tvNeedPay = (TextView) view.findViewById(R.id.pay_dialog_need_pay);
        rl_coupon = (LinearLayout) view.findViewById(R.id.rl_coupon);
        couponList = (EasyRecyclerView) view.findViewById(R.id.pay_dialog_coupon_list);
        tv_coupon_contrl = (TextView) view.findViewById(R.id.tv_coupon_contrl);
        tvPayOverage = (TextView) view.findViewById(R.id.pay_dialog_sure);
        ll_otherpay = (LinearLayout) view.findViewById(R.id.ll_otherpay);
        tvPayWechat = (TextView) view.findViewById(R.id.wxpay_dialog_sure);
        tvPayAlipay = (TextView) view.findViewById(R.id.alipay_dialog_sure);
        rl_coupon_low = (LinearLayout) view.findViewById(R.id.rl_coupon_low);
        dialog_coupon_one = (TextView) view.findViewById(R.id.dialog_coupon_one);
        dialog_coupon_two = (TextView) view.findViewById(R.id.dialog_coupon_two);
        dialog_coupon_three = (TextView) view.findViewById(R.id.dialog_coupon_three);

        tvPayWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureClick.OnSure("wx",mCouponSelected);
            }
        });

        tvPayAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSureClick.OnSure("alipay",mCouponSelected);
            }
        });

        tvPayOverage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A balance below needPay opens the wallet screen to recharge instead of paying.
                // For example, a balance of 10 against needPay 12.5 goes to recharge, and 12.5
                // against 12.5 pays with type "mindcherish".
                if (overage < needPay) {
                    MyWalletActivity.startActivity(context, "recharge", true);
                } else {
                    onSureClick.OnSure("mindcherish",mCouponSelected);
                }
            }
        });

        // Selection is reset on every build. initCouponSelected walks list, so list must be
        // non-null by this point.
        mCouponSelected = "";
        initCouponSelected();
        // With four or more coupons, only the first three are shown up front and the rest are
        // reached through the control text.
        if (list != null && list.size() > 3) {
            //默认只显示三张优惠券
            initCouponLow();
            CouponState = 0;
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_expand_more_black_12dp);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to an
                // 8dp square first; without this the arrow would not size correctly.
                drawable.setBounds(0, 0, DPUtils.dip2px(context, 8), DPUtils.dip2px(context, 8));
            }
            tv_coupon_contrl.setCompoundDrawables(null, null, drawable, null);

            tv_coupon_contrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CouponState == 0) {//展开全部优惠券
                        // Gives the adapter the full list before the grid becomes visible, so the
                        // grid binds every row.
                        adapter.setAdapterList(list);
                        CouponState = 1;
                        tv_coupon_contrl.setText("收起");
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_expand_less_black_12dp);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, DPUtils.dip2px(context, 8), DPUtils.dip2px(context, 8));
                        }
                        tv_coupon_contrl.setCompoundDrawables(null, null, drawable, null);
                        rl_coupon_low.setVisibility(View.GONE);
                        rl_coupon.setVisibility(View.VISIBLE);


                    } else if (CouponState == 1) {//收起为三张
                        // Collapsing re-derives the three highlights from the rows' isSelected
                        // flags, since a pick made in the grid only updated the flags and not
                        // these views.
                        tv_coupon_contrl.setText("展开");
                        CouponState = 0;
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_expand_more_black_12dp);
                        if (drawable != null) {
                            drawable.setBounds(0, 0, DPUtils.dip2px(context, 8), DPUtils.dip2px(context, 8));
                        }
                        tv_coupon_contrl.setCompoundDrawables(null, null, drawable, null);
                        rl_coupon_low.setVisibility(View.VISIBLE);
                        rl_coupon.setVisibility(View.GONE);
                        dialog_coupon_one.setBackgroundResource(R.drawable.shape_90_gray_4);
                        dialog_coupon_two.setBackgroundResource(R.drawable.shape_90_gray_4);
                        dialog_coupon_three.setBackgroundResource(R.drawable.shape_90_gray_4);
                        if(list.get(0).getIsSelected()==1){
                            dialog_coupon_one.setBackgroundResource(R.drawable.shape_90_gray_4red);
                        }
                        if(list.get(1).getIsSelected()==1){
                            dialog_coupon_two.setBackgroundResource(R.drawable.shape_90_gray_4red);
                        }
                        if(list.get(2).getIsSelected()==1){
                            dialog_coupon_three.setBackgroundResource(R.drawable.shape_90_gray_4red);
                        }

                    }
                }
            });

        } else if (list != null && list.size() <= 3 && list.size() > 0) {
            tv_coupon_contrl.setVisibility(View.GONE);
            dialog_coupon_one.setVisibility(View.VISIBLE);

            //1
            float fValue1 = list.get(0).getCoupon_info().getFace_value();
            String value1 = "";
            // Non-negative face values are truncated to whole numbers, so 20.5 shows as "20".
            // Negative values keep their float form, such as "-1.5".
            if (fValue1 >= 0) {
                value1 += (int)fValue1;

            } else {
                value1 += fValue1;

            }
            String couponName1=list.get(0).getCoupon_info().getName();
            // Names that already contain "元" are shown as they are. Otherwise the amount and "元"
            // are prefixed, so face 20 with name "满减" shows "20元满减".
            if(!couponName1.contains("元")){
                value1=value1+"元"+couponName1;
                dialog_coupon_one.setText(value1);
            }else {
                dialog_coupon_one.setText(couponName1);
            }

            dialog_coupon_one.setOnClickListener(onCouponSelected);
            //2
            if (list.size() >= 2) {
                dialog_coupon_two.setVisibility(View.VISIBLE);

                float fValue2 = list.get(1).getCoupon_info().getFace_value();
                String value2 = "";
                if (fValue2 >= 0) {
                    value2 += (int)fValue2;
                } else {
                    value2 += fValue2;
                }
                String couponName2=list.get(1).getCoupon_info().getName();
                if(!couponName2.contains("元")){
                    value2=value2+"元"+couponName2;
                    dialog_coupon_two.setText(value2);
                }else {
                    dialog_coupon_two.setText(couponName2);
                }
                dialog_coupon_two.setOnClickListener(onCouponSelected);
                //3
                if (list.size() == 3) {
                    dialog_coupon_three.setVisibility(View.VISIBLE);
                    float fValue3 = list.get(2).getCoupon_info().getFace_value();
                    String value3 = "";
                    if (fValue3 >= 0) {
                        value3 += (int)fValue3;
                    } else {
                        value3 += fValue3;
                    }
                    String couponName3=list.get(2).getCoupon_info().getName();
                    if(!couponName3.contains("元")){
                        value3=value3+"元"+couponName3;
                        dialog_coupon_three.setText(value3);
                    }else {
                        dialog_coupon_three.setText(couponName3);
                    }
                    dialog_coupon_three.setOnClickListener(onCouponSelected);
                }
            }


        } else {
            // No coupons at all, or a null list: every coupon control is hidden.
            tv_coupon_contrl.setVisibility(View.GONE);
            dialog_coupon_one.setVisibility(View.GONE);
            dialog_coupon_two.setVisibility(View.GONE);
            dialog_coupon_three.setVisibility(View.GONE);
        }

        tvTitle.setText(title);
        // The amount line and wallet button text are drawn once here with needPay equal to fee.
        // Later coupon clicks redraw them.
        initWalletPayState();
        // Creates the grid adapter. The expand listener set above uses adapter, which is safe
        // because clicks can only happen after this runs and the dialog is shown.
        initCoupon();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        return dialog = builder.create();
    }

    /**
     * Sets up the three-column coupon grid and sizes it by coupon count. With no coupons it only
     * resets needPay to the full fee.
     */
    private void initCoupon() {
        if (list != null && list.size() > 0) {
            adapter = new CouponListAdapter(context, list);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
            couponList.setLayoutManager(layoutManager);

            ViewGroup.LayoutParams layoutParams;
            // Up to 3 coupons: white background and no control. From 4 to 9: the grid wraps its
            // content, which is at most three rows. 10 or more: the height is capped at 86dp.
            if (list.size() <= 3) {
                couponList.setBackgroundColor(context.getResources().getColor(R.color.White));
                tv_coupon_contrl.setVisibility(View.GONE);
            } else if (list.size() > 3 && list.size() <= 9) {
                layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                couponList.setLayoutParams(layoutParams);
                tv_coupon_contrl.setVisibility(View.VISIBLE);
            } else {
                layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DPUtils.dip2px(context, 86));
                couponList.setLayoutParams(layoutParams);
                tv_coupon_contrl.setVisibility(View.VISIBLE);
            }

            // Fills the adapter's own item store, which sets how many rows the grid binds.
            // onBindViewHolder still reads the row contents from adapterlist by position.
            adapter.addAll(list);

            couponList.setAdapter(adapter);

        } else {
            needPay = fee;
        }
    }

    /**
     * Requires at least three rows, because indices 0 to 2 are read without checks; it is only
     * called when the list has more than three.
     */
    private void initCouponLow() {

        dialog_coupon_one.setVisibility(View.VISIBLE);
        dialog_coupon_two.setVisibility(View.VISIBLE);
        dialog_coupon_three.setVisibility(View.VISIBLE);

        //1
        float fValue1 = list.get(0).getCoupon_info().getFace_value();
        String value1 = "";
        if (fValue1 >= 0) {
            value1 += (int)fValue1;

        } else {
            value1 += fValue1;

        }
        String couponName1=list.get(0).getCoupon_info().getName();
        if(!couponName1.contains("元")){
            value1=value1+"元"+couponName1;
            dialog_coupon_one.setText(value1);
        }else {
            dialog_coupon_one.setText(couponName1);
        }

        //2
        float fValue2 = list.get(1).getCoupon_info().getFace_value();
        String value2 = "";
        if (fValue2 >= 0) {
            value2 += (int)fValue2;
        } else {
            value2 += fValue2;
        }
        String couponName2=list.get(1).getCoupon_info().getName();
        if(!couponName2.contains("元")){
            value2=value2+"元"+couponName2;
            dialog_coupon_two.setText(value2);
        }else {
            dialog_coupon_two.setText(couponName2);
        }
         //3
        float fValue3 = list.get(2).getCoupon_info().getFace_value();
        String value3 = "";
        if (fValue3 >= 0) {
            value3 += (int)fValue3;
        } else {
            value3 += fValue3;
        }
        String couponName3=list.get(2).getCoupon_info().getName();
        if(!couponName3.contains("元")){
            value3=value3+"元"+couponName3;
            dialog_coupon_three.setText(value3);
        }else {
            dialog_coupon_three.setText(couponName3);
        }

        dialog_coupon_one.setOnClickListener(onCouponSelected);
        dialog_coupon_two.setOnClickListener(onCouponSelected);
        dialog_coupon_three.setOnClickListener(onCouponSelected);
        tv_coupon_contrl.setVisibility(View.VISIBLE);
        tv_coupon_contrl.setText("展开");
    }

    /**
     * Shared click handler for the three fixed coupon views. It clears all highlights, clears
     * every row flag, toggles the clicked index, then refreshes the amounts.
     */
    private View.OnClickListener onCouponSelected = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Backgrounds are only reset on API 16 and above. Below that, a previous highlight may
            // stay until it is redrawn.
            if (Build.VERSION.SDK_INT >= 16) {
                dialog_coupon_one.setBackgroundResource(R.drawable.shape_90_gray_4);
                dialog_coupon_two.setBackgroundResource(R.drawable.shape_90_gray_4);
                dialog_coupon_three.setBackgroundResource(R.drawable.shape_90_gray_4);
            }
            switch (view.getId()) {
                case R.id.dialog_coupon_one:
                    initCouponSelected();
                    initChangeCouponNeedPay(dialog_coupon_one, 0);
                    break;
                case R.id.dialog_coupon_two:
                    initCouponSelected();
                    initChangeCouponNeedPay(dialog_coupon_two, 1);
                    break;
                case R.id.dialog_coupon_three:
                    initCouponSelected();
                    initChangeCouponNeedPay(dialog_coupon_three, 2);
                    break;
            }
            initWalletPayState();
        }
    };

    /**
     * 初始化需要的余额
     * 处理优惠券问题
     */
    private void initChangeCouponNeedPay(TextView textView, int pos) {
        String selectedId = list.get(pos).getId();
        // Reset first, so the removal branch below ends with needPay equal to fee.
        needPay = fee;
        if (mCouponSelected.isEmpty() || !mCouponSelected.equals(selectedId)) {
            //选中
            if (list.get(pos).getCoupon_info().getUse_mode().equals("cash")) {
                //现金抵扣
                if (fee > list.get(pos).getCoupon_info().getFace_value()) {
                    needPay = fee - list.get(pos).getCoupon_info().getFace_value();
                } else {
                    needPay = 0;
                }
            } else if (list.get(pos).getCoupon_info().getUse_mode().equals("quota")) {
                //面值
                if (fee > list.get(pos).getCoupon_info().getFace_value()) {
                    needPay = list.get(pos).getCoupon_info().getFace_value();
                } else {
                    needPay = fee;
                }
            }
            //修改状态
            list.get(pos).setIsSelected(1);
            mCouponSelected = selectedId;
            //设置选中背景
            textView.setBackgroundResource(R.drawable.shape_90_gray_4red);
        } else {
            //反选
            mCouponSelected = "";
            //抛弃优惠券

            textView.setBackgroundResource(R.drawable.shape_90_gray_4);
        }
    }

    /**
     * 把所有优惠券置为未选中状态,不然多选
     */
    private void initCouponSelected() {
        for (PayInfoBean.DataBean.CouponBean.CouponRow data :
                list) {
            data.setIsSelected(0);
        }
    }

    /**
     * 初始化钱包支付显示情况
     */
    private void initWalletPayState() {
        //needpay
        tvNeedPay.setText(NormalUtils.getFloatNumber(needPay) + context.getString(R.string.yuan_value));
        //其他方式支付
        if (needPay == 0) {
            ll_otherpay.setVisibility(View.GONE);
        } else {
            ll_otherpay.setVisibility(View.VISIBLE);
        }

        // The wallet line has three states: an empty balance, a balance short of needPay (both red
        // with a recharge prompt), or enough balance (primary color, pay with wallet).
        if (overage == 0) {
            tvPayOverage.setTextColor(context.getResources().getColor(R.color.RedColor));
            tvPayOverage.setText("钱包余额不足(0元),去充值");
        } else if (needPay > overage) {
            tvPayOverage.setTextColor(context.getResources().getColor(R.color.RedColor));
            tvPayOverage.setText("钱包余额不足(余额" + overage + context.getString(R.string.yuan_value) + ")去充值");
        } else {
            tvPayOverage.setTextColor(context.getResources().getColor(R.color.Primary));
            tvPayOverage.setText(context.getString(R.string.wallet_pay) + "(余额" + overage + context.getString(R.string.yuan_value) + ")");
        }

    }

    /**
     * Entry point for grid clicks. It applies the coupon and then redraws the amount and wallet
     * lines, the same way the fixed-view handler does.
     */
    private void setCouponSelected(PayInfoBean.DataBean.CouponBean.CouponRow couponBean) {
        initChangeCouponNeedPay(couponBean);
        initWalletPayState();

    }

    /**
     * 选中或替换优惠券
     * adapter点击后调用
     */
    private void initChangeCouponNeedPay(PayInfoBean.DataBean.CouponBean.CouponRow couponBean) {
        String selectedId = couponBean.getId();
        needPay = fee;
        if (mCouponSelected.isEmpty() || !mCouponSelected.equals(selectedId)) {
            //选中
            if (couponBean.getCoupon_info().getUse_mode().equals("cash")) {
                //现金抵扣
                if (fee > couponBean.getCoupon_info().getFace_value()) {
                    needPay = fee - couponBean.getCoupon_info().getFace_value();
                } else {
                    needPay = 0;
                }
            } else if (couponBean.getCoupon_info().getUse_mode().equals("quota")) {
                //面值
                if (fee > couponBean.getCoupon_info().getFace_value()) {
                    needPay = couponBean.getCoupon_info().getFace_value();
                } else {
                    needPay = fee;
                }
            }
            // The grid's click handler has already cleared every flag, so this makes the tapped
            // row the only one marked.
            couponBean.setIsSelected(1);
            mCouponSelected = selectedId;
        } else {
            //反选
            mCouponSelected = "";
        }
    }


    /**
     * dialog is null until show() has run, so calling this earlier does nothing.
     */
    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    /**
     * Replaces the rows that the fixed views, the selection reset and the collapse highlight read.
     * The grid's click handler passes its own list back here.
     */
    public void setDataList(ArrayList<PayInfoBean.DataBean.CouponBean.CouponRow> dataList) {
        this.list = dataList;
    }

    public void show() {
        // Each init() call inflates and wires a complete new view. The dialog that is shown is the
        // one returned by the second call.
        init();
        dialog = init();
        dialog.show();
    }

    /**
     * type is "wx", "alipay" or "mindcherish". couponId is the chosen row's id, or an empty string
     * when no coupon is applied.
     */
    public interface OnSureClick {
        void OnSure(String type,String couponId);
    }

    /**
     * Holds one grid cell: the coupon label and the clickable parent whose background shows the
     * selection.
     */
    class CouponListHodler extends BaseViewHolder<PayInfoBean.DataBean.CouponBean.CouponRow> {
        private TextView tvName;
        private RelativeLayout dialog_coupon_list_parent;

        public CouponListHodler(final Context context, ViewGroup parent) {
            super(parent, R.layout.view_pay_dailog_coupon);
            tvName = (TextView) $(R.id.dialog_coupon_list_name);
            dialog_coupon_list_parent = (RelativeLayout) $(R.id.dialog_coupon_list_parent);
        }
    }

    /**
     * Grid adapter that keeps its own adapterlist reference next to the superclass item store. Row
     * contents and flags are read from adapterlist, while the number of rows comes from the items
     * added with addAll.
     */
    private class CouponListAdapter extends RecyclerArrayAdapter<PayInfoBean.DataBean.CouponBean.CouponRow> {

        Context context;
        ArrayList<PayInfoBean.DataBean.CouponBean.CouponRow> adapterlist;

        public CouponListAdapter(Context context,
                                 ArrayList<PayInfoBean.DataBean.CouponBean.CouponRow> data) {
            super(context);
            this.context = context;
            this.adapterlist = data;
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponListHodler(context, parent);
        }


        public List<PayInfoBean.DataBean.CouponBean.CouponRow> getList() {
            // Returns null rather than an empty list when there are no rows.
            if (adapterlist != null && adapterlist.size() > 0) {
                return adapterlist;
            } else {
                return null;
            }
        }

        /**
         * Swaps the backing rows and redraws every bound cell from them.
         */
        public void setAdapterList(ArrayList<PayInfoBean.DataBean.CouponBean.CouponRow> adpterList) {
            this.adapterlist = adpterList;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position, List<Object> payloads) {

            CouponListHodler h = (CouponListHodler) holder;
            // adapterlist must hold at least as many rows as the adapter's item count, or this
            // lookup goes out of range.
            PayInfoBean.DataBean.CouponBean.CouponRow.CouponInfoEntity couponBean = adapterlist.get
                    (position).getCoupon_info();

            float fValue = couponBean.getFace_value();
            String value = "";
            if (fValue >= 0) {
                value += (int)fValue;

            } else {
                value += fValue;

            }
            String couponName = couponBean.getName();
            if (!couponName.contains("元")) {
                h.tvName.setText(value + "元" + couponName);
            } else {
                h.tvName.setText(couponName);
            }

            //设置优惠券选中
            if (adapterlist.get(position).getIsSelected() == 1) {
                h.dialog_coupon_list_parent.setBackgroundResource(R.drawable.shape_90_gray_4red);
            } else {
                h.dialog_coupon_list_parent.setBackgroundResource(R.drawable.shape_90_gray_4);
            }

            //设置优惠券选中
            h.dialog_coupon_list_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Clears every flag in adapterlist first, so tapping a new coupon unmarks the
                    // old one. If the tap removes the current coupon, all rows stay unmarked.
                    for (PayInfoBean.DataBean.CouponBean.CouponRow data :
                            adapterlist) {
                        data.setIsSelected(0);
                    }

                    PayInfoBean.DataBean.CouponBean.CouponRow couponBean = adapterlist.get(position);
                    setCouponSelected(couponBean);

                    // Hands the updated rows back to the dialog so the collapsed three views see
                    // the same flags. The redraw then repaints every cell.
                    PayWalletDialog.this.setDataList(adapterlist);
                    notifyDataSetChanged();

                }
            });

        }
    }
}
