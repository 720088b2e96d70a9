/*
 * Binds a selectable tag chip from a JSONObject. Its name becomes the text. An isSelected value of
 * the string 1 gives a filled primary background with white text; anything else, including a
 * missing value, gives a white background with black text.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;

import net.minidev.json.JSONObject;

public class LabelHolder extends BaseViewHolder<Object> {
    TextView tv_label;
    RelativeLayout rl_label;
    View tab_line;
    private int setting=0;
    public LabelHolder(ViewGroup parent) {
        super(parent, R.layout.view_label_hodler);
        tv_label=(TextView)$(R.id.tv_label);
        rl_label=(RelativeLayout) $(R.id.rl_label);
    }
    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject jobj=(JSONObject)data;
        String title=jobj.getAsString("name");
        tv_label.setText(title);
        String isSelected=jobj.getAsString("isSelected");
        // Styling is applied only on API 16 and above, where View.setBackground exists. On older
        // versions only the text is updated.
        if (Build.VERSION.SDK_INT >= 16) {
            if(isSelected!=null&&isSelected.equals("1")){
                Drawable drawable=getContext().getResources().getDrawable(R.drawable.shape_90_primary);
                rl_label.setBackground(drawable);
                tv_label.setTextColor(getContext().getResources().getColor(R.color.White));
            }else{
                rl_label.setBackground(getContext().getResources().getDrawable(R.color.white));
                tv_label.setTextColor(getContext().getResources().getColor(R.color.black));
            }
        }
    }
}
