/*
 * Lets the user request a withdrawal from the wallet's profit balance inside MyWalletActivity. On
 * view creation it may show a one-time agreement dialog, fetches the balance into profit_fee,
 * shows or hides the WeChat-binding prompt, and wires the listeners. The Sure button runs
 * setTakeout, which checks the typed amount against a minimum, the loaded balance and a maximum,
 * then posts it. On success it lowers the activity's overage by the same amount and either
 * finishes the activity or sets the host's tag to "wallet", as the toolbar's back arrow also does.
 */
package com.obtetix.mindcherish.fragment.wallet;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.MyWalletActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.TakeoutBean;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.FeeEditText;
import com.obtetix.mindcherish.widget.PayFailDialog;
import com.obtetix.mindcherish.widget.WebviewDialog;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_takeout)
public class TakeoutFragment extends NormalFragment implements View.OnClickListener {


    /**
     * Balance loaded by loadWallet; stays 0 until a nonzero value arrives, so every amount of 10
     * or more fails the balance check until then.
     */
    private float profit_fee;
    /**
     * Last amount parsed by setTakeout; the success callback reads this field to lower the
     * activity's overage.
     */
    private float value;
    @ViewInject(R.id.takeout_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.takeout_overage)
    private TextView tvOverage;
    @ViewInject(R.id.takeout_edit)
    private FeeEditText edit;
    @ViewInject(R.id.takeout_all)
    private TextView tvAll;
    @ViewInject(R.id.takeout_hint)
    private TextView tvHint;
    @ViewInject(R.id.takeout_help)
    private LinearLayout llHelp;
    @ViewInject(R.id.takeout_sure)
    private TextView tvSure;
    @ViewInject(R.id.takeout_no_bind)
    private RelativeLayout rlNoBind;

    @ViewInject(R.id.ll_recharge_disp)
    private LinearLayout llRechargeDisp;

    /**
     * Local database used only to read the first stored MyInfoData row for its WeChat openid.
     */
    private DbManager db = MySingleDB.getDb();

    @ViewInject(R.id.takeout_has_bind)
    private TextView tvHasBind;
    private Map<String, Object> map;


    /**
     * True when the fragment was opened through newInstance(true); exits then finish the whole
     * activity instead of setting the host's tag to "wallet".
     */
    private boolean isMyFragmentSkip = false;

    /**
     * Runs from onCreate, so the flag is set before onCreateView installs the listeners that read
     * it.
     */
    private void initData() {
        if (getArguments() != null) {
            isMyFragmentSkip = getArguments().getBoolean("isMyFragmentSkip");
        }
    }

    private void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same exit rule as after a successful request: finish the activity, or set the
                // host's tag to "wallet".
                if (isMyFragmentSkip) {
                    getActivity().finish();
                } else {
                    ((MyWalletActivity) getActivity()).setTag("wallet");
                }

                NormalUtils.HideKeyboard(v);
            }
        });

        tvSure.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        llHelp.setOnClickListener(this);
        rlNoBind.setOnClickListener(this);
        llRechargeDisp.setOnClickListener(this);
        edit.addTextChangedListener(textWatcher);
    }

    /**
     * The GET result only updates the balance on code 0 with a nonzero profit_fee; errors and zero
     * balances leave the old text and value untouched.
     */
    private void loadWallet() {
        String url = Url.logURL + "/v1/user/wallet" + new Url().getLoginUrl();
        new Myxhttp().Get(url, null, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                TakeoutBean bean = new MyGson().Gson(result, TakeoutBean.class);

                if (bean.getCode() == 0) {
                    // The double is narrowed to float, which is what the later comparisons and the
                    // "all" shortcut use.
                    if (0 != bean.getData().getProfit_fee()) {
                        profit_fee = (float) bean.getData().getProfit_fee();
                    }
                    if (0 != bean.getData().getProfit_fee()) {
                        tvOverage.setText(getString(R.string.can_overage) + " ￥ " + NormalUtils.getFloatNumber(profit_fee) + " " + getString(R.string.yuan_value));
                    }
                }
            }
        });
    }


    /**
     * Stores the flag in the arguments Bundle rather than a field, so initData can read it back in
     * onCreate.
     */
    public static TakeoutFragment newInstance(boolean isMyFragmentSkip) {
        Bundle args = new Bundle();
        args.putBoolean("isMyFragmentSkip", isMyFragmentSkip);
        TakeoutFragment fragment = new TakeoutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first: every @ViewInject field is null until it returns, and the
        // calls below use them.
        View view = x.view().inject(this, inflater, container);

        ((MyWalletActivity) getActivity()).setSupportActionBar(toolbar);

        // Runs once per view creation; onVisiable below also runs again on every onResume.
        setIsFirstRecharge();
        loadWallet();
        onVisiable();
        initListener();

        return view;
    }

    /**
     * Shows the bound label when the stored openid is non-empty, otherwise the clickable "not
     * bound" row that opens SettingActivity. If the database lookup throws, the exception is
     * printed and both views keep their current visibility. Clearing the field also fires the
     * watcher, which resets the button to its disabled background.
     */
    private void onVisiable() {

        try {
            if (TextUtils.isEmpty(db.findFirst(MyInfoData.class).getWx_openid())) {
                tvHasBind.setVisibility(View.GONE);
                rlNoBind.setVisibility(View.VISIBLE);
            } else {
                tvHasBind.setVisibility(View.VISIBLE);
                rlNoBind.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        //重置edittext的值
        edit.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisiable();
    }

    /**
     * 获取并显示充值提现协议
     */
    private void popnotice() {
        // Asks the column endpoint for the entry marked by the "mark" parameter and shows its
        // content as HTML in a WebviewDialog.
        String url = Url.logURL + "/v1/column/get" + new Url().getLoginUrl();
        HashMap<String, String> p = new HashMap<>();
        p.put("mark", "m_xieyi_chongzhitixian");
        new Myxhttp().Get(url, p, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject json = (JSONObject) JSONValue.parse(result);
                String code = json.getAsString("code");
                // Only a string code of "0" opens the dialog; any other code, or none, shows
                // nothing.
                if (code != null && code.equals("0")) {
                    String content = ((JSONObject) json.get("data")).getAsString("content");
                    WebviewDialog nd = new WebviewDialog(getContext(), "Example充值提现协议", content, new WebviewDialog.OnSureClick() {
                        @Override
                        public void OnSure() {

                        }
                    });
                    nd.show();
                }
            }
        });


    }

    /**
     * 是否第一次进入充值页面
     */
    private void setIsFirstRecharge() {

        // The preference defaults to true, so a fresh install shows the notice. It is set to false
        // right after the request is sent, so a failed load is not retried on later visits.
        if ((boolean) SpUtils.get("WELLET_ISFIRST_RECHARGE", true)) {
            popnotice();//弹协议框
            SpUtils.put("WELLET_ISFIRST_RECHARGE", false);

        }
    }

    private void setTakeout() {


        // An empty field does nothing, even though the button is still clickable.
        if (TextUtils.isEmpty(edit.getText().toString())) {
            return;
        }

        value = Float.parseFloat(edit.getText().toString());


        // Checks run in this order: minimum 10, then balance, then maximum 20000. For example,
        // 25000 against a balance of 30000 passes the first two and is rejected as over the
        // maximum, while 25000 against 15000 shows the not-enough dialog instead.
        if (value < 10) {
            Toast.makeText(getContext(), getString(R.string.takeout_min), Toast.LENGTH_SHORT).show();
            return;
        }

        if (value > profit_fee) {
            showNotEnough();
            return;
        }


        if (value > 20000) {
            Toast.makeText(getContext(), getString(R.string.takeout_max), Toast.LENGTH_SHORT).show();
            return;
        }

        // The amount is sent as a Float under "fee"; the map is rebuilt on each request.
        map = new HashMap<>();
        map.put("fee", value);

        String url = Url.logURL + "/v1/settlement/add" + new Url().getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The response can arrive after the fragment is detached; without this check the
                // toast and casts below would use a null activity.
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), "提现失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (getActivity() == null) {
                    return;
                }
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {


                    // Adjusts the activity's cached overage locally instead of reloading it. For
                    // example, 500 minus a 120 withdrawal leaves 380.
                    float overag = ((MyWalletActivity) getActivity()).getOverage();
                    ((MyWalletActivity) getActivity()).setOverage(overag - value);
                    Toast.makeText(getContext(), "提现申请已提交，请耐心等待提现结果", Toast.LENGTH_SHORT).show();

                    if (isMyFragmentSkip) {
                        ((MyWalletActivity)getActivity()).finish();
                    } else {
                        ((MyWalletActivity) getActivity()).setTag("wallet");
                    }

                } else {
                    // Any nonzero code shows the server's msg text and keeps the fragment open so
                    // the user can retry.
                    Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });



    }

    /**
     * 显示余额不足提示框
     */
    private void showNotEnough() {
        // The dialog receives the loaded balance to display alongside the "rechargeNotEnough"
        // type.
        PayFailDialog p = new PayFailDialog(getActivity());
        p.setType("rechargeNotEnough");
        p.setOverage(profit_fee);
        p.show();
    }

    /**
     * Switches the Sure button between the enabled and disabled backgrounds based only on whether
     * the field has text, not on whether the amount is valid.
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
            if (s.length() > 0) {
                tvSure.setBackgroundResource(R.drawable.shape_btn_primary);
            } else {
                tvSure.setBackgroundResource(R.drawable.shape_btn_primary_cant);
            }
        }
    };

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_recharge_disp:

                WebDetailActivity.startActivity(getContext(), "/doc/index?type=m_xieyi_chongzhitixian", null, getString(R.string.mc_recharge_displine1));

                break;
            case R.id.takeout_all:

                // Caps the filled amount at the 20000 maximum. A float prints with a decimal
                // point, so a balance of 150 fills "150.0" and 150.5 fills "150.5".
                String money = profit_fee > 20000 ? "20000" : profit_fee + "";
                edit.setText(money);
                edit.setSelection(edit.getText().length());

                break;
            case R.id.takeout_help:

                //打开webview,跳转助理
                WebDetailActivity.startActivity(getActivity(), "/message/chat?id=", getString(R.string.mc_help_id), getString(R.string.mc_help));

                break;
            case R.id.takeout_sure:

                setTakeout();

                break;
            case R.id.takeout_no_bind:

                SettingActivity.startActivity(getActivity(), "takeout");

                break;
        }

        // Runs after every click handled here, including the ones that open another screen.
        NormalUtils.HideKeyboard(view);
    }
}
