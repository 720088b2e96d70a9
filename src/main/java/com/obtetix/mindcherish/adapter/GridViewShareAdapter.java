/*
 * Shows share targets in a grid, one cell per ShareIconBean with its title and a picture. The
 * picture is loaded through Glide from the bean's pic value. The list may be given in the
 * constructor or later through setList, and an adapter with no list shows an empty grid.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.ShareIconBean;

import java.util.List;

public class GridViewShareAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShareIconBean> list;

    public GridViewShareAdapter(Context context) {
        mContext = context;
    }
    public GridViewShareAdapter(Context context,List<ShareIconBean> list) {
        mContext = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Reads the list directly, so it needs a non-null list and a position below getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the first inflation of a cell looks up its two views; it stores them in a Hodler
        // tag that recycled cells read back instead of searching again.
        Hodler hodler;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_share, null);
            hodler = new Hodler();
            hodler.imageView = (ImageView) convertView.findViewById(R.id.iv_icon_share);
            hodler.textView = (TextView) convertView.findViewById(R.id.tv_name_share);
            convertView.setTag(hodler);
        } else {
            hodler = (Hodler) convertView.getTag();
        }
        hodler.textView.setText(list.get(position).getTitle());
        Glide.with(mContext)
                .load(list.get(position).getPic())
                .into(hodler.imageView);
        return convertView;
    }

    /**
     * Only swaps the reference; the grid redraws only once notifyDataSetChanged is called.
     */
    public void setList(List<ShareIconBean> list) {
        this.list = list;
    }

    class Hodler {
        ImageView imageView;
        TextView textView;
    }
}
