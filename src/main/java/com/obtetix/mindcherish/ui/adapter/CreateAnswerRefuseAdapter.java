/*
 * Binds the refused-questions list. For each row, convert copies the questioner, date, title, pid
 * and refuse reason into empty-string defaults, fills the item layout with them, and attaches a
 * head tap that opens the questioner's user centre. Unlike the completed list, this adapter never
 * reads the tag, so the questioner always heads the row with a first-ask or ask-again label. An
 * empty list shows the shared empty view with the empty-answers message.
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAnswerRefuseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * 问答 - 已拒绝
 */
public class CreateAnswerRefuseAdapter extends MultiItemRecycleViewAdapter<CreateAnswerRefuseBean.DataBean.RowsBean> {

    /**
     * The tag is only handed to the superclass; nothing in this adapter branches on it.
     */
    public CreateAnswerRefuseAdapter(Context mContext, List<CreateAnswerRefuseBean.DataBean.RowsBean> datas, String tag) {
        super(mContext, datas, tag, new MultiItemTypeSupport<CreateAnswerRefuseBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // A non-null list with no rows selects the empty-message layout; a null list or a
                // list with rows selects the refused-item layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_answer_refuse;
            }

            // Same rule as getLayoutId, and the layout id doubles as the view type that convert
            // switches on.
            @Override
            public int getItemViewType(int position, CreateAnswerRefuseBean.DataBean.RowsBean item) {
                // The layout id is also used as the view type, so convert can switch on helper.getLayoutId()
                // and match the layout ids directly.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_answer_refuse;
            }

        });
    }


    //======================================================================================================================
    //--------------------------------------------------------监听--------------------------------------------------------
    //======================================================================================================================

    private void initListener(final Context mContext,
                              final String qUestionerId,
                              final String nickname,
                              final LinearLayout rlHead) {

        // Replaces any listener left on a recycled head view, so a tap opens the profile of the
        // row last bound. The Activity cast requires an Activity context.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SkipHelper.skipUCenterActivity((Activity) mContext, qUestionerId);
            }
        });

    }


    //======================================================================================================================
    //--------------------------------------------------------赋值--------------------------------------------------------
    //======================================================================================================================

    @Override
    public void convert(ViewHolderHelper helper, CreateAnswerRefuseBean.DataBean.RowsBean item) {

        // Defaults are empty strings, so a null item or missing field reaches the views as blank
        // text.
        String askText = "";
        String title = "";
        String refuseReason = "";

        String nickname = "";
        String face = "";
        String is_expert = "";
        String qUestionerId = "";
        String date = "";


        String qUestionerExpertLevelName = "";


        if (item != null) {

            //用户头像部分
            if (item.getQuestioner() != null) {
                // Only the questioner block is read here, and is_expert holds the questioner's
                // value.
                if (item.getQuestioner().getFace() != null) {
                    face = item.getQuestioner().getFace();
                }
                if (item.getQuestioner().getIs_expert() != null) {
                    is_expert = item.getQuestioner().getIs_expert();
                }
                if (item.getQuestioner().getExpert_level_name() != null) {
                    qUestionerExpertLevelName = item.getQuestioner().getExpert_level_name();
                }

                if (item.getQuestioner().getNickname() != null) {
                    nickname = item.getQuestioner().getNickname();
                }
                if (item.getQuestioner().getId() != null) {
                    qUestionerId = item.getQuestioner().getId();
                }
            }

            // The date is read from the row itself, not from a nested answer object.
            if (item.getDate() != null) {
                date = item.getDate();
            }

            //头部部分
            if (item.getRefuse_reason() != null) {
                // The reason is prefixed with the refuse_reason string. When the row has no
                // reason, refuseReason stays empty and the prefix is not shown either.
                refuseReason = mContext.getResources().getString(R.string.refuse_reason) + item.getRefuse_reason();
            }

            String id = "";
            if (item.getId() != null) {
                id = item.getId();
            }

            String pid = "";
            if (item.getPid() != null) {
                pid = item.getPid();
            }

            // An empty pid or "0" marks a first question (askquiz), and any other value, such as
            // "12", marks a follow-up (ask_again). So the head name is always the nickname, two
            // spaces and one of these labels.
            if (TextUtils.isEmpty(pid) || pid.equals("0")) {
                askText = mContext.getResources().getString(R.string.askquiz);
            } else {
                askText = mContext.getResources().getString(R.string.ask_again);
            }

            if (item.getTitle() != null) {
                title = item.getTitle();
            }

        }


        // The cases match because getItemViewType returns the layout ids themselves.
        switch (helper.getLayoutId()) {
            case R.layout.item_create_answer_refuse:

                //头像部分
                LinearLayout rlHead = (LinearLayout) helper.getView(R.id.rl_head);
                ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
                ImageView ivHeadIdentify = (ImageView) helper.getView(R.id.iv_head_identify);

                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);

                TextView tvRefuseReason = (TextView) helper.getView(R.id.tv_refuse_reason);

                // The avatar URL is built from the face path with Url.getFaceurl, and BuyHelper
                // sets the badge from the questioner's expert flag and level name.
                new ImageMethods().setFaceImage(mContext, ivHead, Url.getFaceurl(face));
                BuyHelper.setExpert(mContext, is_expert, qUestionerExpertLevelName, ivHeadIdentify);
                helper.setText(R.id.tv_head_name, nickname + "  " + askText);
                helper.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), date));
                BuyHelper.setTitle(mContext, tvTitle, title);
                // setTitle is reused to put the prefixed refusal reason into its own text view.
                BuyHelper.setTitle(mContext, tvRefuseReason, refuseReason);

                // The listener is attached last, with the questioner id extracted above.
                initListener(mContext, qUestionerId, nickname, rlHead);
                break;
            case R.layout.layout_empty_view2:
                // The empty layout only gets the empty-answers text; no listener is attached.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_answer_content));
                break;
        }
    }
}
