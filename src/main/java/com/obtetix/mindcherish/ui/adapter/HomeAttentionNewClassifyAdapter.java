/*
 * Shows a list of classifications, each with a name and an attention toggle, or a single
 * placeholder when the supplied list is empty. The view type returned is itself a layout id, so
 * both type callbacks give the same answer. Tapping a name opens the classification screen;
 * tapping the toggle records the row in index and calls the external AddClassifyClickListener,
 * after which the caller is expected to call setRefreshAddClassifyData with the new state so that
 * row is updated and redrawn.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ZDClassifyActivity;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionNewClassifyBean;
import com.obtetix.mindcherish.ui.helper.HomeHelper;

import java.util.List;

public class HomeAttentionNewClassifyAdapter extends MultiItemRecycleViewAdapter<HomeAttentionNewClassifyBean.DataBean.RowsBean> {
    /**
     * Row of the last attention tap, read by setRefreshAddClassifyData.
     */
    private int index = 0;

    public HomeAttentionNewClassifyAdapter(final Context mContext, List<HomeAttentionNewClassifyBean.DataBean.RowsBean> mRecommendList) {
        super(mContext, mRecommendList, new MultiItemTypeSupport<HomeAttentionNewClassifyBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int i) {
                // Only a non-null, empty list gets the placeholder; a null list still maps to the
                // item layout.
                if (mRecommendList != null && mRecommendList.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_home_attention_new_classify;
                }
            }

            @Override
            public int getItemViewType(int position, HomeAttentionNewClassifyBean.DataBean.RowsBean item) {
                if (mRecommendList != null && mRecommendList.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_home_attention_new_classify;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeAttentionNewClassifyBean.DataBean.RowsBean rowsBean) {
        String id = "";
        String name = "";
        String hasAttention = "";

        if (rowsBean != null){
            id = rowsBean.getId() != null ? rowsBean.getId() : "";
            name = rowsBean.getName() != null ? rowsBean.getName() : "";
            hasAttention = rowsBean.getHasAttention() != null ? rowsBean.getHasAttention() : "";
        }

        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
            case R.layout.item_home_attention_new_classify:
                TextView tvName = helper.getView(R.id.tv_name);
                TextView tvAttention = helper.getView(R.id.tv_attention);

                tvName.setText(name);
                // The toggle's look comes from the hasAttention string, and the holder's list
                // entry is passed on with the same value.
                HomeHelper.setHasAttentionStatus(mContext,hasAttention,tvAttention);

                HomeHelper.setIsSelectAttentionStatus(mContext, mDatas.get(getPosition(helper)),hasAttention);

                int position = getPosition(helper);
                initListener(position,mContext,rowsBean,id, name, hasAttention, tvAttention, tvName);
                break;
        }
    }

    private void initListener(final int position, final Context mContext,final HomeAttentionNewClassifyBean.DataBean.RowsBean rowsBean, final String id, final String name, final String hasAttention, TextView tvAttention, TextView tvName) {
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZDClassifyActivity.startActivity(id,name,mContext);
            }
        });
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The attention state is read from the bean at tap time rather than the value
                // captured at bind, so it reflects any later change to the bean.
                String ifAttention = rowsBean.getHasAttention() != null ? rowsBean.getHasAttention() : "";
                if (listener != null){
                    index = position;
                    listener.setAddClassifyClick(id,ifAttention);
                }
            }
        });
    }

    private AddClassifyClickListener listener;
    public void setListener(AddClassifyClickListener listener){
        this.listener = listener;
    }

    /**
     * Stores the new state as its decimal string, e.g. 1 becomes "1", on the row saved in index,
     * then redraws that row even when the index was out of range.
     */
    public void setRefreshAddClassifyData(int finalHasAttention) {
        if (mDatas != null){
            if (mDatas.size() > index && mDatas.get(index) != null){
                mDatas.get(index).setHasAttention(String.valueOf(finalHasAttention));
            }
        }
        notifyItemChanged(index);
    }

    public interface AddClassifyClickListener {
        void setAddClassifyClick(String id, String ifAttention);
    }

}
