/*
 * Shows circles grouped by label: each outer row names one label and holds a horizontal inner list
 * of that label's circles, run by FindCircleListsItemAdapter. Rows follow the label list by
 * position, while the circle groups in list are matched to a label by id, so the two lists may
 * arrive in different orders. With a null group list a single full-height empty view is shown.
 * Tapping a row opens the detail list for that label.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleBean;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleLabelBean;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现圈——按标签分组的圈子列表
 */
public class FindCircleListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Circle groups, one per label, each carrying its own fetched page of circles; its size sets
     * the row count.
     */
    private List<FindCircleBean> list;
    /**
     * Labels in display order; row i shows label i.
     */
    private List<FindCircleLabelBean.DataBean.RowsBean> labelList;
    private final int EMPTY_VIEW = 0;
    private final int CONTENT_VIEW = 1;
    private Context mContext;

    public FindCircleListsAdapter(Context context, List<FindCircleLabelBean.DataBean.RowsBean> mLabelList, List<FindCircleBean> circleList) {
        this.mContext = context;
        this.labelList = mLabelList;
        this.list = circleList;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvAll;
        private RecyclerView recyclerView;
        private RelativeLayout rlParent;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAll = (TextView) itemView.findViewById(R.id.tv_my_reseved1);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recycleview_circle_aquare);
        }
    }

    private class NoDataViewHolder extends RecyclerView.ViewHolder {

        private NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The click reads labelList when it fires, so a list swapped in later by setLabelList is the
     * one it uses. A missing label leaves both id and name empty.
     */
    private void initListener(final ContentViewHolder contentViewHolder, final int position) {
        contentViewHolder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentLabelPosition = (int) contentViewHolder.rlParent.getTag();
                String labelId = "";
                String labelName = "";
                if (labelList != null && labelList.size() > 0) {
                    if (labelList.size() > position && labelList.get(position) != null) {
                        labelId = labelList.get(position).getId() != null ? labelList.get(position).getId() : "";
                        labelName = labelList.get(position).getName() != null ? labelList.get(position).getName() : "";
                    }
                }
                // LIST_DETAIL_CIRCLE_BY_CIRCLE_ID is the list type of the label detail screen, and
                // it only opens when a label id exists.
                if (!TextUtils.isEmpty(labelId))
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_CIRCLE_BY_CIRCLE_ID, labelId, labelName, mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives one row, which getItemViewType turns into the empty view; a non-null
        // empty list gives no rows at all.
        return list == null ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends on the whole list, not the position, so all rows are of one kind
        // at a time.
        if (list != null && list.size() > 0) {
            return CONTENT_VIEW;
        } else {
            return EMPTY_VIEW;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;

            contentViewHolder.rlParent.setTag(position);
            contentViewHolder.recyclerView.setTag(position);
            // Without labels nothing is filled in, so a recycled row keeps its previous text and
            // inner list; only the click listener is attached.
            if (labelList != null && labelList.size() > 0) {
                String label = "";
                if (labelList.size() > position) {
                    if (labelList.get(position) != null) {
                        if (labelList.get(position).getName() != null) {
                            label = labelList.get(position).getName();
                        }
                    }
                }


                contentViewHolder.tvName.setText(label);

                // Finds the group whose id equals this row's label id. Example: labels [A, B] and
                // groups [B, A] put group index 1 in row 0. If none matches, the index stays 0 and
                // the first group is shown. Each group must have a non-null id for the equals
                // call.
                int currentPosition = 0;
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (labelList.size() > position && list.get(i).getId().equals(labelList.get(position).getId())) {
                            currentPosition = i;
                            break;
                        }
                    }

                    // A new horizontal layout manager and a new inner adapter are made on every
                    // bind, so the inner list reflects the current group.
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    contentViewHolder.recyclerView.setLayoutManager(manager);
                    if (currentPosition < list.size()) {
                        // The group's nested rows become the inner adapter's data;
                        // getFindCircleListsBean and getData must both return non-null values
                        // here.
                        FindCircleListsItemAdapter findCircleListsAdapter = new FindCircleListsItemAdapter(mContext, list.get(currentPosition).getFindCircleListsBean().getData().getRows());
                        contentViewHolder.recyclerView.setAdapter(findCircleListsAdapter);
                    }
                }
            }

            initListener(contentViewHolder, position);
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == CONTENT_VIEW) {
            View contentView = LayoutInflater.from(mContext).
                    inflate(R.layout.view_circle_square_parent_iterm, parent, false);
            holder = new ContentViewHolder(contentView);
        } else {
            // The empty view is stretched to the parent's current height so it fills the list
            // area; a parent that has not been laid out yet reports 0.
            View noDataView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_empty, parent, false);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            params.height = parent.getHeight();
            noDataView.setLayoutParams(params);
            holder = new NoDataViewHolder(noDataView);
        }

        return holder;
    }

    public void setCircleList(List<FindCircleBean> circleList) {
        this.list = circleList;
        notifyDataSetChanged();
    }

    /**
     * This does not notify; the new labels appear on the next bind, such as one triggered by
     * setCircleList.
     */
    public void setLabelList(List<FindCircleLabelBean.DataBean.RowsBean> mList) {
        this.labelList = mList;
    }

    /**
     * Callback shape for row clicks; setOnItemClickListener only stores it in listener.
     */
    public interface ItemClickListener {
        void onItemClick(RelativeLayout rlParent, int position, ArrayList<ClassifyRows> list);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
}
