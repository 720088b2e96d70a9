/*
 * Shows whether the account is linked to WeChat and offers bind or unbind plus a help page, inside
 * a SettingActivity host. newInstance stores a flag in the arguments, onCreate reads it back, and
 * onCreateView injects the views, wires the toolbar back button, styles the hint and fills the
 * labels. onShow reads the first stored MyInfoData row and caches its openid in wechat, which the
 * bind button later reads to choose its request code. onResume repeats onShow so the labels
 * refresh after returning from the bind screen.
 */
package com.obtetix.mindcherish.fragment.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.SettingActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.data.MyInfoData;

import org.xutils.DbManager;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_takeout_setting)
public class TakeoutSettingFragment extends NormalFragment {

    /**
     * True when the fragment was created with the isMyFragment argument set; back then finishes
     * the activity instead of switching to the setting page. It stays false when no arguments are
     * given.
     */
    private boolean isMyFragmentSkip = false;

    @ViewInject(R.id.takeout_set_toolbar)
    private Toolbar toolbar;

    private String wechat;
    @ViewInject(R.id.takeout_set_text)
    private TextView tvText;
    @ViewInject(R.id.takeout_set_bind)
    private TextView tvBind;
    @ViewInject(R.id.takeout_set_hint)
    private TextView tvHint;

    /**
     * Shared database handle, fetched once when the fragment object is built.
     */
    private DbManager db = MySingleDB.getDb();

    private void initData() {
        if (null != getArguments()) {
            isMyFragmentSkip = getArguments().getBoolean("isMyFragment");
        }
    }

    /**
     * Factory that passes the flag through the arguments so initData can restore it in onCreate.
     */
    public static TakeoutSettingFragment newInstance(boolean isMyFragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMyFragment", isMyFragment);
        TakeoutSettingFragment fragment = new TakeoutSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Event({R.id.takeout_set_bind, R.id.takeout_set_help})
    private void onEvent(View v) {
        switch (v.getId()) {
            case R.id.takeout_set_help:   // 帮助
                WebDetailActivity.startActivity(getActivity(), "/message/chat?id=",
                        getString(R.string.mc_help_id), getString(R.string.mc_help));
                break;
            case R.id.takeout_set_bind:
                // Picks the request code from the openid cached by the last onShow: a null or
                // empty openid means the account is not bound yet.
                if (TextUtils.isEmpty(wechat)) {
                    SetAccountActivity.startWeChatBind(getActivity(), 10004);
                } else {
                    SetAccountActivity.startWeChatBind(getActivity(), 10005);
                }
                break;
        }
    }

    /**
     * Reads the first stored MyInfoData row; a non-empty wx_openid shows the bound text with an
     * unbind label, otherwise the unbound text with a bind label. Any exception is printed and
     * swallowed, so whatever was not yet updated keeps its previous value.
     */
    private void onShow() {
        try {
            MyInfoData myInfoData = db.findFirst(MyInfoData.class);
            wechat = myInfoData.getWx_openid();

            if (!TextUtils.isEmpty(wechat)) {
                tvText.setText(getActivity().getResources().getString(R.string.has_been_bound));
                tvBind.setText(getActivity().getResources().getString(R.string.unbind));
            } else {
                tvText.setText(getActivity().getResources().getString(R.string.no_bind_wechat2));
                tvBind.setText(getActivity().getResources().getString(R.string.bind));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTakeoutHelp() {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        // The help string needs at least six characters; with fewer, the span start is negative
        // and setSpan throws.
        SpannableString ss = new SpannableString(getString(R.string.takeout_help));

        // highlight and underline the last six characters
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.logcolor)),
                ss.length() - 6, ss.length(),
                0);

        ss.setSpan(new UnderlineSpan(),
                ss.length() - 6, ss.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sb.append(ss);
        tvHint.setText(sb);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Views must be injected before the toolbar is used, and the cast requires the host
        // activity to be a SettingActivity.
        View view = x.view().inject(this, inflater, container);
        ((SettingActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMyFragmentSkip) {
                    getActivity().finish();
                } else {
                    ((SettingActivity) getActivity()).setFra("setting");
                }
            }
        });
        setTakeoutHelp();
        onShow();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the binding state each time the fragment becomes visible again, for example
        // after the bind screen returns.
        onShow();
    }
}
