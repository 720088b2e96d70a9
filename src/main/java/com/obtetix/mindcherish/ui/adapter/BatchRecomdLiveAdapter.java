/*
 * Turns a list of recommended live sessions into RecyclerView rows, each with a state label, a
 * cover, a name and a formatted start time. onCreateViewHolder inflates the live layout and caches
 * its views in a Holder. onBindViewHolder turns missing fields into empty strings and passes the
 * status to HomeHelper.setTvState. It passes the start time to
 * NormalUtils.getLiveBatchRecomdDateTime, then sets a row tap that opens the live detail page.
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
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchRecomdLiveAdapter extends RecyclerView.Adapter<BatchRecomdLiveAdapter.Holder>{

    /**
     * The constructor overwrites this with the caller's list, which may be null, so the count and
     * the bind both check for null.
     */
    private List<BatchRecomdListsBean.DataBean.RowsBean.LiveBean> dataList = new ArrayList<>();

    private Context mContext;

    public BatchRecomdLiveAdapter(Context context, List<BatchRecomdListsBean.DataBean.RowsBean.LiveBean> beanList) {
        this.mContext = context;
        this.dataList = beanList;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return null != dataList ? dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // An out-of-range position or a null entry leaves bean null. The row is then bound with
        // empty values, which clears any text left from recycling.
        BatchRecomdListsBean.DataBean.RowsBean.LiveBean bean = null;
        if (null != dataList && dataList.size() > position){
            if (null != dataList.get(position)){
                bean = dataList.get(position);
            }
        }
        // cover
        String cover = "";
        // begin_at
        String begin_at = "";
        // name
        String name = "";
        // id 主键
        String id = "";
        // status
        String status = "";

        // The cover is taken from getCover first. getThumb is used only when the cover is null, so
        // an empty but non-null cover is kept as it is.
        if (null != bean) {
            if (null != bean.getCover()) {
                cover = bean.getCover();
            }else {
                if (null != bean.getThumb()) {
                    cover = bean.getThumb();
                }
            }
            if (null != bean.getBegin_at()) {
                begin_at = bean.getBegin_at();
            }
            if (null != bean.getName()) {
                name = bean.getName();
            }
            if (null != bean.getId()) {
                id = bean.getId();
            }
            // status falls back to an empty string. It is passed to HomeHelper.setTvState before
            // the other views are set, so the state label is reset on every bind, including for a
            // recycled row.
            if (null != bean.getStatus()){
                status = bean.getStatus();
            }
        }

        //设置直播的状态
        HomeHelper.setTvState(mContext, status, holder.tvState);

        // The cover URL, which may be empty, goes straight to ImageMethods.setImageView. This call
        // reloads the image for the new item.
        new ImageMethods().setImageView(mContext, holder.iv,cover);
        holder.tvTitle.setText(name);
        // The raw begin_at string, or "" when it is missing, is passed to
        // NormalUtils.getLiveBatchRecomdDateTime, and its result becomes the content text.
        holder.tvContent.setText(NormalUtils.getLiveBatchRecomdDateTime(mContext, begin_at));
        initListener(name,id,holder);
    }

    /**
     * The click handler is replaced on each bind. It captures this row's id and name for
     * SkipHelper.skipLiveWebDetail.
     */
    private void initListener(String title,String id, Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到直播详情
                SkipHelper.skipLiveWebDetail(mContext, id, title);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This uses a separate live layout, because the Holder also looks up tv_state, which the
        // state label needs.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_batch_recomd_live, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    public class Holder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        TextView tvState;
        ImageView iv;
        TextView tvTitle;
        TextView tvContent;
        TextView tvDesc;

        private Holder(@NonNull View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container);
            tvState = (TextView)itemView.findViewById(R.id.tv_state);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
