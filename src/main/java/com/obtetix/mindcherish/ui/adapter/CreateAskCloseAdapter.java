/*
 * Binds closed questions into rows that show the expert's face, badge, name, date, the question
 * title and the close reason, or shows one empty-state row when the list is empty. convert turns
 * the bean into null-safe strings, and initListener attaches two clicks. The header opens the
 * expert's user center, and the send-ask button opens the question detail with the row's bean and
 * fields. Both clicks cast the context to Activity, so the adapter needs an Activity context.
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAskClosedBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class CreateAskCloseAdapter extends MultiItemRecycleViewAdapter<CreateAskClosedBean.DataBean.RowsBean> {

    /**
     * Position of the last send-ask tap, used only to look up that row's bean in mDatas.
     */
    private int index=0;
    public CreateAskCloseAdapter(Context context, List<CreateAskClosedBean.DataBean.RowsBean> datas, String tags) {
        // The layout id is used as the view type, and the empty layout is chosen only for a
        // non-null list of size zero.
        super(context, datas, tags,new MultiItemTypeSupport<CreateAskClosedBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_ask_close;
                }
            }

            @Override
            public int getItemViewType(int position, CreateAskClosedBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_ask_close;
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper holder, final CreateAskClosedBean.DataBean.RowsBean rowsBean) {
        String iconUrl = "", isExperts = "", levelName = "", title = "", time = "", id = "", name = "", expertId = "", reason = "",is_hide="";
        if (rowsBean != null) {
            if (rowsBean.getExpert() != null) {
                iconUrl = rowsBean.getExpert().getFace() != null ? rowsBean.getExpert().getFace() : "";
                isExperts = rowsBean.getExpert().getIs_expert() != null ? rowsBean.getExpert().getIs_expert() : "";
                levelName = rowsBean.getExpert().getExpert_level_name() != null ? rowsBean.getExpert().getExpert_level_name() : "";
                name = rowsBean.getExpert().getNickname() != null ? rowsBean.getExpert().getNickname() : "";
                expertId = rowsBean.getExpert().getId() != null ? rowsBean.getExpert().getId() : "";
            }
            time = rowsBean.getDate() != null ? rowsBean.getDate() : "";
            // The close_reason string is put in front only when a refuse reason exists: a reason
            // "duplicate" shows as that prefix plus "duplicate", and a null reason leaves the text
            // empty.
            reason = rowsBean.getRefuse_reason() != null ? mContext.getResources().getString(R.string.close_reason) + rowsBean.getRefuse_reason() : "";
            id = rowsBean.getId() != null ? rowsBean.getId() : "";
            title = rowsBean.getTitle() != null ? rowsBean.getTitle() : "";

            is_hide = rowsBean.getIs_hide() != null ? rowsBean.getIs_hide() : "";
        }
         // Bind-time position that the send-ask listener captures.
         int position = getPosition(holder);
        int itemViewType = holder.getLayoutId();
        switch (itemViewType) {
            case R.layout.item_create_ask_close:
                LinearLayout rl_head = (LinearLayout) holder.getView(R.id.rl_head);
                ImageView iv_head = (ImageView) holder.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) holder.getView(R.id.iv_head_identify);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_refuse_reason = (TextView) holder.getView(R.id.tv_refuse_reason);
                TextView tv_send_ask = (TextView) holder.getView(R.id.tv_send_ask);
                ImageMethods imageMethods = new ImageMethods();
                imageMethods.setFaceImage(mContext, iv_head, Url.getFaceurl(iconUrl));
                BuyHelper.setExpert(mContext, isExperts, levelName, iv_head_identify);
                holder.setText(R.id.tv_head_name, name);
                holder.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), time));
                BuyHelper.setTitle(mContext, tv_title, title);
                // The reason text goes through the same helper as the question title.
                BuyHelper.setTitle(mContext, tv_refuse_reason, reason);
                initListener(position,mContext,expertId,name,id,title,is_hide,rl_head,tv_send_ask);
                break;
            case R.layout.layout_empty_view2:
                holder.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_ask_content));
                break;
        }
    }

    /**
     * Each bind replaces both listeners with new ones that capture this row's expert id, nickname,
     * id, title and is_hide.
     */
    private void initListener(int position,Context mContext, String expertId, String nickName, String id, String title, String is_hide, LinearLayout rl_head, TextView tv_send_ask) {
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, expertId);
            }
        });

        tv_send_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is looked up by the position captured at bind time. The list must be
                // rebound after rows are added or removed, or another row's bean is sent.
                index=position;
                SkipHelper.skipQuestionAnswerInfo((Activity) mContext,mDatas.get(index),id,title,nickName,is_hide);
            }
        });
    }


}
