/*
 * Shows circle rows with an image, a highlighted title and summary, and a topic and member count
 * line, or an empty-content view when the list given to the constructor is empty. The layout id
 * doubles as the view type, and convert switches on it to pick which binding runs. A public flag,
 * set through setNeedShowMoreCircle and read together with the static SpecialDetailAdapter.isOne,
 * limits the visible rows to the first three by hiding the other containers. Tapping a row's
 * container opens the web detail for that row's circle id.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

public class CircleFindListAdapter extends MultiItemRecycleViewAdapter<FindCircleListsBean.DataBean.RowsBean> {

    private int index = 0;
    public boolean isNeedShowMoreCircle;//需要显示更多的处理结果
    public CircleFindListAdapter(Context context, List<FindCircleListsBean.DataBean.RowsBean> datas) {
        super(context, datas, new MultiItemTypeSupport<FindCircleListsBean.DataBean.RowsBean>() {
            // Both callbacks test the constructor's datas argument, not the position, so an empty
            // list switches every row to layout_empty_view2 while a null list keeps the normal
            // item layout.
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_circle_find;
            }

            @Override
            public int getItemViewType(int position, FindCircleListsBean.DataBean.RowsBean item) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_circle_find;
            }
        });
    }

    /**
     * A new listener is attached on every bind, replacing the one a recycled container held, so a
     * click uses the id bound last; a null item passes an empty id.
     */
    private void initListener(int position, String id, LinearLayout llContainer) {
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipCircleWebDetail(mContext,id, "圈子详情");
            }
        });
    }
    public void setNeedShowMoreCircle(boolean needShowMoreCircle){
        this.isNeedShowMoreCircle =needShowMoreCircle;
    }

    @Override
    public void convert(ViewHolderHelper helper, FindCircleListsBean.DataBean.RowsBean item) {
        switch (helper.getLayoutId()) {
            case R.layout.item_circle_find:
                // Defaults keep the bind going when the item or a field is null; with a null item
                // the member line ends in "成员 " followed by nothing.
                String id ="";
                String image="";
                String summary="";
                String name="";
                int dynamic_amount=0;
                String follower_amount="";

                if(item!=null){
                    if(item.getId()!=null){
                        id = item.getId();
                    }
                    if(item.getImage()!=null){
                        image = item.getImage();
                    }
                    if(item.getSummary()!=null){
                        summary = item.getSummary();
                    }
                    if(item.getName()!=null){
                        name = item.getName();
                    }
                    dynamic_amount = item.getDynamic_amount();
                    // Counts of 100 or more are shown as the number, anything lower shows the
                    // fixed text "小于 99": 250 gives "250", while 99 or 0 gives "小于 99".
                    if(item.getFollower_amount()>=100){
                        follower_amount  = item.getFollower_amount()+"";
                    }else{
                        follower_amount = "小于 99";
                    }
                }
                LinearLayout llContainer = helper.getView(R.id.ll_container);
                ShapedImageView iv = helper.getView(R.id.iv);
                TextView tvTitle = helper.getView(R.id.tv_title);
                TextView tvSummary = helper.getView(R.id.tv_summary);
                TextView tvMemberCount = helper.getView(R.id.tv_member_count);
                // Only adapter positions 0 to 2 stay visible in the limited mode; the else branch
                // sets VISIBLE explicitly because a recycled container may still be GONE from an
                // earlier bind.
                if(isNeedShowMoreCircle && !SpecialDetailAdapter.isOne){
                    if(helper.getAdapterPosition()  == 0 || helper.getAdapterPosition()  == 1 || helper.getAdapterPosition()  == 2){
                        llContainer.setVisibility(View.VISIBLE);
                    }else{
                        llContainer.setVisibility(View.GONE);
                    }
                }else{
                    llContainer.setVisibility(View.VISIBLE);
                }
                new ImageMethods().setImageView(mContext,iv,image);
                // A non-empty name can only come from a non-null item, so the item.getFlag() calls
                // below never run on a null item; an empty name leaves the title text as it is.
                if (!TextUtils.isEmpty(name)) {
                    try {
                        NormalUtils.setEmText(name, tvTitle, mContext);
                        // The span pass runs on the text setEmText produced, and only when the
                        // flag contains "r"; if either step throws, the raw name is spanned with
                        // the flag instead.
                        if (!TextUtils.isEmpty(item.getFlag())) {
                            if (item.getFlag().contains("r")) {
                                CircleHelper.setSpanString(tvTitle.getText().toString(), item.getFlag(), tvTitle,mContext);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        CircleHelper.setSpanString(name, item.getFlag(), tvTitle,mContext);
                    }
                }
                if (!TextUtils.isEmpty(summary)) {
                    try{
                        // On failure the raw summary is spanned with the flag, with no check of
                        // the flag's content.
                        NormalUtils.setEmTextByColor(summary,tvSummary,mContext,mContext.getResources().getColor(R.color._a6a9b6));
                    }catch (Exception e){
                        e.printStackTrace();
                        CircleHelper.setSpanString(summary, item.getFlag(), tvSummary,mContext);
                    }

                }
                // For 12 topics and 250 followers this reads "主题 12       成员 250".
                tvMemberCount.setText("主题 " + dynamic_amount + "       " + "成员 " + follower_amount);
                initListener(getPosition(helper), id,llContainer);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }
    }
}
