/*
 * Shows one expert category tile from a JSON item and opens the matching expert tag screen when
 * the tile is tapped. setData reparses the item's string form, unwraps a nested content object if
 * there is one, stores the result in object, and fills the image, name and expert count from it.
 * onClick reads id, name and image back from that stored object, so a tap before any bind does
 * nothing.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.user.ExpertTagActivity;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

public class ExpertSpecHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    private LinearLayout ll_background;
    private ImageView ivImage;
    private TextView tvTitle;
    private TextView tvContent;
    private Space spzce_white;

    /**
     * Holds the last bound JSON. setData sets it and onClick reads it; it stays null until the
     * first bind.
     */
    JSONObject object=null;

    public ExpertSpecHolder(ViewGroup parent,String itemType) {
        super(parent, R.layout.view_expertspec);
        ll_background=(LinearLayout)$(R.id.ll_background);
        ivImage=(ImageView)$(R.id.iv_image);
        tvTitle=(TextView)$(R.id.tv_name);
        tvContent=(TextView)$(R.id.tv_number);
        spzce_white=(Space)$(R.id.spzce_white);
        /**
         * 底部留白
         */
        UCenterHelper.setBottomSpaceViewVisible(itemType,$(R.id.view_bottom));
        ll_background.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(object==null)
            return;
        String id=object.getAsString("id");
        String name=object.getAsString("name");
        String image=object.getAsString("image");
        // Without an id no screen opens. The image is passed even when null, while the name is
        // added only when present.
        if(id!=null) {
            Intent intent = new Intent(getContext(), ExpertTagActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("image", image);
            if (name != null)
                intent.putExtra("name", name);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        // Parsing data.toString() accepts any item whose string form is JSON, such as a JSONObject
        // or a raw JSON string. The cast requires the top level to be an object.
        JSONObject archive_info= (JSONObject) JSONValue.parse(data.toString());
        /**
         * 检查是否嵌套了 content 数据
         */
        Object content=archive_info.get("content");
        // A nested content object switches the card to a white background with the spacer shown.
        // Its fields then replace the outer ones, both for display and for later taps.
        if(content!=null&&content instanceof JSONObject) {
            ll_background.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            spzce_white.setVisibility(View.VISIBLE);
            archive_info=(JSONObject)JSONValue.parse(content.toString());
        }
        object=archive_info;
        new ImageMethods().setImageView(getContext(),ivImage,archive_info.getAsString("image"));
        tvTitle.setText(archive_info.getAsString("name"));
        tvContent.setText(archive_info.getAsString("expert_amount"));

    }
}
