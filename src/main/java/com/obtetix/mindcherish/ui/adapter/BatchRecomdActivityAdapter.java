/*
 * Shows recommended activities from a batch recommendation response in a RecyclerView.
 * onCreateViewHolder inflates item_view_batch_recomd, and onBindViewHolder fills the banner,
 * title, start time and optional address, turning null fields into empty strings. It then calls
 * initListener, which makes a tap on the item container open the activity's web detail through
 * SkipHelper. The list passed in is stored by reference, so the caller must notify the adapter
 * after changing it.
 */
package com.obtetix.mindcherish.ui.adapter;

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
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchRecomdActivityAdapter  extends RecyclerView.Adapter<BatchRecomdActivityAdapter.Holder>{


    /**
     * The empty default is replaced by the constructor argument, which may be null; getItemCount
     * and onBindViewHolder both allow for that.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean.ActivityBean> dataList=new ArrayList<>();
    private Context mContext;

    public BatchRecomdActivityAdapter(Context mContext,List<BatchRecomdListsBean.DataBean.RowsBean.ActivityBean> dataList){
        this.mContext=mContext;
        this.dataList=dataList;
    }

    /**
     * A fresh listener is set on each bind, so a recycled holder's tap always uses the id and
     * title of its current position.
     */
    private void initListener(String title,String id,Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击活动跳转
                SkipHelper.skipActivityWebDetail2(mContext,id,title);
            }
        });


    }



    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return dataList==null?0:dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        BatchRecomdListsBean.DataBean.RowsBean.ActivityBean bean = null;

        // A position past the end, or a null element, leaves bean null, and the row then renders
        // with empty strings instead of throwing.
        if(dataList!=null && dataList.size()>position&& dataList.get(position)!=null){
            bean=dataList.get(position);
        }
        String starTime = "";
        String address = "";
        String title = "";
        String id = "";
        String banner = "";

        if(bean!=null){
            starTime = bean.getActivity_start_time()==null?"":bean.getActivity_start_time();
            address = bean.getAddress()==null?"":bean.getAddress();
            title = bean.getTitle()==null?"":bean.getTitle();
            id = bean.getId()==null?"":bean.getId();
            banner = bean.getBanner()==null?"":bean.getBanner();
        }

        // Appends a resize suffix asking for a 720x360 thumbnail; when the banner is empty, the
        // URL is the suffix alone.
        new ImageMethods().setImageView(mContext, holder.iv,banner+"?imageMogr2/thumbnail/720x360!");

        holder.tvTitle.setText(title);

        // NormalUtils formats the start time; an empty string is passed when the bean has none.
        holder.tvContent.setText(NormalUtils.getLiveBatchRecomdDateTime(mContext,starTime));

        //是否有地址
        if(!TextUtils.isEmpty(address)){
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous row's state.
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(address);
        }else{
            holder.tvDesc.setVisibility(View.GONE);
        }

        initListener(title,id,holder);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the view itself and parent only supplies
        // the layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_batch_recomd, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Caches the item's subviews so binding does not repeat findViewById. The constructor is
     * private, but the enclosing adapter can still call it.
     */
    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout llContainer;
        ImageView iv;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDesc;

        private Holder(@NonNull View itemView) {
            super(itemView);

            llContainer=itemView.findViewById(R.id.ll_container);
            iv=itemView.findViewById(R.id.iv);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvContent=itemView.findViewById(R.id.tv_content);
            tvDesc=itemView.findViewById(R.id.tv_desc);
        }
    }

}
