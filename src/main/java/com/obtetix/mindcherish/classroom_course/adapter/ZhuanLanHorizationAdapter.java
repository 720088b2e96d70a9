/*
 * Binds collection rows to item_zhuanlan_v1 cards, or to layout_empty_view2 when the backing list
 * is empty. convert copies each row into null-safe locals and tints the card shadow. It then loads
 * the cover, fills the name and the learner count, and attaches a click handler that opens the
 * collection detail page for the row's id.
 */
package com.obtetix.mindcherish.classroom_course.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCollectionBean;
import com.obtetix.mindcherish.classroom_course.CardUtils;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class ZhuanLanHorizationAdapter extends MultiItemRecycleViewAdapter<BuyCollectionBean.DataBean.RowsBean> {


    public ZhuanLanHorizationAdapter(final Context context, final List<BuyCollectionBean.DataBean.RowsBean> datas) {
        super(context, datas, new MultiItemTypeSupport<BuyCollectionBean.DataBean.RowsBean>() {


            @Override
            public int getLayoutId(int itemType) {

                // The layout depends on whether the whole list is empty, not on the row. The view
                // type doubles as the layout id that convert switches on, and a null list falls
                // through to the card layout.
                if (datas != null && datas.size() <= 0)
                    return R.layout.layout_empty_view2;
                else
                    return R.layout.item_zhuanlan_v1;
            }

            @Override
            public int getItemViewType(int position, BuyCollectionBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0)
                    return R.layout.layout_empty_view2;
                else
                    return R.layout.item_zhuanlan_v1;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BuyCollectionBean.DataBean.RowsBean item) {

        // Defaults keep views blank when fields are null; a null item leaves every string empty
        // and both counts at 0.
        String collection_id = "", cover = "", name = "", contype = "", pay_mode = "", price = "";
        int number = 0, section_amount = 0;
        if (item != null) {
            if (item.getId() != null) {
                collection_id = item.getId();
            }
            if (item.getCover() != null) {
                cover = item.getCover();
            }
            if (item.getName() != null) {
                name = item.getName();
            }
            if (item.getContype() != null) {
                contype = item.getContype();
            }
            if (item.getPay_mode() != null) {
                pay_mode = item.getPay_mode();
            }
            if (item.getPrice() != null) {
                price = item.getPrice();
            }
            number = item.getPayer_amount();
            section_amount = item.getCourse_amount();
        }
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_zhuanlan_v1:
                LinearLayout parentLayout = helper.getView(R.id.ll_collection_parent);
                ImageView imageView = helper.getView(R.id.iv_icon);
                TextView numbooking = helper.getView(R.id.tv_numbooking);
                CardView cardView = helper.getView(R.id.cardView);
                // The shadow colours are set again on every bind, and they are read from the
                // application's resources rather than the adapter context: _ff695e first and
                // transparent second.
                CardUtils.setCardShadowColor(cardView, MindApplication.getInstance().getResources().getColor(R.color._ff695e),MindApplication.getInstance().getResources().getColor(R.color.transparent));

                new ImageMethods().setImageView(mContext, imageView, cover);
                helper.setText(R.id.tv_name, name);
                // If setEmText throws, the plain name is set again and the exception is dropped
                // without a stack trace.
                if (!TextUtils.isEmpty(name)) {
                    try {
                        NormalUtils.setEmText(name, (TextView) helper.getView(R.id.tv_name), mContext);
                    } catch (Exception e) {
                        helper.setText(R.id.tv_name, name);
                    }
                }

                 // Example: a payer_amount of 12 shows "12 人已学习". The count comes from
                 // payer_amount, not from course_amount.
                 numbooking.setText(number+" 人已学习");

                // The listener is reattached on each bind so a recycled card opens the collection
                // it shows now.
                initListener(mContext, collection_id, parentLayout);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_collection_content));
                break;
        }
    }

    /**
     * Opens the collection web detail for the id and passes the columntobooking string resource.
     */
    private void initListener(final Context mContext, final String id, LinearLayout ll_class_parent) {
        ll_class_parent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkipHelper.skipCollectionWebDetail(mContext, id, mContext.getResources().getString(R.string.columntobooking));//去专栏详情
                    }
                }
        );
    }
}
