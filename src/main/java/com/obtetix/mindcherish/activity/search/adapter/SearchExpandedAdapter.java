/*
 * Shows search suggestions in a RecyclerView, one TextView row per string, and recolors the part
 * of each row that covers the typed key. A null or empty list is shown as a single blank row, not
 * as an empty list. setData swaps the list and the key together and redraws every row. A tap on
 * any row is passed to the registered ItemClickListener with the row position.
 */
package com.obtetix.mindcherish.activity.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * 搜索建议展开
 */
public class SearchExpandedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The only view type: getItemViewType returns it for every position, so onCreateViewHolder
     * always inflates the same layout.
     */
    private final int CONTENT_VIEW = 1;

    private Context mContext;
    private List<String> mList;
    private String key;
    private ItemClickListener listener;

    public SearchExpandedAdapter(Context context, List<String> list,String key) {
        this.mContext = context;
        mList = list;
        this.key = key;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item, so exactly one holder is bound and the view
        // never collapses to nothing.
        if (mList == null || mList.size() == 0) {
            return 1;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        // Skipped for the placeholder row shown when the list is empty, which is cleared to
        // blank text but still gets a click listener.
        if (mList != null && mList.size() > 0) {
            // Passes 0 and key.length() with the _4A90E2 color. With key "ps", that covers the
            // first two characters of each suggestion. key must be non-null whenever the list has
            // items.
            SpannableString s = NormalUtils.changeTextClolor(mList.get(position),
                    mContext.getResources().getColor(R.color._4A90E2),
                    0,key.length());
            // LinkMovementMethod lets touches reach any clickable spans inside the styled text.
            contentHolder.tv.setMovementMethod(LinkMovementMethod.getInstance());
            contentHolder.tv.setText(s);
        } else {
            contentHolder.tv.setText("");
        }
        contentHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound. On the blank placeholder row it is 0
                // even though the list is empty. Nothing happens until setOnItemClickListener has
                // been called.
                if (listener != null) listener.searchListener(position, v);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_search_advice, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Replaces the list and the key at once, because bind reads both. notifyDataSetChanged rebinds
     * every row.
     */
    public void setData(List<String> mData ,String key) {
        this.mList = mData;
        this.key = key;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;

    }

    public interface ItemClickListener {
        public abstract void searchListener(int position, View view);
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_search_expanded);
        }
    }
}
