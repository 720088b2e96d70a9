/*
 * Fills rows of the live item layout from a held JSONArray of live records. onBindViewHolder pulls
 * each field with a default, then hands status, need_pay, price and pay_mode to three helpers.
 * setTvState picks the status badge, setNeedPay the sign-up button look, and setPrice the price
 * text and color. The image comes from cover, or from thumb when cover is absent, and begin_at is
 * formatted by NormalUtils.getLiveBatchRecomdDateTime. A tap opens WebDetailActivity under
 * "/live/content?id=" with the id and name.
 */
package com.obtetix.mindcherish.adapter;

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
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

/**
 * Binds a JSONArray of live records to item views with status, sign-up and price labels; the array
 * is held, not copied.
 */
public class BatchRecomdLiveAdapter extends RecyclerView.Adapter<BatchRecomdLiveAdapter.Holder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private JSONArray dataList;
    String mType;

    /**
     * Keeps the context for colors, drawables, image loading and starting the detail screen; the
     * inflater is built from it once.
     */
    public BatchRecomdLiveAdapter(Context context, JSONArray datas,String type) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.dataList = datas;
        this.mType = type;
    }

    /**
     * Set again on each bind so a recycled holder's listener opens the row now shown, not the one
     * bound before.
     */
    private void initListener(final String title,final String id, final Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startActivity(mContext,"/live/content?id=",id, title);
            }
        });
    }

    /**
     * Only need_pay "0" gets the gray "已报名". Any other value shows "报名", which also turns gray
     * when status is numerically 3, the code setTvState labels "结束". For example, need_pay "1"
     * with status "2" gives the primary background and white text.
     */
    private void setNeedPay(String need_pay,String status,TextView mTextView) {
        if (need_pay.equals("0")) {//0:已报名，1:报名
            mTextView.setText("已报名");
            mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
            mTextView.setTextColor(mContext.getResources().getColor(R.color._999999));
        }else {
            mTextView.setText("报名");
            // status is parsed with Integer.valueOf here, so when non-empty it must be numeric
            // text or a NumberFormatException leaves the bind.
            if (!TextUtils.isEmpty(status) && Integer.valueOf(status) == 3){
                mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_gray));
                mTextView.setTextColor(mContext.getResources().getColor(R.color._999999));
            }else {
                mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_primary));
                mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }

    }

    /**
     * pay_mode "pwd" takes precedence over price and shows "专场" in blue. Otherwise price "0" shows
     * green "免费", and any other price gets "元" appended in the primary color, so "99" becomes
     * "99元". The final setText writes priceN in every branch.
     */
    private void setPrice(String price,String pwd,TextView mTextView) {
        String priceN = "";
        if (!TextUtils.isEmpty(pwd) && pwd.equals("pwd")){
            mTextView.setTextColor(mContext.getResources().getColor(R.color._4A90E2));
            priceN = "专场";
        } else if (price.equals("0")){
            priceN = "免费";
            mTextView.setText("免费");
            mTextView.setTextColor(mContext.getResources().getColor(R.color._009A61));
        }else {
            priceN = price + "元";
            mTextView.setTextColor(mContext.getResources().getColor(R.color.Primary));
        }
        mTextView.setText(priceN);
    }

    /**
     * The badge is made visible first, since a recycled holder may have been hidden by an earlier
     * row. Codes "1" to "4" map to "预告", "直播", "结束" and "回放" with matching backgrounds, and any
     * other non-empty code hides the badge. An empty status leaves it visible with whatever text
     * and background it had before.
     */
    private void setTvState(String status, TextView mTextView) {
        mTextView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("1")) {
                mTextView.setText("预告");
                mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_1));
            } else if (status.equals("2")) {
                mTextView.setText("直播");
                mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_2));
            }else if (status.equals("3")) {
                mTextView.setText("结束");
                mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_3));
            }else if (status.equals("4")) {
                    mTextView.setText("回放");
                    mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_bg_live_status_4));
            }else {
                mTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int i) {
        JSONObject jsonData = null;
        // Elements must be JSONObjects; the cast throws on anything else.
        if (dataList != null && dataList.size() > 0){
            jsonData = (JSONObject) dataList.get(i);
        }
        String photo = "";
        String time = "";
        String num = "";
        String title = "";
        // These defaults suit the helpers: price "0" reads as free and keeps setPrice off a null,
        // need_pay "1" as not signed up, and an empty status skips both the badge mapping and the
        // integer parse.
        String price = "0";
        String pwd = "";
        String need_pay = "1";
        String status = "";
        String activeid = "";
        if (jsonData != null){
            // cover wins when present; thumb is only a fallback, and with neither the image path
            // stays empty.
            if (jsonData.getAsString("cover") != null){
                photo = jsonData.getAsString("cover");
            }else if (jsonData.getAsString("thumb") != null){
                photo = jsonData.getAsString("thumb");
            }
            if (jsonData.getAsString("begin_at") != null){
                // The raw begin_at string goes to NormalUtils with the context; a missing key
                // leaves the time text empty without calling it.
                time = NormalUtils.getLiveBatchRecomdDateTime(mContext,jsonData.getAsString("begin_at"));
            }
            if (jsonData.getAsString("payer_amount") != null){
                num = jsonData.getAsString("payer_amount");
            }
            if (jsonData.getAsString("name") != null){
                title = jsonData.getAsString("name");
            }
            if (jsonData.getAsString("id") != null){
                activeid = jsonData.getAsString("id");
            }
            if (jsonData.getAsString("status") != null){
                status = jsonData.getAsString("status");
            }
            if (jsonData.getAsString("need_pay") != null){
                need_pay = jsonData.getAsString("need_pay");
            }
            if (jsonData.getAsString("price") != null){
                price = jsonData.getAsString("price");
            }
            if (jsonData.getAsString("pay_mode") != null){
                pwd = jsonData.getAsString("pay_mode");
            }
        }
        setTvState(status, viewHolder.tvState);
        new ImageMethods().setImageView(mContext,viewHolder.iv,photo);
        viewHolder.tvTitle.setText(title);
        viewHolder.tvTime.setText(time);
        viewHolder.tvNum.setText(num);
        // setNeedPay receives the same status as the badge, so a row whose badge reads "结束" shows
        // a gray sign-up button.
        setNeedPay(need_pay,status,viewHolder.tvNeedPay);
        setPrice(price,pwd,viewHolder.tvPrice);
        initListener(title, activeid, viewHolder);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.view_live_batch_recomd, viewGroup,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        TextView tvTime;
        TextView tvNum;
        ImageView iv;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvNeedPay;
        TextView tvState;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per inflated item from view_live_batch_recomd.
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_live);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvNum = (TextView) itemView.findViewById(R.id.tv_num);
            iv = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvNeedPay = (TextView) itemView.findViewById(R.id.tv_need_pay);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
