/*
 * Lists filtered users in a RecyclerView, with a single full-height placeholder row when the list
 * is null or empty. getItemCount and getItemViewType agree on that case, onCreateViewHolder
 * inflates the placeholder or a user row by type, and onBindViewHolder fills only user rows from
 * each entry's filtered_info and attaches click handlers. Clicks on a row or on its remove label
 * go to the ItemClickListener registered with setOnItemClickListener, carrying the bound position
 * and entry. setData swaps the list and triggers a full refresh.
 */
package com.obtetix.mindcherish.fragment.setting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.fragment.setting.bean.FilterUserBean;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.List;

public class FilterUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Backing list, held by reference; it may be null, which the count and type methods treat as
     * empty.
     */
    private List<FilterUserBean.DataBean.RowsBean> mList;
    private ItemClickListener listener;
    /**
     * View types: EMPTY_VIEW for the placeholder, CONTENT_VIEW for a user row.
     */
    private final int EMPTY_VIEW = 0;
    private final int CONTENT_VIEW = 1;

    public FilterUserAdapter(Context context, List<FilterUserBean.DataBean.RowsBean> filterUserList) {
        mContext = context;
        mList = filterUserList;
    }

    /**
     * Callbacks for a tap on the whole row and on its remove label; both receive the position and
     * entry captured when the row was bound.
     */
    public interface ItemClickListener {
        void onItemClick(int position, FilterUserBean.DataBean.RowsBean userBean);
        void onRemoveItemClick(int position, FilterUserBean.DataBean.RowsBean userBean);
    }

    /**
     * Installs fresh listeners on every bind, replacing those from the previous binding of a
     * recycled holder. Clicks are ignored while no listener is registered.
     */
    private void initListener(final ContentViewHolder holder, final int position, final FilterUserBean.DataBean.RowsBean data) {
        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) holder.tvRemove.getTag();
                if (listener != null) {
                    listener.onRemoveItemClick(position, data);
                }
            }
        });

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) holder.llContainer.getTag();
                if (listener != null) {
                    listener.onItemClick(position, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports one item when there is no data so the placeholder can be shown; a null list or
        // size 0 gives 1, size 3 gives 3.
        if (mList == null || mList.size() == 0) {
            return 1;
        }
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type: content when data exists, otherwise the placeholder.
        if (mList != null && mList.size() > 0) {
            return CONTENT_VIEW;
        }
        return EMPTY_VIEW;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder carries no data, so it is left untouched.
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Store the position as a tag on both clickable views.
            contentViewHolder.tvRemove.setTag(position);
            contentViewHolder.llContainer.setTag(position);

            FilterUserBean.DataBean.RowsBean data = mList.get(position);
            String nickName = "";
            String company = "";
            String position1 = "";
            String face = "";
            String isExpert = "";
            String expertType = "";

            if (data != null) {
                // Each displayed field falls back to an empty string when filtered_info or that
                // field is null.
                boolean filterNickname = data.getFiltered_info() != null && data.getFiltered_info().getNickname() != null;
                nickName = filterNickname ? data.getFiltered_info().getNickname() : "";
                contentViewHolder.tvAuthor.setText(nickName);

                boolean filterCompany = data.getFiltered_info() != null && data.getFiltered_info().getCompany() != null;
                company = filterCompany ? data.getFiltered_info().getCompany() : "";
                boolean filterPosition = data.getFiltered_info() != null && data.getFiltered_info().getPosition() != null;
                position1 = filterPosition ? data.getFiltered_info().getPosition() : "";
                // The subtitle joins company and position with a middle dot; with an empty company
                // and position "Designer" it reads "·Designer".
                contentViewHolder.tvContent.setText(company + "·" + position1);

                boolean filterFace = (data.getFiltered_info() != null && data.getFiltered_info().getFace() != null);
                face = filterFace ? data.getFiltered_info().getFace() : "";
                // An empty face string is still handed to ImageMethods.
                new ImageMethods().setFaceImage(mContext, contentViewHolder.ivHead, face);

                boolean filterExpert = (data.getFiltered_info() != null && data.getFiltered_info().getIs_expert() != null);
                isExpert = filterExpert ? data.getFiltered_info().getIs_expert() : "";
                boolean filterExpertType = (data.getFiltered_info() != null && data.getFiltered_info().getExpert_level_name() != null);
                expertType = filterExpertType ? data.getFiltered_info().getExpert_level_name() : "";

                // The badge appears only when is_expert is exactly "1" and the level name is
                // expert, talent or enterprise, each mapped to its own drawable; every other case
                // hides it, which also clears a badge left on a recycled row.
                if ("1".equals(isExpert)) {
                    contentViewHolder.ivIcon.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(expertType)) {
                        if ("expert".equals(expertType)) {
                            contentViewHolder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_big));
                        } else if ("talent".equals(expertType)) {
                            contentViewHolder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_low_big));
                        } else if ("enterprise".equals(expertType)) {
                            contentViewHolder.ivIcon.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.organization_big));
                        } else {
                            contentViewHolder.ivIcon.setVisibility(View.GONE);
                        }
                    } else {
                        contentViewHolder.ivIcon.setVisibility(View.GONE);
                    }
                } else {
                    contentViewHolder.ivIcon.setVisibility(View.GONE);
                }
            }
            initListener(contentViewHolder, position, data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_empty, parent, false);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            // The placeholder takes the RecyclerView's current height so it fills the visible
            // area; before the first layout this height can be 0.
            layoutParams.height = parent.getHeight();
            emptyView.setLayoutParams(layoutParams);
            return new NoDataViewHolder(emptyView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_filter_user, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Replaces the list reference and redraws every row, since no finer-grained change
     * notification is sent.
     */
    public void setData(List<FilterUserBean.DataBean.RowsBean> mData) {
        mList = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

    /**
     * Looks up the row's child views once per holder, so binding does not search the view
     * hierarchy again.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContainer;
        private ImageView ivHead;
        private ImageView ivIcon;
        private TextView tvAuthor;
        private TextView tvContent;
        private TextView tvRemove;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_filter_user_set);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head_filter_user_set);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon_filter_user_set);
            tvAuthor = (TextView) itemView.findViewById(R.id.tv_author_filter_user_set);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content_filter_user_set);
            tvRemove = (TextView) itemView.findViewById(R.id.tv_remove_filter_user_set);
        }
    }

    private class NoDataViewHolder extends RecyclerView.ViewHolder {
        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
