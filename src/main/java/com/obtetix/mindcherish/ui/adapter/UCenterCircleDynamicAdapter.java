package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.k.b_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.c_2;
import com.aspsine.irecyclerview.universaladapter.recyclerview.d_2;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.my.UCenterCircleDynamicBean;

import java.util.List;

/**
 * Adapter for circle dynamics in the user centre; one layout for all rows.
 */
public class UCenterCircleDynamicAdapter extends c_2<UCenterCircleDynamicBean.DataBean.RowsBean> {

    public UCenterCircleDynamicAdapter(Context context, final List<UCenterCircleDynamicBean.DataBean.RowsBean> datas) {
        super(context, datas,new d_2<UCenterCircleDynamicBean.DataBean.RowsBean>() {
            @Override
            public int getItemViewType(int position, UCenterCircleDynamicBean.DataBean.RowsBean homeResumeDeclinesBean) {
                return 0;
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_buy_circle_dynamic;
            }
        });
    }

    /**
     * Nothing is bound, so each row shows the layout as inflated from item_buy_circle_dynamic.
     */
    @Override
    public void convert(b_2 helper, UCenterCircleDynamicBean.DataBean.RowsBean data) {

    }
}
