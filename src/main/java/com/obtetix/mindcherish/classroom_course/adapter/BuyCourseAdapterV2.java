/*
 * Binds course rows to the item_buy_course_zl layout, or to layout_empty_view2 when the backing
 * list is empty. The type support built in the constructor picks the layout from the size of the
 * whole list. convert copies each row's fields into null-safe locals. It then fills the views and
 * sets padding, visibility and price from the tag given at construction and the
 * isNeedShowMoreKeCheng flag. Each bound row gets a click handler that opens the course detail
 * page for that row's id.
 */
package com.obtetix.mindcherish.classroom_course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class BuyCourseAdapterV2 extends MultiItemRecycleViewAdapter<BuyCourseBean.DataBean.RowsBean> {


    private int index = 0;

    /**
     * When true, and SpecialDetailAdapter.isOne is false, convert hides every row after the third.
     * Set it through setNeedShowMoreKeCheng so that the rows are bound again.
     */
    public boolean isNeedShowMoreKeCheng;

    private BottomGoodClickListener listener;

    public interface  BottomGoodClickListener{
        void setGoodClick(String id,String status);
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    public void setNeedShowMoreKeCheng(boolean needShowMoreKeCheng) {
        isNeedShowMoreKeCheng = needShowMoreKeCheng;
        // Every row has to be bound again because convert is the only place that decides row
        // visibility.
        notifyDataSetChanged();
    }

    public BuyCourseAdapterV2(final Context context, final List<BuyCourseBean.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<BuyCourseBean.DataBean.RowsBean>() {


            @Override
            public int getLayoutId(int itemType) {

                // The choice depends on whether the whole list is empty, not on this row, and a
                // null list falls through to the course layout. The view type and the layout id
                // are the same value, which is why convert can switch on helper.getLayoutId().
                if (datas != null && datas.size() <= 0)
                    return R.layout.layout_empty_view2;
                else
                    return R.layout.item_buy_course_zl;
            }

            @Override
            public int getItemViewType(int position, BuyCourseBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0)
                    return R.layout.layout_empty_view2;
                else
                    return R.layout.item_buy_course_zl;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, BuyCourseBean.DataBean.RowsBean item) {

        // Each field starts as an empty string, or 0, so a null item or a null getter leaves a
        // blank view instead of the text "null".
        String section_type = "", course_id = "", thumb = "", module_name = "", owner_name = "", section_title = "", section_amount = "", pay_mode = "", price = "";
        int number = 0;
        if (item != null) {
            if (item.getSection_type() != null) {
                section_type = item.getSection_type();
            }
            if (item.getId() != null) {
                course_id = item.getId();
            }
            if (item.getThumb() != null) {
                thumb = item.getThumb();
                // The cover fallback runs only when thumb is non-null but empty; a null thumb
                // leaves the image URL as the empty string.
                if (TextUtils.isEmpty(thumb)){//可能带过来的是这个字段
                    if (item.getCover() != null) {
                        thumb = item.getCover();
                    }
                }
            }
            if (item.getName() != null) {
                module_name = item.getName();
            }
            if (item.getOwner() != null) {
                if (item.getOwner().getNickname() != null){
                    owner_name = item.getOwner().getNickname();
                }
            }
            if (item.getSection_amount() != null) {
                section_amount = item.getSection_amount();
            }
            if (item.getPlay_section() != null) {
                if (item.getPlay_section().getTitle() != null){
                    section_title = item.getPlay_section().getTitle();
                }
            }
            if (item.getPay_mode() != null) {
                pay_mode = item.getPay_mode();
            }
            if (item.getPrice() != null) {
                price = item.getPrice();
            }
            number = item.getPayer_amount();
        }
        int layoutId = helper.getLayoutId();
        switch (layoutId) {
            case R.layout.item_buy_course_zl:

                final LinearLayout parentLayout = helper.getView(R.id.ll_class_parent);
                ImageView imageView = helper.getView(R.id.iv_icon);
                TextView type = helper.getView(R.id.tv_play_icon);
                TextView numbooking = helper.getView(R.id.tv_numbooking);
                TextView money = helper.getView(R.id.tv_money);
                LinearLayout parentLayout22 = helper.getView(R.id.ll_class_parent22);

                // Only the first row gets 4dp of top padding; every other row gets 20dp, and all
                // rows share 16dp on the sides and 20dp at the bottom.
                if (getPosition(helper) == 0){
                    parentLayout22.setPadding(SizeUtils.dp2px(16f),SizeUtils.dp2px(4f),SizeUtils.dp2px(16f),SizeUtils.dp2px(20f));
                }else {
                    parentLayout22.setPadding(SizeUtils.dp2px(16f),SizeUtils.dp2px(20f),SizeUtils.dp2px(16f),SizeUtils.dp2px(20f));
                }

                if (isNeedShowMoreKeCheng && !SpecialDetailAdapter.isOne){//只显示前三条
                    // Adapter positions 0, 1 and 2 stay visible, and a row at position 3 becomes
                    // GONE. The VISIBLE branches are needed because a recycled holder keeps the
                    // GONE state from its last bind.
                    if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1  || helper.getAdapterPosition() == 2){
                        parentLayout.setVisibility(View.VISIBLE);
                    }else {
                        parentLayout.setVisibility(View.GONE);
                    }
                }else {
                    parentLayout.setVisibility(View.VISIBLE);
                }
                new ImageMethods().setImageView(mContext, imageView, thumb);
                BuyHelper.setCoursePlayIcon(mContext, section_type, type);
                helper.setText(R.id.tv_name, module_name);
                // The name is first set as plain text, and setEmText then restyles it. If
                // setEmText throws, the plain text is set again.
                if (!TextUtils.isEmpty(module_name)) {
                    try {
                        NormalUtils.setEmText(module_name, (TextView) helper.getView(R.id.tv_name), mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((TextView) helper.getView(R.id.tv_name)).setText(module_name);
                    }
                }
                helper.setText(R.id.tv_content, owner_name);
                // Example: tag "from_classroom_live" passes "0" to setCourseNumBooking, while any
                // other tag, or an empty tag, passes "1".
                String section_contypeTAG = "1";
                if (!TextUtils.isEmpty(tag) && (tag.equals("from_create_course") || tag.equals("from_classroom_live") || tag.equals("from_classroom_course"))) {
                    section_contypeTAG = "0";
                }

                BuyHelper.setCourseNumBooking(mContext, section_contypeTAG, section_title, number, section_amount, numbooking);
                // The price shows only for rows with a nonzero need_pay in the classroom course or
                // classroom live lists. With tag "from_create_course" it stays GONE even for paid
                // rows. The explicit GONE keeps a recycled view from showing an old price.
                if (item.getNeed_pay() == 0 || TextUtils.isEmpty(tag) || (!tag.equals("from_classroom_course") && !tag.equals("from_classroom_live"))) {
                    money.setVisibility(View.GONE);
                } else {
                    BuyHelper.setMoneyVisible(mContext, pay_mode, price, money);
                }
                // The listener is replaced on every bind, so a recycled row opens the id of the
                // row it shows now.
                initListener(mContext, course_id + "", parentLayout);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }
    }

    /**
     * Opens the course web detail for the given id and passes the goodclasses string resource
     * along with it.
     */
    private void initListener(final Context mContext, final String id, LinearLayout ll_class_parent) {
        ll_class_parent.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkipHelper.skipCourseWebDetail(mContext, id, mContext.getResources().getString(R.string.goodclasses));
                    }
                }
        );
    }

}
