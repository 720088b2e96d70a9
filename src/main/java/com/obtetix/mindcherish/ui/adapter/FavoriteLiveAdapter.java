/*
 * Binds favorited live sessions into a RecyclerView list, and shows an empty-state layout when the
 * given list has no rows. The constructor's type support turns each row into a layout id, which
 * convert reads back from the holder. convert gathers image, status, start time, name, id, price,
 * pay mode and the payer and need-pay numbers, then fills the item. The status string drives both
 * the state label and the need-pay label, while price and pay mode together drive the price label.
 * Clicking the row opens the live content page through WebDetailActivity, using the adapter's own
 * context.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class FavoriteLiveAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {
    private BottomGoodClickListener listener;
    private int index = 0;


    public FavoriteLiveAdapter(final Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas, String type) {
        super(context, datas, type, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // An empty captured list selects the empty layout; a null or non-empty list
                // selects the live item layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_live;
            }

            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_live;
            }
        });
    }


    /**
     * Every value defaults to an empty string or zero, so a null row or null content binds with
     * blank text and a count of 0.
     */
    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean item) {

        String imageurl = "";
        String status = "";
        String time = "";
        String name = "";
        String id = "";
        String price = "";
        String pay_mode = "";
        int number = 0;
        int need_pay = 0;
        if (item != null) {
            if (item.getContent() != null) {
                // Here the cover comes first and the thumb is used only when the cover is null. An
                // empty cover string is kept, unlike the thumb-first fallback in the collection
                // and course adapters.
                if (item.getContent().getCover() != null) {
                    imageurl = item.getContent().getCover();
                } else if (item.getContent().getThumb() != null) {
                    imageurl = item.getContent().getThumb();
                }
                if (item.getContent().getStatus() != null) {
                    status = item.getContent().getStatus();
                }
                if (item.getContent().getBegin_at() != null) {
                    time = item.getContent().getBegin_at();
                }
                if (item.getContent().getName() != null) {
                    name = item.getContent().getName();
                }
                need_pay = item.getContent().getNeed_pay();
                number = item.getContent().getPayer_amount();
                // Price is copied without a null check, so it reaches BuyHelper.setPrice as
                // whatever content returns. Only a missing content leaves it as the empty default.
                price = item.getContent().getPrice();
                if (item.getContent().getPay_mode() != null) {
                    pay_mode = item.getContent().getPay_mode();
                }
                if (item.getContent().getId() != null) {
                    id = item.getContent().getId();
                }

            }
        }

        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_live_content));
                break;
            case R.layout.item_buy_live:
                LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_container_live);
                TextView tv_state = (TextView) helper.getView(R.id.tv_state);
                ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
                TextView tv_price = (TextView) helper.getView(R.id.tv_price);
                TextView tv_need_pay = (TextView) helper.getView(R.id.tv_need_pay);

                // The same status string is passed again to setNeedPay below, together with
                // need_pay.
                BuyHelper.setLiveStatus(mContext, status, tv_state);

                // NormalUtils formats the raw begin time; when there is no content it receives an
                // empty string.
                helper.setText(R.id.tv_time, NormalUtils.getLiveBatchRecomdDateTime(mContext, time));

                // String.valueOf writes a zero count as 0 rather than leaving the field blank.
                helper.setText(R.id.tv_num, String.valueOf(number));

                ImageMethods mImageMethods = new ImageMethods();
                mImageMethods.setImageView(mContext, iv_pic, imageurl);

                helper.setText(R.id.tv_title, name);

                BuyHelper.setPrice(mContext, price, pay_mode, tv_price);

                BuyHelper.setNeedPay(mContext,need_pay ,status,tv_need_pay);

                // The name and id are captured on each bind, and this replaces any listener left
                // on a recycled view.
                initListener(name, id, ll_parent);

                break;

        }
    }

    private void initListener(final String name, final String id, LinearLayout ll_container_live) {
        ll_container_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's mContext field rather than a passed-in context; the path
                // prefix, id and name go to WebDetailActivity as separate arguments.
                WebDetailActivity.startActivity(mContext, "/live/content?id=", id, name);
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
