/*
 * Lists recommended circles from a JSONArray and appends one extra tile that opens the full circle
 * list. Every position inflates the same layout, and bind decides whether to show the normal card
 * or the "all" tile. Clicking a card or its join button opens the circle's web page using the id
 * saved at bind time. The extra tile starts ListDetailActivity instead.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListDetailActivity;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class RecomdCircleRecommendAdapter extends RecyclerView.Adapter<RecomdCircleRecommendAdapter.RecommendHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Reference to the caller's array. Each element is read as a JSONObject with id, image, name,
     * follower_amount and need_pay keys.
     */
    private JSONArray rows;

    public RecomdCircleRecommendAdapter(Context context, JSONArray list) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.rows = list;
    }

    @Override
    public int getItemCount() {
        // 末尾多一项“全部”
        return rows == null ? 0 : rows.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecommendHolder recommendHolder, int i) {
        recommendHolder.bind(i);
    }

    @Override
    public RecommendHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout serves every position; bind toggles its two sections.
        return new RecommendHolder(mInflater.inflate(R.layout.view_item_circle_recommend, viewGroup, false));
    }

    class RecommendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout llAll, llNormal;
        private ShapedImageView ivImage;
        private TextView tvName, tvAmount, tvJoin;
        /**
         * Set only when a normal row is bound and read by onClick, so it always belongs to the
         * last normal row this recycled holder showed.
         */
        private String id;

        RecommendHolder(View itemView) {
            super(itemView);
            llAll = (LinearLayout) itemView.findViewById(R.id.circle_recommend_all);
            llNormal = (LinearLayout) itemView.findViewById(R.id.circle_recommend_normal);
            ivImage = (ShapedImageView) itemView.findViewById(R.id.circle_recommend_image);
            tvName = (TextView) itemView.findViewById(R.id.circle_recommend_name);
            tvAmount = (TextView) itemView.findViewById(R.id.circle_recommend_amount);
            tvJoin = (TextView) itemView.findViewById(R.id.circle_recommend_join);

        }

        /**
         * Listeners are attached again on each bind. All three share onClick, which tells them
         * apart by view id.
         */
        public void bind(int i) {
            JSONObject map = null;
            // Only the extra last position, index rows.size(), leaves map null here.
            if (i < rows.size()) map = (JSONObject) rows.get(i);

            tvJoin.setOnClickListener(this);
            llNormal.setOnClickListener(this);
            llAll.setOnClickListener(this);

            if (i == getItemCount() - 1) {
                llAll.setVisibility(View.VISIBLE);
                llNormal.setVisibility(View.GONE);
            } else {
                // A null element returns before any view is touched, leaving whatever a previous
                // bind set.
                if (null == map) return;
                id = map.getAsString("id");
                llAll.setVisibility(View.GONE);
                llNormal.setVisibility(View.VISIBLE);
                new ImageMethods().setImageView(mContext, ivImage, map.getAsString("image"));
                tvName.setText(map.getAsString("name"));
                // follower_amount must be an integer string, since parseInt throws on null or
                // other text. Example: 98 shows the less_than_99 text, while 99 and 1500 go
                // through NormalUtils.getStringNumber.
                int amount = Integer.parseInt(map.getAsString("follower_amount"));
                String amount2;
                if (amount < 99) amount2 = mContext.getString(R.string.less_than_99);
                else amount2 = NormalUtils.getStringNumber(amount);
                tvAmount.setText(mContext.getString(R.string.circle_friend) + ": " + amount2);

                // need_pay must be present because equals is called on it. "0" shows the filled
                // enter button, and any other value shows the outlined join button.
                if (map.getAsString("need_pay").equals("0")) {
                    tvJoin.setBackgroundResource(R.drawable.shape_btn_primary);
                    tvJoin.setText(R.string.enter_circle);
                    tvJoin.setTextColor(mContext.getResources().getColor(R.color.White));
                } else {
                    tvJoin.setBackgroundResource(R.drawable.shape_bored_primary);
                    tvJoin.setText(R.string.join_circle);
                    tvJoin.setTextColor(mContext.getResources().getColor(R.color.Primary));
                }
            }
        }

        /**
         * The card and the join button open the same page, passing the path prefix and the saved
         * id to WebDetailActivity.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.circle_recommend_all:
                    ListDetailActivity.startListActivity(ListDetailActivity.LIST_DETAIL_CIRCLE, mContext);
                    break;
                case R.id.circle_recommend_normal:
                case R.id.circle_recommend_join:
                    WebDetailActivity.startActivity(mContext, "/circle/content?id=", id);
                    break;
            }
        }
    }
}
