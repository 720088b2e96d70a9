/*
 * Shows a live-section label: the row must be a JSONObject with an arctype string, and arctype
 * "living" shows the live-now text while any other value shows the preview text.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;

import net.minidev.json.JSONObject;

public class TXTHolder extends BaseViewHolder<Object> {

    TextView tv_txt;

    public TXTHolder(ViewGroup parent) {
        super(parent, R.layout.view_txt_hodler);
        tv_txt = (TextView) $(R.id.tv_txt);
    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        JSONObject jsonObject = (JSONObject) data;
        String jsonData = jsonObject.getAsString("arctype");

        if (jsonData.equals("living")) {
            tv_txt.setText("正在直播");
        } else {
            tv_txt.setText("直播预告");
        }


    }
}
