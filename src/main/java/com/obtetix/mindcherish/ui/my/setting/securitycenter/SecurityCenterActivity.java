/*
 * Runs the account-cancellation screen. On start it reads the saved phone number from SpUtils and
 * shows it masked, or hides the label when none is stored. The confirm button posts one request
 * through Myxhttp and parses the reply as a BaseBean. Code 0 clears the saved number, asks
 * AppManager to finish other activities and starts MainActivity if AppManager reports none; any
 * other code shows the server message as a toast. The back label only calls onBackPressed.
 */
package com.obtetix.mindcherish.ui.my.setting.securitycenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.BasePresenter;
import com.obtetix.mindcherish.base.BaseView;
import com.obtetix.mindcherish.base.MVPBaseActivity;
import com.obtetix.mindcherish.bean.bean2.BaseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

public class SecurityCenterActivity extends MVPBaseActivity<BasePresenter> implements BaseView {
    @BindView(R.id.tv_tel_logout)
    TextView tv_tel_logout;
    @BindView(R.id.btn_confirm_logout)
    Button btn_confirm_logout;
    @BindView(R.id.tv_back_logout)
    TextView tv_back_logout;

    /**
     * Reset to false at the start of requestLogout and again in onFinished.
     */
    private boolean isConnect = false;

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initToolbar() {
        mToolBarHelper.setBackImageIcon(R.drawable.ic_black_left);
        mToolBarHelper.setCustomTitle(R.string.logout,
                R.color.color_black_323232);
        mToolBarHelper.setCustomBackground(R.color.white);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_security_center;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        init();
        initListener();
    }

    private void init() {
        // SpUtils.get returns an Object that is cast to String; the empty-string default sends a
        // missing key to the hidden branch.
        String tel = (String) SpUtils.get("USER_TEL_PHONE", "");
        if (!TextUtils.isEmpty(tel)) {
            // Masking keeps the first three characters and everything from index 7 on, so an
            // 11-digit value 12345678901 shows as 123****8901; a stored value shorter than 7
            // characters makes substring throw StringIndexOutOfBoundsException.
            tv_tel_logout.setVisibility(View.VISIBLE);
            // Mask the middle digits of the stored phone number
            tv_tel_logout.setText("注销账号:" + tel.substring(0, 3) + "****" + tel.substring(7, tel.length()));
        } else {
            tv_tel_logout.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        btn_confirm_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLogout();
            }
        });
        tv_back_logout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void requestLogout() {
        isConnect = false;
        // The URL is plain concatenation of the Url.logURL base, the fixed path and whatever
        // Url.getLoginUrl returns, and Post gets null as its second argument.
        String logoutUrl = Url.logURL + "/v1/user/full_clear" + Url.getLoginUrl();
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Post(logoutUrl, null, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BaseBean bean = new MyGson().Gson(result, BaseBean.class);
                // Only code 0 counts as success. The stored number is blanked so init hides the
                // label on the next visit. MainActivity is started only when AppManager reports no
                // instance, which avoids a second copy.
                if (bean.getCode() == 0) {
                    SpUtils.put("USER_TEL_PHONE", "");
                    AppManager.getAppManager().finishOtherActivity2();
                    if (!AppManager.getAppManager().hasActivity(MainActivity.class)) {
                        startActivity(new Intent(SecurityCenterActivity.this, MainActivity.class));
                    }
                } else {
                    // Any nonzero code shows bean.getMsg() as it is and leaves the stored number
                    // and the current screen unchanged.
                    Toast.makeText(SecurityCenterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                }
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
