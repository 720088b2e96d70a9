/*
 * Binds one circle row into a list item layout, and the item view type decides the path. Type 1
 * receives a wrapper and binds its circle info, while any other type receives the circle row
 * itself. setData reads the name, flag, latest dynamic count and owner level with null checks,
 * sets the red dot and level icon, then renders the title. Type 0 tries emoji-aware text first and
 * falls back to span text. With no row, the author, summary and badges are cleared and binding
 * stops; otherwise the author, summary, expired badge and both images are filled.
 */
package com.obtetix.mindcherish.adapter.holder.circle;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
import com.obtetix.mindcherish.bean.rows.PKCircleListMyRows;
import com.obtetix.mindcherish.bean.rows.PKCircleListRows;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

/**
 * The type from getItemViewType decides the cast applied to the bound object, so the adapter must
 * pair type 1 with PKCircleListMyRows and other types with PKCircleListRows, or the cast throws
 * ClassCastException.
 */
public class PKCircleHolder extends BaseViewHolder<Object> {

    private ShapedImageView ivImage;
    private TextView tvTitle,tv_summary,tvAuthor,tvMyIcon,tvValue;
    private ImageView iv_circle_author,iv_circle_icon_filter,ivCircleRedDot;
    private RelativeLayout rlContainer;

    public PKCircleHolder(ViewGroup parent){
        super(parent, R.layout.view_circle_list_item_myinfo);
        rlContainer = $(R.id.rl_circle_container_myinfo);
        ivImage = $(R.id.pk_circle_image_myinfo);
        tvTitle = $(R.id.pk_circle_title_myinfo);
        tvValue = $(R.id.pk_circle_value_myinfo);
        tvAuthor = $(R.id.tv_pk_circle_author_myinfo);
        tvMyIcon = $(R.id.tv_has_expired_myinfo);
        tv_summary = (TextView) itemView.findViewById(R.id.tv_summary_myinfo);
        iv_circle_author = $(R.id.iv_circle_author_myinfo);
        iv_circle_icon_filter = (ImageView) itemView.findViewById(R.id.iv_icon_filter_myinfo);
        ivCircleRedDot = $(R.id.iv_red_dot_myinfo); //圈子小红点
    }


    @Override
    public void setData(Object data) {
        super.setData(data);
        if(getItemViewType()==0){
            // Only type 0 sets this 32 px horizontal padding; setPadding takes raw pixels, not dp.
            rlContainer.setPadding(32,0,32,0);
        }
        PKCircleListRows rows = null;
        if(getItemViewType()==1){
            tvValue.setVisibility(View.GONE);
            // getCircle_info() may yield null; the checks below guard for that up to the title,
            // and binding stops after the title when rows is null.
            rows = ((PKCircleListMyRows)data).getCircle_info();
        }else {
            tvValue.setVisibility(View.VISIBLE);
            rows = (PKCircleListRows)data;
        }

        // Empty-string and zero defaults let a null row or null fields flow into the rendering
        // below without further checks.
        String name = "";
        String flag = "";
        if(rows!=null&&rows.getFlag()!=null){
            flag = rows.getFlag();
        }

        if (rows!=null&&rows.getName()!=null){
            name = rows.getName();
        }

        int dots_num = 0;
        if(rows!=null&&rows.getLastest_dynamic_amount()!=0){
            dots_num = rows.getLastest_dynamic_amount();
        }

        //小红点
        if(dots_num == 0){
            // The count itself is never displayed; any non-zero amount, for example 1 or 12, just
            // makes the dot visible.
            ivCircleRedDot.setVisibility(View.GONE);
        }else{
            ivCircleRedDot.setVisibility(View.VISIBLE);
        }

        if (rows!=null&&rows.getOwner()!=null&&rows.getOwner().getExpert_level_name()!=null){
            //小等级信息
            AskQuestionHelper.setIconExpertAskQuestion(rows.getOwner().getExpert_level_name(), getContext(),iv_circle_icon_filter,true);
        }else{
            // Without a level name the helper is still called with an empty string, so the icon is
            // set for this row instead of being skipped.
            AskQuestionHelper.setIconExpertAskQuestion("", getContext(),iv_circle_icon_filter,true);
        }
        switch (getItemViewType()){
            case 0:
                try{
                    // For type 0, span rendering with the flag runs only if setEmText throws and
                    // the name is non-empty; a failure with an empty name leaves the title as it
                    // was.
                    NormalUtils.setEmText(name,tvTitle,getContext());
                }catch (Exception ex){
                    if(!TextUtils.isEmpty(name)){
                        CircleHelper.setSpanString(name, flag, tvTitle, getContext());
                    }
                }
                break;
            default:
                // Other types use span rendering directly, and an empty name clears the title so a
                // recycled view does not keep the previous row's title.
                if (!TextUtils.isEmpty(name)) {
                    CircleHelper.setSpanString(name, flag, tvTitle, getContext());
                }else{
                    tvTitle.setText("");
                }
                break;
        }

        // Returning here leaves both images as they were last loaded, since the image calls
        // further down are not reached.
        if (rows == null) {
            tvValue.setVisibility(View.GONE);
            tvMyIcon.setVisibility(View.GONE);
            tvAuthor.setText("");
            tv_summary.setText("");
            return;
        }

        // A non-type-0 follower row with need_pay 0 gets the joined text and colour, but both
        // branches end with tvValue hidden.
        if (getItemViewType()!=0 &&   rows.getNeed_pay() == 0 && rows.getRole().equals("follower"))
        {
            tvValue.setText(getContext().getString(R.string.had_join));
            tvValue.setVisibility(View.GONE);
            tvValue.setTextColor(getContext().getResources().getColor(R.color.black37));

        }else {
            tvValue.setVisibility(View.GONE);
        }

        String summary = "";
        if(rows.getSummary()!=null){
            summary = rows.getSummary();
        }
        if (rows.getOwner()!=null&&rows.getOwner().getNickname()!=null){
            tvAuthor.setText(rows.getOwner().getNickname());
        }else{
            tvAuthor.setText("");
        }

        try{
            // The summary uses the same emoji-aware setter as the title; on any exception the
            // trace is printed and the plain summary is shown.
            NormalUtils.setEmText(summary,tv_summary,getContext());
        }catch (Exception ex){
            ex.printStackTrace();
            tv_summary.setText(summary);
        }
        if(getItemViewType()!=0){
            // The expired badge appears only for type 1 rows whose role is "expirer"; other
            // non-zero types keep it hidden even with that role.
            if(rows.getRole().equals("expirer") && getItemViewType()==1 /*显示过期标识*/){//过期状态
                tvMyIcon.setVisibility(View.VISIBLE);
                tvMyIcon.setText(R.string.has_expired);
            }else{
               tvMyIcon.setVisibility(View.GONE);
            }
        }else{
            tvMyIcon.setVisibility(View.GONE);
        }

        // An empty image URL skips loading, so a recycled view keeps whatever image it showed
        // before.
        if(!TextUtils.isEmpty(rows.getImage())){
            new ImageMethods().setImageView(getContext(), ivImage, rows.getImage());
        }


        if (rows.getOwner()!=null&& !TextUtils.isEmpty(rows.getOwner().getFace())){
            new ImageMethods().setFaceImage(getContext(), iv_circle_author, rows.getOwner().getFace());
        }
    }
}
