/*
 * Binds one ZDChoiceRows item to a list row inflated from view_zhidaochoice. The constructor looks
 * up the five child views once. setData then fills them on each bind: it loads the image, shows or
 * hides a badge, trims the title and content, and builds a combined count line.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.rows.ZDChoiceRows;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

public class ZhidaoChoiceHolder extends BaseViewHolder<ZDChoiceRows> {

    private ImageView       ivImage;
    private ImageView       ivFree;
    private TextView        tvTitle;
    private TextView        tvContent;
    private TextView        tvGetAmount;

    public ZhidaoChoiceHolder(ViewGroup parent) {
        super(parent, R.layout.view_zhidaochoice);
        ivImage = $(R.id.zhidao_choice_head);
        ivFree = $(R.id.zhidao_choice_free);
        tvTitle = $(R.id.zhidao_choice_title);
        tvContent = $(R.id.zhidao_choice_content);
        tvGetAmount = $(R.id.zhidao_choice_get);
    }

    @Override
    public void setData(ZDChoiceRows data) {
        super.setData(data);
        ImageMethods methods = new ImageMethods();
        methods.setImageView(getContext(),ivImage,data.getImage());
        // The badge shows when the flag contains "f" anywhere, not only when it equals "f". Any
        // other flag sets GONE, so a reused row never keeps a stale badge.
        if(data.getFlag().contains("f")){
            ivFree.setVisibility(View.VISIBLE);
        }else{
            ivFree.setVisibility(View.GONE);
        }
        tvTitle.setText(data.getName().trim());
        tvContent.setText(data.getContent().trim());

        // Builds a label, the answer count, a second label and the got count, joined by single
        // spaces; both counts are formatted through NormalUtils.getStringNumber.
        tvGetAmount.setText(getContext().getString(R.string.zhida)+" "+ NormalUtils.getStringNumber(data.getAnswer_amount())+" "+getContext().getString(R.string.fine_get)+" "+NormalUtils.getStringNumber(data.getGeted_amount()));

    }
}
