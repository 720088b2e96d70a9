/*
 * Binds an expert to a card showing face, a badge chosen from the expert level, name with company
 * and position, and a line of fee, answer count and follower count.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

public class AskExpertHolder extends BaseViewHolder<AuthorEntity> {
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvValue;
    private ImageView iVv;

    public AskExpertHolder(ViewGroup parent) {
        super(parent, R.layout.view_ask_expert);
        ivHead = $(R.id.ask_expert_head);
        tvName = $(R.id.ask_expert_name);
        tvValue = $(R.id.ask_expert_value);
        iVv = $(R.id.ask_expert_v);
    }

    @Override
    public void setData(AuthorEntity data) {
        super.setData(data);
        new ImageMethods().setFaceImage(getContext(), ivHead, data.getFace());

        //判断认证类型
        iVv.setImageDrawable(null);
        // The badge is set only when is_expert is "1" and the trimmed level name is "expert",
        // "talent" or "enterprise"; any other name leaves it empty.
        if (data.getIs_expert().equals("1")) {
            String expert_level_name = data.getExpert_level_name();
            if (expert_level_name != null
                    && expert_level_name.trim().equals(
                    "expert")) {
                iVv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_big));
            } else if (expert_level_name != null
                    && expert_level_name.trim().equals(
                    "talent")) {
                iVv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_big));
            } else if (expert_level_name != null
                    && expert_level_name.trim().equals(
                    "enterprise")) {
                iVv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_big));
            }
        }

        // For example "Li | Acme CTO": nickname, a bar, then company and position separated by a
        // space.
        String info = data.getNickname() + " | " + data.getCompany() + " " + data.getPosition();
        // The fee is cast to int, so 30.9 shows as 30; answer and fan counts are parsed from
        // strings, the fan count after trimming, then formatted by getStringNumber.
        String value = getContext().getString(R.string.ask_fee) + " " + (int) data.getQuestion_fee()
                + " " + getContext().getString(R.string.yuan_value) +" ·"
                + " " + NormalUtils.getStringNumber(Integer.parseInt(data.getUserstat().getAnswer_amount())) +" "
                + getContext().getString(R.string.answer)+" ·"
                + " " + NormalUtils.getStringNumber(Integer.parseInt(data.getUserstat().getFans_amount().trim()))
                +" "+getContext().getString(R.string.attention);

        try {
            // replaceEm processes the name text; if it throws, the raw text is shown instead.
            tvName.setText(NormalUtils.replaceEm(info));
        } catch (Exception e) {
            e.printStackTrace();
            tvName.setText(info);
        }
        tvValue.setText(value);
    }
}
