/*
 * Binds a history list of collected items as one of three row kinds: an empty placeholder when the
 * list is empty, a date header when a row carries time_line_at, or a collection card. convert
 * copies the card's id, thumbnail, name, content type and counts into local defaults, then fills
 * the card views through ImageMethods and BuyHelper. A tap anywhere on the card opens the
 * collection detail page for that id.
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
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class HistoryCollectionAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean> {
    private BottomGoodClickListener listener;
    private int index = 0;

    public HistoryCollectionAdapter(final Context context, final List<HistoryResultBean> datas, String
            recyclerViewType) {
        super(context, datas, recyclerViewType, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getItemViewType(int position, HistoryResultBean rowsBean) {
                // A non-null empty list gives type 0, which maps to the placeholder. A row with
                // time_line_at becomes a header, and any other row, even a null one, becomes a
                // card.
                if (datas != null && datas.size() <= 0) {
                    return 0;
                } else {
                    if ((rowsBean != null && rowsBean.getTime_line_at() != null)) {
                        return 1;
                    }
                    return 2;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.item_title_home_fastnews;
                } else if (viewType == 2) {
                    return R.layout.item_buy_collection;
                }
                return R.layout.layout_empty_view2;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean data) {
        FavoriteListBean2.DataBean.RowsBean mData = null;

        String time_line_at = "";
        String id = "";
        String thumb = "";//图片
        String name = "";//名称
        String contype = "";
        int payer_amount = 0;//参与人数
        int course_amount = 0;//课程数

        if (data != null) {
            if (data.getRowsBean() != null) {
                mData = data.getRowsBean();
            }
            if (mData != null && mData.getContent() != null) {
                if (mData.getContent().getId() != null) {
                    id = mData.getContent().getId();
                }
                // cover is used only when thumb is non-null but empty. When thumb itself is null,
                // cover is not read and thumb stays "". Example: thumb "" with a cover set gives
                // the cover, while a null thumb gives "".
                if (mData.getContent().getThumb() != null) {
                    thumb = mData.getContent().getThumb();
                    if (TextUtils.isEmpty(thumb) && mData.getContent().getCover() != null) {
                        thumb = mData.getContent().getCover();
                    }
                }

                if (mData.getContent().getName() != null) {
                    name = mData.getContent().getName();
                }
                if (mData.getContent().getContype() != null) {
                    contype = mData.getContent().getContype();
                }

                // Absent counts stay 0 and go to BuyHelper that way.
                if (mData.getContent().getPayer_amount() != 0) {
                    payer_amount = mData.getContent().getPayer_amount();
                }
                if (mData.getContent().getCourse_amount() != 0) {
                    course_amount = mData.getContent().getCourse_amount();
                }
            }

            if (data.getTime_line_at() != null) {
                time_line_at = data.getTime_line_at();
            }
        }

        // helper.getLayoutId() returns the layout chosen by getLayoutId, and each case binds that layout.
        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_collection_content));
                break;
            case R.layout.item_title_home_fastnews:
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                tv_title.setText(NormalUtils.getFastNewsDateTime(mContext, time_line_at));
                break;
            case R.layout.item_buy_collection:
                LinearLayout ll_collection_parent = (LinearLayout) helper.getView(R.id.ll_collection_parent);

                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                TextView tv_numbooking = (TextView) helper.getView(R.id.tv_numbooking);

                ImageMethods imageMethods = new ImageMethods();
                imageMethods.setImageView(mContext, iv_icon, thumb);
                helper.setText(R.id.tv_name, name);
                // contype decides how payer_amount and course_amount are written into tv_content
                // and tv_numbooking.
                BuyHelper.setContentAndNumBooking(mContext, contype, payer_amount, course_amount, tv_content, tv_numbooking);
                // The click listener is set again on every bind, so a recycled card always opens
                // the id of its current row.
                initListener(mContext, id, ll_collection_parent);
                break;
        }
    }

    /**
     * Whatever view is clicked, the handler opens the collection detail page for id, titled with
     * the columntobooking string. The mContext parameter hides the adapter field of the same name.
     */
    private void initListener(final Context mContext, final String id, final LinearLayout ll_collection_parent) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    default:
                        SkipHelper.skipCollectionWebDetail(mContext, id, mContext.getResources().getString(R
                                .string.columntobooking));
                }
            }
        };
        ll_collection_parent.setOnClickListener(onClickListener);
    }

    /**
     * Stores the listener for like taps.
     */
    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * Has the same shape as the dynamic adapter's callback: score is the like state and archive_id
     * identifies the item.
     */
    public interface BottomGoodClickListener {
        void setGoodClick(String score, String archive_id);
    }
}
