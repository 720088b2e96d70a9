/*
 * Lists circle dynamic rows, all with the item_buy_circle_dynamic layout. convert binds no data,
 * so each row appears as the layout file defines it.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.my.UCenterCircleDynamicBean;

import java.util.List;

public class UCenterCircleDynamicAdapter extends MultiItemRecycleViewAdapter<UCenterCircleDynamicBean.DataBean.RowsBean> {

    public UCenterCircleDynamicAdapter(Context context, final List<UCenterCircleDynamicBean.DataBean.RowsBean> datas) {
        super(context, datas,new MultiItemTypeSupport<UCenterCircleDynamicBean.DataBean.RowsBean>() {
            @Override
            public int getItemViewType(int position, UCenterCircleDynamicBean.DataBean.RowsBean homeResumeDeclinesBean) {
                // Each row returns type 0 and getLayoutId ignores the type, so only this one
                // layout is inflated.
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_buy_circle_dynamic;
            }
        });
    }

    /**
     * The empty body leaves row views untouched, whatever the row's data.
     */
    @Override
    public void convert(ViewHolderHelper helper, UCenterCircleDynamicBean.DataBean.RowsBean data) {

    }
}
