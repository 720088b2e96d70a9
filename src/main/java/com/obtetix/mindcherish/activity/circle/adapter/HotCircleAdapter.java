/*
 * Fills a RecyclerView with circle rows, one view_hot_circle_recomd card per FindCircleListsBean
 * row. onBindViewHolder reads the row at the bound position and turns each missing field into an
 * empty string. It then hands the image, avatar, expert level and title to ImageMethods,
 * AskQuestionHelper and CircleHelper before setting the plain texts. The list is held by reference
 * and replaced through setCircleLists, which redraws every row, so binding and clicks always index
 * into whichever list is current. A tap on a card opens WebDetailActivity for that row's id.
 */
package com.obtetix.mindcherish.activity.circle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.circle.bean.FindCircleListsBean;
import com.obtetix.mindcherish.activity.circle.helper.CircleHelper;
import com.obtetix.mindcherish.activity.questionanswer.helper.AskQuestionHelper;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.widget.ShapedImageView;

import java.util.List;

public class HotCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by counting, binding and click handling; it may be null until setCircleLists supplies a
     * list.
     */
    private List<FindCircleListsBean.DataBean.RowsBean> circleListRowsList;
    /**
     * The only view type, so onCreateViewHolder ignores viewType and always inflates the same card
     * layout.
     */
    private final int CONTENT_VIEW = 1;
    private Context mContext;

    public HotCircleAdapter(Context context, List<FindCircleListsBean.DataBean.RowsBean> circleListRows) {
        this.mContext = context;
        this.circleListRowsList = circleListRows;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_hot_circle_recomd, parent, false);
        ContentViewHolder contentViewHolder = new ContentViewHolder(view);
        return contentViewHolder;
    }


    /**
     * Runs on each bind and replaces the listener left by this holder's previous bind. When
     * tapped, the listener looks up the row by the position captured here. It opens the detail
     * page only when the tap is not a rapid repeat, the list is non-empty and that row has an id.
     */
    private void initListener(final ContentViewHolder contentViewHolder, final int position) {

        contentViewHolder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int posi = (Integer) contentViewHolder.llContainer.getTag();
                if (!DoubleClickUtils.isFastDoubleClick() && circleListRowsList != null && circleListRowsList.size() > 0 && circleListRowsList.get(position).getId() != null) {
                    // The fixed path and the row id are passed as separate arguments to
                    // WebDetailActivity.
                    WebDetailActivity.startActivity(mContext, "/circle/content?id=", circleListRowsList.get(position).getId());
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
        // With a null list the count is 1, and onBindViewHolder then fills nothing for that row
        // because it finds no list.
        if (circleListRowsList != null) {
            return circleListRowsList.size();
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // The position is stored as the container's tag before any row data is read.
            contentViewHolder.llContainer.setTag(position);
            // Every field starts as an empty string, so a null row or null fields still give the
            // setters below non-null text.
            String url = "", flag = "", level = "", name = "", content = "", isexpired = "", author = "", avater = "";
            if (circleListRowsList != null && circleListRowsList.size() > 0) {
                FindCircleListsBean.DataBean.RowsBean rows = circleListRowsList.get(position);

                if (rows != null) {
                    url = rows.getImage() != null ? rows.getImage() : "";
                    flag = rows.getFlag() != null ? rows.getFlag() : "";
                    name = rows.getName() != null ? rows.getName() : "";
                    content = rows.getSummary() != null ? rows.getSummary() : "";
                    if (rows.getRole() != null) {
                        isexpired = rows.getRole();
                    }
                    // The owner supplies the author nickname, avatar and expert level name;
                    // without an owner all three stay empty.
                    if (rows.getOwner() != null) {
                        author = rows.getOwner().getNickname() != null ? rows.getOwner().getNickname() : "";
                        avater = rows.getOwner().getFace() != null ? rows.getOwner().getFace() : "";
                        level = rows.getOwner().getExpert_level_name() != null ? rows.getOwner().getExpert_level_name() : "";
                    }

                }

                // Images and texts are set even when the row is null, so a recycled card is always
                // given new values for this position.
                new ImageMethods().setImageView(mContext, contentViewHolder.shapedImageView, url);
                new ImageMethods().setFaceImage(mContext, contentViewHolder.ivIcon, avater);
                AskQuestionHelper.setIconExpertAskQuestion(level, mContext, contentViewHolder.ivIconLevel, true);


                // The name and flag go together to CircleHelper, which writes the title into
                // tvName.
                CircleHelper.setSpanString(name, flag, contentViewHolder.tvName, mContext);
                contentViewHolder.tvContent.setText(content);
                contentViewHolder.tvAuthor.setText(author);
                // The label shows only when the role is exactly "expirer". The else branch hides
                // it again because a recycled card may still show it from an earlier row.
                if (!TextUtils.isEmpty(isexpired) && isexpired.equals("expirer")) {
                    contentViewHolder.tvHasExpired.setVisibility(View.VISIBLE);
                    contentViewHolder.tvHasExpired.setText(mContext.getResources().getString(R.string.has_expired));
                } else {
                    contentViewHolder.tvHasExpired.setVisibility(View.GONE);
                }

                initListener(contentViewHolder, position);
            }
        }
    }


    /**
     * Swaps in the new list reference and redraws every row; passing null makes getItemCount
     * report 1.
     */
    public void setCircleLists(List<FindCircleListsBean.DataBean.RowsBean> circleListRowsList) {
        this.circleListRowsList = circleListRowsList;
        notifyDataSetChanged();
    }

    /**
     * Holds the card's views, looked up once at inflation so each bind does not search the layout
     * again.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llContainer;
        private ShapedImageView shapedImageView;
        private TextView tvName, tvContent, tvAuthor, tvHasExpired;
        private ImageView ivIcon, ivIconLevel;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            llContainer = (LinearLayout) itemView.findViewById(R.id.ll_container_hot_circle_recomd);
            shapedImageView = (ShapedImageView) itemView.findViewById(R.id.iv_active_back_hot_circle_recomd);
            tvName = (TextView) itemView.findViewById(R.id.tv_hot_circle_recomd_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_hot_circle_recomd_content);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon_hot_circle_recomd);
            ivIconLevel = (ImageView) itemView.findViewById(R.id.iv_icon_level_hot_circle_recomd);
            tvAuthor = (TextView) itemView.findViewById(R.id.iv_author_hot_circle_recomd);
            tvHasExpired = (TextView) itemView.findViewById(R.id.tv_has_expired_hot_circle_recomd);

        }
    }
}
