/*
 * Shows recommended users from a JSONArray of JSONObject rows and lets a signed-in user follow or
 * unfollow each one. onBindViewHolder reads each row's keys into strings that default to empty,
 * then fills the face, name, level badge, fan label and follow button. initListener wires the face
 * to the user page and the button to addFollow or deleteFollow. Those two post to the attention
 * endpoints and, on a zero result code, write the new hasAttention value into the same row map
 * before setAttState restyles the button, so later rebinds match the server.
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
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for a list of recommended users, each row with a face, a level badge, a fan count and a
 * follow toggle. Rows are JSONObject maps read by key through getAsString().
 */
public class BatchRecomdUserAdapter extends RecyclerView.Adapter<BatchRecomdUserAdapter.Holder> {
    String mType;
    /**
     * Row maps held by reference, not copied. The follow calls write hasAttention back into them,
     * so the caller's array sees the change too.
     */
    private JSONArray dataList;
    /**
     * Must be an Activity: the click handlers and network callbacks cast it to Activity for
     * navigation and runOnUiThread.
     */
    private Context mContext;
    private LayoutInflater mInflater;

    public BatchRecomdUserAdapter(Context context, JSONArray stringList, String type) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        dataList = stringList;
  mType = type;
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout llContainer;
        ImageView iv,ivTag;
        TextView tvTitle,tvContent,tvAttention;


        public Holder(@NonNull View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_user);
            iv = itemView.findViewById(R.id.iv_head);
            ivTag = itemView.findViewById(R.id.iv_tag);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvAttention = (TextView) itemView.findViewById(R.id.tv_attention);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final BatchRecomdUserAdapter.Holder holder, int position) {
        // With a non-empty list every position maps to one row, and the cast requires each element
        // to be a JSONObject.
        final JSONObject data = dataList != null && dataList.size() > 0 ? (JSONObject) dataList.get(position) : null;
        // Every field starts as an empty string, so the views and setAttState never receive null.
        // A missing hasAttention therefore shows as not followed.
        String image = "",nickName = "",expertLevelName = "",focus = "",fansAmount = "";

        String id = "";
        if (data != null) {

            if (data.getAsString("face") != null) {image = data.getAsString("face");}
            if (data.getAsString("nickname") != null) {nickName = data.getAsString("nickname");}
            if (data.getAsString("expert_level_name") != null) {expertLevelName = data.getAsString("expert_level_name");}
            if (data.getAsString("fans_amount") != null) {fansAmount = data.getAsString("fans_amount");}
            if (data.getAsString("hasAttention") != null) {focus = data.getAsString("hasAttention");}
            if (data.getAsString("id") != null) {id = data.getAsString("id");}
        }

        new ImageMethods().setFaceImage(mContext, holder.iv, image);
        holder.tvTitle.setText(nickName);

        // Only three level names pick a badge: expert and talent get the two diamond icons, and
        // enterprise gets the organization icon. An empty name hides the badge.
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

        // The fan count is appended to a fixed label, so fans_amount "12" shows the label followed
        // by 12. A missing count leaves the label alone.
        holder.tvContent.setText("粉丝" + fansAmount);

        setAttState(holder.tvAttention,focus);

        // Listeners are set again on every bind, so a recycled holder acts on the row it now shows
        // rather than the one it held before.
        initListener(id, nickName, data, holder);
    }
    /**
     * The face opens the user's page by id. The follow button needs a login; without one it opens
     * the login screen instead of sending a request.
     */
    private void initListener(final String id, String nickname, final JSONObject data, final Holder holder) {
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, id);
            }
        });
        holder.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MindApplication.getInstance().isLogin()) {

                    // Read from the row map at click time, not the bound value, so a toggle made
                    // earlier without a rebind is seen. An absent key counts as not followed.
                    if ("1".equals(data.getAsString("hasAttention"))) {
                        deleteFollow(id, data,holder.tvAttention);
                    } else {
                        addFollow(id, data,holder.tvAttention);
                    }
                } else {
                    SkipHelper.login3((Activity) mContext, 0);
                }
            }
        });
    }


    /**
     * Posts type user and the row id to the add endpoint, with the login parameters appended to
     * the URL. Code 0 means success: hasAttention becomes "1" in the row and the button is
     * restyled on the main thread. Any other code shows the server message as a toast and leaves
     * the row unchanged.
     */
    private void addFollow(String id, final JSONObject data, final TextView tvAttention) {
        final String url = Url.logURL + "/v1/attention/add" + Url.getLoginUrl();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", "user");
        paramsMap.put("id", id);
        new Myxhttp().Post(url, paramsMap, new MyCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Code code = new MyGson().Gson(s, Code.class);
                if (code.getCode() == 0) {
                    // Written before the restyle, so the button reads the stored value and a later
                    // rebind shows the same state.
                    data.put("hasAttention", "1");
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setAttState(tvAttention,data.getAsString("hasAttention"));
                        }
                    });
                } else {
                    Toast.makeText(mContext, code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });

    }

    //删除关注
    private void deleteFollow(String id, final JSONObject data,final TextView tvAttention) {
        // Mirrors addFollow against the delete endpoint: on code 0 the row's hasAttention becomes
        // "0" and the button returns to the follow style.
        String url = Url.logURL + "/v1/attention/delete" + Url.getLoginUrl();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("type", "user");
        paramsMap.put("id", id);
        new Myxhttp().Post(url, paramsMap, new MyCallBack<String>() {

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Code code = new MyGson().Gson(s, Code.class);
                if (code.getCode() == 0) {
                    data.put("hasAttention", "0");
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setAttState(tvAttention,data.getAsString("hasAttention"));
                        }
                    });

                } else {
                    Toast.makeText(mContext, code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }


    @NonNull
    @Override
    public BatchRecomdUserAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so RecyclerView attaches it itself and the
        // layout params come from the parent.
        View view = mInflater.inflate(R.layout.view_user_batch_recomd, parent, false);
        Holder viewHolder = new Holder(view);
        return viewHolder;
    }

    /**
     * Only the exact string "1" gives the followed look, with followed text, gray color and a gray
     * outline. "0", "" or any other value gives the follow text in the primary color. A null state
     * would throw here; the empty defaults and the values written by the follow calls keep it
     * non-null.
     */
    private void setAttState(TextView att,String state){
        if (state.equals("1")) {
            att.setText(mContext.getResources().getString(R.string.hadattention));
            att.setTextColor(mContext.getResources().getColor(R.color._999999));
            att.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_90_gray_bored));
        } else {
            att.setText(mContext.getResources().getString(R.string.attention));
            att.setTextColor(mContext.getResources().getColor(R.color.Primary));
            att.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_90_primary_bored));
        }
    }

}
