/*
 * A RecyclerView adapter that always shows exactly one item: the answer to the question at index
 * pos of a shared question list. The item's text is the answerer's nickname in a highlight colour,
 * followed by " 回答：" and the answer content, with the answer time formatted beside it. After
 * layout, it shows an expand toggle when the last visible line is truncated. Tapping the toggle
 * switches the text between full height and two lines, using the TextView's ellipsize setting as
 * the state flag.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.live.LiveAskQuestionBean;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LiveAskQuestionBean.DataBean.RowsBean> rowList;
    private final int CONTENT_VIEW = 1;
    /**
     * Index of the parent question in rowList; it is fixed at construction and not changed by
     * setLiveAnswerLists.
     */
    private int pos;

    public LiveCommentAdapter(Context mContext, List<LiveAskQuestionBean.DataBean.RowsBean> rowList,int pos) {
        this.mContext = mContext;
        this.rowList = rowList;
        this.pos = pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_social_comment,parent,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentViewHolder = ((ContentViewHolder) holder);
            String nickname = "";
            String content = "";
            String time = "";
            // Covers a null list, an index out of range and a null row; in those cases nickname,
            // content and time all stay empty.
            if (rowList != null && pos >= 0 && pos < rowList.size() && rowList.get(pos) != null) {
                if(rowList.get(pos).getAnswer_user() != null){
                    if(rowList.get(pos).getAnswer_user().getNickname() != null)
                        nickname = rowList.get(pos).getAnswer_user().getNickname();
                }
                if(rowList.get(pos).getAnswer_content() != null)
                    content = rowList.get(pos).getAnswer_content();

                if(rowList.get(pos).getAnswer_at() != null){
                    time = rowList.get(pos).getAnswer_at();
                }
            }

            contentViewHolder.tvAnswerTime.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern),time));

            // Only the nickname is coloured: nickname "Bo" with content "yes" gives "Bo 回答：yes",
            // and the span covers characters 0 to 2; an empty nickname gives an empty span.
            SpannableString spannableString = NormalUtils.changeTextClolor(nickname + " 回答：" + content, mContext.getResources().getColor(R.color._5b6a92), 0, nickname.length());
            contentViewHolder.tvComment.setText(spannableString);

            // Deferred with post because getLayout() can be null before the TextView is measured;
            // if it is still null, the expand toggle's visibility is left unchanged.
            contentViewHolder.tvComment.post(new Runnable() {
                @Override
                public void run() {
                    Layout l = contentViewHolder.tvComment.getLayout();
                    if (l != null) {
                        int ellipsisCount = l.getEllipsisCount(l.getLineCount() - 1);
                        // Compares the count of characters elided on the last line: more than two
                        // shows the toggle, and zero to two hides it.
                        if (ellipsisCount > 2) {
                            contentViewHolder.tvExpand.setVisibility(View.VISIBLE);
                        } else {
                            contentViewHolder.tvExpand.setVisibility(View.GONE);
                        }
                    }
                }
            });

            contentViewHolder.tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-null ellipsize means the text is currently collapsed, so this tap
                    // expands it and clears ellipsize, which marks the expanded state for the next
                    // tap.
                    if (contentViewHolder.tvComment.getEllipsize() != null) {
                        contentViewHolder.tvExpand.setText(mContext.getResources().getString(R.string.watch_less));
                        // Setting a pixel limit of the screen height replaces the line limit, so
                        // the full answer can show.
                        contentViewHolder.tvComment.setMaxHeight(mContext.getResources().getDisplayMetrics().heightPixels);
                        contentViewHolder.tvComment.setEllipsize(null);
                    } else {
                        contentViewHolder.tvExpand.setText(mContext.getResources().getString(R.string.watch_more));
                        // Collapsing restores the two-line cap and the end ellipsis, which makes
                        // getEllipsize() non-null again for the next tap.
                        contentViewHolder.tvComment.setMaxLines(2);
                        contentViewHolder.tvComment.setEllipsize(TextUtils.TruncateAt.END);
                    }
                }
            });

        }
    }

    @Override
    public int getItemViewType(int position) {

        return CONTENT_VIEW;
    }

    @Override
    public int getItemCount() {
        // One answer per question, whatever the size of rowList.
        return 1;
    }

    private class ContentViewHolder extends RecyclerView.ViewHolder {

        TextView tvComment;
        TextView tvExpand;
        TextView tvAnswerTime;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            tvComment = itemView.findViewById(R.id.tv_comment_answer_live_ask_question);
            tvExpand = itemView.findViewById(R.id.tv_expand_live);
            tvAnswerTime = itemView.findViewById(R.id.tv_answer_time_live_ask_question);
        }
    }

    /**
     * Replaces the list while keeping pos, so the same index is then read from the new list.
     */
    public void setLiveAnswerLists(List<LiveAskQuestionBean.DataBean.RowsBean> rowList){
        this.rowList = rowList;
        notifyDataSetChanged();
    }
}
