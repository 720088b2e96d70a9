/*
 * Shows a list of Img_Name_Select_Bean options as image cards inflated from item_word_view. Each
 * bind loads the bean's integer image reference and picks the card background from getIsLongPic.
 * It also wires a tap that passes the bean to an optional OnItemClickListener. The list given to
 * the constructor is kept as is, exposed by getData, and read by every bind and tap.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.utils.ImageLoaderUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.Img_Name_Select_Bean;

import java.util.List;

public class WordGeShiAdapter extends RecyclerView.Adapter<WordGeShiAdapter.ViewHolder> {
    /**
     * Must not be null, because getItemCount calls size on it directly.
     */
    private List<Img_Name_Select_Bean> mData;

    private Context mContext;
    private OnItemClickListener listener;

    public List<Img_Name_Select_Bean> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    public WordGeShiAdapter(Context context, List<Img_Name_Select_Bean> data) {
        this.mContext = context;
        this.mData = data;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        // getImgUrl2 returns an int, so it is passed to ImageLoaderUtils.display as an int, not as a URL string.
        int imgUrl =  getData().get(i).getImgUrl2();
        ImageLoaderUtils.display(mContext,
                viewHolder.img_photo, imgUrl);
        // A getIsLongPic value of 1 selects the shape_f1f1f1 background, and any other value, such
        // as 0, selects shape_fafafa_4. Both branches set a background, so a recycled card never
        // keeps the previous row's one.
        if (1 == getData().get(i).getIsLongPic()) {
            viewHolder.word_geshi_part.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f1f1f1));
        } else {
            viewHolder.word_geshi_part.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fafafa_4));
        }

        // The lambda reads the listener field at tap time, so a listener set after binding still
        // gets the click; with no listener the tap does nothing.
        viewHolder.word_geshi_part.setOnClickListener((view) -> {
            if ((listener != null) && (getData().get(i) != null)) {
                listener.onItemClick(getData().get(i));
            }
        });




    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_word_view, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);


        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_photo;
        public LinearLayout word_geshi_part;

        public ViewHolder(View view) {
            super(view);
            img_photo = (ImageView) view.findViewById(R.id.img_photo);

            word_geshi_part = (LinearLayout) view.findViewById(R.id.word_geshi_part);
        }
    }

    /**
     * Receives the bean of the tapped card, taken from the current list at the bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(Img_Name_Select_Bean item);
    }
}
