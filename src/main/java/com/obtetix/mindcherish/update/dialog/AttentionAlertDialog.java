/*
 * Bottom dialog that shows a teacher's profile card (name, avatar, company and position, fan
 * count) and lets the user follow or unfollow that teacher. Callers construct it, call builder()
 * to inflate the layout and create the Dialog, set the teacher with setmTeacherBean, then call
 * show(), which fills the views and wires the click handlers. A follow or unfollow click posts to
 * the server. On a zero response code, the hasAttention flag, the visibility of the two buttons
 * and the teacher bean are flipped together. The listener receives the bean when the request
 * finishes.
 */
package com.obtetix.mindcherish.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.http.OkGoUtils;
import com.obtetix.mindcherish.http.OkGoUtilsInterFace;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注老师
 */
public class AttentionAlertDialog {

	private Context mContext;

	private Dialog mDialog;

	/**
	 * Default display of the window manager, read in builder() to size the dialog to the full
	 * screen width.
	 */
	private Display mDisplay;

	private OnPopupClickListener listener;

	private TextView teacher_name;
	private ImageView iv_head;


	private TextView fensi;
	private TextView zhiwei;
	private TextView totearchhome;//前往老师主页
	private LinearLayout toattention;//关注
	private TextView toaleadyattention;//已关注

	/**
	 * Teacher being shown; show() and every click handler dereference it, so it must be set before
	 * show().
	 */
	private TeacherBean mTeacherBean;

	/**
	 * Local copy of the bean's follow state, copied in at show() time and used to pick between the
	 * add and delete endpoints.
	 */
	private int hasAttention = 0;  //0未关注   1已关注


	public AttentionAlertDialog(Context context) {
		this.mContext = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		mDisplay = windowManager.getDefaultDisplay();
	}


	/**
	 * Sends one follow toggle for the given teacher. A followed teacher (1) goes to the delete
	 * endpoint and any other value goes to add, both with the id and type "user".
	 */
	private void attentionRequest(String tearcherid) {
		Map<String, String> params = new HashMap<>();

		String url;
		if (hasAttention == 1) {//取消关注
			url = "/v1/attention/delete";
		} else {
			url = "/v1/attention/add";
		}
		params.put("id", tearcherid);
		params.put("type", "user");
		OkGoUtils.POST(0, Url.logURL + url, params, "", new OkGoUtilsInterFace() {

			@Override
			public void onStart(Request<String, ? extends Request> request) {
			}

			@Override
			public void onNetWorkError() {
				StringUtil.showCenterToast("网络异常");
			}

			@Override
			public void onSuccess(Response<String> response, int requestCode) {
				BaseBean baseBean = new Gson().fromJson(response.body(), new TypeToken<BaseBean>() {
				}.getType());
				// Only code 0 counts as success: the flag flips from a positive value to 0 or from
				// 0 to 1, the matching button is shown, and the new value is written back into the
				// bean so the caller sees it. Other codes only toast the server message, and a
				// null parse result does nothing.
				if (baseBean != null) {
					if (baseBean.getCode() == 0) {
						if (hasAttention > 0) {//已关注
							hasAttention = 0;
							toaleadyattention.setVisibility(View.GONE);
							toattention.setVisibility(View.VISIBLE);
						} else {
							hasAttention = 1;
							toaleadyattention.setVisibility(View.VISIBLE);
							toattention.setVisibility(View.GONE);
						}
						mTeacherBean.setHasAttention(hasAttention);
					} else {
						if (baseBean.getMsg() != null) {
							StringUtil.showCenterToast(baseBean.getMsg());
						}
					}
				}


			}

			@Override
			public void Error(Response<String> response) {
				if (!TextUtils.isEmpty(response.message())) {
					StringUtil.showCenterToast(response.message());
				}
			}

			// Reports from the finish callback rather than from onSuccess, so the listener also
			// hears about requests whose toggle did not take effect; the bean carries the current
			// state either way.
			@Override
			public void onFinsh() {
				if (listener != null) {
					listener.seAttentionListener(mTeacherBean);
				}
			}
		});

	}

	private void initData() {
		if (mTeacherBean != null) {
			teacher_name.setText(mTeacherBean.getName());
			new ImageMethods().setFaceImage(mContext, iv_head, Url.getFaceurl(mTeacherBean.getFaceUrl()));

			// Company and position are joined with two spaces, and a missing one becomes an empty
			// string; e.g. company "A" with no position gives "A  ". The line is hidden only when
			// both are empty.
			if (TextUtils.isEmpty(mTeacherBean.getCompany()) && TextUtils.isEmpty(mTeacherBean.getPosition())) {//公司和职务都为空时
				zhiwei.setVisibility(View.GONE);
			} else {
				String company = "";
				String position = "";
				if (!TextUtils.isEmpty(mTeacherBean.getCompany())) {
					company = mTeacherBean.getCompany();
				}
				if (!TextUtils.isEmpty(mTeacherBean.getPosition())) {
					position = mTeacherBean.getPosition();
				}
				String url = company + "  " + position;
				zhiwei.setText(url);
			}

			String fensiUrl = NormalUtils.getStringNumberByZl(mTeacherBean.getFans()) + " " + "粉丝";
			fensi.setText(fensiUrl);

			// Only 0 and 1 reveal a button; nothing here hides either one, so any other value
			// leaves both as the layout set them.
			hasAttention = mTeacherBean.getHasAttention();
			if (mTeacherBean.getHasAttention() == 0) {
				toattention.setVisibility(View.VISIBLE);
			} else if (1 == mTeacherBean.getHasAttention()) {
				toaleadyattention.setVisibility(View.VISIBLE);
			}

		}
	}

	/*监听事件*/
	private void setEvent() {
		// Opening the teacher's page casts the context to Activity, so the dialog must be built
		// from an Activity.
		totearchhome.setOnClickListener(v -> {//前往老师个人介绍
			SkipHelper.skipUCenterActivity((Activity) mContext, mTeacherBean.getTearcherId());
			dismiss();
		});

		// Both buttons run the same request; attentionRequest decides add or delete from
		// hasAttention, not from which button was clicked.
		toattention.setOnClickListener(v -> {//未关注
			attentionRequest(mTeacherBean.getTearcherId());
		});

		toaleadyattention.setOnClickListener(v -> {//已经关注关注
			attentionRequest(mTeacherBean.getTearcherId());
		});


	}

	private void setLayout() {
		initData();
		setEvent();
	}

	/**
	 * Must run before show(), dismiss() or the setCancelable methods, all of which use the Dialog
	 * created here.
	 */
	public AttentionAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_attention_teacher, null);

		iv_head = (ImageView) view.findViewById(R.id.iv_head);
		teacher_name = (TextView) view.findViewById(R.id.teacher_name);
		zhiwei = (TextView) view.findViewById(R.id.zhiwei);
		fensi = (TextView) view.findViewById(R.id.fensi);

		totearchhome = (TextView) view.findViewById(R.id.totearchhome);
		toattention = (LinearLayout) view.findViewById(R.id.toattention);
		toaleadyattention = (TextView) view.findViewById(R.id.toaleadyattention);

		// 定义Dialog布局和参数
		mDialog = new Dialog(mContext, R.style.MyDialog);
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setCancelable(true);
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);//设置在底部

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = (int) (mDisplay.getWidth() * 1.0f);
		lp.height = SizeUtils.dp2px(218.0f);

		dialogWindow.setWindowAnimations(R.style.BottomDialogAnimation);

		return this;
	}


	public void dismiss() {
		mDialog.dismiss();
	}

	/**
	 * Fills data and attaches listeners on every call, so calling show() again refreshes the card
	 * from the current bean.
	 */
	public void show() {
		setLayout();
		mDialog.show();
	}


	public AttentionAlertDialog setCancelable(boolean cancel) {
		mDialog.setCancelable(cancel);
		return this;
	}

	public AttentionAlertDialog setCanceledOnTouchOutside(boolean cancel) {
		mDialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void setOnPopupClickListener(OnPopupClickListener listener) {
		this.listener = listener;
	}

	public void setmTeacherBean(TeacherBean mTeacherBean) {
		this.mTeacherBean = mTeacherBean;
	}

	/**
	 * Callback receiving the teacher bean after each follow request finishes.
	 */
	public interface OnPopupClickListener {//接口类
		void seAttentionListener(TeacherBean teacherBean);
	}
}
