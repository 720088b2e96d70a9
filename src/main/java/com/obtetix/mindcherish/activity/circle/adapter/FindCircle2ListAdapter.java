/*
 * Drives a two-row discover screen: row 0 shows the hot-circle recommendation list through
 * HotCircleAdapter, and row 1 shows dynamic topics five at a time through DynamicCircleAdapter.
 * Both rows use the same inflated layout, and onBindViewHolder switches on the position to pick
 * each row's inner adapter and title. setCircleList and setCircleDynamicList feed the data in.
 * Clicking the tvAll text in row 1 advances a page counter, rebuilds the five-item window in
 * fiveDynamicCircleData and pushes that window to the dynamic adapter. Once created, the window
 * list is one shared instance that is cleared and refilled rather than replaced.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.bean.FindDynamicCircleBean;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class FindCircle2ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Circles for row 0, handed to HotCircleAdapter on every bind of that row.
     */
    private List<FindCircleListsBean.DataBean.RowsBean> circleLists;
    private DynamicCircleAdapter dynamicCircleAdapter;
    /**
     * Full topic list for row 1; fiveDynamicCircleData holds the slice of at most five items
     * currently shown from it.
     */
    private List<FindDynamicCircleBean.DataBean.RowsBean> circleDynamicLists;
    private List<FindDynamicCircleBean.DataBean.RowsBean> fiveDynamicCircleData;
    private final int EMPTY_VIEW = 0;
    private final int CONTENT_VIEW = 1;
    /**
     * One-based page of the topic window, advanced by each click in row 1 and wrapped back to 1
     * once it runs past the list.
     */
    private int page = 1;
    private HotCircleAdapter hotCircleAdapter;

    public FindCircle2ListAdapter(Context act) {
        mContext = act;
    }

    public Context mContext;

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llExpertClassifyContainer;
        LinearLayout llTitleContainer;
        TextView tvTitle, tvAll, tvTitleNoData, tvScribedNoData;
        RecyclerView recyclerViewItem;
        LinearLayout llNoCollection;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            llExpertClassifyContainer = (LinearLayout) itemView.findViewById(R.id.ll_expert_classify_container);
            llTitleContainer = (LinearLayout) itemView.findViewById(R.id.ll_title_container_myinfo);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_item_myinfo);
            tvAll = (TextView) itemView.findViewById(R.id.tv_allContent_myinfo);
            recyclerViewItem = (RecyclerView) itemView.findViewById(R.id.recycler_view_item);
            llNoCollection = (LinearLayout) itemView.findViewById(R.id.no_collection_myinfo);
            tvTitleNoData = (TextView) itemView.findViewById(R.id.tv_title_no_data);
            tvScribedNoData = (TextView) itemView.findViewById(R.id.tv_subscribed_no_data);
        }
    }


    /**
     * The position is captured so the click knows which row it came from. Only row 1 reacts in
     * initSkipList, so clicks in row 0 do nothing.
     */
    private void initListener(TextView tvAll, final int position){
        /**
         * 换一换listener
         * */
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSkipList(position);
            }
        });
    }
    /**
     * Moves row 1 to the next window of five. Example with 12 topics: page 1 shows items 0–4; a
     * click makes page 2 (skip 5), showing 5–9; the next makes page 3 (skip 10), showing 10–11;
     * the next gives skip 15 ≥ 12, so page resets to 1. With a null list the page keeps growing
     * and the window stays empty. dynamicCircleAdapter exists here because row 1 must have been
     * bound for its click to fire.
     */
    private void initSkipList (int position) {
        switch (position) {
            case 1: {
                page = page + 1;
                int skipSize = (page - 1) * 5;
                if (circleDynamicLists != null) {
                    if (skipSize >= circleDynamicLists.size()) {
                        page = 1;
                    }
                }
                // The chosen page is also recorded on the application singleton.
                MindApplication.getInstance().setFindDynamicCirclePage(page);
                setChangeTopicData(circleDynamicLists, page);
                dynamicCircleAdapter.setDynamicCircleLists(fiveDynamicCircleData);
                break;
            }
        }

    }
    /**
     * Refills the shared window with items from (page-1)*5 up to page*5, clamped to the list size.
     * Example: 12 items on page 3 give start 10 and end 15, clamped to 12, so items 10 and 11. A
     * start at or past the end, or a null list, leaves the window empty.
     */
    private void setChangeTopicData(List<FindDynamicCircleBean.DataBean.RowsBean> circleDynamicList, int page) {
        if (fiveDynamicCircleData == null) {
            fiveDynamicCircleData = new ArrayList<>();
        } else {
            fiveDynamicCircleData.clear();
        }
        int startCount = (page - 1) * 5;
        int endCount = page * 5;
        if (circleDynamicList != null) {
            if (endCount > circleDynamicList.size()) {
                endCount = circleDynamicList.size();
            }
            while (startCount < endCount) {
                fiveDynamicCircleData.add(circleDynamicLists.get(startCount));
                startCount++;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position doubles as the row kind. EMPTY_VIEW is 0, which shows hot recommendations
        // with the title bar hidden. CONTENT_VIEW is 1, which shows topics with the title bar
        // visible.
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            String title = "";
            switch (position) {
                case EMPTY_VIEW: {
                    title = mContext.getResources().getString(R.string.hot_circle_recomd);
                    contentViewHolder.llTitleContainer.setVisibility(View.GONE);
                    // Inner adapters are created once and reused. The set call after setAdapter
                    // pushes whatever list the field holds now, which may differ from the one
                    // given to the constructor.
                    if(hotCircleAdapter == null){
                        hotCircleAdapter = new HotCircleAdapter(mContext,circleLists);
                    }
                    contentViewHolder.recyclerViewItem.setLayoutManager(new FullyLinearLayoutManager(mContext));
                    contentViewHolder.recyclerViewItem.setAdapter(hotCircleAdapter);
                    hotCircleAdapter.setCircleLists(circleLists);
                    break;
                }
                case CONTENT_VIEW: {
                    title = mContext.getResources().getString(R.string.hot_circle_topic);
                    contentViewHolder.llTitleContainer.setVisibility(View.VISIBLE);
                    if(dynamicCircleAdapter == null){
                        dynamicCircleAdapter = new DynamicCircleAdapter(mContext,fiveDynamicCircleData);
                    }
                    contentViewHolder.recyclerViewItem.setLayoutManager(new FullyLinearLayoutManager(mContext));
                    contentViewHolder.recyclerViewItem.setAdapter(dynamicCircleAdapter);
                    dynamicCircleAdapter.setDynamicCircleLists(fiveDynamicCircleData);
                    break;
                }
            }
            contentViewHolder.tvTitle.setText(title);
            initListener(contentViewHolder.tvAll,position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.view_item_find_circle2, parent, false);
        ContentViewHolder holder = new ContentViewHolder(view);
        return holder;
    }


    /**
     * 动态圈Info信息
     * */
    public void setCircleDynamicList(List<FindDynamicCircleBean.DataBean.RowsBean> circleDynamicList,int page) {
        // The page argument only selects which window is built here; the page field used by clicks
        // is left as it is.
        this.circleDynamicLists = circleDynamicList;
        setChangeTopicData(this.circleDynamicLists,page);
        notifyDataSetChanged();
    }

    public void setCircleList(List<FindCircleListsBean.DataBean.RowsBean> circleList) {
        this.circleLists = circleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always exactly two rows, even before any data arrives.
        return 2;
    }

}
