/*
 * Shows recommended circles as identical cards, each with a cover image, title, owner nickname and
 * member count. onBindViewHolder gathers these with defaults for nulls, including fields of the
 * nested owner object. initListener then makes a tap on the card container open the circle's web
 * detail through SkipHelper. Unlike BatchRecomdCircleAdapter, no row is turned into a "more"
 * entry.
 */
package com.obtetix.mindcherish.ui.adapter;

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
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子批量推荐
 */
public class BatchRecomdCircleAdapter2 extends RecyclerView.Adapter<BatchRecomdCircleAdapter2.Holder>{


    /**
     * Replaced by the constructor argument, which may be null; getItemCount and onBindViewHolder
     * both check for that.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean.CircleBean> dataList=new ArrayList<>();
    private Context mContext;

    public BatchRecomdCircleAdapter2(Context mContext, List<BatchRecomdListsBean.DataBean.RowsBean.CircleBean> dataList){
        this.mContext=mContext;
        this.dataList=dataList;
    }

    /**
     * Set again on each bind so a recycled card opens the circle now shown, not an earlier one.
     */
    private void initListener(String title,String id,Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击跳转圈子详情
                SkipHelper.skipCircleWebDetail(mContext,id,title);
            }
        });
    }



    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BatchRecomdListsBean.DataBean.RowsBean.CircleBean bean = null;

        // A position out of range or a null element leaves bean null, and the card shows empty
        // text and no member count.
        if(dataList!=null && dataList.size()>position&& dataList.get(position)!=null){
            bean=dataList.get(position);
        }
        String image = "";
        String title = "";
        String id = "";
        String name = "";
        int amount = 0;
        String headUrl = "";

        if(bean!=null){
            image = bean.getImage()==null?"":bean.getImage();
            title = bean.getName()==null?"":bean.getName();
            id = bean.getId()==null?"":bean.getId();
            amount = bean.getFollower_amount();
            // When owner is null, the nickname and face values stay empty.
            if (bean.getOwner() != null) {
                name = bean.getOwner().getNickname() == null ? "" : bean.getOwner().getNickname();
                if (bean.getOwner() != null ){
                    headUrl = bean.getOwner().getFace() == null ? "" : bean.getOwner().getFace();
                }
            }
        }

        // The same cover URL is loaded into both image views.
        new ImageMethods().setImageView(mContext, holder.image, image);

        new ImageMethods().setImageView(mContext, holder.iv, image);



        // A zero or negative count hides the label; for example, amount 12 shows "12 成员". Both
        // branches set visibility because views are recycled.
        if (amount > 0){
            holder.tvMemberCount.setText(amount + " 成员");
            holder.tvMemberCount.setVisibility(View.VISIBLE);
        } else {
            holder.tvMemberCount.setVisibility(View.GONE);
        }


        holder.tvTitle.setText(title);
        // Shows the owner's nickname, which is empty when there is no owner.
        holder.tvName.setText(name);

        initListener(title,id,holder);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the card itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_circle_batch_recomd, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Caches the card's subviews; llContainer is the tap target.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout llContainer;
        ImageView iv;
        ImageView image;
        TextView tvMemberCount;
        TextView tvTitle;
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);

            llContainer = itemView.findViewById(R.id.ll_container_circle);
            iv=itemView.findViewById(R.id.iv_pic);
            image=itemView.findViewById(R.id.image);
            tvMemberCount=itemView.findViewById(R.id.tv_member_count);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvName=itemView.findViewById(R.id.tv_name);
        }
    }

}
