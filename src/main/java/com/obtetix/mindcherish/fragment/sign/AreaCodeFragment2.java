/*
 * Lets the user pick a dialling area code from a ListView built from an assets JSON file, sorted
 * by pinyin, with codes 86, 852, 853 and 886 placed at the top and a letter side bar for jumping.
 * Tapping the search icon swaps the title for a text field. Typing filters the list by name,
 * pinyin or initials and hides the side bar, and clearing the field restores the full list. A row
 * tap, or back outside search mode, hands the code to the host activity through setTag, which
 * chooses the host by the type given to newInstance. While resumed, a filler view the height of
 * the status bar sits at the top of the window.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivity;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.adapter.AreaCodeListAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.AreaPhoneBean;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.PinyinUtils;
import com.obtetix.mindcherish.util.ReadAssetsJsonUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择区号的页面
 */

@ContentView(R.layout.fragment_area_code2)
public class AreaCodeFragment2 extends NormalFragment implements View.OnClickListener {

    /**
     * Values of the "type" argument that choose the host activity in setTag; any other value goes
     * to the sign flow.
     */
    public static final String BIND = "bind";
    public static final String SIGN = "sign";
    public static final String SETTING = "setting";

    @ViewInject(R.id.txt_tittle)
    private TextView txtTittle;
    @ViewInject(R.id.img_back)
    private ImageView imgBack;
    @ViewInject(R.id.img_search)
    private ImageView imgSearch;
    @ViewInject(R.id.et_search)
    private EditText etSearch;
    @ViewInject(R.id.lv_area)
    private ListView lvArea;//关联的字母索引列表
    @ViewInject(R.id.sb_index)
    private DLSideBar sbIndex;

    private AreaCodeListAdapter adapter;
    /**
     * Full sorted list; filterContacts builds new lists and leaves this one unchanged, so the side
     * bar and clearing the search always work on every entry.
     */
    private ArrayList<AreaPhoneBean> mBeans = new ArrayList<AreaPhoneBean>();
    /**
     * Common-area entries, collected in JSON order by initData and copied into the first slots of
     * mBeans.
     */
    ArrayList<AreaPhoneBean> mTopBeans = new ArrayList<AreaPhoneBean>();
    private boolean IS_SEARCH_ICON = true;//搜索图标开关
    /**
     * Last picked code, starting at "86"; back in title mode reports it even if no row was tapped.
     */
    private String code = "86";
    private String selectType = "";
    private ViewGroup decorViewGroup;
    private Window window;
    private View statusBarView;
    /**
     * Static and shared by every instance; newInstance sets it and onCreateView replaces it with
     * the host.
     */
    private static Activity mActivity;

    /**
     * Applies IS_SEARCH_ICON to the header: true shows the title and icon and hides the field,
     * while false shows the field in place of the title. Clearing the text in title mode fires
     * mTextWatcher, which restores the full list and the side bar.
     */
    private void changeMode() {
        if (NormalUtils.isKeyBoardShowing(etSearch)) {
            NormalUtils.HideKeyboard(etSearch);
        }

        if (IS_SEARCH_ICON) {
            imgSearch.setImageResource(R.mipmap.search_gray);
            imgSearch.setVisibility(View.VISIBLE);
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
            txtTittle.setVisibility(View.VISIBLE);
        } else {
            imgSearch.setImageResource(R.mipmap.search_gray);
            imgSearch.setVisibility(View.INVISIBLE);
            //编辑模式
            etSearch.setVisibility(View.VISIBLE);
            etSearch.setFocusable(true);

            txtTittle.setVisibility(View.GONE);
        }
    }

    //过滤联系人
    private void filterContacts(String strFilter) {
        ArrayList<AreaPhoneBean> mData = new ArrayList<>();
        for (int i = 0; i < mBeans.size(); i++) {
            // A row matches when the filter appears in its full pinyin or its initials ignoring
            // case, or in its Chinese name exactly as typed. Whether the HashSet step drops
            // anything depends on AreaPhoneBean's equals and hashCode.
            if (isStrInString(mBeans.get(i).name_py, strFilter) || mBeans.get(i).name.contains(strFilter) || isStrInString(mBeans.get(i).fisrtSpell, strFilter)) {
                mData.add(mBeans.get(i));
                //去除重复
                HashSet<AreaPhoneBean> listUserBeans0 = new HashSet<AreaPhoneBean>(mData);
                mData.clear();
                //获取无序且不重复的元素集合
                mData.addAll(listUserBeans0);
            }
        }
        // An empty result is passed on as is, leaving the list blank.
        adapter.updateListView(mData);
    }

    //contains 不区分大小写
    public boolean isStrInString(String bigStr, String str) {
        bigStr = bigStr.toUpperCase();
        str = str.toUpperCase();
        return bigStr.contains(str);
    }

    //初始化列表
    private void initAdapter() {
        // Scroll bar and fast scroll are turned off; the DLSideBar handles jumping.
        lvArea.setVerticalScrollBarEnabled(false);
        lvArea.setFastScrollEnabled(false);

        // mActivity must already be set here, which onCreateView does first.
        adapter = new AreaCodeListAdapter(mActivity, mBeans);
        lvArea.setAdapter(adapter);
    }

    //初始化数据
    private void initData() {
        // Clearing first keeps a second call from doubling the lists.
        mBeans.clear();
        mTopBeans.clear();
        // A null result is treated as an empty array, so the list then stays empty.
        JSONArray ja = ReadAssetsJsonUtil.getJSONArray(getResources().getString(R.string.area_select_json_name), mActivity);
        if (ja == null) {
            ja = new JSONArray();
        }
        for (int i = 0; i < ja.length(); i++) {
            AreaPhoneBean areaPhoneBean = new AreaPhoneBean();
            // Each entry needs a non-empty "zh" value, because substring(0, 1) throws on the empty
            // string that optString returns for a missing key.
            String firstNameIndex = PinyinUtils.getFirstSpell(ja.optJSONObject(i).optString("zh").substring(0, 1));
            String fullNamePY = PinyinUtils.getPinYin(ja.optJSONObject(i).optString("zh"));
            String name = ja.optJSONObject(i).optString("zh");
            String code = ja.optJSONObject(i).optString("code");
            String locale = ja.optJSONObject(i).optString("locale");
            String en = ja.optJSONObject(i).optString("en");

            areaPhoneBean.fisrtSpell = firstNameIndex;
            areaPhoneBean.name = name;
            areaPhoneBean.name_py = fullNamePY;
            areaPhoneBean.code = code;
            areaPhoneBean.locale = locale;
            areaPhoneBean.en_name = en;
            mBeans.add(areaPhoneBean);

            //将常用地区加上空的索引，放到adapter的最上面
            if (code.equals("86") || code.equals("852") || code.equals("853") || code.equals("886")) {
                // The same bean object is also in mBeans, so blanking fisrtSpell there too means
                // no side bar letter ever lands on it.
                areaPhoneBean.fisrtSpell = "";//将第一个索引换成空的和其他的无法区分
                mTopBeans.add(areaPhoneBean);
            }
        }
        // After sorting, the first mTopBeans.size() slots are overwritten with the common areas in
        // JSON order; if each of the four codes appears once, rows 0 to 3 become those entries.
        Collections.sort(mBeans, new AreaPhoneBean.ComparatorPY());
        if (mTopBeans.size() > 0) {
            for (int i = 0; i < mTopBeans.size(); i++) {
                mBeans.set(i, mTopBeans.get(i));
            }
        }
        // Relies on initAdapter having run; onCreateView calls it first.
        adapter.notifyDataSetChanged();
    }

    //自定义侧滑条的触摸监听器
    private DLSideBar.OnTouchingLetterChangedListener mSBTouchListener = new DLSideBar.OnTouchingLetterChangedListener() {
        //s为选中的字母
        @Override
        public void onTouchingLetterChanged(String s) {
            // Scans the full list for the first row whose initial equals the touched letter,
            // ignoring case, and scrolls there; with no match the list stays put. Searching mBeans
            // fits what is on screen because the side bar is hidden while a filter is active.
            if (mBeans.size() > 0) {
                for (int i = 0; i < mBeans.size(); i++) {
                    //相等则lv滚动到对应位置
                    if (mBeans.get(i).fisrtSpell.compareToIgnoreCase(s) == 0) {
                        lvArea.setSelection(i);
                        break;
                    }
                }
            }
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Blank or whitespace-only input counts as no filter.
            if (!"".equals(s.toString().trim())) {
                filterContacts(s.toString().trim());
                sbIndex.setVisibility(View.GONE);
            } else {
                sbIndex.setVisibility(View.VISIBLE);
                adapter.updateListView(mBeans);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reads the adapter's current list, which may be the filtered one, so position matches
            // what is shown on screen. mBeans keeps the full list.
            ArrayList<AreaPhoneBean> shown = adapter.getList();
            // An out-of-range position or a null row keeps the previous code, and that code is
            // still reported.
            if (shown != null && shown.size() > position) {
                if (shown.get(position) != null) {
                    code = shown.get(position).code;
                }
            }
            setTag(code, selectType);
        }
    };

    @Override
    public void onClick(View v) {
        // The search icon enters search mode, or clears the field once in it. Back leaves the
        // screen with the current code in title mode, and otherwise only exits search mode.
        switch (v.getId()) {
            case R.id.img_search:
                if (IS_SEARCH_ICON) {
                    IS_SEARCH_ICON = false;
                    changeMode();
                } else {
                    //清空
                    etSearch.setText("");
                }
                break;
            case R.id.img_back:
                if (IS_SEARCH_ICON) {
                    setTag(code, selectType);
                } else {
                    IS_SEARCH_ICON = true;
                    changeMode();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The type travels in the arguments and initIntent reads it back in onCreate.
     */
    public static AreaCodeFragment2 newInstance(String selectType, Activity mActivity1) {
        Bundle args = new Bundle();
        args.putString("type", selectType);

        AreaCodeFragment2 fragment = new AreaCodeFragment2();
        fragment.setArguments(args);
        mActivity = mActivity1;
        return fragment;
    }

    private void initIntent() {
        if (getArguments()!=null){
            selectType=getArguments().getString("type");
        }
    }

    /**
     * Status bar height in pixels from the platform dimen, or 0 if the resource is not found.
     */
    private static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Makes the status bar translucent on KitKat and later and places a #fafafa view of its height
     * at the top of the decor view; the view is built once and re-added on each resume.
     */
    private void reSetView() {
        if (mActivity != null) {
            window = mActivity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        if (statusBarView == null) {
            statusBarView = new View(window.getContext());
            int statusBarHeight = getStatusBarHeight(window.getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            params.gravity = Gravity.TOP;
            statusBarView.setLayoutParams(params);
            statusBarView.setBackgroundColor(Color.parseColor("#fafafa"));
        }
        decorViewGroup = (ViewGroup) window.getDecorView();
        // addView rejects a child that already has a parent, so the children of that parent are
        // removed first.
        if (statusBarView.getParent() != null && statusBarView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) statusBarView.getParent();
            parent.removeAllViews();
        }
        decorViewGroup.addView(statusBarView);
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        lvArea.setOnItemClickListener(mItemClickListener);
        sbIndex.setOnTouchingLetterChangedListener(mSBTouchListener);
        etSearch.addTextChangedListener(mTextWatcher);
    }

    /**
     * Hides the keyboard, then hands the code to the host. SETTING goes to SetAccountActivity and
     * the "newtel" screen, and BIND goes to BindTelActivity. Any other type goes to SignActivity,
     * which moves on to the fragment its getAreaCodeType names. Each cast requires the host to be
     * the matching class.
     */
    private void setTag(String code, String selectCode) {
        if (NormalUtils.isKeyBoardShowing(etSearch)) {
            NormalUtils.HideKeyboard(etSearch);
        }

        if (selectCode.equals(SETTING)) {
            ((SetAccountActivity) getActivity()).setAreaCode(code);
            ((SetAccountActivity) getActivity()).setFra("newtel");
        } else if (selectCode.equals(BIND)) {
            ((BindTelActivity) getActivity()).setAreaCode(code);
            ((BindTelActivity) getActivity()).setTag(BIND, "", "", "", "0");
        } else {
            ((SignActivity) getActivity()).setSelectAreaCode(code);
            String type1 = ((SignActivity) getActivity()).getAreaCodeType();
            ((SignActivity) getActivity()).setFra(type1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        // Replaces the static activity with the actual host before initAdapter and initData read
        // it.
        mActivity = getActivity();
        // Pan mode shifts the window for the keyboard instead of resizing the layout.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setHasOptionsMenu(true);
        // Order matters: initData notifies the adapter built here, and the listeners are attached
        // only after the data is loaded.
        initAdapter();
        initData();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An IllegalStateException from reSetView is ignored so resuming still completes.
        try {
            reSetView();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the filler while paused; onResume puts it back.
        if (decorViewGroup != null) {
            decorViewGroup.removeView(statusBarView);
        }
    }
}
