/*
 * Shows a mixed list of circle rows and section title rows with one item layout. A row whose
 * CircleTitleUserBean carries circle info fills the circle container; any other row hides that
 * container and uses the title text. Binding reads every field through null checks with
 * empty-string fallbacks. Clicking a circle clears its unread count, rebinds the list so the red
 * dot disappears, then hands the list and position to the ItemClickListener; isAuthor decides
 * whether titles keep first-person wording.
 */
package com.obtetix.mindcherish.activity.my.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.my.bean.CircleTitleUserBean;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

public class CircleListsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: setCircleLists replaces it and redraws, and clicks change its items in
     * place.
     */
    private List<CircleTitleUserBean> circleListRowsList;
    private Context mContext;
    /**
     * When false, title rows swap first-person wording for Ta.
     */
    private boolean isAuthor;
    private ItemClickListener listener;
    /**
     * The only view type returned by getItemViewType, so onCreateViewHolder ignores viewType.
     */
    private final int CONTENT_VIEW = 1;


    /**
     * Holds both halves of the shared layout: rlContainer and its children for a circle row, and
     * tv for a title row. Binding shows one half and hides the other.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlContainer;
        ShapedImageView ivImage;
        ImageView iv_circle_author, iv_circle_icon_filter;
        TextView tvTitle;
        TextView tvAuthor;
        TextView tv_summary;
        TextView tvHasExpired;
        ImageView ivCircleRedDot;
        View viewLine;
        TextView tv;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            rlContainer = itemView.findViewById(R.id.rl_circle_container_myinfo);
            ivImage = itemView.findViewById(R.id.pk_circle_image_myinfo);
            iv_circle_author = itemView.findViewById(R.id.iv_circle_author_myinfo);
            iv_circle_icon_filter = itemView.findViewById(R.id.iv_icon_filter_myinfo);
            tvTitle = itemView.findViewById(R.id.pk_circle_title_myinfo);
            tvAuthor = itemView.findViewById(R.id.tv_pk_circle_author_myinfo);
            tv_summary = itemView.findViewById(R.id.tv_summary_myinfo);
            tvHasExpired = itemView.findViewById(R.id.tv_has_expired_myinfo);
            ivCircleRedDot = itemView.findViewById(R.id.iv_red_dot_myinfo);
            viewLine = itemView.findViewById(R.id.view_line_circle_myinfo);
            tv = itemView.findViewById(R.id.tv_title_myinfo);
        }
    }

    public CircleListsAdapter(Context context, List<CircleTitleUserBean> circleListRows, boolean isAuthor) {
        mContext = context;
        circleListRowsList = circleListRows;
        this.isAuthor = isAuthor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_circle_list_item_myinfo, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ContentViewHolder) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // A row counts as a circle row only when the list is non-empty and the item, its row
            // circle and its circle info are all present; anything else is drawn as a title row.
            if (circleListRowsList != null && circleListRowsList.size() > 0 && circleListRowsList.get(position) != null && circleListRowsList.get(position).getRowCircle() != null && circleListRowsList.get(position).getRowCircle().getCircle_info() != null) {
                //圈照片
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getImage() != null) {
                    ImageMethods imageMethods = new ImageMethods();
                    imageMethods.setImageView(mContext, contentViewHolder.ivImage, circleListRowsList.get(position).getRowCircle().getCircle_info().getImage());
                }
                //圈作者头像
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner() != null && circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner().getFace() != null) {
                    ImageMethods imageMethods = new ImageMethods();
                    imageMethods.setFaceImage(mContext, contentViewHolder.iv_circle_author, circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner().getFace());
                }
                //头像角标
                String expert_level_name = "";
                // Falls back to an empty level name when the owner or its level name is missing;
                // the badge helper is called either way.
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner() != null && circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner().getExpert_level_name() != null) {
                    expert_level_name = circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner().getExpert_level_name();
                }
                AskQuestionHelper.setIconExpertAskQuestion(expert_level_name, mContext, contentViewHolder.iv_circle_icon_filter,true);

                String titleName = "";
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getName() != null) {
                    titleName = circleListRowsList.get(position).getRowCircle().getCircle_info().getName();
                }

                String flagName = "";
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getFlag() != null) {
                    flagName = circleListRowsList.get(position).getRowCircle().getCircle_info().getFlag();
                }

                // CircleHelper combines title and flag into the styled title, with empty strings
                // used for missing values.
                CircleHelper.setSpanString(titleName, flagName, contentViewHolder.tvTitle, mContext);

                //作者
                String nickName = "";
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner() != null && circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner().getNickname() != null) {
                    nickName = circleListRowsList.get(position).getRowCircle().getCircle_info().getOwner().getNickname();
                }
                contentViewHolder.tvAuthor.setText(nickName);

                //简介
                String textSummary = "";
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getSummary() != null) {
                    textSummary = circleListRowsList.get(position).getRowCircle().getCircle_info().getSummary();
                }
                contentViewHolder.tv_summary.setText(textSummary);

                // Only the role string expirer shows the expired label; other roles hide it.
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getRole() != null) {
                    if (circleListRowsList.get(position).getRowCircle().getCircle_info().getRole().equals("expirer")) {
                        contentViewHolder.tvHasExpired.setText(mContext.getResources().getString(R.string.has_expired));
                        contentViewHolder.tvHasExpired.setVisibility(View.VISIBLE);
                    } else {
                        contentViewHolder.tvHasExpired.setVisibility(View.GONE);
                    }
                }

                //小红点
                int lastest_dynamic_amount = 0;
                // The amount is copied only when non-zero, so the red dot shows for any non-zero
                // unread count: 3 shows it and 0 hides it.
                if (circleListRowsList.get(position).getRowCircle().getCircle_info().getLastest_dynamic_amount() != 0) {
                    lastest_dynamic_amount = circleListRowsList.get(position).getRowCircle().getCircle_info().getLastest_dynamic_amount();
                }
                if (lastest_dynamic_amount == 0) {
                    contentViewHolder.ivCircleRedDot.setVisibility(View.GONE);
                } else {
                    contentViewHolder.ivCircleRedDot.setVisibility(View.VISIBLE);
                }
                // Both visibilities are set explicitly because a recycled holder may last have
                // been bound as a title row.
                contentViewHolder.rlContainer.setVisibility(View.VISIBLE);
                contentViewHolder.tv.setVisibility(View.GONE);

                // The divider is hidden under the last item, for example position 4 of a five-item
                // list.
                if (position == circleListRowsList.size() - 1) {
                    contentViewHolder.viewLine.setVisibility(View.GONE);
                } else {
                    contentViewHolder.viewLine.setVisibility(View.VISIBLE);
                }
            } else {
                String titleText = "";
                // Title text comes from getString(). It stays empty when the list, the item or the
                // string is null, which is what the lone row counted for a null list gets.
                if (circleListRowsList != null && circleListRowsList.get(position) != null && circleListRowsList.get(position).getString() != null) {
                    titleText = circleListRowsList.get(position).getString();
                    if (!isAuthor) {
                        // String.replace swaps every 我 in the title for Ta followed by a space, so
                        // a viewer who is not the author sees third-person wording.
                        titleText = titleText.replace("我", "Ta ");
                    }

                }
                contentViewHolder.tv.setText(titleText);
                Typeface font = Typeface.defaultFromStyle(Typeface.BOLD);
                contentViewHolder.tv.setTypeface(font);
                // Top padding is given in pixels, not dp, so the gap varies with screen density.
                contentViewHolder.tv.setPadding(0, 40, 0, 0);
                contentViewHolder.rlContainer.setVisibility(View.GONE);
                // A title row is shown only when the next item has a different kind. With kinds 1
                // then 2 the title at the first position shows; with 1 then 1 it is hidden. A
                // title in the last position is always hidden, since there is no next item.
                if (circleListRowsList != null && circleListRowsList.size() > position + 1 && circleListRowsList.get(position).getKind() != circleListRowsList.get(position + 1).getKind()) {
                    contentViewHolder.tv.setVisibility(View.VISIBLE);
                } else {
                    contentViewHolder.tv.setVisibility(View.GONE);
                }
            }
            // The click listener is attached to title rows too, but their container is GONE, so
            // only circle rows can be clicked.
            initListener(contentViewHolder, position);
        }
    }

    private void initListener(ContentViewHolder circleListHolder, final int position) {
        circleListHolder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped before any state changes.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                //如果列表中点击了该圈，则清除小红点
                if (circleListRowsList != null && circleListRowsList.get(position) != null && circleListRowsList.get(position).getRowCircle().getCircle_info() != null && circleListRowsList.get(position).getRowCircle().getCircle_info().getLastest_dynamic_amount() != 0) {
                    // Clears the unread count on the shared item so later binds hide the red dot.
                    circleListRowsList.get(position).getRowCircle().getCircle_info().setLastest_dynamic_amount(0);
                }
                // Redraws every row, even when nothing was cleared.
                notifyDataSetChanged();

                if (listener != null) {
                    // The listener gets the adapter's own list, so it sees the cleared count.
                    listener.itemClickListener(circleListRowsList, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return CONTENT_VIEW;
    }

    @Override
    public int getItemCount() {
        // A null list still reports one row, which binds as an empty title row with both halves
        // hidden.
        return circleListRowsList != null ? circleListRowsList.size() : 1;
    }

    /**
     * Replaces the list reference without copying and rebinds everything.
     */
    public void setCircleLists(List<CircleTitleUserBean> circleLists) {
        this.circleListRowsList = circleLists;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void itemClickListener(List<CircleTitleUserBean> data, int position);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        listener = itemClickListener;
    }

}
