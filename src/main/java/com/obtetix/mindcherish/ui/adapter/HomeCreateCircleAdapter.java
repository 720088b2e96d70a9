/*
 * Lists circles as choosable rows, each showing the circle's image and name. All rows use one
 * layout and view type 0. convert reads the circle info and ids with empty-string fallbacks, binds
 * the views, and attaches a click handler on the row container that reports the row position,
 * record id, circle id and circle name to the ItemChooseClickListener set through
 * setOnChoosedClickListener.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

public class HomeCreateCircleAdapter extends MultiItemRecycleViewAdapter<BuyCircleBean.DataBean.RowsBean> {

    /**
     * While null, row clicks do nothing.
     */
    private ItemChooseClickListener listener;
    private int index = 0;

    public HomeCreateCircleAdapter(Context context, List<BuyCircleBean.DataBean.RowsBean> datas) {
        super(context, datas, new MultiItemTypeSupport<BuyCircleBean.DataBean.RowsBean>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_home_create_circle;
            }

            @Override
            public int getItemViewType(int position, BuyCircleBean.DataBean.RowsBean item) {
                return 0;
            }
        });
    }

    public void setOnChoosedClickListener(ItemChooseClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * The values are captured when the row is bound, so the listener gets the data shown in that
     * row at its last bind.
     */
    private void initListener(final int position, final Context mContext, final String id, final String circle_id, final String circle_name, LinearLayout ll_container) {
        ll_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemChoosedClick(position, id, circle_id, circle_name);
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final BuyCircleBean.DataBean.RowsBean item) {
        // A null item leaves the row's views untouched, so a recycled view keeps what its previous
        // row put in it.
        if (item != null) {
            String circle_image = "", circle_name = "", id = "", circle_id = "";
            LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
            ShapedImageView iv_face = (ShapedImageView) helper.getView(R.id.iv_face);
            TextView tv_name = (TextView) helper.getView(R.id.tv_name);
            // Image and name both live in the nested circle info, so each read is guarded against
            // that object being missing.
            if (item.getCircle_info() != null && item.getCircle_info().getImage() != null) {
                circle_image = item.getCircle_info().getImage();
            }
            if (item.getCircle_info() != null && item.getCircle_info().getName() != null) {
                circle_name = item.getCircle_info().getName();
            }
            if (item.getId() != null) {
                id = item.getId();
            }
            if (item.getCircle_id() != null) {
                circle_id = item.getCircle_id();
            }
            //设置圆图片
            new ImageMethods().setImageView(mContext, iv_face, circle_image);
            tv_name.setText(circle_name);
            //设置点击事件
            initListener(getPosition(helper), mContext, id, circle_id, circle_name, ll_container);

        }
    }

    /**
     * id is the row's own id while circle_id is the id of the circle it refers to; either arrives
     * as an empty string when missing.
     */
    public interface ItemChooseClickListener {
        void onItemChoosedClick(int position, String id, String circle_id, String circle_name);
    }
}
