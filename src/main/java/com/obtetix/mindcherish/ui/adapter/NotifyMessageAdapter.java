/*
 * Binds system notifications into a RecyclerView, each row showing the sender's avatar, expert
 * badge, nickname followed by the notification title, content and time. The constructor's type
 * callback picks the notification layout or, for an empty list, an empty-state layout, and convert
 * binds by the holder's layout. Clicking the content opens a detail screen chosen from the
 * notification's metadata type, and clicking the header opens the sender's profile. Clicking
 * delete records the row position in index and passes the notification id to the
 * BottomGoodClickListener. setRefreshDeleteData later removes the row at that recorded position
 * and refreshes the list.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.message.NotifyMessageBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.MessageHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class NotifyMessageAdapter extends MultiItemRecycleViewAdapter<NotifyMessageBean.DataBeanX.RowsBean> {

    /**
     * Position of the row whose delete button was last pressed. Only the delete handler writes it
     * and setRefreshDeleteData reads it; it starts at 0.
     */
    private int index = 0;
    /**
     * Null until setListener is called; while it is null, delete clicks neither record a position
     * nor report the id.
     */
    private BottomGoodClickListener listener;

    public NotifyMessageAdapter(Context context, final List<NotifyMessageBean.DataBeanX.RowsBean> datas) {
        // The layout id doubles as the view type. A non-null empty list gives the empty layout,
        // and a null or non-empty list gives the notification layout, for every position.
        super(context, datas, new MultiItemTypeSupport<NotifyMessageBean.DataBeanX.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.view_msg_notify;
            }

            @Override
            public int getItemViewType(int position, NotifyMessageBean.DataBeanX.RowsBean notifyMessageBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.view_msg_notify;
            }

        });

    }

    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    public interface BottomGoodClickListener {
        void setDeleteClick(String id);
    }

    @Override
    public void convert(ViewHolderHelper helper, NotifyMessageBean.DataBeanX.RowsBean item) {
        // All values default to empty strings and are overwritten only from non-null parts of the
        // item. Notifier, data and metadata are each checked separately, so one missing block
        // blanks only its own fields.
        String notifyId = "";
        String id = "";
        String nickName = "";
        String title = "";
        String content = "";
        String time = "";
        String metaId = "";
        String metaType = "";
        String metaAction = "";
        String is_expert = "";
        String face = "";
        String expert_level_name = "";
        if (item != null) {
            if (item.getNotifier() != null) {
                notifyId = item.getNotifier().getId() != null ? item.getNotifier().getId() : "";
                nickName = item.getNotifier().getNickname() != null ? item.getNotifier().getNickname() : "";
                face = item.getNotifier().getFace() != null ? item.getNotifier().getFace() : "";
                is_expert = item.getNotifier().getIs_expert() != null ? item.getNotifier().getIs_expert() : "";
                expert_level_name = item.getNotifier().getExpert_level_name() != null ? item.getNotifier().getExpert_level_name() : "";
            }
            id = item.getId() != null ? item.getId() : "";

            if (item.getData() != null) {
                title = item.getData().getTitle() != null ? item.getData().getTitle() : "";
                content = item.getData().getContent() != null ? item.getData().getContent() : "";
                time = item.getData().getDate() != null ? item.getData().getDate() : "";
            }
            if (item.getMetadata() != null) {
                metaId = item.getMetadata().getId() != null ? item.getMetadata().getId() : "";
                metaAction = item.getMetadata().getAction() != null ? item.getMetadata().getAction() : "";
                metaType = item.getMetadata().getType() != null ? item.getMetadata().getType() : "";
            }
        }

        switch (helper.getLayoutId()) {
            case R.layout.view_msg_notify:
                LinearLayout ll_notifycontent = helper.getView(R.id.ll_notifycontent);
                RelativeLayout rl_head = helper.getView(R.id.rl_head);
                TextView tvName = helper.getView(R.id.msg_notify_name);
                TextView tvContent = helper.getView(R.id.msg_notify_content);
                TextView tvTime = helper.getView(R.id.msg_notify_time);
                LinearLayout ll_delete = helper.getView(R.id.ll_delete);
                TextView tvDelete = helper.getView(R.id.msg_notify_delete);
                ImageView face_img = helper.getView(R.id.msg_notify_face);
                ImageView iv_expert = helper.getView(R.id.msg_notify_v);

                // Two spaces are appended to the nickname to separate it from the title when both
                // are combined into the name view.
                MessageHelper.setSpanTvName(mContext, nickName + "  ", title, tvName);
                tvContent.setText(content);
                new ImageMethods().setFaceImage(mContext, face_img, face);
                BuyHelper.setExpert(mContext, is_expert, expert_level_name, iv_expert);
                tvTime.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), time));
                // The row position and ids are captured now and handed to the click handlers.
                initListener(getPosition(helper), notifyId, id, metaId, metaAction, metaType, rl_head, ll_notifycontent, ll_delete);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;

        }
    }

    /**
     * Handlers are reassigned on each bind, so a recycled view acts on its current item. All
     * navigation casts mContext to Activity, so the adapter needs an Activity context.
     */
    private void initListener(final int pos, final String notifyId, final String id, final String metaId,
                              final String metaAction, final String metaType, RelativeLayout rl_head, LinearLayout ll_notifycontent,
                              LinearLayout ll_delete) {
        ll_notifycontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or unrecognised metadata type makes the click do nothing; each known
                // type opens its own detail screen with metaId and an empty second argument. For
                // example, type "circle" with action "circle_auditee" opens the auditee variant,
                // while "circle" with any other or empty action opens the normal circle detail.
                if (!TextUtils.isEmpty(metaType)) {
                    if (metaType.equals("expert")) {
                        SkipHelper.skipExpertWebDetail((Activity) mContext, metaId, "");
                    } else if (metaType.equals("article")) {
                        SkipHelper.skipArticleWebDetail((Activity) mContext, metaId, "");
                    } else if (metaType.equals("circle_dynamic")) {
                        SkipHelper.skipCircleWebDetail2((Activity) mContext, metaId, "");
                    } else if (metaType.equals("circle")) {
                        if (!TextUtils.isEmpty(metaAction) && metaAction.equals("circle_auditee")) {
                            SkipHelper.skipCircleAuditeeWebDetail2((Activity) mContext, metaId, "");
                        } else {
                            SkipHelper.skipCircleWebDetail((Activity) mContext, metaId, "");
                        }
                    } else if (metaType.equals("course")) {
                        SkipHelper.skipCourseWebDetail((Activity) mContext, metaId, "");
                    } else if (metaType.equals("course_section")) {
                        SkipHelper.skipCourseSectionWebDetail((Activity) mContext, metaId, "");
                    } else if (metaType.equals("collection")) {
                        SkipHelper.skipCollectionWebDetail((Activity) mContext, metaId, "");
                    } else if (metaType.equals("live")) {
                        SkipHelper.skipLiveWebDetail((Activity) mContext, metaId, "");
                    } else if (metaType.equals("comment")) {
                        SkipHelper.skipCOMMENT_LIST2((Activity) mContext, metaId, "");
                    }
                }
            }
        });
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, notifyId);//跳转个人主页
            }
        });
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is stored before the listener runs, so a later
                    // setRefreshDeleteData call removes this row.
                    index = pos;
                    listener.setDeleteClick(id);
                }
            }
        });

    }

    /**
     * Removes the entry at index only if it is in range and non-null, then always redraws the
     * whole list. For example, with 5 rows and index 2 the third row is removed; with index 5
     * nothing is removed, but the refresh still happens. If no delete click has happened yet,
     * index is still 0 and the first row is removed.
     */
    public void setRefreshDeleteData() {
        if (mDatas != null && mDatas.size() > index && mDatas.get(index) != null) {
            mDatas.remove(index);
        }
        notifyDataSetChanged();
    }
}
