/*
 * Bottom-sheet menu with a title, up to three option rows and a cancel button; a style string
 * picks the texts and which rows show. The constructor inflates the layout and binds the views,
 * fills texts for the style, and highlights the current choice for the two sort styles. It then
 * wires the clicks and dims the host activity's window to 0.7 alpha. Tapping a row highlights it,
 * hands that row's visible text to the listener's matching method, and dismisses the popup.
 * Dismissing puts the window alpha back to 1.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

public class CustomBottomPopupWindow extends PopupWindow {
    public static final String LIVE_ASK_STYLE = "live";
    public static final String PHOTO_STYLE = "photo";
    public static final String SEX_STYLE = "sex";
    public static final String LIVE_LIST_STYLE = "live_list";
    public static final String JOIN_CIRCLE_STYLE = "join_circle";
    public static final String RECHARGE_STYLE = "recharge";
    public static final String CANCEL_ATTENTION_STYLE = "cancel_attention";
    public static final String IMAGE_HEAD_NAME = "userheadImage.png";

    public static final int REQUESTCODE_CAM = 0;
    public static final int REQUESTCODE_PIC = 1;

    private TextView tvChoose, tv1, tv2, tv3, tv_cancel;
    private LinearLayout ll_1, ll_2, ll_3;
    private View mMenuView;
    private Activity context;
    /**
     * type picks the option set that initData shows. chooseType names the current selection for
     * LIVE_LIST_STYLE and JOIN_CIRCLE_STYLE and may be null or empty, because bindDialogViews
     * checks it with TextUtils.isEmpty before comparing.
     */
    private String type, chooseType = "";
    private OnPopupClickListener listener;

    /**
     * Each method gets the displayed text of the tapped row, not a style constant. For example,
     * under SEX_STYLE row one passes the localized R.string.boy text.
     */
    public interface OnPopupClickListener {
        void setTv1ClickListener(String type);

        void setTv2ClickListener(String type);

        void setTv3ClickListener(String type);
    }

    /**
     * The listener is optional; without it a tap still highlights the row and dismisses the popup.
     */
    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.listener = listener;
    }

    /**
     * Views are bound and filled before setContentView. A type matching none of the style
     * constants leaves the layout's own texts and visibilities in place.
     */
    public CustomBottomPopupWindow(Activity context, String type, String chooseType) {
        super(context);

        this.context = context;
        this.type = type;
        this.chooseType = chooseType;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.dialog_user_setting_bottom, null);
        }

        bindDialogViews(mMenuView);
        setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        //设置弹出窗体可点击
        this.setFocusable(true);
        // Dimming starts when the popup is built, not when it is shown. Only the dismiss listener
        // sets it back to 1.
        setAlphaBg(0.7f);
        // Adds FLAG_DIM_BEHIND to the activity's own window; nothing in this class clears it
        // again.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_radius20_white));
    }

    private void bindDialogViews(View view) {
        tvChoose = (TextView) view.findViewById(R.id.tv_choose_style);
        ll_1 = (LinearLayout) view.findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) view.findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) view.findViewById(R.id.ll_3);
        tv1 = (TextView) view.findViewById(R.id.tv1_user_setting);
        tv2 = (TextView) view.findViewById(R.id.tv2_user_setting);
        tv3 = (TextView) view.findViewById(R.id.tv3_user_setting);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // For LIVE_LIST_STYLE, "payer_amount" highlights row 3, "begin_at" row 2 and any other
        // non-empty value row 1; an empty chooseType leaves the layout colours. For
        // JOIN_CIRCLE_STYLE, "1" gives row 3, "0" gives row 2, and anything else, empty included,
        // gives row 1.
        if (type.equals(LIVE_LIST_STYLE) && !TextUtils.isEmpty(chooseType)) {
            if (chooseType.equals("payer_amount")) {
                initChangeTextColor(3);
            } else if (chooseType.equals("begin_at")) {
                initChangeTextColor(2);
            } else {
                initChangeTextColor(1);
            }
        } else if (type.equals(JOIN_CIRCLE_STYLE)) {
            if (!TextUtils.isEmpty(chooseType) && chooseType.equals("1")) {
                initChangeTextColor(3);
            } else if (!TextUtils.isEmpty(chooseType) && chooseType.equals("0")) {
                initChangeTextColor(2);
            } else {
                initChangeTextColor(1);
            }
        }

        // Both calls use the views bound above, so they must come after the findViewById lookups.
        // Text and colour are set apart, so running initData after the highlight does not undo it.
        initData();
        initListener();
    }

    /**
     * First resets all three rows to the normal colour, then paints only the given row in the
     * highlight colour, so at most one row stands out. A position outside 1 to 3 leaves all three
     * normal. Styles other than the two sort styles are skipped, so taps under them change no
     * colours.
     */
    private void initChangeTextColor(int position) {
        if (type.equals(LIVE_LIST_STYLE) || type.equals(JOIN_CIRCLE_STYLE)) {
            tv1.setTextColor(context.getResources().getColor(R.color._323232));
            tv2.setTextColor(context.getResources().getColor(R.color._323232));
            tv3.setTextColor(context.getResources().getColor(R.color._323232));
            switch (position) {
                case 1:
                    tv1.setTextColor(context.getResources().getColor(R.color._ffa42f));
                    break;
                case 2:
                    tv2.setTextColor(context.getResources().getColor(R.color._ffa42f));
                    break;
                case 3:
                    tv3.setTextColor(context.getResources().getColor(R.color._ffa42f));
                    break;
            }
        }
    }

    /**
     * Under PHOTO_STYLE row one is the gallery pick and row two the camera, so setTv1ClickListener
     * means gallery and setTv2ClickListener means camera.
     */
    private void initData() {
        if (type.equals(SEX_STYLE)) {
            tv3.setVisibility(View.GONE);
            tvChoose.setText(context.getResources().getString(R.string.edit_sex));
            tv1.setText(context.getResources().getString(R.string.boy));
            tv2.setText(context.getResources().getString(R.string.girl));
        } else if (type.equals(PHOTO_STYLE)) {
            tv3.setVisibility(View.GONE);
            tvChoose.setText(context.getResources().getString(R.string.please_choose_upload_type));
            tv1.setText(context.getResources().getString(R.string.picker_photo));
            tv2.setText(context.getResources().getString(R.string.take_photo));
        } else if (type.equals(LIVE_ASK_STYLE)) {
            tv3.setVisibility(View.VISIBLE);
            tvChoose.setText(context.getResources().getString(R.string.sort_live));
            tv1.setText(context.getResources().getString(R.string.recent_ask_live));
            tv2.setText(context.getResources().getString(R.string.recent_answer_live));
            tv3.setText(context.getResources().getString(R.string.more_ask_again_live));
        } else if (type.equals(LIVE_LIST_STYLE)) {
            tv3.setVisibility(View.VISIBLE);
            tvChoose.setText(context.getResources().getString(R.string.sort_live));
            tv1.setText(context.getResources().getString(R.string.live_default));
            tv2.setText(context.getResources().getString(R.string.live_new));
            tv3.setText(context.getResources().getString(R.string.live_hot));

        } else if (type.equals(JOIN_CIRCLE_STYLE)) {
            tv3.setVisibility(View.VISIBLE);
            tvChoose.setText(context.getResources().getString(R.string.my_join_circle));
            tv1.setText(context.getResources().getString(R.string.show_all_circle));
            tv2.setText(context.getResources().getString(R.string.show_get_pay_circle));
            tv3.setText(context.getResources().getString(R.string.show_free_circle));
        } else if (type.equals(RECHARGE_STYLE)) {
            // The title is hidden here, and the icons go in the left compound slot. setBounds to
            // the minimum size is needed because setCompoundDrawables, unlike
            // setCompoundDrawablesWithIntrinsicBounds, draws using the drawable's current bounds.
            // Each row also gets right padding of twice its icon's width.
            tvChoose.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            Drawable drawableRight = context.getResources().getDrawable(
                    R.mipmap.online_chat);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight());
            tv1.setPadding(0, 0, 2 * drawableRight.getMinimumWidth(), 0);
            tv1.setText(context.getResources().getString(R.string.online_chat_recharge));
            tv1.setCompoundDrawables(drawableRight, null, null, null);

            Drawable drawableRight1 = context.getResources().getDrawable(
                    R.mipmap.tel_chat);
            drawableRight1.setBounds(0, 0, drawableRight1.getMinimumWidth(),
                    drawableRight1.getMinimumHeight());
            tv2.setPadding(0, 0, 2 * drawableRight1.getMinimumWidth(), 0);
            tv2.setText(context.getResources().getString(R.string.telphone_chat_recharge));
            tv2.setCompoundDrawables(drawableRight1, null, null, null);
        } else if (type.equals(CANCEL_ATTENTION_STYLE)) {
            tvChoose.setText(context.getResources().getString(R.string.cancel_attention_content));
            tv3.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv1.setText(context.getResources().getString(R.string.ok));
        }
    }

    private void initListener() {
        //mPopupWindow消失的时候恢复成原来的透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlphaBg(1f);
                CustomBottomPopupWindow.this.dismiss();
            }
        });
        ll_1.setOnClickListener(onDialogClick);
        ll_2.setOnClickListener(onDialogClick);
        ll_3.setOnClickListener(onDialogClick);
        tv_cancel.setOnClickListener(onDialogClick);
    }

    /**
     * This field initializer runs after super() and before the constructor body, so the listener
     * exists by the time initListener attaches it.
     */
    View.OnClickListener onDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Cancel only dismisses and never calls the listener.
            if (i == R.id.tv_cancel) {
                dismiss();

                //如果是“tv1”，实施相关操作
            } else if (i == R.id.ll_1) {
                // The highlight only changes colours under the two sort styles, and the popup
                // closes right after. The listener gets the row's current text, for example the
                // R.string.live_new text for row two under LIVE_LIST_STYLE.
                initChangeTextColor(1);
                if (listener != null) {
                    listener.setTv1ClickListener(tv1.getText().toString());
                }
                CustomBottomPopupWindow.this.dismiss();
            } else if (i == R.id.ll_2) {
                initChangeTextColor(2);
                if (listener != null) {
                    listener.setTv2ClickListener(tv2.getText().toString());
                }
                CustomBottomPopupWindow.this.dismiss();
            } else if (i == R.id.ll_3) {
                initChangeTextColor(3);
                if (listener != null) {
                    listener.setTv3ClickListener(tv3.getText().toString());
                }
                CustomBottomPopupWindow.this.dismiss();
            }
        }
    };

    /**
     * 设置背景透明度
     */
    public void setAlphaBg(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup: 0.7 dims it and 1
        // restores it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

}
