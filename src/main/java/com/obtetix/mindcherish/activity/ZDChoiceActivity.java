/*
 * Shows one item, identified by the "id" intent extra, with a collapsing header, a share button
 * and a ZhidaoQuestionFragment created with "zhixuan" and the same id. onCreate can fill the
 * header early from the "name" extra. It then requests the details from the server; on success
 * loadNews stores them in fields and refreshes the header through setInfo. The fields it fills
 * (data, name, share_image) are what share passes to ShareHelper. onSuccess calls
 * fragment.addChoiceHead, so the fragment assigned at the end of onCreate must exist before the
 * response arrives.
 */
package com.obtetix.mindcherish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.AppBarStateChangerListener;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.ZDChoiceExBean;
import com.obtetix.mindcherish.bean.rows.ZDChoiceRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.zhidao.ZhidaoQuestionFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_zdchoice)
public class ZDChoiceActivity extends NormalActivity {

    @ViewInject(R.id.zd_ch_de_appbar)
    private AppBarLayout appBar;
    @ViewInject(R.id.zd_ch_de_collaps)
    private RelativeLayout lltitle;
    @ViewInject(R.id.zd_choice_tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.zd_ch_de_name)
    private TextView tvExpertnum;
    @ViewInject(R.id.zd_ch_de_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.zd_choice_tool_title)
    private TextView toolTitle;
    @ViewInject(R.id.zd_choice_share)
    private ImageView ivShare;
    @ViewInject(R.id.iv_free)
    private ImageView ivFree;
    /**
     * The item id from the launching intent; it is both the request parameter and the fragment
     * argument.
     */
    private String id;
    private String name;
    private String content;
    private ZhidaoQuestionFragment fragment;
    private ZDChoiceRows data;
    private String description = "";
    /**
     * Filled from the item's introduction; it is passed to the fragment header and returned by
     * getShareTitle.
     */
    private String share_title;
    private String share_image;

    /**
     * Builds the GET URL from the base address, the fixed path and the login query that Url
     * supplies. Only a response code of 0 updates the fields and the screen; any other code leaves
     * them unchanged.
     */
    private void loadNews() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("id", id);
        String url = Url.logURL + "/v1/expertfine/get" + new Url().getLoginUrl();
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZDChoiceExBean expert = new MyGson().Gson(result, ZDChoiceExBean.class);
                if (expert.getCode() == 0) {
                    data = expert.getData();
                    name = expert.getData().getName();
                    content = expert.getData().getContent();
                    share_title = expert.getData().getIntroduction();
                    share_image = expert.getData().getImage();
                    fragment.addChoiceHead(share_title);
                    setInfo();
                }
            }
        });
    }

    /**
     * xUtils binds this to the share icon's clicks by view id.
     */
    @Event(R.id.zd_choice_share)
    private void onEvent(View view) {
        if (view.getId() == R.id.zd_choice_share) {
            share();
        }
    }

    /**
     * 设置名称
     */
    private void setInfo() {
        // An empty or missing content hides the subtitle instead of showing a blank line.
        if (content == null || content.isEmpty()) {
            tvExpertnum.setVisibility(View.GONE);
        } else {
            tvExpertnum.setText(content);
            tvExpertnum.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(name);
        toolTitle.setText(name);
        // data is null until loadNews succeeds, so an early call from onCreate leaves the free
        // badge as the layout sets it. Once loaded, any flag containing "f" shows it.
        if (data != null) {
            if (data.getFlag().contains("f")) {
                ivFree.setVisibility(View.VISIBLE);
            } else {
                ivFree.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 顶部退出键监听事件
     */
    private View.OnClickListener backClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppManager.getAppManager().finishActivity();
        }
    };

    /**
     * 分享
     */
    private void share() {
        ShareHelper.shareActionZDChoice(ZDChoiceActivity.this, data, id, name, share_image);
    }

    /**
     * 实现启动当前activity的方法
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, ZDChoiceActivity.class);
        intent.putExtra("id", id);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException ex) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 实现启动当前activity的方法
     */
    public static void startActivity(Context context, String id, String type, String name) {
        Intent intent = new Intent(context, ZDChoiceActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException ex) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns null until loadNews succeeds.
     */
    public String getShareTitle() {
        return share_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        setStatusTransparent(true);

        // 初始化布局样式
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClick);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        content = intent.getStringExtra("content");
        // Shows the passed-in name right away, so the title isn't blank while the request is in
        // flight.
        if (!TextUtils.isEmpty(name)) {
            setInfo();
        }
        loadNews();
        appBar.addOnOffsetChangedListener(new AppBarStateChangerListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Icons change only when the header's visibility actually changes, not on every
                // offset callback. An expanded bar shows the header with white icons; any other
                // state hides the header (INVISIBLE keeps its space) and shows the toolbar title
                // with dark icons.
                if (state == State.EXPANDED) {
                    //展开状态
                    if (lltitle.getVisibility() != View.VISIBLE) {
                        lltitle.setVisibility(View.VISIBLE);
                        toolbar.setNavigationIcon(R.mipmap.back_white_icon);
                        ivShare.setImageResource(R.mipmap.share_icon_white);
                        toolTitle.setVisibility(View.GONE);
                    }
                } else {
                    //折叠状态
                    if (lltitle.getVisibility() == View.VISIBLE) {
                        lltitle.setVisibility(View.INVISIBLE);
                        ivShare.setImageResource(R.mipmap.share_icon_black);
                        toolbar.setNavigationIcon(R.mipmap.back_icon);
                        toolTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = fm.beginTransaction();
        // The fragment is created after loadNews has started; onSuccess depends on it being
        // assigned by the time the response is handled.
        fragment = ZhidaoQuestionFragment.newInstance("zhixuan", id);
        mFragmentTransaction.replace(R.id.zd_choice_frame, fragment);
        mFragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
