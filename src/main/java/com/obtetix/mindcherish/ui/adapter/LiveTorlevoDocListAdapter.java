/*
 * Binds a list of document entries through the universal-adapter MultiItemRecycleViewAdapter. When
 * the data list given at construction is empty, it uses an empty-view layout; otherwise it uses
 * the document item layout. convert fills in the name, the file type with its dots removed, the
 * page count and a type-based icon, with empty or zero defaults when fields are missing. Tapping a
 * row passes the name, type, page count and preview image to the registered
 * ItemChooseClickListener.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.live.LiveTorlevoDocListBean;
import com.obtetix.mindcherish.ui.helper.BuyHelper;

import java.util.List;

public class LiveTorlevoDocListAdapter extends MultiItemRecycleViewAdapter<LiveTorlevoDocListBean.DataBean.ContentsBean> {

    private ItemChooseClickListener listener;

    private int index = 0;
    public LiveTorlevoDocListAdapter(Context context, final List<LiveTorlevoDocListBean.DataBean.ContentsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<LiveTorlevoDocListBean.DataBean.ContentsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // Decides by the list reference captured at construction: an empty non-null list
                // selects the empty view, and a null or non-empty list selects the document item.
                if (null != datas && datas.size() <= 0) {
                    return R.layout.layout_empty_view;
                } else {
                    return R.layout.item_doc_list_live_torlevo;
                }
            }

            @Override
            public int getItemViewType(int position, LiveTorlevoDocListBean.DataBean.ContentsBean item) {
                if (null != datas && datas.size() <= 0) {
                    return R.layout.layout_empty_view;
                } else {
                    return R.layout.item_doc_list_live_torlevo;
                }
            }
        });
    }


    /**
     * The values are captured when the row is bound, so a tap reports what the row showed at that
     * time; with no listener registered, the tap does nothing.
     */
    private void initListener(RelativeLayout rlContainer, final String fileName, final String fileType, final int totalPages, final String previewBigImage){
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemChoosedClick(fileName,fileType,totalPages,previewBigImage);
                }
            }
        });
    }

    public interface ItemChooseClickListener{
         void onItemChoosedClick(String fileName,String fileType,int totalPages,String previewBigImage);
    }

    public void setOnChoosedClickListener(ItemChooseClickListener listener){
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, LiveTorlevoDocListBean.DataBean.ContentsBean item) {

        String fileId = "";
        String fileType = "";
        String fileName = "";
        String previewBigImage = "";
        int totalPage = 0;
        if(item != null){
            if(item.getFileId() != null)
                fileId = item.getFileId();
            if(item.getFileName()!= null)
                fileName = item.getFileName();
            if(item.getFileType() != null)
               fileType = item.getFileType();
            if(item.getPreviewBigImage() != null)
                previewBigImage = item.getPreviewBigImage();

            // Stays 0 when item is null, which displays as "0 页".
            totalPage = item.getTotalPage();

            if(!TextUtils.isEmpty(fileType)){
                // Every dot is removed, so ".pdf" becomes "pdf"; the stripped value is both
                // displayed and passed to the icon helper and the click listener.
                if(fileType.contains(".")){
                    fileType = fileType.replace(".","");
                }
            }

        }

        // Only rows inflated from the document item layout are filled in; a row using the
        // empty-view layout is left as inflated.
        if (helper.getLayoutId() == R.layout.item_doc_list_live_torlevo) {
            RelativeLayout rlContainer = helper.getView(R.id.rl_container);
            ImageView iconImageView = helper.getView(R.id.iv_pdf_icon);
            TextView pdfNameView = helper.getView(R.id.tv_pdf_name);
            TextView pdfTypeTextView = helper.getView(R.id.tv_pdf_nochange);
            TextView sizeNumTextView = helper.getView(R.id.tv_file_size);

            pdfNameView.setText(fileName);
            pdfTypeTextView.setText(fileType);
            // The page count is shown with a fixed suffix, for example 12 gives "12 页".
            sizeNumTextView.setText(totalPage + " 页");
            // The icon is picked from the dot-free type string computed above.
            BuyHelper.setPDFIcon(mContext,iconImageView,fileType);
            initListener(rlContainer,fileName,fileType,totalPage,previewBigImage);
        }
    }
}
