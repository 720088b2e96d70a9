/*
 * Binds the file attachments of a circle post into list rows, showing each file's name, size and
 * extension text and an icon chosen by BuyHelper from the file type. Null items or null fields
 * display as empty strings. Each row's bottom padding depends on whether it is the last row.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.buy.BuyCircleDynamicBean;
import com.obtetix.mindcherish.ui.custom.ViewHolder;
import com.obtetix.mindcherish.ui.helper.BuyHelper;

import java.util.List;

public class PDFItemAdapter extends CommonAdapter<BuyCircleDynamicBean.DataBean.RowsBean.FileBean> {
   /**
    * Set in the constructor to the same context and list objects that are also passed to the
    * superclass.
    */
   private Context mContext;
    private List<BuyCircleDynamicBean.DataBean.RowsBean.FileBean> dataBeanLists;
    public PDFItemAdapter(Context context, List<BuyCircleDynamicBean.DataBean.RowsBean.FileBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.mContext = context;
        this.dataBeanLists = mDatas;
    }

    @Override
    public void convert(ViewHolder helper, BuyCircleDynamicBean.DataBean.RowsBean.FileBean item) {
        String name = "";
        String size = "";
        String type = "";
        String extension = "";
        // Each value falls back to an empty string, so setText never receives null.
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
        // The icon depends on the type, while the extension only supplies the visible text.
        BuyHelper.setPDFIcon(mContext,imageView,type);

        RelativeLayout t_rl = helper.getView(R.id.pdf_rl);

        // Only the final row gets zero bottom padding; every other row gets 10 dp (SizeUtils.dp2px converts
        // it to pixels) to space it from the next row.
        if (helper.getPosition() == mDatas.size() - 1) {
            t_rl.setPadding(0, 0, 0, 0);
        } else {
            t_rl.setPadding(0, 0, 0, SizeUtils.dp2px(10.0F));
        }
    }
}
