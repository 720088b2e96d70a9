/*
 * Renders a JSONArray of either courses or collections as cards, with the kind fixed for the whole
 * adapter by the type string "course" or "collection". onCreateViewHolder picks that kind's layout
 * and hands the type to RecommendColumnHolder, which looks up only that kind's views. bind then
 * reads the row at its position from the shared rows array and fills in the title, subscriber
 * count, price label and image. A tap on the card opens the matching web detail page for the id
 * stored by the last bind.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.TimeUtils;
import com.umeng.socialize.utils.ContextUtil;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class BatchColumnAdapter extends RecyclerView.Adapter<BatchColumnAdapter.RecommendColumnHolder> {
        private Context mContext;
        /**
         * Shared with every holder and read at bind time; a null array yields zero items.
         */
        private JSONArray rows;
        private LayoutInflater mInflater;
        /**
         * Chooses both the layout and the bound fields. Any value other than "course" or
         * "collection" makes onCreateViewHolder return null.
         */
        String mType;

        public BatchColumnAdapter(Context context, JSONArray list, String type) {
                mInflater = LayoutInflater.from(context);
                mContext = context;
                this.rows = list;
                this.mType = type;
        }

        /**
         * item个数
         */
        @Override
        public int getItemCount() {
                // Counts every entry in rows, even when the type would make onCreateViewHolder
                // return null.
                return rows == null ? 0 : rows.size();
        }

        @Override
        public void onBindViewHolder(RecommendColumnHolder holder, int position) {
                if (holder != null) {
                        holder.bind(position);
                }
        }

        @Override
        public RecommendColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view;
                // Null is returned when the type is missing or unrecognised, and also when there
                // is no inflater.
                if (mInflater != null && mType != null && !mType.isEmpty()) {
                        if (mType.equals("course")) {
                                view = mInflater.inflate(R.layout.view_class, parent, false);
                                return new RecommendColumnHolder(view, mType);
                        } else if (mType.equals("collection")) {
                                view = mInflater.inflate(R.layout.view_column_small_item, parent, false);
                                return new RecommendColumnHolder(view, mType);
                        } else {
                                return null;
                        }
                } else {
                        return null;
                }
        }

        public class RecommendColumnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                RecommendColumnHolder(View itemView, String type) {
                        super(itemView);

                        // The guard tests the adapter's mType, the same value passed in as type.
                        // With no type, mHolderType stays null and bind returns at once.
                        if (mType == null || mType.isEmpty()) {
                                return;
                        }

                        mHolderType = type;
                        // Course cards use view_class ids: tv_info1 holds the teacher name and
                        // tv_info2 the time line.
                        if (mType.equals("course")) {//好课推荐
                                rl_head = (LinearLayout) itemView.findViewById(R.id.rl_head);
                                rl_class = (RelativeLayout) itemView.findViewById(R.id.rl_class);

                                iv_head1 = (ImageView) itemView.findViewById(R.id.iv_head_thumb);
                                iv_ifrecomd1 = (TextView) itemView.findViewById(R.id.iv_ifrecomd);
                                original_follow1 = (TextView) itemView.findViewById(R.id.original_follow);
                                tv_name1 = (TextView) itemView.findViewById(R.id.tv_name);
                                tv_teathername1 = (TextView) itemView.findViewById(R.id.tv_info1);
                                tv_time1 = (TextView) itemView.findViewById(R.id.tv_info2);
                                tv_numbooking1 = (TextView) itemView.findViewById(R.id.tv_numbooking);

                                // The course layout's head section is hidden, and only rl_class
                                // listens for taps.
                                rl_head.setVisibility(View.GONE);
                                rl_class.setOnClickListener(this);
                        } else if (mType.equals("collection")) {//合集推荐
                                activity_parent = (RelativeLayout) itemView.findViewById(R.id.activity_parent);

                                // Collection fields take ids from view_column_small_item:
                                // tv_active_address carries the subscriber count and
                                // iv_active_state the price label.
                                iv_active1 = (ImageView) itemView.findViewById(R.id.iv_active_back);
                                tv_active_num1 = (TextView) itemView.findViewById(R.id.tv_active_address);
                                iv_active_price1 = (TextView) itemView.findViewById(R.id.iv_active_state);
                                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                                // Only the collection card root gets the listener, matching the
                                // activity_parent case in onClick.
                                activity_parent.setOnClickListener(this);
                        }
                }

                public void bind(int pos) {
                        JSONObject item = null;
                        // A position past the array leaves item null, and each branch below needs
                        // a non-null item. RecyclerView keeps positions under getItemCount.
                        if (pos < rows.size()) {
                                item = (JSONObject) rows.get(pos);
                        }

                        if (mHolderType == null || mHolderType.isEmpty()) {
                                return;
                        }

                        // Branches on the stored holder type, and each branch fills only the views
                        // its constructor looked up.
                        if (mHolderType.equals("course")) {

                                //课程
                                id = item.getAsString("id");
                                tv_name1.setText(item.getAsString("name"));
                                // A course row must carry an "owner" object, whose nickname fills
                                // the teacher line.
                                tv_teathername1.setText(((JSONObject) item.get("owner")).getAsString("nickname"));
                                //时长处理
                                String time = item.getAsString("section_length");
                                // A non-empty section_length goes through TimeUtils.formatSeconds;
                                // a null or empty value is used as is.
                                String  length = (time != null && !time.isEmpty()) ? TimeUtils.formatSeconds(time):time;
                                // The info line reads 共 N 节 followed by the length, with N taken
                                // from section_amount.
                                tv_time1.setText("共 " + item.getAsString("section_amount") + " 节 " +  length);
                                tv_numbooking1.setText(item.getAsString("payer_amount") + " 人已订阅");
                                // need_pay must be present, since equals is called on it. "0"
                                // shows 已订阅 in black37, and any other value falls through to the
                                // price check.
                                if (item.getAsString("need_pay").equals("0")) {
                                        original_follow1.setText("已订阅");
                                        original_follow1.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.black37));
                                } else {
                                        String len = item.getAsString("price");
                                        // A price other than "0" after trimming shows the amount
                                        // followed by 元 in red, so "19.9" gives "19.9 元". A null
                                        // or empty price also takes this branch. A price of "0" or
                                        // " 0 " shows 免费 in the Secondary colour.
                                        if (len == null || len.isEmpty() || !len.trim().equals("0")) {
                                                original_follow1.setText(item.getAsString("price") + " 元");
                                                original_follow1.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.RedColor));
                                        } else {
                                                original_follow1.setText("免费");
                                                original_follow1.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.Secondary));
                                        }
                                }
                                // The thumb loads only when its string is non-empty; otherwise a
                                // recycled holder keeps the picture it showed before.
                                if (!TextUtils.isEmpty(item.getAsString("thumb"))) {
                                        //设置头像
                                        new ImageMethods().setImageView(ContextUtil.getContext(), iv_head1, item.getAsString("thumb"));
                                }
                        } else if (mHolderType.equals("collection")) {
                                //合集
                                id = item.getAsString("id");
                                tv_name.setText(item.getAsString("name"));
                                // Collections take their subscriber count from payer_amount and
                                // apply the same pricing rules to iv_active_price1.
                                tv_active_num1.setText(item.getAsString("payer_amount") + " 人已订阅");
                                if (item.getAsString("need_pay").equals("0")) {
                                        iv_active_price1.setText("已订阅");
                                        iv_active_price1.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.black37));
                                } else {
                                        String len = item.getAsString("price");
                                        if (len == null || len.isEmpty() || !len.trim().equals("0")) {
                                                iv_active_price1.setText(item.getAsString("price") + " 元");
                                                iv_active_price1.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.RedColor));
                                        } else {
                                                iv_active_price1.setText("免费");
                                                iv_active_price1.setTextColor(ContextUtil.getContext().getResources().getColor(R.color.Secondary));
                                        }
                                }
                                // The cover, not the thumb, supplies the collection image, and
                                // again only when it is non-empty.
                                if (!TextUtils.isEmpty(item.getAsString("cover"))) {
                                        //设置封面
                                        new ImageMethods().setImageView(ContextUtil.getContext(), iv_active1, item.getAsString("cover"));
                                }
                        }
                }

                /**
                 * Written by bind and read by onClick. Both click branches return early while it
                 * is null or empty.
                 */
                String id;
                String mHolderType;

                /**
                 * Public view fields stay null for the kind that is not bound, e.g. tv_name1 in a
                 * collection holder.
                 */
                public LinearLayout rl_head;
                public RelativeLayout rl_class;

                public ImageView iv_head1;
                public TextView iv_ifrecomd1;
                public TextView original_follow1;
                public TextView tv_name1;
                public TextView tv_teathername1;
                public TextView tv_time1;
                public TextView tv_numbooking1;

                public RelativeLayout activity_parent;

                public ImageView iv_active1;
                public TextView tv_active_num1;
                public TextView iv_active_price1;

                public TextView tv_name;


                @Override
                public void onClick(View view) {
                        // Dispatches on view id. The collection card opens /collection/content
                        // with an empty title, and the course card opens /course/content titled
                        // with the goodclasses string. Both start from the ContextUtil context and
                        // pass FLAG_ACTIVITY_NEW_TASK as the last argument.
                        switch (view.getId()) {
                                case R.id.activity_parent:
                                        if (id == null || id.isEmpty()) {
                                                return;
                                        }
                                        //合集推荐
                                        WebDetailActivity.startActivity(ContextUtil.getContext(), "/collection/content?id=", id, "",
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        break;
                                case R.id.rl_class:
                                        if (id == null || id.isEmpty()) {
                                                return;
                                        }
                                        //好课推荐
                                        WebDetailActivity.startActivity(ContextUtil.getContext(), "/course/content?id=", id,
                                                ContextUtil.getContext().getResources().getString(R.string.goodclasses),
                                                Intent.FLAG_ACTIVITY_NEW_TASK);
                                        break;
                                default:
                                        break;
                        }
                }
        }
}
