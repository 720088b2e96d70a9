/*
 * Binds the purchased-courses list of the "my purchases" screen: each row shows a poster, a
 * course-type play icon, a title, the owner's nickname, a booking or progress line and, for some
 * sources, a price. convert first copies the bean's fields into local strings that default to
 * empty, then fills whichever layout the type support chose. That choice is the item layout, or
 * the empty placeholder when the list given to the constructor is empty. The public show-more flag
 * is shared with the static SpecialDetailAdapter.isOne, and together they decide whether only the
 * first three rows are visible. Tapping a row opens the course web detail page for its id.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCourseBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * 我的购买-课程
 */
public class BuyCourseAdapter extends MultiItemRecycleViewAdapter<BuyCourseBean.DataBean.RowsBean> {
    private int index = 0;
    //  精选课程控制显示多少条数据
    public boolean isNeedShowMoreKeCheng = false;

    /**
     * tags goes to the base adapter; convert reads the inherited tag field and compares it with
     * source names such as from_classroom_course.
     */
    public BuyCourseAdapter(Context context, List<BuyCourseBean.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<BuyCourseBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // The layout depends on the whole list captured from the constructor argument, not
                // on the position. An empty list gives the placeholder layout. A null list gives
                // the course item layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_course;
            }

            @Override
            public int getItemViewType(int position, BuyCourseBean.DataBean.RowsBean data) {
                // The view type returned is the layout resource id itself, so getLayoutId receives
                // it back and convert can switch on holder.getLayoutId().
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_course;
            }
        });
    }

    /**
     * Called on every bind. The new listener replaces the one a recycled row view carried, so a
     * tap always uses the id of the row currently shown.
     */
    private void initListener(Context mContext, String id, LinearLayout ll_class_parent) {
        ll_class_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipCourseWebDetail(mContext, id, mContext.getResources().getString(R.string.goodclasses));
            }
        });
    }

    /**
     * 底部精品的回调
     */
    private BottomGoodClickListener listener;

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    public interface BottomGoodClickListener {
        void setGoodClick(String index, String page);
    }

    /**
     * setNeedShowMoreKeCheng: 控制子页面精选课程显示数据
     */
    public void setNeedShowMoreKeCheng(boolean needShowMoreKeCheng) {
        // Rebinding every row is needed because the three-row visibility rule is applied only
        // inside convert.
        isNeedShowMoreKeCheng = needShowMoreKeCheng;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper holder, BuyCourseBean.DataBean.RowsBean data) {
        // Every field falls back to an empty string or zero, so the helper calls below never get
        // null even when data or one of its getters is null.
        String id = "";
        String thumb = "";
        String name = "";
        String from = "";
        String type = "";
        int number = 0;
        String plays = "";
        String section_amount = "";
        String is_free = "";
        String price = "";
        if (data != null) {
            if (data.getSection_type() != null) {
                type = data.getSection_type();
            }
            if (data.getId() != null) {
                id = data.getId();
            }
            if (data.getThumb() != null) {
                thumb = data.getThumb();
                // The cover is used only when the thumb is present but empty. A null thumb skips
                // this block, so the cover is never tried and thumb stays empty.
                if (TextUtils.isEmpty(thumb) && data.getCover() != null) {
                    thumb = data.getCover();
                }
            }
            if (data.getName() != null) {
                name = data.getName();
            }
            if (data.getOwner() != null && data.getOwner().getNickname() != null) {
                from = data.getOwner().getNickname();
            }
            if (data.getSection_amount() != null) {
                section_amount = data.getSection_amount();
            }
            if (data.getPlay_section() != null && data.getPlay_section().getTitle() != null) {
                plays = data.getPlay_section().getTitle();
            }
            if (data.getPay_mode() != null) {
                is_free = data.getPay_mode();
            }
            if (data.getPrice() != null) {
                price = data.getPrice();
            }
            // A primitive int, so it is read without a null check. It passes as the count to
            // setCourseNumBooking.
            number = data.getPayer_amount();

        }
        switch (holder.getLayoutId()) {
            case R.layout.item_buy_course:
                LinearLayout ll_class_parent = (LinearLayout) holder.getView(R.id.ll_class_parent);
                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);//海报
                TextView tv_play_icon = (TextView) holder.getView(R.id.tv_play_icon);  //播放icon
                TextView tv_numbooking = (TextView) holder.getView(R.id.tv_numbooking);//预约
                TextView tv_money = (TextView) holder.getView(R.id.tv_money);//金额

                // With the flag on and isOne false, only adapter positions 0, 1 and 2 are visible.
                // In a list of five, rows 3 and 4 are bound but collapsed with GONE.
                if (isNeedShowMoreKeCheng && !SpecialDetailAdapter.isOne) {
                    if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                        ll_class_parent.setVisibility(View.VISIBLE);
                    } else {
                        ll_class_parent.setVisibility(View.GONE);
                    }
                } else {
                    // Visibility is set on every path because a recycled view hidden at position 4
                    // may next be bound at position 1.
                    ll_class_parent.setVisibility(View.VISIBLE);
                }

                //海报
                new ImageMethods().setImageView(mContext, iv_icon, thumb);
                //课程样式
                BuyHelper.setCoursePlayIcon(mContext, type, tv_play_icon);

                //标题
                holder.setText(R.id.tv_name, name);
                // The plain title set just above stays in place if the styled setEmText call
                // throws. The catch then sets the same plain text again.
                if (!TextUtils.isEmpty(name)) {
                    try {
                        NormalUtils.setEmText(name, ((TextView) holder.getView(R.id.tv_name)), mContext);
                    } catch (Exception e) {
                        e.printStackTrace();
                        ((TextView) holder.getView(R.id.tv_name)).setText(name);
                    }
                }
                //内容
                holder.setText(R.id.tv_content, from);

                //课程显示
                String isNum;
                // These three source tags select mode "0" for setCourseNumBooking; every other
                // tag, and an empty one, selects "1".
                if (!TextUtils.isEmpty(tag) && (tag.equals("from_create_course")
                        || tag.equals("from_classroom_live") || tag.equals("from_classroom_course"))) {
                    isNum = "0";
                } else {
                    isNum = "1";
                }
                BuyHelper.setCourseNumBooking(mContext, isNum, plays, number, section_amount, tv_numbooking);

                //金额
                if (!TextUtils.isEmpty(tag) && (tag.equals("from_classroom_live") || tag.equals("from_classroom_course"))) {
                    // The price line is shown only for the two classroom tags. For every other
                    // source the money view is removed with GONE.
                    BuyHelper.setMoneyVisible(mContext, is_free, price, tv_money);
                } else {
                    tv_money.setVisibility(View.GONE);
                }

                //jump
                initListener(mContext, id, ll_class_parent);
                break;
            case R.layout.layout_empty_view2:
                // The placeholder row ignores data and shows only the empty-course message.
                holder.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_course_content));
                break;
        }
    }
}
