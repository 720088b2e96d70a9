/*
 * Runs the sign-in screen, where a user logs in with a phone number plus an SMS code, a phone
 * number plus a password, or a WeChat authorization, and every path ends in the single POST made
 * by logIn. The integer loginType (0 code, 1 password, 2 WeChat) is the shared mode that the text
 * watcher, onClick and logIn read to pick validation, request fields and endpoint. Before a login
 * or WeChat request, onClick requires the agreement checkbox tag to differ from "false"; otherwise
 * it shakes the bottom row and shows a hint that a three-second timer hides. The WeChat path
 * chains two authorization listeners: authorize, fetch profile, then bindWechat builds the
 * request. The host must be a SignActivity, since the fragment casts its activity to it for area
 * codes, progress dialogs, navigation and login results.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.login.LoginHelper;
import com.obtetix.mindcherish.activity.my.helper.MyInfoHelper;
import com.obtetix.mindcherish.activity.user.activity.UserSettingActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.LoginBean;
import com.obtetix.mindcherish.bean.SinaUserBean;
import com.obtetix.mindcherish.bean.WechatUserBean;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.DensityUtil;
import com.obtetix.mindcherish.widget.PicCodeDialog;
import com.obtetix.mindcherish.widget.SelectPicPopupWindow;
import com.obtetix.mindcherish.widget.SimplyDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 登录
 */
@SuppressLint("ValidFragment")
@ContentView(R.layout.fragment_login)
public class LoginFragment extends NormalFragment implements View.OnClickListener {

	@ViewInject(R.id.login_close)
	private ImageView login_close;
	@ViewInject(R.id.et_logpass_close)
	private ImageView ivPswClear;
	@ViewInject(R.id.et_logphone)
	private RelativeLayout llPhone;

	/**
	 * Not injected: initData looks it up inside llPhone, so it stays null until initData has run.
	 */
	private EditText etPhone;
	@ViewInject(R.id.et_logpass)
	private EditText etPsw;
	@ViewInject(R.id.checkbox)
	private ImageView checkbox;
	@ViewInject(R.id.tv_loglog)
	private TextView tvLogin;
	@ViewInject(R.id.login_msg)
	private TextView login_msg;
	@ViewInject(R.id.tv_app_no_register_content)
	private TextView tvNoRegisterContent;

	@ViewInject(R.id.rl_sign_msg)
	private RelativeLayout rlSignBymsg;

	@ViewInject(R.id.rl_sign_psw)
	private RelativeLayout rl_sign_psw;

	@ViewInject(R.id.singin_textview_code)
	private TextView btnCode;
	@ViewInject(R.id.singin_edit_code)
	private EditText etCode;

	@ViewInject(R.id.et_logpass_eye)
	private TextView tvPswEye;
	@ViewInject(R.id.login_psw)
	private TextView login_psw;
	@ViewInject(R.id.tv_logquestion)
	private TextView tv_logquestion;
	@ViewInject(R.id.tv_logsign)
	private TextView tv_logsign;
	@ViewInject(R.id.tv_login_bottom_content)
	private TextView tvLoginBottomContent;

	@ViewInject(R.id.view_downline)
	private View downline_phone;
	@ViewInject(R.id.view_downline_code)
	private View downline_code;
	@ViewInject(R.id.view_downline_psw)
	private View downline_psw;

	@ViewInject(R.id.agree_first)
	private ImageView agree_first;
	@ViewInject(R.id.bottom_ll)
	private LinearLayout bottom_ll;
	@ViewInject(R.id.iv_login_wechat)
	private ImageView ivLoginWeChat;


	@ViewInject(R.id.ll_login_parent)
	private LinearLayout llParent;


	private Context ctx;
	/**
	 * Set to "sign" just before asking the activity to switch to the sign-up fragment.
	 */
	private String tag;
	/**
	 * JSON of the WeChat user built by getWechatJson; handed to the activity on a 403 login reply
	 * and re-read from the activity in onHiddenChanged.
	 */
	private String sdkData;
	private boolean isPswShow = false;
	/**
	 * Dial code without the plus sign, taken from the activity in initData and onHiddenChanged and
	 * sent as area_code with every phone-based request.
	 */
	private String areaCode;
	/**
	 * Body of the most recent login attempt; each attempt replaces it with a new map.
	 */
	private Map<String, Object> postMap;
	/**
	 * Push registration id read in initData and sent as registration_id in every login body.
	 */
	private String registrationId;
	private TextView tvAreaCode;
	SelectPicPopupWindow menuWindow;
    private boolean isShowPrivacy;

    /**
     * Only set by the second constructor; the help popup branch in onClick returns early when it
     * is null.
     */
    SignActivity signActivity;

	public LoginFragment() {
	}

	public LoginFragment(SignActivity signActivity) {
		this.signActivity = signActivity;
	}



	private Url URL = new Url();
	/**
	 * 0 means SMS code login (the starting mode, matching initData hiding the password panel), 1
	 * means password login, 2 means WeChat login as set by bindWechat.
	 */
	int loginType = 0;
	/**
	 * Shared by the phone, password and code fields so any edit refreshes the clear and eye icons
	 * and the login button; in mode 2 an edit changes nothing.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// In password mode the button state depends on phone and password; in code mode it
			// depends on phone and code and also updates the send-code button.
			if (loginType == 1) {
				LoginHelper.isLoginAndPswShow(etPhone.getText().length() > 0, etPsw.getText().length() > 0,
						tvPswEye, ivPswClear);
				LoginHelper.setAccountLoginEditTextChange(etPhone, etPsw, tvLogin, getActivity());
			} else if (loginType == 0) {
				LoginHelper.isLoginAndPswShow(etPhone.getText().length() > 0, etPsw.getText().length() > 0,
						tvPswEye, ivPswClear);
				LoginHelper.setVerifyLoginEditTextChange(etPhone, etCode, tvLogin, btnCode, getActivity());
			}
		}
	};

	private Gson gson;
	/**
	 * Left margin in pixels for the agreement hint, computed once layout has given the bottom row
	 * its position.
	 */
	private int locationW;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflates the @ContentView layout and fills every @ViewInject field; initData and
		// initListener dereference those fields, so they must run after this line.
		View view = x.view().inject(this, inflater, container);
		initData();
		initListener();

		//获取控件距离父布局左边的距离
		bottom_ll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Row left edge plus half the checkbox width minus 20dp; for example a left of
				// 40px, a 48px checkbox and 20dp = 60px at 3x density give 40 + 24 - 60 = 4px.
				locationW = bottom_ll.getLeft() + checkbox.getWidth() / 2 - DensityUtil.dip2px(getActivity(), 20);
				Log.e("tag", "距离左边的宽度 " + bottom_ll.getLeft());
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) agree_first.getLayoutParams();
				params.leftMargin = locationW;
				params.bottomMargin = DensityUtil.dip2px(getActivity(), 8);
				agree_first.setLayoutParams(params);
				checkbox.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

		return view;
	}

	private void initListener() {
		// The tag string is the agreement state read by onClick; any tag other than "false", null
		// included, is treated as checked here and flipped to "false".
		checkbox.setOnClickListener(view -> {
            if ("false".equals(checkbox.getTag())) {
                //选中
                checkbox.setTag("true");
                checkbox.setImageResource(R.mipmap.agreed);
            } else {
                //取消
                checkbox.setTag("false");
                checkbox.setImageResource(R.mipmap.agree);
            }
        });

		etPsw.addTextChangedListener(textWatcher);
		etPsw.clearFocus();
		etCode.addTextChangedListener(textWatcher);
		etCode.clearFocus();

		tvLogin.setClickable(true);
		etPhone.addTextChangedListener(textWatcher);
		etPhone.clearFocus();
		// Records that the area picker was opened from login and switches to the "area" fragment;
		// the chosen code comes back through onHiddenChanged when this fragment is shown again.
		tvAreaCode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((SignActivity) getActivity()).setAreaCodeType("login");
				((SignActivity) getActivity()).setFra("area");

				hideSystemKeyBoard(ctx, etPhone);
			}
		});
		// Each field gets its own underline view, which the helper updates on focus changes.
		LoginHelper.setEditTextFocusChange(getActivity(), downline_phone, etPhone);
		LoginHelper.setEditTextFocusChange(getActivity(), downline_code, etCode);
		LoginHelper.setEditTextFocusChange(getActivity(), downline_psw, etPsw);
		tvLogin.setOnClickListener(this);
		tv_logsign.setOnClickListener(this);
		login_close.setOnClickListener(this);
		ivPswClear.setOnClickListener(this);
		tvPswEye.setOnClickListener(this);
		login_msg.setOnClickListener(this);
		login_psw.setOnClickListener(this);
		tv_logquestion.setOnClickListener(this);
		btnCode.setOnClickListener(this);
		ivLoginWeChat.setOnClickListener(this);
	}

	/**
	 * Needs the injected views, so it is called right after injection in onCreateView.
	 */
	private void initData() {
		ctx = this.getActivity();
		// Written by logIn after a successful non-WeChat login, so the last phone used is
		// pre-filled here.
		String phone = (String) SpUtils.get("USER_TEL_PHONE", "");
		registrationId = JPushInterface.getRegistrationID(getActivity());
		tvAreaCode = llPhone.findViewById(R.id.area_code_edit_code);
		etPhone = llPhone.findViewById(R.id.area_code_edit_phone);
		areaCode = ((SignActivity) getActivity()).getSelectAreaCode();
		tvAreaCode.setText("+" + areaCode);

		if (!TextUtils.isEmpty(phone)) {
			etPhone.setText(phone);
			ivPswClear.setVisibility(View.VISIBLE);
			// loginType is still its initial 0 at this point, so only the code-mode refresh runs.
			if (loginType == 0) {
				LoginHelper.isLoginAndPswShow(etPhone.getText().length() > 0, etPsw.getText().length() > 0,
						tvPswEye, ivPswClear);
				LoginHelper.setVerifyLoginEditTextChange(etPhone, etCode, tvLogin, btnCode, getActivity());
			}
		} else {
			ivPswClear.setVisibility(View.GONE);
		}
		// The screen starts on the SMS code panel with the password panel hidden.
		rl_sign_psw.setVisibility(View.GONE);
		tvNoRegisterContent.setVisibility(View.VISIBLE);
		MyInfoHelper.setSpannableString(getActivity(), tvLoginBottomContent);
	}

    /**
     * Milliseconds the agreement hint stays visible before the timer hides it.
     */
    private static final int COUNT_DOWN_TIME = 3000;
    private CountDownTimer mCountDownTimer;
    /**
     * 开始倒计时
     */
    private void initCountDownTimer(long time) {
        // Ticks once a second only to log the remaining time; the hint is hidden only in onFinish.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("tag", "倒计时中 " + String.format("%ss", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // 执行倒计时完成的逻辑
                if (agree_first != null && agree_first.getVisibility() == View.VISIBLE) {
                    agree_first.setVisibility(View.GONE);
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from touching the hint after the fragment is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
	 * 登录接口
	 */
	private void logIn(final Map<String, Object> postMap) {
		((SignActivity) getActivity()).showProgressDialog();
		// The progress dialog and "logging in" label are undone in onFinished, which runs after
		// either success or error.
		tvLogin.setText(getActivity().getResources().getString(R.string.loging));
		// Modes 0 and 2 post to /v1/account/login2 and mode 1 to /v1/account/login, each followed
		// by the Url.getLoginUrl() suffix; for example a password login goes to logURL +
		// "/v1/account/login" + suffix.
		String url = (loginType == 0 || loginType == 2) ? (Url.logURL + "/v1/account/login2" + Url.getLoginUrl()) : (Url.logURL + "/v1/account/login" + Url.getLoginUrl());
		new Myxhttp()
				.Post(url, postMap, new MyCallBack<String>() {

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						super.onError(ex, isOnCallback);

						// Only the toast happens here; the dialog and button label are restored in
						// onFinished.
						StringUtil.showCenterToast("网络连接失败，请稍后重试");
					}

					@Override
					public void onFinished() {
						super.onFinished();
						((SignActivity) getActivity()).hideProgressDialog();
						tvLogin.setText(getActivity().getResources().getString(R.string.sure));
					}

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							// Any exception while parsing or handling the reply is caught below
							// and only printed, leaving the UI as onFinished set it.
							LoginBean loginBean = new MyGson().Gson(result, LoginBean.class);

							// Code 0 is success; 403 hands sdkData to the activity and switches to
							// the "login" fragment; 6 shows a no-such-user toast; any other code
							// shows the server message in a dialog.
							if (loginBean.getCode() == 0) {
								//向SP文件中保存当前登陆成功的账户TEL
								if (!TextUtils.isEmpty(etPhone.getText().toString().trim()) && loginType != 2) {
									SpUtils.put("USER_TEL_PHONE", etPhone.getText().toString().trim());
								}
								//微信登录时记录接口返回的login_mode
								if (loginType == 2 && loginBean.getData() != null  && loginBean.getData().getLogin_mode() != null) {
									MindApplication.setLogin_mode(loginBean.getData().getLogin_mode());
								}

								LoginUserData data = loginBean.getData();
								((SignActivity) getActivity()).setLogin(data);

								// Stores the server's login_mode globally, or an empty string when
								// it is absent, overriding the WeChat-only call above.
								if (loginBean.getData() != null && loginBean.getData().getLogin_mode() != null) {
									MindApplication.setLogin_mode(loginBean.getData().getLogin_mode());
								} else {
									MindApplication.setLogin_mode("");
								}
								// A "register" mode opens UserSettingActivity only after an SMS
								// code login; password and WeChat logins with that mode open
								// nothing.
								if (loginBean.getData() != null && loginBean.getData().getLogin_mode() != null && loginBean.getData().getLogin_mode().equals("register")) {
									if(loginType == 0) {
										Intent intent = new Intent(getActivity(), UserSettingActivity.class);
										startActivity(intent);
									}
								}

							} else if (loginBean.getCode() == 403) {

								((SignActivity) getActivity()).setSdkdata(sdkData);

								((SignActivity) getActivity()).setFra("login");
							} else if (loginBean.getCode() == 6) {

								StringUtil.showCenterToast("不存在的用户");
							} else {
								setErrorMSG(loginBean.getMsg(), null);
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}


	/**
	 * Hides the keyboard for the given view (logIn passes null) and shows a one-button dialog
	 * whose callbacks do nothing.
	 */
	private void setErrorMSG(String msg, final View view) {
		NormalUtils.HideKeyboard(view);
		final SimplyDialog dialog = new SimplyDialog(getContext(),
				"", msg, "", "确定", new SimplyDialog.onSimplyClick() {
			@Override
			public void OnSure(String sureData) {
			}

			@Override
			public void OnFail() {
			}
		});
		dialog.show();
	}


	public static ObjectAnimator nope(View view) {

		// Shake amplitude in pixels, taken from the spacing_medium dimension.
		int delta = view.getResources().getDimensionPixelOffset(R.dimen.spacing_medium);

		// Alternates between -delta and +delta at 10%, 26%, 42%, 58%, 74% and 90% of the 500 ms
		// run, starting and ending at zero offset.
		PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, Keyframe
				.ofFloat(0f, 0f), Keyframe.ofFloat(.10f, -delta), Keyframe.ofFloat(
				.26f, delta), Keyframe.ofFloat(.42f, -delta), Keyframe.ofFloat(
				.58f, delta), Keyframe.ofFloat(.74f, -delta), Keyframe.ofFloat(.90f,
				delta), Keyframe.ofFloat(1f, 0f));

		return ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(
				500);
	}

	/**
	 * 震动动画
	 */
	public static ObjectAnimator shakeKeyframe(View view, int count, int duration) {
		// Like nope, but the amplitude is count pixels and the length is the caller's duration in
		// milliseconds; keyframes sit at 10%, 20%, 30%, 50%, 70% and 90%.
		PropertyValuesHolder pvhTranslateX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X, Keyframe
				.ofFloat(0f, 0f), Keyframe.ofFloat(.1f, -count), Keyframe.ofFloat(
				.2f, count), Keyframe.ofFloat(.3f, -count), Keyframe.ofFloat(
				.5f, count), Keyframe.ofFloat(.7f, -count), Keyframe.ofFloat(.9f,
				count), Keyframe.ofFloat(1f, 0f));

		return ObjectAnimator.ofPropertyValuesHolder(view, pvhTranslateX).setDuration(
				duration);
	}

	private void popDialog() {

		// Confirming switches the activity to the sign-up fragment; cancelling only closes the
		// dialog.
		SimplyDialog dialog = new SimplyDialog(getContext(), "", "该手机号码未注册", "取消", "立即注册", new SimplyDialog.onSimplyClick() {
			@Override
			public void OnSure(String sureData) {
				tag = "sign";
				((SignActivity) getActivity()).setFra(tag);
			}

			@Override
			public void OnFail() {
			}
		});
		dialog.show();

	}


	/**
	 * Image verification code typed into PicCodeDialog; sendCode adds it as verifycode when
	 * non-empty and clears it after each parsed reply.
	 */
	private String mPicCode = "";

	private void popPicDialog() {
		PicCodeDialog dialog = new PicCodeDialog(getContext(), new PicCodeDialog.onPicCodeClick() {
			@Override
			public void OnSure(String sureData) {
				// Must be stored before sendCode runs, because sendCode reads the field rather
				// than a parameter to decide on verifycode.
				mPicCode = sureData;
				String Phone = etPhone.getText().toString();
				Map<String, String> map = new HashMap<>();
				map.put("account", Phone);
				map.put("area_code", areaCode);
				if (!mPicCode.isEmpty()) {
					map.put("verifycode", mPicCode);
				}
				sendCode(Phone);
			}

			@Override
			public void OnFail() {
			}
		});
		dialog.show();
	}

	/**
	 * Blocks overlapping SMS requests: set before the GET and cleared on error, on finish and on a
	 * parsed reply.
	 */
	private boolean isConnect = false;

	/**
	 * Sends account, area_code and, when present, verifycode as a GET to /v1/sms/verify with the
	 * login suffix.
	 */
	private void sendCode(String Phone) {
		if(isConnect) { return; }
		isConnect = true;
		Map<String, String> map = new HashMap<>();
		map.put("account", Phone);

		map.put("area_code", areaCode);
		if (!mPicCode.isEmpty()) {
			map.put("verifycode", mPicCode);
		}
		String url = Url.logURL + "/v1/sms/verify" + Url.getLoginUrl();

		new Myxhttp()
				.Get(url,map,
						new MyCallBack<String>() {
							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								super.onError(ex, isOnCallback);
								isConnect = false;
							}

							@Override
							public void onFinished() {
								super.onFinished();
								isConnect = false;
							}

							@Override
							public void onSuccess(String result) {
								super.onSuccess(result);
								Code codeBean = new MyGson().Gson(result, Code.class);


								isConnect = false;

								// 401 asks for an image code, so the dialog opens and retries; 0
								// or 2 counts as sent and starts the countdown on the code button;
								// any other code toasts the server message.
								if (codeBean.getCode() == 401) {
									popPicDialog();
								} else if (codeBean.getCode() == 0 || codeBean.getCode() == 2) {
									LoginHelper.initTimer(btnCode, etPhone,getActivity());

								} else {

									StringUtil.showCenterToast(codeBean.getMsg());

								}
								// Cleared so the next request omits verifycode unless the dialog
								// supplies a new one.
								mPicCode = "";
							}
						});
	}


	/**
	 * 隐藏或显示密码
	 */
	private void restorePasswordIconVisibility(boolean b, EditText et_logpass, TextView pwd_icon) {
		// true shows the password as plain text with the "hide" label; false masks it with the
		// "show" label.
		if (b) {
			et_logpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			et_logpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		pwd_icon.setText(b ? getActivity().getResources().getString(R.string.hide_login_password) : getActivity().getResources().getString(R.string.show_login_password));
		// Puts the cursor back at the end of the text after the input type change.
		et_logpass.setSelection(et_logpass.getText().length());
	}

	private UMShareAPI umShareAPI;

	/**
	 * Starts WeChat authorization only when WeChat is installed; otherwise nothing starts and no
	 * message is shown. An existing authorization for the given platform is then deleted.
	 */
	public void bindSDK(SHARE_MEDIA weibo) {
		Log.i("dota","bindSDK start");
		umShareAPI = UMShareAPI.get(getActivity());
		if (umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
			Log.i("dota","bindSDK isInstall");
			umShareAPI.doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
		}
		if (umShareAPI.isAuthorize(getActivity(), weibo)) {
			Log.i("dota","bindSDK isAuthorize");
			umShareAPI.deleteOauth(getActivity(), weibo, deletAuthListener);
		}
		Log.i("dota","bindSDK end");
	}

	/**
	 * Only prints errors from deleting an authorization; the other callbacks do nothing.
	 */
	private UMAuthListener deletAuthListener =  new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {

		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			throwable.printStackTrace();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {

		}
	};

	/**
	 * First stage of WeChat login: on success it requests the user profile, whose result goes to
	 * umAuthListener1.
	 */
	private UMAuthListener umAuthListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			Log.i("dota","umAuthListener onStart");
		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
			Log.i("dota","umAuthListener onComplete");
			umShareAPI = UMShareAPI.get(getActivity());
			umShareAPI.getPlatformInfo(getActivity(), share_media, umAuthListener1);
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			Log.i("dota","umAuthListener onError");
			throwable.printStackTrace();
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
			Log.i("dota","umAuthListener onCancel");

			//添加微信取消登录,记录此时登录方式
			if (rl_sign_psw.getVisibility() == View.VISIBLE || rlSignBymsg.getVisibility() == View.GONE) {
				loginType = 1;
			} else {
				loginType = 0;
			}
		}

	};
	/**
	 * Second stage: only a WeChat profile goes on to bindWechat; an error or cancel shows a toast.
	 */
	private UMAuthListener umAuthListener1 = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			Log.i("dota","umAuthListener1 onStart=========");
		}

		@Override
		public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
			Log.i("dota","umAuthListener1 onComplete=========");
			if (share_media == SHARE_MEDIA.WEIXIN) {
				bindWechat(map);
			}
		}

		@Override
		public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
			Log.i("dota","umAuthListener1 onError=========");
			throwable.printStackTrace();
			StringUtil.showCenterToast(getActivity().getResources().getString(R.string.get_weixin_login_msg_failure));
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media, int i) {
			Log.i("dota","umAuthListener1 onCancel=========");
			StringUtil.showCenterToast(getActivity().getResources().getString(R.string.get_weixin_login_msg_cancel));
		}
	};

	/**
	 * Mode 2 makes logIn use the login2 endpoint and skip saving the phone number.
	 */
	public void bindWechat(Map<String, String> data) {
		//此时登录方式为微信授权登录
		loginType = 2;
		// Built first so a 403 reply can pass the profile to the activity; this call also sends
		// the name and icon to the activity.
		sdkData = getWechatJson(data);

		postMap = new HashMap<>();
		postMap.put("oauth2_sdk", "wxApp");
		// The body uses the profile's openid and accessToken entries, with remember set to 1.
		postMap.put("oauth2_openid", data.get("openid"));
		postMap.put("oauth2_token",  data.get("accessToken"));
		postMap.put("remember", 1);
		postMap.put("registration_id",registrationId);

		Log.e("dota", "bindWechat registrationId:==========" + registrationId);
		Log.e("dota", "bindWechat postMap:==========" + postMap.keySet());
		logIn(postMap);
	}

	private String getWechatJson(Map<String, String> data) {
		WechatUserBean wechatUserBean = new WechatUserBean();
		// Binding data is set only when both openid and uid are present, and registration data
		// only when both name and iconurl are present; missing parts stay unset on the bean.
		if (data.get("openid") != null && data.get("uid") != null) {
			wechatUserBean.setBinddata(new WechatUserBean.WechatBindData(data.get("openid"), data.get("uid")));
		}
		if (data.get("name") != null && data.get("iconurl") != null) {
			wechatUserBean.setRegdata(new WechatUserBean.WechatRegData(data.get("name"), data.get("iconurl")));
		}
		// Created lazily and reused by getSinaJson.
		if (gson == null) {
			gson = new Gson();
		}
		if (data.get("name") != null ) {
			((SignActivity) getActivity()).setSdkName(data.get("name"));
		}

		if (data.get("iconurl") != null) {
			((SignActivity) getActivity()).setSdkIcon(data.get("iconurl"));
		}
		return gson.toJson(wechatUserBean);
	}

	private String getSinaJson(Map<String, String> data) {
		// Same shape as getWechatJson, but binding data needs only uid.
		SinaUserBean sinaUserBean = new SinaUserBean();
		if (data.get("uid") != null) {
			sinaUserBean.setBinddata(new SinaUserBean.SinaBindData(data.get("uid")));
		}
		if (data.get("name") != null && data.get("iconurl") != null) {
			sinaUserBean.setRegdata(new SinaUserBean.SinaRegData(data.get("name"), data.get("iconurl")));
		}
		if (gson == null) {
			gson = new Gson();
		}

		if (data.get("name") != null) {
			((SignActivity) getActivity()).setSdkName(data.get("name"));
		}
		if (data.get("iconurl") != null) {
			((SignActivity) getActivity()).setSdkIcon(data.get("iconurl"));
		}

		return gson.toJson(sinaUserBean);
	}

	@Override
	public void onClick(View v) {
		// Read once per tap: the phone is untrimmed while the password and code are trimmed.
		String Phone = etPhone.getText().toString();
		String pass = etPsw.getText().toString().trim();
		String yzm = etCode.getText().toString().trim();
		switch (v.getId()) {
			case R.id.login_close:
				((SignActivity) getActivity()).onBackPressed();
				break;
			// The clear icon empties the phone field, not the password.
			case R.id.et_logpass_close://清空手机号
				etPhone.setText("");
				break;
			case R.id.et_logpass_eye://显示密码
				isPswShow = !isPswShow;
				//密码显示明暗状态设置并恢复
				restorePasswordIconVisibility(isPswShow, etPsw, tvPswEye);
				break;
			case R.id.iv_login_wechat:
				// With the agreement unchecked, the hint and shake start only if the hint is
				// hidden; either way the method returns without authorizing, so a tap while the
				// hint shows does nothing.
				if ("false".equals(checkbox.getTag())) {
					//未同意协议，提示
					if (agree_first != null && agree_first.getVisibility() == View.GONE) {
						agree_first.setVisibility(View.VISIBLE);
						nope(bottom_ll).start();
						// 开始倒计时
						initCountDownTimer(COUNT_DOWN_TIME);
					}
					return;
				}
				bindSDK(SHARE_MEDIA.WEIXIN);
				break;
			case R.id.login_msg://验证码登录
				rlSignBymsg.setVisibility(View.VISIBLE);
				tvNoRegisterContent.setVisibility(View.VISIBLE);
				rl_sign_psw.setVisibility(View.GONE);
				login_psw.setVisibility(View.VISIBLE);
				login_msg.setVisibility(View.GONE);
				etPsw.setText("");
				// The send-code button is colored active only when a phone number is entered.
				if (!Phone.isEmpty()){
					btnCode.setTextColor(getResources().getColor(R.color.Primary));
				}else{
					btnCode.setTextColor(getResources().getColor(R.color._cccccc));
				}
				// The login button gets the active background only with a phone number and a code
				// of at least 6 characters; a 5-character code like "12345" keeps the inactive
				// one.
				if (Phone.isEmpty() || yzm.isEmpty() || yzm.length() < 6) {
					tvLogin.setBackgroundResource(R.drawable.shape_btn__4_f7);
				} else {
					tvLogin.setBackgroundResource(R.drawable.shape_login_btn);
				}
				loginType = 0;
				BaiduStatServiceEventHelper.statService(getActivity(),"PK_Event_SignInYanZhengMa");
				break;
			case R.id.login_psw://密码登录
				rlSignBymsg.setVisibility(View.GONE);
				tvNoRegisterContent.setVisibility(View.INVISIBLE);
				rl_sign_psw.setVisibility(View.VISIBLE);
				login_psw.setVisibility(View.GONE);
				login_msg.setVisibility(View.VISIBLE);
				etCode.setText("");
				// Same rule for password mode, with the password in place of the code.
				if (Phone.isEmpty() || pass.isEmpty() || pass.length() < 6 ) {
					tvLogin.setBackgroundResource(R.drawable.shape_btn__4_f7);
				} else {
					tvLogin.setBackgroundResource(R.drawable.shape_login_btn);
				}
				loginType = 1;
				BaiduStatServiceEventHelper.statService(getActivity(),"PK_Event_SignInMima");
				break;
			case R.id.tv_logquestion:
				// The help popup needs the activity passed to the second constructor.
				if(signActivity == null){
					return;
				}
				menuWindow = new SelectPicPopupWindow(signActivity, null);
				menuWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				//显示窗口
				menuWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0); //设置layout在PopupWindow中显示的位置
				break;

			case R.id.tv_logsign:
				tag = "sign";
				((SignActivity) getActivity()).setFra(tag);
				break;

            case R.id.singin_textview_code: {
                if (!Phone.isEmpty()) {

                    // The double-click guard applies only to the request; focus still moves to the
                    // code field.
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        sendCode(Phone);
                    }
                    etCode.requestFocus();
                } else {
                    StringUtil.showCenterToast("请输入手机号");


                }
                break;
            }
			case R.id.tv_loglog:

				NormalUtils.HideKeyboard(v);
				// Same agreement gate as the WeChat button, returning before any request.
				if ("false".equals(checkbox.getTag())) {
					//未同意协议，提示
					if (agree_first != null && agree_first.getVisibility() == View.GONE) {
						agree_first.setVisibility(View.VISIBLE);
						nope(bottom_ll).start();
						// 开始倒计时
						initCountDownTimer(COUNT_DOWN_TIME);
					}
					return;
				}

                if (!DoubleClickUtils.isFastDoubleClick()) {
                    if (NetworkUtils.isConnected()) {
                        //点击登录

                        if (loginType == 0) {
                            //验证码登录
                            if (!Phone.isEmpty() && !yzm.isEmpty()) {

                                // Code login checks only that phone and code are non-empty; length
                                // is not checked here.
                                tvLogin.setText(getActivity().getResources().getString(R.string.loging));
                                postMap = new HashMap<>();
                                postMap.put("account", Phone);
                                postMap.put("area_code", areaCode);
                                postMap.put("code", yzm);
                                postMap.put("registration_id", registrationId);
                                logIn(postMap);
                            } else {
                                setErrorMSG(getActivity().getResources().getString(R.string.please_enter_account_and_code), etPhone);
                            }
                        } else if (loginType == 1) {
                            //密码登录
                            if (!Phone.isEmpty() && !pass.isEmpty()) {
                                // Password login needs a valid phone and a length of 6 to 16; a
                                // 5-character password shows the error dialog and sends nothing.
                                if (NormalUtils.isPhone(Phone)) {
                                    if(pass.length() < 6 || pass.length() > 16){
                                        setErrorMSG("密码不对，请重新输入",etPsw);
                                    }else {
                                        postMap = new HashMap<>();
                                        postMap.put("username", Phone);
                                        postMap.put("area_code", areaCode);
                                        postMap.put("is_hash", 1);
                                        // The password is sent as its MD5 hash with is_hash set to
                                        // 1, under the key username rather than account.
                                        postMap.put("password", MD5.md5(pass));

                                        postMap.put("registration_id", registrationId);
                                        logIn(postMap);
                                    }
                                } else {
                                    setErrorMSG(getActivity().getResources().getString(R.string.please_enter_true_phone_name), etPhone);
                                }
                            } else {
                                setErrorMSG(getActivity().getResources().getString(R.string.please_enter_account_and_psw), etPhone);
                            }
                        }
                    } else {
                        // Shown instead of a request when there is no network.
                        StringUtil.showCenterToast(this.getContext().getResources().getString(R.string.no_available_network));
                    }
                }
                break;
        }
        // Reached by every branch except the early returns in the agreement gate and the help
        // popup.
        NormalUtils.HideKeyboard(v);
    }

    public void hideSystemKeyBoard(Context mcontext, View view) {
        InputMethodManager imm = (InputMethodManager) mcontext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input method service is unavailable.
        if (imm != null)
            imm.hideSoftInputFromInputMethod(view.getWindowToken(), 0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment always reloads sdkData from the activity; while hidden it reloads
        // only if it is still empty.
        if (hidden == false || TextUtils.isEmpty(sdkData)) {
            sdkData = ((SignActivity) getActivity()).getSdkdata();
        }


        if (hidden == false) {
            // Picks up the code chosen in the area picker when this fragment is shown again;
            // tvAreaCode is null until initData runs.
            areaCode = ((SignActivity) getActivity()).getSelectAreaCode();
            if (tvAreaCode != null)
                tvAreaCode.setText("+" + areaCode);

        }

    }
}
