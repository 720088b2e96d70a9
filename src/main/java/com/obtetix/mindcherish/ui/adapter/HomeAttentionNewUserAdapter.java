/*
 * Shows a list of users with follow buttons in a RecyclerView, switching to an empty-state layout
 * when the backing list is empty. convert copies each row's fields into null-safe strings, fills
 * the user row, and wires the avatar to open that user's center page and the follow button to the
 * registered AddFriendClickListener. A follow click records the row position in index before
 * calling the listener, and the caller later passes the result to setRefreshAddFriendData, which
 * writes the new follow state into that same row and redraws it. The context is cast to Activity,
 * so the adapter needs an Activity context.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewUserBean;
import com.obtetix.mindcherish.ui.helper.HomeHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;

import java.util.List;

public class HomeAttentionNewUserAdapter extends MultiItemRecycleViewAdapter<HomeAttentionNewUserBean.DataBean.RowsBean> {

    /**
     * Receives follow-button clicks; while it is null, clicking the follow button does nothing.
     */
    private AddFriendClickListener listener;
    /**
     * Position of the row whose follow button was last clicked, starting at 0;
     * setRefreshAddFriendData reads it to know which row to update.
     */
    private int index = 0;

    public HomeAttentionNewUserAdapter(Context context, List<HomeAttentionNewUserBean.DataBean.RowsBean> datas) {
        super(context, datas, new MultiItemTypeSupport<HomeAttentionNewUserBean.DataBean.RowsBean>() {

            @Override
            public int getLayoutId(int itemType) {
                // Both methods return the same layout id, so the view type doubles as the layout
                // id; an empty non-null list selects the empty-state layout, while a null list
                // falls through to the user row layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_home_attention_new_user;
            }

            @Override
            public int getItemViewType(int position, HomeAttentionNewUserBean.DataBean.RowsBean item) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_home_attention_new_user;
            }
        });
    }

    public void setListener(AddFriendClickListener listener) {
        this.listener = listener;
    }

    /**
     * Position, item and id are captured when the row is bound, and every rebind installs new
     * handlers, so the handlers follow the row's latest data.
     */
    private void initListener(final int position, final Context mContext, final HomeAttentionNewUserBean.DataBean.RowsBean mPopularMasterBeans, final String id, ImageView iv_head, final TextView tv_attention) {
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipUCenterActivity((Activity) mContext, id);
            }
        });
        tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String attentionTag = "";
                // A missing follow flag is passed on as an empty string.
                if (mPopularMasterBeans.getHasAttention() != null) {
                    attentionTag = mPopularMasterBeans.getHasAttention();
                }
                if (listener != null) {
                    /*
                     * 肯定是返回当前已有的状态：是否关注
                     * */
                    index = position;
                    listener.setAddFriendClick(id, attentionTag);
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final HomeAttentionNewUserBean.DataBean.RowsBean item) {
        //进行非空处理
        String attentionTag = "", company = "", expertLevelName = "", face = "", id = "", name = "", position = "", isExpert = "";
        // Every field defaults to an empty string so the views never receive null, even when item
        // itself is null.
        if (item != null) {
            if (item.getId() != null) {
                id = item.getId();
            }
            if (item.getNickname() != null) {
                name = item.getNickname();
            }
            if (item.getFace() != null) {
                face = item.getFace();
            }
            if (item.getCompany() != null) {
                company = item.getCompany();
            }
            if (item.getPosition() != null) {
                position = item.getPosition();
            }
            if (item.getIs_expert() != null) {
                isExpert = item.getIs_expert();
            }
            if (item.getExpert_level_name() != null) {
                expertLevelName = item.getExpert_level_name();
            }
            if (item.getHasAttention() != null) {
                attentionTag = item.getHasAttention();
            }
        }
        switch (helper.getLayoutId()) {
            case R.layout.item_home_attention_new_user:
                ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
                TextView tv_attention = (TextView) helper.getView(R.id.tv_attention);
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                tv_name.setText(name);
                // Missing fields still leave the separator, e.g. company "A" with no position
                // shows "A · ".
                tv_content.setText(company + " · " + position);
                UCenterHelper.setExpertIcon((Activity) mContext, isExpert, expertLevelName, iv_head_identify);
                HomeHelper.setFaceUrlVisible(mContext, face, iv_head);
                HomeHelper.setHasAttentionStatus(mContext, attentionTag, tv_attention);
                // Passes the list entry at this holder's adapter position rather than item.
                HomeHelper.setIsSelectAttentionStatus(mContext, mDatas.get(getPosition(helper)), attentionTag);
                initListener(getPosition(helper), mContext, item, id, iv_head, tv_attention);
                break;
            case R.layout.layout_empty_view2:
                //空的状态
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }
    }

    /*
    * 刷新当前点击项的关注状态
    * */
    public void setRefreshAddFriendData(int hasAttention) {
        // The checks skip the data change when index no longer points at a row, but
        // notifyItemChanged still runs; e.g. hasAttention 1 stores "1", and the rebind feeds "1"
        // into setHasAttentionStatus.
        if (mDatas != null && (mDatas.size() > index) && mDatas.get(index) != null) {
            mDatas.get(index).setHasAttention(String.valueOf(hasAttention));
        }
        notifyItemChanged(index);
    }

    /**
     * Receives the user id and the follow state the row holds at the moment of the click.
     */
    public interface AddFriendClickListener {
        void setAddFriendClick(String id, String isAttention);
    }
}
