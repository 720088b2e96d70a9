/*
 * Turns a list of dynamic rows into cards that show the title, circle name, author nickname,
 * avatar and first image, and opens the dynamic's web detail when a card is tapped. Binding reads
 * whatever list the adapter holds at bind time, so a list swapped in through setDynamicCircleLists
 * is shown through that method's notifyDataSetChanged. A missing field, or a whole null row, falls
 * back to empty strings, so a partly filled row still binds to the views.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.FindDynamicCircleBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.List;

/**
 * RecyclerView adapter for the hot circle topics (dynamics) shown five at a time; every row uses
 * the single layout view_dynamic_circle_item.
 */
public class DynamicCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list comes from the constructor or from setDynamicCircleLists. Changes the caller makes
     * to it reach the screen only after a notify call on this adapter.
     */
    private List<FindDynamicCircleBean.DataBean.RowsBean> dynamicCircleLists;
    private Context mContext;

    public DynamicCircleAdapter(Context context, List<FindDynamicCircleBean.DataBean.RowsBean> dynamicCircleLists) {
        this.mContext = context;
        this.dynamicCircleLists = dynamicCircleLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that the RecyclerView attaches it itself
        // while the parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_dynamic_circle_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds only when the position lies inside the current list. Otherwise the recycled holder
        // keeps what it showed before.
        if (holder instanceof ContentViewHolder && dynamicCircleLists != null && dynamicCircleLists.size() > position) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            final FindDynamicCircleBean.DataBean.RowsBean rows = dynamicCircleLists.get(position);
            // Every shown value starts empty and is overwritten only from non-null fields, so a
            // null row renders as a blank card.
            String title = "", circleName = "", nickname = "", face = "", image = "";
            if (rows != null) {
                title = rows.getTitle() != null ? rows.getTitle() : "";
                if (rows.getCircle_info() != null && rows.getCircle_info().getName() != null) {
                    circleName = rows.getCircle_info().getName();
                }
                if (rows.getAuthor() != null) {
                    nickname = rows.getAuthor().getNickname() != null ? rows.getAuthor().getNickname() : "";
                    face = rows.getAuthor().getFace() != null ? rows.getAuthor().getFace() : "";
                }
                // The first image is shown: its src is completed into a full url, or url is used.
                if (rows.getImages() != null && rows.getImages().size() > 0 && rows.getImages().get(0) != null) {
                    if (rows.getImages().get(0).getSrc() != null) {
                        image = ImageMethods.getUrl(rows.getImages().get(0).getSrc());
                    } else if (rows.getImages().get(0).getUrl() != null) {
                        image = rows.getImages().get(0).getUrl();
                    }
                }
            }
            // Text views are set on every bind, even to empty strings, so a recycled card never
            // keeps another row's text.
            contentViewHolder.tvTitle.setText(title);
            contentViewHolder.tvCircleName.setText(circleName);
            contentViewHolder.tvAuthor.setText(nickname);
            // The avatar is loaded on every bind, even when face is empty. How an empty value is
            // drawn is left to ImageMethods.setFaceImage.
            new ImageMethods().setFaceImage(mContext, contentViewHolder.ivFace, face);
            // An empty image string hides the picture, for example when the row has no images or
            // its first image has neither src nor url, so the card shows text only.
            if (image.isEmpty()) {
                contentViewHolder.ivImage.setVisibility(View.GONE);
            } else {
                contentViewHolder.ivImage.setVisibility(View.VISIBLE);
                new ImageMethods().setImageView(mContext, contentViewHolder.ivImage, image);
            }
            // Copied into a final local so the anonymous click listener can capture it.
            final String finalTitle = title;
            // The whole container opens the detail, passing the row id and the same title shown on
            // the card.
            contentViewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null row was bound as a blank card, and tapping it does nothing.
                    if (rows != null) {
                        SkipHelper.skipCircleDynamicWebDetail(mContext, rows.getId(), finalTitle);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the null check in onBindViewHolder.
        return dynamicCircleLists != null ? dynamicCircleLists.size() : 0;
    }

    /**
     * Replaces the list and redraws every row; the reference is kept, not copied.
     */
    public void setDynamicCircleLists(List<FindDynamicCircleBean.DataBean.RowsBean> dynamicCircleLists) {
        this.dynamicCircleLists = dynamicCircleLists;
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's views once per inflated row, so that binding only sets values.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContainer;
        private TextView tvTitle, tvCircleName, tvAuthor;
        private ImageView ivFace, ivImage;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_dynamic_circle);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_dynamic_circle);
            tvCircleName = (TextView) itemView.findViewById(R.id.tv_circle_name_dynamic_circle);
            tvAuthor = (TextView) itemView.findViewById(R.id.tv_author_dynamic_circle);
            ivFace = (ImageView) itemView.findViewById(R.id.iv_face_dynamic_circle);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image_dynamic_circle);
        }
    }
}
