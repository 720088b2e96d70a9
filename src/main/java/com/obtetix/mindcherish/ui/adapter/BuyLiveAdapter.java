/*
 * Binds the purchased-live-sessions list. Each row shows a poster loaded with Glide, a status
 * label, a start time, a payer count, a styled title, the price and a need-pay label. convert
 * copies bean fields into locals with defaults, then fills the item layout or the empty
 * placeholder picked by the type support. A public flag, together with the static
 * SpecialDetailAdapter.isOne, limits the visible rows to the first three. Tapping a row opens the
 * live content page in WebDetailActivity with the session id and title.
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
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.buy.BuyLiveBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * 我的购买-直播
 */
public class BuyLiveAdapter extends MultiItemRecycleViewAdapter<BuyLiveBean.DataBean.RowsBean> {
    private int index = 0;
    //  精选直播控制显示多少条数据
    public boolean isNeedShowMoreZhiBo = false;


    /**
     * The layout selection matches the other purchase adapters: the placeholder is used only when
     * the list given here is empty.
     */
    public BuyLiveAdapter(Context context, List<BuyLiveBean.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<BuyLiveBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_live;
            }

            @Override
            public int getItemViewType(int position, BuyLiveBean.DataBean.RowsBean data) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_live;
            }
        });
    }

    /**
     * The live page path, id and title are passed as separate arguments. The listener is replaced
     * on each bind, so a tap uses the row shown.
     */
    private void initListener(final String name, final String id, LinearLayout ll_container_live) {
        ll_container_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebDetailActivity.startActivity(mContext, "/live/content?id=", id, name);
            }
        });
    }

    /**
     * 精品课程的底部点击回调
     */
    private BottomGoodClickListener listener;

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    public interface BottomGoodClickListener {
        void setGoodClick(String index, String page);
    }

    /**
     * setNeedShowMoreZhiBo: 是否需要显示多条直播
     */
    public void setNeedShowMoreZhiBo(boolean needShowMoreZhiBo) {
        // All rows are rebound so the three-row rule in convert is applied again.
        isNeedShowMoreZhiBo = needShowMoreZhiBo;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolderHelper holder, BuyLiveBean.DataBean.RowsBean data) {

        String id = "";
        String icon = "";
        String status = "";
        String starttime = "";
        String title = "";
        // Defaults to 1 when data is null. Otherwise need_pay replaces it and goes to setNeedPay
        // together with the status.
        int isfree = 1;
        int quantity = 0;
        String price = "";
        String recommend = "";
        if (data != null) {
            // The thumb is tried only when the cover is null. An empty cover string is kept as the
            // image source.
            if (data.getCover() != null) {
                icon = data.getCover();
            } else if (data.getThumb() != null) {
                icon = data.getThumb();
            }

            if (data.getStatus() != null) {
                status = data.getStatus();
            }

            if (data.getBegin_at() != null) {
                starttime = data.getBegin_at();
            }

            if (data.getName() != null) {
                title = data.getName();
            }

            isfree = data.getNeed_pay();
            quantity = data.getPayer_amount();
            // Unlike the string fields around it, price gets no empty default, so setPrice
            // receives whatever the bean holds.
            price = data.getPrice();

            if (data.getPay_mode() != null) {
                recommend = data.getPay_mode();
            }
            if (data.getId() != null) {
                id = data.getId();
            }
        }

        // The switch runs on the layout chosen by the type support, so a placeholder row never
        // touches the live item views.
        switch (holder.getLayoutId()) {
            case R.layout.item_buy_live:
                LinearLayout ll_container_live = (LinearLayout) holder.getView(R.id.ll_container_live);

                //是否显示多条精选直播
                if (isNeedShowMoreZhiBo && !SpecialDetailAdapter.isOne) {
                    // With the flag on and isOne false, only positions 0 to 2 are visible; with
                    // five rows, rows 3 and 4 are collapsed.
                    if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 1 || holder.getAdapterPosition() == 2) {
                        ll_container_live.setVisibility(View.VISIBLE);
                    } else {
                        ll_container_live.setVisibility(View.GONE);
                    }
                } else {
                    // Reset on every other path so a recycled view collapsed at a later position
                    // shows again when it is reused.
                    ll_container_live.setVisibility(View.VISIBLE);
                }


                TextView tv_state = (TextView) holder.getView(R.id.tv_state);//直播状态
                ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);//海报
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);//价格
                TextView tv_need_pay = (TextView) holder.getView(R.id.tv_need_pay);//是否需要支付
                View view_line = holder.getView(R.id.view_line);//分割线

                // In both branches the divider is shown with a height of 1 dp converted to pixels.
                if (!TextUtils.isEmpty(tag) && tag.equals("from_classroom_live")) {
                    view_line.setVisibility(View.VISIBLE);
                    view_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1F)));
                } else {
                    view_line.setVisibility(View.VISIBLE);
                    view_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1F)));
                }


                //直播状态
                BuyHelper.setLiveStatus(mContext, status, tv_state);
                //直播时间
                holder.setText(R.id.tv_time, NormalUtils.getNewDateTimeByZl(mContext, starttime));
                //付费人数
                holder.setText(R.id.tv_num, String.valueOf(quantity));

                //直播海报
                String url = ImageMethods.getUrl(icon);
                // The same cache image stands in while loading and when the load fails, so the
                // poster never stays blank.
                RequestOptions options2 = new RequestOptions();
                options2.placeholder(R.mipmap.img_in_cache);
                options2.error(R.mipmap.img_in_cache);
                // Glide ties the request to mContext's lifecycle and loads it asynchronously; the
                // URL comes from ImageMethods.getUrl rather than the raw icon string.
                Glide.with(mContext).load(url).apply(options2).into(iv_pic);

                //直播标题
                holder.setText(R.id.tv_title, title);
                // If the colored styling throws, the plain title is set again, so the row still
                // shows its name.
                if (!TextUtils.isEmpty(title)) {
                    TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                    try {
                        NormalUtils.setEmTextByColor(title, tv_title, mContext, mContext.getResources().getColor(R.color.black_33));
                    } catch (Exception e) {
                        tv_title.setText(title);
                    }
                }
                //价格
                BuyHelper.setPrice(mContext, price, recommend, tv_price);
                //是否需要支付
                BuyHelper.setNeedPay(mContext, isfree, status, tv_need_pay);

                //跳转
                initListener(title, id, ll_container_live);
                break;
            case R.layout.layout_empty_view2:
                // The placeholder row shows only the empty-live message.
                holder.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_live_content));
                break;
        }
    }
}
