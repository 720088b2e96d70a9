/*
 * Pairs an inflated list row with a cache of its child views. get inflates a new row and stores
 * the holder in the row's tag. For a recycled row it takes the holder back out of the tag and
 * updates its position. getView then searches for each id only once per row.
 */
package com.obtetix.mindcherish.ui.custom;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 的通用 ViewHolder：缓存按 id 查到的子视图，随 convertView 复用
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the row; the ListView adds it itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        // A recycled convertView must have been created by this class, since its tag is read as a
        // ViewHolder.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // The search runs once per id; later calls for that id come from the cache.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The unchecked cast lets callers choose the view type; a wrong type fails with
        // ClassCastException at the caller.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public int getPosition() {
        return mPosition;
    }
}
