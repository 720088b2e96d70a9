/*
 * Hosts the live section: a poster banner, a tab strip with one LiveListFragment page per label,
 * and a button that opens a sort popup. The labels arrive as a JSON array. onCreateView turns them
 * into tab titles, then into one list page per title carrying that label's JSON, then into the
 * pager adapter, then sets the listeners. This order matters because each step reads what the
 * previous step built. The tabs and the pager keep each other in step. Picking a sort stores
 * chooseType and calls onRefresh on every list page, and each page reads the value back through
 * getChooseType. The banner is requested separately and shown or hidden when its response arrives.
 */
package com.obtetix.mindcherish.fragment.column.live;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.main.adapter.MainTabPagerAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.BannerBean;
import com.obtetix.mindcherish.bean.LiveLabelBean;
import com.obtetix.mindcherish.bean.rows.BannerRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NetworkUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.obtetix.mindcherish.util.custom.NoScrollViewPager;
import com.obtetix.mindcherish.util.popup.CustomBottomPopupWindow;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_list_with_tab2)
public class LiveTabFragment extends NormalFragment implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    /**
     * A new popup is built each time the sort button is tapped.
     */
    private CustomBottomPopupWindow popupWindow;

    /**
     * USER_ID ,SELECT_TYPE
     */
    private static final String USER_ID = "userId";
    private static final String SELECT_TYPE = "selectType";
    private static final String LABEL_JSON = "json";

    private String userId = "";

    /**
     * 选择状态：回顾/标签
     */
    private String selectType = "";

    @ViewInject(R.id.ll_container_banner_column)
    private LinearLayout llContainerBanner;

    @ViewInject(R.id.tabLayout_live)
    private SlidingTabLayout tabLayout;

    @ViewInject(R.id.viewpager_live_list)
    private NoScrollViewPager viewPager;

    @ViewInject(R.id.tv_choose_live)
    private TextView tvChoose;

    @ViewInject(R.id.rl_container)
    private RelativeLayout rl_container;

    @ViewInject(R.id.item_notice_num)
    private BannerIndicator mItemNoticeNum;

    @ViewInject(R.id.roll_pager)
    private Banner mVPager;

    private MainTabPagerAdapter mAdapter;

    /**
     * viewpager的数据类
     */
    private ArrayList<Fragment> mFragments;
    /**
     * One title per label, at the same index as in labelList and mFragments. It stays null when
     * there are no labels.
     */
    private String[] mTitles;

    /**
     * Parsed from liveLabelJsonStr. It stays empty without arguments, and then no tabs or pages
     * are created.
     */
    List<LiveLabelBean.DataBean.RowsBean> labelList = new ArrayList<>();
    private String liveLabelJsonStr = "";
    /**
     * The current sort order, shared with the child pages through getChooseType.
     */
    private String chooseType = "top_at";

    public static LiveTabFragment newInstance(String selectType, String userId, String liveLabelJsonStr) {
        LiveTabFragment tab = new LiveTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SELECT_TYPE, selectType);
        bundle.putString(USER_ID, userId);
        bundle.putString(LABEL_JSON,liveLabelJsonStr);
        tab.setArguments(bundle);
        return tab;
    }

    /**
     * Without arguments, selectType becomes empty and labelList keeps its empty default. The
     * TypeToken lets Gson build a List of RowsBean rather than raw maps.
     */
    private void initIntent() {
        if (getArguments() != null) {
            this.userId = getArguments().getString(USER_ID);
            this.selectType = getArguments().getString(SELECT_TYPE);
            this.liveLabelJsonStr = getArguments().getString(LABEL_JSON);
        }else{
            this.userId = MindApplication.getInstance().getUserid() + "";
            this.selectType = "";
        }
        if(!TextUtils.isEmpty(liveLabelJsonStr)){
            labelList = new Gson().fromJson(liveLabelJsonStr,new TypeToken<List<LiveLabelBean.DataBean.RowsBean>>(){}.getType());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = x.view().inject(this, inflater, container);
        // The banner request is asynchronous and shows its result through initBannerView, so it
        // does not depend on the tab setup that follows.
        requestBanner();
        initLabelView();
        initFragment();
        initAdapter();
        initListener();
        return v;
    }

    /**
     * Example: labels named A, B and C give mTitles {A, B, C}. A null or empty labelList leaves
     * mTitles untouched.
     */
    private void initLabelView() {
        if(labelList != null && labelList.size() > 0){
            mTitles = new String[labelList.size()];
            for(int i = 0 ; i < labelList.size() ; i++){
                mTitles[i] = labelList.get(i).getName();
            }
        }
    }

    private void initAdapter() {
        // The adapter is created once and keeps a reference to the mFragments list.
        if (null == mAdapter) {
            mAdapter = new MainTabPagerAdapter(getChildFragmentManager(), getActivity(), mFragments, mTitles);
        }

        if(viewPager !=null && tabLayout != null){
            viewPager.setNoScroll(false);
            viewPager.setAdapter(mAdapter);
            // All label pages stay alive, so initRefreshList can call onRefresh on each of them.
            // mFragments holds one page per label and is empty when there are no labels.
            viewPager.setOffscreenPageLimit(mFragments.size());
            tabLayout.setViewPager(viewPager);
            // Starts on the first label's page.
            viewPager.setCurrentItem(0);
        }

    }


    /**
     * The list is reused and cleared so a repeat call does not stack pages. Page i gets
     * labelList.get(i) serialized by Gson as its filter. The indices line up only because mTitles
     * was built from labelList.
     */
    private void initFragment() {
        if (null == mFragments) {
            mFragments = new ArrayList<>();
        } else {
            mFragments.clear();
        }

        if(mTitles != null && mTitles.length > 0){
            for(int i = 0 ; i<mTitles.length ; i++){
                String json = new Gson().toJson(labelList.get(i));
                mFragments.add(LiveListFragment.newInstance(selectType, chooseType, json));
            }
        }


    }


    private void initListener() {
        tabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(this);
        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort popup opens only when there is a connection. Otherwise a toast is
                // shown.
                if(NetworkUtils.isConnected()){
                    initBottomPopup("live_list");
                }else{
                    Toast.makeText(getContext(), getContext().getResources().getString(R.string.no_available_network), Toast.LENGTH_SHORT).show();
                }
            }
        });
        mVPager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A fast second tap is ignored.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // position indexes bannerRowsList, which is in the same order as the images. Rows
                // without a url do nothing when tapped.
                if(bannerRowsList != null && bannerRowsList.size() > 0 && bannerRowsList.get(position) != null && bannerRowsList.get(position).getUrl() != null){
                    UrlUtils.parseUrl(getContext(),bannerRowsList.get(position).getUrl());
                }
            }
        });
    }

    /**
     * Shows the popup at the bottom centre of rl_container with the current chooseType. Each
     * option sets the label text and chooseType (top_at, begin_at or payer_amount) before calling
     * initRefreshList, because each page reads the value during its onRefresh.
     */
    private void initBottomPopup(String position) {
        // 实例化popupWindow
        popupWindow = new CustomBottomPopupWindow(getActivity(), position ,chooseType);
        // 控制键盘输入模式
        // SOFT_INPUT_ADJUST_RESIZE：让布局顶到输入法顶部
        popupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示popupWindow
        popupWindow.showAtLocation(rl_container, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupWindow.setOnPopupClickListener(new CustomBottomPopupWindow.OnPopupClickListener() {
            @Override
            public void setTv1ClickListener(String msg) {
                tvChoose.setText(getActivity().getResources().getString(R.string.live_default));
                chooseType = "top_at";
                initRefreshList();
            }

            @Override
            public void setTv2ClickListener(String msg) {
                tvChoose.setText(getActivity().getResources().getString(R.string.live_new));
                chooseType = "begin_at";
                initRefreshList();
            }

            @Override
            public void setTv3ClickListener(String msg) {
                tvChoose.setText(getActivity().getResources().getString(R.string.live_hot));
                chooseType = "payer_amount";
                initRefreshList();
            }
        });
    }

    /**
     * Iterates by labelList size and casts each entry of mFragments. This works because
     * initFragment built exactly one LiveListFragment per label.
     */
    private void initRefreshList(){
        if(labelList != null && labelList.size() > 0){
           for(int i = 0 ; i < labelList.size() ; i++){
               ((LiveListFragment)mFragments.get(i)).onRefresh();
           }
        }
    }

    @Override
    public void onTabSelect(int position) {
        // Tab selection drives the pager, and onPageSelected drives the tab strip back, so swipes
        // and taps stay in sync.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Holds the rows from the last response with code 0. A later non-zero response keeps the old
     * rows.
     */
    private List<BannerRows> bannerRowsList;
    /**
     * Image URLs in the same order as bannerRowsList, rebuilt by initBannerView.
     */
    private final List<String> bannerUrlList = new ArrayList<>();

    /**
     * Sends a GET with no parameters. initBannerView runs whatever the code is, so the banner area
     * is hidden when no rows have ever loaded.
     */
    private void requestBanner() {
        String url = Url.logURL + "/v1/poster/live" + new Url().getLoginUrl();
        HashMap<String, String> hashMap = new HashMap<>();
        new Myxhttp().Get(url, hashMap, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                BannerBean rCGson = new MyGson().Gson(result, BannerBean.class);
                if (rCGson.getCode() == 0) {
                    bannerRowsList = rCGson.getData().getRows();
                }
                initBannerView();
            }
        });

    }

    /**
     * 设置Banner
     */
    private void initBannerView() {
        // With rows present the container is shown. With exactly one image the page indicator is
        // hidden, since there is nothing to page through.
        if (bannerRowsList != null && bannerRowsList.size() > 0) {
            bannerUrlList.clear();
            for (int i = 0; i < bannerRowsList.size(); i++) {
                // bannerUrlList is cleared above, so each banner request rebuilds it from
                // bannerRowsList in the same order.
                bannerUrlList.add(bannerRowsList.get(i).getImage());
            }
            if (llContainerBanner != null) {
                llContainerBanner.setVisibility(View.VISIBLE);
                if (bannerUrlList.size() == 1) {
                    mItemNoticeNum.setVisibility(View.GONE);
                } else {
                    mItemNoticeNum.setVisibility(View.VISIBLE);
                }
            }

            if (mVPager != null) {
                // The banner's own indicator is turned off in favour of mItemNoticeNum. Slides
                // advance every 2000 ms.
                mVPager.setImages(bannerUrlList)
                        //设置banner样式
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        //设置图片加载器
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Each slide's path is loaded by Glide with a placeholder and an
                                // error image.
                                Glide.with(getContext())
                                        .load(bannerUrlList)
                                        .load(path)
                                        .apply(new RequestOptions()
                                                .placeholder(R.drawable.shape_back_radius_8)
                                                .error(R.mipmap.img_in_cache))
                                        .into(imageView);
                            }
                        })
                        //设置轮播时间
                        .setDelayTime(2000)
                        .start();
                // The custom indicator is tied to the banner with one dot per image.
                if (mItemNoticeNum != null)
                    mItemNoticeNum.setUpWithViewPager(mVPager, bannerUrlList.size());
            }

        } else {
            // No rows: the whole banner area is hidden.
            if (llContainerBanner != null) {
                llContainerBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Read by each LiveListFragment at the start of onRefresh.
     */
    public String getChooseType() {
        return chooseType;
    }

    /**
     * Changes the order without refreshing. The pages pick it up on their next refresh.
     */
    public void setChooseType(String chooseType) {
        this.chooseType = chooseType;
    }
}
