/*
 * Shows one of four draft kinds, chosen for the whole list by setType. getViewType returns that
 * value for every position, and OnCreateViewHolder builds the matching holder. Each holder
 * receives the delete listener current at its creation, and the two circle holders also get the
 * circle id from the constructor. setOnItemDeleteClickListener must therefore be called before
 * rows are created.
 */
package com.obtetix.mindcherish.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.obtetix.mindcherish.adapter.holder.draft.DraftAnswerHolder;
import com.obtetix.mindcherish.adapter.holder.draft.DraftCircleArticleHolder;
import com.obtetix.mindcherish.adapter.holder.draft.DraftCircleTweetHolder;
import com.obtetix.mindcherish.adapter.holder.draft.DraftQuestionHolder;
import com.obtetix.mindcherish.bean.rows.DraftListRow;

public class DraftAdapter extends RecyclerArrayAdapter<DraftListRow> {
    public Activity mCtx;
    private ItemDeleteListen deleteListen;

    /**
     * 草稿有4种 问答/提问/圈子托文章
     **/
    public static final int ANSWER = 1;
    public static final int QUESTION = 2;
    public static final int CIRCLE_TWEET = 3;
    public static final int CIRCLE_ARTICLE = 4;

    //圈子托 相关参数
    private String circleId = "";


    private int selectType =  0;

    public DraftAdapter(Activity act, String circleId) {
        super(act);
        mCtx = act;
        this.circleId = circleId;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case ANSWER:
                return new DraftAnswerHolder(parent, deleteListen);

            case QUESTION:
                return new DraftQuestionHolder(parent, deleteListen);

            case CIRCLE_ARTICLE:
                //圈子草稿 文章
                return new DraftCircleArticleHolder(parent, deleteListen, circleId);

            case CIRCLE_TWEET:
                //圈子草稿 推文
                return new DraftCircleTweetHolder(parent, deleteListen,circleId);

            default:
                break;
        }
        return null;
    }

    @Override
    public int getViewType(int position) {
        return selectType;
    }

    public void setType(int type) {
        this.selectType = type;
    }

    /**
     * 定义回调
     */
    public interface ItemDeleteListen {
        /**
         * Receives the draft row and its position. The holders are handed this listener; the
         * adapter itself never calls it.
         */
        void onItemDeleteListener(DraftListRow data, int position);
    }

    /**
     * Only holders created after this call get the new listener.
     */
    public void setOnItemDeleteClickListener(ItemDeleteListen onItemDeleteClickListener) {
        this.deleteListen = onItemDeleteClickListener;
    }
}
