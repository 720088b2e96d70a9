/*
 * Binds favorited quick-news rows into a RecyclerView list as summary-and-date items, and shows an
 * empty-state layout when the given list has no rows. The constructor's type support maps rows to
 * layout ids, and convert reads that id from the holder to pick its branch. Unlike the id and
 * summary, the date comes from the favorite row itself rather than its content, and it is shown as
 * the raw string.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.ui.helper.SkipHelper;

import java.util.List;

public class FavoriteFastNewsAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {

    private int index = 0;


    public FavoriteFastNewsAdapter(final Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas, String type) {
        super(context, datas, type, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // The captured list decides the layout: an empty list gives the empty view, while
                // a null or non-empty list gives the news item.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.view_news_favorite;
            }

            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.view_news_favorite;
            }
        });
    }

    /**
     * The id and summary need content, but the date needs only the row, so a row with null content
     * still shows its date and leaves the summary blank.
     */
    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean item) {

        String id = "";
        String summary = "";
        String createdat = "";
        if (item!=null) {
            if (item.getContent()!=null) {
                if (item.getContent().getId() != null) {
                    id = item.getContent().getId();
                }

                if (item.getContent().getSummary() != null) {
                    summary = item.getContent().getSummary();
                }
            }
            if (item.getCreate_at() != null) {
                createdat = item.getCreate_at();
            }
        }

        switch (helper.getLayoutId()) {
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_fast_news_content));
                break;
            case R.layout.view_news_favorite:
                LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_favorite_news_parent);

                helper.setText(R.id.tv_content, summary);

                helper.setText(R.id.tv_date, createdat);

                // Setting the listener on every bind replaces the one left by an earlier row on a
                // recycled view, so the click carries the current row's id.
                initListener(mContext,id, ll_parent);

                break;

        }
    }

    private void initListener(final Context mContext, final String finalId, LinearLayout ll_parent) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the row id is passed here, with an empty string in the slot where the
                // collection and course adapters pass a resource title.
                SkipHelper.skipFastNewsWebDetail(mContext, finalId, "");
            }
        });
    }

}
