/*
 * Binds questions that are waiting for an answer into list rows, or shows one empty-state row when
 * the list is empty. convert reads each row bean into null-safe strings and fills the header,
 * title, circle and expiry views. initListener then wires the clicks. Refuse and answer taps store
 * the row position in index and pass the row id to the CreateClickListener set through
 * setListener, and setRefreshData later removes the row at that stored index. Header and circle
 * taps open other screens directly through SkipHelper.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerWaitBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * 创作 回答::: 待回答的
 */
public class CreateAnswerWaitAdapter extends MultiItemRecycleViewAdapter<CreateAnswerWaitBean.DataBean.RowsBean> {

    /**
     * Gets the refuse, answer-now and expiry-dialog clicks. Every one of these click paths checks
     * it for null, so those taps do nothing until setListener has been called.
     */
    private CreateClickListener listener;
    /**
     * Position of the row whose refuse or answer button was tapped last. setRefreshData removes
     * the row at this position, and the value stays 0 until such a tap happens.
     */
    private int index = 0;

    public CreateAnswerWaitAdapter(Context context, List<CreateAnswerWaitBean.DataBean.RowsBean> datas, String tags) {
        // The layout resource id doubles as the view type, so convert can switch on
        // holder.getLayoutId(). The empty layout is chosen only when datas is non-null and has
        // size zero; a null list falls through to the normal item layout.
        super(context, datas, tags,new MultiItemTypeSupport<CreateAnswerWaitBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_answer_wait;
                }
            }

            @Override
            public int getItemViewType(int position, CreateAnswerWaitBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_answer_wait;
                }
            }
        });
    }


    public void setData() {

    }

    @Override
    public void convert(ViewHolderHelper holder, CreateAnswerWaitBean.DataBean.RowsBean rowsBean) {
        // Every value starts as an empty string, so a null bean or a null nested field still binds
        // without more null checks below.
        String iconUrl = "", isExperts = "", levelName = "", title = "", time = "", id = "";
        boolean is_show = false;
        String name = "", expertId = "", ask = "", status = "", circleId = "", circleName = "";
        if (rowsBean != null) {
            if (rowsBean.getQuestioner() != null) {
                iconUrl = rowsBean.getQuestioner().getFace() != null ? rowsBean.getQuestioner().getFace() : "";
                isExperts = rowsBean.getQuestioner().getIs_expert() != null ? rowsBean.getQuestioner().getIs_expert() : "";
                levelName = rowsBean.getQuestioner().getExpert_level_name() != null ? rowsBean.getQuestioner().getExpert_level_name() : "";
                name = rowsBean.getQuestioner().getNickname() != null ? rowsBean.getQuestioner().getNickname() : "";
                expertId = rowsBean.getQuestioner().getId() != null ? rowsBean.getQuestioner().getId() : "";
            }
            time = rowsBean.getDate() != null ? rowsBean.getDate() : "";
            // pid picks the action label: a non-empty pid other than "0", such as "12", gives
            // ask_again, while "" or "0" gives askquiz. status is only borrowed here and is
            // reassigned from getStatus two lines later.
            status= rowsBean.getPid() != null ? rowsBean.getPid() : "";
            ask = !TextUtils.isEmpty(status) && !status.equals("0") ? mContext.getResources().getString(R.string.ask_again) : mContext.getResources().getString(R.string.askquiz);
            id = rowsBean.getId() != null ? rowsBean.getId() : "";
            title = rowsBean.getTitle() != null ? rowsBean.getTitle() : "";
            status = rowsBean.getStatus() != null ? rowsBean.getStatus() : "";
            circleId = rowsBean.getCircle() != null ? (rowsBean.getCircle().getId() != null ? rowsBean.getCircle().getId() : "") : "";
            is_show = rowsBean.isShowExpire();
            circleName = rowsBean.getCircle() != null ? (rowsBean.getCircle().getName() != null ? rowsBean.getCircle().getName() : "") : "";
        }
        // This position is captured at bind time and kept inside the click listeners, so it is
        // only correct while shifted rows are rebound, which setRefreshData makes happen.
        int position = getPosition(holder);
        int itemViewType = holder.getLayoutId();
        switch (itemViewType) {
            case R.layout.item_create_answer_wait:


                //圈子
                LinearLayout ll_noshow_parent = (LinearLayout) holder.getView(R.id.ll_no_expire_container);
                LinearLayout ll_circle = (LinearLayout) holder.getView(R.id.ll_from_circle);
                TextView tv_circle_name = (TextView) holder.getView(R.id.tv_circle_name);

                LinearLayout rl_head = (LinearLayout) holder.getView(R.id.rl_head);
                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) holder.getView(R.id.iv_head_identify);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_refuse = (TextView) holder.getView(R.id.tv_refuse);
                TextView tv_answer = (TextView) holder.getView(R.id.tv_answer);
                LinearLayout ll_show_parent = (LinearLayout) holder.getView(R.id.ll_expire_container);

                ImageMethods imageMethods = new ImageMethods();
                imageMethods.setFaceImage(mContext, iv_head, Url.getFaceurl(iconUrl));
                BuyHelper.setExpert(mContext, isExperts, levelName, iv_head_identify);
                // The questioner's nickname and the action label chosen from pid are joined by two
                // spaces.
                holder.setText(R.id.tv_head_name, name + "  " + ask);
                holder.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), time));
                BuyHelper.setTitle(mContext, tv_title, title);

                CreateHelper.setOwnerCircle(mContext, circleName, ll_circle, tv_circle_name);
                // is_show chooses which of the two containers is visible, and only the expired
                // container gets the click that opens the dialog.
                CreateHelper.setExpireVisible(is_show, ll_show_parent, ll_noshow_parent);

                initListener(position, mContext, id, title, expertId, circleId, name, rl_head, ll_circle, tv_refuse, tv_answer, ll_show_parent);
                break;

            case R.layout.layout_empty_view2:
                holder.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_answer_content));
                break;
        }

    }

    /**
     * The row's values are captured by anonymous listeners, so each rebind replaces the old
     * listeners with ones that hold the new row's data.
     */
    private void initListener(int position, Context mContext, String id, String title, String expertId, String circleId, String name, LinearLayout rl_head, LinearLayout ll_circle, TextView tv_refuse, TextView tv_answer, LinearLayout ll_show_parent) {
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the adapter's context to Activity, so the adapter must be built with an
                // Activity context or this tap throws ClassCastException.
                SkipHelper.skipUCenterActivity((Activity) mContext, expertId);
            }
        });
        ll_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipCircleWebDetail(mContext, circleId, "圈子详情");
            }
        });
        tv_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Stored before the callback so that setRefreshData, when the host calls it
                    // afterwards, removes this row.
                    index = position;
                    listener.setRefuseClick(id, index);

                }
            }
        });
        tv_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    index = position;
                    listener.setAnswerNowClick(id, title, index);
                }
            }
        });

        ll_show_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setShowDialogClick();
                }
            }
        });
    }

    public void setListener(CreateClickListener listener) {
        this.listener = listener;
    }



    /**
     * Removes the row at index and reports the removal. The range change then rebinds every later
     * row so their captured positions move down by one. Example: with 5 rows and index 1, the list
     * drops to 4 and rows 1 to 3 are rebound. Call it only after a refuse or answer tap, because
     * otherwise index is 0 and the first row is removed.
     */
    public void setRefreshData() {
        mDatas.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, mDatas.size() - index);
    }

    /**
     * positon is the adapter position the row had when it was bound.
     */
    public interface CreateClickListener {
        public void setRefuseClick(String id, int positon);

        public void setAnswerNowClick(String id, String title, int positon);

        public void setShowDialogClick();
    }
}
