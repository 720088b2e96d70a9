/*
 * Binds a list of favorited question rows to a RecyclerView, showing either one empty-state layout
 * when the backing list is empty or a question card for each row. convert flattens each row's
 * nested content, expert and answer objects into strings and numbers, using empty defaults
 * wherever a piece is null. It fills the card's views through BuyHelper and ImageMethods, then
 * calls initListener to attach one shared click handler to the card. A tap on the like area stores
 * the card's position in index and passes the score and archive id to the registered
 * BottomGoodClickListener. A later call to setRefreshScoreData changes the like count of the row
 * at that same index and redraws it.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteQuestionAdapter extends MultiItemRecycleViewAdapter<FavoriteListBean2.DataBean.RowsBean> {

    /**
     * Receives like taps. It stays null until setListener is called, and while it is null the like
     * branch of the click handler does nothing.
     */
    private BottomGoodClickListener listener;
    /**
     * Adapter position of the card whose like area was tapped last. The click handler writes it
     * and setRefreshScoreData reads it. It starts at 0, so a refresh before any like tap targets
     * the first row.
     */
    private int index = 0;

    /**
     * Called with the my_score value captured when the card was bound, an empty string if the data
     * had none, and the row's archive id.
     */
    public interface  BottomGoodClickListener{
        void setGoodClick(String myScore, String archiveId);
    }

    public FavoriteQuestionAdapter(final Context context, final List<FavoriteListBean2.DataBean.RowsBean> datas,
                                   String tags) {
        // The view type and the layout id both depend only on whether datas is empty, not on the
        // item. The view type number is therefore the layout resource id itself, and getLayoutId
        // ignores its argument. A null list takes the question-card branch.
        super(context, datas, tags, new MultiItemTypeSupport<FavoriteListBean2.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0){
                    return R.layout.layout_empty_view2;
                }else {
                    return R.layout.item_buy_question;
                }
            }

            @Override
            public int getItemViewType(int position, FavoriteListBean2.DataBean.RowsBean item) {
                if (datas != null && datas.size() <= 0){
                    return R.layout.layout_empty_view2;
                }else {
                    return R.layout.item_buy_question;
                }
            }
        });
    }

    /**
     * Builds one OnClickListener per bound card and gives it to every clickable child; the handler
     * chooses its action from the clicked view's id. The values it uses are final parameters, so
     * the anonymous class captures them as they were when convert ran. position is the holder's
     * position read at that time.
     */
    private void initListener(
            final int position,    //实时变化的数据
            final FavoriteListBean2.DataBean.RowsBean rowsBean,    //体现不出来变化的数据
            final String expertId,
            final String nickName,
            final List<String> imgList,
            final String id,
            final String title,
            final String getFee,
            final String faceUrl,
            final String myScore,
            final String archiveId,
            LinearLayout llParent,
            LinearLayout rlHead,
            ImageView iv_head,
            ImageView iv_head_identify,
            TextView tv_head_name,
            TextView tv_head_time,
            TextView tv_title,
            TextView tv_watch_pic,
            RelativeLayout rl_answer,
            LinearLayout ll_good,
            LinearLayout ll_comment,
            LinearLayout ll_share) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // The avatar, the identity badge and the name all open the expert's profile
                    // for the captured expertId.
                    case R.id.iv_head:
                    case R.id.iv_head_identify:
                    case R.id.tv_head_name:
                        SkipHelper.skipUCenterActivity((Activity) mContext, expertId);
                        break;
                    case R.id.tv_watch_pic:
                        // Opens the image viewer on the URLs collected in convert, starting at
                        // index 0.
                        SkipHelper.skipWatchBigImage((Activity) mContext, imgList, 0);
                        break;
                    case R.id.ll_good:
                        // With no listener registered, the tap is ignored and index keeps its
                        // previous value.
                        if (listener != null){
                            // index must be set before the callback, because setRefreshScoreData
                            // reads it to find the row whose like state to change.
                            index = position;
                            listener.setGoodClick(myScore,  archiveId);
                        }
                        break;
                    case R.id.ll_comment:
                        SkipHelper.skipQuestionComment(mContext, id, title);
                        break;
                    case R.id.ll_share:
                        SkipHelper.skipShare(mContext, "question", "", getFee, title, nickName, id,
                                faceUrl, null, "", "", "");
                        break;
                    case R.id.rl_answer:
                        SkipHelper.skipQuestionWebDetail(mContext, id, title);
                        break;
                    // Views with no case of their own reach this branch: the parent container, the
                    // title and the time text. They open the expert question detail page for the
                    // captured id and title.
                    default:
                        SkipHelper.skipExpertQuestionWebDetail(mContext, id , title);
                        break;
                }
            }
        };

        // All views share one listener instance. Binding a recycled holder again replaces the
        // listener from the earlier card, so that card's captured values no longer apply.
        iv_head.setOnClickListener(clickListener);
        iv_head_identify.setOnClickListener(clickListener);
        tv_head_name.setOnClickListener(clickListener);
        tv_head_time.setOnClickListener(clickListener);
        tv_watch_pic.setOnClickListener(clickListener);
        llParent.setOnClickListener(clickListener);
        tv_title.setOnClickListener(clickListener);
        rl_answer.setOnClickListener(clickListener);
        ll_good.setOnClickListener(clickListener);
        ll_comment.setOnClickListener(clickListener);
        ll_share.setOnClickListener(clickListener);
    }

    /**
     * Replaces any earlier listener; passing null turns off like handling.
     */
    public void setListener(BottomGoodClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击赞,刷新数据
     */
    public void setRefreshScoreData(String finalGoodTag) {
            // Toggles the like state of the row at index. If finalGoodTag is "0", my_score is
            // cleared and the count drops by one, but never below zero. Any other value, null
            // included, sets my_score to "good" and raises the count by one. For example, a count
            // of 3 becomes 2 on "0" and 4 otherwise, and a count of 0 stays 0 on "0".
            int good_amount = 0;
            // The update is skipped when index is outside the list or the row or its content is
            // null. notifyItemChanged still runs for that position.
            if (mDatas != null&& mDatas.size() > index&&mDatas.get(index) != null&& mDatas.get(index).getContent() != null) {
                good_amount = mDatas.get(index).getContent().getGood_amount();
                if ("0".equals(finalGoodTag)){
                    mDatas.get(index).getContent().setMy_score("");
                    // The pre-decrement stores the reduced value, while a count already at 0 is
                    // written back as 0.
                    mDatas.get(index).getContent().setGood_amount(good_amount > 0 ? --good_amount : 0);
                }else {
                    mDatas.get(index).getContent().setMy_score("good");
                    mDatas.get(index).getContent().setGood_amount(++good_amount);
                }
            }
            // Redraws only that item, which binds it again through convert, so the count and
            // my_score shown come from the values just changed.
            notifyItemChanged(index);
    }

    @Override
    public void convert(ViewHolderHelper helper, FavoriteListBean2.DataBean.RowsBean rowsBean) {
        // Each field starts as an empty string or 0, so a null row, content, expert or answer
        // still produces text that can be shown instead of null.
        String faceUrl = "";
        String is_expert = "";
        String expert_level_name = "";
        String expert_nickname = "";
        String answerDate = "";
        String id = "";
        String archiveId = "";
        String title = "";
        String getFee = "";
        String isVoice = "";
        String voiceLength = "";
        String contentFlag = "";    //是否有图片标签
        String viewCount = "";    //查看人数
        String my_score = "";
        String expert_id = "";
        int needPay = 0;
        int good_amount = 0, comment_amount = 0;
        List<String> imageUrls = new ArrayList<>();
        if (rowsBean != null && rowsBean.getContent() != null) {
            if (rowsBean.getContent().getExpert() != null) {
                faceUrl = rowsBean.getContent().getExpert().getFace() != null
                        ? rowsBean.getContent().getExpert().getFace() : "";
                is_expert = rowsBean.getContent().getExpert().getIs_expert() != null
                        ? rowsBean.getContent().getExpert().getIs_expert() : "";
                expert_level_name = rowsBean.getContent().getExpert().getExpert_level_name() != null
                        ? rowsBean.getContent().getExpert().getExpert_level_name() : "";
                expert_nickname = rowsBean.getContent().getExpert().getNickname() != null
                        ? rowsBean.getContent().getExpert().getNickname() : "";
                expert_id = rowsBean.getContent().getExpert().getId() != null
                        ? rowsBean.getContent().getExpert().getId() : "";
            }
            if (rowsBean.getContent().getAnswer() != null){
                answerDate = rowsBean.getContent().getAnswer().getDate() != null
                        ? rowsBean.getContent().getAnswer().getDate() : "";
                isVoice = rowsBean.getContent().getAnswer().getIs_voice() != null
                        ? rowsBean.getContent().getAnswer().getIs_voice() : "";
                voiceLength = rowsBean.getContent().getAnswer().getLength() != null
                        ? rowsBean.getContent().getAnswer().getLength() : "";
                contentFlag = rowsBean.getContent().getAnswer().getContent_flag() != null
                        ? rowsBean.getContent().getAnswer().getContent_flag() : "";
            }
            title = rowsBean.getContent().getTitle() != null ? rowsBean.getContent().getTitle() : "";
            // Each image entry uses src first, turned into a full URL by ImageMethods.getUrl. url
            // is used as it stands only when src is null, and entries with neither are dropped.
            // The click handler later passes this list to the big-image viewer.
            if (rowsBean.getContent().getImages() != null && rowsBean.getContent().getImages().size() > 0){
                for (int i = 0; i < rowsBean.getContent().getImages().size(); i++) {
                    if (rowsBean.getContent().getImages().get(i).getSrc() != null) {
                        imageUrls.add(ImageMethods.getUrl(rowsBean.getContent().getImages().get(i).getSrc()));
                    }else if (rowsBean.getContent().getImages().get(i).getUrl() != null){
                        imageUrls.add(rowsBean.getContent().getImages().get(i).getUrl());
                    }
                }
            }
            id = rowsBean.getContent().getId() != null ? rowsBean.getContent().getId() : "";
            archiveId = rowsBean.getContent().getArchive_id() != null ? rowsBean.getContent().getArchive_id() : "";
            getFee = rowsBean.getContent().getGet_fee() != null ? rowsBean.getContent().getGet_fee() : "";
            my_score = rowsBean.getContent().getMy_score() != null ? rowsBean.getContent().getMy_score() : "";
            // Joins the visitor count with a string resource. For example, a count of 12 gives
            // "12" followed by the resource text.
            viewCount = rowsBean.getContent().getVisiter_amount() + mContext.getResources().getString(R.string.person_get_answer);
            needPay = rowsBean.getContent().getNeed_pay();
            good_amount = rowsBean.getContent().getGood_amount();
            comment_amount = rowsBean.getContent().getComment_amount();
        }
        // The layout id was chosen by the type support: either the question card or the empty
        // view.
        switch (helper.getLayoutId()) {
            case R.layout.item_buy_question:
                LinearLayout llParent = helper.getView(R.id.ll_item_parent);
                LinearLayout rlHead = helper.getView(R.id.rl_head);
                ImageView iv_head = helper.getView(R.id.iv_head);
                ImageView iv_head_identify = helper.getView(R.id.iv_head_identify);
                TextView tv_head_name = helper.getView(R.id.tv_head_name);
                TextView tv_head_time = helper.getView(R.id.tv_head_time);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_watch_pic = helper.getView(R.id.tv_watch_pic);
                RelativeLayout rl_answer = helper.getView(R.id.rl_answer);
                RelativeLayout rl_voice = helper.getView(R.id.rl_voice);
                ImageView iv_play_state = helper.getView(R.id.iv_play_state);
                TextView tv_voice_title = helper.getView(R.id.tv_voice_title);
                TextView tv_voice_time = helper.getView(R.id.tv_voice_time);
                RelativeLayout rl_text = helper.getView(R.id.rl_text);
                ImageView iv_text = helper.getView(R.id.iv_text);
                TextView tv_text_title = helper.getView(R.id.tv_text_title);
                TextView tv_text_amount = helper.getView(R.id.tv_text_amount);
                TextView tv_get_count = helper.getView(R.id.tv_get_count);
                LinearLayout ll_good = helper.getView(R.id.ll_good);
                TextView tv_good_amount = helper.getView(R.id.tv_good_amount);
                LinearLayout ll_comment = helper.getView(R.id.ll_comment);
                TextView tv_comment_amount = helper.getView(R.id.tv_comment_amount);
                LinearLayout ll_share = helper.getView(R.id.ll_share);

                // Built the same way as imageUrls but used only to show images inside the title.
                // When there are no images, BuyHelper.setTitle sets the title as plain text.
                List<String> titleImageUrls = new ArrayList<>();   //标题里的图片url字符串
                if (rowsBean.getContent() != null && rowsBean.getContent().getImages() != null && rowsBean.getContent().getImages().size() > 0){
                    for (int i = 0; i < rowsBean.getContent().getImages().size(); i++) {
                        if (rowsBean.getContent().getImages().get(i).getSrc() != null) {
                            titleImageUrls.add(ImageMethods.getUrl(rowsBean.getContent().getImages().get(i).getSrc()));
                        }else if (rowsBean.getContent().getImages().get(i).getUrl() != null){
                            titleImageUrls.add(rowsBean.getContent().getImages().get(i).getUrl());
                        }
                    }
                    BuyHelper.setTextSpannableString(tv_title, rowsBean.getContent().getTitle(), titleImageUrls);
                } else{
                    BuyHelper.setTitle(mContext, tv_title, rowsBean.getContent() != null ? rowsBean.getContent().getTitle() : "");
                }

                LinearLayout rl_head_yiwenduoda = helper.getView(R.id.rl_head_yiwenduoda);
                TextView dazhu_num = helper.getView(R.id.dazhu_num);       //get这个ID的控件
                // The extra header shows only when time question info is present. The positive
                // item count is written only when that list is non-empty; otherwise dazhu_num
                // is cleared.
                if (rowsBean.getContent() != null && rowsBean.getContent().getTime_question_info()!=null){
                    rl_head_yiwenduoda.setVisibility(View.VISIBLE);
                    if (rowsBean.getContent() != null){
                        helper.setText(R.id.tv_name_yiwenduoda, rowsBean.getContent().getSign_text());
                        if (rowsBean.getContent().getPositive_items() != null && !rowsBean.getContent().getPositive_items().isEmpty()){
                            dazhu_num.setText(NormalUtils.jiheToString(rowsBean.getContent().getPositive_items()));
                        } else {
                            dazhu_num.setText("");
                        }

                    }
                }else {
                    rl_head_yiwenduoda.setVisibility(View.GONE);
                }
                // The raw face path is turned into a URL by Url.getFaceurl before it is loaded
                // into the avatar.
                new ImageMethods().setFaceImage(mContext,iv_head, Url.getFaceurl(faceUrl));
                BuyHelper.setExpert(mContext, is_expert, expert_level_name, iv_head_identify);
                tv_head_name.setText(expert_nickname);
                // The answer date is formatted with the pattern held in the trends_time_pattern
                // string resource.
                tv_head_time.setText(NormalUtils.getFormatDateTime(mContext.getString(R.string.trends_time_pattern), answerDate));
                // These locals hold the values that initListener's click handler keeps for this
                // card.
                String finalTitle = title;
                String finalGetFee = getFee;
                String finalId = id;
                String finalMy_score = my_score;
                String finalExpert_id = expert_id;
                String finalExpert_nickname = expert_nickname;
                String finalFaceUrl = faceUrl;
                String finalArchiveId = archiveId;
                // BuyHelper gets both the voice and the text answer widgets, along with isVoice,
                // getFee, needPay, voiceLength, contentFlag and viewCount, and fills those widgets
                // from these values.
                BuyHelper.setVoiceOrTextIsFree(mContext, isVoice, getFee, needPay, voiceLength, contentFlag,
                        viewCount, rl_voice, iv_play_state, tv_voice_title, tv_voice_time, rl_text,
                        iv_text, tv_text_title, tv_text_amount, tv_get_count);
                // my_score is passed with the count. These are the same two fields that
                // setRefreshScoreData changes before this item is bound again.
                BuyHelper.setGoodAmount(mContext, good_amount, my_score, tv_good_amount);
                BuyHelper.setCommentAmount(mContext, comment_amount, tv_comment_amount);
                // The position is read at bind time. The handler copies it into index when the
                // like area is tapped.
                initListener(
                        getPosition(helper),        //实时变化的数据
                        rowsBean,       //体现不出来变化的数据
                        finalExpert_id,
                        finalExpert_nickname,
                        imageUrls,
                        finalId,
                        finalTitle,
                        finalGetFee,
                        finalFaceUrl,
                        finalMy_score,
                        finalArchiveId,
                        llParent,
                        rlHead,
                        iv_head,
                        iv_head_identify,
                        tv_head_name,
                        tv_head_time,
                        tv_title,
                        tv_watch_pic,
                        rl_answer,
                        ll_good,
                        ll_comment,
                        ll_share);
                break;

            // The empty layout only sets its message text, and no click listeners are attached to
            // it.
            case R.layout.layout_empty_view2:
                //空白页
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_qa_get_content));
                break;
        }
    }
}
