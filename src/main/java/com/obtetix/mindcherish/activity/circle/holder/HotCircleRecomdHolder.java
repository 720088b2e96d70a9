/*
 * Binds one circle row from a circle list response into a recommendation card and opens that
 * circle's detail page when the card is tapped. The constructor inflates the layout and looks up
 * each view once. setData copies each nullable field of the row into a local string that defaults
 * to empty, then passes the values to the image loaders, helpers and text views, and finally
 * installs the click listener. The listener reads the rows field set by the most recent setData,
 * so a recycled holder opens the circle it currently shows.
 */
package com.obtetix.mindcherish.activity.circle.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

public class HotCircleRecomdHolder extends BaseViewHolder<FindCircleListsBean.DataBean.RowsBean>{

    private ShapedImageView shapedImageView;
    private TextView tvName;
    private TextView tvContent;
    private TextView tvAuthor;
    private TextView tvHasExpired;
    /**
     * Used for image loading, resource strings and starting the detail activity; the expert-level
     * icon is given getContext() instead.
     */
    private Context mContext;
    private LinearLayout llContainer;
    /**
     * Row from the latest setData call; the click listener reads it, so it must be assigned before
     * a tap can arrive.
     */
    private FindCircleListsBean.DataBean.RowsBean rows;
    private ImageView ivIcon;
    private ImageView ivIconLevel;

    public HotCircleRecomdHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.view_hot_circle_recomd);

        this.mContext = context;
        llContainer = (LinearLayout) $(R.id.ll_container_hot_circle_recomd);
        shapedImageView = (ShapedImageView) $(R.id.iv_active_back_hot_circle_recomd);
        tvName = (TextView) $(R.id.tv_hot_circle_recomd_name);
        tvContent = (TextView) $(R.id.tv_hot_circle_recomd_content);
        ivIcon = (ImageView) $(R.id.iv_icon_hot_circle_recomd);
        ivIconLevel = (ImageView) $(R.id.iv_icon_level_hot_circle_recomd);
        tvAuthor = (TextView) $(R.id.iv_author_hot_circle_recomd);
        tvHasExpired = (TextView) $(R.id.tv_has_expired_hot_circle_recomd);

    }

    /**
     * Runs at the end of every setData; setOnClickListener replaces any earlier listener, so
     * rebinding a recycled holder does not stack handlers.
     */
    private void initListener() {
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so the detail page is not opened twice.
                if(DoubleClickUtils.isFastDoubleClick()){
                    return;
                }
                // A row without an id does nothing on tap.
                if(rows.getId()!=null) {
                    // The path prefix and the circle id are passed separately to
                    // WebDetailActivity.
                    WebDetailActivity.startActivity(mContext,"/circle/content?id=", rows.getId());
                }
            }
        });
    }

    @Override
    public void setData(FindCircleListsBean.DataBean.RowsBean data) {
        super.setData(data);
        // Stored before the null check so the listener always sees the same row the views were
        // filled from.
        this.rows = data;
        if (rows != null) {

            // Each display value starts empty, so a missing field shows as blank text or an empty
            // image url instead of passing null to the views.
            String image = "";
            String iconUrl = "";
            String name = "";
            String summary = "";
            String nickname = "";
            String role= "";
            String flag= "";
            String expertLevel= "";


            if(rows.getImage() != null){
                image = rows.getImage();
            }
            if(rows.getFlag() != null){
                flag = rows.getFlag();
            }

            if(rows.getName() != null){
                name = rows.getName();
            }
            if(rows.getSummary() != null){
                summary = rows.getSummary();
            }

            if(rows.getRole() != null){
                role = rows.getRole();
            }

            // Without an owner, the nickname, face url and expert level all stay empty.
            if (rows.getOwner() != null) {
                if(rows.getOwner().getNickname() != null){
                    nickname = rows.getOwner().getNickname();
                }

                if(rows.getOwner().getFace() != null){
                    iconUrl = rows.getOwner().getFace();
                }
                if(rows.getOwner().getExpert_level_name() != null) {
                    expertLevel = rows.getOwner().getExpert_level_name();
                }
            }
            new ImageMethods().setImageView(mContext,shapedImageView,image);

            new ImageMethods().setFaceImage(mContext,ivIcon,iconUrl);

            AskQuestionHelper.setIconExpertAskQuestion(expertLevel, getContext(), ivIconLevel,true);

            // The name is rendered together with the flag through CircleHelper rather than set as
            // plain text.
            CircleHelper.setSpanString(name, flag,tvName,mContext);
            tvContent.setText(summary);
            tvAuthor.setText(nickname);
            // Only the exact role "expirer" shows the expired label; any other role, including
            // empty, hides it so a recycled view does not keep a previous row's label.
            if(!TextUtils.isEmpty(role)&&role.equals("expirer")){
                tvHasExpired.setVisibility(View.VISIBLE);
                tvHasExpired.setText(mContext.getResources().getString(R.string.has_expired));
            }else{
                tvHasExpired.setVisibility(View.GONE);
            }
        }
        initListener();
    }

}
