/*
 * Binds favorited collection rows into a RecyclerView list, and shows an empty-state layout when
 * the list it was given has no rows. The constructor hands the library adapter a type support that
 * maps each row to a layout id, and convert reads that id back from the holder to choose what to
 * fill. For a normal row, convert first copies id, cover, name, content type and the two counts
 * into local defaults. It then loads the cover image, sets the name, lets BuyHelper fill the
 * content and booking labels, and wires a row click that opens the collection detail page.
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

public class FavoriteCollectionAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {
    private BottomGoodClickListener listener;
    private int index = 0;


    public FavoriteCollectionAdapter(final Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas, String type) {
        super(context, datas, type, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // The test reads the list captured by the constructor, not the viewType argument.
                // An empty list selects the empty layout, while a null list falls through to the
                // item layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_collection;
            }

            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_collection;
            }
        });
    }


    /**
     * Every value starts as an empty string or zero, so a null row or null content still binds,
     * with a blank name, a blank image path and zero counts.
     */
    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean item) {

        String id = "";
        String cover = "";
        String contype = "";
        String name = "";
        int payerAmount = 0;
        int course_amount = 0;

        if (item != null && item.getContent() != null) {
            if (item.getContent().getId() != null) {
                id = item.getContent().getId();
            }
            // The cover falls back to getCover when the thumb is null or empty.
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

            if (item.getContent().getContype() != null) {
                contype = item.getContent().getContype();
            }
            // Both counts are handed to BuyHelper together with contype, and BuyHelper sets the
            // content and booking labels from all three.
            payerAmount = item.getContent().getPayer_amount();
            course_amount = item.getContent().getCourse_amount();
        }

        // The branch follows the layout the holder was inflated with, so an empty-state holder
        // ignores the row data gathered above and shows only the empty-collection message.
        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_collection_content));
                break;
            case R.layout.item_buy_collection:
                LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_collection_parent);
                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                TextView tv_numbooking = (TextView) helper.getView(R.id.tv_numbooking);


                ImageMethods mImageMethod = new ImageMethods();
                mImageMethod.setImageView(mContext, iv_icon, cover);

                helper.setText(R.id.tv_name, name);

                BuyHelper.setContentAndNumBooking(mContext, contype, payerAmount, course_amount, tv_content, tv_numbooking);

                // A new click listener is set on every bind and replaces the one an earlier row
                // left on a recycled view, so a click uses the id of the row now shown.
                initListener(mContext, id, ll_parent);

                break;

        }
    }

    private void initListener(Context mContext, String finalId, LinearLayout ll_parent) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the collection detail with the row id and a label string from resources;
                // for a null item or null content the id is the empty string.
                SkipHelper.skipCollectionWebDetail(mContext, finalId, mContext.getResources().getString(R.string.columntobooking));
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
