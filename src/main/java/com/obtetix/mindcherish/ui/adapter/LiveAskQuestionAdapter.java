/*
 * A RecyclerView adapter for a list of live-session questions. Each row shows the question title,
 * its follow count, the formatted creation time, and the asker's nickname and avatar. Its buttons
 * depend on whether the current app user is the session guest: the guest gets an answer button,
 * and everyone else gets an ask-again button. Rows that already have an answer embed a one-item
 * LiveCommentAdapter in a nested list. Taps are turned into question ids and passed to the
 * registered ItemClickListener, and setLiveAskQuestionLists swaps in a new list and rebinds every
 * row.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.live.LiveAskQuestionBean;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.custom.recycler.FullyLinearLayoutManager;

import java.util.List;

public class LiveAskQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<LiveAskQuestionBean.DataBean.RowsBean> rowList;
    private ItemClickListener listener;
    /**
     * Returned for every position, and onCreateViewHolder ignores viewType, so every row is a
     * ContentViewHolder built from the same layout.
     */
    private final int CONTENT_VIEW = 1;
    /**
     * Reassigned on each bind of an answered row, so it only refers to the most recently created
     * nested adapter; each nested RecyclerView keeps its own instance.
     */
    private LiveCommentAdapter commentAdapter;
    /**
     * Compared with the logged-in user's id on every bind to choose between the guest's answer
     * button and the viewer's ask-again button.
     */
    private String guestUserId = "";

    public LiveAskQuestionAdapter(Context mContext, List<LiveAskQuestionBean.DataBean.RowsBean> rowList, String guestUserId) {
        this.mContext = mContext;
        this.rowList = rowList;
        this.guestUserId = guestUserId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_view_live_ask_question,parent,false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ContentViewHolder){
            ContentViewHolder contentViewHolder = ((ContentViewHolder) holder);
            // The whole data block is skipped for a null or empty list or a null row, but
            // initListener below still runs.
            if(rowList != null && rowList.size()>0){
                if(rowList.get(position) != null){
                    //问题
                    String title = "";
                    if(rowList.get(position).getQuestion_title() != null){
                        title = rowList.get(position).getQuestion_title();
                    }
                    contentViewHolder.tvQuestionTitle.setText(title);
                    //follow
                    String followNum = "";
                    if(rowList.get(position).getFollow_amount() != null){
                        // A count of 12 becomes "12 人同问"; a null count leaves the text empty
                        // rather than showing "null".
                        followNum = rowList.get(position).getFollow_amount() + " 人同问";
                    }
                    contentViewHolder.tvQuestionFollowAmount.setText(followNum);
                    //hasfollow
                    int hasfollow = 0;
                    // After this step hasfollow equals getHasFollow(): 0 selects the
                    // not-yet-followed look below, and any other value selects the already-asked
                    // look.
                    if(rowList.get(position).getHasFollow() != 0){
                        hasfollow = rowList.get(position).getHasFollow();
                    }
                    //时间
                    String time = "";
                    if(rowList.get(position).getCreate_at() != null){
                        time = rowList.get(position).getCreate_at();
                    }
                    // When create_at is null the formatter receives an empty string with the same
                    // pattern resource.
                    contentViewHolder.tvQuestionTime.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern),time));

                    if(rowList.get(position).getQuestion_user()!= null){
                        //昵称
                        String nickname = "";
                        if(rowList.get(position).getQuestion_user().getNickname() != null){
                            // Two spaces and the two-character suffix are appended, so the colour
                            // span below covers exactly the suffix: "Ann" becomes "Ann  提问"
                            // (length 7), and characters 5 to 7 are greyed.
                            nickname = rowList.get(position).getQuestion_user().getNickname() + "  提问";
                        }
                        SpannableString spannableStringNickname = NormalUtils.changeTextClolor(nickname, mContext.getResources().getColor(R.color._999999), nickname.length()-2, nickname.length());
                        contentViewHolder.tvQuestionNickname.setText(spannableStringNickname);
                        //头像
                        String face = "";
                        if(rowList.get(position).getQuestion_user().getFace() != null){
                            face = rowList.get(position).getQuestion_user().getFace();
                        }
                        new ImageMethods().setFaceImage(mContext,contentViewHolder.ivIcon,face);
                    }

                    // The app user id is concatenated with "" so it can be compared as a String; a
                    // match means the viewer is the session guest.
                    if(!TextUtils.isEmpty(guestUserId) && guestUserId.equals(MindApplication.getInstance().getUserid()+"")){
                        // The guest never sees ask-again, and sees the answer button only while
                        // the question lacks an answer user or non-empty answer content.
                        contentViewHolder.tvAskAgainBtn.setVisibility(View.GONE);
                        if(rowList.get(position).getAnswer_user() != null && !TextUtils.isEmpty(rowList.get(position).getAnswer_content())){
                            contentViewHolder.tvAnswerBtn.setVisibility(View.GONE);
                        }else{
                            contentViewHolder.tvAnswerBtn.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // Non-guests never get the answer button; their ask-again button has two
                        // looks chosen by hasfollow.
                        contentViewHolder.tvAnswerBtn.setVisibility(View.GONE);
                        contentViewHolder.tvAskAgainBtn.setVisibility(View.VISIBLE);
                        if(hasfollow == 0){
                            Drawable drawableHot = mContext.getResources().getDrawable(R.mipmap.live_ask_again);
                            // setCompoundDrawables draws a drawable within its own bounds, so the
                            // bounds are set to the drawable's minimum size first; otherwise the
                            // icon would have no drawing area.
                            drawableHot.setBounds(0, 0, drawableHot.getMinimumWidth(), drawableHot.getMinimumHeight());
                            contentViewHolder.tvAskAgainBtn.setCompoundDrawables(drawableHot,null,null,null);
                            contentViewHolder.tvAskAgainBtn.setText(mContext.getResources().getString(R.string.ask_again_live));
                            contentViewHolder.tvAskAgainBtn.setTextColor(mContext.getResources().getColor(R.color._ffc800));

                        }else{
                            // Already-followed state: grey text and the icon cleared, so a
                            // recycled view does not keep the yellow icon from an unfollowed row.
                            contentViewHolder.tvAskAgainBtn.setText(mContext.getResources().getString(R.string.has_ask_again_live));
                            contentViewHolder.tvAskAgainBtn.setTextColor(mContext.getResources().getColor(R.color._999999));
                            contentViewHolder.tvAskAgainBtn.setCompoundDrawables(null,null,null,null);
                        }
                    }

                    // Uses the same answered test as the guest branch, so the answer button and
                    // the nested answer list are never shown together for the guest.
                    if(rowList.get(position).getAnswer_user() != null && !TextUtils.isEmpty(rowList.get(position).getAnswer_content())){
                        contentViewHolder.commentListView.setVisibility(View.VISIBLE);
                        // The full list and this position are passed in; LiveCommentAdapter reads
                        // only the row at that index and always shows a single item.
                        commentAdapter = new LiveCommentAdapter(mContext,rowList,position);
                        contentViewHolder.commentListView.setLayoutManager(new FullyLinearLayoutManager(mContext));
                        contentViewHolder.commentListView.setAdapter(commentAdapter);
                        // Stops the inner list from taking nested scroll gestures from the outer
                        // list.
                        contentViewHolder.commentListView.setNestedScrollingEnabled(false);
                    }else{
                        contentViewHolder.commentListView.setVisibility(View.GONE);
                    }

                }
            }
            // Listeners are attached even when the row is null or the list is empty. The click
            // handlers then call rowList.get(position) on the list that is current at click time,
            // when that list is not null.
            initListener(contentViewHolder,position);
        }
    }

    /**
     * position is captured at bind time, and the id is looked up only when the button is tapped;
     * an empty or missing id, or no registered listener, makes the tap do nothing.
     */
    private void initListener(ContentViewHolder contentViewHolder, final int position){
        contentViewHolder.tvAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "";
                if(rowList != null && rowList.get(position).getId() != null){
                    id = rowList.get(position).getId();
                }
                if(!TextUtils.isEmpty(id)) {
                    String userNickName = "";
                    if(rowList != null && rowList.size()>0 && rowList.get(position) != null && rowList.get(position).getQuestion_user() != null && rowList.get(position).getQuestion_user().getNickname() != null){
                         // The label passed on is "回答：" plus the asker's nickname, or an empty
                         // string when any link in that chain is null.
                         userNickName = "回答：" + "" + rowList.get(position).getQuestion_user().getNickname();
                    }
                    if (listener != null) {
                        listener.itemAnswerClickListener(id, position,userNickName);
                    }
                }
            }
        });

        contentViewHolder.tvAskAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "";
                if(rowList != null && rowList.get(position).getId() != null){
                    id = rowList.get(position).getId();
                }
                if(!TextUtils.isEmpty(id)) {
                    if (listener != null) {
                        // Only the id and position are forwarded; the follow state shown on the
                        // button is not passed along.
                        listener.itemAskAgainClickListener(id, position);
                    }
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
        // A null list still reports one row, which binds without data and only gets its listeners.
        if(rowList != null)
            return rowList.size();
        else
            return 1;
    }

    /**
     * 设置数据并刷新
     * @param rowList
     */
    public void setLiveAskQuestionLists(List<LiveAskQuestionBean.DataBean.RowsBean> rowList){
        // The reference is kept as given, and notifyDataSetChanged rebinds every row, which also
        // builds fresh nested answer adapters.
        this.rowList = rowList;
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once at inflation, so binding only updates their contents.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;
        private TextView tvQuestionNickname;
        private TextView tvQuestionTitle;
        private TextView tvQuestionFollowAmount;
        private TextView tvAskAgainBtn;
        private TextView tvAnswerBtn;
        private TextView tvQuestionTime;
        private RecyclerView commentListView;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_live_ask_question);
            tvQuestionNickname = itemView.findViewById(R.id.tv_nickname_live_ask_question);
            tvQuestionTime = itemView.findViewById(R.id.tv_time_live_ask_question);
            tvQuestionTitle = itemView.findViewById(R.id.tv_content_live_ask_question);
            tvQuestionFollowAmount = itemView.findViewById(R.id.tv_num_live_ask_question);
            tvAskAgainBtn = itemView.findViewById(R.id.tv_ask_again_live_ask_question);
            tvAnswerBtn = itemView.findViewById(R.id.tv_answer_live_ask_question);
            commentListView = itemView.findViewById(R.id.listview_comment_live_ask_question);
        }
    }

    /**
     * Callbacks for the two row buttons; both receive the question id and the row position, and
     * the answer callback also gets the prefixed nickname.
     */
    public interface ItemClickListener{
        public void itemAnswerClickListener(String askId,int position,String nickname);
        public void itemAskAgainClickListener(String askId,int position);
    }

    /**
     * Only one listener is held; a later call replaces it, and passing null silences both buttons.
     */
    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

}
