/*
 * Shows a dismissible list of sort options that depends on a type key, and reports the picked
 * option to a listener. The XML constructor inflates rink_view and wires the list, rows and clicks
 * in that order. The three-argument setVisibility stores the current selection and key and
 * rebuilds the rows. initData maps each of six keys to its own label array. The row whose name
 * matches the stored selection is highlighted, and any row or backdrop tap hides the view and
 * hands a RinkBean back through DissMissListener.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtetix.mindcherish.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RinkingView extends FrameLayout {


    /**
     * Key that chooses the label array; with the default "param9", the first build lists the five
     * dazhu_sorts entries.
     */
    private String selectType = "param9";
    private RecyclerView mRecyclerView;
    /**
     * List given to the adapter; it is replaced by each recognised build, and an unrecognised key
     * leaves it cleared.
     */
    private List<RinkBean> rinkBeanList = new ArrayList<>();
    private RinkAdapter rinkAdapter;
    private LinearLayout bottom;
    private ConstraintLayout container;
    private DissMissListener missListener;
    private Context mContext;
    private View view;

    //综合排序，热门， 最新
    private String[] zhibo_sorts = new String[]{
            "综合排序", "热门", "最新"
    };

    //综合排序，成员最多，主题最多
    private String[] circle_sorts = new String[]{
            "综合排序", "成员最多", "主题最多"
    };

    //综合排序，热门，最新
    private String[] zhuti_sorts = new String[]{
            "综合排序", "热门", "最新"
    };

    //综合排序，热门，最新
    private String[] article_sorts = new String[]{
            "综合排序", "热门", "最新"
    };

    //综合排序，最新回答，最多Get
    private String[] wenda_sorts = new String[]{
            "综合排序", "最新回答", "最多Get"
    };


    //综合排序，热门排序
    // 回答最多， 被Get最多，粉丝最多
    private String[] dazhu_sorts = new String[]{
            "综合排序", "热门排序", "回答最多", "被 Get 最多", "粉丝最多"
    };


    /**
     * Current selection, compared only by name. It comes from setVisibility, or from a builder
     * that finds it null and stores row 0, and backdrop taps report it unchanged.
     */
    private RinkBean temp;

    /**
     * Does not inflate the layout or call initView; only the AttributeSet constructor prepares the
     * children.
     */
    public RinkingView(Context context) {
        super(context);
    }

    /**
     * Builds one RinkBean per entry of article_sorts. A stored temp marks only rows with an equal
     * name; a null temp marks row 0 and stores it. For example, a temp named "最新" marks index 2.
     * temp's name must be non-null, because equals is called on it.
     */
    private List<RinkBean> initArticleData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < article_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(article_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(article_sorts[i])) {
                    rinkBean.setSelect(true);
                }
            } else {
                if (i == 0) {
                    rinkBean.setSelect(true);
                    temp = rinkBean;
                }
            }
            bean.add(rinkBean);
        }
        return bean;
    }

    /**
     * Matching is by name, so a stored "综合排序" carries over between keys because every array starts
     * with it. A stored "热门" is missing from circle_sorts, so no row is marked.
     */
    private List<RinkBean> initCircleData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < circle_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(circle_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(circle_sorts[i])) {
                    rinkBean.setSelect(true);
                }
            } else {
                if (i == 0) {
                    rinkBean.setSelect(true);
                    temp = rinkBean;
                }
            }
            bean.add(rinkBean);
        }
        return bean;
    }

    /**
     * Six keys are recognised: param7, param9, param1, param2, param4 and param10, each mapped to
     * its own builder.
     */
    private void initData() {
        rinkBeanList.clear();

        // An empty or unknown selectType skips every builder, and the cleared list reaches the
        // adapter, which shows no rows.
        if (!TextUtils.isEmpty(selectType)) {
            switch (selectType) {
                case "param7":
                    rinkBeanList = initZhiBoData();
                    break;

                case "param9":
                    rinkBeanList = initDaZhuData();
                    break;

                case "param1":
                    rinkBeanList = initWenDaData();
                    break;

                case "param2":
                    rinkBeanList = initArticleData();
                    break;

                case "param4":
                    rinkBeanList = initCircleData();
                    break;

                case "param10":
                    rinkBeanList = initZhuTiData();
                    break;
            }


        }


        // Runs on every path, so the adapter always shows the most recent result.
        rinkAdapter.setNewData(rinkBeanList);
    }

    private void initEvent() {

        // Dismissing by the backdrop or bottom strip returns the stored selection rather than a
        // newly tapped row.
        container.setOnClickListener(v -> viewGone(temp));

        bottom.setOnClickListener(v -> viewGone(temp));
    }

    private void initLayout() {
        bottom = view.findViewById(R.id.bottom);
        container = view.findViewById(R.id.container);
        mRecyclerView = view.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        rinkAdapter = new RinkAdapter(rinkBeanList);
        mRecyclerView.setAdapter(rinkAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * initLayout has to come first, because initData uses rinkAdapter and initEvent uses container
     * and bottom, which it creates.
     */
    private void initView() {
        initLayout();
        initData();
        initEvent();
    }

    /**
     * Chosen for "param1"; it uses wenda_sorts with the same matching rule.
     */
    private List<RinkBean> initWenDaData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < wenda_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(wenda_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(wenda_sorts[i])) {
                    rinkBean.setSelect(true);
                }
            } else {
                if (i == 0) {
                    rinkBean.setSelect(true);
                    temp = rinkBean;
                }
            }
            bean.add(rinkBean);
        }
        return bean;
    }

    /**
     * Chosen for "param7"; it uses zhibo_sorts.
     */
    private List<RinkBean> initZhiBoData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < zhibo_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(zhibo_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(zhibo_sorts[i])) {
                    rinkBean.setSelect(true);
                }
            } else {
                if (i == 0) {
                    rinkBean.setSelect(true);
                    temp = rinkBean;
                }
            }
            bean.add(rinkBean);
        }
        return bean;

    }

    /**
     * Chosen for "param10"; it uses zhuti_sorts with the same matching and defaulting.
     */
    private List<RinkBean> initZhuTiData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < zhuti_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(zhuti_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(zhuti_sorts[i])) {
                    rinkBean.setSelect(true);
                }
            } else {
                if (i == 0) {
                    rinkBean.setSelect(true);
                    temp = rinkBean;
                }
            }
            bean.add(rinkBean);
        }
        return bean;

    }

    /**
     * Chosen for "param9" and for the default key. Trace with temp null: five rows are built, row
     * 0 "综合排序" is marked and stored as temp, and the other four stay unmarked.
     */
    private List<RinkBean> initDaZhuData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < dazhu_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(dazhu_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(dazhu_sorts[i])) {
                    rinkBean.setSelect(true);
                }
            } else {
                if (i == 0) {
                    rinkBean.setSelect(true);
                    temp = rinkBean;
                }
            }
            bean.add(rinkBean);
        }
        return bean;
    }

    /**
     * Uses View's one-argument setVisibility, so hiding leaves the rows as they are. The listener,
     * if set, then receives the bean.
     */
    private void viewGone(RinkBean position) {
        setVisibility(GONE);
        if (missListener != null) {
            missListener.backBean(position);
        }
    }

    public void setDissMissListener(DissMissListener dissMissListener) {
        missListener = dissMissListener;
    }

    /**
     * Stores temp and selectType first, because initData reads both. A null temp makes the builder
     * pick and store row 0.
     */
    public void setVisibility(int visibility, RinkBean temp, String selectType) {
        super.setVisibility(visibility);
        this.temp = temp;
        this.selectType = selectType;
        initData();
    }

    public RinkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attaches rink_view's children to this view; inflate returns this FrameLayout, so
        // view.findViewById searches its children.
        view = inflate(getContext(), R.layout.rink_view, this);
        initView();
    }

    /**
     * Receives the bean on each dismissal, whether it comes from a row tap or a backdrop tap.
     */
    public interface DissMissListener {

        void backBean(RinkBean temp);
    }

    /**
     * Row model with a label, a selection flag, and a desc that is set only through setDesc or the
     * three-argument constructor. The adapter binds name and the flag.
     */
    public static class RinkBean implements Serializable {

        private String name;

        private String desc;

        private boolean isSelect;

        public RinkBean() {
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public RinkBean(String name, boolean isSelect) {
            this.name = name;
            this.isSelect = isSelect;
        }

        public RinkBean(String name, boolean isSelect, String desc) {
            this.name = name;
            this.isSelect = isSelect;
            this.desc = desc;
        }
    }

    /**
     * Inner class, so its row clicks can reach viewGone on the enclosing view.
     */
    class RinkAdapter extends BaseQuickAdapter<RinkBean, BaseViewHolder> {

        public RinkAdapter(@Nullable List<RinkBean> data) {
            super(R.layout.rink_item_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RinkBean item) {
            // Both colour and image visibility are set in each branch, because recycled holders
            // would otherwise keep the previous row's state.
            ImageView imageView = helper.getView(R.id.imageView);
            TextView textView = helper.getView(R.id.text);
            textView.setText(item.getName());
            if (item.isSelect) {
                textView.setTextColor(getResources().getColor(R.color.YellowGray));
                imageView.setVisibility(VISIBLE);
            } else {
                textView.setTextColor(getResources().getColor(R.color.Black));
                imageView.setVisibility(GONE);
            }
            // Sets the flag on the tapped bean and reports it. temp stays unchanged, so the
            // highlight on reopening comes from the next setVisibility call.
            helper.itemView.setOnClickListener(v -> {
                item.setSelect(true);
                viewGone(item);
            });
        }
    }

}
