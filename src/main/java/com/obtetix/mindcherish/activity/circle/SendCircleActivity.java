/*
 * Screen for posting to a circle, with two ViewPager tabs: an image fragment at 0 and an article
 * fragment at 1. setSendAble records a per-tab flag saying whether there is enough input and
 * enables or greys the send button to match. The send button calls the fragment of the current
 * page. Fee, unlock-scope and free settings arrive through setters or from getCircleData, and
 * sendCircle posts them with the text to the dynamic-add endpoint. On success the new id is
 * broadcast over EventBus and the screen closes; leaving with unsent image content asks for
 * confirmation first.
 */
package com.obtetix.mindcherish.activity.circle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.TxtUploadHelper;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.CodeQues;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.circle.CircleArticleFragment;
import com.obtetix.mindcherish.fragment.circle.CircleImageFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.eventbus.WebviewMSG;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_send_circle)
public class SendCircleActivity extends NormalActivity{
    @ViewInject(R.id.send_circle_toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.send_circle_container)
    private ViewPager mViewPager;


    @ViewInject(R.id.send_circle_send)
    private TextView tvSend;

    /**
     * Index of the selected tab, updated by both the tab listener and the page listener; 0 is
     * image, 1 is article.
     */
    private int tagSendCircle = 0;

    /**
     * Fees go out with sendCircle only when above 0: charge_dynomic_fee for IMAGE posts and
     * charge_article_fee for ARTICLE posts.
     */
    public int charge_dynomic_fee = 0;
    public int charge_article_fee = 0;
    /**
     * Sent as unlock_scope on every post, and as 0 when never set.
     */
    public int is_free_inner = 0;

    @ViewInject(R.id.send_circle_tabs)
    private SlidingTabLayout tabLayout;
    /**
     * hasContent controls the back confirmation and the image tab's button; hasTitleAndContent
     * controls only the article tab's button.
     */
    private boolean hasContent = false;
    private boolean hasTitleAndContent = false;


    /**
     * Values sent as the post type; sendCircle branches only on IMAGE and ARTICLE.
     */
    public static final String IMAGE = "image";
    public static final String ARTICLE = "text";
    public static final String VOICE = "voice";
    /**
     * 发表的圈子id
     */
    private String thisId;

    /**
     * 圈主制作时
     * 是否收费 1-收费，0免费
     */
    public int is_free = 0;
    /**
     * 是否需要收费设置,默认false不需要
     */
    public boolean is_need_pay_set = false;

    /**
     * 是否是圈主
     */
    boolean isOwner = false;

    /**
     * Owner id from the intent, compared as a string with the current user's id to decide isOwner.
     */
    private String circie_owner_id;

    /**
     * Created once and handed back by the pager adapter; instantiateItem swaps in the instances
     * the pager actually attaches, so the send button always calls those.
     */
    private CircleImageFragment imageFragment = new CircleImageFragment();
    private CircleArticleFragment articleFragment = new CircleArticleFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Extras are read before the pager is built so that getItem passes the final isOwner to
        // each fragment.
        if (getIntent() != null) {
            thisId = getIntent().getStringExtra("id");
            circie_owner_id = getIntent().getStringExtra("circie_owner_id");
            if (circie_owner_id != null) {
                // String.valueOf turns the user id into text so it can match the extra; a null
                // extra leaves isOwner false.
                if (String.valueOf(MindApplication.getInstance().getUserid()).equals(circie_owner_id)) {
                    isOwner = true;
                }
            }
        }

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        SectionsPagerAdapter adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Keeps both pages attached, so switching tabs does not recreate a fragment and drop its
        // input.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        tabLayout.setViewPager(mViewPager);

        // Starts false; only the onFinished callback of getCircleData sets it to true.
        is_need_pay_set = false;


        initListener();
    }

    private void initListener() {
        // Tab taps and page swipes both update tagSendCircle and reapply the button state, so the
        // button follows the flag of whichever tab is shown.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tagSendCircle = position;
                mViewPager.setCurrentItem(position);
//                验证按钮背景
                initChangeSendBtnBg(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes instead of tapping.
                tabLayout.setCurrentTab(position);
                tagSendCircle = position;
//                验证按钮背景
                initChangeSendBtnBg(tagSendCircle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * 验证按钮背景
     */
    private void initChangeSendBtnBg(int position) {
        // The position argument is not read; tagSendCircle, already updated by the listeners,
        // picks the flag. Passing a flag's own value back to setSendAble leaves it unchanged and
        // only restyles the button.
        if (tagSendCircle == 0) {
            if (hasContent) {
                setSendAble(0, true);
            } else {
                setSendAble(0, false);
            }
        } else {
            if (hasTitleAndContent) {
                setSendAble(1, true);
            } else {
                setSendAble(1, false);
            }
        }
    }

    @Event({R.id.send_circle_send})
    private void onEvent(View view) {
        // Only one id is registered with @Event, so the outer switch has a single case.
        switch (view.getId()) {
            case R.id.send_circle_send:
                // Uses the pager's current page rather than tagSendCircle and calls the fragment
                // captured in instantiateItem; a page other than 0 or 1 does nothing.
                int currentItem = mViewPager.getCurrentItem();
                switch (currentItem) {
                    case 0:
                        //图片
                        imageFragment.sendImageCircle();
                        break;
                    case 1:
                        //文章
                        articleFragment.sendArticleCircle();
                        break;
                }
                break;
        }
    }

    /**
     * A start from a context that is not an Activity can throw AndroidRuntimeException, and the
     * retry then adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context mContext, String id, String circie_owner_id) {
        Intent it = new Intent(mContext, SendCircleActivity.class);
        it.putExtra("id", id);
        it.putExtra("circie_owner_id", circie_owner_id);
        try {
            mContext.startActivity(it);
        } catch (AndroidRuntimeException ex) {
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(it);
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for a
     * position and reuses restored fragments otherwise. That reuse is why instantiateItem
     * reassigns the fields.
     */
    private class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // setOwner is applied only to instances passed out through getItem.
                    imageFragment.setOwner(isOwner);
                    return imageFragment;
                case 1:
                    articleFragment.setOwner(isOwner);
                    return articleFragment;
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The instanceof checks guard the casts, so the fields end up pointing at the
            // fragments the pager really shows.
            if (position == 0 && item instanceof CircleImageFragment) {
                imageFragment = (CircleImageFragment) item;
            } else if (position == 1 && item instanceof CircleArticleFragment) {
                articleFragment = (CircleArticleFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Must match the cases handled in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.current_info);
                case 1:
                    return getString(R.string.myarticle);
                default:
                    return null;
            }
        }
    }

    public void setDynomicChargeFee(int charge_dynomic_fee) {
        this.charge_dynomic_fee = charge_dynomic_fee;
    }

    public void setArticlChargeFee(int charge_article_fee) {
        this.charge_article_fee = charge_article_fee;
    }

    public void setFreeInner(int free) {
        this.is_free_inner = free;
    }

    /**
     * Single-flag form: always writes hasContent whichever tab is shown, and restyles the button
     * the same way as the tagged form.
     */
    public void setSendAble(boolean canSend) {
        hasContent = canSend;
        if (canSend) {
            tvSend.setClickable(true);
            tvSend.setBackgroundColor(getResources().getColor(R.color.Primary));
            tvSend.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvSend.setClickable(false);
            tvSend.setBackgroundColor(getResources().getColor(R.color._f7f7f7));
            tvSend.setTextColor(getResources().getColor(R.color.color_grey_999999));
        }
    }

    /**
     * Tag 0 writes hasContent and any other tag writes hasTitleAndContent. The style follows
     * canSend directly rather than the shown tab, so a report from a hidden tab restyles the
     * button until the next tab change.
     */
    public void setSendAble(int tag, boolean canSend) {
        if (tag == 0) {
            hasContent = canSend;
        } else {
            hasTitleAndContent = canSend;
        }
        if (canSend) {
            tvSend.setClickable(true);
            tvSend.setBackgroundColor(getResources().getColor(R.color.Primary));
            tvSend.setTextColor(getResources().getColor(R.color.white));
        } else {
            tvSend.setClickable(false);
            tvSend.setBackgroundColor(getResources().getColor(R.color._f7f7f7));
            tvSend.setTextColor(getResources().getColor(R.color.color_grey_999999));
        }
    }


    @Override
    public void onBackPressed() {
        // Only hasContent is checked, so an article draft that set just hasTitleAndContent closes
        // without asking.
        if (hasContent) {
            askBack();
        } else {
            AppManager.getAppManager().finishActivity(this);
        }
    }

    /**
     * The negative button keeps the screen open; the positive button drops the draft and finishes
     * the activity through AppManager.
     */
    private void askBack() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.tips_of_no_send_circle));

        builder.setNegativeButton(getString(R.string.circle_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AppManager.getAppManager().finishActivity(SendCircleActivity.this);
            }
        });

        builder.show();
    }


    /**
     * 获取圈子资料
     */
    public void getCircleData() {
        // Without a circle id nothing is requested, and is_need_pay_set stays false.
        if (thisId == null || thisId.isEmpty()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", thisId);
        String logURL = Url.logURL;
        String url = logURL + "/v1/circle/get" + Url.getLoginUrl();
        new Myxhttp().Get(url, map, new MyCallBack<String>() {

            // Marks the pay setting as ready and passes the current is_free to both fragments; if
            // no successful parse came first, they get the default 0 or the last loaded value.
            @Override
            public void onFinished() {
                super.onFinished();
                is_need_pay_set = true;
                if (imageFragment != null) {
                    imageFragment.setSwitch(is_free);
                }
                if (articleFragment != null) {
                    articleFragment.setSwitch(is_free);
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Expects an object with a string code and, when code is "0", a data object; any
                // other code leaves is_free unchanged.
                JSONObject jsonMap = (JSONObject) JSONValue.parse(data);
                String code = jsonMap.getAsString("code");
                if (code.equals("0")) {
                    String is_free = ((JSONObject) jsonMap.get("data")).getAsString("is_free");
                    // Only the exact string "1" means charged; null or any other value stores 0.
                    if (is_free != null && is_free.equals("1")) {
                        //1-收费，0免费
                        SendCircleActivity.this.is_free = 1;
                    } else {
                        SendCircleActivity.this.is_free = 0;
                    }
                }
            }
        });
    }

    public boolean isNeedPayset() {
        return is_need_pay_set;
    }

    public int getIsNeedPay() {
        return is_free;
    }

    /**
     * 发表动态
     */
    public void sendCircle(String type, String title, String content) {
        // The form always carries type, circle_id and unlock_scope, carries title and content only
        // when non-null, and carries price only for a positive fee of the matching type.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("circle_id", thisId);

        if (title != null) {
            // Titles go through TxtUploadHelper only for IMAGE posts and content only for ARTICLE
            // posts; the other field is sent as given.
            if (type != null && type.equals(IMAGE)) {
                title = TxtUploadHelper.uploadContentChange(title);
            }
            map.put("title", title);
        }
        if (content != null) {
            if (type != null && type.equals(ARTICLE)) {
                content = TxtUploadHelper.uploadContentChange(content);
            }
            map.put("content", content);
        }
        if (type != null) {
            if (type.equals(ARTICLE)) {
                // An ARTICLE post with charge_article_fee 5 sends price 5; with 0 no price key is
                // sent, and charge_dynomic_fee is ignored.
                if (charge_article_fee > 0) {
                    map.put("price", charge_article_fee);
                }
            }
            if (type.equals(IMAGE)) {
                if (charge_dynomic_fee > 0) {
                    map.put("price", charge_dynomic_fee);
                }
            }
        }
        map.put("unlock_scope", is_free_inner);
        String logURL = Url.logURL;
        String url = logURL + "/v1/circle_dynamic/add" + Url.getLoginUrl();
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Request failures show a fixed retry message in place of the server's message.
                Toast.makeText(SendCircleActivity.this, "发布失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                CodeQues codeQues = new MyGson().Gson(data, CodeQues.class);
                // Both flags are cleared first so that the onBackPressed below finishes at once
                // instead of showing the discard dialog.
                if (codeQues.getCode() == 0) {
                    hasContent = false;
                    hasTitleAndContent = false;
                    // The id is spliced into a hand-built JSON string of the form
                    // {"id":"<id>","type":"dynamic.add"} and posted as a WebviewMSG.
                    String webData = "{\"id\":\"" + codeQues.getData().getId() + "\"," +
                            "\"type\":\"dynamic.add\"}";
                    EventBus.getDefault().post(new WebviewMSG(webData));
                    onBackPressed();
                }
                // The server's message is shown for success and failure codes alike.
                Toast.makeText(SendCircleActivity.this, codeQues.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Changes isOwner after creation; fragments that already got the flag through getItem are not
     * updated.
     */
    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public boolean getOwner() {
        return isOwner;
    }
}
