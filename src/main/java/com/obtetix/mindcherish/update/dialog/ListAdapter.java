/*
 * Feeds a RecyclerView with one row per string in the given list, inflating item_word_view for
 * each row and holding it in WordGeShiAdapter's ViewHolder type. A WordGeShiAdapter click listener
 * can be stored and read back through the getter and setter.
 */
package com.obtetix.mindcherish.update.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.answer.adapter.Img_Name_Select_Bean;
import com.obtetix.mindcherish.activity.circle.adapter.WordGeShiAdapter;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<WordGeShiAdapter.ViewHolder> {
    private WordGeShiAdapter.OnItemClickListener listener;
    /**
     * The list is kept as passed in, and getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<String> mData;

    public ListAdapter(List<String> data) {
        mData = data;
    }

    public List<String> getData() {
        return mData;
    }

    @Override
    public @NonNull
    WordGeShiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to the RecyclerView.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_word_view,viewGroup,false);
        WordGeShiAdapter.ViewHolder holder=new WordGeShiAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WordGeShiAdapter.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so changes made through getData appear
        // once the adapter is notified.
        return mData.size();
    }

    public WordGeShiAdapter.OnItemClickListener getListener() {
        return listener;
    }

    public void setListener(WordGeShiAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(Img_Name_Select_Bean bean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img_photo;
        public LinearLayout word_geshi_part;
        /**
         * Looks up the photo image and the container layout by id once, when the row view is
         * created.
         */
        public ViewHolder(View view){
            super(view);
            img_photo=(ImageView)view.findViewById(R.id.img_photo);
            word_geshi_part = (LinearLayout) view.findViewById(R.id.word_geshi_part);

        }
    }
}
