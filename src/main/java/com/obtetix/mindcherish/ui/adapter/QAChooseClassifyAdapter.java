/*
 * Backs a RecyclerView of classify rows. It picks one of three row layouts from a tag passed at
 * construction, or an empty-state layout when the current list is empty. The view type returned is
 * itself a layout resource id, so convert branches on helper.getLayoutId() to bind each row.
 * setData swaps the list in both the base adapter and a shared AtomicReference that the type logic
 * reads, so later type lookups see the new list. In the grid-drag layout, tapping a row's
 * container reports a shifted position to the registered ChoosedClickListener.
 */
package com.obtetix.mindcherish.ui.adapter;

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

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class QAChooseClassifyAdapter extends MultiItemRecycleViewAdapter<HomeClassifyListBean.DataBean.RowsBean> {

    private int index = 0;
    private boolean showFinish = false;

    private ChoosedClickListener listener;

    /**
     * Holds the list that the type logic checks. The anonymous MultiItemTypeSupport is built
     * inside the super call, before any instance field exists, so it reads this holder, and
     * setData keeps the holder up to date.
     */
    private final AtomicReference<List<HomeClassifyListBean.DataBean.RowsBean>> currentDatas;


    public QAChooseClassifyAdapter(Context context, final List<HomeClassifyListBean.DataBean.RowsBean> datas, final String tags) {
        // Wraps the initial list in the holder, so the type logic and the adapter start out with
        // the same list.
        this(context, datas, tags, new AtomicReference<List<HomeClassifyListBean.DataBean.RowsBean>>(datas));
    }

    private QAChooseClassifyAdapter(Context context, final List<HomeClassifyListBean.DataBean.RowsBean> datas, final String tags,
                                    final AtomicReference<List<HomeClassifyListBean.DataBean.RowsBean>> currentDatas) {
        super(context, datas, tags,new MultiItemTypeSupport<HomeClassifyListBean.DataBean.RowsBean>() {
            @Override
            public int getItemViewType(int position, HomeClassifyListBean.DataBean.RowsBean homeClassifyListBean) {
                List<HomeClassifyListBean.DataBean.RowsBean> current = currentDatas.get();
                // Only a non-null, empty list yields the empty layout; a null list falls through
                // to the tag checks.
                if (current != null && current.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                // TextUtils.isEmpty guards the equals call against a null tag; any other tag,
                // including null or empty, gets item_ask_question_classify_list2.
                if (!TextUtils.isEmpty(tags) && tags.equals("from_qa_choose_classify")){
                    return R.layout.item_ask_question_classify_list;
                }else if (!TextUtils.isEmpty(tags) && tags.equals("from_grid_drag_menu")){
                    return R.layout.item_grid_drag_classify_list;
                }else {
                    return R.layout.item_ask_question_classify_list2;
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                // the layout depends only on the data list and the tag, like the view type
                return getItemViewType(0, null);
            }
        });
        this.currentDatas = currentDatas;
    }



    /**
     * Assigns mDatas and the shared holder together so the row count and view types agree. It also
     * stores showFinish, which convert reads to show or hide delete icons on the next redraw.
     */
    public void setData(final List<HomeClassifyListBean.DataBean.RowsBean> datas,final boolean showFinish) {
        this.mDatas = datas;
        this.currentDatas.set(datas);
        this.showFinish = showFinish;
        notifyDataSetChanged();
    }

    public void setListener(ChoosedClickListener listener) {
        this.listener = listener;
    }

    public interface ChoosedClickListener {
        void setDeleteChoosedClick(int position);
    }

    private void initListener(final int position, RelativeLayout rlContainer){

        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.setDeleteChoosedClick(position);
                }
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, HomeClassifyListBean.DataBean.RowsBean data) {

        switch (helper.getLayoutId()) {

            case R.layout.layout_empty_view2:

                helper.setVisible(R.id.ll_empty,false);

                break;
            case R.layout.item_ask_question_classify_list2:
            case R.layout.item_ask_question_classify_list:
                String tv_content_classify = "";
                if (data != null && data.getName() != null){
                    tv_content_classify = data.getName();
                }
                helper.setText(R.id.tv_content_classify, tv_content_classify);

                break;

            case R.layout.item_grid_drag_classify_list:

                TextView tvGridDrag = ((TextView) helper.getView(R.id.tv_content_classify));

                RelativeLayout iv_delete_container = ((RelativeLayout) helper.getView(R.id.rl_container)); //删除容器

                // A row with an empty id is shown greyed, without a delete icon, and with its
                // container set unclickable. Other rows show the delete icon only while showFinish
                // is true.
                if (data != null && TextUtils.isEmpty(data.getId())){
                    helper.setVisible(R.id.iv_delete, false);
                    tvGridDrag.setTextColor(mContext.getResources().getColor(R.color._999999));
                    iv_delete_container.setClickable(false);
                }else {

                    helper.setVisible(R.id.iv_delete, showFinish);
                    tvGridDrag.setTextColor(mContext.getResources().getColor(R.color.color_black_333333));
                    iv_delete_container.setClickable(true);
                }

                if (data != null && data.getName() != null){
                    tvGridDrag.setText(data.getName());
                }else {
                    tvGridDrag.setText("");
                }

                int childPositon = getPosition(helper);
                // Reports a position two past the one from getPosition(helper); for example, 3
                // gives (3 - 2) + 4 = 5.
                final int realPos = (childPositon - 2)+4;
                initListener(realPos, iv_delete_container);

                break;

        }

    }
}
