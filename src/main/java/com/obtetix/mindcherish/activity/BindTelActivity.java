/*
 * Hosts the phone-binding flow in one activity whose fragments are swapped by string tag inside
 * R.id.fra_set_account. setTag is the single switch point. It stores the phone and identity values
 * that the next page reads through the getters, shows the fragment for the tag and hides the
 * previous one. Bind and area-code pages are kept once created, while merge and logout pages are
 * rebuilt on every visit so they start from the new values.
 */
package com.obtetix.mindcherish.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.fragment.account.BindTelFragment;
import com.obtetix.mindcherish.fragment.account.LogoutAccountFragment;
import com.obtetix.mindcherish.fragment.account.MergeAccountFragment;
import com.obtetix.mindcherish.fragment.sign.AreaCodeFragment2;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 绑定手机号：绑定、选区号、合并账号、注销账号，按 tag 切换碎片
 */
public class BindTelActivity extends NormalActivity {
    public static final String BIND = "bind";
    public static final String AREA_CODE = "areaCode";
    public static final String MERGE = "merge";
    public static final String LOGOUT_WECHAT = "logout_wechat";
    public static final String LOGOUT_PHONE = "logout_phone";

    /**
     * Maps each tag to its fragment; lasttag names the one currently shown.
     */
    private Map<String, Fragment> framap = new HashMap<>();
    private FragmentManager fm;
    private String lasttag = null;

    protected String loginMode;
    /**
     * Stays "86" until a page calls setAreaCode.
     */
    private String areaCode = "86";
    private String phone = "";
    private String identityUserId = "";
    private String identityToken = "";
    /**
     * "0" 绑定，"1" 注销微信账号，"2" 注销手机账号
     */
    private String tagStr = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setStatusTransparent(false);
        if (getIntent() != null) {
            loginMode = getIntent().getStringExtra("login_mode");
        }
        fm = getSupportFragmentManager();
        // After recreation the fragment manager already holds the old fragments under these tags.
        // Reusing them avoids adding a second fragment with the same tag, and the visible one
        // becomes lasttag so that setTag hides it.
        if (savedInstanceState != null) {
            for (String t : new String[]{BIND, AREA_CODE, MERGE, LOGOUT_WECHAT, LOGOUT_PHONE}) {
                Fragment f = fm.findFragmentByTag(t);
                if (f != null) {
                    framap.put(t, f);
                    if (!f.isHidden()) {
                        lasttag = t;
                    }
                }
            }
        }
        // Always opens on the bind page with empty values, also after recreation.
        setTag(BIND, "", "", "", "0");
    }

    /**
     * 绑定页与区号页只建一次（绑定页在重新显示时读取区号）；合并与注销页每次按新的账号信息重建
     */
    protected Fragment newFragment(String tag) {
        if (BIND.equals(tag)) {
            return BindTelFragment.newInstance(loginMode);
        } else if (AREA_CODE.equals(tag)) {
            return AreaCodeFragment2.newInstance(AreaCodeFragment2.BIND, this);
        } else if (MERGE.equals(tag)) {
            return new MergeAccountFragment();
        } else {
            return new LogoutAccountFragment();
        }
    }

    /**
     * The values are stored before the switch, so a newly built page can read them through the
     * getters; tagStr tells the logout page which variant it is.
     */
    public void setTag(String tag, String phone, String identityUserId, String identityToken, String tagStr) {
        this.phone = phone;
        this.identityUserId = identityUserId;
        this.identityToken = identityToken;
        this.tagStr = tagStr;
        try {
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = framap.get(tag);
            // Merge and logout pages are removed and rebuilt so they never show the values of an
            // earlier visit.
            if (fragment != null && !BIND.equals(tag) && !AREA_CODE.equals(tag)) {
                ft.remove(fragment);
                fragment = null;
            }
            if (fragment == null) {
                fragment = newFragment(tag);
                framap.put(tag, fragment);
                // added hidden, so that showing it below tells it it is shown (the bind page reads the area code then)
                fm.beginTransaction().add(R.id.fra_set_account, fragment, tag).hide(fragment).commit();
            }
            ft.show(fragment);
            // Skipped when the same tag is shown again, which would otherwise hide the page just
            // shown.
            if (lasttag != null && !lasttag.equals(tag) && framap.get(lasttag) != null) {
                ft.hide(framap.get(lasttag));
            }
            ft.commit();
            lasttag = tag;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // lasttag is empty only before the first page is shown; from the bind page, back leaves
        // the activity.
        if (TextUtils.isEmpty(lasttag) || BIND.equals(lasttag)) {
            super.onBackPressed();
        } else if (LOGOUT_WECHAT.equals(lasttag) || LOGOUT_PHONE.equals(lasttag)) {
            // Logout pages step back to the merge page, keeping the current phone and identity
            // values.
            setTag(MERGE, phone, identityUserId, identityToken, "0");
        } else {
            // The merge and area-code pages step back to the bind page.
            setTag(BIND, phone, identityUserId, identityToken, "0");
        }
    }

    public String getPhone() {
        return phone;
    }

    public String getIdentityUserId() {
        return identityUserId;
    }

    public String getIdentityToken() {
        return identityToken;
    }

    public String getTagStr() {
        return tagStr;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
