/*
 * Turns each element of a held JSONArray into one row of the activity item layout.
 * onCreateViewHolder inflates the row and onBindViewHolder fills it as RecyclerView scrolls.
 * Binding reads start time, address, title and id from the record, and passes the record to
 * ActivityHelper.initActivity together with the state label and image views. It formats the time
 * with the activity_time_pattern string and attaches a click listener that opens WebDetailActivity
 * under the "/activity/" path with the row's id and title. getItemCount reports zero for a null
 * array, so no bind is requested then.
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
import com.obtetix.mindcherish.activity.helper.ActivityHelper;
import com.obtetix.mindcherish.util.NormalUtils;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * Binds a JSONArray of activity records to item views; the array is held, not copied, so changes
 * to it need a notify call before they show.
 */
public class BatchRecomdActivityAdapter extends RecyclerView.Adapter<BatchRecomdActivityAdapter.Holder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private JSONArray dataList;
    String mType;

    /**
     * Keeps the caller's context for resources and for starting the detail screen, and builds the
     * inflater from it once.
     */
    public BatchRecomdActivityAdapter(Context context, JSONArray datas,String type) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.dataList = datas;
        this.mType = type;
    }

    /**
     * Replaces the container's listener on each bind; holders are recycled, so the final id and
     * title captured here must come from the row just bound or a tap would open an earlier row.
     */
    private void initListener(final String title,final String id, final Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startActivity(mContext,"/activity/",id,title);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty, so onBindViewHolder is never asked for a position then.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int i) {
        JSONObject jsonData = null;
        if (dataList != null && dataList.size() > 0){
            // Each element must be a JSONObject or the cast throws; a key missing from the record
            // leaves its field at the empty default below.
            jsonData = (JSONObject) dataList.get(i);
        }
        String time = "";
        String address = "";
        String title = "";
        String activeid = "";
        if (jsonData != null){

            if (jsonData.getAsString("activity_start_time") != null){
                time = jsonData.getAsString("activity_start_time");
            }
            if (jsonData.getAsString("address") != null){
                address = jsonData.getAsString("address");
            }
            if (jsonData.getAsString("title") != null){
                title = jsonData.getAsString("title");
            }
            if (jsonData.getAsString("id") != null){
                activeid = jsonData.getAsString("id");
            }
            ActivityHelper.initActivity(jsonData,1,mContext,null,viewHolder.tvState,viewHolder.iv);
        }

        viewHolder.tvTitle.setText(title);
        // The time text goes through NormalUtils.getFormatDateTime with the localized pattern even
        // when it is empty.
        viewHolder.tvTime.setText(NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.activity_time_pattern),time));
        viewHolder.tvAddress.setText(address);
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
            // Views are looked up once per inflated item so that binding only sets their contents.
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_activity);
            iv = (ImageView) itemView.findViewById(R.id.iv_active);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_active_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_active_time);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_active_address);
            tvState = (TextView) itemView.findViewById(R.id.tv_active_state);
        }
    }
}
