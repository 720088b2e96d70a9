/*
 * Fills rows of the shared activity item layout from a held JSONArray of course records. cover
 * becomes the image, name the title, section_amount the count line and payer_amount the learner
 * line. need_pay picks the state label: "1" shows a visible "订阅", and any other value an invisible
 * "已订阅". Tapping a row opens WebDetailActivity with the "/course/content?id=" path plus the course
 * id and name. With a null array the list has no rows.
 */
package com.obtetix.mindcherish.adapter;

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
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.util.ImageMethods;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * Binds a JSONArray of course records onto the activity item layout, reusing its view ids for
 * other meanings.
 */
public class BatchRecomdCourseAdapter extends RecyclerView.Adapter<BatchRecomdCourseAdapter.Holder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private JSONArray dataList;
    String mType;

    /**
     * Stores the context for image loading and navigation; the inflater is made from it once here.
     */
    public BatchRecomdCourseAdapter(Context context, JSONArray datas,String type) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.dataList = datas;
        this.mType = type;
    }

    /**
     * Re-registered on every bind so a recycled holder's listener carries the current row's id and
     * title rather than an earlier one.
     */
    private void initListener(final String title,final String id, final Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startActivity(mContext,"/course/content?id=",id, title);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int i) {
        JSONObject jsonData = null;
        if (dataList != null && dataList.size() > 0){
            // Every element is cast to JSONObject, so the array must hold only objects.
            jsonData = (JSONObject) dataList.get(i);
        }
        String photo = "";
        String time = "";
        String address = "";
        String title = "";
        String activeid = "";
        // Without a need_pay key the value stays "1" and the row shows the visible subscribe
        // label.
        String need_pay="1";
        if (jsonData != null){
            if (jsonData.getAsString("cover") != null){
                photo = jsonData.getAsString("cover");
            }
            if (jsonData.getAsString("section_amount") != null){
                time = jsonData.getAsString("section_amount");
            }
            if (jsonData.getAsString("payer_amount") != null){
                address = jsonData.getAsString("payer_amount");
            }
            if (jsonData.getAsString("name") != null){
                title = jsonData.getAsString("name");
            }
            if (jsonData.getAsString("id") != null){
                activeid = jsonData.getAsString("id");
            }
            if (jsonData.getAsString("need_pay") != null){
                need_pay = jsonData.getAsString("need_pay");
            }

        }
        new ImageMethods().setImageView(mContext,viewHolder.iv,photo);
        viewHolder.tvTitle.setText(title);
        // section_amount "8" and payer_amount "1200" render as "共 8 节" and "1200 人已学习"; absent
        // keys leave empty numbers between the words.
        viewHolder.tvTime.setText("共 "+time+" 节");
        viewHolder.tvAddress.setText(address+" 人已学习");
        // Only the exact string "1" takes the visible branch; INVISIBLE hides "已订阅" but keeps its
        // space in the row.
        if (need_pay.equals("1")){
            viewHolder.tvState.setText("订阅");
            viewHolder.tvState.setVisibility(View.VISIBLE);
        }else {
            viewHolder.tvState.setText("已订阅");
            viewHolder.tvState.setVisibility(View.INVISIBLE);
        }
        initListener(title, activeid, viewHolder);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.view_active_batch_recomd, viewGroup,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        TextView tvTime;
        TextView tvAddress;
        ImageView iv;
        TextView tvTitle;
        TextView tvState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per item; the ids come from view_active_batch_recomd, the same
            // layout the activity adapter uses.
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_activity);
            iv = (ImageView) itemView.findViewById(R.id.iv_active);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_active_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_active_time);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_active_address);
            tvState = (TextView) itemView.findViewById(R.id.tv_active_state);
        }
    }
}
