/*
 * Binds rows of refused asks into a RecyclerView, or an empty-view message when the given list is
 * empty. The constructor's type support picks the layout. convert copies each row's expert and ask
 * fields into null-free strings and fills the views. initListener then attaches handlers that open
 * the expert's user center or the ask's detail page. Both handlers cast the context to Activity,
 * so the adapter must be built with an Activity context.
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
import com.obtetix.mindcherish.bean.bean2.create.CreateAskRefuseBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class CreateAskRefuseAdapter extends MultiItemRecycleViewAdapter<CreateAskRefuseBean.DataBean.RowsBean> {

    /**
     * Position of the row whose send button was last clicked. It starts at 0 and is set just
     * before mDatas is read in that click handler.
     */
    private int index = 0;

    /**
     * The anonymous type support captures datas, so the empty check reads that same list object. A
     * null list falls through to the item layout.
     */
    public CreateAskRefuseAdapter(final Context context, final List<CreateAskRefuseBean.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<CreateAskRefuseBean.DataBean.RowsBean>() {
            // An empty list shows the empty-view layout instead of items
            @Override
            public int getLayoutId(int viewType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_ask_refuse;
            }

            // Returns a layout id as the view type, using the same test as getLayoutId so type and
            // layout stay paired. Neither position nor row is consulted.
            @Override
            public int getItemViewType(int position, CreateAskRefuseBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_ask_refuse;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, CreateAskRefuseBean.DataBean.RowsBean item) {
        // Every value defaults to an empty string, so a null row or a null expert leaves the views
        // blank instead of passing null to the helpers.
        String face = "", expert = "", exLevel = "", timeDate = "", nickName = "", refuseReason = "", id = "", title = "", isHide = "", expertId = "";
        if (item != null) {
            if (item.getExpert() != null) {
                face = item.getExpert().getFace() != null ? item.getExpert().getFace() : "";
                expert = item.getExpert().getIs_expert() != null ? item.getExpert().getIs_expert() : "";
                exLevel = item.getExpert().getExpert_level_name() != null ? item.getExpert().getExpert_level_name() : "";
                nickName = item.getExpert().getNickname() != null ? item.getExpert().getNickname() : "";
                expertId = item.getExpert().getId() != null ? item.getExpert().getId() : "";
            }
            timeDate = item.getDate() != null ? item.getDate() : "";
            // The reason is prefixed with the refuse_reason string resource. A null reason yields
            // an empty string with no prefix at all.
            refuseReason = item.getRefuse_reason() != null ? mContext.getResources().getString(R.string.refuse_reason) + item.getRefuse_reason() : "";
            id = item.getId() != null ? item.getId() : "";
            title = item.getTitle() != null ? item.getTitle() : "";
            isHide = item.getIs_hide() != null ? item.getIs_hide() : "";
        }

        switch (helper.getLayoutId()) {
            case R.layout.item_create_ask_refuse:
                LinearLayout rl_head = (LinearLayout) helper.getView(R.id.rl_head);
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
                TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                TextView tv_refuse_reason = (TextView) helper.getView(R.id.tv_refuse_reason);
                TextView tv_send_ask = (TextView) helper.getView(R.id.tv_send_ask);

                new ImageMethods().setFaceImage(mContext, iv_head, Url.getFaceurl(face));
                BuyHelper.setExpert(mContext, expert, exLevel, iv_head_identify);
                helper.setText(R.id.tv_head_name, nickName);
                // The raw date is formatted with the trends_time_pattern resource. A row without a
                // date hands an empty string to the formatter.
                helper.setText(R.id.tv_head_time, NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), timeDate));
                BuyHelper.setTitle(mContext, tv_title, title);
                BuyHelper.setTitle(mContext, tv_refuse_reason, refuseReason);
                // The position is read from the holder now and captured by the send handler, so a
                // click uses the position the row had at bind time.
                initListener(getPosition(helper), mContext, expertId, nickName, id, title, isHide, rl_head, tv_send_ask);

                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_ask_content));
                break;
        }
    }

    /**
     * Listeners are replaced on every bind, so a recycled view acts on its current row's expert id
     * and ask fields, not a previous row's.
     */
    private void initListener(final int position, final Context mContext, final String expertId,
                              final String nickName, final String id, final String title, final String isHide,
                              LinearLayout rl_head, TextView tv_send_ask) {
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, expertId);
            }
        });

        tv_send_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored position selects the whole row from mDatas. That row is passed along
                // with the separately extracted id, title, nickname and hide flag.
                index = position;
                SkipHelper.skipQuestionAnswerInfo((Activity) mContext, mDatas.get(index), id, title, nickName, isHide);
            }
        });
    }
}
