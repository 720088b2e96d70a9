/*
 * Shows circle entries as rows that all use item_ucenter_circle. convert reads the image, name, id
 * and follower count from each row's circle info, defaulting missing values to empty text or zero.
 * It loads the image through ImageMethods and sets wrap-content layout params with spacing. It
 * also makes the row container open the circle's web detail page for that id.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

public class UCenterCircleAdapter extends MultiItemRecycleViewAdapter<BuyCircleBean.DataBean.RowsBean> {

    public UCenterCircleAdapter(Context context, final List<BuyCircleBean.DataBean.RowsBean> datas) {
        super(context, datas,new MultiItemTypeSupport<BuyCircleBean.DataBean.RowsBean>() {
            @Override
            public int getItemViewType(int position, BuyCircleBean.DataBean.RowsBean homeResumeDeclinesBean) {
                // Every row reports type 0, which getLayoutId maps to the single circle layout.
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_ucenter_circle;
            }
        });
    }

    private void initListener(int position, final Context mContext, final String id, final String name, LinearLayout ll_container_circle){

        ll_container_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is captured at bind time; the title passed is the same fixed string for
                // every circle.
                SkipHelper.skipCircleWebDetail(mContext,id,"圈子详情");
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, BuyCircleBean.DataBean.RowsBean data) {

        // A null row binds nothing, so a recycled view keeps whatever the previous row set.
        if (data != null){

            LinearLayout ll_container_circle = ((LinearLayout) helper.getView(R.id.ll_container_circle));
            ShapedImageView pk_circle_image_myinfo = ((ShapedImageView) helper.getView(R.id.pk_circle_image_myinfo));

            String image = "";
            String name = "";
            String id = "";
            int followerAmount = 0;

            // Each field is checked separately, so one null field does not blank the others.
            if (data.getCircle_info() != null){
                if (data.getCircle_info().getImage() != null){
                    image = data.getCircle_info().getImage();
                }

                if (data.getCircle_info().getName() != null){
                    name = data.getCircle_info().getName();
                }

                if (data.getCircle_info().getId() != null){
                    id = data.getCircle_info().getId();
                }

                // A missing circle info leaves the count at 0, so the summary reads "0 成员 "; a
                // count of 8 reads "8 成员 ".
                followerAmount = data.getCircle_info().getFollower_amount();

            }

            ImageMethods im = new ImageMethods();

            im.setImageView(mContext,pk_circle_image_myinfo,image);
            helper.setText(R.id.pk_circle_title_myinfo,name);
            helper.setText(R.id.tv_summary_myinfo,followerAmount+" 成员 ");


            // On each bind, these new params replace whatever the container got from its layout
            // file, with wrap-content width and height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds 20 units (converted by SizeUtils.dp2px) of bottom padding and a right margin of the same
            // size between circles.
            ll_container_circle.setPadding(0,0, 0, SizeUtils.dp2px(20.0F));

            params.setMargins(0,0,SizeUtils.dp2px(20.0F),0);

            ll_container_circle.setLayoutParams(params);


            initListener(getPosition(helper),mContext,id,name,ll_container_circle);
        }
    }
}
