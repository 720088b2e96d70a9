/*
 * Binds an app-update card. The head area is hidden, and setData shows the content image, name and
 * summary above a fixed update-content label. Tapping the content block opens WebDetailActivity
 * with the area updateApp and the id saved by the latest setData, so binding must come before
 * clicks.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import net.minidev.json.JSONObject;

public class RecomdUpdateHodler extends BaseViewHolder<Object> {

    private String mType;
    private LinearLayout rlHead;

    private ImageView ivImage;
    private TextView tvTitle, tvLine1, tvLine2;
    private String id;

    public RecomdUpdateHodler(ViewGroup itemView, String mType,String from) {
        super(itemView, R.layout.view_trends);
        this.mType = mType;
        rlHead = $(R.id.rl_head);
        // The head is hidden for this card type, and setData reads but never shows the actor.
        rlHead.setVisibility(View.GONE);

        UCenterHelper.setBottomSpaceViewVisible(from, $(R.id.view_bottom));

        LinearLayout content = $(R.id.circle_trends_content);
        ivImage = (ImageView) content.findViewById(R.id.pk_circle_image);
        tvTitle = (TextView) content.findViewById(R.id.pk_circle_title);
        tvLine1 = (TextView) content.findViewById(R.id.pk_circle_amount);
        tvLine2 = (TextView) content.findViewById(R.id.pk_circle_content);
        // The listener is attached only to the content block, so its id is the only one the switch
        // needs to match.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.circle_trends_content://主体
                        String area = "updateApp";
                        WebDetailActivity.startActivity(getContext(), area, id);
                        break;
                }
            }
        });
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject obj = (JSONObject) data;

        JSONObject content = (JSONObject) obj.get("content");

        // Saved for the click handler, which runs later against whichever row was bound last.
        id = content.getAsString("id");
        JSONObject actor = (JSONObject) obj.get("actor");

        //设置content  图片title时间
        new ImageMethods().setImageView(getContext(), ivImage, content.getAsString("image"));
        tvTitle.setText(content.getAsString("name"));

        tvLine1.setText(content.getAsString("summary"));
        // The second line always shows this fixed label rather than any row data.
        tvLine2.setText("更新内容：");
    }
}
