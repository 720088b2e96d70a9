/*
 * Popup menu that slides up from the bottom of an Activity, offering up to four text rows plus a
 * cancel row; its title and row texts depend on the style string passed in. The constructor
 * inflates the layout, binds views, applies the style's texts and the initially highlighted row,
 * and attaches listeners. It also dims the host window to 0.7 alpha until dismissal restores it. A
 * row click highlights that row for the two sorting styles, hands the row's current text to the
 * registered listener, then dismisses the popup.
 */
package com.obtetix.mindcherish.update.dialog;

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

public class CustomBottomPersonalDataPopupWindow extends PopupWindow {

	/**
	 * Style keys are compared against type with equals, so type must be non-null. A value matching
	 * none of them keeps the layout's own texts and highlights no row.
	 */
	public static final String JOIN_CIRCLE_STYLE = "join_circle";
	public static final String SEX_STYLE = "sex";
	public static final String PHOTO_STYLE = "photo";
	public static final String LIVE_ASK_STYLE = "live";
	public static final String LIVE_LIST_STYLE = "live_list";
	public static final String RECHARGE_STYLE = "recharge";
	public static final String CANCEL_ATTENTION_STYLE = "cancel_attention";
	public static final String IMAGE_HEAD_NAME = "userheadImage.png";// 头像名称
	public static final int REQUESTCODE_CAM = 0; // 拍照
	public static final int REQUESTCODE_PIC = 1; //  从相册中选择

	private View mMenuView;

	private Activity context;

	private String type;

	private OnPopupClickListener listener;

	private String chooseType = "";//选择标识

	private TextView tvChoose;//标题
	private TextView tv0 , tv1, tv2, tv3;
	private LinearLayout ll_0,ll_1 , ll_2,ll_3;
	private TextView tv_cancel;

	public CustomBottomPersonalDataPopupWindow(Activity context, String type, String chooseType) {
		super(context);
		this.context = context;
		this.type = type;
		this.chooseType = chooseType;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (inflater != null) {
			mMenuView = inflater.inflate(R.layout.dialog_user_photo_bottom,
					null);
		}
		bindDialogViews(mMenuView);
		this.setContentView(mMenuView);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		this.setAnimationStyle(R.style.BottomDialogAnimation);
		this.setFocusable(true);
		// Dims the whole host Activity window behind the popup; the dismiss listener sets it back
		// to 1.0.
		setAlphaBg(0.7f);
		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//设置窗口后面的灰色背景
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_radius20_white));
	}


	private void bindDialogViews(View v) {

		tvChoose = (TextView) v.findViewById(R.id.tv_choose_style);
		ll_0 = (LinearLayout) v.findViewById(R.id.ll_0);
		ll_1 = (LinearLayout) v.findViewById(R.id.ll_1);
		ll_2 = (LinearLayout) v.findViewById(R.id.ll_2);
		ll_3 = (LinearLayout) v.findViewById(R.id.ll_3);

		tv0 = (TextView) v.findViewById(R.id.tv0_user_setting);
		tv1 = (TextView) v.findViewById(R.id.tv1_user_setting);
		tv2 = (TextView) v.findViewById(R.id.tv2_user_setting);
		tv3 = (TextView) v.findViewById(R.id.tv3_user_setting);

		tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);

		// Maps the preselected value to the highlighted row. For the live list, "payer_amount"
		// highlights row 3, "begin_at" row 2 and any other non-empty value row 1, while an empty
		// value highlights nothing. For circles, "1" highlights row 3, "0" row 2, and anything
		// else, empty included, row 1.
		if (type.equals(LIVE_LIST_STYLE) && !TextUtils.isEmpty(chooseType)) {////all,payer_amount,begin_at
			if (chooseType.equals("payer_amount")) {
				initChangeTextColor(3);
			} else if(chooseType.equals("begin_at")) {
				initChangeTextColor(2);
			} else {
				initChangeTextColor(1);
			}

		} else if (type.equals(JOIN_CIRCLE_STYLE)) {//收费为1 免费为0
			if (!TextUtils.isEmpty(chooseType) && chooseType.equals("1")) {
				initChangeTextColor(3);
			}else if (!TextUtils.isEmpty(chooseType) && chooseType.equals("0")) {
				initChangeTextColor(2);
			}else {
				initChangeTextColor(1);
			}
		}

		initData();

		initListener();

	}

	/**
	 * Resets rows 1 to 3 to the normal color and paints only the row at pos in the highlight
	 * color. A pos of 0 or any value outside 1 to 3 leaves all three plain, and styles other than
	 * live list and circles are left untouched.
	 */
	private void initChangeTextColor(int pos) {

		if (type.equals(LIVE_LIST_STYLE) || type.equals(JOIN_CIRCLE_STYLE)) {
			tv1.setTextColor(context.getResources().getColor(R.color._323232));
			tv2.setTextColor(context.getResources().getColor(R.color._323232));
			tv3.setTextColor(context.getResources().getColor(R.color._323232));
			switch (pos){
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
	 * Sets texts per style: sex and photo show two rows, live ask, live list and circles show
	 * three, and cancel attention shows only row 1 with the confirm text. Row 0 text is never set
	 * here.
	 */
	private void initData() {
		if (type.equals(SEX_STYLE)) {//性别
			tv3.setVisibility(View.GONE);
			tvChoose.setText(context.getResources().getString(R.string.edit_sex));
			tv1.setText(context.getResources().getString(R.string.boy));
			tv2.setText(context.getResources().getString(R.string.girl));
		} else if (type.equals(PHOTO_STYLE)) {//上传头像
			tv3.setVisibility(View.GONE);
			tvChoose.setText(context.getResources().getString(R.string.please_choose_upload_type));
			tv1.setText(context.getResources().getString(R.string.picker_photo_1));
			tv2.setText(context.getResources().getString(R.string.take_photo));
		} else if (type.equals(LIVE_ASK_STYLE)) {//直播提问
			tv3.setVisibility(View.VISIBLE);
			tvChoose.setText(context.getResources().getString(R.string.sort_live));
			tv1.setText(context.getResources().getString(R.string.recent_ask_live));
			tv2.setText(context.getResources().getString(R.string.recent_answer_live));
			tv3.setText(context.getResources().getString(R.string.more_ask_again_live));

		} else if (type.equals(LIVE_LIST_STYLE)) {//直播列表
			tv3.setVisibility(View.VISIBLE);
			tvChoose.setText(context.getResources().getString(R.string.sort_live));
			tv1.setText(context.getResources().getString(R.string.live_default));
			tv2.setText(context.getResources().getString(R.string.live_new));
			tv3.setText(context.getResources().getString(R.string.live_hot));
		} else if (type.equals(JOIN_CIRCLE_STYLE)) {//我的圈子
			tv3.setVisibility(View.VISIBLE);
			tvChoose.setText(context.getResources().getString(R.string.my_join_circle));
			tv1.setText(context.getResources().getString(R.string.show_all_circle));
			tv2.setText(context.getResources().getString(R.string.show_get_pay_circle));
			tv3.setText(context.getResources().getString(R.string.show_free_circle));

		} else if (type.equals(RECHARGE_STYLE)) {//聊天不够用的充值弹框
			tvChoose.setVisibility(View.GONE);
			tv3.setVisibility(View.GONE);
			Drawable drawableTop1 = context.getResources().getDrawable(
					R.mipmap.online_chat);
			drawableTop1.setBounds(0, 0, drawableTop1.getMinimumWidth(), drawableTop1.getMinimumHeight());
			tv1.setPadding(0, 0, drawableTop1.getMinimumWidth() * 2, 0);//右padding撑起图片靠左
			tv1.setText(context.getResources().getString(R.string.online_chat_recharge));
			tv1.setCompoundDrawables(drawableTop1, null, null, null);

			Drawable drawableTop2 = context.getResources().getDrawable(
					R.mipmap.tel_chat);
			drawableTop2.setBounds(0, 0, drawableTop2.getMinimumWidth(), drawableTop2.getMinimumHeight());
			tv2.setPadding(0, 0, drawableTop2.getMinimumWidth() * 2, 0);//右padding撑起图片靠左
			tv2.setText(context.getResources().getString(R.string.telphone_chat_recharge));
			tv2.setCompoundDrawables(drawableTop2, null, null, null);
		} else if (type.equals(CANCEL_ATTENTION_STYLE)) {//取消关注的时候的弹窗
			tvChoose.setText(context.getResources().getString(R.string.cancel_attention_content));
			tv3.setVisibility(View.GONE);
			tv2.setVisibility(View.GONE);
			tv1.setText(context.getResources().getString(R.string.ok));
		}

	}

	private void initListener() {

		// 设置弹出窗体消失监听
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				setAlphaBg(1.0f);
				dismiss();
			}
		});

		ll_0.setOnClickListener(onDialogClick);
		ll_1.setOnClickListener(onDialogClick);
		ll_2.setOnClickListener(onDialogClick);
		ll_3.setOnClickListener(onDialogClick);
		tv_cancel.setOnClickListener(onDialogClick);
	}



	/**
	 * Assigned as a field initializer, which runs before the constructor body, so it is already
	 * set when the constructor's call chain reaches initListener. Each row passes its displayed
	 * text, not an index, to the listener. Row 0 clears all highlights, since
	 * initChangeTextColor(0) matches no case.
	 */
	View.OnClickListener onDialogClick = v -> {
		switch (v.getId()) {
			case R.id.ll_0:
				initChangeTextColor(0);
				if (listener != null) {
					listener.setTv0ClickListener(tv0.getText().toString());
				}
				dismiss();
				break;
			case R.id.ll_1:
				initChangeTextColor(1);
				if (listener != null) {
					listener.setTv1ClickListener(tv1.getText().toString());
				}
				dismiss();
				break;
			case R.id.ll_2:
				initChangeTextColor(2);
				if (listener != null) {
					listener.setTv2ClickListener(tv2.getText().toString());
				}
				dismiss();
				break;
			case R.id.ll_3:
				initChangeTextColor(3);
				if (listener != null) {
					listener.setTv3ClickListener(tv3.getText().toString());
				}
				dismiss();
				break;
			case R.id.tv_cancel:
				dismiss();
				break;
		}
	};

	/**
	 * Sets the alpha of the whole host Activity window, from 0.0 transparent to 1.0 opaque.
	 */
	public void setAlphaBg(float value){
		WindowManager.LayoutParams wl = context.getWindow().getAttributes();
		wl.alpha = value; // 设置透明度
		context.getWindow().setAttributes(wl); //0.0-1.0
	}

	public void setOnPopupClickListener(OnPopupClickListener listener) {
		this.listener = listener;
	}

	/**
	 * One callback per row, each receiving that row's text at click time; without a listener,
	 * clicks only dismiss.
	 */
	public interface OnPopupClickListener {//接口类
		void setTv0ClickListener(String s);
		void setTv1ClickListener(String s);
		void setTv2ClickListener(String s);
		void setTv3ClickListener(String s);
	}
}
