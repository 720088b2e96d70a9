/*
 * Shows one of the wallet, recharge and takeout fragments in a single frame by hiding the others,
 * and runs recharges through Ping++. The intent's tag picks the first fragment, and isSkip decides
 * whether back and a confirmed recharge close the screen or return to the wallet tab. A recharge
 * passes from addRecharge to Pingpp.createPayment, then to onActivityResult and then to
 * checkCharge, with chargeId carrying the charge between them.
 */
package com.obtetix.mindcherish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AndroidRuntimeException;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.data.ChargeData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.wallet.MyWalletFragment;
import com.obtetix.mindcherish.fragment.wallet.RechargeFragment;
import com.obtetix.mindcherish.fragment.wallet.TakeoutFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.pingplusplus.android.Pingpp;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 我的钱包：钱包、充值、提现，按 tag 切换碎片；充值经 Ping++ 支付
 */
public class MyWalletActivity extends NormalActivity {
    /**
     * Holds one instance per tag ("wallet", "recharge", "takeout"), and setTag looks fragments up
     * here. After recreation these entries are replaced by the restored fragments.
     */
    private Map<String, Fragment> framap = new HashMap<>();
    private FragmentManager fm;
    /**
     * Tag of the fragment now shown; it is null until the first setTag, which then skips the hide
     * step.
     */
    private String lasttag = null;
    private String selectTag;
    /**
     * 从网页或“我的”页直接进入充值、提现时为 true，返回时关闭页面
     */
    private boolean isSkip = false;

    private float overage;
    /**
     * Id of the charge from the last successful addRecharge, sent back to the server by
     * checkCharge.
     */
    private String chargeId;

    public static void startActivity(Context context, String tag, boolean isSkip) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("isSkip", isSkip);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        setStatusTransparent(false);
        if (getIntent() != null) {
            selectTag = getIntent().getStringExtra("tag");
            isSkip = getIntent().getBooleanExtra("isSkip", false);
        }
        framap.put("wallet", new MyWalletFragment());
        framap.put("recharge", RechargeFragment.newInstance(isSkip));
        framap.put("takeout", TakeoutFragment.newInstance(isSkip));
        fm = getSupportFragmentManager();
        // On recreation the fragment manager has already re-added the fragments under their tags.
        // The new instances made above are replaced by those and all are hidden, so setTag below
        // shows exactly one and adds no duplicate.
        if (savedInstanceState != null) {
            FragmentTransaction restoreFt = fm.beginTransaction();
            for (String key : framap.keySet()) {
                Fragment restored = fm.findFragmentByTag(key);
                if (restored != null) {
                    framap.put(key, restored);
                    restoreFt.hide(restored);
                }
            }
            restoreFt.commitAllowingStateLoss();
        }
        // An unknown or missing tag falls back to the wallet.
        if (selectTag != null && framap.containsKey(selectTag)) {
            setTag(selectTag);
        } else {
            setTag("wallet");
        }
    }

    public void setTag(String string) {
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment is added only the first time its tag is shown; after that it is just shown
        // while the previous one is hidden.
        Fragment clickFragment = fm.findFragmentByTag(string);
        if (clickFragment == null) {
            ft.add(R.id.wallet_frame, framap.get(string), string);
        }
        if (lasttag != null) {
            ft.hide(framap.get(lasttag));
        }
        ft.show(framap.get(string));
        // Allowing state loss lets a switch that a network callback triggers after the state is
        // saved go through without throwing.
        ft.commitAllowingStateLoss();
        lasttag = string;
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen from the wallet tab or when the screen was entered directly
        // (isSkip); otherwise, from recharge or takeout, it returns to the wallet tab.
        if (lasttag == null || lasttag.equals("wallet") || isSkip) {
            super.onBackPressed();
        } else {
            setTag("wallet");
        }
    }

    public float getOverage() {
        return overage;
    }

    public void setOverage(float overage) {
        this.overage = overage;
    }

    /**
     * 充值：服务端生成支付凭据，交给 Ping++，结果回到 onActivityResult
     *
     * @param amount  充值金额（元）
     * @param channel "wx" 或 "alipay"
     */
    public void addRecharge(float amount, String channel) {
        showProgressDialog();
        String url = Url.logURL + "/v1/recharge/add" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        // The amount is sent as the float's decimal text; for example, 50f is sent as "50.0".
        map.put("fee", String.valueOf(amount));
        map.put("channel", channel);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            // The progress dialog is hidden here rather than in onSuccess, so it closes whatever
            // the response code.
            @Override
            public void onFinished() {
                super.onFinished();
                hideProgressDialog();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code != null && code.getCode() == 0) {
                    // data is serialised back to JSON, and that same text is both parsed for the
                    // charge id and passed whole to Ping++ as the payment credential.
                    String chargeData = new Gson().toJson(code.getData());
                    ChargeData data = new MyGson().Gson(chargeData, ChargeData.class);
                    chargeId = data.getId();
                    Pingpp.createPayment(MyWalletActivity.this, chargeData);
                } else if (code != null) {
                    Toast.makeText(MyWalletActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Ping++ results that come with an intent are handled. A pay_result of "success" is
        // confirmed with the server before the user is told, "cancel" shows the cancel message,
        // and anything else is reported as a failed payment.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("pay_result");
            if ("success".equals(result)) {
                checkCharge();
            } else if ("cancel".equals(result)) {
                StringUtil.showCenterToast(getResources().getString(R.string.pay_cancel));
            } else {
                StringUtil.showCenterToast("支付失败");
            }
        }
    }

    private void checkCharge() {
        String url = Url.logURL + "/v1/charge/check" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("charge_id", chargeId);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                // Once the charge is confirmed, the screen closes if it was entered directly;
                // otherwise it goes back to the wallet tab.
                if (code != null && code.getCode() == 0) {
                    StringUtil.showCenterToast("充值成功");
                    if (isSkip) {
                        finish();
                    } else {
                        setTag("wallet");
                    }
                } else if (code != null) {
                    StringUtil.showCenterToast(code.getMsg());
                }
            }
        });
    }
}
