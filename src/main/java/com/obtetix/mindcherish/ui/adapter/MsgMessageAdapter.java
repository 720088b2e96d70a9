/*
 * Binds a list of private-chat summaries into a RecyclerView, one row per conversation showing the
 * other user's name, avatar, expert badge, last message, time and unread count. The constructor's
 * type callback chooses between the row layout and an empty-state layout. convert then binds
 * according to whichever layout the holder was inflated with. Each bound row gets three click
 * handlers: the row body reports to the ChatItemListener registered through setListener, while the
 * name and avatar open the user's profile screen.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.message.MsgMessageBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.MessageHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class MsgMessageAdapter extends MultiItemRecycleViewAdapter<MsgMessageBean.DataBean.RowsBean> {

    private int index = 0;
    /**
     * Receives row clicks; it stays null until setListener is called, and clicks on the row body
     * are ignored while it is null.
     */
    private ChatItemListener listener;

    public MsgMessageAdapter(Context context, final List<MsgMessageBean.DataBean.RowsBean> datas) {
        // The layout resource id also serves as the view type, so both callbacks return the same
        // value. A non-null list with no entries yields the empty layout; a null list or any
        // non-empty list yields the row layout, whatever the position or item.
        super(context, datas, new MultiItemTypeSupport<MsgMessageBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.view_msg_private;
            }

            @Override
            public int getItemViewType(int position, MsgMessageBean.DataBean.RowsBean msgMessageBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.view_msg_private;
            }

        });

    }

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    public interface ChatItemListener {
        void setItem(int position, String name, String userId);
    }

    @Override
    public void convert(ViewHolderHelper helper, MsgMessageBean.DataBean.RowsBean item) {
        // Every value starts as an empty string and is replaced only by non-null values, so the
        // views never receive null text. A missing chater leaves the id, name, avatar and expert
        // fields empty, while content, time and unread still come from the item.
        String name = "";
        String content = "";
        String time = "";
        String unread = "";
        String userId = "";
        String is_expert = "";
        String face = "";
        String expert_level_name = "";
        if (item != null) {
            if (item.getChater() != null) {
                userId = item.getChater().getId() != null ? item.getChater().getId() : "";
                name = item.getChater().getNickname() != null ? item.getChater().getNickname() : "";
                face = item.getChater().getFace() != null ? item.getChater().getFace() : "";
                is_expert = item.getChater().getIs_expert() != null ? item.getChater().getIs_expert() : "";
                expert_level_name = item.getChater().getExpert_level_name() != null ? item.getChater().getExpert_level_name() : "";
            }
            content = item.getContent() != null ? item.getContent() : "";
            time = item.getMsgtime() != null ? item.getMsgtime() : "";
            unread = item.getUnread_amount() != null ? item.getUnread_amount() : "";
        }

        // Binding follows the holder's layout rather than the item, so the empty layout only sets
        // its placeholder text and ignores the extracted values.
        switch (helper.getLayoutId()) {
            case R.layout.view_msg_private:
                RelativeLayout rl_container = helper.getView(R.id.rl_container);
                TextView tvName = helper.getView(R.id.msg_private_name);
                TextView tvContent = helper.getView(R.id.msg_private_content);
                TextView tvTime = helper.getView(R.id.msg_private_time);
                ImageView face_img = helper.getView(R.id.msg_private_face);
                ImageView iv_expert = helper.getView(R.id.msg_private_v);
                TextView tvNum = helper.getView(R.id.msg_private_num);

                tvName.setText(name);
                tvContent.setText(content);
                new ImageMethods().setFaceImage(mContext, face_img, face);
                BuyHelper.setExpert(mContext, is_expert, expert_level_name, iv_expert);
                tvTime.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), time));
                MessageHelper.setMsgData(unread, tvNum);
                // The position is read at bind time and captured by the row click handler.
                initListener(getPosition(helper), userId, name, rl_container, tvName, face_img);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }
    }

    /**
     * Every bind replaces all three handlers, so a recycled view always acts on the item it
     * currently shows. The name and avatar handlers cast mContext to Activity, so the adapter must
     * be built with an Activity context or those clicks throw ClassCastException.
     */
    private void initListener(int pos, String userId, String name, RelativeLayout rl_container,
                              TextView tvName, ImageView face_img) {
        rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setItem(pos, name, userId);
                }
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, userId);
            }
        });
        face_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, userId);
            }
        });
    }
}
