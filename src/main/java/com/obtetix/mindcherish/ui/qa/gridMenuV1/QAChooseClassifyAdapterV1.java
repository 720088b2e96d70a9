/*
 * RecyclerView adapter for category rows that picks one of four layouts and binds each row's name.
 * In the grid drag menu it greys out rows without an id and reports taps on rows with their
 * position. The MultiItemTypeSupport chooses the layout from list emptiness and the tags string,
 * convert switches on that layout id, and setData swaps the list and the delete-icon flag, then
 * redraws every row. Taps reach the listener registered with setListener.
 */
package com.obtetix.mindcherish.ui.qa.gridMenuV1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeClassifyListBean;

import com.obtetix.mindcherish.webviewcache.utils.LogUtils;

import java.util.List;

public class QAChooseClassifyAdapterV1 extends MultiItemRecycleViewAdapter<HomeClassifyListBean.DataBean.RowsBean> {

    private int index = 0;
    /**
     * Whether rows that have an id show the delete icon; it is set only through setData.
     */
    private boolean showFinish = false;
    private ChoosedClickListener listener;

    public QAChooseClassifyAdapterV1(Context context, List<HomeClassifyListBean.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<HomeClassifyListBean.DataBean.RowsBean>() {
            @Override
            public int getItemViewType(int position, HomeClassifyListBean.DataBean.RowsBean rowsBean) {
                // An empty non-null list wins over tags and selects the empty view, while a null
                // list falls through to the tag checks. For example, tags "from_grid_drag_menu"
                // with two rows gives item_grid_drag_classify_list, and null or unknown tags give
                // item_ask_question_classify_list2.
                if (datas!=null&&datas.size()<=0){
                    return R.layout.layout_empty_view2;
                } else if (!TextUtils.isEmpty(tags)&&tags.equals("from_qa_choose_classify")){
                    return R.layout.item_ask_question_classify_list;
                } else if (!TextUtils.isEmpty(tags)&&tags.equals("from_grid_drag_menu")){
                    return R.layout.item_grid_drag_classify_list;
                } else {
                    return R.layout.item_ask_question_classify_list2;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                // Ignores viewType and repeats the same decision as getItemViewType, so both
                // methods must change together to keep each row's type and layout in agreement.
                if (datas!=null&&datas.size()<=0){
                    return R.layout.layout_empty_view2;
                } else if (!TextUtils.isEmpty(tags)&&tags.equals("from_qa_choose_classify")){
                    return R.layout.item_ask_question_classify_list;
                } else if (!TextUtils.isEmpty(tags)&&tags.equals("from_grid_drag_menu")){
                    return R.layout.item_grid_drag_classify_list;
                } else {
                    return R.layout.item_ask_question_classify_list2;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HomeClassifyListBean.DataBean.RowsBean item) {
        // helper.getLayoutId() holds the layout id picked above, and the switch depends on it.
        switch (helper.getLayoutId()){
            case R.layout.layout_empty_view2:
                helper.setVisible(R.id.ll_empty,false);
                break;
            case R.layout.item_ask_question_classify_list:
            case R.layout.item_ask_question_classify_list2:
                // A null item or name sets empty text, so a recycled row never keeps the previous
                // row's name.
                if (item != null && item.getName() != null) {
                    helper.setText(R.id.tv_content_classify, item.getName());
                } else {
                    helper.setText(R.id.tv_content_classify, "");
                }
                break;

            case R.layout.item_grid_drag_classify_list:

                TextView tvContentClassify = (TextView) helper.getView(R.id.tv_content_classify);

                RelativeLayout rlContainer = (RelativeLayout) helper.getView(R.id.rl_container);

                // A row with an empty id is shown grey without the delete icon; a row with an id
                // shows the icon only while showFinish is true. A null item takes the second
                // branch.
                if (item != null && TextUtils.isEmpty(item.getId())) {
                    helper.setVisible(R.id.iv_delete, false);
                    tvContentClassify.setTextColor(mContext.getResources().getColor(R.color._999999));
                    rlContainer.setClickable(false);
                } else {
                    helper.setVisible(R.id.iv_delete, showFinish);
                    tvContentClassify.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    rlContainer.setClickable(true);
                }

                if (item != null && item.getName() != null) {
                    tvContentClassify.setText(item.getName());
                } else {
                    tvContentClassify.setText("");
                }

                // The position is captured when the row is bound, so it stays current only until
                // the rows change and are bound again.
                initListener(helper.getLayoutPosition(), rlContainer);
                break;
        }


    }

    private void initListener(final int position, RelativeLayout rlContainer) {

        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    LogUtils.log("tag","position "+position);
                    listener.setDeleteChoosedClick(position);
                }
            }
        });
    }

    public void setData(List<HomeClassifyListBean.DataBean.RowsBean> list, boolean showFinish) {
        // The adapter keeps the caller's list object itself, so later changes to that list appear
        // after the next notify.
        this.mDatas = list;
        this.showFinish = showFinish;
        notifyDataSetChanged();
    }

    public void setListener(ChoosedClickListener listener) {
        this.listener = listener;
    }

    /**
     * 已选中的数据，点击删除的时候需要触发事件
     */
    public interface ChoosedClickListener{
        /**
         * Receives the layout position of the tapped row as captured at bind time.
         */
        void setDeleteChoosedClick(int position);
    }
}
