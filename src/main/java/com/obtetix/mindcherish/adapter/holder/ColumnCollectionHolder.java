/*
 * Binds a column item in one of several list modes, chosen by the type string given to the
 * constructor. The constructor decides, once per holder, whether the actor header is shown and
 * clickable, and which padding and price visibility the card gets. setData then unwraps the row
 * according to the same type and stores content in mData and the actor in mActor. It fills the
 * header, title, counts, price, image and live badge. Both click handlers read mData or mActor
 * when tapped, so they follow the row bound most recently.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import net.minidev.json.JSONObject;

public class ColumnCollectionHolder extends BaseViewHolder<Object> {
    public LinearLayout column_parent;

    public ImageView iv_active1;
    public TextView tv_live_item;
    public TextView tv_active_price1;
    public TextView tv_active_num1,tv_name,tv_section_num;
    private TextView tv_name_title;
    /**
     * Mode fixed at construction. setData does not redo the constructor's layout choices, so
     * header views and padding belong to this mode only.
     */
    String mType = "";
    JSONObject mData = null;
    /**
     * Actor of the last row that wraps content and actor; the header click reads it.
     */
    JSONObject mActor = null;

    private ImageView ivHead;
    private ImageView ivV;
    private TextView tvName;
    private TextView tvTime;

    LinearLayout rlHeadReward;


    public ColumnCollectionHolder(ViewGroup parent,String mtype,String mflag) {
        super(parent, R.layout.view_column_item2);
        mType = mtype;

        rlHeadReward = (LinearLayout) $(R.id.rl_head);
        // Only the attention and user-trends modes show the header and bind its views and
        // listener; every other mode, including null, hides it.
        if(mType!=null&&(mType.equals("ATTENTION")||mType.equals("userTrends"))){

            ivHead = (ImageView) $(R.id.iv_head);
            ivV = (ImageView) $(R.id.iv_head_identify);
            tvName = (TextView) $(R.id.tv_head_name);
            tvTime = (TextView) $(R.id.tv_head_time);

            rlHeadReward.setVisibility(View.VISIBLE);

            UCenterHelper.setBottomSpaceViewVisible(mflag, $(R.id.view_bottom));
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is attached only to rl_head, so this check matches every click
                    // it receives.
                    if (v.getId() == R.id.rl_head) {
                        // Uses the actor from the outer row, the same one setData reads the header from.
                        JSONObject actor = mActor;
                        if (actor == null)
                            return;

                        SkipHelper.skipUCenterActivity((Activity) getContext(), actor.getAsString("id"));

                    }

                }
            };
            rlHeadReward.setOnClickListener(listener);
        }else{
            rlHeadReward.setVisibility(View.GONE);
        }
        column_parent = (LinearLayout) $(R.id.column_parent);
        iv_active1 = (ImageView) $(R.id.iv_icon_column_item);

        tv_live_item = (TextView) $(R.id.tv_live_item);

        tv_name_title = (TextView) $(R.id.tv_name_column_item);

        tv_active_num1 = (TextView) $(R.id.tv_numbooking_column_item);
        tv_section_num = (TextView) $(R.id.tv_content_column_item);

        tv_active_price1 = (TextView) $(R.id.tv_money_column_item);
        // Padding is in pixels. TYPE_MY gets 16 at top and bottom and hides the price; RECOMD,
        // ATTENTION and userTrends get 32 on every side; other modes get 16 at top and bottom;
        // null gets 16 on every side.
        if(mType!=null){
            if(mType.equals("TYPE_MY")){
                column_parent.setPadding(0, 16, 0, 16);
                //自己收藏页
                tv_active_price1.setVisibility(View.GONE);
            }else if(mType.equals("RECOMD")||mType.equals("ATTENTION")||mType.equals("userTrends")){
                column_parent.setPadding(32, 32, 32, 32);
            }else{
                column_parent.setPadding(0, 16, 0, 16);
            }
        }else{
            column_parent.setPadding(16, 16, 16, 16);
        }

        // This runs after the chain above, so the search mode's 0/16 padding from the last branch
        // is replaced by 32 horizontal and 10 vertical.
        if(mType!=null&&mType.equals("TYPE_COLLLECTION_SEARCH")){
            column_parent.setPadding(32, 10, 32, 10);
        }

        //专栏
        column_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // mData is null after a row without content was bound, which makes this click do
                // nothing.
                if(mData!=null){
                    WebDetailActivity.startActivity(getContext(), "/collection/content?id=", mData.getAsString("id"), "");
                }

            }
        });
    }


    @Override
    public void setData(Object data) {
        super.setData(data);
        JSONObject temp = (JSONObject) data;
        JSONObject actor;
        JSONObject content = temp;
        // In these modes the row wraps content and actor objects. In all other modes the row
        // itself is the content, and mActor keeps its earlier value.
        if (mType != null && (mType.equals("RECOMD") || mType.equals("ATTENTION") || mType.equals("userTrends"))) {
            content = (JSONObject) temp.get("content");
            mActor = (JSONObject) temp.get("actor");
        }
        mData = content;
        // Returning here leaves every view showing the previous row.
        if (content == null)
            return;
            //动态，关注显示头部信息
        if(mType != null && (mType.equals("ATTENTION") || mType.equals("userTrends"))){
            // Restricted to the two modes whose header views were looked up in the constructor;
            // the actor is read again from the row.
            actor = (JSONObject) temp.get("actor");
            String face = "";
            String isExper = "";
            String expertName = "";
            String nickname = "";
            if (actor != null) {
                face = actor.getAsString("face") != null ? actor.getAsString("face") : "";
                isExper = actor.getAsString("is_expert") != null ? actor.getAsString("is_expert") : "";
                expertName = actor.getAsString("expert_level_name") != null ? actor.getAsString("expert_level_name") : "";
                nickname = actor.getAsString("nickname") != null ? actor.getAsString("nickname") : "";
            }
            //动态额外的类型 发表于/转发于
            String type = temp.getAsString("type");

            //获取主持人相关信息头像，是否加v，名字
            //转换显示
            type = NormalUtils.getActorType(type).replace("actor", "");

            String time = "";
            time = temp.getAsString("time_line_date") != null ? temp.getAsString("time_line_date") : "";
            // type is the getActorType label with "actor" removed, shown beside the time.
            CommonHelper.setHeaderNameAndTime(getContext(), nickname, time, type, face, isExper, expertName, ivHead, ivV, tvName, tvTime);

        }

        if(mType != null ){
            // Search mode runs the name through NormalUtils.setEmText and falls back to plain text
            // if that throws; other non-null modes set the plain name.
            if (mType.equals("TYPE_COLLLECTION_SEARCH")){
                try {
                    NormalUtils.setEmText(content.getAsString("name"), tv_name_title, getContext());
                }catch (Exception e){
                    tv_name_title.setText(content.getAsString("name"));
                }
            }else {
                try{
                    tv_name_title.setText(content.getAsString("name"));
                }catch (Exception e){
                    tv_name_title.setText(content.getAsString("name"));
                }
            }
        }

        String contype;
        contype = content.getAsString("contype") != null ? content.getAsString("contype") : "";

        // A live column counts sessions and subscribers, e.g. course_amount 5 and payer_amount 80
        // give "共 5 场直播" and "80 人已订阅". Any other contype, including empty, counts courses and
        // learners.
        if (!TextUtils.isEmpty(contype) && "live".equals(contype)) {
            tv_section_num.setText("共 " + content.getAsString("course_amount") + " 场直播");
            tv_active_num1.setText(content.getAsString("payer_amount") + " 人已订阅");
        } else {
            tv_section_num.setText("共 " + content.getAsString("course_amount") + " 个精品课");
            tv_active_num1.setText(content.getAsString("payer_amount") + " 人已学习");
        }

        String contentShow = content.getAsString("price");
        // The price is trimmed before the compare, so " 0 " shows as free in the Secondary color.
        // Any other non-empty price, e.g. "9.9", shows "9.9元" in the Primary color.
        if (contentShow != null && !contentShow.isEmpty() && contentShow.trim().equals("0")) {
            tv_active_price1.setText("免费");
            tv_active_price1.setTextColor(getContext().getResources().getColor(R.color.Secondary));
        } else if (contentShow != null && !contentShow.isEmpty() && !contentShow.trim().equals("0")) {
            tv_active_price1.setText(contentShow + "元");
            tv_active_price1.setTextColor(getContext().getResources().getColor(R.color.Primary));
        }

        // Here thumb is preferred over cover; with neither, an empty url is passed to
        // ImageMethods.
        if(!TextUtils.isEmpty(content.getAsString("thumb"))){
            new ImageMethods().setImageView(getContext(), iv_active1, content.getAsString("thumb"));
        }else if (!TextUtils.isEmpty(content.getAsString("cover"))){
            new ImageMethods().setImageView(getContext(), iv_active1, content.getAsString("cover"));
        }else {

            new ImageMethods().setImageView(getContext(), iv_active1, "");
        }
        // The live badge shows only for contype "live". Every other case sets it GONE, so a
        // recycled view does not keep it.
        if (!TextUtils.isEmpty(contype)) {
            if ("live".equals(contype)){
                tv_live_item.setVisibility(View.VISIBLE);
            } else {
                tv_live_item.setVisibility(View.GONE);
            }
        }else {
            tv_live_item.setVisibility(View.GONE);
        }




    }


}
