/*
 * Hosts the sign-in flow as fragments that share one container and are switched by string tag.
 * onCreate builds the tag-to-fragment map, then shows the fragment named by the SELECTTYPE extra.
 * setFra hides the current fragment and adds or shows the requested one, tracking it in thisTag.
 * The fragments read and write shared state here, namely the area code and the SDK login data,
 * through the getters and setters. setLogin records the login and opens MainActivity, and
 * onBackPressed routes back to MainActivity when a user is logged in.
 */
package com.obtetix.mindcherish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AndroidRuntimeException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.data.LoginUserData;
import com.obtetix.mindcherish.fragment.sign.AreaCodeFragment2;
import com.obtetix.mindcherish.fragment.sign.ForgotPSWFragment;
import com.obtetix.mindcherish.fragment.sign.LoginFragment;
import com.obtetix.mindcherish.fragment.sign.PreLoginFragment;
import com.obtetix.mindcherish.fragment.sign.SignInfoFragment;
import com.obtetix.mindcherish.fragment.sign.SignUpFragment;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;

public class SignActivity extends NormalActivity {
    public static final String PRELOGIN = "prelogin";
    public static final String LOGIN = "login";
    public static final String SIGN = "sign";
    public static final String FORGOT = "forgot";
    public static final String SDK = "sdk";
    public static final String UPDATE_INFO = "updateInfo";
    public static final String SELECTTYPE = "selectType";
    private String thisTag = PRELOGIN;
    public String sdkdata;
    private String sdkName;
    private String sdkIcon;
    private HashMap<String, Fragment> fraMap = new HashMap<String, Fragment>();
    private String selectAreaCode = "86";
    private FragmentManager fm;
    private FragmentTransaction ft;
    private String areaCodeType;
    /**
     * Adds NEW_TASK so a non-activity context can launch this screen; selectType becomes the first
     * fragment tag that onCreate shows.
     */
    public static void startLogin(Context context, String selectType) {
        Intent intent = new Intent(context, SignActivity.class);
        intent.putExtra(SELECTTYPE, selectType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            // setFlags replaces every flag with NEW_TASK alone before the single retry; a second
            // failure propagates to the caller.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public String getAreaCodeType() {
        return areaCodeType;
    }

    public String getSdkIcon() {
        return sdkIcon;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSdkdata() {
        return sdkdata;
    }

    public String getSelectAreaCode() {
        return selectAreaCode;
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible; fm must already be set by onCreate.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = this.fm;
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }


    /**
     * Posted to the UI thread because focus and window changes belong there; nothing happens when
     * no view holds focus.
     */
    public void hideIputKeyboard() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager=(InputMethodManager)getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                View localView=getCurrentFocus();
                if(null!=inputMethodManager&&localView!=null){
                    inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(),
                            0
                    );
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
        //隐藏软件盘

    }

    /**
     * setFra looks tags up here, so any tag passed to it must be one of these keys; SIGN and SDK
     * are both SignUpFragment, differing only in the mode argument.
     */
    public void initFregmentMap() {
        fraMap.put(PRELOGIN, new PreLoginFragment());
        fraMap.put(LOGIN, new LoginFragment(this));
        fraMap.put(SIGN, SignUpFragment.newInstance("normal"));
        fraMap.put(SDK, SignUpFragment.newInstance(SDK));
        fraMap.put("next", new SignInfoFragment());
        fraMap.put("area", AreaCodeFragment2.newInstance("sign", this));
        fraMap.put(FORGOT, new ForgotPSWFragment());
        Log.e("tag","v2.2.4版本 测试 命令 commit ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("dota", "SignActivity onActivityResult");
        // Forwards the result to the share SDK so that third-party login callbacks reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on both paths; a logged-in user is sent to MainActivity, started only
        // if it is not already open, and the other activities are closed.
        setResult(RESULT_OK);
        if (MindApplication.getInstance().isLogin()) {
            if (!AppManager.getAppManager().hasActivity(MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            MindApplication.getInstance().setNeedRestart();
            AppManager.getAppManager().finishOtherActivity2();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        this.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        setStatusTransparent(false);
        initFregmentMap();
        // fm must be assigned before setFra, which opens a transaction on it.
        fm = getSupportFragmentManager();

        // The SELECTTYPE extra must be non-null, because setFra calls equals on it.
        setFra(getIntent().getStringExtra(SELECTTYPE));

    }



    public void setAreaCodeType(String areaCodeType) {
        this.areaCodeType = areaCodeType;
    }

    /**
     * The area code resets to "86" unless the switch enters or leaves "area": LOGIN→area keeps it,
     * area→SIGN keeps the picked code, and LOGIN→SIGN resets it. UPDATE_INFO stops after that
     * reset without switching. A fragment missing from the manager is added under its tag;
     * otherwise the map takes the manager's instance so that later hide and show calls target the
     * attached one.
     */
    public void setFra(String tag) {
        if (!thisTag.equals("area") && !tag.equals("area")) {
            selectAreaCode = "86";
        }
        //切换widget
        if(tag.equals(UPDATE_INFO)){
            return;
        }
        ft = fm.beginTransaction();
        if (fm.findFragmentByTag(tag) == null) {
            ft.add(R.id.fl_sign, fraMap.get(tag), tag);
        } else {
            fraMap.put(tag, fm.findFragmentByTag(tag));
        }
        ft.hide(fraMap.get(thisTag));
        ft.show(fraMap.get(tag));
        try{
            // The keyboard is hidden only when leaving a text-entry screen (LOGIN, SIGN or FORGOT)
            // for a different tag; any exception is swallowed so the commit still runs.
            if (!thisTag.equals(tag)&&(thisTag.equals(LOGIN) ||
                    thisTag.equals(SIGN) ||
                    thisTag.equals(FORGOT))){
                hideIputKeyboard();
            }
        }catch (Exception e){

        }
        ft.commit();

        // Recorded after the commit so that the next call hides this fragment.
        thisTag = tag;

    }

    /**
     * Stores the session, opens MainActivity, resets state through restartBeforeLogin and asks the
     * main tabs to refresh; this activity itself is not finished here.
     */
    public void setLogin(LoginUserData data) {
        MindApplication.getInstance().login(data);
        startActivity(new Intent(this, MainActivity.class));
        MindApplication.getInstance().restartBeforeLogin();
        SkipHelper.refreshMainTabDataList("onRefresh", "main");
    }

    public void setSdkIcon(String sdkIcon) {
        this.sdkIcon = sdkIcon;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setSdkdata(String sdkdata) {
        this.sdkdata = sdkdata;
    }

    public void setSelectAreaCode(String selectAreaCode) {
        this.selectAreaCode = selectAreaCode;
    }
}
