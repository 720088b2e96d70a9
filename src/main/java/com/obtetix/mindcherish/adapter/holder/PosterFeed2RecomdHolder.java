/*
 * Binds a poster item given as a JSON map. Glide loads its image, its title is shown, and a tap on
 * the image opens its url through UrlUtils. The bottom spacer is made visible for every card this
 * holder builds.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.URL.UrlUtils;

import net.minidev.json.JSONObject;

public class PosterFeed2RecomdHolder extends BaseViewHolder<Object> {


    private ImageView ivImage;
    private TextView tvTitle;
    private View view_bottom;

    public PosterFeed2RecomdHolder(ViewGroup parent, String bottomType) {
        super(parent, R.layout.view_poster_feed2_recomd);

        ivImage = $(R.id.iv_image);
        tvTitle = $(R.id.tv_title);

         view_bottom = $(R.id.view_bottom);
        view_bottom.setVisibility(View.VISIBLE);

    }


    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject jsonMap = (JSONObject) data;


        String name = "";
        String img = "";
        String txt = "";

        // With a null map, nothing is loaded or set. The listener below then gets an empty url, so
        // taps do nothing.
        if (jsonMap != null) {

            if (jsonMap.getAsString("image") != null) {
                img = jsonMap.getAsString("image");
            }
            if (jsonMap.getAsString("url") != null) {
                txt = jsonMap.getAsString("url");
            }
            if (jsonMap.getAsString("title") != null) {
                name = jsonMap.getAsString("title");
            }

            Glide.with(getContext()).load(img).into(ivImage);
            tvTitle.setText(name);
        }

        final String finalImgUrl = txt;
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty urls are ignored. DoubleClickUtils drops a second tap that comes too fast,
                // so one quick double tap parses the link once.
                if (!TextUtils.isEmpty(finalImgUrl)) {
                    //防止无意义的重复点击
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        UrlUtils.parseUrl(getContext(), finalImgUrl);
                    }
                }
            }
        });
    }
}
