/*
 * Turns a list of recommended users into RecyclerView rows. Each row has an avatar, a nickname, a
 * level badge, a fan count and a follow button. onBindViewHolder turns null fields into empty
 * strings, picks the badge drawable from the level name, and has HomeHelper draw the follow state.
 * initListener wires two taps. The avatar opens the user centre. The follow button either sends
 * the current follow status, the id and the position to the registered
 * BatchUserAttentionClickListener, or opens login if the user is not signed in. Both actions cast
 * the context to Activity.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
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

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.ArrayList;
import java.util.List;

public class BatchRecomdUserAdapter extends RecyclerView.Adapter<BatchRecomdUserAdapter.Holder>{

    private List<BatchRecomdListsBean.DataBean.RowsBean.UserBean> dataList = new ArrayList<>();
    private Context mContext;
    /**
     * This is set through setListener. If it is null, a signed-in follow tap does nothing.
     */
    private BatchUserAttentionClickListener listener;
    /**
     * This holds the position of the most recent follow tap. It is written just before the
     * listener call and passed on as its index argument.
     */
    private int index = 0;

    public BatchRecomdUserAdapter(Context context, List<BatchRecomdListsBean.DataBean.RowsBean.UserBean> beanList) {
        this.mContext = context;
        this.dataList = beanList;
    }

    @Override
    public int getItemCount() {
        return null != dataList ? dataList.size() : 0;
    }

    public void setListener(BatchUserAttentionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A position out of range or a null entry leaves data null. The row is then drawn with
        // empty values.
        BatchRecomdListsBean.DataBean.RowsBean.UserBean data = null;
        if (null != dataList && dataList.size() > position){
            if (null != dataList.get(position)){
                data = dataList.get(position);
            }
        }

        String url = "";
        String title = "";//name
        String level = "";//expert_level_name
        String fans_amount = "";
        String id = "";
        String hasAttention = "";
        if (null != data) {

            if (null != data.getFace()) {
                url = data.getFace();
            }

            if (null != data.getNickname()) {
                title = data.getNickname();
            }

            if (null != data.getExpert_level_name()) {
                level = data.getExpert_level_name();
            }

            if (null != data.getFans_amount()) {
                fans_amount = data.getFans_amount();
            }

            if (null != data.getId()) {
                id = data.getId();
            }
            if (null != data.getHasAttention()){
                hasAttention = data.getHasAttention();
            }

            if (null != data.getId()){
                id = data.getId();
            }

        }
        new ImageMethods().setFaceImage(mContext, holder.iv, url);
        holder.tvTitle.setText(title);
        // An empty level hides the badge. Any non-empty level shows it. The three known names pick
        // a drawable, and any other value keeps whatever drawable the view already had.
        if (!TextUtils.isEmpty(level)) {
            holder.ivTag.setVisibility(View.VISIBLE);
            if (level.equals("expert")) {
                holder.ivTag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_small));
            }else if (level.equals("talent")){
                holder.ivTag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_low_small));
            }else if (level.equals("enterprise")){
                holder.ivTag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.organization_small));
            }
        } else {
            holder.ivTag.setVisibility(View.GONE);
        }
        // Example: fans_amount "35" shows as "粉丝35". If it is missing, only "粉丝" is shown.
        holder.tvContent.setText("粉丝" + fans_amount);
        // The follow button's look comes from the hasAttention string, or "" when it is missing,
        // through HomeHelper.setAttState.
        HomeHelper.setAttState(mContext, holder.tvAttention, hasAttention);
        // The bean itself is passed, so the follow tap reads hasAttention when the tap happens,
        // not the value captured at bind time.
        initListener(position, id, title, data, holder);
    }

    private void initListener(int position,String id, String nickname,BatchRecomdListsBean.DataBean.RowsBean.UserBean data, Holder holder) {
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must be built with an Activity context, because the click handlers
                // cast mContext to Activity.
                SkipHelper.skipUCenterActivity((Activity) mContext, id);
            }
        });

        holder.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When signed in, the current hasAttention is parsed as a decimal integer, so it
                // must hold digits at this point. It is handed to the listener with the user id
                // and this row's position.
                if (MindApplication.getInstance().isLogin()) {
                    String status_attention = data.getHasAttention();
                    if (listener != null) {
                        index = position;
                        listener.addAttentionClick(Integer.parseInt(status_attention),
                                id, index);
                    }
                } else {
                    // If the user is not signed in, the login screen opens instead, and no
                    // listener is called.
                    SkipHelper.login3(((Activity) mContext), 0);
                }
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_user_batch_recomd, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    /**
     * This callback lets the host perform the follow or unfollow request. It receives the parsed
     * current status, the user id and the adapter position.
     */
    public interface BatchUserAttentionClickListener {
        public void addAttentionClick(int status, String id, int index);
    }

    public class Holder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        ImageView iv, ivTag;
        TextView tvTitle, tvContent, tvAttention;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // The container has no click handler in this adapter. Only the avatar and the follow
            // text react to taps.
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_user);
            iv = (ImageView) itemView.findViewById(R.id.iv_head);
            ivTag = (ImageView) itemView.findViewById(R.id.iv_tag);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvAttention = (TextView) itemView.findViewById(R.id.tv_attention);
        }
    }
}
