/*
 * Shows a searchable list of phone area codes read from a JSON asset and hands the chosen code to
 * the activity hosting the fragment. onCreateView injects the views, builds the adapter over
 * mBeans, fills and sorts mBeans, then wires the listeners, and that order matters because
 * initData notifies the adapter. Typing in the search box swaps the adapter's list for a filtered
 * one, and clearing it restores mBeans. A tap on an entry or on back in title mode goes to setTag,
 * which uses the "type" argument to choose the host activity's setter. onResume adds a status bar
 * coloured view to the window's decor view, and onPause removes it.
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
import com.obtetix.mindcherish.activity.BindTelActivityV1;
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
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_area_code2)
public class AreaCodeFragment2V1 extends NormalFragment implements View.OnClickListener {

    /**
     * Values passed as "type" to newInstance. setTag checks only SETTING and BIND, and any other
     * value goes to the sign branch.
     */
    public static final String SIGN = "sign";
    public static final String SETTING = "setting";
    public static final String BIND = "bind";

    @ViewInject(R.id.img_back)
    private ImageView imgBack;             //返回
    @ViewInject(R.id.img_search)
    private ImageView imgSearch;            //搜索
    @ViewInject(R.id.txt_tittle)
    private TextView txtTittle;                //标题
    @ViewInject(R.id.lv_area)
    private ListView lvArea;
    @ViewInject(R.id.sb_index)
    private DLSideBar sbIndex;
    @ViewInject(R.id.et_search)
    private EditText etSearch;              //搜索框

    private AreaCodeListAdapter adapter;
    private Activity mActivity;
    /**
     * Full list in display order: sorted by pinyin, with the top entries written over its first
     * slots. The side bar and an empty search both read from this list.
     */
    private ArrayList<AreaPhoneBean> mBeans = new ArrayList<AreaPhoneBean>();
    /**
     * Entries with codes 86, 852, 853 and 886, kept in the JSON's order. initData copies them over
     * the first slots of mBeans.
     */
    ArrayList<AreaPhoneBean> mTopBeans = new ArrayList<>();
    private View statusBarView;
    private Window window;
    private ViewGroup decorViewGroup;
    /**
     * True while the title and search icon are shown, false while the search box is open.
     * changeMode and onClick switch between these two modes.
     */
    private boolean IS_SEARCH_ICON = true;
    /**
     * Last picked code, starting at "86". Back in title mode delivers it even if nothing was
     * tapped.
     */
    private String code = "86";
    private String selectType = "";

    public static AreaCodeFragment2V1 newInstance(String type, Activity activity) {
        Bundle args = new Bundle();
        args.putString("type", type);
        AreaCodeFragment2V1 fragment = new AreaCodeFragment2V1();
        fragment.setArguments(args);
        // The activity is kept for this instance only. onCreateView replaces it with the
        // activity that currently hosts the fragment.
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载布局和注解
        View view = x.view().inject(this, inflater, container);
        mActivity = getActivity();
        // With ADJUST_PAN the window pans instead of resizing when the keyboard opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //开启此Fragment的OptionMenu
        setHasOptionsMenu(true);
        // initAdapter must come before initData, because initData calls notifyDataSetChanged on
        // the adapter.
        initAdapter();
        initData();
        initListener();
        return view;
    }

    private void changeMode()
    {
        if(NormalUtils.isKeyBoardShowing(etSearch)) {
            NormalUtils.HideKeyboard(etSearch);
        }
        if(IS_SEARCH_ICON)
        {
            imgSearch.setImageResource(R.mipmap.search_gray);
            imgSearch.setVisibility(View.VISIBLE);
            etSearch.setText("");
            etSearch.setVisibility(View.GONE);
            txtTittle.setVisibility(View.VISIBLE);
        }
        else
        {
            imgSearch.setImageResource(R.mipmap.search_gray);
            imgSearch.setVisibility(View.INVISIBLE);
            etSearch.setVisibility(View.VISIBLE);
            etSearch.setFocusable(true);
            txtTittle.setVisibility(View.GONE);
        }
    }

    private void initIntent() {
        if (getArguments() != null) {
            // If there are no arguments, selectType stays "" and setTag treats the host as
            // SignActivity.
            selectType = getArguments().getString("type");
        }
    }

    private void initListener() {
        imgBack.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        lvArea.setOnItemClickListener(mItemClickListener);
        sbIndex.setOnTouchingLetterChangedListener(mSBTouchListener);
        etSearch.addTextChangedListener(mTextWatcher);
    }

    private DLSideBar.OnTouchingLetterChangedListener mSBTouchListener = new DLSideBar.OnTouchingLetterChangedListener() {

        @Override
        public void onTouchingLetterChanged(String s) {
            if (mBeans.size() > 0) {
                for (int i = 0; i < mBeans.size(); i++) {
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
            // Input is trimmed, so spaces alone count as empty. The side bar is hidden while
            // filtering because its jump positions index mBeans, not the filtered list.
            if (!"".equals(s.toString().trim())) {
                filterContacts(s.toString().trim());  // 关键字过滤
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

    private void filterContacts(String condition)
    {
        // 根据关键字进行过滤
        // 添加到新的ArrayList
        ArrayList<AreaPhoneBean> newbeans = new ArrayList<AreaPhoneBean>();
        for (int i = 0; i < mBeans.size(); i++)
        {
            // The pinyin and first spell checks ignore case through isStrInString. The check on
            // the Chinese name is case sensitive.
            boolean isAdd = isStrInString(mBeans.get(i).name_py,condition);
            boolean isAdd1 = mBeans.get(i).name.contains(condition);
            boolean isAdd2 = isStrInString(mBeans.get(i).fisrtSpell,condition);
            if (isAdd || isAdd1 || isAdd2) {
                newbeans.add(mBeans.get(i));
                // Rebuilding through a HashSet drops entries that AreaPhoneBean's equals and
                // hashCode treat as equal. The resulting order follows the set's iteration, not
                // the order of mBeans.
                Set<AreaPhoneBean> set = new HashSet<>(newbeans);
                newbeans.clear();
                newbeans.addAll(set);
            }
        }
        // 把过滤后的集合设置给Adapter
        adapter.updateListView(newbeans);
    }

    public boolean isStrInString(String big,String small)
    {
        // Upper-cases both strings before the contains test. For example, "zhongguo" contains "ZH"
        // and returns true.
        big=big.toUpperCase();
        small=small.toUpperCase();
        return big.contains(small);
    }

    private void initAdapter() {
        lvArea.setVerticalScrollBarEnabled(false);
        lvArea.setFastScrollEnabled(false);
        adapter = new AreaCodeListAdapter(mActivity, mBeans);
        lvArea.setAdapter(adapter);
    }

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
            int position = rawPosition;
            // The adapter may hold a filtered list. Reading it back makes position index the list
            // that is actually shown, while mBeans keeps the full list.
            ArrayList<AreaPhoneBean> shown = adapter.getList();
            // If position is out of range or the entry is null, code keeps its earlier value and
            // that value is still delivered.
            if(shown != null && shown.size() > position)
            {
                if(shown.get(position) != null)
                {
                    code = shown.get(position).code;
                }
            }
            setTag(code,selectType);
        }
    };

    private void initData() {
        mBeans.clear();
        mTopBeans.clear();
        // A missing or unreadable asset gives null. It is replaced by an empty array, which leaves
        // both lists empty.
        JSONArray jsonArray = ReadAssetsJsonUtil.getJSONArray(getResources().getString(R.string.area_select_json_name),mActivity);
        if(jsonArray == null)
        {
            jsonArray = new JSONArray();
        }

        for(int i = 0; i < jsonArray.length(); i++) {
            AreaPhoneBean item = new AreaPhoneBean();
            item.name = jsonArray.optJSONObject(i).optString("zh");
            // substring(0, 1) needs a non-empty "zh" value, and only the first character of the
            // name is used to get the first spell.
            String dd = item.name.substring(0, 1);
            item.fisrtSpell = PinyinUtils.getFirstSpell(dd);
            item.name_py = PinyinUtils.getPinYin(item.name);
            item.code = jsonArray.optJSONObject(i).optString("code");
            item.locale = jsonArray.optJSONObject(i).optString("locale");
            item.en_name = jsonArray.optJSONObject(i).optString("en");
            mBeans.add(item);
            if(item.code.equals("86") || item.code.equals("852") || item.code.equals("853") || item.code.equals("886")) {
                // The same object sits in mBeans, so its empty first spell applies there too.
                item.fisrtSpell = "";
                mTopBeans.add(item);
            }
        }

        Collections.sort(mBeans, new AreaPhoneBean.ComparatorPY());
        if(mTopBeans.size() > 0)
        {
            for(int i = 0; i < mTopBeans.size(); i++)
            {
                // Overwrites slots 0 to n-1 with the top entries. For example, four matches fill
                // slots 0 to 3, and whatever the sort put in those slots is replaced.
                mBeans.set(i,mTopBeans.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // addView throws IllegalStateException when the view still has a parent. The exception
            // is swallowed here so that resume still completes.
            reSetView();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (decorViewGroup != null) {
            // Removing the view lets the next onResume add it again.
            decorViewGroup.removeView(statusBarView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.img_back:
                if(IS_SEARCH_ICON)
                {
                    // In title mode, back submits the current code. In search mode, back only
                    // returns to title mode.
                    setTag(code,selectType);
                }
                else
                {
                    IS_SEARCH_ICON = true;
                    changeMode();
                }
                break;
            case R.id.img_search:
                if (IS_SEARCH_ICON) {
                    IS_SEARCH_ICON = false;
                    changeMode();
                }
                else
                {
                    // Clears the query and triggers mTextWatcher, which puts the full list back.
                    etSearch.setText("");
                }
        }
    }

    private void reSetView() {
        if (mActivity != null) {
            window = this.mActivity.getWindow();
            // From API 19 onward the status bar is made translucent. The view added below then
            // gives the area behind it a fixed colour.
            if (Build.VERSION.SDK_INT >= 19) {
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
        // A view can have only one parent, so it is detached before being added to the current
        // decor view.
        if (statusBarView.getParent() != null && statusBarView.getParent() instanceof ViewGroup) {
            ((ViewGroup) statusBarView.getParent()).removeAllViews();
        }
        decorViewGroup.addView(statusBarView);
    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension. If it is not found, the height is 0
        // and the added view takes no space.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void setTag(String code, String selectType)
    {
        // The keyboard is hidden before handing off, since the host is about to switch its screen.
        if(NormalUtils.isKeyBoardShowing(etSearch)) {
            NormalUtils.HideKeyboard(etSearch);
        }

        // The host activity must match selectType: SetAccountActivity for SETTING,
        // BindTelActivityV1 for BIND, and SignActivity otherwise. Otherwise the cast fails.
        if(selectType.equals(SETTING))
        {
            ((SetAccountActivity) getActivity()).setAreaCode(code);
            ((SetAccountActivity) getActivity()).setFra("newtel");
        }
        else if(selectType.equals(BIND))
        {
            ((BindTelActivityV1)getActivity()).setAreaCode(code);
            ((BindTelActivityV1)getActivity()).setTag(BIND,"","","","0");
        }
        else
        {
            ((SignActivity)getActivity()).setSelectAreaCode(code);
            // The sign screen asks the host which screen to return to, rather than using a fixed
            // one.
            String tag = ((SignActivity)getActivity()).getAreaCodeType();
            ((SignActivity)getActivity()).setFra(tag);
        }
    }
}
