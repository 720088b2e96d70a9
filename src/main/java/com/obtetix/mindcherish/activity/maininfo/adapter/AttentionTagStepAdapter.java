/*
 * Shows a list of ClassifyRows as tappable text tags. Each row's name is bound into a TextView
 * from the tag layout, styled white on the primary shape when the row's isAttentionStepSelect() is
 * true and black on the light shape otherwise. Taps go to the one listener set through
 * setOnItemClickListener, with the TextView and its position. The adapter never changes a row's
 * selection itself, so a caller that flips the flag must call setData or a notify method before
 * the new style shows.
 */
package com.obtetix.mindcherish.activity.maininfo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;

import java.util.List;

public class AttentionTagStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ClassifyRows> rowsList;
    /**
     * Every position reports this one type, so onCreateViewHolder ignores viewType and always
     * inflates the tag layout.
     */
    private final int CONTENT_VIEW = 1;


    public interface OnRecyclerItemListener {
        void onItemClick(TextView view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnRecyclerItemListener listener = null;

    public AttentionTagStepAdapter(Context context, List<ClassifyRows> data) {
        mContext = context;
        rowsList = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_tag_step_tag, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Both branches set the text colour and the background because holders are recycled; setting
     * only the selected state would leave a reused view showing the previous row's style.
     */
    private void initChangeTextState(TextView tv, int position) {
        if (rowsList.get(position).isAttentionStepSelect()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attention_step_primary));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color._000000));
            tv.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attention_step_f7));
        }
    }

    /**
     * A new click listener replaces the old one on each bind, so a recycled view reports the
     * position from its latest bind.
     */
    private void initListener(final ContentViewHolder contentViewHolder, final int position) {
        contentViewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(contentViewHolder.tv, position);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // A null or empty list, or a null row, skips the text and style, so a recycled holder
            // keeps the last row it showed; the click listener is still attached.
            if (rowsList != null && rowsList.size() > 0) {
                if (rowsList.get(position) != null) {
                    contentHolder.tv.setText(rowsList.get(position).getName());
                    initChangeTextState(contentHolder.tv, position);
                }
            }
            initListener(contentHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_VIEW;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so binding never reads from it.
        return rowsList != null ? rowsList.size() : 0;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tag_step_tag);
        }
    }

    public void setOnItemClickListener(OnRecyclerItemListener lnItemListener) {
        this.listener = lnItemListener;
    }

    public List<ClassifyRows> getData() {
        return rowsList;
    }

    /**
     * The list reference is kept as given, and the whole list is redrawn.
     */
    public void setData(List<ClassifyRows> rowsList) {
        this.rowsList = rowsList;
        notifyDataSetChanged();
    }
}
