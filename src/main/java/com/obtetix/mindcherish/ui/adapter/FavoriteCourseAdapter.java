/*
 * Binds favorited course rows into a RecyclerView list, and shows an empty-state layout when the
 * list it was given has no rows. The type support built in the constructor turns each row into a
 * layout id, which convert reads back from the holder to choose its branch. convert first gathers
 * section type, id, cover, name, owner nickname and payer count, each with an empty or zero
 * default. It then fills the item in this order: cover image, play icon chosen from the section
 * type, name, owner as the subtitle and a learner-count line. Last, it sets a click that opens the
 * course detail page.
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
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.List;

public class FavoriteCourseAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {
    private BottomGoodClickListener listener;
    private int index = 0;


    public FavoriteCourseAdapter(final Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas, String type) {
        super(context, datas, type, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // The test uses the list captured by the constructor: an empty list picks the
                // empty layout, while a null list falls through to the course item layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_course;
            }

            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean rowsBean) {
                // Reports the layout id itself as the view type, with the same empty-list rule as
                // getLayoutId above.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_course;
            }
        });
    }


    /**
     * A null row or null content leaves every value at its empty or zero default, so the item
     * still binds with blank text and shows the not-learned label.
     */
    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean item) {

        String sectionType = "";
        String id = "";
        String cover = "";
        String name = "";
        String owner = "";
        int payerAmount = 0;
        if (item!=null&&item.getContent()!=null) {
            if (item.getContent().getSection_type() != null) {
                sectionType = item.getContent().getSection_type();
            }
            if (item.getContent().getId() != null) {
                id = item.getContent().getId();
            }
            // The cover falls back for a null or empty thumb.
            if (item.getContent().getThumb() != null) {
                cover = item.getContent().getThumb();
            }
            if (TextUtils.isEmpty(cover)) {
                if (item.getContent().getCover() != null) {
                    cover = item.getContent().getCover();
                }
            }

            if (item.getContent().getName() != null) {
                name = item.getContent().getName();
            }

            // The nickname is read only when both the owner and its nickname are present;
            // otherwise the subtitle stays an empty string.
            if (item.getContent().getOwner() != null&&item.getContent().getOwner().getNickname()!= null) {
                owner = item.getContent().getOwner().getNickname();
            }

            if (item.getContent().getSection_amount() != null) {
                String section_amount = item.getContent().getSection_amount();
            }

            if (item.getContent().getPlay_section() != null&&item.getContent().getPlay_section().getTitle()!= null) {
                String title =  item.getContent().getPlay_section().getTitle();
            }

            payerAmount = item.getContent().getPayer_amount();

        }

        // Because the branch follows the inflated layout, an empty-state holder shows only the
        // empty-course message from resources.
        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_course_content));
                break;
            case R.layout.item_buy_course:
                LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_class_parent);
                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                TextView tv_courseType = (TextView) helper.getView(R.id.tv_play_icon);
                TextView tv_numbooking = (TextView) helper.getView(R.id.tv_numbooking);


                ImageMethods mImageMethod = new ImageMethods();
                mImageMethod.setImageView(mContext, iv_icon, cover);

                // BuyHelper chooses the play icon text from the section type gathered above; when
                // the type is absent it receives an empty string.
                BuyHelper.setCoursePlayIcon(mContext, sectionType, tv_courseType);

                helper.setText(R.id.tv_name, name);

                helper.setText(R.id.tv_content, owner);

                // Any positive count is shown with the learned suffix, so 12 becomes "12 人已学习". A
                // zero or negative count shows the not-learned text instead.
                if (payerAmount > 0) {
                    tv_numbooking.setText(payerAmount + " 人已学习");
                } else {
                    tv_numbooking.setText("未学习");
                }

                // The listener is replaced on each bind, so a recycled view opens the course of
                // the row it currently shows.
                initListener(mContext, id, ll_parent);

                break;

        }
    }

    private void initListener(Context mContext, String finalId, LinearLayout ll_parent) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course detail page with the row id and a title string from resources;
                // the id is empty when the row had no content.
                SkipHelper.skipCourseWebDetail(mContext, finalId, mContext.getResources().getString(R.string.goodclasses));
            }
        });
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    public interface BottomGoodClickListener {
        void setGoodClick(String content_id, String switchbuy);
    }

}
