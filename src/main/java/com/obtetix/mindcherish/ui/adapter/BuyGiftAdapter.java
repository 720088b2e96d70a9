/*
 * Binds the purchased-gifts list: each row is a gift exchange code tied to an archive item, with
 * controls to use it oneself, share it as a link or give it to a phone number. convert reads the
 * exchange code, expiry, exchange status and archive info, and BuyHelper decides the status text
 * and which controls show. Confirming either dialog stores the row position in index and hands the
 * exchange to the host's ExchangeClickListener. The host must later call setRefreshExchangeData so
 * the same row is marked and redrawn. Self-use and phone gifts share one callback; "0" in the
 * phone slot marks self-use.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.bean.bean2.buy.BuyGiftBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.widget.PhoneEditDialog;
import com.obtetix.mindcherish.widget.SimplyDialog;

import java.util.List;

/**
 * 我的购买-礼物
 */
public class BuyGiftAdapter extends MultiItemRecycleViewAdapter<BuyGiftBean.DataBean.RowsBean> {

    /**
     * Position of the row whose self-use or phone-gift dialog was last confirmed with a listener
     * set. setRefreshExchangeData writes to this row, so a second confirmation before the refresh
     * moves the target.
     */
    private int index = 0;

    /**
     * Apart from the item layout, the layout selection matches the course adapter: the placeholder
     * is used only when the constructor's list is empty.
     */
    public BuyGiftAdapter(Context context, List<BuyGiftBean.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<BuyGiftBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_gift;
            }

            @Override
            public int getItemViewType(int position, BuyGiftBean.DataBean.RowsBean data) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_buy_gift;
            }
        });
    }

    /**
     * Reassigned on every bind of a gift row, so they point at the views of whichever row was
     * bound last.
     */
    private LinearLayout ll_tosharecommthumb;
    private TextView tv_sendout;

    /**
     * position is captured at bind time. Every listener is attached again on each bind, replacing
     * those of a recycled view.
     */
    private void initListener(final int position, final Context mContext, final String arctype, final String id,
                              final String exchangeCode, LinearLayout ll_course_tab, TextView tv_useself,
                              TextView tv_givelink, TextView tv_givephone) {
        //链接
        ll_course_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // BuyHelper maps the archive type to a page title. When it gives an empty title
                // the tap does nothing. The id passed here is the archive content id, not the
                // exchange code.
                String title = BuyHelper.getGiftType(arctype);
                if (!TextUtils.isEmpty(title)) {
                    WebDetailActivity.startActivity(mContext, title, id);
                }
            }
        });
        //自己使用
        tv_useself.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Self-use first asks for confirmation; nothing is sent until the dialog's sure
                // button is pressed.
                showUseselfDialog(position, exchangeCode);

            }
        });

        //赠送链接
        tv_givelink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share-link page is opened with the exchange code, not the archive id.
                SkipHelper.skipGiftWebDetail(mContext, exchangeCode, mContext.getResources().getString(R.string.send_gift));
            }
        });

        //手机号赠送
        tv_givephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGivePhoneDialog(position, exchangeCode);
            }
        });

    }

    /**
     * Checks the entered phone number before reporting the gift. On either error toast the dialog
     * stays open, because it is dismissed only in the success branch.
     */
    private void showGivePhoneDialog(final int position, final String exchangeId) {
        PhoneEditDialog mEditDialog = new PhoneEditDialog(mContext, "取消", "确定赠送", new PhoneEditDialog.onSimplyClick() {
            @Override
            public void OnSure(String etContent, AlertDialog alertDialog) {
                // The toast casts mContext to Activity, so this adapter must be built with an
                // Activity context.
                if (etContent.isEmpty()) {
                    Toast.makeText((Activity) mContext, "请输入好友手机号", Toast.LENGTH_SHORT).show();
                } else if (etContent.trim().length() < 11) {
                    Toast.makeText((Activity) mContext, "错误的手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }


                    // With no listener set, the dialog still closes but index is not moved and
                    // nothing is reported. Setting index before the callback lets the host's
                    // refresh find this row.
                    if (listener != null) {
                        index = position;
                        listener.setExchangeClick(etContent, exchangeId);
                    }
                }
            }

            @Override
            public void OnFail() {

            }
        });
        mEditDialog.show();
    }

    /**
     * showUseselfDialog: 自己使用
     */
    private void showUseselfDialog(final int position, final String exchangeCode) {
        // Confirmation for using the code oneself. The content passed to OnSure is ignored.
        String str = "确定自己使用?";
        String cancelLeft = "取消";
        String cancelRight = "确定";
        SimplyDialog simplyDialog = new SimplyDialog(mContext, null, str, cancelLeft, cancelRight, new SimplyDialog.onSimplyClick() {
            @Override
            public void OnSure(String content) {
                if (listener != null) {
                    index = position;
                    // "0" in the phone slot tells both the host and setRefreshExchangeData that
                    // this is self-use rather than a phone gift.
                    listener.setExchangeClick("0", exchangeCode);
                }
            }

            @Override
            public void OnFail() {
            }
        });
        simplyDialog.show();
    }

    private ExchangeClickListener listener;

    public void setListener(ExchangeClickListener listener) {
        this.listener = listener;
    }

    /**
     * payPhone is either the number typed into the phone dialog or "0" for self-use. exchangeId is
     * the row's exchange code.
     */
    public interface ExchangeClickListener {
        void setExchangeClick(String payPhone, String exchangeId);
    }


    /**
     * setRefreshExchangeData: 刷新执行赠送数据
     */

    public void setRefreshExchangeData(String payPhone) {
        // Marks the row at index after an exchange: "0" sets exchange status "2" and any other
        // non-empty value sets "1". Passing the value the listener received keeps the two in step.
        if (mDatas != null && mDatas.size() > index) {
            BuyGiftBean.DataBean.RowsBean item = mDatas.get(index);
            if (item != null) {
                // An empty or null payPhone leaves the status unchanged. An index past the list
                // end also skips the update.
                if (!TextUtils.isEmpty(payPhone)) {
                    if (payPhone.equals("0")) {
                        mDatas.get(index).setExchange_status("2");
                    } else {
                        mDatas.get(index).setExchange_status("1");
                    }
                }
            }
        }
        // Runs even when nothing was changed above, so the row at index is always rebound.
        notifyItemChanged(index);
    }

    @Override
    public void convert(ViewHolderHelper holder, BuyGiftBean.DataBean.RowsBean data) {
        // id holds the exchange code, not the archive id. The archive id is read separately into
        // archive_id.
        String id = "";//兑换码
        String status = "";
        String totime = "";
        String exchange_status = "";

        String archive_id = "";
        String title = "";
        String arctype = "";
        String author2 = "";
        String froms = "";

        if (data != null) {
            if (data.getExchange_code() != null) {
                id = data.getExchange_code();
            }

            if (data.getState() != null) {
                status = data.getState();
            }

            if (data.getExpire_at() != null) {
                totime = data.getExpire_at();
            }

            if (data.getExchange_status() != null) {
                exchange_status = data.getExchange_status();
            }

            // Both the archive content id and the user info are checked one level at a time, so a
            // missing nested object leaves the matching string empty.
            if (data.getArchive_info() != null) {
                if (data.getArchive_info().getContent() != null && data.getArchive_info().getContent().getId() != null) {
                    archive_id = data.getArchive_info().getContent().getId();
                }
                if (data.getArchive_info().getTitle() != null) {
                    title = data.getArchive_info().getTitle();
                }
                if (data.getArchive_info().getArctype() != null) {
                    arctype = data.getArchive_info().getArctype();
                }

                // The nickname feeds the archive-type line, and the username is shown after the
                // giver prefix.
                if (data.getArchive_info().getUser_info() != null && data.getArchive_info().getUser_info().getNickname() != null) {
                    author2 = data.getArchive_info().getUser_info().getNickname();
                }
                if (data.getArchive_info().getUser_info() != null && data.getArchive_info().getUser_info().getUsername() != null) {
                    froms = data.getArchive_info().getUser_info().getUsername();
                }

            }
        }
        // Only the item layout gets views and listeners; the placeholder shows just the empty-gift
        // message.
        switch (holder.getLayoutId()) {
            case R.layout.item_buy_gift:
                //绑定view 和 坐标
                LinearLayout ll_course_tab = (LinearLayout) holder.getView(R.id.ll_course_tab);
                TextView tv_author_info = (TextView) holder.getView(R.id.tv_author_info);//链接
                TextView tv_info = (TextView) holder.getView(R.id.tv_info);//状态
                tv_sendout = (TextView) holder.getView(R.id.tv_sendout);//执行赠送
                ll_tosharecommthumb = (LinearLayout) holder.getView(R.id.ll_tosharecommthumb);//赠送的布局
                RelativeLayout rl_gived = (RelativeLayout) holder.getView(R.id.rl_gived);//已赠送状态布局
                TextView tv_useself = (TextView) holder.getView(R.id.tv_useself);// 自己用
                TextView tv_givelink = (TextView) holder.getView(R.id.tv_givelink);// 赠送链接
                TextView tv_givephone = (TextView) holder.getView(R.id.tv_givephone);// 赠送手机号

                //标题
                holder.setText(R.id.tv_title, title);
                //来源
                BuyHelper.setArcType(mContext, arctype, author2, tv_author_info);
                //来源人
                holder.setText(R.id.tv_from, "赠送人:" + froms);

                //状态超时显示
                BuyHelper.setOutTime(totime, tv_info);
                //赠送 和 未赠送情况
                BuyHelper.setBuyOrReceiveVisible(tag, exchange_status, totime, tv_info, ll_tosharecommthumb, rl_gived, tv_sendout);
                //执行赠送状态显示
                BuyHelper.setExchangeStatus(mContext, tag, exchange_status, tv_sendout);

                // The bound position is what index is later set to, which ties a dialog result
                // back to this row.
                int position = getPosition(holder);
                initListener(position, mContext, arctype, archive_id, id, ll_course_tab, tv_useself, tv_givelink, tv_givephone);
                break;
            case R.layout.layout_empty_view2:
                holder.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_gift_content));
                break;
        }
    }


}
