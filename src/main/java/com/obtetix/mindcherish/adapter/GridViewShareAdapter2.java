/*
 * Fills the same share-grid cell layout as GridViewShareAdapter, but from WebBottomShareButtonBean
 * items. Each cell shows the bean's name, and its icon is looked up as a local resource by name
 * through ShareHelper and then drawn by ImageMethods.setFaceImage. The items come from the
 * constructor or from setList, and getCount reports 0 while none are set.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.webview.WebBottomShareButtonBean;
import com.obtetix.mindcherish.adapter.helper.ShareHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.List;

public class GridViewShareAdapter2 extends BaseAdapter {
    private Context mContext;
    private List<WebBottomShareButtonBean> list;

    public GridViewShareAdapter2(Context context) {
        mContext = context;
    }

    public GridViewShareAdapter2(Context context, List<WebBottomShareButtonBean> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Needs a non-null list and a position below getCount(), since the list is indexed
        // directly.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated and its views cached in a Hodler tag; a recycled cell reuses the
        // cached views.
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
        hodler.textView.setText(list.get(position).getName());
        // A null icon name is replaced with an empty string, so the lookup always gets a non-null
        // name.
        String icon = "";
        if(list.get(position).getIcon() != null){
            icon = list.get(position).getIcon();
        }
        // The icon is a resource name rather than a URL; ShareHelper turns it into a resource for
        // the image loader.
        new ImageMethods().setFaceImage(mContext,hodler.imageView, ShareHelper.getResourceByName(mContext,icon));
        return convertView;
    }

    public void setList(List<WebBottomShareButtonBean> list) {
        // Replaces the reference only; call notifyDataSetChanged afterwards to redraw.
        this.list = list;
    }

    class Hodler {
        ImageView imageView;
        TextView textView;
    }
}
