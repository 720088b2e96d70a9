/*
 * Shows a list of article items, each as a cover image with its title, and tapping the image opens
 * the article's web detail page. Each bind reads the id, image and title from the item, falling
 * back to empty strings for a missing item or field. It then loads the image with Glide and
 * attaches the click handler with those values.
 */
package com.obtetix.mindcherish.ui.qa.tab.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.home.HomeAttentionBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.ArrayList;
import java.util.List;

public class ArticleSpecialAdapter extends RecyclerView.Adapter<ArticleSpecialAdapter.Holder> {
    private Context mContext;
    private List<HomeAttentionBean.DataBean.RowsBean.ListMaterial> dataList = new ArrayList<>();
    private int index = 0;

    /**
     * Keeps the caller's list reference, so later changes to that list appear after a notify call;
     * a null list gives zero items.
     */
    public ArticleSpecialAdapter(Context mContext, List<HomeAttentionBean.DataBean.RowsBean.ListMaterial> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    /**
     * Only articleId and title are used; pos and data are ignored. Both are never null, so an
     * empty row for a null item can be tapped safely.
     */
    private void initListener(int pos, String articleId, String title, HomeAttentionBean.DataBean.RowsBean.ListMaterial data, Holder holder) {
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when DoubleClickUtils reports a fast double click, so a rapid
                // second tap does not open a second page.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                SkipHelper.skipArticleWebDetail(mContext, articleId, title);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public interface BatchUserAttentionClickListener {
        void addAttentionClick(int pos, String target_user_id, int type);
    }

    private BatchUserAttentionClickListener listener;

    public void setListener(BatchUserAttentionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        HomeAttentionBean.DataBean.RowsBean.ListMaterial listMaterial = null;
        // The bounds and null checks leave listMaterial null rather than throwing, and the row is
        // then bound with an empty title.
        if (dataList != null && dataList.size() > i && dataList.get(i) != null)
            listMaterial = dataList.get(i);

        String imgUrl = "";
        String articleId = "";
        String title = "";
        if (listMaterial != null) {
            if (listMaterial.getId() != null) {
                articleId = listMaterial.getId();
            }
            if (listMaterial.getImage() != null) {
                imgUrl = listMaterial.getImage();
            }
            if (listMaterial.getTitle() != null) {
                title = listMaterial.getTitle();
            }
        }

        // The placeholder and the error image use the same drawable, so a slow load and a failed
        // one look alike.
        String url = ImageMethods.getUrl(imgUrl);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.img_in_cache);
        options.error(R.mipmap.img_in_cache);
        Glide.with(mContext).load(url).apply(options).into(holder.iv);
        holder.tvTitle.setText(title);

        // The listener is set on every bind because the holder is reused for other positions and
        // must open the item bound now.
        initListener(i, articleId, title, listMaterial, holder);

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_article_special, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Caches the image and title views, which are looked up once per inflated row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tvTitle;

        public Holder(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_head);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
