/*
 * Runs the same tag-driven flow as BindTelActivity and changes only which fragments newFragment
 * builds. Page order, back handling and the reuse of the bind and area-code pages stay as in the
 * parent.
 */
package com.obtetix.mindcherish.activity;

import android.support.v4.app.Fragment;

import com.obtetix.mindcherish.fragment.account.BindTelFragmentV1;
import com.obtetix.mindcherish.fragment.account.LogoutAccountFragmentV1;
import com.obtetix.mindcherish.fragment.account.MergeAccountFragmentV1;
import com.obtetix.mindcherish.fragment.sign.AreaCodeFragment2V1;

/**
 * Description 一键登录后绑定手机号：与 BindTelActivity 相同，换用 V1 碎片
 */
public class BindTelActivityV1 extends BindTelActivity {

    /**
     * Each tag maps to the V1 fragment with the same role; any tag other than the first three
     * falls through to the logout page, as in the parent.
     */
    @Override
    protected Fragment newFragment(String tag) {
        if (BIND.equals(tag)) {
            return BindTelFragmentV1.newInstance(loginMode);
        } else if (AREA_CODE.equals(tag)) {
            return AreaCodeFragment2V1.newInstance(AreaCodeFragment2V1.BIND, this);
        } else if (MERGE.equals(tag)) {
            return new MergeAccountFragmentV1();
        } else {
            return new LogoutAccountFragmentV1();
        }
    }
}
