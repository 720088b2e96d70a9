package com.obtetix.mindcherish.ui.live.app.watch;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.base.NormalActivity;

/**
 * 直播间（extra "channelid"）：播放器由外部直播服务提供，这里只是承载页面
 */
public class TorlevoCloudClassHomeActivity extends NormalActivity {

    private RelativeLayout rlContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_torlevo_cloud_class_home);
        rlContainer = (RelativeLayout) findViewById(R.id.rl_container_cloud_class);
    }

    /**
     * 弹窗的锚点
     */
    public RelativeLayout getRlContainer() {
        return rlContainer;
    }
}
