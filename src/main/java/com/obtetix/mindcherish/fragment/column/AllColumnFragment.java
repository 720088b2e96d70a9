/*
 * Builds a page with a poster carousel, a list of courses and three column entries, each filled
 * from its own HTTP reply. onCreateView injects the layout, prepares the live tabs and three
 * hidden column slots, then starts the banner request and the two list requests in fetchData.
 * fetchDataByPostUrl parses each JSON reply and uses the type code it was given to store the rows
 * in a field and pass them to bindFineViewData or bindColumnViewData. Those methods build or reuse
 * child views and fill them. An item click looks up the record id stored under the child view's id
 * in mColumnIdMap or mClassIdMap and opens WebDetailActivity with a path and that id.
 */
package com.obtetix.mindcherish.fragment.column;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.bean.BannerBean;
import com.obtetix.mindcherish.bean.rows.BannerRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.custom.BannerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_column_all)
public class AllColumnFragment extends BasePagerFragment implements View.OnClickListener {
    /**
     * The root view returned by inject; the binding methods search it again when the asynchronous
     * replies arrive.
     */
    View mContentView;
    LinearLayout ll_column;//容器
    LinearLayout ll_goodclass;
    RelativeLayout rl_classes;
    TextView tv_findmoewclasses;
    RelativeLayout rl_column;
    TextView tv_findmoreclumn;
    /**
     * Holds the record being bound in the column loop and ends as the last record bound; the click
     * listeners only test it for null and read the id from mColumnIdMap.
     */
    JSONObject jColumnItem;
    TextView tv_broadcast;
    TextView tv_video_review;
    TextView tv_broadcoast_all;

    /**
     * Type codes passed to fetchDataByPostUrl, where they choose which list field and binder
     * receive the parsed rows.
     */
    static final int LIVE_INSTANCE=0;//直播
    static final int LIVE_INSTANCE_REVIEW=1;//回放
    static final int FINECLASS_INSTANCE=3;//精品课程
    static final int COLUMN_INSTANCE=4;//普通专栏



    @ViewInject(R.id.ll_container_banner_column)
    private LinearLayout llContainerBanner;
    @ViewInject(R.id.roll_pager)
    private Banner mVPager;                       //轮播图片
    @ViewInject(R.id.item_notice_num)
    private BannerIndicator mItemNoticeNum;       //多图片加载指示点
    /**
     * Image links handed to the carousel; initBannerView rebuilds it from bannerRowsList, one
     * entry per row, in the same order.
     */
    private final List<String> bannerUrlList = new ArrayList<>();//存放轮播图片数据的链接
    /**
     * Replaced by requestBanner when the reply code is 0, and indexed by carousel position in the
     * banner click listener.
     */
    private List<BannerRows> bannerRowsList;     //存放含有跳转链接的轮播图片

    /**
     * Each list stays null until its reply arrives, then holds a subList view over the rows of the
     * parsed JSON array.
     */
    List<Object> _live_list = null;
    List<Object> _live_list_review = null;
    List<Object> _fine_list = null;
    List<Object> _column_list = null;

    /**
     * These maps are keyed by child view id. Column slots have ids 0 to 2 and course slots have
     * ids 0 to n-1, so each section needs its own map because the ids overlap.
     */
    private HashMap<Integer,String> mColumnIdMap=new HashMap<>();
    private HashMap<Integer,String> mClassIdMap=new HashMap<>();
    /**
     * onClick reads a JSONObject from here by the clicked view's parent id and opens the course
     * named by its id field.
     */
    private HashMap<Integer,JSONObject> mFreeIdMap =new HashMap<>();

    /**
     * Creates the fragment with no arguments Bundle.
     */
    public static AllColumnFragment newInstance() {
        AllColumnFragment fragment = new AllColumnFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the layout and fills the injected fields. initListener needs mVPager from this
        // step, so inject must run first.
        mContentView = x.view().inject(this, inflater, container);
        initLiveView(mContentView);
        // Creates the three hidden column slots before any reply can arrive, so bindColumnViewData
        // finds them in place.
        setColumnView(mContentView);
        // The banner request and the list requests are asynchronous; each section is filled by its
        // own callback, in whatever order the replies arrive.
        requestBanner();
        fetchData();
        initListener();
        return mContentView;
    }

    /**
     * 初始化直播view
     */
    private void initLiveView(View view) {
        // The two tabs only swap text colours in onClick; the "all" link opens the live list
        // screen.
        tv_broadcast = view.findViewById(R.id.tv_broadcast);
        tv_video_review = view.findViewById(R.id.tv_video_review);
        tv_broadcast.setOnClickListener(this);
        tv_video_review.setOnClickListener(this);
        tv_broadcoast_all = view.findViewById(R.id.tv_broadcoast_all);
        tv_broadcoast_all.setOnClickListener(this);
    }

    /**
     * The item is inflated with a null parent, so it gets explicit parameters: full width
     * (FILL_PARENT behaves as MATCH_PARENT) and content height.
     */
    private LinearLayout initColumnItem() {
        LinearLayout.LayoutParams Lparmas = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout hotword_item = (LinearLayout) LayoutInflater.from(
                getContext()).inflate(R.layout.view_column_item2, null);
        hotword_item.setLayoutParams(Lparmas);
        return hotword_item;
    }
    private LinearLayout initClassItem() {
        LinearLayout.LayoutParams Lparmas = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout hotword_item = (LinearLayout) LayoutInflater.from(
                getContext()).inflate(R.layout.view_great_class_item, null);
        hotword_item.setLayoutParams(Lparmas);
        return hotword_item;
    }
    private void setColumnView(View view) {
        // Skips the rebuild when ll_column is already this view's container and holds three slots.
        // This lets bindColumnViewData call the method again without discarding slots already in
        // place.
        if(ll_column!=null&&ll_column==view.findViewById(R.id.ll_column)&&ll_column.getChildCount()==3){
            return;
        }
        rl_column = view.findViewById(R.id.rl_column);
        tv_findmoreclumn = view.findViewById(R.id.tv_findmoreclumn);
        ll_column = view.findViewById(R.id.ll_column);
        ll_column.removeAllViews();
        for (int index = 0; index < 3; index++) {
            //add view
            LinearLayout hotword_item = initColumnItem();
            hotword_item.setVisibility(View.GONE);
            // The slot id equals its position, and it becomes the key under which
            // bindColumnViewData stores the record id for the click handler.
            hotword_item.setId(index);
            ll_column.addView(hotword_item);
        }
    }
    private void setClassesView(View view) {
        // Any existing child count reuses the slots. The number of slots is fixed by the size of
        // _fine_list at the first build; for example, 10 rows give 10 slots with ids 0 to 9.
        if(ll_goodclass!=null&&ll_goodclass==view.findViewById(R.id.ll_goodclass)&&ll_goodclass.getChildCount()>0){
            return;
        }
        rl_classes = view.findViewById(R.id.rl_classes);
        tv_findmoewclasses = view.findViewById(R.id.tv_findmoewclasses);
        ll_goodclass = view.findViewById(R.id.ll_goodclass);
        ll_goodclass.removeAllViews();
        // _fine_list must be set before this runs; onSuccess assigns it just before calling
        // bindFineViewData.
        if (_fine_list != null && _fine_list.size() > 0) {
            for (int index = 0; index < _fine_list.size(); index++) {
                //add view
                LinearLayout hotword_item = initClassItem();
                hotword_item.setVisibility(View.GONE);
                hotword_item.setId(index);
                ll_goodclass.addView(hotword_item);
            }
        }
    }
    @Override
    public void fetchData() {
        // One parameter map is shared by both requests and cleared before each set of parameters
        // is added.
        HashMap map = new HashMap();
        String ApiPrefix = Url.logURL;

        /**精品课程 专栏*/
        map.clear();
        // The course request asks for 10 rows, the same count that the loop in bindFineViewData
        // fills.
        map.put("rows","10");
        map.put("get_pay_course","1");
        map.put("is_public","1");
        map.put("flag_order", "t");
        String url_course = ApiPrefix + "/v1/course/lists" + Url.getLoginUrl();
        fetchDataByPostUrl(FINECLASS_INSTANCE,url_course,map,1);
        map.clear();
        // The column request asks for 3 rows, matching the three slots made in setColumnView and
        // filled in bindColumnViewData.
        map.put("rows","3");
        map.put("flag_order", "t");

        String url_column = ApiPrefix + "/v1/collection/lists" + Url.getLoginUrl();
        fetchDataByPostUrl(COLUMN_INSTANCE,url_column,map,1);

    }

    private void initListener() {
        mVPager.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores a repeated tap that arrives too soon after the last one.
                if(DoubleClickUtils.isFastDoubleClick()){
                    return;
                }
                /*Url params*/
                if(bannerRowsList!=null&&bannerRowsList.size()>0
                        &&bannerRowsList.get(position)!=null
                        &&bannerRowsList.get(position).getUrl()!=null)
                UrlUtils.parseUrl(getContext(), bannerRowsList.get(position).getUrl());
            }
        });
    }

    /**
     * An empty list hides both the header and the container. Otherwise the first three records
     * fill slots 0 to 2; for example, record 1 goes to child id 1, so mColumnIdMap maps 1 to that
     * record's id.
     */
    private void bindColumnViewData(final List<Object> column_list) {
        setColumnView(mContentView);
        if(column_list.size()==0){
            rl_column.setVisibility(View.GONE);
            ll_column.setVisibility(View.GONE);
            return;
        }else {
            rl_column.setVisibility(View.VISIBLE);
            ll_column.setVisibility(View.VISIBLE);
        }
        tv_findmoreclumn.setOnClickListener(this);
        mColumnIdMap.clear();
        for (int index=0;index<3;index++){
            // Rows come from a json-smart parse, so each element is cast to JSONObject.
            jColumnItem = (JSONObject) column_list.get(index);
            View view = ll_column.getChildAt(index);
            mColumnIdMap.put(view.getId(),jColumnItem.getAsString("id"));
            LinearLayout rl_head = view.findViewById(R.id.rl_head);
            rl_head.setVisibility(View.GONE);
            ImageView iv_icon = view.findViewById(R.id.iv_icon_column_item);
            TextView tv_live = view.findViewById(R.id.tv_live_item);
            TextView tv_name = view.findViewById(R.id.tv_name_column_item);
            //课程数量
            TextView tv_content_column_item = view.findViewById(R.id.tv_content_column_item);
            TextView tv_money = view.findViewById(R.id.tv_money_column_item);
            TextView tv_numbooking = view.findViewById(R.id.tv_numbooking_column_item);

            String contype="";
            String iconURL="";
            // The icon uses thumb if it is not empty, then cover, and otherwise an empty string.
            if(jColumnItem!=null) {
                if (!TextUtils.isEmpty(jColumnItem.getAsString("thumb"))) {
                    iconURL = jColumnItem.getAsString("thumb");
                }else{
                    if (!TextUtils.isEmpty(jColumnItem.getAsString("cover"))) {
                        iconURL = jColumnItem.getAsString("cover");
                    }
                }
            }
            new ImageMethods().setImageView(getContext(),iv_icon,iconURL);
            // A contype of "live" shows the live tag and changes the wording to live sessions and
            // subscribers; any other or missing value uses the course and learner wording.
            if(jColumnItem.getAsString("contype") !=null){
                contype=jColumnItem.getAsString("contype");
            }
            if(!TextUtils.isEmpty(contype)){
                if("live".equals(contype)){
                    tv_live.setVisibility(View.VISIBLE);
                }else{
                    tv_live.setVisibility(View.GONE);
                }
            }else{
                tv_live.setVisibility(View.GONE);
            }

            tv_name.setText(jColumnItem.getAsString("name"));

            if(!TextUtils.isEmpty(contype)&&"live".equals(contype)) {
                tv_content_column_item.setText("共 "+jColumnItem.getAsString("course_amount")+" 场直播");
                tv_numbooking.setText(jColumnItem.getAsString("payer_amount")+" 人已订阅");
            }else{
                tv_content_column_item.setText("共 "+jColumnItem.getAsString("course_amount")+" 个精品课");
                tv_numbooking.setText(jColumnItem.getAsString("payer_amount")+" 人已学习");
            }
            // Price label: pay_mode "pwd" shows the special-session label in blue. Otherwise a
            // price that is non-null and not exactly "0" shows with the yuan suffix, and anything
            // else shows as free in green. For example, "0.00" is not equal to "0", so it shows as
            // "0.00 元".
            String pay_mode = jColumnItem.getAsString("pay_mode");
            if(pay_mode!=null&&pay_mode.equals("pwd")){
                tv_money.setText("专场");
                tv_money.setTextColor(getContext().getResources().getColor(R.color._4A90E2));
            }else{
                String price = jColumnItem.getAsString("price");
                if(price!=null&&!price.equals("0")) {
                    tv_money.setText(jColumnItem.getAsString("price") + " 元");
                    tv_money.setTextColor(getContext().getResources().getColor(R.color.Primary));
                }else{
                    tv_money.setText("免费");
                    tv_money.setTextColor(getContext().getResources().getColor(R.color._009A61));
                }
            }
            view.setVisibility(View.VISIBLE);
            // The listener reads the id from mColumnIdMap by the clicked view's id, so each slot
            // opens its own record even though jColumnItem is shared.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(jColumnItem!=null) {
                        String id = mColumnIdMap.get(v.getId());
                        WebDetailActivity.startActivity(getContext(), "/collection/content?id=", id, "");
                    }
                }
            });
        }
    }
    /**
     * Works like bindColumnViewData for courses. The slots come from setClassesView, sized to the
     * list, and the loop binds up to 10 records.
     */
    private void bindFineViewData(final List<Object> fine_list) {
        setClassesView(mContentView);
        if(fine_list.size()==0){
            rl_classes.setVisibility(View.GONE);
            ll_goodclass.setVisibility(View.GONE);
            return;
        }else {
            rl_classes.setVisibility(View.VISIBLE);
            ll_goodclass.setVisibility(View.VISIBLE);
        }
        // A tap on the courses header opens the full course list screen.
        rl_classes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMNCLASSES, getContext());
            }
        });
        mClassIdMap.clear();
        for (int index=0;index<10;index++){
            JSONObject jobject = (JSONObject) fine_list.get(index);
            View view = ll_goodclass.getChildAt(index);
            mClassIdMap.put(view.getId(),jobject.getAsString("id"));
            ImageView img_class = view.findViewById(R.id.iv_icon);
            ImageView iv_play_icon = view.findViewById(R.id.iv_play_icon);
            //class name
            TextView tv_name0 = view.findViewById(R.id.tv_name);
            //author name
            TextView tv_author = view.findViewById(R.id.tv_author);
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_numbooking = view.findViewById(R.id.tv_numbooking);

            // An audio or video section type shows the matching play icon; any other value leaves
            // the icon as it was inflated.
            String section_type = jobject.getAsString("section_type");
            if(section_type!=null) {
                if (section_type.equals("audio")) {
                    iv_play_icon.setVisibility(View.VISIBLE);
                    iv_play_icon.setBackgroundResource(R.mipmap.live_class_audio);
                }else if (section_type.equals("video")) {
                    iv_play_icon.setVisibility(View.VISIBLE);
                    iv_play_icon.setBackgroundResource(R.mipmap.live_class_video);
                }
            }

            new ImageMethods().setImageView(getContext(), img_class, jobject.getAsString("thumb"));
            tv_name0.setText(jobject.getAsString("name"));

            // The owner value is read as JSON text and parsed back into an object to get the
            // nickname.
            JSONObject one_owner = (JSONObject) JSONValue.parse(jobject.getAsString("owner"));
            tv_author.setText(one_owner.getAsString("nickname"));

            String pay_mode = jobject.getAsString("pay_mode");
            if(pay_mode!=null&&pay_mode.equals("pwd")){
                tv_money.setText("专场");
                tv_money.setTextColor(getContext().getResources().getColor(R.color._4A90E2));
            }else{
                String price = jobject.getAsString("price");
                if(price!=null&&!price.equals("0")) {
                    tv_money.setText(jobject.getAsString("price") + " 元");
                    tv_money.setTextColor(getContext().getResources().getColor(R.color.Primary));
                }else{
                    tv_money.setText("免费");
                    tv_money.setTextColor(getContext().getResources().getColor(R.color._009A61));
                }
            }
            // For example, section_amount 12 and payer_amount 300 give "共 12 节  300 人已学习".
            tv_numbooking.setText("共 "+jobject.getAsString("section_amount")+" 节  "+jobject.getAsString("payer_amount")+" 人已学习");
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mClassIdMap.get(v.getId());
                    WebDetailActivity.startActivity(getContext(), "/course/content?id=", id, getContext().getResources().getString(R.string.goodclasses));
                }
            });
        }


    }

    /**
     * Sends the request through Myxhttp.GetPage with the page number and parameters. The type
     * chosen by fetchData decides where the rows go when the reply succeeds.
     */
    private void fetchDataByPostUrl(final int type, String url, HashMap map, final int page) {
        Myxhttp xhttp=new Myxhttp();
        xhttp.GetPage(url,page,map,new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
            @Override
            public void onFinished() {
                super.onFinished();
                // Hides the live tab only when both live lists are non-null and empty, then asks
                // for a redraw on the UI thread.
                if(_live_list_review!=null&&_live_list_review.size()==0&&_live_list!=null&&_live_list.size()==0){
                    tv_broadcast.setVisibility(View.GONE);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mContentView.invalidate();
                        }
                    });
                }
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null or empty reply leaves every section as it was.
                if (result==null||result.length()<=0) {
                    return;
                }
                try {
                    JSONObject jsonResult = (JSONObject) JSONValue.parse(result);
                    String code = jsonResult.getAsString("code");
                    // Only code "0" is handled; data.rows must then be a JSON array for the cast
                    // to succeed.
                    if (code.equals("0")) {
                        JSONObject jsonObject = (JSONObject) jsonResult.get("data");
                        // subList(0, size) covers every row and is a view backed by the parsed
                        // array.
                        ArrayList jsonArray = (JSONArray) jsonObject.get("rows");
                        switch (type) {
                            case LIVE_INSTANCE_REVIEW:
                                // LIVE_INSTANCE_REVIEW is never requested by fetchData, so
                                // _live_list_review is set only if another caller passes it;
                                // _live_list is never assigned in the code shown, so the
                                // onFinished check above never passes while it stays null.
                                _live_list_review = jsonArray.subList(0, jsonArray.size());
                                break;
                            case FINECLASS_INSTANCE:
                                _fine_list = jsonArray.subList(0, jsonArray.size());
                                bindFineViewData(_fine_list);
                                break;
                            case COLUMN_INSTANCE:
                                _column_list = jsonArray.subList(0, jsonArray.size());
                                bindColumnViewData(_column_list);
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the views that were given this fragment as their listener.
        switch (v.getId()) {
            case R.id.tv_findmore:
            case R.id.tv_name:
                // The record is found by the parent view's id rather than the clicked view's id.
                int id = ((View)v.getParent()).getId();
                JSONObject jsonMap = mFreeIdMap.get(id);
                String heightId = jsonMap.getAsString("id");
                WebDetailActivity.startActivity(getContext(), "/course/content?id=", heightId, getContext().getResources().getString(R.string.goodclasses));
                break;
            // Opens the full column list screen.
            case R.id.tv_findmoreclumn:
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMN, getContext());
                break;
            case R.id.tv_broadcoast_all:
                ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_LIVE,getActivity());
                break;
            // The tab buttons only recolour the two labels: the chosen one turns black and the
            // other grey.
            case R.id.tv_broadcast:
                tv_broadcast.setTextColor(Color.BLACK);
                tv_video_review.setTextColor(Color.GRAY);
                break;
            case R.id.tv_video_review:
                tv_broadcast.setTextColor(Color.GRAY);
                tv_video_review.setTextColor(Color.BLACK);
                break;
        }
    }

    /**
     * Rebuilds the URL list from bannerRowsList and shows the container, hiding the dot indicator
     * when there is only one image. For example, 3 rows give 3 URLs and an indicator with 3 dots.
     * A null or empty list hides the container.
     */
    private void initBannerView() {
        if (bannerRowsList!=null&&bannerRowsList.size()>0) {
            bannerUrlList.clear();
            for (int i = 0; i < bannerRowsList.size(); i++) {
                // bannerUrlList is cleared first, so it always mirrors the current bannerRowsList.
                bannerUrlList.add(bannerRowsList.get(i).getImage());
            }
            if (llContainerBanner!=null){
                llContainerBanner.setVisibility(View.VISIBLE);
                if(bannerUrlList.size()==1){
                    mItemNoticeNum.setVisibility(View.GONE);
                }else{
                    mItemNoticeNum.setVisibility(View.VISIBLE);
                }
            }
            /**轮播处理*/
            if (mVPager != null) {
                // Banner style 0 with a 2000 ms gap between slides; start() begins the rotation.
                mVPager.setImages(bannerUrlList).setBannerStyle(0).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // Each slide loads its own path, showing a rounded placeholder while
                        // loading and a cached image on error.
                        Glide.with(getContext()).load(bannerUrlList).load(path)
                                            .apply(new RequestOptions().placeholder(R.drawable.shape_back_radius_8).error(R.mipmap.img_in_cache))
                                            .into(imageView);
                    }
                }).setDelayTime(2000).start();
                /**多图片加载指示点处理*/
                if (mItemNoticeNum != null) {
                    // Links the dot indicator to the carousel and sets its count to the number of
                    // images.
                    mItemNoticeNum.setUpWithViewPager(mVPager, bannerUrlList.size());
                }
            }
        } else {
            if (llContainerBanner != null) {
                llContainerBanner.setVisibility(View.GONE);
            }
        }
    }

    private void requestBanner() {

        // The banner URL is built from Url.logURL, the poster path and the login suffix, and sent
        // with an empty parameter map.
        String url = Url.logURL + "/v1/poster/course" + new Url().getLoginUrl();
        HashMap<String, String> hashMap = new HashMap<>();
        Myxhttp xhttp = new Myxhttp();
        xhttp.Get(url, hashMap, new MyCallBack<String>() {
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
                MyGson gson = new MyGson();
                // MyGson maps the reply into BannerBean, whose data rows hold the image and link
                // of each poster.
                BannerBean bannerBean = gson.Gson(result, BannerBean.class);
                // A non-zero code keeps the previous bannerRowsList. initBannerView runs either
                // way and hides the container when the list is null or empty.
                if (bannerBean.getCode() == 0) {
                    bannerRowsList = bannerBean.getData().getRows();
                }
                initBannerView();
            }
        });
    }

}
