/*
 * Fills rows of the circle item layout from a held JSONArray. Each record supplies the image, name
 * and id, and its nested owner object supplies face and nickname. Images are loaded through fresh
 * ImageMethods instances: the picture with setImageView and the owner's face with setFaceImage. A
 * click on the row opens WebDetailActivity with the "/circle/content?id=" path and the record id.
 * A null array yields a count of zero, so nothing is bound.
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
 * Binds a JSONArray of circle records, including the nested owner map, to item views; the array is
 * held, not copied.
 */
public class BatchRecomdCircleAdapter extends RecyclerView.Adapter<BatchRecomdCircleAdapter.Holder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private JSONArray dataList;
    String mType;

    /**
     * Keeps the context for image loading and for starting the detail screen, and creates the
     * inflater from it once.
     */
    public BatchRecomdCircleAdapter(Context context, JSONArray datas,String type) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.dataList = datas;
        this.mType = type;
    }

    /**
     * Set anew on each bind so the captured id follows the row now shown in a recycled holder; the
     * title parameter is taken but not passed to the detail screen.
     */
    private void initListener(final String title,final String id, final Holder holder) {
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startActivity(mContext,"/circle/content?id=",id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for a null array, which keeps onBindViewHolder from being called.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, int i) {
        JSONObject jsonData = null;
        if (dataList != null && dataList.size() > 0){
            // Each element must be a JSONObject, else the cast throws.
            jsonData = (JSONObject) dataList.get(i);
        }
        String photo = "";
        String title = "";
        String headPhoto = "";
        String name = "";
        String id = "'";
        if (jsonData != null){
            if (jsonData.getAsString("image") != null){
                photo = jsonData.getAsString("image");
            }
            if (jsonData.getAsString("name") != null){
                title = jsonData.getAsString("name");
            }

            if (jsonData.getAsString("id") != null){
                id = jsonData.getAsString("id");
            }

            // owner is read as a nested JSONObject and must be one when present; when the key is
            // absent, face and nickname stay empty.
            JSONObject owner = null;
            if (jsonData.get("owner") != null){
                owner = (JSONObject) jsonData.get("owner");
            }
            if (owner != null){
                if (owner.getAsString("face") != null){
                    headPhoto = owner.getAsString("face");
                }
                if (owner.getAsString("nickname") != null){
                    name = owner.getAsString("nickname");
                }
            }
        }
        // Both image calls run on every bind with whatever path was found, empty included, so a
        // recycled holder's images are always handed a new value.
        new ImageMethods().setImageView(mContext,viewHolder.iv,photo);
        new ImageMethods().setFaceImage(mContext,viewHolder.ivHead,headPhoto);
        viewHolder.tvTitle.setText(title);
        viewHolder.tvName.setText(name);
        initListener(title, id, viewHolder);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.view_circle_batch_recomd, viewGroup,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        LinearLayout llContainer;
        ImageView iv;
        TextView tvTitle;
        ImageView ivHead;
        TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per inflated item; the ids belong to
            // view_circle_batch_recomd.
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_circle);
            iv = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
