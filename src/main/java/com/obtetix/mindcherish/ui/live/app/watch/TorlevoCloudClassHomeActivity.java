package com.obtetix.mindcherish.ui.live.app.watch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

    /**
     * 两个碎片的容器 id，进程内不变，页面重建时恢复的碎片仍能找到容器
     */
    private static final int PPT_PANE_ID = View.generateViewId();
    private static final int PLAY_BACK_PANE_ID = View.generateViewId();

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
        LinearLayout panes = new LinearLayout(this);
        panes.setOrientation(LinearLayout.VERTICAL);
        FrameLayout pptPane = new FrameLayout(this);
        pptPane.setId(PPT_PANE_ID);
        panes.addView(pptPane, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout playBackPane = new FrameLayout(this);
        playBackPane.setId(PLAY_BACK_PANE_ID);
        panes.addView(playBackPane, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        rlContainer.addView(panes, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null) {
            return;
        }

        Bundle args = new Bundle();
        args.putString(IntentConstants.TORLEVO_APPID, Constants.TORLEVO_APPID);
        args.putString(IntentConstants.TORLEVO_APPSECRET, Constants.TORLEVO_APPSECRET);
        args.putString(IntentConstants.TORLEVO_CHANNELID, getIntent().getStringExtra(IntentConstants.TORLEVO_CHANNELID));
        TorlevoPPTFragment pptFragment = new TorlevoPPTFragment();
        pptFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(PPT_PANE_ID, pptFragment)
                .add(PLAY_BACK_PANE_ID, new TorlevoPlayBackListFragment())
                .commit();
    }

    /**
     * 弹窗的锚点
     */
    public RelativeLayout getRlContainer() {
        return rlContainer;
    }
}
