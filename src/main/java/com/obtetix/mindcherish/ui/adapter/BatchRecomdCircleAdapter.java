/*
 * Shows recommended circles in a RecyclerView, with the final row turned into a "more" entry. Each
 * bind reads the image, name, id, follower count and need_pay with defaults for nulls. It then
 * picks the llAll or llNormal layout by position and leaves the count text and join-button styling
 * to HomeHelper. One listener, rebuilt on every bind, is shared by three views and branches on the
 * clicked view's id. llAll opens the circle list screen, while the join button and the normal row
 * both open the circle's web detail through SkipHelper.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子批量推荐
 */
public class BatchRecomdCircleAdapter extends RecyclerView.Adapter<BatchRecomdCircleAdapter.Holder>{


    /**
     * Replaced by the constructor argument, which may be null; every reader checks for that.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean.CircleBean> dataList=new ArrayList<>();
    private Context mContext;

    public BatchRecomdCircleAdapter(Context mContext,List<BatchRecomdListsBean.DataBean.RowsBean.CircleBean> dataList){
        this.mContext=mContext;
        this.dataList=dataList;
    }

    /**
     * title and id are captured on each bind, so rebinding a recycled holder replaces the old
     * listener with one for the new row.
     */
    private void initListener(String title,String id,Holder holder ) {
        View.OnClickListener onClickListener =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch depends on view ids, so the three views registered below must keep the
                // ids matched here; a view with any other id does nothing.
                switch (v.getId()) {
                    case R.id.circle_recommend_all:{ // 点击更多
                        ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_CIRCLE,mContext);
                    }
                    break;
                    // A join tap falls through to the same detail jump as a tap on the normal row.
                    case R.id.circle_recommend_join: // 点击加入
                    case R.id.circle_recommend_normal: { // 点击普通条目
                        SkipHelper.skipCircleWebDetail(mContext,id,title);
                    }
                    break;
                }
            }
        };

        // All three views share the one listener instance; only the id of the clicked view tells
        // the taps apart.
        holder.llAll.setOnClickListener(onClickListener);
        holder.llNormal.setOnClickListener(onClickListener);
        holder.tvJoin.setOnClickListener(onClickListener);

    }



    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BatchRecomdListsBean.DataBean.RowsBean.CircleBean bean = null;

        // A position out of range or a null element leaves bean null, and the defaults below
        // apply.
        if(dataList!=null && dataList.size()>position&& dataList.get(position)!=null){
            bean=dataList.get(position);
        }
        String image = "";
        String title = "";
        // The default id is a single-quote character, not an empty string; that is the value
        // skipCircleWebDetail receives when the bean or its id is null.
        String id = "'";
        int amount = 0;
        int need_pay = 0;

        if(bean!=null){
            image = bean.getImage()==null?"":bean.getImage();
            title = bean.getName()==null?"":bean.getName();
            id = bean.getId()==null?"'":bean.getId();
            need_pay = bean.getNeed_pay();
            amount = bean.getFollower_amount();
        }

        // 最后一项显示“更多”入口
        if(position == getItemCount()-1){
            // Worked example: with 5 items, position 4 shows only the "more" entry and positions 0
            // to 3 show the normal row; a one-item list shows only the "more" entry.
            holder.llAll.setVisibility(View.VISIBLE);
            holder.llNormal.setVisibility(View.GONE);
        }else{
            // Both layouts are reset on every bind because a holder can be reused between the last
            // position and the others.
            holder.llAll.setVisibility(View.GONE);
            holder.llNormal.setVisibility(View.VISIBLE);
        }

        // The image, name, count and join state are still filled for the last row, even though its
        // normal layout is hidden.
        new ImageMethods().setImageView(mContext, holder.ivImage,image);

        holder.tvName.setText(title);

        // HomeHelper decides the text of the follower count from amount.
        HomeHelper.setFollowerAmount(mContext, amount, holder.tvAmount);

        // HomeHelper styles the join button from need_pay, which defaults to 0 when the bean is
        // null.
        HomeHelper.setBatchCircleStatus(mContext, need_pay, holder.tvJoin);

        initListener(title,id,holder);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_circle_recommend, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Holds the "more" container, the normal row and their subviews; all of them come from the
     * same inflated layout.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private LinearLayout llAll;
        private LinearLayout llNormal;
        private ShapedImageView ivImage;
        private TextView tvName;
        private TextView tvAmount;
        private TextView tvJoin;

        public Holder(@NonNull View itemView) {
            super(itemView);

            llAll = itemView.findViewById(R.id.circle_recommend_all);
            llNormal = itemView.findViewById(R.id.circle_recommend_normal);
            ivImage = itemView.findViewById(R.id.circle_recommend_image);
            tvName = itemView.findViewById(R.id.circle_recommend_name);
            tvAmount = itemView.findViewById(R.id.circle_recommend_amount);
            tvJoin = itemView.findViewById(R.id.circle_recommend_join);
        }
    }

}
