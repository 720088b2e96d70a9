/*
 * Shows an expert topic page: a collapsible header with the topic title and intro, a list fragment
 * for the topic id, and a toolbar with back and share. onCreate reads id, name and image from the
 * intent extras and wires the app-bar listener that swaps the expanded header for a compact
 * toolbar title. It then adds the list fragment and requests the topic details. The response
 * overwrites name, content and image, which the share action and the collapsed toolbar title read
 * later, so anything shown or shared before it arrives comes from the extras.
 */
package com.obtetix.mindcherish.activity.user;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.AppBarStateChangerListener;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.zhidao.ZhiDaoListTagFragment;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 专家话题详情
 */
@ContentView(R.layout.activity_expert_tag)
public class ExpertTagActivity extends NormalActivity implements View.OnClickListener {
    @ViewInject(R.id.user_toolbar_name)
    private TextView tvBarName;
    @ViewInject(R.id.user_share)
    private ImageView ivShare;
    @ViewInject(R.id.iv_back)
    private ImageView ivBack;
    @ViewInject(R.id.user_toolbar)
    private Toolbar toolbar;    //toolbar
    @ViewInject(R.id.ll_title_content)
    private LinearLayout headLayout;
    @ViewInject(R.id.appbar_content)
    private AppBarLayout appbar;
    @ViewInject(R.id.easy_list)
    private EasyRecyclerView easy_list;
    @ViewInject(R.id.iv_icon)
    private ImageView ivIcon;
    @ViewInject(R.id.tv_intro_tag)
    private TextView tv_intro_tag;
    @ViewInject(R.id.tv_title_tag)
    private TextView tv_title_tag;

    ZhiDaoListTagFragment expertFragment;
    /**
     * Defaults of empty strings; content stays empty until the detail response fills it.
     */
    String id = "";
    String name = "";
    String content = "";
    String image = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_share:

                // Shares whatever id, name, content and image hold at tap time, which depends on
                // whether the detail request has finished.
                ShareHelper.shareActionExpertTag(this, id, name, content, image);
                break;
            case R.id.iv_back:
                AppManager.getAppManager().finishActivity();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys give null here, which replaces the empty defaults.
            this.id = bundle.getString("id");
            this.name = bundle.getString("name");
            this.image = bundle.getString("image");
            this.tv_title_tag.setText(name);

        } else {
            // Without extras id stays empty, so the list fragment below is not added.
            AppManager.getAppManager().finishActivity();
        }

        appbar.addOnOffsetChangedListener(new AppBarStateChangerListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The visibility checks make each swap run once per state change instead of on
                // every offset callback.
                if (state == State.EXPANDED) {
                    //展开状态
                    if (headLayout.getVisibility() == View.INVISIBLE) {
                        headLayout.setVisibility(View.VISIBLE);
                        headLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_show));
                        // While expanded the header carries the title, so the toolbar title is
                        // cleared and the light icons suit the image behind it.
                        tvBarName.setText("");
                        ivBack.setImageResource(R.mipmap.back_white_icon);
                        ivShare.setImageResource(R.mipmap.share_icon_white);
                    }

                } else {
                    if (headLayout.getVisibility() == View.VISIBLE) {
                        headLayout.setVisibility(View.INVISIBLE);
                        headLayout.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_hide));
                        // Any non-expanded state shows the title in the toolbar with dark icons;
                        // name holds the server value once the response has arrived.
                        tvBarName.setText(name);
                        ivBack.setImageResource(R.mipmap.back_icon);
                        ivShare.setImageResource(R.mipmap.share_icon_black);
                    }

                }
            }
        });

        ivShare.setOnClickListener(this);
        ivBack.setOnClickListener(this);


        // The list fragment is added only when an id came in, and not again when a recreated
        // activity gets it back restored. Bundle.getString returns null for a missing key.
        if (!TextUtils.isEmpty(id) && savedInstanceState == null) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            expertFragment = ZhiDaoListTagFragment.newInstance(id);
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.fl_expert_list, expertFragment);
            mFragmentTransaction.show(expertFragment);
            mFragmentTransaction.commit();
        }


        String action_url = Url.logURL + "/v1/torch/get" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        new Myxhttp().Get(action_url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    // The response is parsed as a generic JSON tree rather than a bean, and only
                    // its data object is read.
                    JSONObject jsonmap = (JSONObject) JSONValue.parse(result);
                    if (jsonmap != null) {
                        JSONObject data = (JSONObject) jsonmap.get("data");
                        if (data != null) {
                            // Overwriting the fields here is what makes later shares and the
                            // collapsed toolbar title use the server's values.
                            content = data.getAsString("content");
                            name = data.getAsString("name");
                            image = data.getAsString("image");

                            tv_title_tag.setText(name);
                            tv_intro_tag.setText(content);
                            tv_intro_tag.setVisibility(View.VISIBLE);
                        }else{
                            // Without a data object the intro is hidden and the title from the
                            // extras stays.
                            tv_intro_tag.setVisibility(View.GONE);
                        }

                    }
                }

            }
        });


    }

}
