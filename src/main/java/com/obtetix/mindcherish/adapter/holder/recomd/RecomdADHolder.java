/*
 * Shows one advertisement card with an image, an optional title and a tag label, all taken from
 * the content object of the bound item. setData stores the ad tip and the target URL in fields.
 * The card's click listener reads those fields later and routes the URL through UrlUtils, using
 * the activity given at construction. Each known tip maps to a label string, and an empty or
 * unknown tip falls back to the generic advert label.
 */
package com.obtetix.mindcherish.adapter.holder.recomd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.URL.UrlUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

import net.minidev.json.JSONObject;

/**
 * 功能模块：主页广告
 */
public class RecomdADHolder extends BaseViewHolder<Object> {
    private static final String TAG = "RecomdADHolder";

    private LinearLayout rlParent,activity_parent;
    private TextView tv_intro,tv_tag;
    private ShapedImageView imageView;
    String mType;
    private JSONObject rows;
    String adtype;
    String advurl;
    /**
     * Kept for the click handler, because the URL routing call takes an Activity rather than the
     * holder's context.
     */
    Activity act;

    public RecomdADHolder(Activity act, ViewGroup parent, String type, String key) {
        super(parent, R.layout.view_ad_tag);
        this.act = act;
        bindViews(key);
    }

    private void bindViews(String key) {
        rlParent = $(R.id.ad_parent);
        // These children are looked up inside the ad parent view instead of through $(), so they
        // must be its descendants in the layout.
        activity_parent = (LinearLayout) rlParent.findViewById(R.id.activity_parent);
        imageView = (ShapedImageView) rlParent.findViewById(R.id.iv_active_background);
        tv_tag = (TextView) rlParent.findViewById(R.id.tv_tag);
        tv_intro = (TextView) rlParent.findViewById(R.id.tv_intro_info);
        UCenterHelper.setBottomSpaceViewVisible(key,$(R.id.view_bottom));
        // The listener is attached once, here. It reads adtype and advurl at click time, so a
        // click uses the values from the most recent bind.
        rlParent.setOnClickListener(onClickListener);
    }

    @Override
    public void setData(Object object) {
        super.setData(object);
        JSONObject jsonMap = (JSONObject) object;
        JSONObject row = (JSONObject) jsonMap.get("content");
        String path = row.getAsString("image_url");
        String intro = row.getAsString("title");
        // A null or empty title hides the intro line rather than leaving a blank row.
        if(intro != null && !intro.isEmpty()){
            tv_intro.setVisibility(View.VISIBLE);
            tv_intro.setText(row.getAsString("title"));
        }else {
            tv_intro.setVisibility(View.GONE);
        }
        // A tip of fine and a tip of question both get the same label. An empty tip, or one not
        // listed below such as video, gets the advert label.
        adtype = row.getAsString("ad_tip");
        if(adtype != null && !adtype.isEmpty()){
            if(adtype.equals("activity")){
                tv_tag.setText(getContext().getResources().getString(R.string.activity));
            }else if(adtype.equals("fine")){
                tv_tag.setText(getContext().getResources().getString(R.string.talent_spec));
            }else if(adtype.equals("live")){
                tv_tag.setText(getContext().getResources().getString(R.string.live));
            }else if(adtype.equals("collection")){
                tv_tag.setText(getContext().getResources().getString(R.string.blog));
            }else if(adtype.equals("circle")){
                tv_tag.setText(getContext().getResources().getString(R.string.circle));
            }else if(adtype.equals("question")){
                tv_tag.setText(getContext().getResources().getString(R.string.talent_spec));
            }else if(adtype.equals("article")){
                tv_tag.setText(getContext().getResources().getString(R.string.myarticle));
            }else if(adtype.equals("course")){
                tv_tag.setText(getContext().getResources().getString(R.string.goodclasses));
            }else {
                tv_tag.setText(getContext().getResources().getString(R.string.ad_vert));
            }
        }else {
            tv_tag.setText(getContext().getResources().getString(R.string.ad_vert));
        }
        // Saved only for the click handler and not checked here.
        advurl = row.getAsString("url");
        new ImageMethods().setImageView(getContext(), imageView, path);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){

            }
            // A card with a missing or empty tip does nothing when clicked, even if it has a URL.
            if(adtype != null && !adtype.isEmpty()){
                UrlUtils.parseUrl(act, advurl);
            }
        }
    };

}
