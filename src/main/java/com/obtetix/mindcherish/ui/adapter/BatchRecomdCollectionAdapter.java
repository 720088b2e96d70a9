/*
 * Shows recommended course collections in a RecyclerView, using the same item_view_batch_recomd
 * layout as the activity adapter. Each bind fills the cover, name and a course count whose wording
 * depends on contype, and it always hides the description line. A tap on the container opens the
 * collection's web detail through SkipHelper.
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

import java.util.ArrayList;
import java.util.List;

public class BatchRecomdCollectionAdapter  extends RecyclerView.Adapter<BatchRecomdCollectionAdapter.Holder>{


    /**
     * Replaced by the constructor argument, which may be null; getItemCount and onBindViewHolder
     * both check for that.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean.CollectionBean> dataList=new ArrayList<>();
    private Context mContext;

    public BatchRecomdCollectionAdapter(Context mContext,List<BatchRecomdListsBean.DataBean.RowsBean.CollectionBean> dataList){
        this.mContext=mContext;
        this.dataList=dataList;
    }

    /**
     * A new listener is set on each bind, so a recycled row opens the collection it currently
     * shows.
     */
    private void initListener(String title,String id,Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击跳转专辑详情
                SkipHelper.skipCollectionWebDetail(mContext,id,title);
            }
        });

    }



    @Override
    public int getItemCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BatchRecomdListsBean.DataBean.RowsBean.CollectionBean bean = null;

        // A position out of range or a null element leaves bean null, and the defaults below
        // apply.
        if(dataList!=null && dataList.size()>position&& dataList.get(position)!=null){
            bean=dataList.get(position);
        }
        String image = "";
        String title = "";
        String id = "";
        String course_amount = "";
        String contype ="";

        if(bean!=null){
            image = bean.getCover()==null?"":bean.getCover();
            // course_amount is a String and is shown exactly as received; it becomes empty when
            // absent.
            course_amount = bean.getCourse_amount()==null?"":bean.getCourse_amount();
            title = bean.getName()==null?"":bean.getName();
            id = bean.getId()==null?"":bean.getId();
            if(bean.getContype() != null){
                contype = bean.getContype();
            }
        }

        new ImageMethods().setImageView(mContext, holder.iv,image);

        holder.tvTitle.setText(title);

        // Only the exact value "live" selects the live-course wording, and null, empty or any
        // other contype gets the other wording. For example, course_amount "8" with contype "live"
        // shows "共 8 个直播课", and with contype null it shows "共 8 个精品课".
        if(!TextUtils.isEmpty(contype) && contype.equals("live")){
            holder.tvContent.setText("共 "+course_amount+" 个直播课");
        }else{
            holder.tvContent.setText("共 "+course_amount+" 个精品课");
        }



        // The shared layout's description row is hidden on every bind here, so a recycled view
        // never shows old text.
        holder.tvDesc.setVisibility(View.GONE);

        initListener(title,id,holder);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the layout the activity adapter also uses, so the ids looked up in Holder must
        // exist in it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_batch_recomd, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * Finds the same five subviews as the activity adapter's holder.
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
