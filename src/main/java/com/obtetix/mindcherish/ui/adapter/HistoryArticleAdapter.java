/*
 * Binds a list of browsing-history entries to a RecyclerView that has three row kinds: date header
 * rows, article rows and an empty-state row. The anonymous type support passed to the constructor
 * picks a view type for each entry and maps it to a layout. convert then switches on that layout
 * id to fill the views. The field fromWhere, set through setFromWhere, switches article rows
 * between a special-album mode (thumbnail, positive items, creation date) and a normal article
 * mode (cover, author, publish time, access count). The same field decides where a tap on the row
 * navigates.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.my.HistoryResultBean;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;
import java.util.List;

public class HistoryArticleAdapter extends MultiItemRecycleViewAdapter<HistoryResultBean> {

    private int index=0;
    /**
     * Compared only against "history_special"; null or any other value selects normal article mode
     * for both binding and clicks.
     */
    private String fromWhere;

    public HistoryArticleAdapter(final Context mContext, final  List<HistoryResultBean>  datas, final String tag) {

        super(mContext, datas, tag, new MultiItemTypeSupport<HistoryResultBean>() {
            @Override
            public int getItemViewType(int position, HistoryResultBean rowsBean) {
                // The captured list is checked here, not the row, so an empty non-null list yields
                // type 0, the empty-view layout; a null list falls through to the row checks.
                if (datas!=null && datas.size()<=0){
                    return 0;
                }
                // Any entry carrying a time-line value is treated as a date header, even if it
                // also holds article content.
                if (rowsBean!=null && rowsBean.getTime_line_at()!=null){
                    return 1;
                }
                return 2;
            }

            @Override
            public int getLayoutId(int type) {
                // Type 0 and any unexpected type fall to the else branch and get the empty-view
                // layout.
                if(type==1){
                    return R.layout.item_title_home_fastnews;
                }else if(type==2){
                    return R.layout.item_create_article;
                }else {
                    return R.layout.layout_empty_view2;
                }
            }
        });
    }

    private void initListener(Context mContext, String id, String title, LinearLayout ll_parent) {
        // fromWhere is read when the click happens, not when the row is bound, so calling
        // setFromWhere later changes where already-bound rows navigate.
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The special detail screen receives only the id, while the article page receives
                // both id and title.
                if (!TextUtils.isEmpty(fromWhere) && "history_special".equals(fromWhere)){
                    SpecialDetailActivity.startSpecialDetailActivity(mContext, id);
                }else {
                    SkipHelper.skipArticleWebDetail(mContext,id,title);
                }
            }
        });
    }

    /**
     * 用于标识历史列表来自专辑界面
     */
    public void setFromWhere(String fromWhere){
        this.fromWhere = fromWhere;
    }

    @Override
    public void convert(ViewHolderHelper helper, HistoryResultBean hsb) {

        String title="";
        String publishTime="";
        String id="";
        String cover="";
        String createTime = "";

        String nickName="";
        int accessAmount=0;
        // Stays null when the entry or its rows bean is missing; every string then keeps its ""
        // default and accessAmount stays 0, so the row binds blanks instead of throwing.
        FavoriteListBean2.DataBean.RowsBean rb=null;
        if(hsb!=null){
            if(hsb.getRowsBean()!=null){
                rb=hsb.getRowsBean();
            }

            if(rb!=null && rb.getContent()!=null){

                id=rb.getContent().getId()!=null?rb.getContent().getId():"";
                cover=rb.getContent().getCover()!=null?rb.getContent().getCover():"";
                title = rb.getContent().getTitle()!=null?rb.getContent().getTitle():"";
                publishTime= rb.getContent().getPublish_at()!=null?rb.getContent().getPublish_at():"";
                nickName=rb.getContent().getAuthor()!=null&&rb.getContent().getAuthor().getNickname()!=null?rb.getContent().getAuthor().getNickname():"";

                accessAmount=rb.getContent().getAccess_amount();
            }
            // For header rows this is the only value used; it is the same field that made
            // getItemViewType return 1.
            createTime = hsb.getTime_line_at() !=null?hsb.getTime_line_at():"";

        }

        // The helper reports the layout resource chosen by getLayoutId, so the cases below
        // dispatch on resource ids rather than on the numeric types 0, 1 and 2.
        int type= helper.getLayoutId();
        switch (type) {
            case R.layout.item_create_article:
                LinearLayout ll_parent=(LinearLayout)helper.getView(R.id.ll_parent);
                TextView tv_access_amount = (TextView) helper.getView(R.id.tv_access_amount);
                ImageView iv_icon=(ImageView) helper.getView(R.id.iv_icon);

                if(!TextUtils.isEmpty(fromWhere) && "history_special".equals(fromWhere)){
                    helper.setText(R.id.tv_name, title);
                    // If there are no positive items the text is cleared, so a reused view does
                    // not show an older row's value.
                    if (rb != null && rb.getContent() != null &&
                            rb.getContent().getPositive_items() != null && !rb.getContent().getPositive_items().isEmpty()){
                        tv_access_amount.setText(NormalUtils.jiheToString(rb.getContent().getPositive_items()));
                    } else {
                        tv_access_amount.setText("");
                    }
                    // Special mode shows the content's thumb, not the cover used in normal mode,
                    // and formats create_at rather than publish time.
                    if (rb != null && rb.getContent() != null) {
                        String thumb = rb.getContent().getThumb();
                        new ImageMethods().setImageView2(mContext,iv_icon,thumb);
                        String create_at = rb.getContent().getCreate_at();
                        if (!TextUtils.isEmpty(create_at)){
                            // The year of create_at is formatted as "yyyy" and compared as a
                            // string with the current year turned into a string. A match uses the
                            // shorter month-and-day pattern; any other year uses the coupon
                            // pattern, which keeps the year visible.
                            int nowYear = Calendar.getInstance().get(Calendar.YEAR);
                            String formatDateTime = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(create_at));
                            if (("" + nowYear).equals(formatDateTime)){
                                helper.setText(R.id.tv_content,NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day),create_at));
                            }else {
                                helper.setText(R.id.tv_content,NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1),create_at));
                            }
                        }
                    }
                }else{
                    helper.setText(R.id.tv_name, title);
                    // The nickname and the formatted publish time are joined by two spaces; with
                    // no author the text starts with those spaces.
                    helper.setText(R.id.tv_content,nickName+"  "+
                            NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern),publishTime));
                    CreateHelper.setArticleAccessAmount(mContext,accessAmount,tv_access_amount);
                    new ImageMethods().setImageView2(mContext,iv_icon,cover);
                }

                // The listener is set again on every bind, so a recycled row always opens the id
                // and title of the entry it currently shows.
                initListener(mContext,id,title,ll_parent);
                break;
            case R.layout.item_title_home_fastnews: //标题

                TextView tv_title=(TextView) helper.getView(R.id.tv_title);
                // The raw time-line string is turned into header text by the helper, which needs
                // the context.
                tv_title.setText(NormalUtils.getFastNewsDateTime(mContext,createTime));
                break;
            case R.layout.layout_empty_view2: //空界面
                helper.setText(R.id.tv_empty,mContext.getResources().getString(R.string.empty_article_content));
                break;
        }
    }
}
