/*
 * A full-width popup from dialog_pdf_info with one cancel item and two copy items, shown with the
 * bottom dialog animation. The constructor sets the host activity's window alpha to 0.7, and the
 * dismiss listener restores it to 1.0. Both copy items put the same fixed address on the clipboard
 * and report success or failure in a toast.
 */
package com.obtetix.mindcherish.widget;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;

public class PDFInfoPopupWindow extends PopupWindow {

	private TextView tv_cancel, tv_copy, tv_copy1;

	private View mMenuView;
	Activity context;
	ClipboardManager cm;

	String tel;

	/**
	 * Takes an Activity rather than a plain Context because it changes that activity's window
	 * attributes.
	 */
	@SuppressWarnings("deprecation")
	public PDFInfoPopupWindow(final Activity context,
			View.OnClickListener itemsOnClick) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.dialog_pdf_info, null);

		bindDialogViews(mMenuView);

		this.setContentView(mMenuView);

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// Being focusable, together with the background drawable set below, lets the back key and
		// touches outside the popup dismiss it.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.BottomDialogAnimation);
		ColorDrawable dw = new ColorDrawable(0x0000000);
		this.setBackgroundDrawable(dw);
		WindowManager.LayoutParams layoutParams = context.getWindow()
				.getAttributes();
		layoutParams.alpha = 0.7f;
		context.getWindow().setAttributes(layoutParams);

		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				// A release whose y is above the content view's top offset dismisses the popup.
				// Every touch on the content is consumed by returning true.
				int height = mMenuView.getTop();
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
				WindowManager.LayoutParams layoutParams = context.getWindow()
						.getAttributes();
				layoutParams.alpha = 1.0f;
				context.getWindow().setAttributes(layoutParams);
			}
		});
		cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	/**
	 * Field initializers run before the constructor body, so this listener already exists when
	 * bindDialogViews attaches it.
	 */
	View.OnClickListener onDialogClick = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.tv_cancel:
				dismiss();
				break;

			case R.id.tv_copy:
			// Both copy items share one branch. A null clipboard service gives the failure toast
			// instead of an exception.
			case R.id.tv_copy1:
				if (cm != null) {
					cm.setText("http://m.host.example/expert/list");
					Toast.makeText(context,context.getString(R.string.copy_success), Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(context,context.getString(R.string.copy_fail), Toast.LENGTH_LONG).show();
				}
				break;
			}

		}
	};

	/**
	 * All three ids must exist in dialog_pdf_info, because the listeners are set without null
	 * checks.
	 */
	private void bindDialogViews(View v) {

		tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);

		tv_copy = (TextView) v.findViewById(R.id.tv_copy);
		tv_copy1 = (TextView) v.findViewById(R.id.tv_copy1);

		tv_cancel.setOnClickListener(onDialogClick);
		tv_copy.setOnClickListener(onDialogClick);
		tv_copy1.setOnClickListener(onDialogClick);

	}
}
