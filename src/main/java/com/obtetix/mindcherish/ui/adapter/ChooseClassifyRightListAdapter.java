/*
 * Binds a list of classify rows, all using one text layout, into 36dp-high TextViews with left,
 * top and right margins chosen by position parity and an extra bottom margin for the final row or
 * pair. Callers swap the whole list through setRefreshChooseData, which rebinds every row. Each
 * bind derives text color and background from the adapter tag, the item's chosen and search-chosen
 * flags, and two special cases: the "我的关注" entry and position 1, which start with no background.
 * Later steps in convert override earlier ones, so their order decides the final look.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public class ChooseClassifyRightListAdapter extends MultiItemRecycleViewAdapter<HomeClassifyListBean.DataBean.RowsBean> {
    public ChooseClassifyRightListAdapter(Context context, List<HomeClassifyListBean.DataBean.RowsBean> datas, String tag) {
        // Only one view type exists: both callbacks return the same layout id, so every row,
        // including null items, inflates item_home_classify_text.
        super(context, datas, tag, new MultiItemTypeSupport<HomeClassifyListBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_home_classify_text;
            }

            @Override
            public int getItemViewType(int position, HomeClassifyListBean.DataBean.RowsBean doc) {
                return R.layout.item_home_classify_text;
            }
        });
    }
    private int index = 0;

    /**
     * Assigns the passed list reference instead of copying its contents, then redraws all rows, so
     * later changes to that same list show up on the next bind.
     */
    public void setRefreshChooseData(List<HomeClassifyListBean.DataBean.RowsBean> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }
    @Override
    public void convert(ViewHolderHelper helper, HomeClassifyListBean.DataBean.RowsBean item) {
        TextView tvClassify = helper.getView(R.id.tv_classify);
        // The entry named "我的关注" gets no background; its text, margins and colors are set as for
        // the other rows.
        boolean isFollowEntry = item!=null&&"我的关注".equals(item.getName());
        if(isFollowEntry){
            tvClassify.setBackground(null);
        }
        // Empty-string and false defaults let a null item or null fields still bind as a blank,
        // unchosen row.
        String id = "";
        String name ="";
        boolean isChoose = false;

        if(item!=null){
            if(item.getId()!=null){
                id = item.getId();
            }
            if(item.getName()!=null){
                name = item.getName();
            }
            isChoose = item.isChoosed();
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(36));
        // Decides whether this row belongs to the final pair: with an even count the last two
        // positions do, with an odd count only the last one. For 6 items positions 4 and 5 take
        // the else branch; for 5 items only position 4 does, and those rows get a 60dp bottom
        // margin.
        if((getPosition(helper)<mDatas.size()-2&&mDatas.size()%2==0)||(getPosition(helper)<mDatas.size()-1&&mDatas.size()%2!=0)){
            // Even positions get a 16dp left margin and odd positions a 6dp one, with a 16dp top
            // margin in every case; the right margins 6 and 32 are passed as plain pixel values
            // without dp conversion.
            if(getPosition(helper)%2==0){
                layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()), 6, 0);
            } else {
                layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()), 32, 0);
            }
        }else{
            if(getPosition(helper)%2==0){
                layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()), 6, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, mContext.getResources().getDisplayMetrics()));
            } else {
                layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mContext.getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics()), 32, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, mContext.getResources().getDisplayMetrics()));
            }
        }
        tvClassify.setLayoutParams(layoutParams);
        tvClassify.setText(name);
        // Position 1 loses its background here, but for a non-null item other than "我的关注" that is
        // not search-chosen, the block below sets a drawable again, so this only lasts in the
        // other cases.
        if(getPosition(helper)==1){
            tvClassify.setBackground(null);
        }
        // With the home-choose tag every row starts black whatever its chosen flag; with any other
        // tag, blue marks a chosen row.
        if (!TextUtils.isEmpty(tag)&&tag.equals("from_home_choose_classify")) {
            tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
        }else{
            if (isChoose) {
                tvClassify.setTextColor(mContext.getResources().getColor(R.color._4A90E2));
            } else {
                tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
            }
        }
        // For non-null items other than the "我的关注" entry this block runs last and decides the
        // final text color, so the tag check above only matters for the others. A search selection
        // takes priority over the chosen state and leaves the background as it was.
        if(item!=null&&!isFollowEntry) {
            if (item.isSearchChoosed()) {
                tvClassify.setTextColor(mContext.getResources().getColor(R.color.YellowGray));
            } else {
                if (isChoose) {
                    tvClassify.setTextColor(mContext.getResources().getColor(R.color._4A90E2));
                    tvClassify.setBackground(mContext.getResources().getDrawable(R.drawable.shape_2_choose_4a90e2));
                } else {
                    tvClassify.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    tvClassify.setBackground(mContext.getResources().getDrawable(R.drawable.shape_2_choose_f5f6f8));
                }
            }
        }
    }
}
