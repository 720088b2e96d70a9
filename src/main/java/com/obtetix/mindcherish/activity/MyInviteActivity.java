/*
 * Hosts the invite list as a single ZhidaInviteFragment, created with argument 1, in the shared
 * activity_fragment layout.
 */
package com.obtetix.mindcherish.activity;

import android.os.Bundle;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.my.fragment.ZhidaInviteFragment;
import com.obtetix.mindcherish.base.NormalActivity;

/**
 * Description 我的答题：邀请我回答的问题，按待回答、已回答、已拒绝分页（MyInviteFragment）
 */
public class MyInviteActivity extends NormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setStatusTransparent(false);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fra_set_account, ZhidaInviteFragment.newInstance(1))
                    .commit();
        }
    }
}
