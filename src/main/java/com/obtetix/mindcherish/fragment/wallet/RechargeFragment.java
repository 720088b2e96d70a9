/*
 * Lets the user top up the wallet inside MyWalletActivity, which every cast here assumes is the
 * host. The user types an amount, picks WeChat or Alipay, and confirms, and the amount and channel
 * then go to the host's addRecharge. The balance label first shows the host's cached value, then
 * is refreshed from the wallet endpoint on each resume. A text watcher keeps the amount and
 * restyles the confirm button, while the click handler checks the amount again before recharging.
 * Agreement notices come from the column endpoint. The recharge agreement shows once, guarded by a
 * SpUtils flag, and the WeChat notice shows on demand.
 */
package com.obtetix.mindcherish.fragment.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.dialog.CommomDialog;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;
import com.obtetix.mindcherish.widget.FeeEditText;
import com.obtetix.mindcherish.widget.WebviewDialog;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_recharge)
public class RechargeFragment extends NormalFragment {


    @ViewInject(R.id.recharge_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.recharge_overage)
    private TextView tvOverage;
    @ViewInject(R.id.recharge_edit)
    private FeeEditText editFee;
    @ViewInject(R.id.recharge_text)
    private TextView tvRecharge;
    @ViewInject(R.id.ll_wechat_select)
    private LinearLayout ll_wechat_select;
    @ViewInject(R.id.iv_wechat_select)
    private ImageView iv_wechat_select;

    @ViewInject(R.id.ll_alipay_select)
    private LinearLayout ll_alipay_select;
    @ViewInject(R.id.iv_alipay_select)
    private ImageView iv_alipay_select;

    @ViewInject(R.id.ll_puoke_help_select)
    private LinearLayout ll_puoke_help_select;

    @ViewInject(R.id.tv_wechat_dialog_warm)
    private TextView tv_wechat_dialog_warm;

    @ViewInject(R.id.ll_container_recharge)
    private LinearLayout llContainer;
    /**
     * A new window is built on each tap of the help row, and this field keeps only the latest one.
     */
    private CustomBottomPopupWindow popupWindow;

    /**
     * These flags are worked out again from the icon tags at the start of setSelectStyle, so the
     * tags, not the flags, hold the selection.
     */
    private boolean isSelectWechat = false;
    private boolean isSelectAlipay = false;
    /**
     * 当前余额
     */
    private float overage;
    /**
     * 充值金额
     **/
    private float rechage = 0f;
    /**
     * Read from SpUtils each time the help popup opens, and dialled by that popup's second action.
     */
    private String tel;
    /**
     * Comes from the fragment arguments and decides what the toolbar back button does.
     */
    private boolean isWebSkip = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field, or a lone ".", leaves rechage unchanged, so the button state is
            // judged on the last amount.
            if (!TextUtils.isEmpty(s.toString())) {
                try {
                    // Example: typing "9" makes rechage 9, which is below 10, so the button takes
                    // the disabled look. Typing "10" enables it.
                    rechage = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            /** 充值最少为10元 最多20000元**/
            if (rechage >= 10 && rechage <= 20000) {
                // Only the button's look changes. Taps still reach onEvent, which validates the
                // amount again.
                setConfirmRechargeBtn(true);
            } else {
                setConfirmRechargeBtn(false);
            }
        }
    };
    /**
     * When opened with isWebSkip true, back finishes the whole activity. Otherwise the host
     * switches back to its "wallet" view. The keyboard is hidden in both cases.
     */
    private View.OnClickListener onBackListen = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isWebSkip) {
                getActivity().finish();
            } else {
                ((MyWalletActivity) getActivity()).setTag("wallet");
            }
            NormalUtils.HideKeyboard(view);
        }
    };


    /**
     * Must run after injection, because toolbar and editFee are only set then.
     */
    private void initListener() {
        toolbar.setNavigationOnClickListener(onBackListen);
        editFee.addTextChangedListener(textWatcher);
    }
    private void initData() {
        // Missing arguments leave isWebSkip false.
        if (getArguments()!=null)
        isWebSkip = getArguments().getBoolean("isWebSkip");
    }

    /**
     * Stores the flag in the arguments Bundle so it survives re-creation of the fragment. onCreate
     * reads it back.
     */
    public static RechargeFragment newInstance(boolean isWebSkip) {
        Bundle args = new Bundle();
        args.putBoolean("isWebSkip",isWebSkip);
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so isWebSkip is known before the view and its back listener exist.
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       View view = x.view().inject(this, inflater, container);
        ((MyWalletActivity) getActivity()).setSupportActionBar(toolbar);
        // "1" fetches the recharge agreement, but only while the first-recharge flag is still set.
        setIsFirstRecharge("1");
        // Shows the host's cached balance at once. loadWallet in onResume replaces it when the
        // server answers.
        setTvOverage();
        initListener();
       return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The host shows and hides this fragment instead of rebuilding it, so each reshow
            // starts from a blank amount. rechage is zeroed before the text is cleared, so the
            // watcher, which keeps the old value on empty text, sees 0 and sets the disabled look.
            rechage = 0.0f;
            editFee.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance on every resume, including after returning from a payment screen.
        loadWallet();
    }

    /**
     * 加载钱包接口
     */
    private void loadWallet() {
        String url = Url.logURL + "/v1/user/wallet" + new Url().getLoginUrl();
        // No extra query parameters. Login data is already appended to the URL.
        HashMap<String, String> params = null;
        new Myxhttp().Get(url, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject json = (JSONObject) JSONValue.parse(result);
                String code = json.getAsString("code");
                // Only code "0" updates the cache and the label. Any other code leaves both
                // unchanged.
                if (code.equals("0")){
                    // The full response string is cached under this key.
                    SpUtils.put("MINDCHERISH_WELLET_DATA_INFO",result);
                    JSONObject data = (JSONObject) json.get("data");
                    String wallet_balance = data.getAsString("wallet_balance");
                    overage = Float.valueOf(wallet_balance);
                    // onSuccess may run off the UI thread, so the balance label update is posted to
                    // the label. Before Android 7 a post to a label already gone still runs, so the
                    // strings come from the label's context, not from the fragment.
                    tvOverage.post(new Runnable() {
                        @Override
                        public void run() {
                            tvOverage.setText(tvOverage.getContext().getString(R.string.current_overage) + " " + NormalUtils.getFloatNumber(overage) + " " + tvOverage.getContext().getString(R.string.yuan_value));
                        }
                    });
                }
            }
        });
    }


    /**
     * 选择判断 修改样式
     *
     * @param tag 0 微信，1 支付宝
     */
    private void setSelectStyle(String tag) {
        // Tag "select" marks the checked channel.
        if (iv_wechat_select.getTag().equals("select")) {
            isSelectWechat = true;
        } else {
            isSelectWechat = false;
        }

        if (iv_alipay_select.getTag().equals("select")) {
            isSelectAlipay = true;
        } else {
            isSelectAlipay = false;
        }

        if (tag.equals("0")) {
            // Switches to WeChat only when Alipay is the checked one. Tapping the row that is
            // already checked changes nothing. Example: WeChat "unselect" and Alipay "select" with
            // tag "0" become WeChat "select" and Alipay "unselect".
            if (!isSelectWechat && isSelectAlipay) {
                iv_wechat_select.setTag("select");
                iv_alipay_select.setTag("unselect");
                /** 微信选择图片 **/
                iv_wechat_select.setBackground(getActivity().getResources().getDrawable(R.mipmap.rb_select));
                /** 支付宝选择图片 **/
                iv_alipay_select.setBackground(getActivity().getResources().getDrawable(R.mipmap.rb_unselect));
            }
        } else if (tag.equals("1")) {
            // Mirror case: switches to Alipay only when WeChat is the checked one.
            if (isSelectWechat && !isSelectAlipay) {
                iv_wechat_select.setTag("unselect");
                iv_alipay_select.setTag("select");
                /** 支付宝选择图片 **/
                iv_alipay_select.setBackground(getActivity().getResources().getDrawable(R.mipmap.rb_select));
                /** 微信选择图片 **/
                iv_wechat_select.setBackground(getActivity().getResources().getDrawable(R.mipmap.rb_unselect));
            }
        }
    }

    private void setTvOverage() {
        // The host's stored balance, shown before any network reply.
        overage = ((MyWalletActivity) getActivity()).getOverage();
        tvOverage.setText(getString(R.string.current_overage) + " " + NormalUtils.getFloatNumber(overage) + " " + getString(R.string.yuan_value));
    }

    /**
     * 充值接口
     */
    private void showDialog() {
        // Alipay is used only when the tags show exactly Alipay checked and WeChat unchecked. Any
        // other tag state sends "wx".
        if (iv_wechat_select.getTag().equals("unselect") && iv_alipay_select.getTag().equals("select")) {
            ((MyWalletActivity) getActivity()).addRecharge(rechage, "alipay");
        } else {
            ((MyWalletActivity) getActivity()).addRecharge(rechage, "wx");
        }

    }

    private void setIsFirstRecharge(String type) {
        // "2" always fetches the WeChat notice. Any other value fetches the recharge agreement
        // only while WELLET_ISFIRST_RECHARGE is true, which is its default.
        if (type.equals("2")) {
            popnotice(type);
        } else {
            boolean is = (boolean) SpUtils.get("WELLET_ISFIRST_RECHARGE", true);
            if (is) {
                popnotice(type);
                // The flag is cleared once the request is sent, not when the dialog appears. So
                // even if the request fails, the agreement is not fetched again on later openings.
                SpUtils.put("WELLET_ISFIRST_RECHARGE", false);
            }
        }
    }

    /**
     * 展示自定义Dialog
     */
    private void showWarnDialog(String titleStr, String msgStr, String msgStrContent, int gravity) {
        // Closes itself only on the confirm action. The title is set on the object the builder
        // returns.
        CommomDialog dialog = new CommomDialog(getActivity(), R.style.dialog, msgStr, msgStrContent, gravity, new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                }
            }
        }).setTitle(titleStr);
        // The single button carries the "iknow" string.
        dialog.setPositiveButton(getResources().getString(R.string.iknow));
        dialog.show();
    }

    /**
     * xUtils binds these six ids to onEvent during injection, so clicks arrive only after
     * onCreateView.
     */
    @Event(value = {R.id.ll_wechat_select, R.id.recharge_text, R.id.ll_alipay_select,
            R.id.ll_puoke_help_select, R.id.tv_wechat_dialog_warm, R.id.ll_recharge_disp})
    private void onEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_select:
                setSelectStyle("0");
                break;
            // The tapped amount is read again from the field instead of relying on the watcher's
            // value. An empty field or a lone "." does nothing, and out-of-range amounts show a
            // toast and stop before any recharge starts.
            case R.id.recharge_text:
                if (!TextUtils.isEmpty(editFee.getText().toString())) {
                    float parseFloat;
                    try {
                        parseFloat = Float.parseFloat(editFee.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // rechage takes the parsed value even when it is out of range. Example: "25.5"
                    // passes both bounds and reaches showDialog as 25.5, while "5" updates
                    // rechage, shows the minimum toast and stops.
                    rechage = parseFloat;
                    if (parseFloat < 10) {
                        Toast.makeText(getContext(), getString(R.string.recharge_min), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (parseFloat > 20000) {
                        Toast.makeText(getContext(), getString(R.string.recharge_max), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // No dialog opens here. The amount and chosen channel are handed to the host
                    // activity.
                    showDialog();
                }


                break;
            case R.id.ll_alipay_select:
                setSelectStyle("1");
                break;

            case R.id.ll_puoke_help_select:
                // With type "recharge", the popup's first action opens the help chat and its
                // second dials the saved number.
                initBottomPopup("recharge");
                break;
            case R.id.tv_wechat_dialog_warm:
                // A tap always fetches the WeChat notice again, whatever the first-recharge flag
                // says.
                setIsFirstRecharge("2");
                break;
            case R.id.ll_recharge_disp:
                // Opens the recharge and withdrawal agreement page, using the same mark that
                // popnotice uses for type "1".
                WebDetailActivity.startActivity(getContext(), "/doc/index?type=m_xieyi_chongzhitixian", null, getString(R.string.mc_recharge_displine1));
                break;
        }
    }


    /**
     * 调接口
     * 充值提现协议、微信支付风险协议
     * type = 1 充值提现协议 mark = m_xieyi_chongzhitixian
     * type = 2 微信支付风险协议 mark = m_help_weixin_pay
     */
    private void popnotice(final String type) {
        String url = Url.logURL + "/v1/column/get" + new Url().getLoginUrl();
        HashMap<String, String> params = new HashMap<>();
        // The type picks the column mark. "2" asks for the WeChat pay notice, and any other value
        // asks for the recharge agreement.
        if (type.equals("2")) {
            params.put("mark", "m_help_weixin_pay");
        } else {
            params.put("mark", "m_xieyi_chongzhitixian");
        }
        new Myxhttp().Get(url, params, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject json = (JSONObject) JSONValue.parse(result);
                String code = json.getAsString("code");
                // A missing or non-"0" code shows nothing.
                if (code != null && code.equals("0")) {
                    JSONObject data = (JSONObject) json.get("data");
                    String content = data.getAsString("content");
                    // A missing name gives an empty title instead of null.
                    String name = data.getAsString("name") != null ? data.getAsString("name") : "";
                    if (type.equals("2")) {
                        // The WeChat notice uses the column name as the title and its content as
                        // the message.
                        showWarnDialog(name, content, "", 3);
                    } else {
                        // The agreement content goes into a WebviewDialog with a fixed title. Its
                        // sure callback is empty, so closing is left to the dialog.
                        new WebviewDialog(getContext(), "Acme充值提现协议", content, new WebviewDialog.OnSureClick() {
                            @Override
                            public void OnSure() {


                            }
                        }).show();
                    }
                }
            }
        });
    }

    private void initBottomPopup(final String type) {
        // Reread on each opening, with "" as the default when no number is saved.
        tel = (String) SpUtils.get("MOBILE_TEL_NUMBER", "");
        popupWindow = new CustomBottomPopupWindow(getActivity(), type, "");
        // Resize mode lets the window shrink when the keyboard opens rather than being covered.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored at the bottom centre of the host's wallet_frame, which the host layout must
        // contain.
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.wallet_frame), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String onClickListener) {
                if (type.equals("recharge")) {
                    WebDetailActivity.startActivity(getActivity(), "/message/chat?id=", getString(R.string.mc_help_id), getString(R.string.mc_help));
                }

            }

            @Override
            public void setTv2ClickListener(String onClickListener) {
                if (type.equals("recharge")) {
                    // Dashes are stripped before dialling. For example, "12-34" becomes "1234". An
                    // empty result starts no dial.
                    String replace = tel.replace("-", "");
                    if (!TextUtils.isEmpty(replace)){
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + replace));
                        // The dial screen opens in a new task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

            }

            // The third action does nothing for this popup.
            @Override
            public void setTv3ClickListener(String onClickListener) {

            }

        });

    }

    /**
     * Only the background and text colour change. The view stays clickable in both states.
     */
    private void setConfirmRechargeBtn(boolean isCanRecharge) {
        if (isCanRecharge) {
            tvRecharge.setBackgroundResource(R.drawable.shape_btn_c800);
            tvRecharge.setTextColor(getActivity().getResources().getColor(R.color._323232));
        } else {
            tvRecharge.setBackgroundResource(R.drawable.shape_btn_f7);
            tvRecharge.setTextColor(getActivity().getResources().getColor(R.color._999999));
        }
    }
}
