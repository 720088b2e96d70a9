/*
 * Binds a JSONArray of circle records into cards from view_circle_square_iterm, all created with
 * the adapter's type string. Each BatchCircleHolder looks up its views in the constructor. On
 * bind, it reads the row at its position from the shared rows array and loads images, the owner
 * nickname and a label built from name and flag. Taps on the owner icon or nickname open the
 * owner's user centre, and a tap elsewhere on the card opens the circle's web detail page by id.
 */
package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;
import com.umeng.socialize.utils.ContextUtil;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * Grid of circle cards built from a JSONArray list. Only the "circle_square" type binds views.
 */
public class BatchCircleAdapter extends RecyclerView.Adapter<BatchCircleAdapter.BatchCircleHolder> {
        private Context mContext;
        /**
         * Read directly by each holder's bind and not copied, so changes to the caller's array
         * appear at the next bind.
         */
        private JSONArray rows;
        private LayoutInflater mInflater;
        /**
         * Fixed at construction and passed to every holder; a null or empty value leaves the
         * holders unbound.
         */
        String mType;

        public BatchCircleAdapter(Context context, JSONArray list,String type) {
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
                // A null list counts as empty, so no holders are created.
                return rows == null ? 0 : rows.size();
        }

        @Override
        public void onBindViewHolder(BatchCircleHolder holder, int position) {
                if (holder != null) {
                        holder.bind(position);
                }
        }

        @Override
        public BatchCircleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view;
                if (mInflater != null) {
                        // Every row uses the same layout regardless of viewType.
                        view = mInflater.inflate(R.layout.view_circle_square_iterm, parent, false);
                        return new BatchCircleHolder(view, mType);
                } else {
                        return null;
                }
        }

        public class BatchCircleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
                public BatchCircleHolder(View itemView, String type) {
                        super(itemView);
                        // The check reads the adapter's mType, the same value handed in as type.
                        // With no type, mHolderType stays null and bind does nothing.
                        if (mType == null || mType.isEmpty()) {
                                return;
                        }
                        mHolderType = type;
                        if (mType.equals("circle_square")) {//圈子
                                ll_circle = (LinearLayout) itemView.findViewById(R.id.ll_circle);
                                iv_active_back = (ShapedImageView) itemView.findViewById(R.id.iv_active_back);
                                tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
                                iv_circle_icon = (ImageView) itemView.findViewById(R.id.iv_circle_icon);
                                iv_circle_author = (TextView) itemView.findViewById(R.id.iv_circle_author);

                                // Listeners go on the whole card, the icon and the nickname, so
                                // onClick can tell them apart by view id.
                                ll_circle.setOnClickListener(this);
                                iv_circle_icon.setOnClickListener(this);
                                iv_circle_author.setOnClickListener(this);
                        }

                }

                /**
                 * Set in bind and read by onClick, so a tap before the first bind sees null ids.
                 */
                String userid, id;
                String mHolderType;
                private LinearLayout ll_circle;
                private ShapedImageView iv_active_back;
                private TextView tv_circle_name;
                private ImageView iv_circle_icon;
                private TextView iv_circle_author;

                public void bind(int pos) {
                        JSONObject item = null;
                        // An out-of-range position leaves item null. RecyclerView keeps positions
                        // below getItemCount, and the circle branch then needs a non-null item
                        // that carries an "owner" object.
                        if (pos < rows.size()) {
                                item = (JSONObject) rows.get(pos);
                        }
                        if (mHolderType == null || mHolderType.isEmpty()) {
                                return;
                        }

                        if (mHolderType.equals("circle_square")) {
                                id = item.getAsString("id");
                                if (!TextUtils.isEmpty(item.getAsString("thumb"))) {
                                        //设置头像
                                        new ImageMethods().setImageView(ContextUtil.getContext(), iv_circle_icon, item.getAsString("thumb"));
                                }
                                if (!TextUtils.isEmpty(item.getAsString("image"))) {
                                        new ImageMethods().setImageView(ContextUtil.getContext(), iv_active_back, item.getAsString("image"));
                                }
                                // The owner's face loads into the same iv_circle_icon as the thumb
                                // and is issued after it, so when both exist the face is the later
                                // request.
                                String pic = ((JSONObject) item.get("owner")).getAsString("face");
                                if (!TextUtils.isEmpty(pic)){
                                        //设置头像
                                        new ImageMethods().setFaceImage(ContextUtil.getContext(), iv_circle_icon, pic);
                                }
                                iv_circle_author.setText(((JSONObject) item.get("owner")).getAsString("nickname"));
                                userid = ((JSONObject) item.get("owner")).getAsString("id");

                                // A missing or empty flag or name becomes an empty string before
                                // it reaches CircleHelper.
                                String flag = "";
                                if (!TextUtils.isEmpty(item.getAsString("flag"))) {
                                        flag = item.getAsString("flag");
                                }
                                String circleName = "";
                                if (!TextUtils.isEmpty(item.getAsString("name"))) {
                                        circleName = item.getAsString("name");
                                }
                                CircleHelper.setSpanString(circleName, flag, tv_circle_name, mContext);
                        }
                }

                @Override
                public void onClick(View view) {
                        switch (view.getId()) {
                                case R.id.iv_circle_author:
                                case R.id.iv_circle_icon:
                                        // Opens the user centre only when an owner id was bound.
                                        // The adapter's context is cast to Activity.
                                        if (!(userid == null || userid.isEmpty())) {
                                                SkipHelper.skipUCenterActivity((Activity) mContext, userid);
                                        }
                                        break;
                                default:
                                        // Covers ll_circle, the only other view with this
                                        // listener, and passes the bound circle id after the path
                                        // prefix.
                                        WebDetailActivity.startActivity(ContextUtil.getContext(), "/circle/content?id=", id);
                                        break;
                        }
                }
        }
}
