/*
 * Shows a full-width bottom popup with four text options. While it is open, the host activity's
 * window alpha is lowered to 0.7, and the dismiss listener sets it back to 1, so every way of
 * closing restores the screen. The call option appears only when a number is stored in SpUtils.
 * The click listener either switches the host SignActivity to its forgot mode, opens
 * WebDetailActivity on a chat page, opens the dialer or just closes.
 */
package com.obtetix.mindcherish.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.util.SpUtils;

public class SelectPicPopupWindow extends PopupWindow {
	Activity context;

	private View mMenuView;

	private TextView tv_forget_psw, tv_contact_helper, tv_call_helper,
			tv_cancel;

	String tel;

	public SelectPicPopupWindow(final Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_help_bottom, null);
		bindDialogViews(mMenuView);
		// 设置SelectPicPopupWindow的View
		this.setContentView(mMenuView);
		// 设置SelectPicPopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SelectPicPopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SelectPicPopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SelectPicPopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.BottomDialogAnimation);
		// 实例化一个白色的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0xffffffff);
		// 设置SelectPicPopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);
		
		WindowManager.LayoutParams params = context.getWindow().getAttributes();
		params.alpha = 0.7f;
		context.getWindow().setAttributes(params);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int height = mMenuView.findViewById(R.id.tv_forget_psw).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
		
		this.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams params = context.getWindow().getAttributes();
				params.alpha = 1f;
				context.getWindow().setAttributes(params);
			}
		});

		// With no stored number, the empty-string default hides the call option, so tel is only
		// dialled when it is non-empty.
		tel = (String) SpUtils.get("MOBILE_TEL_NUMBER", "");
		if (tel.isEmpty()) {
			tv_call_helper.setVisibility(View.GONE);
		} else {
			tv_call_helper.setVisibility(View.VISIBLE);
			SpannableString ss = new SpannableString("客服热线: " + tel);
			// The prefix before the number is six characters long, so the colour span from 6 to 6
			// + tel.length() covers exactly the number; a 12-character number is coloured from 6
			// to 18.
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#00aaff")), 6, 6 + tel.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_call_helper.setText(ss);
		}
	}

	/**
	 * 绑定弹出菜单的控件并设置点击监听
	 * */
	private void bindDialogViews(View v) {
		tv_forget_psw = (TextView) v.findViewById(R.id.tv_forget_psw);
		tv_contact_helper = (TextView) v.findViewById(R.id.tv_contact_helper);
		tv_call_helper = (TextView) v.findViewById(R.id.tv_call_helper);
		tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
		tv_forget_psw.setOnClickListener(onDialogClick);	// 重置密码
		tv_contact_helper.setOnClickListener(onDialogClick);// 联系客服
		tv_call_helper.setOnClickListener(onDialogClick);	// 播打热线
		tv_cancel.setOnClickListener(onDialogClick);		// 取消
	}
	
	View.OnClickListener onDialogClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_forget_psw:
				if (context == null) {
					return;
				}
			    ((SignActivity)context).setAreaCodeType("forgot");
			    ((SignActivity)context).setFra("forgot");
				dismiss();
				break;
			case R.id.tv_contact_helper:
				WebDetailActivity.startActivity(context,
						"/message/chat?id=", context.getString(R.string.mc_help_id),
						context.getString(R.string.mc_help));
				dismiss();
				break;
			case R.id.tv_call_helper:
				if (context == null) {
					return;
				}
				// Hyphens are stripped before the tel: URI is built. ACTION_DIAL only opens the
				// dialer with the number filled in and does not place the call.
				String tel1 = tel.replace("-", "");
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel1));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				dismiss();
				break;
			case R.id.tv_cancel:
				dismiss();
				break;
			}
		}
	};
}
