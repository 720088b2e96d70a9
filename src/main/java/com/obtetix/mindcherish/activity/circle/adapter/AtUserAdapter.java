/*
 * Lists circle members as rows of avatar and nickname for choosing someone to mention. The list is
 * held by reference and replaced through setCircleUserList. A tap on a row hands the bound
 * position and the whole list to the listener, which picks out the row itself.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.CircleUserListsBean;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.List;

/**
 * 圈子成员列表（@某人）：点一行把位置和整张表交给 ItemClickListener
 */
public class AtUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<CircleUserListsBean.DataBean.RowsBean> circleUserList;
    private Context mContext;
    private ItemClickListener listener;

    public AtUserAdapter(Context context, List<CircleUserListsBean.DataBean.RowsBean> circleUserList) {
        this.mContext = context;
        this.circleUserList = circleUserList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_at_user_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The size check leaves a row unbound if its position is past the list's end.
        if (holder instanceof ContentViewHolder && circleUserList != null && circleUserList.size() > position) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            String nickname = "", face = "";
            CircleUserListsBean.DataBean.RowsBean rows = circleUserList.get(position);
            // A missing row or user info, or a null nickname or face, falls back to the empty
            // string, so the image loader gets "" rather than null.
            if (rows != null && rows.getUser_info() != null) {
                nickname = rows.getUser_info().getNickname() != null ? rows.getUser_info().getNickname() : "";
                face = rows.getUser_info().getFace() != null ? rows.getUser_info().getFace() : "";
            }
            contentViewHolder.tvName.setText(nickname);
            new ImageMethods().setFaceImage(mContext, contentViewHolder.ivHead, face);
            // The listener is read at click time, so one set after binding still receives clicks;
            // the position is the one captured at bind time.
            contentViewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, circleUserList);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return circleUserList != null ? circleUserList.size() : 0;
    }

    /**
     * Stores the given list without copying it and redraws every row.
     */
    public void setCircleUserList(List<CircleUserListsBean.DataBean.RowsBean> circleUserList) {
        this.circleUserList = circleUserList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the list itself, so the callee reads the chosen row's user info from it.
     */
    public interface ItemClickListener {
        void onItemClick(int position, List<CircleUserListsBean.DataBean.RowsBean> rowsBeans);
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContainer;
        private ImageView ivHead;
        private TextView tvName;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Clicks are taken on this container, not on the item view itself.
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_at_user);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head_at_user);
            tvName = (TextView) itemView.findViewById(R.id.tv_name_at_user);
        }
    }
}
