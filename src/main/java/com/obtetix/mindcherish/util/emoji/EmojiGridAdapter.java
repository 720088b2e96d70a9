/*
 * Fills one page of the emoji grid. Each page has 21 cells: 20 emoji and a final delete cell. The
 * page index maps cells onto the shared EmojiUtils.str table. Taps are not handled locally; they
 * are posted on the default EventBus as EmojiMSG events, with type 0 carrying the emoji text and
 * type 1 carrying an empty string.
 */
package com.obtetix.mindcherish.util.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.eventbus.EmojiMSG;

import org.greenrobot.eventbus.EventBus;

public class EmojiGridAdapter extends BaseAdapter {
    private Context context;
    private int page;

    public EmojiGridAdapter(Context context, int page) {
        this.context = context;
        this.page = page;
    }

    @Override
    public int getCount() {
        // This fixed count of 20 emoji plus one delete cell matches the 20-per-page step used in
        // getView.
        return 21;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their ViewHolder in the tag, so views are looked up only once per
        // inflated cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_emoji, null);
            ViewHolder holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.tv_emoji);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_emoji);
            convertView.setTag(holder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        // For example, page 1 and position 5 give cur 25. The 21st cell, position 20 on page 0,
        // gives cur 20.
        int cur = page * 20 + position;
        // The image cell is shown at the 21st position of a page when that index still lies inside
        // the table, and also at the table's last index. Every other cell shows text.
        if ((cur == ((page + 1) * 20) && cur < EmojiUtils.str.length) || cur == EmojiUtils.str.length - 1) {//如果位置等于了每页应该显示的图标总数
            viewHolder.tv.setVisibility(View.GONE);
            viewHolder.iv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv.setVisibility(View.VISIBLE);
            viewHolder.iv.setVisibility(View.GONE);
        }
        // Cells beyond the end of the table on the last page hide their text, so they are blank
        // and cannot be tapped.
        if (cur < EmojiUtils.str.length) {
            viewHolder.tv.setText(EmojiUtils.str[cur]);
        } else {
            viewHolder.tv.setVisibility(View.GONE);
        }
        viewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cur is captured per cell, so each listener posts the emoji at that cell's index
                // and not one from a recycled position.
                EventBus.getDefault().post(new EmojiMSG(EmojiUtils.str[cur], 0));
            }
        });
        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EmojiMSG("", 1));
            }
        });
        return convertView;
    }


    /**
     * Holds the two child views of a cell so that getView can reuse them without a new lookup.
     */
    static class ViewHolder {
        private TextView tv;
        private ImageView iv;
    }
}
