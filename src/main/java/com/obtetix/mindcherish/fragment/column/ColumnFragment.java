/*
 * Shows a pager page with up to three collection cards and three course cards, filled from two
 * JSON list requests. onCreateView injects the layout, resolves each card's child views, hides
 * every header and card, and then starts both requests through fetchData. Each response goes
 * through the callback in fetchDataByUrl. The callback stores every row's id in listColumn or
 * listClass in row order, then calls setCollectionView or setCourseView, which pass rows to
 * bindViewDate by slot number. A card becomes visible only after bindViewDate fills it. Taps on a
 * card open WebDetailActivity with the id at the card's index, and taps on header rows open list
 * screens through onEvent.
 */
package com.obtetix.mindcherish.fragment.column;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.base.BasePagerFragment;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_column)
public class ColumnFragment extends BasePagerFragment  implements  View.OnClickListener{

    /**
     * Collection ids in the order of the last successful collection response. onClick maps
     * incl_column1..3 to indexes 0..2, so this order must match the order in which
     * setCollectionView binds rows to cards.
     */
    ArrayList<String> listColumn = new ArrayList<>();
    /**
     * Course ids in response order, filled by the type 1 branch of the response callback and read
     * by onClick for incl_class1..3 at indexes 0..2.
     */
    ArrayList<String> listClass = new ArrayList<>();

    /**
     * Kept public and without arguments because Android recreates fragments reflectively;
     * newInstance is where arguments are attached.
     */
    public ColumnFragment() {
        // Required empty public constructor
    }

    /**
     * Header row of the collection section. allViewGone hides it, and setCollectionView shows it
     * once a response has at least one row. Its clicks reach onEvent.
     */
    @ViewInject(R.id.rl_column)
    public RelativeLayout    rl_column;
    /**
     * Header row of the course section, shown by setCourseView under the same rule of at least one
     * row.
     */
    @ViewInject(R.id.rl_classes)
    public RelativeLayout    rl_classes;

    /**
     * Included collection cards. Each include reuses the same child ids, which is why
     * bindColumnViews looks children up inside each include and not through the fragment's root
     * view.
     */
    @ViewInject(R.id.incl_column1)
    public LinearLayout      incl_column1;
    @ViewInject(R.id.incl_column2)
    public LinearLayout      incl_column2;
    @ViewInject(R.id.incl_column3)
    public LinearLayout      incl_column3;
    /**
     * Included course cards. bindClassesViews resolves their children one include at a time, and
     * bindViewDate positions 1 to 3 make them visible one by one.
     */
    @ViewInject(R.id.incl_class1)
    public LinearLayout      incl_class1;
    @ViewInject(R.id.incl_class2)
    public LinearLayout incl_class2;
    @ViewInject(R.id.incl_class3)
    public LinearLayout incl_class3;
    @ViewInject(R.id.incl_freeclass1)
    public LinearLayout incl_freeclass1;
    @ViewInject(R.id.incl_freeclass2)
    public LinearLayout incl_freeclass2;
    @ViewInject(R.id.incl_freeclass3)
    public LinearLayout incl_freeclass3;
    @ViewInject(R.id.incl_freecolumn1)
    public LinearLayout incl_freecolumn1;
    @ViewInject(R.id.incl_freecolumn2)
    public LinearLayout incl_freecolumn2;
    @ViewInject(R.id.incl_freecolumn3)
    public LinearLayout incl_freecolumn3;

    /**
     * Child views of the three collection cards. They are null until bindColumnViews runs in
     * onCreateView, and bindViewDate positions 4 to 6 write into them.
     */
    public ImageView iv_active1;
    public ImageView iv_active2;
    public ImageView iv_active3;
    public TextView tv_active_num1;
    public TextView tv_active_num2;
    public TextView tv_active_num3;
    public TextView iv_active_price1;
    public TextView iv_active_price2;
    public TextView iv_active_price3;

    /**
     * Child views of the three course cards, assigned by bindClassesViews. tv_teathername holds
     * the card's tv_info1 view and tv_time holds its tv_info2 view.
     */
    public ImageView iv_head1;
    public ImageView iv_head2;
    public ImageView iv_head3;
    public TextView iv_ifrecomd1;
    public TextView iv_ifrecomd2;
    public TextView iv_ifrecomd3;
    public TextView original_follow1;
    public TextView original_follow2;
    public TextView original_follow3;
    public TextView tv_name1;
    public TextView tv_name2;
    public TextView tv_name3;
    public TextView tv_teathername1;
    public TextView tv_teathername2;
    public TextView tv_teathername3;
    public TextView tv_time1;
    public TextView tv_time2;
    public TextView tv_time3;
    public TextView tv_numbooking1;
    public TextView tv_numbooking2;
    public TextView tv_numbooking3;

    public ImageView iv_freehead1;
    public ImageView iv_freehead2;
    public ImageView iv_freehead3;
    public TextView iv_freeifrecomd1;
    public TextView iv_freeifrecomd2;
    public TextView iv_freeifrecomd3;
    public TextView original_freefollow1;
    public TextView original_freefollow2;
    public TextView original_freefollow3;
    public TextView tv_freename1;
    public TextView tv_freename2;
    public TextView tv_freename3;
    public TextView tv_freeteathername1;
    public TextView tv_freeteathername2;
    public TextView tv_freeteathername3;
    public TextView tv_freetime1;
    public TextView tv_freetime2;
    public TextView tv_freetime3;
    public TextView tv_freenumbooking1;
    public TextView tv_freenumbooking2;
    public TextView tv_freenumbooking3;

    public ImageView iv_freeactive1;
    public ImageView iv_freeactive2;
    public ImageView iv_freeactive3;
    public TextView tv_freeactive_num1;
    public TextView tv_freeactive_num2;
    public TextView tv_freeactive_num3;
    public TextView iv_freeactive_price1;
    public TextView iv_freeactive_price2;
    public TextView iv_freeactive_price3;

    @ViewInject(R.id.sv_parent)
    public NestedScrollView sv_parent;

    /**
     * 全部视图都隐藏
     */
    private void allViewGone(){
        // Hides both headers and all six cards before any data arrives, so a slot appears only
        // after bindViewDate fills it and slots without a row stay hidden.
        rl_column.setVisibility(View.GONE);
        rl_classes.setVisibility(View.GONE);
        incl_column1.setVisibility(View.GONE);
        incl_column2.setVisibility(View.GONE);
        incl_column3.setVisibility(View.GONE);
        incl_class1.setVisibility(View.GONE);
        incl_class2.setVisibility(View.GONE);
        incl_class3.setVisibility(View.GONE);

    }

    /**
     * 收费课程
     */
    private void bindClassesViews(){
        // The lookup is scoped to incl_class1 because all three includes share the same child ids;
        // a lookup from the root view would return only the first match.
        iv_head1 = (ImageView) incl_class1.findViewById(R.id.iv_head);
        iv_ifrecomd1 = (TextView) incl_class1.findViewById(R.id.iv_ifrecomd);
        original_follow1 = (TextView) incl_class1.findViewById(R.id.original_follow);
        tv_name1 = (TextView) incl_class1.findViewById(R.id.tv_name);
        tv_teathername1 = (TextView) incl_class1.findViewById(R.id.tv_info1);
        tv_time1 = (TextView) incl_class1.findViewById(R.id.tv_info2);
        tv_numbooking1 = (TextView) incl_class1.findViewById(R.id.tv_numbooking);

        iv_head2 = (ImageView) incl_class2.findViewById(R.id.iv_head);
        iv_ifrecomd2 = (TextView) incl_class2.findViewById(R.id.iv_ifrecomd);
        original_follow2 = (TextView) incl_class2.findViewById(R.id.original_follow);
        tv_name2 = (TextView) incl_class2.findViewById(R.id.tv_name);
        tv_teathername2 = (TextView) incl_class2.findViewById(R.id.tv_info1);
        tv_time2 = (TextView) incl_class2.findViewById(R.id.tv_info2);
        tv_numbooking2 = (TextView) incl_class2.findViewById(R.id.tv_numbooking);

        iv_head3 = (ImageView) incl_class3.findViewById(R.id.iv_head);
        iv_ifrecomd3 = (TextView) incl_class3.findViewById(R.id.iv_ifrecomd);
        original_follow3 = (TextView) incl_class3.findViewById(R.id.original_follow);
        tv_name3 = (TextView) incl_class3.findViewById(R.id.tv_name);
        tv_teathername3 = (TextView) incl_class3.findViewById(R.id.tv_info1);
        tv_time3 = (TextView) incl_class3.findViewById(R.id.tv_info2);
        tv_numbooking3 = (TextView) incl_class3.findViewById(R.id.tv_numbooking);
    }

    /**
     * 收费专栏
     */
    private void bindColumnViews(){
        // A collection card exposes only a cover image, a subscriber count and a price label. The
        // same ids repeat in each include, so each lookup is scoped to its own card.
        iv_active1 = (ImageView) incl_column1.findViewById(R.id.iv_active);
        tv_active_num1 = (TextView) incl_column1.findViewById(R.id.tv_active_num);
        iv_active_price1 = (TextView) incl_column1.findViewById(R.id.iv_active_price);

        iv_active2 = (ImageView) incl_column2.findViewById(R.id.iv_active);
        tv_active_num2 = (TextView) incl_column2.findViewById(R.id.tv_active_num);
        iv_active_price2 = (TextView) incl_column2.findViewById(R.id.iv_active_price);

        iv_active3 = (ImageView) incl_column3.findViewById(R.id.iv_active);
        tv_active_num3 = (TextView) incl_column3.findViewById(R.id.tv_active_num);
        iv_active_price3 = (TextView) incl_column3.findViewById(R.id.iv_active_price);

    }

    /**
     * Header rows open list screens, each with a list type defined by the list activity it opens.
     */
    @Event({R.id.rl_column,R.id.rl_classes,R.id.rl_free,R.id.rl_mybooking})
    private void onEvent(View v){
        // rl_free and rl_mybooking have no injected field; xUtils binds this handler to them by id
        // from the inflated layout.
        switch (v.getId()){
            case R.id.rl_column:
                // rl_column and rl_classes open ListDetailActivity with the all-collections and
                // all-courses list types, while rl_free opens the tabbed ListTabDetailActivity.
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMN,getActivity());
                break;
            case R.id.rl_classes:
                ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_ALL_COLUMNCLASSES,getActivity());
                break;
            case R.id.rl_free:
                ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_COLUMN_FREE,getActivity());
                break;
            case R.id.rl_mybooking:
                // The booking list requires a signed-in user. Without one, the sign-in screen
                // opens with the "login" argument in place of the list.
                if(MindApplication.getInstance().isLogin()){
                    ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_MY_COLUMN,getActivity());
                }else{
                    SignActivityV1.startLogin(getActivity(),"login");
                }
                break;
        }
    }


    /**
     * 免费课程
     */
    private void bindFreeClassesViews(){
        iv_freehead1 = (ImageView) incl_freeclass1.findViewById(R.id.iv_head);
        iv_freeifrecomd1 = (TextView) incl_freeclass1.findViewById(R.id.iv_ifrecomd);
        original_freefollow1 = (TextView) incl_freeclass1.findViewById(R.id.original_follow);
        tv_freename1 = (TextView) incl_freeclass1.findViewById(R.id.tv_name);
        tv_freeteathername1 = (TextView) incl_freeclass1.findViewById(R.id.tv_info1);
        tv_freetime1 = (TextView) incl_freeclass1.findViewById(R.id.tv_info2);
        tv_freenumbooking1 = (TextView) incl_freeclass1.findViewById(R.id.tv_numbooking);

        iv_freehead2 = (ImageView) incl_freeclass2.findViewById(R.id.iv_head);
        iv_freeifrecomd2 = (TextView) incl_freeclass2.findViewById(R.id.iv_ifrecomd);
        original_freefollow2 = (TextView) incl_freeclass2.findViewById(R.id.original_follow);
        tv_freename2 = (TextView) incl_freeclass2.findViewById(R.id.tv_name);
        tv_freeteathername2 = (TextView) incl_freeclass2.findViewById(R.id.tv_info1);
        tv_freetime2 = (TextView) incl_freeclass2.findViewById(R.id.tv_info2);
        tv_freenumbooking2 = (TextView) incl_freeclass2.findViewById(R.id.tv_numbooking);

        iv_freehead3 = (ImageView) incl_freeclass3.findViewById(R.id.iv_head);
        iv_freeifrecomd3 = (TextView) incl_freeclass3.findViewById(R.id.iv_ifrecomd);
        original_freefollow3 = (TextView) incl_freeclass3.findViewById(R.id.original_follow);
        tv_freename3 = (TextView) incl_freeclass3.findViewById(R.id.tv_name);
        tv_freeteathername3 = (TextView) incl_freeclass3.findViewById(R.id.tv_info1);
        tv_freetime3 = (TextView) incl_freeclass3.findViewById(R.id.tv_info2);
        tv_freenumbooking3 = (TextView) incl_freeclass3.findViewById(R.id.tv_numbooking);
    }

    /**
     * 免费专栏
     */
    private void bindFreeColumnViews(){
        iv_freeactive1 = (ImageView) incl_freecolumn1.findViewById(R.id.iv_active_back);
        tv_freeactive_num1 = (TextView) incl_freecolumn1.findViewById(R.id.tv_active_address);
        iv_freeactive_price1 = (TextView) incl_freecolumn1.findViewById(R.id.iv_active_state);

        iv_freeactive2 = (ImageView) incl_freecolumn2.findViewById(R.id.iv_active_back);
        tv_freeactive_num2 = (TextView) incl_freecolumn2.findViewById(R.id.tv_active_address);
        iv_freeactive_price2 = (TextView) incl_freecolumn2.findViewById(R.id.iv_active_state);

        iv_freeactive3 = (ImageView) incl_freecolumn3.findViewById(R.id.iv_active_back);
        tv_freeactive_num3 = (TextView) incl_freecolumn3.findViewById(R.id.tv_active_address);
        iv_freeactive_price3 = (TextView) incl_freecolumn3.findViewById(R.id.iv_active_state);
    }

    /**
     * 免费
     */
    private void bindFreeView(){
        bindFreeClassesViews();
        bindFreeColumnViews();
    }

    /**
     * Registers the fragment as the listener on the six content cards only; onClick then resolves
     * the tapped card to an id by its index.
     */
    private void setClick(){
        incl_column1.setOnClickListener(this);
        incl_column2.setOnClickListener(this);
        incl_column3.setOnClickListener(this);
        incl_class1.setOnClickListener(this);
        incl_class2.setOnClickListener(this);
        incl_class3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any exception from the id lookup or the launch is swallowed by the catch, so a failed
        // tap simply does nothing.
        try {
            switch (v.getId()) {
                // Example: a tap on incl_column2 reads listColumn.get(1), the id of the second
                // collection row. It passes that id to WebDetailActivity with the
                // "/collection/content?id=" prefix and an empty last argument.
                case R.id.incl_column1:
                    String columnOne = listColumn.get(0);
                    WebDetailActivity.startActivity(getContext(), "/collection/content?id=",columnOne,"");
                    break;
                case R.id.incl_column2:
                    String columnTwo = listColumn.get(1);
                    WebDetailActivity.startActivity(getContext(), "/collection/content?id=", columnTwo, "");
                    break;
                case R.id.incl_column3:
                    String columnThree = listColumn.get(2);
                    WebDetailActivity.startActivity(getContext(), "/collection/content?id=", columnThree, "");

                    break;
                // Course cards pass the "/course/content?id=" prefix and, as the last argument,
                // the goodclasses string resource in place of an empty string.
                case R.id.incl_class1:
                    String classOne = listClass.get(0);
                    WebDetailActivity.startActivity(getContext(),"/course/content?id=",classOne,getContext().getResources().getString(R.string.goodclasses));
                    break;
                case R.id.incl_class2:
                    String classTwo = listClass.get(1);
                    WebDetailActivity.startActivity(getContext(),"/course/content?id=",classTwo,getContext().getResources().getString(R.string.goodclasses));
                    break;
                case R.id.incl_class3:
                    String classThree = listClass.get(2);
                    WebDetailActivity.startActivity(getContext(),"/course/content?id=",classThree,getContext().getResources().getString(R.string.goodclasses));
                    break;
            }
        }catch (Exception e){}
    }

    /**
     * Creates the fragment with no arguments. No code in this class reads fragment arguments, so
     * both factories lead to the same loading behaviour.
     */
    public static ColumnFragment newInstance() {
        ColumnFragment fragment = new ColumnFragment();
        return fragment;
    }
    /**
     * Stores type and id under the keys "type" and "id" in the arguments Bundle. As Android
     * requires, setArguments runs here, before the fragment is attached.
     */
    public static ColumnFragment newInstance(String type, String id) {
        ColumnFragment fragment = new ColumnFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inject inflates the @ContentView layout and fills the @ViewInject fields. It must run
        // first, because every later step in this method dereferences those fields.
        View view= x.view().inject(this, inflater, container);
        // Both bind calls come before any data can arrive, because bindViewDate writes into the
        // child views they resolve.
        bindColumnViews();
        bindClassesViews();
        // Hiding runs before fetchData, so a section whose request fails or returns no rows stays
        // hidden on first load.
        allViewGone();
        setClick();
        fetchData();
        return view;
    }


    /**
     * 获取数据
     */
    @Override
    public void fetchData(){
        // Starts two independent requests. Each response writes only its own id list and views,
        // chosen by the type passed to fetchDataByUrl. The collection request sends no parameters,
        // while the course request asks for is_public 1 and rows 3, matching the three course
        // cards.
        HashMap hashMap = new HashMap();
        String columnUrl = Url.logURL + "/v1/collection/lists"+Url.getLoginUrl();
        fetchDataByUrl(0,columnUrl, hashMap);
        HashMap freeHash = new HashMap();
        String freeUrl = Url.logURL + "/v1/course/lists"+Url.getLoginUrl();
        freeHash.put("is_public", "1");
        freeHash.put("rows", "3");
        fetchDataByUrl(1,freeUrl, freeHash);
    }

    /**
     * type routes the response: 0 fills listColumn and the collection cards, and 1 fills listClass
     * and the course cards. Any other value is parsed but changes nothing.
     */
    private void fetchDataByUrl(final int type, String url,HashMap hashMap){
        Myxhttp mxh = new Myxhttp();
        mxh.GetList(url,null,102,hashMap, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @SuppressWarnings("unchecked")
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (result != null) {
                    try{
                        if (result.length() > 0) {
                            // Expects a JSON object shaped as code plus data.rows. A body that is
                            // not an object fails the cast, and any exception from parsing or
                            // binding is caught below and ignored, leaving the section as far as
                            // it had got.
                            JSONObject jsonMap = (JSONObject) JSONValue.parse(result);
                            // Only the string "0" in code counts as success; any other code leaves
                            // both the id list and the views untouched.
                            if(jsonMap.getAsString("code").equals("0")){
                                // data must be an object that holds a rows array; otherwise the
                                // cast throws and the catch below drops the response.
                                JSONArray jsonArray = (JSONArray) ((JSONObject)jsonMap.get("data")).get("rows");
                                switch (type){
                                    case 0:
                                        // Clearing before refilling keeps the list equal to the
                                        // current rows, so a repeated fetch does not append a
                                        // second set of ids and shift onClick's indexes. Example:
                                        // rows with ids a, b and c give [a, b, c], and a tap on
                                        // incl_column1 then opens a.
                                        listColumn.clear();
                                        for(Object object:jsonArray){
                                            JSONObject jsonMapOne = (JSONObject) object;
                                            // Ids are read with getAsString, so a numeric id is
                                            // stored in its string form.
                                            listColumn.add(jsonMapOne.getAsString("id"));
                                        }
                                        // Views are bound only after all ids are stored, so any
                                        // card that becomes visible already has its id at the
                                        // matching index.
                                        setCollectionView(jsonArray);
                                        break;
                                    case 1:
                                        listClass.clear();
                                        for(Object object:jsonArray){
                                            JSONObject jsonMapOne = (JSONObject) object;
                                            // Row i becomes listClass index i and is bound to card
                                            // incl_class(i+1) by setCourseView.
                                            listClass.add(jsonMapOne.getAsString("id"));
                                        }
                                        setCourseView(jsonArray);
                                        break;
                                }

                            }
                        }
                    }catch (Exception e){}
                }
            }
        });
    }
    /**
     * Shows the course header when there is at least one row, then binds rows 0, 1 and 2 to slots
     * 1, 2 and 3. With only one or two rows, the next get throws IndexOutOfBoundsException and the
     * binding stops. The caller's catch swallows it, so the header and the slots already filled
     * stay visible and the rest stay hidden.
     */
    private void  setCourseView(JSONArray jsonArray){
        if (jsonArray!=null && jsonArray.size()>0){
            rl_classes.setVisibility(View.VISIBLE);
            bindViewDate(1,jsonArray.get(0));
            bindViewDate(2,jsonArray.get(1));
            bindViewDate(3,jsonArray.get(2));
        }
    }

    /**
     * Same pattern for collections: rl_column is the header, rows 0 to 2 go into slots 4 to 6, and
     * the same thing happens when fewer than three rows arrive.
     */
    private void  setCollectionView(JSONArray jsonArray){
        if (jsonArray!=null && jsonArray.size()>0){
            rl_column.setVisibility(View.VISIBLE);
            bindViewDate(4,jsonArray.get(0));
            bindViewDate(5,jsonArray.get(1));
            bindViewDate(6,jsonArray.get(2));
        }
    }

    private void  setFreeCourseView(JSONArray jsonArray){
        if (jsonArray!=null && jsonArray.size()>0){
            bindViewDate(7,jsonArray.get(0));
            bindViewDate(8,jsonArray.get(1));
            bindViewDate(9,jsonArray.get(2));
        }
    }

    private void  setFreeCollectionView(JSONArray jsonArray){
        if (jsonArray!=null && jsonArray.size()>0){
            bindViewDate(10,jsonArray.get(0));
            bindViewDate(11,jsonArray.get(1));
            bindViewDate(12,jsonArray.get(2));
        }
    }

    /**
     * 按位置把数据绑定到对应视图
     */
    private void bindViewDate(int position,Object object){
        JSONObject jsonMap = (JSONObject) object;
        switch (position){
            case 1:
                // Course card text: the row's name, owner.nickname on the teacher line, and the
                // section count with the total length on the time line.
                tv_name1.setText(jsonMap.getAsString("name"));
                JSONObject jsonMap1 = (JSONObject) jsonMap.get("owner");
                tv_teathername1.setText(jsonMap1.getAsString("nickname"));
                // section_length goes through TimeUtils.formatSeconds only when it is present and
                // non-empty. An empty value is left as is, so the time line then ends with the
                // space after 节.
                String sectionTime1 = jsonMap.getAsString("section_length");
                if(sectionTime1!=null&&!sectionTime1.isEmpty()){
                    sectionTime1 = TimeUtils.formatSeconds(sectionTime1);
                }
                // Example: section_amount "12" and a formatted length L give "共12节 L", and
                // payer_amount "35" on the next line gives "35人已订阅".
                tv_time1.setText("共"+jsonMap.getAsString("section_amount")+"节 "+sectionTime1);
                tv_numbooking1.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                // Label rule shared by every priced card. need_pay "0" shows 已订阅 in black37.
                // Otherwise, a price that trims to "0" shows 免费 in Secondary, and any other price
                // shows the price plus 元 in RedColor. Example: need_pay "1" with price " 0 " gives
                // 免费, and with price "19.9" gives "19.9元".
                if(jsonMap.getAsString("need_pay").equals("0")){
                    original_follow1.setText("已订阅");
                    original_follow1.setTextColor(getResources().getColor(R.color.black37));
                }else {
                    String priceStr = jsonMap.getAsString("price");
                    // trim runs only on a non-empty value, and only an exact "0" after trimming
                    // counts as free; "0.00" does not match and is shown as "0.00元".
                    if(priceStr!=null && !priceStr.isEmpty() && priceStr.trim().equals("0")){
                        original_follow1.setText("免费");
                        original_follow1.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                    }else {
                        original_follow1.setText(jsonMap.getAsString("price") + "元");
                        original_follow1.setTextColor(getResources().getColor(R.color.RedColor));
                    }
                }
                // The image loads only when thumb is non-empty. Otherwise the ImageView keeps what
                // it already shows, which on a repeated fetch can be an earlier row's image.
                if(!TextUtils.isEmpty(jsonMap.getAsString("thumb"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_head1,jsonMap.getAsString("thumb"));
                }
                // Visibility is set last, after every field above, so a row that throws partway
                // through never shows a half-filled card; the card stays hidden from allViewGone.
                incl_class1.setVisibility(View.VISIBLE);
                break;
            // Second course row into incl_class2, following the same text, label and image rules
            // as position 1.
            case 2:
                tv_name2.setText(jsonMap.getAsString("name"));
                JSONObject jsonMap2 = (JSONObject) jsonMap.get("owner");
                tv_teathername2.setText(jsonMap2.getAsString("nickname"));
                String sectionTime2 = jsonMap.getAsString("section_length");
                if(sectionTime2!=null&&!sectionTime2.isEmpty()){
                    sectionTime2 = TimeUtils.formatSeconds(sectionTime2);
                }
                tv_time2.setText("共"+jsonMap.getAsString("section_amount")+"节 "+sectionTime2);
                tv_numbooking2.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                if(jsonMap.getAsString("need_pay").equals("0")){
                    original_follow2.setText("已订阅");
                    original_follow2.setTextColor(getResources().getColor(R.color.black37));
                }else {
                    String priceStr2 = jsonMap.getAsString("price");
                    if(priceStr2!=null && !priceStr2.isEmpty() && priceStr2.trim().equals("0")){
                        original_follow2.setText("免费");
                        original_follow2.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                    }else {
                        original_follow2.setText(jsonMap.getAsString("price") + "元");
                        original_follow2.setTextColor(getResources().getColor(R.color.RedColor));
                    }
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("thumb"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_head2,jsonMap.getAsString("thumb"));
                }
                incl_class2.setVisibility(View.VISIBLE);
                break;
            // Third course row into incl_class3, with the same rules as position 1.
            case 3:
                tv_name3.setText(jsonMap.getAsString("name"));
                JSONObject jsonMap3 = (JSONObject) jsonMap.get("owner");
                tv_teathername3.setText(jsonMap3.getAsString("nickname"));
                String sectionTime3 = jsonMap.getAsString("section_length");
                if(sectionTime3!=null&&!sectionTime3.isEmpty()){
                    sectionTime3 = TimeUtils.formatSeconds(sectionTime3);
                }
                tv_time3.setText("共"+jsonMap.getAsString("section_amount")+"节 "+sectionTime3);
                tv_numbooking3.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                if(jsonMap.getAsString("need_pay").equals("0")){
                    original_follow3.setText("已订阅");
                    original_follow3.setTextColor(getResources().getColor(R.color.black37));
                }else {
                    String priceStr3 = jsonMap.getAsString("price");
                    if(priceStr3!=null && !priceStr3.isEmpty() && priceStr3.trim().equals("0")){
                        original_follow3.setText("免费");
                        original_follow3.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                    }else {
                        original_follow3.setText(jsonMap.getAsString("price") + "元");
                        original_follow3.setTextColor(getResources().getColor(R.color.RedColor));
                    }
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("thumb"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_head3,jsonMap.getAsString("thumb"));
                }
                incl_class3.setVisibility(View.VISIBLE);
                break;
            // Collection cards have no name, teacher or section line: only payer_amount, the price
            // label and an image taken from cover instead of thumb.
            case 4:
                tv_active_num1.setText(jsonMap.getAsString("payer_amount")+"人已订阅");

                // Same three-way label as the course cards, checking need_pay "0" first, then a
                // price that trims to "0", then falling back to the price plus 元.
                if(jsonMap.getAsString("need_pay").equals("0")){
                    iv_active_price1.setText("已订阅");
                    iv_active_price1.setTextColor(getContext().getResources().getColor(R.color.black37));
                }else {
                    String priceStr = jsonMap.getAsString("price");
                    if (priceStr != null && !priceStr.isEmpty() && priceStr.trim().equals("0")) {
                        iv_active_price1.setText("免费");
                        iv_active_price1.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                    } else {
                        iv_active_price1.setText(jsonMap.getAsString("price") + "元");
                        iv_active_price1.setTextColor(getResources().getColor(R.color.RedColor));
                    }
                }
                // cover is loaded only when non-empty, so an empty cover keeps whatever image the
                // card already shows.
                if(!TextUtils.isEmpty(jsonMap.getAsString("cover"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_active1,jsonMap.getAsString("cover"));
                }
                // Shown only after the count, label and image are set, keeping the rule that a
                // card appears fully filled or not at all.
                incl_column1.setVisibility(View.VISIBLE);
                break;
            // Second collection row into incl_column2 with the same rules as position 4.
            case 5:
                tv_active_num2.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                if(jsonMap.getAsString("need_pay").equals("0")){
                    iv_active_price2.setText("已订阅");
                    iv_active_price2.setTextColor(getContext().getResources().getColor(R.color.black37));
                }else {
                    String priceStr = jsonMap.getAsString("price");
                    if (priceStr != null && !priceStr.isEmpty() && priceStr.trim().equals("0")) {
                        iv_active_price2.setText("免费");
                        iv_active_price2.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                    } else {
                        iv_active_price2.setText(jsonMap.getAsString("price") + "元");
                        iv_active_price2.setTextColor(getResources().getColor(R.color.RedColor));
                    }
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("cover"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_active2,jsonMap.getAsString("cover"));
                }
                incl_column2.setVisibility(View.VISIBLE);
                break;
            // Third collection row into incl_column3 with the same rules as position 4.
            case 6:
                tv_active_num3.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                if(jsonMap.getAsString("need_pay").equals("0")){
                    iv_active_price3.setText("已订阅");
                    iv_active_price3.setTextColor(getContext().getResources().getColor(R.color.black37));
                }else {
                    String priceStr = jsonMap.getAsString("price");
                    if (priceStr != null && !priceStr.isEmpty() && priceStr.trim().equals("0")) {
                        iv_active_price3.setText("免费");
                        iv_active_price3.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                    } else {
                        iv_active_price3.setText(jsonMap.getAsString("price") + "元");
                        iv_active_price3.setTextColor(getResources().getColor(R.color.RedColor));
                    }
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("cover"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_active3,jsonMap.getAsString("cover"));
                }
                incl_column3.setVisibility(View.VISIBLE);
                break;
            case 7:
                tv_freename1.setText(jsonMap.getAsString("name"));
                JSONObject freejsonMap1 = (JSONObject) jsonMap.get("owner");
                tv_freeteathername1.setText(freejsonMap1.getAsString("nickname"));
                String sectionTimeF1 = jsonMap.getAsString("section_length");
                if(sectionTimeF1!=null&&!sectionTimeF1.isEmpty()){
                    sectionTimeF1 = TimeUtils.formatSeconds(sectionTimeF1);
                }
                tv_freetime1.setText("共"+jsonMap.getAsString("section_amount")+"节 "+sectionTimeF1);
                tv_freenumbooking1.setText(jsonMap.getAsString("payer_amount")+"人已订阅");

                if(jsonMap.getAsString("need_pay").equals("0")){
                    original_freefollow1.setText("已订阅");
                    original_freefollow1.setTextColor(getResources().getColor(R.color.black37));
                }else {
                    original_freefollow1.setText("免费");
                    original_freefollow1.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("thumb"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_freehead1,jsonMap.getAsString("thumb"));
                }
                incl_freeclass1.setVisibility(View.VISIBLE);
                break;
            case 8:
                tv_freename2.setText(jsonMap.getAsString("name"));
                JSONObject freejsonMap2 = (JSONObject) jsonMap.get("owner");
                tv_freeteathername2.setText(freejsonMap2.getAsString("nickname"));
                String sectionTimeF2 = jsonMap.getAsString("section_length");
                if(sectionTimeF2!=null&&!sectionTimeF2.isEmpty()){
                    sectionTimeF2 = TimeUtils.formatSeconds(sectionTimeF2);
                }
                tv_freetime2.setText("共"+jsonMap.getAsString("section_amount")+"节 "+sectionTimeF2);
                tv_freenumbooking2.setText(jsonMap.getAsString("payer_amount")+"人已订阅");

                if(jsonMap.getAsString("need_pay").equals("0")){
                    original_freefollow2.setText("已订阅");
                    original_freefollow2.setTextColor(getResources().getColor(R.color.black37));
                }else {
                    original_freefollow2.setText("免费");
                    original_freefollow2.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("thumb"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_freehead2,jsonMap.getAsString("thumb"));
                }
                incl_freeclass2.setVisibility(View.VISIBLE);
                break;
            case 9:
                tv_freename3.setText(jsonMap.getAsString("name"));
                JSONObject freejsonMap3 = (JSONObject) jsonMap.get("owner");
                tv_freeteathername3.setText(freejsonMap3.getAsString("nickname"));
                String sectionTimeF3 = jsonMap.getAsString("section_length");
                if(sectionTimeF3!=null&&!sectionTimeF3.isEmpty()){
                    sectionTimeF3 =TimeUtils.formatSeconds(sectionTimeF3);
                }
                tv_freetime3.setText("共"+jsonMap.getAsString("section_amount")+"节 "+sectionTimeF3);
                tv_freenumbooking3.setText(jsonMap.getAsString("payer_amount")+"人已订阅");

                if(jsonMap.getAsString("need_pay").equals("0")){
                    original_freefollow3.setText("已订阅");
                    original_freefollow3.setTextColor(getResources().getColor(R.color.black37));
                }else {
                    original_freefollow3.setText("免费");
                    original_freefollow3.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("thumb"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_freehead3,jsonMap.getAsString("thumb"));
                }
                incl_freeclass3.setVisibility(View.VISIBLE);

                break;
            case 10:
                tv_freeactive_num1.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                iv_freeactive_price1.setText(jsonMap.getAsString("price")+"元");
                if(jsonMap.getAsString("need_pay").equals("0")){
                    iv_freeactive_price1.setText("已订阅");
                    iv_freeactive_price1.setTextColor(getContext().getResources().getColor(R.color.black37));
                }else {
                    iv_freeactive_price1.setText("免费");
                    iv_freeactive_price1.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("cover"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_freeactive1,jsonMap.getAsString("cover"));
                }
                incl_freecolumn1.setVisibility(View.VISIBLE);
                break;
            case 11:
                tv_freeactive_num2.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                if(jsonMap.getAsString("need_pay").equals("0")){
                    iv_freeactive_price2.setText("已订阅");
                    iv_freeactive_price2.setTextColor(getContext().getResources().getColor(R.color.black37));
                }else {
                    iv_freeactive_price2.setText("免费");
                    iv_freeactive_price2.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("cover"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_freeactive2,jsonMap.getAsString("cover"));
                }
                incl_freecolumn2.setVisibility(View.VISIBLE);
                break;
            case 12:
                tv_freeactive_num3.setText(jsonMap.getAsString("payer_amount")+"人已订阅");
                if(jsonMap.getAsString("need_pay").equals("0")){
                    iv_freeactive_price3.setText("已订阅");
                    iv_freeactive_price3.setTextColor(getContext().getResources().getColor(R.color.black37));
                }else {
                    iv_freeactive_price3.setText("免费");
                    iv_freeactive_price3.setTextColor(getContext().getResources().getColor(R.color.Secondary));
                }
                if(!TextUtils.isEmpty(jsonMap.getAsString("cover"))){
                    ImageMethods imageMethods=new ImageMethods();
                    imageMethods.setImageView(getContext(),iv_freeactive3,jsonMap.getAsString("cover"));
                }
                incl_freecolumn3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
