/*
 * Shows an overlay grid of eleven fixed category labels, one of which can be picked, with the
 * current pick highlighted. The host passes the current choice through setVisibility(int,
 * RinkBean), which rebuilds the beans from tab_sorts and marks the one at the stored position.
 * Tapping a label marks it, records its position and hides the view. Tapping the surrounding
 * container or bottom area hides the view and returns the previous choice. In both cases the bean
 * is passed to the DissMissListener, if one is set.
 */
package com.obtetix.mindcherish.activity.search.fragment;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obtetix.mindcherish.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能 : 选择框
 */
public class TabChooseView extends FrameLayout {
    private Context mContext;
    private View view;
    private ConstraintLayout container;
    private LinearLayout bottom;
    private RecyclerView mRecyclerView;
    private RinkAdapter rinkAdapter;
    private List<RinkBean> rinkBeanList = new ArrayList<>();
    /**
     * Eleven labels. In a grid of four columns they fill rows of 4, 4 and 3. A label's index here
     * is the position stored in RinkBean and compared with temp.
     */
    private String[] tab_sorts = {"综合", "答主", "问答", "文章", "主题", "圈子", "直播", "课程", "专栏", "活动", "用户"};
    /**
     * Current choice given by the host. It is returned unchanged when the user taps outside the
     * grid, and may be null if no choice was ever passed in.
     */
    private RinkBean temp;

    private DissMissListener missListener;

    public void setDissMissListener(DissMissListener missListener) {
        this.missListener = missListener;
    }

    /**
     * Call this rather than plain setVisibility when showing the view, because only this overload
     * rebuilds the list so that the highlight follows temp.
     */
    public void setVisibility(int visibility, RinkBean temp) {
        super.setVisibility(visibility);
        this.temp = temp;
        initData();
    }

    public TabChooseView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and wires the grid and click handlers.
     */
    public TabChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        view = View.inflate(getContext(), R.layout.search_tab_view, this);
        initView();
    }

    private void initView() {
        initLayout();
        initData();
        initEvent();
    }

    /**
     * Both outside areas dismiss without a new pick, so the listener gets the previous temp back.
     */
    private void initEvent() {
        container.setOnClickListener(
                view -> viewGone(temp)
        );
        bottom.setOnClickListener(
                view -> viewGone(temp)
        );
    }

    /**
     * Builds fresh beans every time, so a selection flag set by an earlier click on an old bean
     * does not carry over. Only temp's position decides the highlight.
     */
    private void initData() {
        rinkBeanList.clear();
        rinkBeanList = initTabData();
        rinkAdapter.setNewData(rinkBeanList);
    }

    private void initLayout() {
        bottom = view.findViewById(R.id.bottom);
        container = view.findViewById(R.id.container);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        rinkAdapter = new RinkAdapter(rinkBeanList);
        mRecyclerView.setAdapter(rinkAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Hides through the one-argument setVisibility, which does not rebuild the list, and then
     * notifies the listener if there is one.
     */
    private void viewGone(RinkBean tConsultType) {
        setVisibility(GONE);
        if (missListener != null) {
            missListener.backBean(tConsultType);
        }
    }

    private List<RinkBean> initTabData() {
        List<RinkBean> ayTabs = new ArrayList<>();
        for (int i = 0; i < tab_sorts.length; i++) {
            RinkBean rinkBean = new RinkBean();
            rinkBean.setName(tab_sorts[i]);
            // For example, if temp has position 3 the fourth label is marked. If temp is null
            // nothing is marked.
            if (temp != null && i == temp.getPosition()) {
                rinkBean.setSelect(true);
            }
            ayTabs.add(rinkBean);
        }
        return ayTabs;
    }

    class RinkAdapter extends BaseQuickAdapter<RinkBean, BaseViewHolder> {
        public RinkAdapter(@Nullable List<RinkBean> data) {
            super(R.layout.search_tab_item_view, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RinkBean item) {
            TextView textView = (TextView) holder.getView(R.id.text);
            textView.setText(item.getName());
            // Reads the field directly. Selected labels get white text on one drawable, and the
            // others get dark text on another.
            if (item.isSelect) {
                textView.setTextColor(getResources().getColor(R.color.White));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_14_ffa42f));
            } else {
                textView.setTextColor(getResources().getColor(R.color.black_33));
                textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_14_f5f6f8));
            }
            // The adapter position equals the index in tab_sorts because the list is built in that
            // order, so the returned bean carries a position that initTabData can match later.
            holder.itemView.setOnClickListener(
                    view -> {
                        item.setSelect(true);
                        item.setPosition(holder.getAdapterPosition());
                        viewGone(item);
                    }
            );
        }
    }

    /**
     * Serializable, so a bean can be stored in a Bundle or an Intent.
     */
    public static class RinkBean implements Serializable {
        private String name;
        private String desc;
        private boolean isSelect;
        private int position;

        public RinkBean() {
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public RinkBean(boolean isSelect, int position) {

            this.isSelect = isSelect;
            this.position = position;
        }

        public RinkBean(String name, boolean isSelect, int position) {
            this.name = name;
            this.isSelect = isSelect;
            this.position = position;
        }

        public RinkBean(String name, boolean isSelect, String desc) {
            this.name = name;
            this.isSelect = isSelect;
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * backBean receives the tapped bean, or the unchanged temp after a tap outside the grid.
     */
    public interface DissMissListener {
        void backBean(RinkBean bean);
    }

}
