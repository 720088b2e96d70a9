/*
 * Backs a ListView of AreaPhoneBean entries, showing each name with its code after a "+" and
 * drawing a letter header plus divider where the first-spell letter changes. getView reuses rows
 * through a ViewHolder kept in the view tag. updateListView swaps the whole list and then asks the
 * view to redraw.
 */
package com.obtetix.mindcherish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.AreaPhoneBean;

import java.util.ArrayList;

public class AreaCodeListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so getList hands out this same list and updateListView
     * replaces it.
     */
    private ArrayList<AreaPhoneBean> mBeans;
    private Context mContext;


    public AreaCodeListAdapter(Context context, ArrayList<AreaPhoneBean> areaPhoneBeanList) {
        this.mContext = context;
        mBeans = areaPhoneBeanList;
    }

    @Override
    public int getCount() {
        return mBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<AreaPhoneBean> getList(){
        return mBeans;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A row is inflated and its child views cached in a ViewHolder tag only when no recycled
        // view is supplied.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txtTag = (TextView) convertView.findViewById(R.id.txt_tag);
            holder.txtNum = (TextView) convertView.findViewById(R.id.txt_num);
            holder.imgLine = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row view's id becomes its position, so a recycled view carries the id of the
        // position it last showed.
        convertView.setId(position);


        //display area name
        holder.txtName.setText(mBeans.get(position).name);
        holder.txtNum.setText("+" + mBeans.get(position).code);

        //current spell=this
        String currentStr = mBeans.get(position).fisrtSpell.toUpperCase();
        // fisrtSpell must be non-null, since it is upper-cased unconditionally. Positions 0 to 3
        // never show the header or divider, and position 4 always shows them with its own letter.
        if (position == 0||position == 1||position == 2||position == 3) {
            holder.txtTag.setVisibility(View.GONE);
            holder.txtTag.setText(currentStr);
            holder.imgLine.setVisibility(View.GONE);
        }else if(position == 4){
            holder.txtTag.setVisibility(View.VISIBLE);
            holder.txtTag.setText(currentStr);
            holder.imgLine.setVisibility(View.VISIBLE);
        }else {
            //last spell=last one
            String previewStr = mBeans.get((position - 1)).fisrtSpell.toUpperCase();
            // Beyond position 4, a header appears only when the letter is non-empty and differs
            // from the previous row's letter. For example, if positions 6, 7 and 8 are spelled a,
            // b and b, only position 7 shows the header "B".
            if (!TextUtils.isEmpty(currentStr) && !currentStr.equals(previewStr)) {//not same class,add titie
                holder.txtTag.setVisibility(View.VISIBLE);
                holder.txtTag.setText(currentStr);
                holder.imgLine.setVisibility(View.VISIBLE);
            } else {
                holder.txtTag.setVisibility(View.GONE);
                holder.imgLine.setVisibility(View.GONE);
            }
        }

        return convertView;
    }


    /**
     * replace the data and refresh the ListView
     */
    public void updateListView(ArrayList<AreaPhoneBean> areaPhoneBeans) {
        // Replaces the reference rather than copying the entries, then redraws all rows.
        mBeans = areaPhoneBeans;
        notifyDataSetChanged();
    }

    private class ViewHolder {

        private TextView txtTag;
        private TextView txtName;
        private TextView txtNum;
        private ImageView imgLine;

    }
}
