/*
 * Shows a scrollable list of dialling area codes parsed from a local JSON file, with sticky
 * headers grouping rows by the first letter of their English name and the first four rows grouped
 * under a common-areas header. One row is selected at a time, tracked by selectPosition; tapping a
 * row or the toolbar's navigation icon hands the selected code to the host activity through
 * setTag. setTag picks the activity class and the next screen from the type passed to newInstance.
 * While resumed, a light view the height of the status bar is added to the top of the window, and
 * onPause removes it again.
 */
package com.obtetix.mindcherish.fragment.sign;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.jude.easyrecyclerview.decoration.StickyHeaderDecoration;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.BindTelActivity;
import com.obtetix.mindcherish.activity.SetAccountActivity;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.adapter.AreaCodeAdapter;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.data.AreaCodeData;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_area_code)
public class AreaCodeFragment extends NormalFragment implements RecyclerArrayAdapter.OnItemClickListener{
    /**
     * Values for the "type" argument; they decide which host activity setTag and onCreateView cast
     * to.
     */
    public static final String BIND = "bind";
    public static final String SIGN = "sign";
    public static final String SETTING = "setting";

    private static final String  TAG = AreaCodeFragment.class.getSimpleName();

    @ViewInject(R.id.area_code_appbar)
    private AppBarLayout appBarLayout;
    @ViewInject(R.id.area_code_easy)
    private EasyRecyclerView easy;
    @ViewInject(R.id.area_code_toolbar)
    private Toolbar toolbar;

    private AreaCodeAdapter adapter;

    private List<AreaCodeData> areaList;
    private String selectType="";
    private Window window;
    private View statusBarView;
    private ViewGroup decorViewGroup;
    /**
     * Static, so the activity given to the latest newInstance call is shared by every instance;
     * reSetView reads its window.
     */
    private static Activity mActivity;

    /**
     * The navigation icon also reports the current selection, so leaving the screen this way still
     * passes a code to the host.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            setTag(selectType);
        }
    };

    /**
     * Caches, per header letter, the first position for which getHeaderId was asked, so every
     * later row with that letter gets the same header id.
     */
    private Map<String, Integer> positionMap=new HashMap<>();
    /**
     * Returns the upper-cased first non-blank character when it is an ASCII letter, else "#". For
     * example " brazil" gives "B", while null, blank or "1xyz" give "#".
     */
    private String getAlpha(String head) {
        if (null == head) {
            return "#";
        }
        if (head.trim().length() == 0) {
            return "#";
        }
        char firstChar = head.trim().substring(0, 1).charAt(0);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(firstChar + "").matches()) {
            return (firstChar + "").toUpperCase();
        } else {
            return "#";
        }
    }

    /**
     * Adapter index of the one row marked selected; starts at 0 because setAreaList marks the
     * first entry.
     */
    private int selectPosition=0;

    /**
     * Reads the platform's status_bar_height dimension in pixels, or returns 0 if that resource id
     * is not found.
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
     * Stores selectType under "type", which onCreate reads back, and keeps the activity in the
     * static mActivity field.
     */
    public static AreaCodeFragment newInstance(String selectType, Activity mActivity1) {
        Bundle args = new Bundle();
        args.putString("type", selectType);

        AreaCodeFragment fragment = new AreaCodeFragment();
        fragment.setArguments(args);
        mActivity=mActivity1;
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Clears the old flag before moving the index so only one row stays selected, then redraws
        // the list.
        adapter.getItem(selectPosition).setSelect(false);
        selectPosition=position;
        adapter.getItem(selectPosition).setSelect(true);
        adapter.notifyDataSetChanged();

        setTag(selectType);
    }

    /**
     * Puts a filler view the height of the status bar at the top of the window's decor view. On
     * KitKat and later the status bar is made translucent first, and the #fafafa filler paints the
     * area behind it. statusBarView is built once and re-added on every resume.
     */
    private void reSetView() {
        if (mActivity!=null){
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
        // addView throws IllegalStateException for a view that already has a parent, so the
        // children of the old parent are cleared first.
        if (statusBarView.getParent() != null && statusBarView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) statusBarView.getParent();
            parent.removeAllViews();
        }
        decorViewGroup.addView(statusBarView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the sign flow shows this fragment again and the host's chosen code is "86", the
        // selection moves back to row 0.
        if (selectType.equals(SIGN)&&!hidden){
            String code=((SignActivity)getActivity()).getSelectAreaCode();
            if (code.equals("86")&&selectPosition!=0){
                adapter.getItem(selectPosition).setSelect(false);
                selectPosition=0;
                adapter.getItem(selectPosition).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Parses country_all_code.json with Gson into AreaCodeData items and marks the first as
     * selected to match selectPosition 0; the file must yield at least one entry for get(0).
     */
    private void setAreaList() {
        String areaJson=NormalUtils.getJsonFromLocal("country_all_code.json",getActivity());

        areaList=new Gson().fromJson(areaJson,new TypeToken<List<AreaCodeData>>(){}.getType());
        areaList.get(0).setSelect(true);

        adapter.addAll(areaList);
    }

    /**
     * Passes the selected row's code to the host. SETTING goes to SetAccountActivity and opens
     * "newtel", and BIND goes to BindTelActivity. Any other type, including the empty default,
     * goes to SignActivity, which switches to the fragment named by its own getAreaCodeType. Each
     * cast requires the host to be the class that the type implies.
     */
    private void setTag(String type) {
        String code=adapter.getItem(selectPosition).getCode();
        if (type.equals(SETTING)){
            ((SetAccountActivity)getActivity()).setAreaCode(code);
            ((SetAccountActivity)getActivity()).setFra("newtel");
        }else if(type.equals(BIND)){
            ((BindTelActivity)getActivity()).setAreaCode(code);
            ((BindTelActivity)getActivity()).setTag(BIND,"","","","0");
        }else {
            ((SignActivity)getActivity()).setSelectAreaCode(code);

            String type1 = ((SignActivity) getActivity()).getAreaCodeType();
            ((SignActivity) getActivity()).setFra(type1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            // Without arguments selectType stays "", which setTag treats as the sign flow.
            selectType=getArguments().getString("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils fills the @ViewInject fields here, so toolbar and easy can only be used after
        // this call.
        View view = x.view().inject(this,inflater,container);

        // An unrecognised type leaves the toolbar unset as action bar, but its navigation listener
        // is still attached below.
        if (selectType.equals(SETTING)){
            ((SetAccountActivity)getActivity()).setSupportActionBar(toolbar);
        }else if(selectType.equals(BIND)){
            ((BindTelActivity)getActivity()).setSupportActionBar(toolbar);
        }else if(selectType.equals(SIGN)){
            ((SignActivity)getActivity()).setSupportActionBar(toolbar);
        }

        setHasOptionsMenu(true);
        toolbar.setNavigationOnClickListener(onClickListener);

        easy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new AreaCodeAdapter(getActivity());
        easy.setAdapter(adapter);
        // Dividers go between rows only, not after the last row or around header and footer views.
        DividerDecoration decoration=new DividerDecoration(getResources().getColor(R.color.BackgroundGray),2,0,0);
        decoration.setDrawLastItem(false);
        decoration.setDrawHeaderFooter(false);
        easy.addItemDecoration(decoration);
        adapter.setOnItemClickListener(this);

        StickyHeaderDecoration headersDecor = new StickyHeaderDecoration(new StickyHeaderDecoration.IStickyHeaderAdapter<HeadViewHolder>() {
            @Override
            public long getHeaderId(int position) {
                // Rows 0 to 3 share header id 0, which onBindHeaderViewHolder labels as common
                // areas; later rows use the cached position for their letter. For example, if row
                // 4 is the first "A" row queried, rows 4 to 10 with "A" names all return 4 and sit
                // under one header. Cached ids are always 4 or more, so they never clash with 0.
                int result=0;
                String alpha = getAlpha(adapter.getItem(position).getName_en());
                if (position<4){
                    return result;
                }
                if (positionMap.get(alpha)!=null){
                    return positionMap.get(alpha);
                }else {
                    positionMap.put(alpha,position);
                    return position;
                }
            }

            @Override
            public HeadViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.view_area_code_head, parent, false);
                return new HeadViewHolder(view);
            }

            @Override
            public void onBindHeaderViewHolder(HeadViewHolder holder, int position) {
                // Header id 0 comes only from rows 0 to 3.
                long headerId = getHeaderId(position);
                if (headerId==0){
                    holder.tvHead.setText("常用地区");
                }else {
                    holder.tvHead.setText(getAlpha(adapter.getItem(position).getName_en()));
                }
            }
        });
        // Adapter header views get no sticky header.
        headersDecor.setIncludeHeader(false);
        easy.addItemDecoration(headersDecor);

        // Runs after the adapter is created because setAreaList fills it.
        setAreaList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An IllegalStateException from reSetView is swallowed, so the screen still resumes
        // without the filler view.
        try {
            reSetView();
        } catch (IllegalStateException e) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Takes the filler off the activity's decor view while paused; onResume adds it back.
        if (decorViewGroup != null) {
            decorViewGroup.removeView(statusBarView);
        }
    }

    /**
     * Holder for one sticky header; the root of view_area_code_head must itself be a TextView,
     * since the constructor casts it.
     */
    private class HeadViewHolder extends RecyclerView.ViewHolder{
        private TextView tvHead;

        HeadViewHolder(View itemView) {
            super(itemView);
            tvHead=(TextView)itemView;
        }
    }
}
