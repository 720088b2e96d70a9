/*
 * Binds a list of expired question rows into a RecyclerView, and shows a placeholder layout
 * instead when the backing list is empty. The constructor's type support picks one of two layouts
 * from the list size. convert copies the row's expert and question fields into local strings with
 * empty-string fallbacks, fills the views for the chosen layout, then wires click handlers through
 * initListener. Both clicks open SkipHelper screens. The send-ask click first records the tapped
 * position in the shared index field, then reads that row back from mDatas.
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAskExpireBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/*
*　类名称：CreateAskExpireAdapter
*　类说明：创建问答过期问答页面
*/
public class CreateAskExpireAdapter extends MultiItemRecycleViewAdapter<CreateAskExpireBean.DataBean.RowsBean> {
    /**
     * Position of the row whose send-ask button was tapped most recently; starts at 0 and is
     * overwritten by each such tap.
     */
    private int index = 0;

    public CreateAskExpireAdapter(final Context mContext, final List<CreateAskExpireBean.DataBean.RowsBean> datas, String tag) {
        // The view type returned for a row is the layout resource id itself. getLayoutId ignores
        // its viewType argument and recomputes the same choice from datas, so both methods must
        // keep the same condition or a holder would be inflated with a layout that convert does
        // not expect.
        super(mContext, datas, tag, new MultiItemTypeSupport<CreateAskExpireBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // Only a non-null list with no rows selects the placeholder; a null list falls
                // through to the row layout. The size is read on every call, so rows later added
                // to this same list switch the choice.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_buy_create_ask_expire;
                }
            }

            @Override
            public int getItemViewType(int position, CreateAskExpireBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_buy_create_ask_expire;
                }
            }
        });

    }

    /**
     * 初始化控件点击事件
     */
    private void initListener(final int position, final Context mContext, final String expert_id,
                              final String expert_name, final String qa_id, final String title,
                              final String isHide, LinearLayout rlHead, TextView tvSendAsk) {
        // Each bind replaces both listeners, so a recycled view never keeps handlers whose
        // captured values belong to another row.
        rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SkipHelper.skipUCenterActivity((Activity) mContext, expert_id);
            }
        });
        tvSendAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position was captured when the row was bound, and the row object handed to the
                // next screen is read back from mDatas at that index rather than rebuilt from the
                // captured strings.
                index = position;
                SkipHelper.skipQuestionAnswerInfo((Activity) mContext, mDatas.get(index), qa_id, title,
                        expert_name, isHide);
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, CreateAskExpireBean.DataBean.RowsBean item) {
        //数据展示
        String face = "";
        String is_expert = "";
        String expert_level_name = "";
        String expert_name = "";
        String expert_id = "";
        String q_answer_date = "";
        String qa_id = "";
        String title = "";
        String isHide = "";

        // Every value starts as an empty string, so a null row, a null expert or any null getter
        // leaves blank text in the views instead of failing.
        if (item != null) {
            if (item.getExpert() != null) {
                if (item.getExpert().getFace() != null) {
                    face = item.getExpert().getFace();
                }
                if (item.getExpert().getIs_expert() != null) {
                    is_expert = item.getExpert().getIs_expert();
                }
                if (item.getExpert().getExpert_level_name() != null) {
                    expert_level_name = item.getExpert().getExpert_level_name();
                }
                if (item.getExpert().getNickname() != null) {
                    expert_name = item.getExpert().getNickname();
                }
                if (item.getExpert().getId() != null) {
                    expert_id = item.getExpert().getId();
                }
            }
            if (item.getDate() != null) {
                q_answer_date = item.getDate();
            }
            if (item.getId() != null) {
                qa_id = item.getId();
            }
            if (item.getTitle() != null) {
                title = item.getTitle();
            }
            if (item.getIs_hide() != null) {
                isHide = item.getIs_hide();
            }
        }
        int layoutId = helper.getLayoutId();

        // helper.getLayoutId() reports which of the two layouts this holder was inflated with, so
        // each case only looks up views that exist in that layout.
        switch (layoutId) {
            case R.layout.item_buy_create_ask_expire:
                LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                TextView tv_send_ask = (TextView) helper.getView(R.id.tv_send_ask);
                ImageMethods ig = new ImageMethods();
                // The raw face value goes through Url.getFaceurl before the avatar is loaded; an
                // empty face still goes through the same call.
                ig.setFaceImage(mContext, iv_head, Url.getFaceurl(face));
                //是否是达人
                BuyHelper.setExpert(mContext, is_expert, expert_level_name, iv_head_identify);
                helper.setText(R.id.tv_head_name, expert_name);
                // The date string is reformatted with the pattern from the trends_time_pattern
                // resource; when the row had no date, an empty string reaches the formatter.
                helper.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern),
                        q_answer_date));
                //标题
                BuyHelper.setTitle(mContext, tv_title, title);
                //监听
                initListener(getPosition(helper), mContext, expert_id, expert_name, qa_id, title, isHide, rl_head, tv_send_ask);
                break;

            // The placeholder only shows the empty-question message; no listeners are attached.
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_ask_content));
                break;
        }
    }
}
