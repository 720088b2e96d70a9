/*
 * Shows a dismissable overlay that lists six fixed time-range labels with one marked as selected.
 * It reports either the chosen item or the previous one back through DissMissListener. The caller
 * drives it through setVisibility(int, RinkBean, String), which stores the prior selection and a
 * type key. That call then rebuilds the RecyclerView and its adapter, fills the list from the
 * builder matching the key, and wires the background clicks. Tapping a row marks it selected and
 * returns it; tapping the container or the bottom area returns the stored selection unchanged.
 * Each return also hides the view.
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

public class TimeView extends FrameLayout {

    private RecyclerView mRecyclerView;
    private Context mContext;
    private ConstraintLayout container;
    private LinearLayout bottom;
    private View view;
    private RinkAdapter rinkAdapter;
    /**
     * Backing list for the adapter. initData replaces this reference with a freshly built list
     * rather than refilling it, so the adapter receives the new list through setNewData.
     */
    private List<RinkBean> rinkBeanList = new ArrayList<>();
    /**
     * Labels shown as rows, in display order. Index 0 becomes the default selection when no prior
     * selection is given.
     */
    private String[] time_sorts = {"全部时间", "最近一天", "最近一周", "最近一月", "最近半年", "最近一年"};
    private TimeView.DissMissListener missListener;
    /**
     * Current selection. The caller sets it, or a builder sets it to the first row when the caller
     * passes null. It is handed back to the listener when the overlay is dismissed without picking
     * a row.
     */
    private RinkBean temp;
    /**
     * Type key that chooses the list builder in initData. Every setVisibility(int, RinkBean,
     * String) call overwrites it.
     */
    private String selectType = "param9";

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Both constructors inflate the layout, so initLayout always finds its views.
        view = inflate(getContext(), R.layout.rink_view, this);
    }

    public TimeView(Context context) {
        super(context);
        mContext = context;
        view = inflate(getContext(), R.layout.rink_view, this);
    }

    /**
     * Hides the overlay first, then notifies the listener if one is registered. With no listener,
     * the selection is not passed anywhere.
     */
    private void viewGone(RinkBean b) {
        setVisibility(GONE);
        if (missListener != null) {
            missListener.backBean(b);
        }
    }

    public void setDissMissListener(TimeView.DissMissListener missListener) {
        this.missListener = missListener;
    }

    public interface DissMissListener {
        void backBean(RinkBean b);
    }

    class RinkAdapter extends BaseQuickAdapter<RinkBean, BaseViewHolder> {

        public RinkAdapter(@Nullable List<RinkBean> data) {
            super(R.layout.rink_item_view, data);
        }

        /**
         * Colors the row and shows the image only for a selected item. If no name matched the
         * prior selection, every row appears unmarked.
         */
        @Override
        protected void convert(BaseViewHolder helper, final RinkBean item) {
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
            // A tap flags the tapped bean itself as selected and passes that bean to the listener.
            // Other beans keep their flags, which only matters if this same list is shown again,
            // because the next setVisibility call rebuilds all beans.
            helper.itemView.setOnClickListener(v -> {
                item.setSelect(true);
                viewGone(item);
            });
        }
    }


    /**
     * Must be called before the overlay is usable: the constructors only inflate the layout, and
     * initData dereferences the adapter that initLayout creates, so these three calls have to run
     * in this order. Each call builds a new layout manager and adapter and discards the previous
     * ones.
     */
    public void setVisibility(int visibility, RinkBean temp, String selectType) {
        super.setVisibility(visibility);
        this.temp = temp;
        this.selectType = selectType;
        initLayout();
        initData();
        initEvent();
    }


    private void initView() {
        initLayout();
        initData();
        initEvent();
    }

    private void initEvent() {
        // Background taps dismiss without changing the selection and return the stored bean. That
        // bean may be the one a builder picked as the default.
        container.setOnClickListener(view -> {
            viewGone(temp);
        });
        bottom.setOnClickListener(view -> {
            viewGone(temp);
        });
    }

    private void initData() {
        // Clearing first means an empty or unrecognised type key leaves the adapter with no rows
        // instead of the previous ones.
        rinkBeanList.clear();
        if (!TextUtils.isEmpty(selectType)) {
            switch (selectType) {
                case "param1":
                    rinkBeanList = initWenDaData();
                    break;
                case "param2":
                    rinkBeanList = initArticleData();
                    break;
                case "param4":
                    rinkBeanList = initCircleData();
                    break;
                case "param7":
                    rinkBeanList = initZhiBoData();
                    break;
                // param9 and param10 share the same builder.
                case "param9":
                    rinkBeanList = initDaZhuData();
                    break;
                case "param10":
                    rinkBeanList = initDaZhuData();
                    break;
            }
        }
        rinkAdapter.setNewData(rinkBeanList);
    }

    /**
     * Builds one bean per label. With a prior selection, only beans whose name equals its name are
     * flagged; otherwise the first bean is flagged and stored as the current selection. Example: a
     * prior bean named like the third label flags index 2 and leaves this.temp untouched, while a
     * null prior flags index 0 and this.temp becomes that new bean. The other four builders follow
     * the same steps.
     */
    private List<RinkBean> initCircleData() {
        List<RinkBean> list = new ArrayList<>();
        for (int i = 0; i < time_sorts.length; i++) {
            RinkBean temp = new RinkBean();
            temp.setName(time_sorts[i]);
            if (this.temp != null) {
                if (this.temp.getName().equals(time_sorts[i])) {
                    temp.setSelect(true);
                }
            } else {
                if (i == 0) {
                    temp.setSelect(true);
                    this.temp = temp;
                }
            }
            list.add(temp);
        }
        return list;
    }

    private List<RinkBean> initArticleData() {
        List<RinkBean> list = new ArrayList<>();
        for (int i = 0; i < time_sorts.length; i++) {
            RinkBean temp = new RinkBean();
            temp.setName(time_sorts[i]);
            if (this.temp != null) {
                if (this.temp.getName().equals(time_sorts[i])) {
                    temp.setSelect(true);
                }
            } else {
                if (i == 0) {
                    temp.setSelect(true);
                    this.temp = temp;
                }
            }
            list.add(temp);
        }
        return list;
    }

    private List<RinkBean> initWenDaData() {
        List<RinkBean> list = new ArrayList<>();
        for (int i = 0; i < time_sorts.length; i++) {
            RinkBean temp = new RinkBean();
            temp.setName(time_sorts[i]);
            if (this.temp != null) {
                if (this.temp.getName().equals(time_sorts[i])) {
                    temp.setSelect(true);
                }
            } else {
                if (i == 0) {
                    temp.setSelect(true);
                    this.temp = temp;
                }
            }
            list.add(temp);
        }
        return list;
    }

    private List<RinkBean> initZhiBoData() {
        List<RinkBean> list = new ArrayList<>();
        for (int i = 0; i < time_sorts.length; i++) {
            RinkBean temp = new RinkBean();
            temp.setName(time_sorts[i]);
            if (this.temp != null) {
                if (this.temp.getName().equals(time_sorts[i])) {
                    temp.setSelect(true);
                }
            } else {
                if (i == 0) {
                    temp.setSelect(true);
                    this.temp = temp;
                }
            }
            list.add(temp);
        }
        return list;
    }

    private List<RinkBean> initDaZhuData() {
        List<RinkBean> list = new ArrayList<>();
        for (int i = 0; i < time_sorts.length; i++) {
            RinkBean temp = new RinkBean();
            temp.setName(time_sorts[i]);
            if (this.temp != null) {
                if (this.temp.getName().equals(time_sorts[i])) {
                    temp.setSelect(true);
                }
            } else {
                if (i == 0) {
                    temp.setSelect(true);
                    this.temp = temp;
                }
            }
            list.add(temp);
        }
        return list;
    }

    /**
     * Looks up the child views inside the inflated layout and binds a new adapter to rinkBeanList
     * as it stands. initData then replaces the adapter's data.
     */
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
     * Serializable row model holding a label and its selected flag. The adapter reads the flag
     * field directly.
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

}
