/*
 * Binds column rows into list items and opens the detail screen when one is tapped. Both type
 * callbacks return a layout id as the view type, so convert switches on helper.getLayoutId(). When
 * the list handed to the constructor is empty they choose the empty-view layout. The callbacks
 * keep that list reference, so later additions or clears by its owner change the layout choice
 * without rebuilding the adapter.
 */
package com.obtetix.mindcherish.activity.special;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 专栏粒度
 */

public class SpecialListAdapter extends MultiItemRecycleViewAdapter<SpecialListBean.SpecialListItemBean.Rows> {


    /**
     * Read at click time inside initListener, so a later call to the setter also affects items
     * already bound.
     */
    private boolean isShowZTBeforeShareTitle = false;

    public SpecialListAdapter(final Context mContext, final List<SpecialListBean.SpecialListItemBean.Rows> datass, String tag) {
        super(mContext, datass, tag, new MultiItemTypeSupport<SpecialListBean.SpecialListItemBean.Rows>() {
            @Override
            public int getLayoutId(int viewType) {
                // The check is on the whole list size, not on the position, so every position gets
                // the same layout.
                if (datass != null && datass.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_special_list;
            }

            @Override
            public int getItemViewType(int position, SpecialListBean.SpecialListItemBean.Rows item) {
                if (datass != null && datass.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_special_list;
            }
        });

    }

    /**
     * Attaches a click handler to the item's root layout; fast repeated taps are dropped by
     * DoubleClickUtils, and the flag picks the detail-screen overload that passes true.
     */
    private void initListener(final Context context, final String id, LinearLayout layout) {
        layout.setOnClickListener(view -> {
            if (!DoubleClickUtils.isFastDoubleClick()) {
                if (isShowZTBeforeShareTitle) {
                    SpecialDetailActivity.startSpecialDetailActivity(context, id, true);
                } else {
                    SpecialDetailActivity.startSpecialDetailActivity(context, id);
                }
            }
        });
    }

    public void setShowZTBeforeShareTitle(boolean showZTBeforeShareTitle) {
        isShowZTBeforeShareTitle = showZTBeforeShareTitle;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void convert(ViewHolderHelper helper, SpecialListBean.SpecialListItemBean.Rows item) {
        // Defaults keep the bound text and the click id non-null when the row or its fields are
        // null.
        String id = "";
        String image = "";
        String title = "";
        if (item != null) {
            id = item.getId() != null ? item.getId() : "";
            // A thumbnail query suffix is appended only to a non-null cover; a null cover leaves
            // the empty string, which Glide loads so the error placeholder appears.
            image = item.getCover() != null ? item.getCover() + "?imageMogr2/thumbnail/720x360!" : "";
            title = item.getName() != null ? item.getName() : "";
        }

        int uniqueItemViewType = helper.getLayoutId();
        switch (uniqueItemViewType) {
            // Empty view: only the empty-content message is set, and no click handler is attached.
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_activity_content));
                break;
            case R.layout.item_special_list:

                LinearLayout ll_activity_parent = (LinearLayout) helper.getView(R.id.ll_activity_parent);

                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                image = ImageMethods.getUrl(image);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.img_in_cache);
                options.error(R.mipmap.img_in_cache);
                Glide.with(mContext)
                        .load(image)
                        .apply(options)
                        .into(iv_icon);

                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_des, item.getSummary());

                TextView tv_time = (TextView) helper.getView(R.id.tv_time);
                String timestamp = item.getLatest_at();
                // An empty timestamp leaves tv_time's text unchanged.
                if (!TextUtils.isEmpty(timestamp)) {
                    Calendar mCalendar = Calendar.getInstance();
                    int mYear = mCalendar.get(Calendar.YEAR); // 获取当前年份
                    String time_timestamp = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(timestamp));
                    // The four-digit year of the row's timestamp is compared with the current year
                    // as text; a match uses the month-and-day pattern, anything else the longer
                    // pattern that includes more of the date.
                    if (("" + mYear).equals(time_timestamp)) {  //本年内的显示月日即可
                        tv_time.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern_month_and_day), timestamp));
                    } else {
                        tv_time.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.coupon_time_pattern_v1), timestamp));
                    }
                }


                TextView tv_access_amount = (TextView) helper.getView(R.id.tv_access_amount);

                // The list is joined by NormalUtils.jiheToString only when non-empty; otherwise
                // the view's text is left unchanged.
                if(item.getPositive_items() != null && item.getPositive_items() != null && !item.getPositive_items().isEmpty()) {
                    tv_access_amount.setText(NormalUtils.jiheToString(item.getPositive_items()));
                }

                // The listener is set on every bind so a recycled item opens the id of the row now
                // shown.
                initListener(mContext, id, ll_activity_parent);
                break;
        }
    }




}
