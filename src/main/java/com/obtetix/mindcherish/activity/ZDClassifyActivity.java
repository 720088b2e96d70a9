/*
 * Shows one classification's page: a collapsing header holding its title and a follow icon, above
 * three tabbed fragments (experts, questions, articles) that are all given the classification id
 * from the launching intent. onCreate reads the id and name extras, starts an asynchronous request
 * that refreshes the name and follow state, and wires up the toolbar, app bar listener and pager.
 * Tapping the follow icon either registers this page with the application and opens login, or
 * calls the add or delete endpoint. On success the follow field is updated, the icon is redrawn
 * and a LingYuMSG is posted on the default EventBus.
 */
package com.obtetix.mindcherish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.maininfo.fragment.ArticleListFragment;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.AppBarStateChangerListener;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.ZDChoiceExBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.zhidao.ZhidaoExpertFragment;
import com.obtetix.mindcherish.fragment.zhidao.ZhidaoQuestionFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.eventbus.LingYuMSG;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 知道分类页
 */

@ContentView(R.layout.activity_zdclassify)
public class ZDClassifyActivity extends NormalActivity {
    /**
     * These views are filled by x.view().inject in onCreate, so they are null until that call
     * runs.
     */
    @ViewInject(R.id.zd_classify_collapsing)
    private CollapsingToolbarLayout collapsing;
    @ViewInject(R.id.zd_classify_appbar)
    private AppBarLayout appBar;
    @ViewInject(R.id.zd_classify_follow)
    private ImageView ivFollow;
    @ViewInject(R.id.zd_classify_tab_layout)
    private TabLayout tabLayout;
    @ViewInject(R.id.zd_classify_viewpager)
    private ViewPager mViewPager;
    @ViewInject(R.id.zd_classify_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.zd_classify_collapsing_linear)
    private LinearLayout llTitle;


    /**
     * getStringExtra returns null for a missing extra, so thisName is null when the page is opened
     * through the id-only startActivity, until loadNews replaces it.
     */
    private String thisId = "";
    private String thisName = "";
    /**
     * The click handler treats any value other than 1 as not followed, so a tap before loadNews
     * answers, while follow is still -1, calls addFollow.
     */
    private int follow = -1;//-1没有此项，0未关注，1已关注

    /**
     * Set true for every app bar state except EXPANDED, so an intermediate state counts as
     * collapsed.
     */
    private boolean toolBarShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before any use of the annotated fields, and collapsing is used a
        // few lines below.
        x.view().inject(this);

        setStatusTransparent(true);

        thisId = getIntent().getStringExtra("id");
        thisName = getIntent().getStringExtra("name");
        // The intent's name is shown at once and is overwritten by setInfo when the request
        // returns.
        collapsing.setTitle(thisName);

        loadNews();

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(backClickListener);

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Each branch checks llTitle's visibility first, so the icon, visibility and tab colours
        // change only when the header actually needs to switch.
        appBar.addOnOffsetChangedListener(new AppBarStateChangerListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    toolBarShow = false;
                    if (llTitle.getVisibility() != View.VISIBLE) {
                        toolbar.setNavigationIcon(R.mipmap.back_white_icon);
                        llTitle.setVisibility(View.VISIBLE);
                        // Expanded header uses White77 for unselected tab text, while the
                        // collapsed state uses black87. The selected colour is Primary in both
                        // states.
                        tabLayout.setTabTextColors(getResources().getColor(R.color.White77), getResources().getColor(R.color.Primary));
                    }
                } else {
                    toolBarShow = true;
                    if (llTitle.getVisibility() == View.VISIBLE) {
                        toolbar.setNavigationIcon(R.mipmap.back_icon);
                        llTitle.setVisibility(View.GONE);
                        tabLayout.setTabTextColors(getResources().getColor(R.color.black87), getResources().getColor(R.color.Primary));
                    }
                }
            }
        });
        mViewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every fragment alive, so changing tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Event(R.id.zd_classify_follow)
    private void onEvent(View view) {
        switch (view.getId()) {
            case R.id.zd_classify_follow:
                if (MindApplication.getInstance().isLogin()) {
                    // Only a confirmed follow (1) leads to deletion. Both 0 and -1 lead to
                    // addFollow.
                    if (follow == 1) {
                        deleteFollow();
                    } else {
                        addFollow();
                    }
                } else {
                    // When logged out, the class, id, the "classify" type and the name are stored
                    // on the application before the login screen opens.
                    MindApplication.getInstance().setActivityBeforeLogin(ZDClassifyActivity.class, thisId, "classify", thisName);
                    SignActivityV1.startLogin(this, "login");

                }
                break;
        }
    }

    /**
     * GETs the classification by id. On code 0 it takes the name and hasAttention from the
     * response and redraws the header. Any other code leaves the intent's title and the current
     * follow value in place.
     */
    private void loadNews() {

        Map<String, String> map = new HashMap<>();
        map.put("id", thisId);


        String url = Url.logURL + "/v1/expertclassify/get" + Url.getLoginUrl();
        new Myxhttp().Get(url, map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                ZDChoiceExBean newsListBean = new MyGson().Gson(result, ZDChoiceExBean.class);
                if (newsListBean.getCode() == 0) {
                    thisName = newsListBean.getData().getName();
                    follow = newsListBean.getData().getHasAttention();
                    setInfo();
                }
            }
        });
    }

    private void setInfo() {
        collapsing.setTitle(thisName);
        setFollow(follow);
    }

    /**
     * Maps the state to the icon: -1 hides it, 1 shows followed_grey, and any other value shows
     * follow. For example, hasAttention 0 makes the icon visible with the follow image.
     */
    private void setFollow(int follow) {
        if (follow != -1) {
            ivFollow.setVisibility(View.VISIBLE);
            if (follow == 1) {
                ivFollow.setImageResource(R.mipmap.followed_grey);
            } else {
                ivFollow.setImageResource(R.mipmap.follow);
            }
        } else {
            ivFollow.setVisibility(View.GONE);
        }
    }

    /**
     * Sends type "classify" and the id by POST. Only a response code of 0 changes follow to 1,
     * posts LingYuMSG(true, id, name) and redraws the icon.
     */
    private void addFollow() {
        String url = Url.logURL + "/v1/attention/add" + Url.getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "classify");
        map.put("id", thisId);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code loginCode = new MyGson().Gson(result, Code.class);
                if (loginCode.getCode() == 0) {
                    follow = 1;
                    EventBus.getDefault().post(new LingYuMSG(true, thisId, thisName));
                    setFollow(follow);
                }
            }
        });
    }

    /**
     * Uses GET with the same two parameters as addFollow. Code 0 sets follow to 0, posts
     * LingYuMSG(false, id, name) and redraws the icon.
     */
    private void deleteFollow() {
        String url = Url.logURL + "/v1/attention/delete" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("type", "classify");
        map.put("id", thisId);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    follow = 0;
                    EventBus.getDefault().post(new LingYuMSG(false, thisId, thisName));
                    setFollow(follow);
                }
            }
        });
    }

    /**
     * 返回
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes this page through AppManager instead of calling finish() directly.
            AppManager.getAppManager().finishActivity(ZDClassifyActivity.this);
        }
    };

    /**
     * Android throws AndroidRuntimeException when a non-Activity context starts an activity
     * without FLAG_ACTIVITY_NEW_TASK, so the launch is retried with that flag. setFlags replaces
     * any flags already on the intent.
     */
    public static void startActivity(String id, String name, Context context) {
        Intent intent = new Intent(context, ZDClassifyActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * No name extra is sent, so the header title stays null until loadNews succeeds.
     */
    public static void startActivity(String id, Context context) {
        Intent intent = new Intent(context, ZDClassifyActivity.class);
        intent.putExtra("id", id);
        try {
            context.startActivity(intent);
        } catch (AndroidRuntimeException e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the three pages in a fixed order, each filtered by thisId. The article fragment gets
     * the key "classifyid", while the other two get "classify".
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ZhidaoExpertFragment.newInstance("classify", thisId);

                case 1:
                    return ZhidaoQuestionFragment.newInstance("classify", thisId);

                case 2:
                    return ArticleListFragment.newInstance("classifyid", thisId);
            }
            // Positions outside 0–2 yield null. getCount keeps the pager from asking for them.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.expert);

                case 1:
                    return getString(R.string.zhida);

                case 2:
                    return getString(R.string.myarticle);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle. Raising it without adding cases
            // would hand the pager a null fragment.
            return 3;
        }
    }
}
