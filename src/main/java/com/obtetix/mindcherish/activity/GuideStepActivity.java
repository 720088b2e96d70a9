/*
 * Shows the two onboarding fragments in one container and switches between them by tag through
 * setTag. setTag adds a fragment the first time it is needed, then hides the previous one and
 * shows the requested one.
 */
package com.obtetix.mindcherish.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.fragment.guidestep.ExpertTagFragment;
import com.obtetix.mindcherish.fragment.guidestep.TagStepFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 新用户引导：先选关注的领域（tag），再选关注的专家（expert）
 */
public class GuideStepActivity extends NormalActivity {
    private Map<String, Fragment> framap = new HashMap<>();
    private FragmentManager fm;
    private String lasttag = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setStatusTransparent(false);
        framap.put("tag", new TagStepFragment());
        framap.put("expert", new ExpertTagFragment());
        fm = getSupportFragmentManager();
        setTag("tag");
    }

    public void setTag(String string) {
        FragmentTransaction ft = fm.beginTransaction();
        // Prefers a fragment the manager already holds under this tag, such as one restored after
        // recreation, over the fresh instance in framap.
        Fragment clickFragment = fm.findFragmentByTag(string);
        if (clickFragment == null) {
            ft.add(R.id.fra_set_account, framap.get(string), string);
        } else {
            framap.put(string, clickFragment);
        }
        // On the first call nothing is hidden or shown; the newly added fragment is visible by
        // default.
        if (lasttag != null) {
            ft.hide(framap.get(lasttag));
            ft.show(framap.get(string));
        }
        ft.commit();
        lasttag = string;
    }
}
