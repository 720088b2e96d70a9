/*
 * Binds a user's list of favorited activities, each row showing a banner thumbnail, title,
 * address, formatted start time and a price or status label, or an empty-activity message when the
 * list is empty. convert copies fields from the row's content object with empty or zero fallbacks,
 * fills the item layout and makes the row open the activity's web detail page. A
 * BottomGoodClickListener can be stored through setListener.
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
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class FavoriteActivityAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {
    private int index = 0;

    /**
     * Item type and layout id are the same value, with layout_empty_view2 only for a non-null
     * empty list, so convert switches on helper.getLayoutId().
     */
    public FavoriteActivityAdapter(Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas, String type) {
        super(context, datas, type, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //最普通的ViewType
                    return R.layout.item_buy_activity;
                }
            }

            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //最普通的ViewType
                    return R.layout.item_buy_activity;
                }
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean data) {
        String id = "";//活动id
        String imageUrl = "";//活动图标
        String title = "";//活动名称
        String address = "";//活动地点
        String startTime = "";//开始时间
        String endTime = "";//结束时间
        String status = "";//活动状态
        String apply_end_time = "";//报名截止时间
        String teaching_mode = "";//是否在线活动
        int need_pay = 0;//免费
        // When the row or its content is null, every field keeps its default and the row is still
        // bound, with blank text and need_pay 0.
        if (data != null) {
            if (data != null && data.getContent() != null) {
                id = data.getContent().getId() != null ? data.getContent().getId() : "";
                // A thumbnail processing query with the size 720x360 is appended to the banner
                // URL; a missing banner gives an empty URL with no query at all.
                imageUrl = data.getContent().getBanner() != null ? data.getContent().getBanner() + "?imageMogr2/thumbnail/" + "720x360!" : "";
                title = data.getContent().getTitle() != null ? data.getContent().getTitle() : "";
                address = data.getContent().getAddress() != null ? data.getContent().getAddress() : "";
                startTime = data.getContent().getActivity_start_time() != null ? data.getContent().getActivity_start_time() : "";
                endTime = data.getContent().getActivity_end_time() != null ? data.getContent().getActivity_end_time() : "";
                status = data.getContent().getStatus() != null ? data.getContent().getStatus() : "";
                apply_end_time = data.getContent().getEntry_end_time() != null ? data.getContent().getEntry_end_time() : "";

                teaching_mode = data.getContent().getTeaching_mode() != null ? data.getContent().getTeaching_mode() : "";

                need_pay = data.getContent().getNeed_pay();
            }
        }

        int pos = helper.getLayoutId();
        switch (pos) {
            case R.layout.item_buy_activity:
                LinearLayout ll_activity_parent = (LinearLayout) helper.getView(R.id.ll_activity_parent);
                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                TextView tv_need_pay = (TextView) helper.getView(R.id.tv_need_pay);
                new ImageMethods().setImageView(mContext, iv_icon, imageUrl);
                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_address, address);
                // Only the start time is formatted for display; end time, entry deadline, status
                // and teaching mode go to setActiviatyNeedPay, which fills tv_need_pay.
                helper.setText(R.id.tv_time, NormalUtils.getLiveBatchRecomdDateTime2(mContext, startTime));
                // need_pay is passed as its decimal string, so 0 becomes "0".
                BuyHelper.setActiviatyNeedPay(mContext, String.valueOf(need_pay), status, endTime, apply_end_time, teaching_mode, tv_need_pay);

                initListener(mContext, id, ll_activity_parent);

                break;
            case R.layout.layout_empty_view2:
                // The empty state uses the activity-specific text empty_activity_content rather
                // than the generic empty_content.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_activity_content));
                break;
        }

    }

    /**
     * The handler captures this row's id and opens the web detail page with the buy_activity
     * string as its title; it is set again on every bind.
     */
    private void initListener(final Context mContext, final String id, LinearLayout ll_activity_parent) {
        ll_activity_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipActivityWebDetail(mContext, id, mContext.getResources().getString(R.string.buy_activity));
            }
        });
    }

    /**
     * Optional callback taking value and img strings; it is held here once setListener stores it.
     */
    private BottomGoodClickListener listener;

    public interface BottomGoodClickListener {
        void setGoodClick(String value, String img);
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }
}
