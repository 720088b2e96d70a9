/*
 * Hosts a live channel screen with two fragments, a document view and a playback list, each in its
 * own layout slot. The channel id comes from the launching intent. Together with the service app
 * id and secret, it is passed to the document fragment as arguments.
 */
package com.obtetix.mindcherish.ui.live.app.watch;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.constant.Constants;
import com.obtetix.mindcherish.constant.IntentConstants;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoPPTFragment;
import com.obtetix.mindcherish.ui.live.app.watch.chat.TorlevoPlayBackListFragment;

/**
 * 直播间（extra "channelid"）：播放器由外部直播服务提供，这里承载频道的文档（上）与回放（下）
 */
public class TorlevoCloudClassHomeActivity extends NormalActivity {

    private RelativeLayout rlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torlevo_cloud_class_home);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container_cloud_class);
        initFragment(savedInstanceState);
    }

    /**
     * 文档页用直播服务的 appid、secret 与本频道的 channelid 签名请求文档列表
     */
    private void initFragment(Bundle savedInstanceState) {
        // On recreation the FragmentManager restores both fragments itself, so adding them again
        // would duplicate them.
        if (savedInstanceState != null) {
            return;
        }

        Bundle args = new Bundle();
        args.putString(IntentConstants.TORLEVO_APPID, Constants.TORLEVO_APPID);
        args.putString(IntentConstants.TORLEVO_APPSECRET, Constants.TORLEVO_APPSECRET);
        // A missing extra gives null, which is passed on unchanged.
        args.putString(IntentConstants.TORLEVO_CHANNELID, getIntent().getStringExtra(IntentConstants.TORLEVO_CHANNELID));
        TorlevoPPTFragment pptFragment = new TorlevoPPTFragment();
        pptFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_ppt_cloud_class, pptFragment)
                .add(R.id.fl_play_back_cloud_class, new TorlevoPlayBackListFragment())
                .commit();
    }

    /**
     * 弹窗的锚点
     */
    public RelativeLayout getRlContainer() {
        // Null until onCreate has run setContentView and findViewById.
        return rlContainer;
    }
}
