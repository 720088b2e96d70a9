/*
 * Fills the horizontal strip of circle cards inside one label row of FindCircleListsAdapter. Each
 * card shows the circle's background image, its owner's face and nickname, and a name styled
 * together with its flag by CircleHelper. Tapping the owner's face or nickname opens that user's
 * center page, and tapping the card opens the circle's web detail page. Each tap looks the item up
 * by the position captured at bind time. Missing fields are replaced by empty strings before they
 * reach the image loaders, text views or click handlers.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现圈——圈子卡片内容(child)
 */
public class FindCircleListsItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Circles of one label, set through the constructor or replaced through setItemData.
     */
    private List<FindCircleListsBean.DataBean.RowsBean> list;
    private final int CONTENT_VIEW = 1;
    private Context mContext;

    public FindCircleListsItemAdapter(Context context, List<FindCircleListsBean.DataBean.RowsBean> circleList) {
        this.mContext = context;
        this.list = circleList;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private ShapedImageView iv_active_back;
        private TextView tv_circle_name;
        private ImageView iv_circle_icon;
        private TextView iv_circle_author;
        private LinearLayout ll_circle;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_circle = (LinearLayout) itemView.findViewById(R.id.ll_circle);
            iv_active_back = (ShapedImageView) itemView.findViewById(R.id.iv_active_back);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            iv_circle_icon = (ImageView) itemView.findViewById(R.id.iv_circle_icon);
            iv_circle_author = (TextView) itemView.findViewById(R.id.iv_circle_author);
        }
    }

    /**
     * Listeners capture the bound position as a final value and read list when tapped, so a tap
     * indexes the list as it stands at that moment.
     */
    private void initListener(final ContentViewHolder contentViewHolder, final int position) {
        contentViewHolder.iv_circle_author.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentLabelPosition = (int) contentViewHolder.iv_circle_author.getTag();
                initSkipMyInfo(position);
            }
        });

        contentViewHolder.iv_circle_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentLabelPosition = (int) contentViewHolder.iv_circle_icon.getTag();
                initSkipMyInfo(position);
            }
        });

        contentViewHolder.ll_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentLabelPosition = (int) contentViewHolder.ll_circle.getTag();

                String circleId = "";
                if (list != null && list.size() > 0) {
                    if (list.get(position).getId() != null) {
                        circleId = list.get(position).getId();
                    }
                }
                if (!TextUtils.isEmpty(circleId)) {
                    // Opens the circle page by passing a relative path and the id to
                    // WebDetailActivity; cards with no id do nothing.
                    WebDetailActivity.startActivity(ContextUtil.getContext(), "/circle/content?id=", circleId);
                }
            }
        });
    }

    /**
     * Looks up the owner id of the circle at position; a missing owner or id leaves it empty, and
     * the tap is ignored. The cast requires the context from ContextUtil to be an Activity, or it
     * throws ClassCastException.
     */
    private void initSkipMyInfo(int position) {
        String userId = "";
        if (list != null && list.size() > 0) {
            if (list.get(position).getOwner() != null) {
                if (list.get(position).getOwner().getId() != null) {
                    userId = list.get(position).getOwner().getId();
                }
            }
        }
        if (!TextUtils.isEmpty(userId)) {
            SkipHelper.skipUCenterActivity((Activity) ContextUtil.getContext(), userId);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still reports one card; onBindViewHolder then finds no item, so that card
        // stays blank with no listeners. An empty list reports no cards.
        return list == null ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Only one card kind exists, so onCreateViewHolder ignores viewType.
        return CONTENT_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;

            // Each tappable view is tagged with its position before the item is checked, so even
            // blank cards carry tags.
            contentViewHolder.ll_circle.setTag(position);
            contentViewHolder.iv_circle_icon.setTag(position);
            contentViewHolder.iv_circle_author.setTag(position);
            // Content and listeners are set only for a present item; a recycled holder bound to a
            // null item keeps its old content and old listeners.
            if (list != null && list.size() > 0 && list.get(position) != null) {
                String backImg = "";
                if (list.get(position).getImage() != null) {
                    backImg = list.get(position).getImage();
                }

                // A fresh ImageMethods is created for each call; a circle with no image passes an
                // empty path.
                new ImageMethods().setImageView(mContext, contentViewHolder.iv_active_back, backImg);
                String iconImg = "";
                if (list.get(position).getOwner() != null) {
                    if (list.get(position).getOwner().getFace() != null) {
                        iconImg = list.get(position).getOwner().getFace();
                    }
                }
                new ImageMethods().setFaceImage(mContext, contentViewHolder.iv_circle_icon, iconImg);

                // A circle with no owner gets an empty face path above and a blank author here.
                String author = "";
                if (list.get(position).getOwner() != null) {
                    if (list.get(position).getOwner().getNickname() != null) {
                        author = list.get(position).getOwner().getNickname();
                    }
                }
                contentViewHolder.iv_circle_author.setText(author);

                String tagName = "";
                if (list.get(position).getName() != null) {
                    tagName = list.get(position).getName();
                }

                String flagName = "";
                if (list.get(position).getFlag() != null) {
                    flagName = list.get(position).getFlag();
                }

                // Name and flag are combined into one styled text by CircleHelper; either of them
                // may be empty.
                CircleHelper.setSpanString(tagName, flagName, contentViewHolder.tv_circle_name, mContext);

                initListener(contentViewHolder, position);
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        View contentView = LayoutInflater.from(mContext).
                inflate(R.layout.view_circle_square_iterm, parent, false);
        holder = new ContentViewHolder(contentView);

        return holder;
    }

    /**
     * Replaces the cards and redraws the whole strip.
     */
    public void setItemData(List<FindCircleListsBean.DataBean.RowsBean> findCircleListsBean) {
        this.list = findCircleListsBean;
        notifyDataSetChanged();
    }

    /**
     * Same callback shape as the outer adapter; setOnItemClickListener only stores it.
     */
    public interface ItemClickListener {
        void onItemClick(RelativeLayout rlParent, int position, ArrayList<ClassifyRows> list);
    }

    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
}
