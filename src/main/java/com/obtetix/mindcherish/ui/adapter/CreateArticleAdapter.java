/*
 * Binds article rows, each with a cover, a title, an author-and-date line and a view count, or
 * shows one empty-state row when the list is empty. convert turns the bean into null-safe values,
 * applies the collapsed three-row limit, formats the date according to its year, loads the cover
 * with Glide and adds search and flag styling to the title. Tapping a row opens the article
 * detail. The host switches between collapsed and full display with setNeedShowMoreActicle and
 * marks search results through setFromWhere.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.create.CreateArticleBean;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 创作 文章
 */
public class CreateArticleAdapter extends MultiItemRecycleViewAdapter<CreateArticleBean.DataBean.RowsBean> {
    private String fromWhere;
    /**
     * When true and SpecialDetailAdapter.isOne is false, only adapter positions 0 to 2 are
     * visible.
     */
    public boolean isNeedShowMoreActicle;
    private int index=0;

    public CreateArticleAdapter(Context context, List<CreateArticleBean.DataBean.RowsBean> datas, String tags) {
        // The layout id is used as the view type, and the empty layout applies only to a non-null
        // list of size zero.
        super(context, datas, tags,new MultiItemTypeSupport<CreateArticleBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_article;
                }
            }

            @Override
            public int getItemViewType(int position, CreateArticleBean.DataBean.RowsBean rowsBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    return R.layout.item_create_article;
                }
            }
        });
    }



    @Override
    public void convert(ViewHolderHelper holder, CreateArticleBean.DataBean.RowsBean rowsBean) {
        int access_amount = 0;
        String id = "", title = "", cover = "", time = "", author = "";
        if (rowsBean != null) {
            id = rowsBean.getId() != null ? rowsBean.getId() : "";
            cover = rowsBean.getCover() != null ? rowsBean.getCover() : "";
            title = rowsBean.getTitle() != null ? rowsBean.getTitle() : "";
            time = rowsBean.getPublish_at() != null ? rowsBean.getPublish_at() : "";
            author = (rowsBean.getAuthor() != null && rowsBean.getAuthor().getNickname() != null) ? rowsBean.getAuthor().getNickname() : "";
            // 作者名最多显示 4 个字符
            author = !TextUtils.isEmpty(author) ? (author.length() > 4 ? (author.substring(0, 4) + "...") : rowsBean.getAuthor().getNickname()) : "";

            access_amount = rowsBean.getAccess_amount() ;
        }
        int position = getPosition(holder);
        int itemViewType = holder.getLayoutId();
        switch (itemViewType) {
            case R.layout.item_create_article:



                final LinearLayout ll_parent = (LinearLayout) holder.getView(R.id.ll_parent);

                TextView tv_access_amount = (TextView) holder.getView(R.id.tv_access_amount);
                ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
                // 收起状态下只显示前三条
                if (isNeedShowMoreActicle&&!SpecialDetailAdapter.isOne){
                    if (holder.getAdapterPosition()==0||holder.getAdapterPosition()==1||holder.getAdapterPosition()==2){
                        ll_parent.setVisibility(View.VISIBLE);
                    }else {
                        ll_parent.setVisibility(View.GONE);
                    }
                }else {
                    ll_parent.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.tv_name, title);
                if (!TextUtils.isEmpty(time)) {
                    // The year is compared as text: the current year against the publish time
                    // formatted as "yyyy". A match uses trends_time_pattern, and any other year
                    // uses coupon_time_pattern_v1.
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    String sureYear = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(time));
                    if ((currentYear + "").equals(sureYear)) {
                        holder.setText(R.id.tv_content, author + "  " + NormalUtils.getFormatDateTime(mContext.getResources()
                                .getString(R.string.trends_time_pattern), time));
                    } else {
                        holder.setText(R.id.tv_content, author + "  " + NormalUtils.getFormatDateTime(mContext.getResources()
                                .getString(R.string.coupon_time_pattern_v1), time));
                    }
                }

                CreateHelper.setArticleAccessAmount(mContext, access_amount, tv_access_amount);

                String url = ImageMethods.getUrl(cover);
                RequestOptions options = new RequestOptions();
                // The same image is used as the placeholder while loading and when the load fails.
                options.placeholder(R.mipmap.img_in_cache)
                        .error(R.mipmap.img_in_cache);
                Glide.with(mContext).load(url).apply(options).into(iv_icon);
                initListener(mContext,id,title,ll_parent);

                // A null fromWhere causes no error because equals is called on the literal. If
                // highlighting throws, the plain title is set instead.
                if ("search".equals(fromWhere)) {
                    try {
                        NormalUtils.setEmText(title, (TextView) holder.getView(R.id.tv_name), mContext);
                    }catch (Exception e){
                        e.printStackTrace();
                        ((TextView) holder.getView(R.id.tv_name)).setText(title);
                    }
                }
                // Runs after search highlighting and passes the title view's current text as a
                // plain string, together with the flag, to CircleHelper for styling.
                if (!TextUtils.isEmpty(rowsBean.getFlag()) && rowsBean.getFlag().contains("r")){
                    CircleHelper.setSpanStringByZl_JingXuan( ((TextView) holder.getView(R.id.tv_name)).getText().toString(), rowsBean.getFlag(), ((TextView) holder.getView(R.id.tv_name)), mContext);
                }

                break;

            case R.layout.layout_empty_view2:
                holder.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_article_content));
                break;
        }
    }


    /**
     * Captures id and title on each bind, so a recycled view gets a listener for its new row.
     */
    private void initListener(Context mContext,String id, String title, LinearLayout ll_parent) {
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SkipHelper.skipArticleWebDetail(mContext,id,title);
            }
        });
    }
    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    /**
     * Rebinds every row so the three-row limit is applied or lifted at once.
     */
    public void setNeedShowMoreActicle(boolean needShowMoreActicle) {
        isNeedShowMoreActicle = needShowMoreActicle;
        notifyDataSetChanged();
    }


}
