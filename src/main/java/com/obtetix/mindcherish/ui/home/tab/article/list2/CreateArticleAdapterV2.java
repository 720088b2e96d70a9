/*
 * Binds the rows of a paged feed into a RecyclerView, drawing each one as an article card, as one
 * of three special-column layouts, or as an empty-state view. The constructor's
 * MultiItemTypeSupport picks a layout id that also serves as the view type, and convert() switches
 * on that id. Inside the item layout, a row's tops_type picks the article branch or the column
 * branch, and for columns its list_style picks a big image card, a horizontal strip of articles,
 * or a compact row. Each branch shows its own container in the shared layout and hides the others,
 * loads its image with Glide, and wires navigation through initListener.
 */
package com.obtetix.mindcherish.ui.home.tab.article.list2;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.ui.helper.CreateHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.qa.tab.recommend.ArticleSpecialAdapter;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreateArticleAdapterV2 extends MultiItemRecycleViewAdapter<CreateArticleBeanV2.DataBean.RowsBean> {
    /**
     * A row whose tops_type equals this value gets the article branch in convert() and the article
     * route in initListener.
     */
    private String acticleStr = "article_add";
    /**
     * A row whose tops_type equals this value gets the special-column branches in convert() and
     * the column route in initListener.
     */
    private String zoneStr = "zone_add";

    /**
     * Both callbacks below capture the datas parameter, so every layout lookup runs the
     * empty-state check against that same list object.
     */
    public CreateArticleAdapterV2(Context context, List<CreateArticleBeanV2.DataBean.RowsBean> datas, String tags) {
        super(context, datas, tags, new MultiItemTypeSupport<CreateArticleBeanV2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // Only a non-null list with no entries yields the empty view; a null list falls
                // through to the article layout.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_article_v2;
            }

            @Override
            public int getItemViewType(int position, CreateArticleBeanV2.DataBean.RowsBean rowsBean) {
                // The view type is the layout id itself, so convert() can switch on helper.getLayoutId()
                // with the same R.layout constants. This must stay in step with getLayoutId.
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                }
                return R.layout.item_create_article_v2;
            }
        });
    }

    /**
     * Each bind calls setOnClickListener, which replaces any handler left on a recycled view, so
     * the container ends up with exactly one route. The article route uses id and type, the column
     * route uses content_id, and a topsType that matches neither makes taps do nothing.
     */
    private void initListener(final Context mContext, final String id, final String type,
                              LinearLayout ll_parent,final String topsType,final String content_id) {

        ll_parent.setOnClickListener(v -> {
            // A tap that DoubleClickUtils reports as too soon after the previous one is dropped,
            // so one quick double tap opens the detail screen only once.
            if (!DoubleClickUtils.isFastDoubleClick()) {
                if(acticleStr.equals(topsType)) {
                    Log.e("tag", "文章的id 是 " + id);
                    SkipHelper.skipArticleWebDetail(mContext, id, type);
                } else if(zoneStr.equals(topsType)){
                    // This passes true as the third argument, while the arrow in the articles
                    // strip uses the two-argument overload.
                    SpecialDetailActivity.startSpecialDetailActivity(mContext,content_id,true);
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, CreateArticleBeanV2.DataBean.RowsBean bean) {
        // Strings stay empty and the count stays 0 when bean or its content is null; these
        // defaults are what the later branches read.
        CreateArticleBeanV2.DataBean.RowsBean.Content content = null;
        String cover = "";
        String publishdate = "";
        String bookName = "";
        String id = "";
        int accessAmount=0;
        String tops_typestr = "";
        // tops_typestr is filled only when both bean and content are non-null, so any branch that
        // matches acticleStr or zoneStr can dereference bean.getContent() without checking again.
        // If content is null, neither branch matches and nothing in the item layout is rebound.
        if (bean != null && bean.getContent() != null) {
            tops_typestr = bean.getTops_type();
            id = bean.getContent_id();
            content = bean.getContent();
            if (bean.getContent().getCover() != null) {
                cover = bean.getContent().getCover();
            }

            if (content.getPublish_at() != null) {
                publishdate = content.getPublish_at();
            }

            if (content.getAuthor() != null && content.getAuthor().getNickname() != null) {
                bookName = content.getAuthor().getNickname();
            }

            // access_amount is a primitive int, so a missing count arrives here as 0 rather than
            // null.
            accessAmount=content.getAccess_amount();
        }

        // helper.getLayoutId() returns the value produced by getItemViewType, which is a layout id. That is
        // why the case labels are layout resources.
        switch (helper.getLayoutId()) {
            case R.layout.item_create_article_v2:
                // All of these views live in one shared item layout. Each branch below shows its
                // own container and sets the visibility of ll_parent, big_img_ll and
                // ll_article_special, which is how a recycled view ends up showing the right one.
                LinearLayout ll_parent = (LinearLayout) helper.getView(R.id.ll_parent);
                TextView tv_access_amount=(TextView)helper.getView(R.id.tv_access_amount);
                TextView tv_access_amount_sp=(TextView)helper.getView(R.id.tv_access_amount_sp);
                ImageView iv_icon= (ImageView) helper.getView(R.id.iv_icon);

                LinearLayout big_img_ll = (LinearLayout) helper.getView(R.id.big_img_ll);
                TextView tv_access_amount_big=(TextView)helper.getView(R.id.tv_access_amount_big);
                ImageView iv_icon_big= (ImageView) helper.getView(R.id.iv_icon_big);
                LinearLayout ll_article_special = (LinearLayout) helper.getView(R.id.ll_article_special);
                // Article card: the compact row with the plain view count is shown, and both
                // column containers are hidden.
                if(acticleStr.equals(tops_typestr)){
                    ll_article_special.setVisibility(View.GONE);
                    big_img_ll.setVisibility(View.GONE);
                    ll_parent.setVisibility(View.VISIBLE);
                    tv_access_amount_sp.setVisibility(View.GONE);
                    tv_access_amount.setVisibility(View.VISIBLE);
                    CreateHelper.setArticleAccessAmount(mContext, accessAmount,tv_access_amount);
                    // The raw cover goes through ImageMethods.getUrl before loading, and one
                    // placeholder image is used both while loading and on error.
                    cover = ImageMethods.getUrl(cover);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.img_in_cache);
                    options.error(R.mipmap.img_in_cache);
                    Glide.with(mContext).load(cover).apply(options).into(iv_icon);
                    // Both id arguments are the row's content_id here, so a tap opens the content
                    // this row points at.
                    initListener(mContext, bean.getContent_id(), "", ll_parent,acticleStr,id);
                    helper.setText(R.id.tv_name, bean.getContent().getTitle());
                    // When the flag contains "r", the title just set is drawn again: its plain
                    // text and the flag are handed to CircleHelper to decorate tv_name. A null or
                    // empty flag leaves the plain title.
                    if(!TextUtils.isEmpty(bean.getContent().getFlag())&&bean.getContent().getFlag().contains("r")){
                        String title=((TextView)helper.getView(R.id.tv_name)).getText().toString();
                        CircleHelper.setSpanStringByZl_JingXuan(title,bean.getContent().getFlag(),(TextView)helper.getView(R.id.tv_name),mContext);

                    }
                    if (!TextUtils.isEmpty(bookName)) {
                        // A name longer than four characters is cut to four plus an ellipsis; a
                        // seven-character nickname shows its first four characters followed by
                        // "...", while a four-character one is shown whole.
                        if (bookName.length() > 4) {
                            helper.setText(R.id.tv_author, bookName.substring(0, 4) + "...");
                        } else {
                            helper.setText(R.id.tv_author, bookName);
                        }
                    }
                    helper.setTextColor(R.id.tv_author, mContext.getResources().getColor(R.color._a6a9b6));
                    // The date format depends on whether the publish year is the current calendar
                    // year. publish_at is turned into a timestamp, formatted as "yyyy", and
                    // compared as a string with the current year; a match uses
                    // trends_time_pattern, any other year uses coupon_time_pattern_v1.
                    if (!TextUtils.isEmpty(publishdate)) {
                        int year =  Calendar.getInstance().get(Calendar.YEAR);
                        String strYear = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(publishdate));
                        if (("" + year).equals(strYear)) {
                            helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern), publishdate));
                        } else {
                            helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1), publishdate));
                        }
                    }
                }else if(zoneStr.equals(tops_typestr)){
                    // Every column row shows the alternate count view and hides the plain one,
                    // whatever its list_style.
                    tv_access_amount_sp.setVisibility(View.VISIBLE);
                    tv_access_amount.setVisibility(View.GONE);
                    // list_style picks the column layout: "image" gives the big card, "articles"
                    // gives the horizontal strip, and any other value, including null, gives the
                    // compact row.
                    if("image".equals(bean.getList_style())){
                        big_img_ll.setVisibility(View.VISIBLE);
                        ll_parent.setVisibility(View.GONE);
                        ll_article_special.setVisibility(View.GONE);
                        String content_cover = bean.getContent().getCover();
                        // This check always passes, because this branch is only reached when
                        // content is non-null.
                        if (bean.getContent() != null) {
                            helper.setText(R.id.tv_author_big, bean.getContent().getSign_text());
                            // The count line is written only when positive_items has entries.
                            if(bean.getContent().getPositive_items()!=null&&!bean.getContent().getPositive_items().isEmpty()){
                                tv_access_amount_big.setText(NormalUtils.jiheToString(bean.getContent().getPositive_items()));
                            }

                        }
                        content_cover = ImageMethods.getUrl(content_cover);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.img_in_cache);
                        options.error(R.mipmap.img_in_cache);
                        Glide.with(mContext).load(content_cover).apply(options).into(iv_icon_big);
                        // The tap carries the row's content_id in the content_id slot, and that is
                        // the value the column route opens.
                        initListener(mContext, bean.getContent().getId(), "", big_img_ll,zoneStr,bean.getContent_id());

                        helper.setTextColor(R.id.tv_author_big, mContext.getResources().getColor(R.color.YellowGray));
                        helper.setText(R.id.tv_title_big, bean.getContent().getName());
                        // Same year test as the article branch, but it reads latest_at and uses
                        // trends_time_pattern_month_and_day for the current year.
                        if (!TextUtils.isEmpty(bean.getContent().getLatest_at())) {
                            int year = Calendar.getInstance().get(Calendar.YEAR);
                            String strYear = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(bean.getContent().getLatest_at()));
                            if (("" + year).equals(strYear)) {
                                helper.setText(R.id.tv_content_big, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day), bean.getContent().getLatest_at()));
                            } else {
                                helper.setText(R.id.tv_content_big, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1), bean.getContent().getLatest_at()));
                            }
                        }
                    }else if("articles".equals(bean.getList_style())){
                        big_img_ll.setVisibility(View.GONE);
                        ll_parent.setVisibility(View.GONE);
                        ll_article_special.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_name, bean.getContent().getName());
                        RelativeLayout tv_column = (RelativeLayout) helper.getView(R.id.rl_column);
                        RecyclerView modify_column = (RecyclerView) helper.getView(R.id.column_trends_column_recommend);
                        TextView tv_name_title= (TextView) helper.getView(R.id.tv_name_title);
                        TextView iv_right_arror = (TextView) helper.getView(R.id.tv_my_reseved1);
                        // The arrow opens the column by content.getId() through the two-argument
                        // overload and does not go through the DoubleClickUtils check in
                        // initListener.
                        iv_right_arror.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SpecialDetailActivity.startSpecialDetailActivity(mContext,bean.getContent().getId());
                            }
                        });

                        helper.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
                        // SizeUtils.dp2px converts the 16dp left padding to pixels before it is
                        // applied.
                        modify_column.setPadding(SizeUtils.dp2px(16.0F),0,0,0);
                        tv_name_title.setText(bean.getContent().getName());
                        // list_material is copied into a new list, so a null source becomes an
                        // empty strip for ArticleSpecialAdapter.
                        List<HomeAttentionBean.DataBean.RowsBean.ListMaterial> mDatas = new ArrayList<>();
                        if (bean.getList_material() != null)
                            mDatas.addAll(bean.getList_material());
                        LinearLayoutManager mLayoutManager1;
                        // Every bind attaches a new horizontal layout manager and a new adapter,
                        // so the strip always shows the current row's entries.
                        mLayoutManager1 = new LinearLayoutManager(mContext);
                        mLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                        modify_column.setLayoutManager(mLayoutManager1);
                        modify_column.setAdapter(new ArticleSpecialAdapter(mContext,mDatas));
                    }else{
                        big_img_ll.setVisibility(View.GONE);
                        ll_parent.setVisibility(View.VISIBLE);
                        ll_article_special.setVisibility(View.GONE);
                        if (bean.getContent() != null) {
                            helper.setText(R.id.tv_author, bean.getContent().getSign_text());
                            if(bean.getContent().getPositive_items()!=null&&!bean.getContent().getPositive_items().isEmpty()){
                                tv_access_amount_sp.setText(NormalUtils.jiheToString(bean.getContent().getPositive_items()));
                            }

                        }
                        // This layout loads thumb, not cover.
                        cover = bean.getContent().getThumb();
                        cover = ImageMethods.getUrl(cover);
                        RequestOptions options = new RequestOptions();
                        options.placeholder(R.mipmap.img_in_cache);
                        options.error(R.mipmap.img_in_cache);
                        Glide.with(mContext).load(cover).apply(options).into(iv_icon);
                        // Both ids are content.getId() here, so this tap opens the column by the
                        // content's own id, whereas the big image card uses the row's content_id.
                        initListener(mContext, bean.getContent().getId(), "", ll_parent,zoneStr,bean.getContent().getId());

                        helper.setTextColor(R.id.tv_author, mContext.getResources().getColor(R.color.YellowGray));
                        // content is the same object as bean.getContent(), and it is non-null in
                        // this branch.
                        helper.setText(R.id.tv_name, content.getName());
                        if (!TextUtils.isEmpty(content.getLatest_at())) {
                            int year = Calendar.getInstance().get(Calendar.YEAR);
                            String strYear = NormalUtils.getFormatDateTime("yyyy", NormalUtils.getTimestamp(content.getLatest_at()));
                            if (("" + year).equals(strYear)) {
                                helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.trends_time_pattern_month_and_day), content.getLatest_at()));
                            } else {
                                helper.setText(R.id.tv_content, NormalUtils.getFormatDateTime(mContext.getResources().getString(R.string.coupon_time_pattern_v1), content.getLatest_at()));
                            }
                        }
                    }
                }
                break;
            // This layout comes from the constructor's empty-list check, and only its message text
            // is set.
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_article_content));
                break;
        }
    }

}
