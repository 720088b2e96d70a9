/*
 * Binds the file attachments of a favorite entry into list rows with name, size, extension text
 * and a type-based icon. It is the same binding as PDFItemAdapter, but over the favorite list's
 * file type and with no padding adjustment for the last row.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.custom.ViewHolder;
import com.obtetix.mindcherish.ui.helper.BuyHelper;

import java.util.List;

public class PDFItemAdapter2 extends CommonAdapter<FavoriteListBean2.DataBean.RowsBean.ContentBean.FileBean> {
   private Context mContext;
    private List<FavoriteListBean2.DataBean.RowsBean.ContentBean.FileBean> dataBeanLists;
    public PDFItemAdapter2(Context context, List<FavoriteListBean2.DataBean.RowsBean.ContentBean.FileBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
        this.dataBeanLists = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, FavoriteListBean2.DataBean.RowsBean.ContentBean.FileBean item) {
        String name = "";
        String size = "";
        String type = "";
        String extension = "";
        // A null item or null field leaves the matching text empty instead of passing null to
        // setText.
        if (item != null) {
            name = item.getName() != null ? item.getName() : "";
            size = item.getSize() != null ? item.getSize() : "";
            type = item.getType() != null ? item.getType() : "";
            extension = item.getExtension() != null ? item.getExtension() : "";
        }
        ImageView imageView = helper.getView(R.id.iv_pdf_icon);
        helper.setText(R.id.tv_pdf_name, name);
        helper.setText(R.id.tv_file_size, size);
        helper.setText(R.id.tv_pdf_nochange, extension);
        // BuyHelper picks the icon from the type string, not from the extension.
        BuyHelper.setPDFIcon(mContext,imageView,type);
    }
}
