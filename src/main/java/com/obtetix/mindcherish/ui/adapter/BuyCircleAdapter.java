/*
 * Binds purchased-circle rows into a recycler list, choosing one row layout for the whole adapter
 * from the constructor's tags string, or an empty-state layout when the list is empty. convert
 * fills each row: a row with a non-empty label is a section header, otherwise the circle's image,
 * title and details are shown. In the two send modes a tap is reported through
 * ItemChooseClickListener, and in the default mode a tap opens the circle detail page. In the
 * notify mode a tap stores the row in index and reports it; the caller can then call
 * setRefreshData, which flips that row's is_message flag and redraws only that row.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

/**
 * 购买的圈子的列表
 */
public class BuyCircleAdapter extends MultiItemRecycleViewAdapter<BuyCircleBean.DataBean.RowsBean> {
    /**
     * Receives taps in the choose and notify modes; stays null until setOnChoosedClickListener is
     * called, and taps are ignored until then.
     */
    private ItemChooseClickListener listener;
    /**
     * Position of the last tapped notify row, written in initListener2 and read by setRefreshData;
     * it starts at 0, so a refresh before any tap targets the first row.
     */
    private int index = 0;

    /**
     * Either send tag gives item_choose_circle, from_circle_notify gives item_circle_notify, and
     * any other or empty tag gives item_buy_circle. The callbacks capture datas, so emptiness is
     * checked on every call rather than once.
     */
    public BuyCircleAdapter(final Context context, final List<BuyCircleBean.DataBean.RowsBean> datas, final String tags) {
        super(context, datas,tags, new MultiItemTypeSupport<BuyCircleBean.DataBean.RowsBean>() {

            @Override
            public int getLayoutId(int viewType) {
                // Only a non-null, empty list picks the empty-state layout; a null list falls
                // through to the tag checks.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //来源于发送新鲜事页面
                    if (!TextUtils.isEmpty(tags) && (tags.equals("from_send_circle_article") || tags.equals("from_send_circle_state"))) {
                        return R.layout.item_choose_circle;
                    } else if (!TextUtils.isEmpty(tags) && (tags.equals("from_circle_notify"))) {
                        return R.layout.item_circle_notify;
                    } else {
                        return R.layout.item_buy_circle;
                    }
                }
            }

            @Override
            public int getItemViewType(int position, BuyCircleBean.DataBean.RowsBean cdStoreBean) {
                // Repeats the checks of getLayoutId in the same order and uses the layout id as
                // the view type, so each type maps to exactly one layout and convert can switch on
                // it.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //来源于发送新鲜事页面
                    if (!TextUtils.isEmpty(tags) && (tags.equals("from_send_circle_article") || tags.equals("from_send_circle_state"))) {
                        return R.layout.item_choose_circle;
                    } else if (!TextUtils.isEmpty(tags) && (tags.equals("from_circle_notify"))) {
                        return R.layout.item_circle_notify;
                    } else {
                        return R.layout.item_buy_circle;
                    }
                }
            }

        });
    }


    @Override
    public void convert(ViewHolderHelper helper, BuyCircleBean.DataBean.RowsBean item) {
        switch (helper.getLayoutId()) {
            // The buy and choose layouts share these view ids, so one branch binds both; only the
            // click wiring in initListener differs.
            case R.layout.item_buy_circle:
            case R.layout.item_choose_circle:
                if (item != null) {

                    LinearLayout ll_title_buy_circle = helper.getView(R.id.ll_title_buy_circle);
                    final RelativeLayout rl_container = helper.getView(R.id.rl_container);

                    final RelativeLayout rl_circle_container_myinfo = helper.getView(R.id.rl_circle_container_myinfo);

                    // A labelled row is a section header: the title bar is shown, the info area is
                    // hidden and no click listener is attached.
                    if (!TextUtils.isEmpty(item.getLabel())) {
                        //标题栏显示出来
                        ll_title_buy_circle.setVisibility(View.VISIBLE);
                        //我的资料栏隐藏起来
                        rl_circle_container_myinfo.setVisibility(View.GONE);

                        helper.setText(R.id.tv_title, item.getLabel() == null ? "" : item.getLabel()); //标题

                    } else {
                        //标题栏隐藏起来
                        ll_title_buy_circle.setVisibility(View.GONE);
                        //显示我的资料栏
                        rl_circle_container_myinfo.setVisibility(View.VISIBLE);

                        final ShapedImageView pk_circle_image_myinfo = helper.getView(R.id.pk_circle_image_myinfo);//圈子图片
                        final TextView tv_has_expired_myinfo = helper.getView(R.id.tv_has_expired_myinfo);//已过期
                        TextView pk_circle_title_myinfo = helper.getView(R.id.pk_circle_title_myinfo);//圈子标题
                        final LinearLayout ll_unread_container = helper.getView(R.id.ll_unread_container);//未读数区域容器
                        TextView tv_unread_amount_myinfo = helper.getView(R.id.tv_unread_amount_myinfo);//未读数

                        // These defaults keep the row bindable when circle_info is null: empty
                        // strings and zero counts. The two final strings are assigned exactly once
                        // in each branch below.
                        String circle_img = "";
                        final String circle_title;
                        final String circle_id;
                        String circle_flag = "";
                        String circle_summary = "";
                        int dynamic_amount = 0;
                        int follower_amount = 0;
                        int lastest_dynamic_amount = 0;

                        String role = "";

                        if (item.getCircle_info() != null) {
                            circle_img = item.getCircle_info().getImage() != null ? item.getCircle_info().getImage() : "";
                            circle_title = item.getCircle_info().getName() != null ? item.getCircle_info().getName() : "";
                            circle_id = item.getCircle_info().getId() != null ? item.getCircle_info().getId() : "";
                            circle_flag = item.getCircle_info().getFlag() != null ? item.getCircle_info().getFlag() : "";
                            circle_summary = item.getCircle_info().getSummary() != null ? item.getCircle_info().getSummary() : "";
                            role = item.getCircle_info().getRole() != null ? item.getCircle_info().getRole() : "";
                            // Counts are shown as given; for example 12 dynamics and 30 followers
                            // render as "主题 12   成员 30".
                            dynamic_amount = item.getCircle_info().getDynamic_amount();
                            follower_amount = item.getCircle_info().getFollower_amount();
                            lastest_dynamic_amount = item.getCircle_info().getLastest_dynamic_amount();
                        } else {
                            circle_title = "";
                            circle_id = "";

                        }

                        //加载圈头像
                        ImageMethods im = new ImageMethods();
                        im.setImageView(mContext, pk_circle_image_myinfo, circle_img);

                        //圈子标题(主要使用Flag)
                        CircleHelper.setSpanString(circle_title, circle_flag, pk_circle_title_myinfo, mContext);

                        //圈子主题和成员数
                        helper.setText(R.id.tv_summary_myinfo, "主题 " + dynamic_amount + "   成员 " + follower_amount);

                        //圈子简介
                        helper.setText(R.id.tv_pk_circle_author_myinfo, circle_summary);


                        // BuyHelper gets the role and the latest-dynamic count together with this
                        // row's expired label and unread-count views.
                        BuyHelper.setCircleExpire(mContext, role, lastest_dynamic_amount, tv_has_expired_myinfo, ll_unread_container, tv_unread_amount_myinfo);

                        // The adapter position is read at bind time and captured by the click
                        // listener.
                        final int position = getPosition(helper);
                        initListener(position, mContext, circle_id, circle_title, rl_circle_container_myinfo, rl_container);

                    }

                }
                break;
            case R.layout.layout_empty_view2:
                // Text for the empty-state row comes from the empty_circle_content string
                // resource.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_circle_content));
                break;

            // Notify rows are either a header or a circle row with a message-notification switch.
            case R.layout.item_circle_notify:
                {

                    LinearLayout ll_title_buy_circle = helper.getView(R.id.ll_title_buy_circle);

                    final RelativeLayout rl_container_notify = helper.getView(R.id.rl_container_notify);
                    final RelativeLayout rl_circle_container_myinfo_notify = helper.getView(R.id.rl_circle_container_myinfo_notify);

                    // Unlike the buy branch, there is no null check on item here, so a null row would
                    // throw.
                    if (!TextUtils.isEmpty(item.getLabel())) {
                        //标题栏显示出来
                        ll_title_buy_circle.setVisibility(View.VISIBLE);
                        //我的资料栏隐藏起来
                        rl_circle_container_myinfo_notify.setVisibility(View.GONE);


                        String label = item.getLabel() == null ? "" : item.getLabel();
                        helper.setText(R.id.tv_title, label); //标题

                        if (!TextUtils.isEmpty(label)) {
                            // Header rows get new layout params that fill the width with a 10dp
                            // top margin, replacing the params from the layout file.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, DPUtils.dip2px(mContext, 10), 0, 0);
                            ll_title_buy_circle.setLayoutParams(params);
                        }

                    } else {
                        //标题栏隐藏起来
                        ll_title_buy_circle.setVisibility(View.GONE);
                        //显示我的资料栏
                        rl_circle_container_myinfo_notify.setVisibility(View.VISIBLE);

                        final ShapedImageView pk_circle_image_myinfo_notify = helper.getView(R.id.pk_circle_image_myinfo_notify);//圈子图片
                        TextView pk_circle_title_myinfo_notify = helper.getView(R.id.pk_circle_title_myinfo_notify);//圈子标题
                        // The switch only shows the stored flag and gets no listener here; changes
                        // come through the row tap, the callback and setRefreshData.
                        final SwitchCompat switch_compat_circle_notify = helper.getView(R.id.switch_compat_circle_notify_message);

                        String circle_img = "";
                        final String circle_title;
                        final String circle_id;

                        // Reads through mDatas at the adapter position rather than through item. The
                        // value stays in step with setRefreshData, which changes mDatas. A null
                        // value is treated as off.
                        String is_message = mDatas.get(getPosition(helper)).getIs_message() != null ? mDatas.get(getPosition(helper)).getIs_message() : "";

                        // Notify rows use only the image, name and id; an empty flag is passed
                        // below, so the title is built from the name alone.
                        if (item.getCircle_info() != null) {
                            circle_img = item.getCircle_info().getImage() != null ? item.getCircle_info().getImage() : "";
                            circle_title = item.getCircle_info().getName() != null ? item.getCircle_info().getName() : "";
                            circle_id = item.getCircle_info().getId() != null ? item.getCircle_info().getId() : "";
                        } else {
                            circle_title = "";
                            circle_id = "";

                        }

                        //加载圈头像
                        ImageMethods im = new ImageMethods();
                        im.setImageView(mContext, pk_circle_image_myinfo_notify, circle_img);

                        //圈子标题(主要使用Flag)
                        CircleHelper.setSpanString(circle_title, "", pk_circle_title_myinfo_notify, mContext);

                        // Only the exact string "1" turns the switch on; empty, "0" or any other
                        // value leaves it off.
                        if (is_message.equals("1")) {
                            switch_compat_circle_notify.setChecked(true);
                        } else {
                            switch_compat_circle_notify.setChecked(false);
                        }

                        final int position = getPosition(helper);
                        // is_message is passed as read at bind time. After setRefreshData changes
                        // the stored value, the rebind caused by notifyItemChanged makes the next
                        // tap report the new value.
                        initListener2(position, mContext, circle_id, is_message, rl_circle_container_myinfo_notify);

                    }

                }
                break;
            default:
                break;
        }

    }

    /**
     * Tests the inherited tag field against the same two send strings as the constructor. In
     * choose mode a tap anywhere on rl_container sends position, id and title to the listener.
     * Otherwise only the info area is clickable, and it opens the circle's web detail page with
     * the title 圈子详情.
     */
    private void initListener(final int position, final Context mContext, final String circle_id, final String circle_title, RelativeLayout rl_circle_container_myinfo, final RelativeLayout rl_container) {
        //进入圈子主页(点击圈子)
        if (!TextUtils.isEmpty(tag) && (tag.equals("from_send_circle_article") || tag.equals("from_send_circle_state"))) {

            rl_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemChoosedClick(position, circle_id, circle_title);
                    }
                }
            });
        } else {
            rl_circle_container_myinfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SkipHelper.skipCircleWebDetail(mContext, circle_id, "圈子详情");
                }
            });
        }
    }

    /**
     * The third callback argument carries is_message, not a title. index is stored before the
     * callback, so a setRefreshData call made inside the callback already targets this row.
     */
    private void initListener2(final int position, final Context mContext, final String circle_id, final String is_message, RelativeLayout rl_circle_container_myinfo_notify) {
        //记录点击的位置并回调
        rl_circle_container_myinfo_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = position;

                if (listener != null) {
                    listener.onItemChoosedClick(position, circle_id, is_message);
                }

            }
        });
    }


    //选择圈子的回调接口
    public interface ItemChooseClickListener {
        /**
         * In choose mode title is the circle title; in notify mode it is the row's is_message
         * value.
         */
        void onItemChoosedClick(int position, String id, String title);
    }

    //点击事件
    public void setOnChoosedClickListener(ItemChooseClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * The new value depends on the argument, not on the stored flag. Passing "1" stores "0", and
     * any other value, including null or empty, stores "1". For example, forwarding the reported
     * "1" switches the row off. The bounds and null checks skip only the write;
     * notifyItemChanged(index) is still called.
     */
    public void setRefreshData(String is_message) {
        if (mDatas != null && mDatas.size() > index) {
            if (mDatas.get(index) != null) {
                if (!TextUtils.isEmpty(is_message) && is_message.equals("1")) {
                    mDatas.get(index).setIs_message("0");
                } else {
                    mDatas.get(index).setIs_message("1");
                }
            }
        }
        notifyItemChanged(index);

    }
}
