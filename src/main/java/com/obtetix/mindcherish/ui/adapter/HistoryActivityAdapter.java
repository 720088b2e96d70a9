/*
 * Shows a history list of activities mixed with date header rows, plus an empty-state layout when
 * the list is empty. The view type comes from each HistoryResultBean: 0 for an empty list, 1 when
 * the item has a time_line_at value, and 2 otherwise. getLayoutId maps these numbers to the
 * header, the activity card and the empty layout. convert reads the activity fields out of the
 * wrapped row, using empty-string defaults, and fills whichever layout was chosen. Tapping an
 * activity card opens its detail page through SkipHelper.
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
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class HistoryActivityAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean> {

    private BottomGoodClickListener listener;
    private int index = 0;

    public interface  BottomGoodClickListener{
        void setGoodClick(String myScore, String archiveId);
    }

    public HistoryActivityAdapter(final Context context, final List<HistoryResultBean> datas, String tags) {
        // Type 0, and any value other than 1 or 2, maps to the empty layout.
        super(context, datas, tags, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 1){
                    return R.layout.item_title_home_fastnews;
                }else if (itemType == 2){
                    return R.layout.item_buy_activity;
                }else {
                    return R.layout.layout_empty_view2;
                }
            }

            @Override
            public int getItemViewType(int position, HistoryResultBean item) {
                // An empty list gives type 0 whatever the item is. A null item and a null
                // time_line_at both give type 2, so a null item is bound as an activity card with
                // default values.
                if (datas != null && datas.size() <= 0){
                    return 0;
                }else {
                    if (item != null && item.getTime_line_at() != null) {
                        //日期标题
                        return 1;
                    } else {
                        //具体内容
                        return 2;
                    }
                }
            }
        });
    }

    /**
     * Opens the activity detail for the captured content id, with the buy_activity string as the
     * title. Binding again replaces the earlier listener on the recycled view.
     */
    private void initListener(Context mContext, String id, LinearLayout ll_activity_parent) {
        ll_activity_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipActivityWebDetail(mContext, id ,mContext.getResources().getString(R.string.buy_activity));
            }
        });
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean bean) {
        // Every field defaults to an empty string or 0, so a missing wrapper, row or content still
        // binds with blank text.
        FavoriteListBean2.DataBean.RowsBean rowsBean = null;
        String content_id = "";
        String icon_url = "";
        String title = "";
        String address = "";
        String time = "";
        String time_line_at = "";
        String end_time = "";   //活动报名的结束时间
        String activity_end_time = "";   //活动发起的成功结束时间
        String status = "";
        String teaching_mode = "";
        int need_pay = 0;
        if (bean != null) {
            if (bean.getRowsBean() != null){
                rowsBean = bean.getRowsBean();
            }
            if (rowsBean != null && rowsBean.getContent() != null){
                if (rowsBean.getContent().getId() != null){
                    content_id = rowsBean.getContent().getId();
                }
                if (rowsBean.getContent().getBanner() != null){
                    // A fixed thumbnail query string is added to the banner URL. When there is no
                    // banner, icon_url stays empty.
                    icon_url = rowsBean.getContent().getBanner() + "?imageMogr2/thumbnail/720x360!";
                }
                if (rowsBean.getContent().getTitle() != null){
                    title = rowsBean.getContent().getTitle();
                }
                if (rowsBean.getContent().getAddress() != null){
                    address = rowsBean.getContent().getAddress();
                }
                if (rowsBean.getContent().getActivity_start_time() != null){
                    time = rowsBean.getContent().getActivity_start_time();
                }
                if (rowsBean.getContent().getActivity_end_time() != null){
                    activity_end_time = rowsBean.getContent().getActivity_end_time();
                }
                if (rowsBean.getContent().getEntry_end_time() != null){
                    end_time = rowsBean.getContent().getEntry_end_time();
                }
                if (rowsBean.getContent().getStatus() != null){
                    status = rowsBean.getContent().getStatus();
                }
                if (rowsBean.getContent().getTeaching_mode() != null){
                    teaching_mode = rowsBean.getContent().getTeaching_mode();
                }
                need_pay = rowsBean.getContent().getNeed_pay();
            }
            // time_line_at is read from the wrapper, not the row, which matches the test in
            // getItemViewType.
            if (bean.getTime_line_at() != null) {
                time_line_at = bean.getTime_line_at();
            }
        }
        switch (helper.getLayoutId()) {
            case R.layout.item_title_home_fastnews:
                //头部日期
                TextView tv_title = helper.getView(R.id.tv_title);
                // Header rows show only the timeline date, formatted by NormalUtils.
                tv_title.setText(NormalUtils.getFastNewsDateTime(mContext, time_line_at));
                break;
            case R.layout.item_buy_activity:
                LinearLayout ll_activity_parent = helper.getView(R.id.ll_activity_parent);
                ImageView iv_icon = helper.getView(R.id.iv_icon);
                TextView tv_need_pay = helper.getView(R.id.tv_need_pay);
                new ImageMethods().setImageView(mContext, iv_icon, icon_url);
                helper.setText(R.id.tv_title, title);
                helper.setText(R.id.tv_address, address);
                helper.setText(R.id.tv_time, NormalUtils.getLiveBatchRecomdDateTime2(mContext, time));
                // need_pay is passed as a string together with status, both end times and
                // teaching_mode. BuyHelper uses these to set tv_need_pay.
                BuyHelper.setActiviatyNeedPay(mContext, String.valueOf(need_pay), status, activity_end_time, end_time, teaching_mode, tv_need_pay);
                initListener(mContext, content_id, ll_activity_parent);
                break;
            case R.layout.layout_empty_view2:
                //空白页
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_activity_content));
                break;
            // Any other layout id leaves the holder unchanged.
            default:
                break;
        }
    }
}
