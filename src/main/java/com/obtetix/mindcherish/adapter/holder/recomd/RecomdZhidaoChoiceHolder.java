/*
 * Binds a featured question-topic card. Tapping it opens ZDChoiceActivity with the type choice and
 * the topic's id, name and content. setData keeps the content object in mContent, which the click
 * handler reads, so binding must come first. A row without a readable content object is skipped,
 * and the views keep what was shown before.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ZDChoiceActivity;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import net.minidev.json.JSONObject;

public class RecomdZhidaoChoiceHolder extends BaseViewHolder<Object> {

    private ImageView ivImage, ivFree;//头像 图片
    private TextView tvTitle, tvContent, tvGetAmount;//标题名称  简介  名称
    private LinearLayout ll_fine_parent;

    JSONObject mContent=null;
    public RecomdZhidaoChoiceHolder(ViewGroup itemView, String from) {
        super(itemView, R.layout.view_recomd_zhidaochoice);

        ivImage = $(R.id.zhidao_choice_head);
        ivFree = $(R.id.zhidao_choice_free);
        tvTitle = $(R.id.zhidao_choice_title);
        tvContent = $(R.id.zhidao_choice_content);
        tvGetAmount = $(R.id.zhidao_choice_get);
        ll_fine_parent=$(R.id.ll_parent);

        UCenterHelper.setBottomSpaceViewVisible(from, $(R.id.view_bottom));

        ll_fine_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getContext(),ZDChoiceActivity.class);
                intent.putExtra("type","choice");
                intent.putExtra("id",mContent.getAsString("id"));
                intent.putExtra("name",mContent.getAsString("name"));
                intent.putExtra("content",mContent.getAsString("content"));
                getContext().startActivity(intent);
            }
        });
    }


    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject obj = (JSONObject) data;
        JSONObject content = null;
        // Any exception from reading or casting content is swallowed. content then stays null and
        // the method returns early, so a recycled holder keeps the previous row's views and
        // mContent.
        try {
            content = (JSONObject) obj.get("content");
        } catch (Exception e) {

        }
        if (content == null) return;
        mContent=content;

        //设置image 圈子实际上是图标
        new ImageMethods().setImageView(getContext(), ivImage, content.getAsString("image"));

        //判断免费的
        if (content.getAsString("flag").contains("f")) {
            ivFree.setVisibility(View.VISIBLE);
        } else {
            ivFree.setVisibility(View.GONE);
        }

        //设置title
        tvTitle.setText(content.getAsString("name").trim());

        tvContent.setText(content.getAsString("content").trim());
        // Example: answer_amount 3 and geted_amount 10 show the zhida text, 3, the fine_get text
        // and 10, separated by spaces.
        tvGetAmount.setText(getContext().getString(R.string.zhida)+" "+content.getAsString("answer_amount")+ " "
                +getContext().getString(R.string.fine_get)+" "+content.getAsString("geted_amount"));
    }
}
