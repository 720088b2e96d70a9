/*
 * Binds rows of asks awaiting an answer into a RecyclerView, or an empty-view message when the
 * given list is empty. convert copies each row's expert, ask, reminder and circle fields into
 * null-free strings and fills the item. CreateHelper decides the circle line and the reminder
 * button state. A send-button click records the row's position in index and hands the ask's id,
 * title and that position to the registered CreateClickListener. Once the caller has acted,
 * setRefreshData uses the same index to update and redraw the row, so it must follow the click it
 * answers.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.create.CreateAskWaitBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class CreateAskWaitAdapter extends MultiItemRecycleViewAdapter<CreateAskWaitBean.DataBean.RowsBean> {

    /**
     * Receives send-button clicks. It stays null until setListener is called, and while it is null
     * those clicks do nothing.
     */
    private CreateClickListener listener;
    /**
     * Position of the last row whose send click reached the listener. setRefreshData reads it, and
     * it is 0 before any such click.
     */
    private int index = 0;

    /**
     * The type support reads the list captured here, so only an empty, non-null list selects the
     * empty-view layout.
     */
    public CreateAskWaitAdapter(Context context, final List<CreateAskWaitBean.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<CreateAskWaitBean.DataBean.RowsBean>() {
            // An empty list shows the empty-view layout instead of items
            @Override
            public int getLayoutId(int viewType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_ask_wait;
            }

            // The view type is the layout id itself, chosen by the same test as getLayoutId.
            @Override
            public int getItemViewType(int position, CreateAskWaitBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_ask_wait;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, CreateAskWaitBean.DataBean.RowsBean item) {
        // Strings default to empty, so missing row, expert, circle or owner data never reaches the
        // helpers as null.
        String face = "", expert = "", exLevel = "", timeDate = "", nickName = "", title = "", id = "", status = "", alarm_content = "", remindTime = "", expertId = "", circleInfoId = "", circleInfoCrate = "";
        if (item != null) {
            if (item.getExpert() != null) {
                face = item.getExpert().getFace() != null ? item.getExpert().getFace() : "";
                expert = item.getExpert().getIs_expert() != null ? item.getExpert().getIs_expert() : "";
                exLevel = item.getExpert().getExpert_level_name() != null ? item.getExpert().getExpert_level_name() : "";
                nickName = item.getExpert().getNickname() != null ? item.getExpert().getNickname() : "";
                expertId = item.getExpert().getId() != null ? item.getExpert().getId() : "";
            }
            timeDate = item.getDate() != null ? item.getDate() : "";
            id = item.getId() != null ? item.getId() : "";
            title = item.getTitle() != null ? item.getTitle() : "";
            status = item.getStatus() != null ? item.getStatus() : "";
            // This value feeds setSendBtnStatus below. After setRefreshData sets it to "1", the
            // next bind redraws the button from that value.
            remindTime = item.getRemind_time() != null ? item.getRemind_time() : "";
            // The circle id and the owner nickname each need every link in their chain to be
            // non-null; otherwise they stay empty. The owner nickname is what setOwnerCircle
            // receives.
            circleInfoId = item.getCircle() != null && item.getCircle().getId() != null ? item.getCircle().getId() : "";
            circleInfoCrate = item.getCircle() != null && item.getCircle().getOwner() != null && item.getCircle().getOwner().getNickname() != null ? item.getCircle().getOwner().getNickname() : "";
        }

        switch (helper.getLayoutId()) {
            case R.layout.item_create_ask_wait:
                LinearLayout ll_from_circle = (LinearLayout) helper.getView(R.id.ll_from_circle);
                TextView tv_circle_name = (TextView) helper.getView(R.id.tv_circle_name);
                LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                TextView tv_alarm_content = (TextView) helper.getView(R.id.tv_alarm_content);
                TextView tv_send_ask = (TextView) helper.getView(R.id.tv_send_ask);

                new ImageMethods().setFaceImage(mContext, iv_head, Url.getFaceurl(face));
                BuyHelper.setExpert(mContext, expert, exLevel, iv_head_identify);
                helper.setText(R.id.tv_head_name, nickName);
                helper.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), timeDate));
                BuyHelper.setTitle(mContext, tv_title, title);
                CreateHelper.setOwnerCircle(mContext, circleInfoCrate, ll_from_circle, tv_circle_name);
                // The button text, the alarm text and the button state are derived from status
                // together with remindTime.
                CreateHelper.setSendBtnStatus(mContext, status, remindTime, tv_alarm_content, tv_send_ask);
                // The bind-time position is captured for the send handler and becomes index when
                // the button is clicked.
                initListener(getPosition(helper), mContext, id, title, expertId, nickName, circleInfoId, ll_from_circle, rl_head, tv_send_ask);

                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_ask_content));
                break;
        }
    }


    /**
     * Listeners are reassigned on every bind, so a recycled view opens its current row's circle
     * and expert and reports its current row's id.
     */
    private void initListener(final int position, final Context mContext, final String id, final String title, final String expertId, final String nickName,
                              final String circleInfoId, LinearLayout ll_from_circle, LinearLayout rl_head, TextView tv_send_ask) {
        ll_from_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the circle detail page for this row's circle id with a fixed title string.
                // A row without a circle passes an empty id.
                SkipHelper.skipCircleWebDetail(mContext, circleInfoId, "\u5708\u5b50\u8be6\u60c5");
            }
        });

        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the adapter's context to be an Activity.
                SkipHelper.skipUCenterActivity((Activity) mContext, expertId);
            }
        });

        tv_send_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // index changes only when a listener exists. Without one, a later
                    // setRefreshData still targets the earlier row.
                    index = position;
                    listener.setSendAlarmClick(id, title, index);
                }
            }
        });
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setListener(CreateClickListener listener) {
        this.listener = listener;
    }

    public interface CreateClickListener {
        /**
         * The index passed here is the same value setRefreshData will use for the update and
         * redraw.
         */
        void setSendAlarmClick(String id, String title, int index);
    }

    // Marks the last clicked item as reminded and redraws it
    public void setRefreshData() {
        // With 3 rows and index 1, row 1's remind_time becomes "1". The bounds and null checks
        // skip only the data update, and the redraw below runs either way.
        if(mDatas != null && mDatas.size()>index ){
            if(mDatas.get(index)!= null){
                mDatas.get(index).setRemind_time("1");
            }
        }
        notifyItemChanged(index);
    }
}
