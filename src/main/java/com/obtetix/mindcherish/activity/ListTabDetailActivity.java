/*
 * Shows a titled screen with a tab strip over a swipeable pager, where the integer "type" extra
 * from the launching intent decides which set of list fragments fills the pages. onCreate reads
 * the type, start position, tag, user id and circle id from the intent, and swaps in the logged-in
 * user's id for the "my" types. It also reads the expert flag from the first locally stored user
 * record. A switch then picks the title and one inner adapter. The adapters read the activity's
 * userid, circleId and isExpert fields while building pages, so those fields are filled first. The
 * hot circle type has no switch case; its pager is built only when a network request for circle
 * labels succeeds.
 */
package com.obtetix.mindcherish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.adapter.FindCircleLabelPagerAdapter;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.activity.my.fragment.DraftListFragment;
import com.obtetix.mindcherish.activity.my.fragment.ZhidaAskFragment;
import com.obtetix.mindcherish.activity.my.fragment.ZhidaGetFragment;
import com.obtetix.mindcherish.activity.my.fragment.ZhidaInviteFragment;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.ActivityFragment;
import com.obtetix.mindcherish.fragment.MyInviteFragment;
import com.obtetix.mindcherish.fragment.RewardQuestionListFragment;
import com.obtetix.mindcherish.fragment.column.ClassesFragment;
import com.obtetix.mindcherish.fragment.column.ColumnCollecFragment;
import com.obtetix.mindcherish.fragment.column.live.ColumnLiveListFragment;
import com.obtetix.mindcherish.fragment.column.live.LiveTabFragment;
import com.obtetix.mindcherish.fragment.wallet.CouponListFragment;
import com.obtetix.mindcherish.fragment.zhidao.ZhidaoExpertFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout comes from the xUtils ContentView annotation, and the annotated view fields are bound
 * by x.view().inject in onCreate.
 */
@ContentView(R.layout.activity_list_tab_detail)
public class ListTabDetailActivity extends NormalActivity {

    /**
     * Values for the "type" extra that onCreate's switch matches. An intent without that extra
     * reads as 0, which matches no case, so the pager gets no adapter and the title stays empty.
     */
    public static final int LIST_DETAIL_COUPON = 8; // 优惠券

    public static final int LIST_DETAIL_COLUMN_FREE = 13; // 免费课堂
    public static final int LIST_LIVE = 17; // 直播
    public static final int LIST_DETAIL_MY_COLUMN = 12; // 我的课堂

    public static final int LIST_DETAIL_DRAFT = 9; // 草稿
    public static final int LIST_DETAIL_MY_ASK = 11; // 我的提问
    public static final int LIST_DETAIL_MY_REWARD = 7; // 我的打赏
    public static final int LIST_DETAIL_MY_ACTIVITY = 6; // 我的活动
    public static final int LIST_DETAIL_MY_ZHIDA = 20; // 致达
    public static final int LIST_DETAIL_ZHIKA = 2; // 智库
    public static final int LIST_DETAIL_HOT_CIRCLE_RECOMD = 22; // 热门圈子推荐

    public static final int LIST_DETAIL_ACTIVITY = 15; // 他的活动
    public static final int LIST_DETAIL_COLUMN = 16; // 他的课堂
    /**
     * Reaches CoursePagerAdapter with the userid taken from the intent, not from the logged-in
     * user.
     */
    public static final int LIST_ALL_MY_COURSES = 18; // 全部课程
    /**
     * Reaches TACoursePagerAdapter, which asks the fragments for the TYPE_TA variants, again with
     * the userid from the intent.
     */
    public static final int LIST_ALL_TA_COURSES = 19; // 全部课程

    /**
     * Set once in onCreate from the "type" extra and read only there.
     */
    private int selectType;

    /**
     * Meaning depends on the type: for drafts it is parsed as a page index, while for zhida and
     * both course types only the value "1" matters, selecting the second page.
     */
    private String tag;

    @ViewInject(R.id.list_tab_detail_toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.list_tab_detail_table_layout)
    private TabLayout tabLayout;
    @ViewInject(R.id.list_tab_detail_viewpager)
    private ViewPager viewPager;

    @ViewInject(R.id.tv_title_list_tab_detail)
    private TextView tv_title_list_tab_detail;

    @ViewInject(R.id.iv_back_list_tab_detail)
    private ImageView iv_back_list_tab_detail;

    /**
     * Used only once, for the expert-flag lookup in onCreate.
     */
    private DbManager db = MySingleDB.getDb();

    /**
     * Stays "0" unless a stored record gives another value. Any non-empty value other than "0"
     * gives the zhida pager three pages, but the start-page jump in onCreate also needs it to be
     * exactly "1".
     */
    private String isExpert = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any annotated view field is touched, because those fields are null until
        // injection binds them.
        x.view().inject(this);
        setStatusTransparent(false);

        // Both reads default to 0. A launch without "pos" therefore opens the hot circle pager on
        // its first tab.
        selectType = getIntent().getIntExtra("type", 0);
        pos = getIntent().getIntExtra("pos", 0);
        if (getIntent() != null && getIntent().getStringExtra("tags") != null) {
            tag = getIntent().getStringExtra("tags");
        }
        // These four types show the lists of a user chosen by the caller. If no "userid" extra was
        // sent, userid stays null and the adapters pass null on to their fragments.
        if (selectType == LIST_ALL_MY_COURSES || selectType == LIST_DETAIL_COLUMN || selectType == LIST_DETAIL_ACTIVITY || selectType == LIST_ALL_TA_COURSES) {
            if (getIntent() != null && getIntent().getStringExtra("userid") != null) {
                userid = getIntent().getStringExtra("userid");
            }

        } else if (selectType == LIST_DETAIL_MY_ASK || selectType == LIST_DETAIL_MY_REWARD || selectType == LIST_DETAIL_MY_ACTIVITY || (selectType == LIST_DETAIL_MY_ZHIDA) ||
                (selectType == LIST_DETAIL_HOT_CIRCLE_RECOMD)) {
            // The "my" types ignore any userid in the intent. Concatenating with "" turns the
            // application's id into the string the fragments take.
            userid = "" + MindApplication.getInstance().getUserid();
        } else if (selectType == LIST_DETAIL_DRAFT) {
            // Drafts always belong to the logged-in user. The circle id is optional and stays ""
            // when the extra is absent.
            userid = "" + MindApplication.getInstance().getUserid();
            if (getIntent() != null && getIntent().getStringExtra("circleId") != null) {
                circleId = getIntent().getStringExtra("circleId");
            }
        }
        // Started before the switch, which has no case for this type. Until the response arrives,
        // the pager has no adapter and the title is not set.
        if (selectType == LIST_DETAIL_HOT_CIRCLE_RECOMD) {//热门圈子推荐
            requestFindCircleLabelLists();
        }

        //读取本地用户信息中的专家标记
        try {
            // findFirst yields the first MyInfoData row, or null when there is none; both null
            // checks leave isExpert at "0".
            MyInfoData infoData = db.findFirst(MyInfoData.class);
            if (infoData != null && infoData.getIs_expert() != null) {
                isExpert = infoData.getIs_expert();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Fixed mode is the default for every type. Only drafts and hot circles switch to
        // scrollable, because they can have more tabs.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        switch (selectType) {
            case LIST_DETAIL_COUPON: // 优惠券
                title = getString(R.string.coupon);
                // With three coupon pages, a limit of 2 keeps all of them alive from any page, so
                // switching tabs does not rebuild a list.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(new CouponPagerAdapter(getSupportFragmentManager()));
                break;
            case LIST_DETAIL_MY_REWARD: // 我的打赏
                title = getString(R.string.reward);
                viewPager.setAdapter(new RewardPagerAdapter(getSupportFragmentManager()));
                break;
            case LIST_DETAIL_MY_COLUMN: // 我的课堂
                title = getString(R.string.mycolumn);
                viewPager.setAdapter(new ColumnPagerAdapter(getSupportFragmentManager(), "MY_COLUMN"));
                break;
            case LIST_DETAIL_COLUMN_FREE: // 免费课堂
                title = getString(R.string.freecolumn);
                viewPager.setAdapter(new ColumnPagerAdapter(getSupportFragmentManager(), "FREE_COLUMN"));
                break;
            case LIST_DETAIL_DRAFT:
                title = getString(R.string.draft);
                // Four draft pages with a limit of 4 keeps every page alive, and scrollable mode
                // stops four tabs from being squeezed.
                viewPager.setOffscreenPageLimit(4);
                viewPager.setAdapter(new DraftPagerAdapter(getSupportFragmentManager()));
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                // Here the tag must be a numeric string naming a page index; for example "2" opens
                // the circle_tweet drafts. setCurrentItem comes after setAdapter because the pager
                // needs its pages before it can select one.
                if (tag != null && !TextUtils.isEmpty(tag)) {
                    viewPager.setCurrentItem(Integer.parseInt(tag));
                }
                break;
            case LIST_DETAIL_MY_ASK:
                title = getString(R.string.my_ask);
                // With five status pages, a limit of 2 keeps two pages on each side of the current
                // one.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(new MyAskPagerAdapter(getSupportFragmentManager()));
                break;
            case LIST_DETAIL_ZHIKA:
                title = getString(R.string.expert);
                viewPager.setAdapter(new ZhiKaPagerAdapter(getSupportFragmentManager()));
                break;
            case LIST_DETAIL_COLUMN: // 他的课堂
                title = getString(R.string.column);
                // "COLUMN_BY_ID" makes ColumnPagerAdapter ask for the TYPE_ALL fragments of the
                // user named in the intent.
                viewPager.setAdapter(new ColumnPagerAdapter(getSupportFragmentManager(), "COLUMN_BY_ID"));
                break;
            case LIST_LIVE: // 直播
                title = getString(R.string.live);
                // LivePagerAdapter does not read the userid field; its pages take no user id or
                // the logged-in id directly.
                viewPager.setAdapter(new LivePagerAdapter(getSupportFragmentManager()));
                break;
            case LIST_DETAIL_MY_ACTIVITY: // 我的活动
                title = getString(R.string.myactivity);
                viewPager.setAdapter(new MyActivityPagerAdapter(getSupportFragmentManager()));
                break;

            case LIST_DETAIL_MY_ZHIDA: // 我的致达
                title = getString(R.string.my_zhida);
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(new MyZhidaPagerAdapter(getSupportFragmentManager()));
                // The jump also lands on the ask list for non-experts. With isExpert "1" there are
                // three pages and page 1 is ZhidaAskFragment. With isExpert "0" there are two
                // pages, and page 0, already shown, is ZhidaAskFragment.
                if (tag != null && tag.equals("1") && !TextUtils.isEmpty(isExpert) && isExpert.equals("1")) {
                    viewPager.setCurrentItem(1);
                }
                break;

            case LIST_DETAIL_ACTIVITY:  // 他的活动
                title = getString(R.string.taactivity);
                // Reuses the "my activity" adapter; only the title and the userid, taken from the
                // intent, differ.
                viewPager.setAdapter(new MyActivityPagerAdapter(getSupportFragmentManager()));
                break;
            case LIST_ALL_MY_COURSES:   // 全部课程---我的
                title = getString(R.string.my_course);
                viewPager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager()));
                // Tag "1" opens the class list instead of the column list; the same rule applies
                // to the TA courses below.
                if (tag != null && tag.equals("1")) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case LIST_ALL_TA_COURSES:
                title = getString(R.string.ta_course);
                viewPager.setAdapter(new TACoursePagerAdapter(getSupportFragmentManager()));
                if (tag != null && tag.equals("1")) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
        // The hot circle type is skipped here because its success callback sets the title, the
        // back button and the tab link once the adapter exists.
        if (selectType != LIST_DETAIL_HOT_CIRCLE_RECOMD) {
            tv_title_list_tab_detail.setText(title);
            iv_back_list_tab_detail.setOnClickListener(toolbarClick);
            // Builds one tab per adapter page, labelled from getPageTitle, and keeps the tabs and
            // pages selected together.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the draft type sets it; every draft page receives it, including the default "".
     */
    private String circleId = "";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as the application start this
     * screen. Types that read a userid from the intent get none from this overload.
     */
    public static void startListWithTagActivity(int type, Context context) {
        Intent intent = new Intent(context, ListTabDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    /**
     * "pos" is only used by the hot circle callback, as the tab to open first.
     */
    public static void startListWithTagActivity(int type, int pos, Context context) {
        Intent intent = new Intent(context, ListTabDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("pos", pos);

        context.startActivity(intent);
    }

    /**
     * Only types 15, 16, 18 and 19 read this userid; the "my" types replace it with the logged-in
     * id.
     */
    public static void startListWithTagActivity(int type, String userid, Context context) {
        Intent intent = new Intent(context, ListTabDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("userid", userid);

        context.startActivity(intent);
    }

    /**
     * Tags travel as a string and are compared or parsed per type in onCreate.
     */
    public static void startListWithTagActivity(int type, String userid, Context context, String tags) {
        Intent intent = new Intent(context, ListTabDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("userid", userid);
        intent.putExtra("tags", tags);

        context.startActivity(intent);
    }

    /**
     * For drafts, circleId is read but the passed userid is replaced by the logged-in one.
     */
    public static void startListWithTagActivity(int type, String userid, String circleId, Context context, String tags) {
        Intent intent = new Intent(context, ListTabDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", type);
        intent.putExtra("userid", userid);
        intent.putExtra("circleId", circleId);
        intent.putExtra("tags", tags);

        context.startActivity(intent);
    }

    /**
     * Filled by the switch, or for hot circles by the request callback, before it is written into
     * the title view.
     */
    String title = "";
    private int pos = 0;
    /**
     * Stays null for types that neither read it from the intent nor set it from the application.
     */
    private String userid;

    /**
     * The back icon closes the screen, for switch-built pagers and for the hot circle callback
     * alike.
     */
    private View.OnClickListener toolbarClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    /**
     * 根据类型配置适配器
     */
    public class ColumnPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Picks which of the three fragment pairs getItem builds. A string other than the three
         * handled ones makes getItem return null for both pages.
         */
        String type = "";

        public ColumnPagerAdapter(FragmentManager fm, String type) {
            super(fm);
            this.type = type;
        }

        @Override
        public int getCount() {
            // Each type has exactly two pages: a column list first, then a class list.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            if (type.equals("MY_COLUMN")) {
                if (position == 0) {
                    return ColumnCollecFragment.newInstance("TYPE_MY", userid);
                } else if (position == 1) {
                    // Only the MY_COLUMN variant passes the activity to ClassesFragment; the free
                    // and by-id variants use the overload without it.
                    return ClassesFragment.newInstance(ListTabDetailActivity.this, ClassesFragment.TYPE_MY, userid);
                }
            } else if (type.equals("FREE_COLUMN")) {
                if (position == 0) {
                    return ColumnCollecFragment.newInstance("TYPE_FREE", userid);
                } else if (position == 1) {
                    return ClassesFragment.newInstance(ClassesFragment.TYPE_FREE, userid);
                }
            } else if (type.equals("COLUMN_BY_ID")) {
                if (position == 0) {
                    return ColumnCollecFragment.newInstance("TYPE_ALL", userid);
                } else if (position == 1) {
                    return ClassesFragment.newInstance(ClassesFragment.TYPE_ALL, userid);
                }
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The two titles are the same whichever type the adapter was built with.
            switch (position) {
                case 0:
                    return getString(R.string.bookingcolumn);
                case 1:
                    return getString(R.string.goodclass);
            }
            return null;
        }
    }

    /**
     * 优惠券适配器
     */
    private class CouponPagerAdapter extends FragmentStatePagerAdapter {
        CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Pages 0 to 2 are available, used and expired coupons, each filtered by the string
            // given to CouponListFragment.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return CouponListFragment.newInstance("available");
                case 1:
                    return CouponListFragment.newInstance("used");
                case 2:
                    return CouponListFragment.newInstance("expire");
            }
            // The pager only asks for positions 0 to getCount()-1, so this plain fragment is a
            // fallback that the switch normally pre-empts.
            return new CouponListFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.can_use);
                case 1:
                    return getString(R.string.used);
                case 2:
                    return getString(R.string.expired);
            }
            // The default PagerAdapter title is null, so an unmatched position yields a blank tab.
            return super.getPageTitle(position);
        }
    }



    /**
     * 草稿适配器
     */
    private class DraftPagerAdapter extends FragmentStatePagerAdapter {
        DraftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // One page per draft kind. Every page gets the same userid and circleId, so the list
            // is narrowed to that circle when one was given.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The order of these cases is what the numeric tag in onCreate indexes: 0
                    // answer, 1 question, 2 tweet, 3 article.
                    return DraftListFragment.newInstance("answer", userid, circleId);
                case 1:
                    return DraftListFragment.newInstance("question", userid, circleId);
                case 2:
                    return DraftListFragment.newInstance("circle_tweet", userid, circleId);
                case 3:
                    return DraftListFragment.newInstance("circle_article", userid, circleId);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.answer);
                case 1:
                    return getString(R.string.ask);
                case 2:
                    return getString(R.string.circle_trends);
                case 3:
                    return getString(R.string.circle_article);
            }
            return super.getPageTitle(position);
        }
    }
    /**
     * 我的提问适配器
     */
    private class MyAskPagerAdapter extends FragmentStatePagerAdapter {
        MyAskPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Five status tabs for the user's own questions, ordered to match the status constants
            // below.
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                // The MY_ASK_0 to MY_ASK_4 constants tell MyInviteFragment which status to list;
                // each position maps to one constant.
                case 0:
                    // 待致达
                    return MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_0);
                case 1:
                    // 已致达
                    return MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_1);
                case 2:
                    // 已拒绝
                    return MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_2);
                case 3:
                    // 已过期
                    return MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_3);
                case 4:
                    // 已关闭
                    return MyInviteFragment.newInstance(MyInviteFragment.MY_ASK_4);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.need_answer);
                case 1:
                    return getString(R.string.have_answer);
                case 2:
                    return getString(R.string.have_refuse);
                case 3:
                    return getString(R.string.have_expire);
                case 4:
                    return getString(R.string.have_close);
            }
            return null;
        }
    }

    /**
     * 打赏适配器
     */
    private class RewardPagerAdapter extends FragmentStatePagerAdapter {
        RewardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two reward lists for the userid set to the logged-in user in onCreate.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The first string selects rewards on answers the user gave, the second
                    // rewards sent to the user.
                    return RewardQuestionListFragment.newInstance("answerReward", userid);    // 我回答的
                case 1:
                    return RewardQuestionListFragment.newInstance("getReward", userid);   // 打赏给我的
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.i_answered);
                case 1:
                    return getString(R.string.i_have_read_it);
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * 我的活动适配器
     */
    private class MyActivityPagerAdapter extends FragmentStatePagerAdapter {

        public MyActivityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Both pages use the same userid; "mySign" and "myJoin" select the signed-up and
            // joined lists.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ActivityFragment.newInstance("mySign", userid);
                case 1:
                    return ActivityFragment.newInstance("myJoin", userid);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.my_signed);
                case 1:
                    return getString(R.string.my_joined);
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * 智库适配器
     */
    private class ZhiKaPagerAdapter extends FragmentStatePagerAdapter {
        ZhiKaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Neither expert page depends on a user; the strings choose the expert or the talent
            // list.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ZhidaoExpertFragment.newInstance("ZHIKA_EXPERT");
                case 1:
                    return ZhidaoExpertFragment.newInstance("DAZHU_TALENT");
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.expert);
                case 1:
                    return getString(R.string.talent);
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * 直播适配器
     */
    private class LivePagerAdapter extends FragmentStatePagerAdapter {
        LivePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Page 0 passes null where the other live list gets an id. Page 1 asks for review
            // items with the logged-in id, whatever userid holds.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // 进行中
                    return ColumnLiveListFragment.newInstance("TYPE_LIVING", null);
                case 1:
                    // 回放
                    return LiveTabFragment.newInstance("TYPE_REVIEW", MindApplication.getInstance().getUserid() + "", "");
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.live);
                case 1:
                    return getString(R.string.live_review);
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * 课程适配器
     */
    private class CoursePagerAdapter extends FragmentStatePagerAdapter {
        CoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Builds the same two fragments as ColumnPagerAdapter's MY_COLUMN variant, with the
            // userid from the intent.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // 专栏
                    return ColumnCollecFragment.newInstance("TYPE_MY", userid);
                case 1:
                    // 课程
                    return ClassesFragment.newInstance(ListTabDetailActivity.this, ClassesFragment.TYPE_MY, userid);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.bookingcolumn);
                case 1:
                    return getString(R.string.goodclass);
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * A copy of the course pager for another user: TYPE_TA fragments, and a different first tab
     * title.
     */
    private class TACoursePagerAdapter extends FragmentStatePagerAdapter {
        TACoursePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // 专栏
                    return ColumnCollecFragment.newInstance("TYPE_TA", userid);

                case 1:
                    // 课程
                    return ClassesFragment.newInstance(ListTabDetailActivity.this, ClassesFragment.TYPE_TA, userid);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.coursecolumn);
                case 1:
                    return getString(R.string.goodclass);
            }
            return super.getPageTitle(position);
        }
    }

    /**
     * 我的致达适配器
     */
    private class MyZhidaPagerAdapter extends FragmentStatePagerAdapter {
        MyZhidaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The same expert test appears in getCount, getItem and getPageTitle, and all three
            // must agree. For example, isExpert "1" gives 3 pages, "0" or "" gives 2. A page count
            // higher than the pages getItem can build would make the pager request a null
            // fragment.
            if (!TextUtils.isEmpty(isExpert) && !("0".equals(isExpert))) {
                return 3;
            }
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // For experts, the invite list sits in front, which shifts the ask and received lists
            // one position to the right.
            if (!TextUtils.isEmpty(isExpert) && !("0".equals(isExpert))) {
                if (position == 0) {
                    // The 1 and 5 passed to the fragments are kept as given; their meaning lies
                    // inside those fragment classes.
                    return ZhidaInviteFragment.newInstance(1);  // 谁致达我
                } else if (position == 1) {
                    return ZhidaAskFragment.newInstance(5);     // 我致达他
                } else if (position == 2) {
                    return new ZhidaGetFragment();
                }
            } else {
                if (position == 0) {
                    return ZhidaAskFragment.newInstance(5);     // 我致达他
                } else if (position == 1) {
                    return new ZhidaGetFragment();
                }
            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow the same shift as getItem, so each tab label stays over its own
            // list.
            if (!TextUtils.isEmpty(isExpert) && !("0".equals(isExpert))) {
                if (position == 0) {
                    return getString(R.string.inviteanswer);
                } else if (position == 1) {
                    return getString(R.string.my_ask);
                } else if (position == 2) {
                    return getString(R.string.mygeted);
                }
            } else {
                if (position == 0) {
                    return getString(R.string.my_ask);
                } else if (position == 1) {
                    return getString(R.string.mygeted);
                }
            }

            return null;
        }
    }

    /**
     * Fetches circle labels and builds the hot circle pager from them, one tab per label. Until it
     * succeeds, the screen shows no title and no tabs.
     */
    private void requestFindCircleLabelLists() {
        String logURL = Url.logURL;
        // The login parameters from Url.getLoginUrl are appended to the path before the query map
        // is added by the request helper.
        String urlReqest = logURL + "/v1/label/lists" + Url.getLoginUrl();
        Map<String, String> map = new HashMap<>();
        // Asks for 20 circle labels ordered by their sort field in ascending order; more labels
        // than that do not become tabs.
        map.put("rows", "20");
        map.put("orderby", "sort");
        map.put("sort", "asc");
        map.put("arctype", "circle");
        Myxhttp myxhttp = new Myxhttp();
        myxhttp.Get(urlReqest, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only reach the base callback. The screen keeps its empty pager and blank
                // title, and offers no retry.
                super.onError(ex, isOnCallback);

            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                MyGson gson = new MyGson();
                FindCircleLabelBean findCircleLabelBean = gson.Gson(result, FindCircleLabelBean.class);
                // A code of 0 is taken as success. A missing bean, data object or row list leaves
                // the screen as it was.
                if (findCircleLabelBean != null && findCircleLabelBean.getCode() == 0 && findCircleLabelBean.getData() != null
                        && findCircleLabelBean.getData().getRows() != null) {
                    List<FindCircleLabelBean.DataBean.RowsBean> rows = findCircleLabelBean.getData().getRows();
                    title = getString(R.string.hot_circle_recomd);
                    // Each row becomes a tab of FindCircleLabelPagerAdapter. An empty list gives
                    // an empty pager, but the title and back button are still set.
                    viewPager.setAdapter(new FindCircleLabelPagerAdapter(getSupportFragmentManager(), rows, "TAB_CIRCLE_DETAIL"));
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                    tv_title_list_tab_detail.setText(title);
                    // The toolbar becomes the action bar only on this path; the switch-built
                    // pagers use only the custom title view and back icon.
                    setSupportActionBar(toolbar);
                    iv_back_list_tab_detail.setOnClickListener(toolbarClick);
                    tabLayout.setupWithViewPager(viewPager);
                    // Selects the tab at "pos" only after the adapter and tabs exist, so the
                    // requested start tab can be shown.
                    viewPager.setCurrentItem(pos);
                }
            }

        });

    }
}
