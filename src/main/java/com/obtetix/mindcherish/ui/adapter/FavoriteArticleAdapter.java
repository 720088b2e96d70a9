/*
 * Binds a list of favorited article rows into a RecyclerView, showing either an article row or an
 * empty-state row. The anonymous MultiItemTypeSupport picks the layout from whether the backing
 * list is empty. convert then reads the row's content fields, falling back to empty strings, and
 * fills the views for that layout. The fromWhere string, set through setFromWhere, switches both
 * what a row shows and where a tap goes. When it equals "love_special", rows show positive items
 * and a creation date and open a special detail screen; otherwise they show author, publish time
 * and read count and open the article web page.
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
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;
import java.util.List;

public class FavoriteArticleAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {

    private int index = 0;
    private String fromWhere;

    /**
     * The layout depends only on whether datas is empty, not on position or row. A null datas list
     * gets the article layout, because the null check fails before size is read.
     */
    public FavoriteArticleAdapter(final Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas, final String tag) {
        super(context, datas, tag, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // Size 0 is the only case that yields the empty layout. For list sizes 0 and 3
                // this returns layout_empty_view2 and item_create_article respectively.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_article;
                }
            }

            // This must return the same ids as getLayoutId, because convert switches on helper.getLayoutId()
            // against these layout ids.
            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_article;
                }
            }
        });
    }

    /**
     * fromWhere is read when the row is tapped, not when the listener is attached, so a later
     * setFromWhere call changes where already bound rows navigate. The id and title are those
     * captured at bind time and are empty strings when the row had no content.
     */
    private void initListener(final Context mContext, final String id, final String title, LinearLayout ll_parent) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(fromWhere) && "love_special".equals(fromWhere)){
                    SpecialDetailActivity.startSpecialDetailActivity(mContext,id);
                }else{
                    SkipHelper.skipArticleWebDetail(mContext, id, title);
                }
            }
        });
    }

    /**
     * Only the exact value "love_special" changes behavior; null, empty or any other value keeps
     * the default article path.
     */
    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean item) {
        // Each value starts empty or zero, so a null item, null content or null field still yields
        // text to display instead of a null reference.
        String id = "";
        String thumb = "";
        String title = "";
        String publish_at = "";
        String nickname = "";
        int access_amount = 0;

        if(item != null && item.getContent() != null){
            if(item.getContent().getId() != null){
                id = item.getContent().getId();
            }
            if(item.getContent().getCover() != null){
                thumb = item.getContent().getCover();
            }
            if(item.getContent().getTitle() != null){
                title = item.getContent().getTitle();
            }
            if(item.getContent().getPublish_at() != null){
                publish_at = item.getContent().getPublish_at();
            }
            if(item.getContent().getAuthor() != null && item.getContent().getAuthor().getNickname() != null){
                nickname = item.getContent().getAuthor().getNickname();
            }
            // access_amount is a primitive read directly, so it stays 0 only when content is
            // absent.
            access_amount = item.getContent().getAccess_amount();
        }

        // Dispatches on the layout the holder was inflated with, which matches the resource ids
        // returned by the type support.
        switch (helper.getLayoutId()) {
            case R.layout.item_create_article:
                LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_parent);
                TextView tv_access_amount = (TextView) helper.getView(R.id.tv_access_amount);
                ImageView iv_icon = (ImageView) helper.getView(R.id.iv_icon);
                // In this branch thumb is replaced by the content's thumb rather than its cover,
                // when the content is present.
                if(!TextUtils.isEmpty(fromWhere) && "love_special".equals(fromWhere)){
                    if(item != null && item.getContent() != null && item.getContent().getPositive_items() != null && !item.getContent().getPositive_items().isEmpty()){
                        // The read-count view is reused here to show the joined positive items. If
                        // that list is null or empty, setText is not called on this view in this
                        // branch.
                        tv_access_amount.setText(NormalUtils.jiheToString(item.getContent().getPositive_items()));
                    }
                    if(item != null && item.getContent() != null){
                        thumb = item.getContent().getThumb();
                    }

                    helper.setText(R.id.tv_name, title);

                    new ImageMethods().setImageView2(mContext, iv_icon, thumb);
                    // create_at is read straight from content rather than from the defaults above,
                    // so it is null when content is absent and the date line is skipped.
                    String create_at = (item != null && item.getContent() != null) ? item.getContent().getCreate_at() : null;
                    if(!TextUtils.isEmpty(create_at)){
                        Calendar cal = Calendar.getInstance();
                        int year = cal.get(Calendar.YEAR);//获取年份
                        // The creation year is formatted from the parsed timestamp and compared as
                        // text with the current year. A match uses the month-and-day pattern; any
                        // other year uses the coupon_time_pattern_v1 pattern.
                        String time = NormalUtils.getFormatDateTime("yyyy",NormalUtils.getTimestamp(create_at));
                        if((year+"").equals(time)){
                            helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day), create_at));
                        }else{
                            helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1), create_at));
                        }
                    }
                }else{
                    helper.setText(R.id.tv_name, title);
                    // Two spaces separate the nickname from the formatted publish time, so an
                    // empty nickname leaves the text starting with those spaces.
                    helper.setText(R.id.tv_content, nickname + "  " + NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern), publish_at));

                    //阅读量
                    CreateHelper.setArticleAccessAmount(mContext, access_amount, tv_access_amount);
                    new ImageMethods().setImageView2(mContext, iv_icon, thumb);
                }

                //条目
                initListener(mContext,  id, title,  ll_parent);
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_article_content));
                break;
        }
    }
}
