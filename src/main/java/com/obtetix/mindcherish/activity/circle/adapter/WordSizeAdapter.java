/*
 * Shows a list of Img_Name_Select_Bean names as text cards inflated from item_word_view_size,
 * where each card previews a text size. Binding sets the name, a size chosen by position and a
 * background chosen from getIsLongPic. It then wires a tap that hands the bean to an optional
 * OnItemClickListener. The list given to the constructor is kept and read on each bind and tap.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.Img_Name_Select_Bean;

import java.util.List;

public class WordSizeAdapter extends RecyclerView.Adapter<WordSizeAdapter.ViewHolder> {
    /**
     * Must not be null, since getItemCount calls size on it.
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

    public WordSizeAdapter(Context context, List<Img_Name_Select_Bean> data) {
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
        String des = getData().get(i).getName();
        viewHolder.img_text.setText(des);
        // The size follows position, not the bean. Positions 0 to 3 get 14, 16, 18 and 20 in
        // scaled pixels, the unit that setTextSize(float) uses. Positions from 4 on set no size,
        // so the view keeps whatever size it already has.
        if (i == 0) {
            viewHolder.img_text.setTextSize(14);
        } else if (1 == i) {
            viewHolder.img_text.setTextSize(16);
        } else if (2 == i) {
            viewHolder.img_text.setTextSize(18);
        } else if (3 == i) {
            viewHolder.img_text.setTextSize(20);
        }

        // A getIsLongPic value of 1 gives the shape_f1f1f1 background; any other value gives
        // shape_fafafa_4, and setting it in both cases resets recycled cards.
        if (1 == getData().get(i).getIsLongPic()) {
            viewHolder.word_geshi_part.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f1f1f1));
        } else {
            viewHolder.word_geshi_part.setBackground(mContext.getResources().getDrawable(R.drawable.shape_fafafa_4));
        }

        // The listener is read at tap time, so it can be set after binding, and a null listener
        // makes the tap do nothing.
        viewHolder.word_geshi_part.setOnClickListener((view) -> {
            if ((listener != null) && (getData().get(i) != null)) {
                listener.onItemClick(getData().get(i));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_word_view_size, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);


        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView img_text;
        public LinearLayout word_geshi_part;

        public ViewHolder(View view) {
            super(view);
            img_text = (TextView) view.findViewById(R.id.img_text);

            word_geshi_part = (LinearLayout) view.findViewById(R.id.word_geshi_part);
        }
    }

    /**
     * Called with the bean of the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(Img_Name_Select_Bean item);
    }


}
