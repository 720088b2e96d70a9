/*
 * Binds a fast-news browsing-history list with three row kinds: a date header for beans that carry
 * time_line_at, a news row for all other beans, and an empty-state view when the list passed in is
 * empty. convert pulls the id, summary and creation time from the nested favorite row and fills
 * the inflated layout. Tapping a news row opens its web detail page by id.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

/**
 * description:快讯浏览历史
 */


public class HistoryFastNewsAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean>  {

    private int index = 0;

    public HistoryFastNewsAdapter(Context context, final List<HistoryResultBean> datas, String tag) {

        super(context, datas, tag, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getItemViewType(int position, HistoryResultBean bean) {
                // An empty non-null list from the constructor gives type 0 and thus
                // layout_empty_view2. A null list goes on to the per-bean check.
                if(datas!=null&&datas.size()<=0){
                    return 0;
                }
                // A null bean, or one without a time line value, becomes a news row (type 2,
                // view_news_favorite).
                if (bean == null || bean.getTime_line_at() == null) {
                    return 2;
                }
                return 1;
            }

            @Override
            public int getLayoutId(int itemType) {
                if (itemType == 1) {
                    return R.layout.item_title_home_fastnews;
                } else if (itemType == 2) {
                    return R.layout.view_news_favorite;
                }else {
                    return R.layout.layout_empty_view2;
                }
            }
        });
    }

    /**
     * Called on every bind of a news row, so a recycled row's listener is replaced and carries the
     * current id. An empty string is passed as the third argument.
     */
    private void initListener(final Context mContext, final String id,
                              LinearLayout ll_parent) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipHelper.skipFastNewsWebDetail(mContext,id,"");
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean timeBean) {

        //=============== 属性声明 ================
        //字段
        String  id = "";

        String  summary = "";

        String  time_line_at = "";

        String create_at = "";

        //=============== 属性赋值 ================

        if(timeBean   != null) {


            if(timeBean.getRowsBean() != null){
                FavoriteListBean2.DataBean.RowsBean tmpBean = timeBean.getRowsBean();
                // Content and the row's own create_at are read separately, so a row with no
                // content can still supply a date.
                if(tmpBean.getContent() !=null){

                    if(tmpBean.getContent().getId() != null){
                        id = tmpBean.getContent().getId() ;
                    }

                    if(tmpBean.getContent().getSummary() != null){
                        summary  = tmpBean.getContent().getSummary() ;
                    }

                }

                if (tmpBean.getCreate_at() != null){
                    create_at = tmpBean.getCreate_at();
                }
            }

            // 无时间线时使用创建时间
            if (timeBean.getTime_line_at() != null) {
                time_line_at = timeBean.getTime_line_at();
            } else {
                // News-row beans are exactly the non-null beans with no time line value, so they
                // always take this branch, and tv_date shows their create_at. A null bean skips
                // the outer block and keeps "".
                time_line_at = create_at;
            }

        }

        switch (helper.getLayoutId()) {
            case R.layout.item_title_home_fastnews:
                TextView tv_time = (TextView) helper.getView(R.id.tv_title);
                tv_time.setText(NormalUtils.getFastNewsDateTime(mContext,time_line_at));
                break;
            case R.layout.view_news_favorite:

                //区块
                LinearLayout ll_favorite_news_parent = (LinearLayout) helper.getView(R.id.ll_favorite_news_parent);

                helper.setText(R.id.tv_content, summary);
                // Unlike the header, which formats its value through getFastNewsDateTime, this
                // date is set as the raw string.
                helper.setText(R.id.tv_date, time_line_at);

                //设置整体事件
                initListener(mContext, id,ll_favorite_news_parent);
                break;
            case R.layout.layout_empty_view2:
                // The empty-state row only sets its message from the empty_fast_news_content
                // string resource.
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_fast_news_content));
                break;
        }

    }
}
