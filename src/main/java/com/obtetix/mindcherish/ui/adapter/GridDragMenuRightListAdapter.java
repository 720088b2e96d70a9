/*
 * Shows a list of classification names in which each row has a chosen flag. Chosen rows get the
 * label_chosed icon, grey text and cannot be tapped. The other rows get the label_add icon and
 * dark text, and a tap reports the row's position to the registered ChoosedClickListener. The host
 * then supplies a new list through setRefreshChooseData, which swaps the data and redraws every
 * row.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import java.util.List;

public class GridDragMenuRightListAdapter extends MultiItemRecycleViewAdapter<HomeClassifyListBean.DataBean.RowsBean> {

    private ChoosedClickListener listener;
    private int index = 0;

    public interface ChoosedClickListener{
        void setChoosedClick(int position);
    }

    public GridDragMenuRightListAdapter(final Context context, final List<HomeClassifyListBean.DataBean.RowsBean> datas,
                                        String tags) {
        // Every row uses the same text layout, so the view type is just that layout id.
        super(context, datas, tags, new MultiItemTypeSupport<HomeClassifyListBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_grid_drag_menu_right_text;
            }

            @Override
            public int getItemViewType(int position, HomeClassifyListBean.DataBean.RowsBean item) {
                return R.layout.item_grid_drag_menu_right_text;
            }
        });
    }

    /**
     * Attaches a click handler that passes the bound position to the listener. If no listener is
     * set, the tap is ignored.
     */
    private void initListener(
            final int position,
            final boolean isChoosed,
            RelativeLayout rlContainer) {
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    index = position;
                    listener.setChoosedClick(position);
                }
            }
        });
    }

    public void setListener(ChoosedClickListener listener) {
        this.listener = listener;
    }

    /**
     * Points the adapter at the given list, with no copy made here, and rebinds every row so
     * changed chosen flags appear.
     */
    public void setRefreshChooseData(List<HomeClassifyListBean.DataBean.RowsBean> rowsBeans) {
        this.mDatas = rowsBeans;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeClassifyListBean.DataBean.RowsBean rowsBean) {
        String id = "";
        String content = "";
        boolean isChoosed = false;
        // A null row is shown as empty text in the unchosen state.
        if (rowsBean != null){
            if (rowsBean.getId() != null){
                id = rowsBean.getId();
            }
            if (rowsBean.getName() != null){
                content = rowsBean.getName();
            }
            isChoosed = rowsBean.isChoosed();
        }
        switch (helper.getLayoutId()) {
            case R.layout.item_grid_drag_menu_right_text:
                RelativeLayout rlContainer = helper.getView(R.id.rl_container_add);
                TextView tv_content_classify = helper.getView(R.id.tv_content_classify);
                ImageView iv_add = helper.getView(R.id.iv_add);
                tv_content_classify.setText(content);
                int mipmapId = mContext.getResources().getColor(R.color.color_black_323232);
                Drawable mipmapimg;
                int textColor = 0;
                if (isChoosed){
                    mipmapimg = mContext.getResources().getDrawable(R.mipmap.label_chosed);
                    textColor = mContext.getResources().getColor(R.color.color_black_ff999999);
                }else {
                    mipmapimg = mContext.getResources().getDrawable(R.mipmap.label_add);
                    textColor = mContext.getResources().getColor(R.color.color_black_323232);
                }
                iv_add.setImageDrawable(mipmapimg);
                tv_content_classify.setTextColor(textColor);
                // The listener is attached on every bind, and setClickable(false) just after it
                // blocks taps on chosen rows. This order matters because setOnClickListener makes
                // the view clickable again.
                initListener(getPosition(helper), isChoosed, rlContainer);
                //如果，不是选中状态，就可以选中
                rlContainer.setClickable(!isChoosed);
                break;
        }
    }
}
