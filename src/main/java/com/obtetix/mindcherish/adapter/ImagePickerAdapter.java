/*
 * Backs a RecyclerView grid of picked images that can end with an extra add tile. setImages copies
 * the given list and appends a blank ImageItem when there is room below maxImgCount, recording
 * that in isAdded. bind draws that last slot as an upload icon with click position -1, and every
 * other slot as a Glide-loaded image with a close button. getImages strips the blank item again,
 * so callers get only real images.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;
import com.obtetix.mindcherish.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private int maxImgCount;               //允许最多图片数
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ImageItem> mData;         //图片集合
    private boolean isAdded;             //是否额外添加了最后一个图片
    private OnRecyclerViewItemClickListener listener;          //条目点击的监听器

    public ImagePickerAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        this.mContext = mContext;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    //返回实际的图片数据集合
    public List<ImageItem> getImages() {
        //因为实际的数据集合，可能最后会额外添加一个用来显示的item，所以要减去一个
        if (isAdded) return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else return mData;
    }

    @Override
    public int getItemCount() {
        // Includes the add tile when isAdded is true.
        return mData.size();
    }

    public void setImages(List<ImageItem> data) {
        // The caller's list is copied, so later changes to it do not reach the adapter; the size
        // check below must follow this assignment because getItemCount reads mData. For example,
        // with maxImgCount 9 and 3 images, mData holds 4 items and the last is blank; with 9
        // images no tile is added.
        mData = new ArrayList<>(data);
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    //监听器的设置
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.view_pk_image_grid_item, parent, false));
    }



    class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_img;
        private ImageView iv_close;
        /**
         * Set on every bind; -1 marks the add tile and any other value is the image's position.
         */
        private int clickPosition;

        SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.image_item_grid_photo);
            iv_close = (ImageView) itemView.findViewById(R.id.image_item_grid_close);
        }

        void bind(int position) {
            // The whole cell and the close button share one handler, so the listener tells them
            // apart by the view it is given.
            itemView.setOnClickListener(this);
            iv_close.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Only the final slot is the add tile, and only when isAdded is set.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.mipmap.uploadimg);
                clickPosition = -1;      //图片显示的时最后一个条目是添加条目时，设置他的点击位置为-1 ，在点击事件中识别
                iv_close.setVisibility(View.GONE);
            } else {
                iv_close.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(item.path)
                        .into(iv_img);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set.
            if (listener!=null){
                listener.onItemClick(v,clickPosition);
            }
        }
    }

    //RecyclerView的条目点击接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
