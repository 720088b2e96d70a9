/*
 * Shows a screen whose single button sends the user into SignActivityV1's login flow. When its
 * view is destroyed, it detaches any fragment that the host activity's fragment manager holds in
 * this layout's container. The detach uses commitAllowingStateLoss, so it still commits after the
 * activity has saved its state.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.base.NormalFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_login_jump)
public class LoginJumpFragment extends NormalFragment {

    private static LoginJumpFragment fragment;
    @ViewInject(R.id.rl_fragment_login_jump_container)
    private RelativeLayout rl_fragment_login_jump_container;

    /**
     * Returns a new instance on every call, with no arguments set.
     */
    public static LoginJumpFragment newInstance() {

        return new LoginJumpFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this,inflater,container);
        return view;
    }

    @Event(value = {R.id.btn_tologin})
    private void onEvent(View v){

        switch (v.getId()){
            case R.id.btn_tologin:
                // Passes login as the start mode to SignActivityV1.
                SignActivityV1.startLogin(getActivity(),"login");
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The lookup uses the activity's fragment manager, not the child manager, with the
        // container id from this fragment's own layout.
        Fragment forgotPSW = getActivity().getSupportFragmentManager().findFragmentById(R.id.rl_fragment_login_jump_container);
        if (forgotPSW != null){
            getActivity().getSupportFragmentManager().beginTransaction().detach(forgotPSW).commitAllowingStateLoss();
        }
    }
}
