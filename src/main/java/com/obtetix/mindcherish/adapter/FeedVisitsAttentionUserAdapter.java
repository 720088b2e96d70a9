/*
 * Shows the followed users on the home feed as avatars with a level badge and a red dot for new
 * posts. Each row is a FeedVisitsBean.DataBean: its nested friend user info gives the face,
 * nickname, level and id, and the row itself carries the new-post count. Tapping a row sets that
 * count to zero in the shared list and stores the whole list as JSON under the
 * HOME_FEED_VISITS_ATTENTION key through SpUtils. It then logs a statistics event and opens the
 * user's page.
 */
package com.obtetix.mindcherish.adapter;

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

import com.google.gson.Gson;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.FeedVisitsBean;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.SpUtils;

import java.util.List;

public class FeedVisitsAttentionUserAdapter extends RecyclerView.Adapter<FeedVisitsAttentionUserAdapter.Holder> {
    /**
     * Held by reference. The click handler edits its items in place and serializes the whole list.
     */
    List<FeedVisitsBean.DataBean> dataList;
    String mType;
    /**
     * Cast to Activity when a row opens a user page, so it must be one.
     */
    private Context mContext;
    private LayoutInflater mInflater;

    public FeedVisitsAttentionUserAdapter(Context context, List<FeedVisitsBean.DataBean> dataList, String type) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.dataList = dataList;
        mType = type;
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout llContainer;
        ImageView iv, ivTag,iv_red_dot;
        TextView tv_name;


        public Holder(@NonNull View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_user);
            iv = itemView.findViewById(R.id.iv_head);
            ivTag = itemView.findViewById(R.id.iv_tag);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_red_dot  = itemView.findViewById(R.id.iv_red_dot);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final FeedVisitsAttentionUserAdapter.Holder holder, final int position) {

        final FeedVisitsBean.DataBean data = dataList != null && dataList.size() > 0 ? dataList.get(position) : null;
        // Stays null when the row or its friend_userinfo is missing; every field below then keeps
        // its empty default.
        FeedVisitsBean.DataBean.FriendUserinfoBean data2 = null;
        if (data != null) {
            data2 = data.getFriend_userinfo() != null ? data.getFriend_userinfo() : null;
        }
        String image = "";
        String nickName = "";
        String expertLevelName = "";
        String id = "";
        // Read from the outer row, not the friend info, so it is available even when
        // friend_userinfo is absent.
        int new_feed_amount = 0;
        if (data2 != null) {

            if (data2.getFace() != null) {
                image = data2.getFace();
            }
            if (data2.getNickname() != null) {
                nickName = data2.getNickname();
            }
            if (data2.getExpert_level_name() != null) {
                expertLevelName = data2.getExpert_level_name();
            }

            if (data2.getId() != null) {
                id = data2.getId();
            }
        }

        if (data != null) {
            new_feed_amount = data.getNew_feed_amount();
        }

        new ImageMethods().setFaceImage(mContext, holder.iv, image);
        holder.tv_name.setText(nickName);


        // Same mapping as the recommended user list: expert, talent and enterprise choose icons,
        // and an empty name hides the badge.
        if (!TextUtils.isEmpty(expertLevelName)) {
            holder.ivTag.setVisibility(View.VISIBLE);
            if (expertLevelName.equals("expert")) {
                holder.ivTag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_small));
            } else if (expertLevelName.equals("talent")) {
                holder.ivTag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.diamond_low_small));
            } else if (expertLevelName.equals("enterprise")) {
                holder.ivTag.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.organization_small));
            }
        } else {
            holder.ivTag.setVisibility(View.GONE);
        }

        // Any positive count, such as 3, shows the dot; 0 or a negative count hides it.
        if(new_feed_amount >0 ){
            holder.iv_red_dot.setVisibility(View.VISIBLE);
        }else {
            holder.iv_red_dot.setVisibility(View.GONE);
        }
        initListener(id, position, holder);
    }

    /**
     * The position is the one from this holder's latest bind, and the listener looks it up in the
     * live list at click time.
     */
    private void initListener( final String id, final int position, final Holder holder) {

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转
                dataList.get(position).setNew_feed_amount(0);
                // Saving after the count is zeroed means the stored list records a zero count for
                // this user.
                SpUtils.put("HOME_FEED_VISITS_ATTENTION", new Gson().toJson(dataList));
                // Without a user id the count is still cleared and saved, but no event is logged
                // and no page opens.
                if (!TextUtils.isEmpty(id)) {

                    BaiduStatServiceEventHelper.statService(mContext,"PK_Event_HomeFollowAccess");
                    SkipHelper.skipUCenterActivity((Activity) mContext, id);
                }
            }
        });

    }

    @NonNull
    @Override
    public FeedVisitsAttentionUserAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView adds it and the layout
        // params come from the parent.
        View view = mInflater.inflate(R.layout.view_feed_visits_user_attention, parent, false);
        FeedVisitsAttentionUserAdapter.Holder viewHolder = new FeedVisitsAttentionUserAdapter.Holder(view);
        return viewHolder;
    }


}
