/*
 * Binds an expert to a selectable card showing face, nickname, company and position, and a checked
 * or unchecked mark from the entry's select flag.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.util.ImageMethods;

public class AskExpertTagHolder extends BaseViewHolder<AuthorEntity> {
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvValue;
    private ImageView ivAttention;
    public AskExpertTagHolder(ViewGroup parent) {
        super(parent, R.layout.view_ask_expert_tag);
        ivHead = $(R.id.ask_expert_head);
        tvName = $(R.id.ask_expert_name);
        tvValue = $(R.id.ask_expert_value);
        ivAttention = $(R.id.ask_expert_attention);
    }

    @Override
    public void setData(final AuthorEntity data) {
        super.setData(data);
        new ImageMethods().setFaceImage(getContext(), ivHead, data.getFace());
        // Both states set an image so a reused holder never keeps the previous row's mark.
        if (data.isSelect()) {
            ivAttention.setImageResource(R.mipmap.selected);
        } else {
            ivAttention.setImageResource(R.mipmap.select);
        }
        String nickName = data.getNickname();
        tvName.setText(nickName);
        // For example company "Acme" and position "CTO" give "Acme · CTO".
        String value = data.getCompany() + " · " + data.getPosition();
        tvValue.setText(value);
    }
}
