/*
 * Shows purchasable activities on top of MultiItemRecycleViewAdapter. The MultiItemTypeSupport
 * passed to the base constructor returns a layout id that serves as both the view type and the
 * layout. The empty-state layout is used when the list given to the constructor is empty, and the
 * activity row otherwise. convert then fills the row according to that layout id. An activity row
 * shows a Glide-loaded banner, a styled title, the address, a formatted start time and a
 * price/status label from BuyHelper. A tap opens the activity detail page. setNeedShowMoreActivity
 * switches a mode that shows only the first three rows, unless SpecialDetailAdapter.isOne is set.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.buy.BuyActivityBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class BuyActivityAdapter extends MultiItemRecycleViewAdapter<BuyActivityBean.DataBean.RowsBean> {
    private BottomGoodClickListener listener;
    private int index = 0;
    /**
     * This field is public and can be written directly. Only setNeedShowMoreActivity also calls
     * notifyDataSetChanged, so that visible rows are rebound with the new visibility.
     */
    public boolean isNeedShowMoreActivity;

    /**
     * 构造函数
     *
     * @param context
     * @param datas
     */
    public BuyActivityAdapter(Context context,
                              final List<BuyActivityBean.DataBean.RowsBean> datas,
                              String tagName) {
        // Both methods test the captured datas list. A non-null list of size 0 selects
        // layout_empty_view2. A null or non-empty list selects item_buy_activity. Returning the
        // layout id as the view type lets convert switch on it.
        super(context, datas, tagName, new MultiItemTypeSupport<BuyActivityBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (null != datas && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_activity;
            }

            @Override
            public int getItemViewType(int position, BuyActivityBean.DataBean.RowsBean rowsBean) {
                if (null != datas && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_activity;
            }
        });
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    public void setNeedShowMoreActivity(boolean needShowMoreActivity) {
        isNeedShowMoreActivity = needShowMoreActivity;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper helper, BuyActivityBean.DataBean.RowsBean rowsBean) {
        String id = "";
        String title = "";
        String subTitle = "";
        String courseImageUrl = "";
        String startDateTime = "";
        String activity_end_time = "";
        String entry_end_time = "";
        String status = "";
        // coin defaults to "0". When a bean is present it becomes String.valueOf(getNeed_pay()),
        // whatever the fields' null checks.
        String coin = "0";
        String teach_mode = "";
        if (null != rowsBean) {
            if (null != rowsBean.getId()) {
                id = rowsBean.getId();
            }
            if (null != rowsBean.getBanner()) {
                // The thumbnail suffix is added only when a banner exists. Otherwise
                // courseImageUrl stays "".
                courseImageUrl = rowsBean.getBanner() + "?imageMogr2/thumbnail/720x360!";
            }
            if (null != rowsBean.getTitle()) {
                title = rowsBean.getTitle();
            }
            if (null != rowsBean.getAddress()) {
                subTitle = rowsBean.getAddress();
            }
            if (null != rowsBean.getActivity_start_time()) {
                startDateTime = rowsBean.getActivity_start_time();
            }
            if (null != rowsBean.getActivity_end_time()) {
                activity_end_time = rowsBean.getActivity_end_time();
            }
            if (null != rowsBean.getEntry_end_time()) {
                entry_end_time = rowsBean.getEntry_end_time();
            }
            if (null != rowsBean.getStatus()) {
                status = rowsBean.getStatus();
            }
            coin = String.valueOf(rowsBean.getNeed_pay());

            if (null != rowsBean.getTeaching_mode()) {
                teach_mode = rowsBean.getTeaching_mode();
            }
        }
        // This switches on the layout id chosen by the MultiItemTypeSupport, so each case touches
        // only views that exist in its layout.
        switch (helper.getLayoutId()) {
            case R.layout.item_buy_activity:
                LinearLayout llParent = (LinearLayout) helper.getView(R.id.ll_activity_parent);
                ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
                TextView tvNeedPay = (TextView) helper.getView(R.id.tv_need_pay);
                // Example: with the flag set and isOne false, adapter positions 0, 1 and 2 are
                // visible and position 3 onward is GONE. Otherwise every row is visible. Both
                // branches set the visibility because rows are recycled.
                if (isNeedShowMoreActivity && !SpecialDetailAdapter.isOne) {
                    if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 2) {
                        llParent.setVisibility(View.VISIBLE);
                    } else {
                        llParent.setVisibility(View.GONE);
                    }
                } else {
                    llParent.setVisibility(View.VISIBLE);
                }
                String url = "";
                // The URL goes through ImageMethods.getUrl before Glide loads it.
                url = ImageMethods.getUrl(courseImageUrl);
                RequestOptions options = new RequestOptions();
                // The same image is used as placeholder and as error image, so a pending load and
                // a failed load look the same.
                options.placeholder(R.mipmap.img_in_cache)
                        .error(R.mipmap.img_in_cache);
                Glide.with(mContext)
                        .load(url)
                        .apply(options)
                        .into(ivIcon);
                // The plain title is set first so the view always has text. setEmText then
                // restyles it, and if that throws, the plain title is set again.
                helper.setText(R.id.tv_title, title);
                if (!TextUtils.isEmpty(title)) {
                    try {
                        NormalUtils.setEmText(title, (TextView) helper.getView(R.id.tv_title), mContext);
                    } catch (Exception e) {
                        helper.setText(R.id.tv_title, title);
                    }
                }
                helper.setText(R.id.tv_address, subTitle);
                // startDateTime, or "" when it is missing, is formatted by
                // NormalUtils.getNewDateTimeByZl.
                helper.setText(R.id.tv_time, NormalUtils.getNewDateTimeByZl(mContext, startDateTime));

                // BuyHelper writes the label into tvNeedPay from the price, status, activity end
                // time, entry end time and teaching mode.
                BuyHelper.setActiviatyNeedPay(mContext,
                        coin,
                        status,
                        activity_end_time,
                        entry_end_time,
                        teach_mode,
                        tvNeedPay);

                // The click handler is re-set on every bind, so a recycled row opens its current
                // activity's id.
                initListener(mContext, id, llParent);

                break;
            case R.layout.layout_empty_view2:
                // The empty layout only shows a fixed string resource, and no click handler is
                // attached.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_activity_content));
                break;
        }
    }

    /**
     * The mContext parameter hides the base class field of the same name. The page title passed on
     * is the fixed buy_activity string, not the activity's own title.
     */
    private void initListener(final Context mContext, final String id, LinearLayout llActivityParent) {
        llActivityParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipActivityWebDetail(mContext, id,
                        mContext.getResources().getString(R.string.buy_activity));
            }
        });
    }

    /**
     * This callback takes a good id and a good type, and is stored through setListener.
     */
    public interface BottomGoodClickListener {
        public void setGoodClick(String goodId, String goodType);
    }
}
