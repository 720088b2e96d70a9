/*
 * RecyclerView adapter that shows a grid of picture cells from a list of Img_Name_Select_Bean.
 * Each cell loads the entry's string imgUrl through ImageLoaderUtils and shows a tag when the
 * entry is a long picture. An optional count set with setLastNum puts a "+N" overlay on the third
 * cell only. Tapping any cell opens BigImagePagerActivity with the separate string list from
 * setmOriginData and the tapped position. That list must be set before the first click, and it
 * must be indexed the same way as the displayed list.
 */
package com.obtetix.mindcherish.activity.answer.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.utils.ImageLoaderUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.BigImagePagerActivity;

import java.util.List;

public class NinePicturesAdapterV1 extends RecyclerView.Adapter<NinePicturesAdapterV1.ViewHolder> {

    private Context mContext;
    private List<Img_Name_Select_Bean> mData;
    /**
     * Image strings handed to the big-image pager; kept apart from mData and null until
     * setmOriginData is called.
     */
    private List<String> mOriginData;
    /**
     * Count of further pictures for the overlay; the default 0 hides the overlay on every cell.
     */
    private int lastNum;

    public NinePicturesAdapterV1(Context context, List<Img_Name_Select_Bean> mData) {
        this.mContext = context;
        this.mData = mData;

    }

    public List<Img_Name_Select_Bean> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<String> getmOriginData() {
        return mOriginData;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public void setmOriginData(List<String> mOriginData) {
        this.mOriginData = mOriginData;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Visibility is set on every branch because holders are recycled, so a cell that once
        // showed the overlay must be hidden again.
        if (lastNum == 0) {
            holder.last_num_part.setVisibility(View.GONE);
        } else {
            // Only index 2 carries the overlay; with lastNum 4 the third cell reads "+4" and the
            // others hide it.
            if (2 == position) {
                holder.last_num_part.setVisibility(View.VISIBLE);
                holder.last_num.setText("+" + lastNum);
            } else {
                holder.last_num_part.setVisibility(View.GONE);
            }
        }


        if (1 == getData().get(position).getIsLongPic()) {
            holder.long_pic_tag.setVisibility(View.VISIBLE);
        } else {
            holder.long_pic_tag.setVisibility(View.GONE);
        }
        // Only the string imgUrl is loaded here; a bean built with the integer constructor has no
        // string set.
        String imgurl = getData().get(position).getImgUrl();
        ImageLoaderUtils.display(mContext, holder.img_photo, imgurl);
        holder.img_photo.setOnClickListener(v -> {

                    // The adapter position indexes mOriginData the same way it indexes mData;
                    // mContext must be an Activity for this cast to succeed.
                    BigImagePagerActivity.startImagePagerActivity((Activity) mContext, getmOriginData(), position);
                }
        );
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_photo_zl, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the four views of item_grid_photo_zl so binding does not search the layout each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView last_num;
        public ImageView img_photo;
        private ImageView long_pic_tag;
        public FrameLayout last_num_part;

        public ViewHolder(View itemView) {
            super(itemView);
            last_num = itemView.findViewById(R.id.last_num);
            img_photo = itemView.findViewById(R.id.img_photo);
            long_pic_tag = itemView.findViewById(R.id.long_pic_tag);
            last_num_part = itemView.findViewById(R.id.last_num_part);
        }

    }
}
