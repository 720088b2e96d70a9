/*
 * Binds a live-stream browsing-history list in which each HistoryResultBean becomes a date header
 * when it carries time_line_at, a live card when it does not, or an empty-state view when the list
 * passed in is empty. convert copies cover, status, start time, title, price, pay mode and payer
 * count from the nested content into locals. It then fills the card, passing status and price
 * details to BuyHelper. Tapping a card opens the live detail page with the content id and title.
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
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * description:直播浏览历史
 */


public class HistoryLiveAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean> {
    private int index = 0;

    /**
     * Callback taking a favorite id and a prompt string; setListener stores it in the listener
     * field.
     */
    public interface BottomGoodClickListener {
        void setGoodClick(String favoriteId, String prompt);
    }

    private BottomGoodClickListener listener;

    public HistoryLiveAdapter(Context context, final List<HistoryResultBean> datas, String tag) {
        super(context, datas, tag, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getItemViewType(int position, HistoryResultBean bean) {
                // Checks the list captured from the constructor. An empty non-null list gives type
                // 0, shown as layout_empty_view2.
                if(datas!=null&&datas.size()<=0){
                    return 0;
                }
                // A null bean, or one with no time line value, becomes a live card (type 2,
                // item_buy_live). Beans with a value become headers.
                if (bean == null || bean.getTime_line_at() == null) {
                    return 2;
                }
                return 1;
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 1) {
                    return R.layout.item_title_home_fastnews;
                } else if (itemType == 2) {
                    return R.layout.item_buy_live;
                }else {
                    return R.layout.layout_empty_view2;
                }
            }
        });
    }

    /**
     * Uses the mContext inherited from the base adapter, not a parameter. It hands the
     * "/live/content?id=" path, the content id and the title to WebDetailActivity.startActivity.
     * Because it is re-registered on every bind, a recycled card carries the current id and title.
     */
    private void initListener(final String name, final String id,
                              LinearLayout ll_container_live) {
        ll_container_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startActivity(mContext,"/live/content?id=",id,name);

            }
        });
    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean rowsBean) {

        //=============== 属性声明 ================
        //字段
        String image = "";
        String state = "";
        String begin_at = "";
        String title = "";
        String time_line_at = "";

        int payer_amount = 0;
        int need_pay = 0;
        String price = "";
        String pay_mode = "";
        String id = "";


        //=============== 属性赋值 ================
        if(rowsBean  != null) {


            FavoriteListBean2.DataBean.RowsBean tmpBean = null;
            if (rowsBean.getRowsBean() != null){
                tmpBean = rowsBean.getRowsBean();
            }

            if (tmpBean != null) {
                if (tmpBean.getContent() != null) {
                    // The cover wins over the thumb, and the thumb is used only when the cover is
                    // null, so an empty but non-null cover leaves the image empty.
                    if (tmpBean.getContent().getCover() != null){
                        image = tmpBean.getContent().getCover();
                    }else if(tmpBean.getContent().getThumb() != null){
                        image = tmpBean.getContent().getThumb();
                    }
                    if (tmpBean.getContent().getStatus() != null){
                        state = tmpBean.getContent().getStatus();
                    }
                    if (tmpBean.getContent().getBegin_at() != null){
                        begin_at = tmpBean.getContent().getBegin_at();
                    }
                    if (tmpBean.getContent().getName() != null){
                        title = tmpBean.getContent().getName();
                    }

                    // need_pay and payer_amount are primitives read without a null check and stay
                    // 0 when content is absent. price is taken as returned, with no empty-string
                    // default.
                    need_pay = tmpBean.getContent().getNeed_pay();
                    payer_amount = tmpBean.getContent().getPayer_amount();
                    price = tmpBean.getContent().getPrice();
                    if(tmpBean.getContent().getPay_mode() != null){
                        pay_mode = tmpBean.getContent().getPay_mode();
                    }
                    if(tmpBean.getContent().getId() != null){
                        id = tmpBean.getContent().getId();
                    }
                }
            }

            // Only header rows have this value; card rows keep "".
            if(rowsBean.getTime_line_at() != null){
                time_line_at = rowsBean.getTime_line_at();
            }

        }


        switch (helper.getLayoutId()) {


            case R.layout.item_title_home_fastnews:
                TextView tv_time = (TextView) helper.getView(R.id.tv_title);
                tv_time.setText(NormalUtils.getFastNewsDateTime(mContext,time_line_at));
                break;
            case R.layout.item_buy_live:

                //区块
                LinearLayout ll_container_live = (LinearLayout) helper.getView(R.id.ll_container_live);

                TextView tv_state = (TextView) helper.getView(R.id.tv_state);

                ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);

                TextView tv_price = (TextView) helper.getView(R.id.tv_price);

                TextView tv_need_pay = (TextView) helper.getView(R.id.tv_need_pay);



                //设置信息
                // 设置直播状态
                BuyHelper.setLiveStatus(mContext, state, tv_state);

                // The start time uses getLiveBatchRecomdDateTime, a different formatter from the
                // header's getFastNewsDateTime.
                helper.setText(R.id.tv_time, NormalUtils.getLiveBatchRecomdDateTime(mContext,begin_at));

                // The payer count is shown as its decimal string; for example, 12 becomes "12",
                // and it is "0" when content was missing.
                helper.setText(R.id.tv_num, String.valueOf(payer_amount));

                //设置封面
                new ImageMethods().setImageView(mContext,iv_pic,image);

                // This title is also the name initListener hands to the detail page. After it,
                // BuyHelper renders price with pay_mode, and need_pay with state, into their own
                // views.
                helper.setText(R.id.tv_title,title);


                //设置金额信息
                BuyHelper.setPrice(mContext,price,pay_mode,tv_price);

                //当前状态
                BuyHelper.setNeedPay(mContext,need_pay,state,tv_need_pay);


                //设置整体事件
                initListener(title, id,ll_container_live);
                break;
            case R.layout.layout_empty_view2:
                // The empty-state row only sets its message from the empty_live_content string
                // resource.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_live_content));
                break;
        }
    }

}
