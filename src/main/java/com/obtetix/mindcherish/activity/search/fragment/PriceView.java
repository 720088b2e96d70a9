/*
 * Shows a dismissible list of price filter labels inside a FrameLayout and reports the chosen row
 * to a listener. The XML constructor inflates rink_view, then builds the RecyclerView, the rows
 * and the click handlers in that order. Callers reopen it through the three-argument
 * setVisibility, which stores the current selection and type key and rebuilds the rows. Every
 * recognised type key produces the same three labels from price_sorts, and the row whose name
 * matches the stored selection is highlighted. Tapping a row or the surrounding area hides the
 * view and passes a RinkBean back through DissMissListener.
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

public class PriceView extends FrameLayout {


    /**
     * Key that decides which builder initData runs; with the default "param9", the first build
     * goes through initDaZhuData.
     */
    private String selectType = "param9";
    private RecyclerView mRecyclerView;
    /**
     * Rows handed to the adapter; initData replaces this reference with a newly built list on each
     * recognised key.
     */
    private List<RinkBean> rinkBeanList = new ArrayList<>();
    private RinkAdapter rinkAdapter;
    private LinearLayout bottom;
    private ConstraintLayout container;
    private DissMissListener missListener;
    private Context mContext;
    private View view;

    /**
     * Labels offered by every builder in this class; index 0 is selected by default when no
     * earlier choice is stored.
     */
    private String[] price_sorts = new String[]{
            "全部价格", "付费", "免费"
    };


    /**
     * Current selection, matched against labels by name only. It is set from outside through
     * setVisibility, or by a builder to row 0 when it is null, and the background and bottom
     * clicks report it back unchanged.
     */
    private RinkBean temp;

    /**
     * Unlike the two-argument constructor, this one neither inflates rink_view nor runs initView,
     * so the view fields stay null.
     */
    public PriceView(Context context) {
        super(context);
    }

    /**
     * Builds one RinkBean per label. With a stored temp, only rows whose name equals temp's name
     * are marked, so a name outside price_sorts leaves every row unmarked. With temp null, row 0
     * is marked and also becomes temp. For example, a temp named "付费" marks index 1 only. temp's
     * name must be non-null because equals is called on it.
     */
    private List<RinkBean> initArticleData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < price_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(price_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(price_sorts[i])) {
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
     * Same name matching and row-0 default as initArticleData, over the same price_sorts labels.
     */
    private List<RinkBean> initCircleData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < price_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(price_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(price_sorts[i])) {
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

    private void initData() {
        rinkBeanList.clear();

        // An empty or unrecognised selectType leaves rinkBeanList as the cleared list, so the
        // adapter receives no rows.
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
            }


        }


        // Reached on every path, so the adapter is always given whatever list was just built or
        // cleared.
        rinkAdapter.setNewData(rinkBeanList);
    }

    private void initEvent() {

        // Tapping the backdrop dismisses with the stored selection, because temp is passed as it
        // is.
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

    private void initView() {
        // Order matters: initLayout creates rinkAdapter, container and bottom, and initData and
        // initEvent then dereference them.
        initLayout();
        initData();
        initEvent();
    }

    /**
     * Used for "param1"; the logic and labels are identical to the other builders here.
     */
    private List<RinkBean> initWenDaData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < price_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(price_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(price_sorts[i])) {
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

    private List<RinkBean> initZhiBoData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < price_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(price_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(price_sorts[i])) {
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

    private List<RinkBean> initDaZhuData() {
        List<RinkBean> bean = new ArrayList<>();
        for (int i = 0; i < price_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(price_sorts[i]);
            if (temp != null) {
                if (temp.getName().equals(price_sorts[i])) {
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
     * Calls the one-argument setVisibility inherited from View rather than the overload below, so
     * hiding does not rebuild the rows. The bean is passed on only if a listener is registered.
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
     * Stores the selection and type before initData runs, because initData reads both. Passing a
     * null temp resets the highlight to row 0 and stores that row as temp.
     */
    public void setVisibility(int visibility, RinkBean temp, String selectType) {
        super.setVisibility(visibility);
        this.temp = temp;
        this.selectType = selectType;
        initData();
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With this view as root, inflate attaches rink_view's children here and returns this
        // FrameLayout, so findViewById on view reaches them.
        view = inflate(getContext(), R.layout.rink_view, this);
        initView();
    }

    /**
     * Called on each dismissal, whether it comes from a row tap or a background tap.
     */
    public interface DissMissListener {

        void backBean(RinkBean temp);
    }

    /**
     * Row model holding a display label and the selection flag that the adapter reads when it
     * binds.
     */
    public static class RinkBean implements Serializable {

        private String name;

        private boolean isSelect;

        public RinkBean() {
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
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
    }

    /**
     * A non-static inner class, so its click handler can call the enclosing view's viewGone.
     */
    class RinkAdapter extends BaseQuickAdapter<RinkBean, BaseViewHolder> {

        public RinkAdapter(@Nullable List<RinkBean> data) {
            super(R.layout.rink_item_view, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RinkBean item) {
            // Both branches set the text colour and the image visibility, because a recycled
            // holder keeps whatever the previous row set.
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
            // Marks the tapped bean and reports it. temp is not updated here, so the next
            // setVisibility call decides which row is highlighted when the list reopens.
            helper.itemView.setOnClickListener(v -> {
                item.setSelect(true);
                viewGone(item);
            });
        }
    }

}
