/*
 * Shows one answer draft in a list row and routes taps on it. Tapping the title, content, time or
 * the whole container reopens the answer editor with the draft's question id, title, content,
 * anonymity flag and ids. Tapping the delete text reports the row and its position to the
 * listener. setData copies everything the click handler needs into fields before attaching one
 * listener to all five views.
 */
package com.obtetix.mindcherish.adapter.holder.draft;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.adapter.DraftAdapter;
import com.obtetix.mindcherish.bean.rows.DraftListRow;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.NormalUtils;

public class DraftAnswerHolder extends BaseViewHolder<DraftListRow>{

    private TextView tvTitle,tvContent,tvTime,tvDelete;
    private LinearLayout llParent;
    /**
     * May be null, in which case delete taps do nothing.
     */
    private DraftAdapter.ItemDeleteListen  listen;
    private String id;
    private String title;
    private String content;
    private String contentId;  //草稿箱id
    private String qid;  //问题id
    private String content2; //问答草稿的content
    private String isHide; //问答草稿的is_hide 是否匿名
    private DraftListRow row;

    public DraftAnswerHolder(ViewGroup parent, DraftAdapter.ItemDeleteListen  listen) {
        super(parent, R.layout.view_my_draft);
        this.listen = listen;
        llParent = $(R.id.ll_my_draft_container);
        tvTitle = $(R.id.tv_draft_my_title);
        tvContent = $(R.id.tv_draft_my_content);
        tvTime = $(R.id.tv_draft_my_time);
        tvDelete = $(R.id.tv_draft_my_delete);
    }

    /**
     * One listener shared by the five views, dispatching on the clicked view's id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id){
                case R.id.tv_draft_my_title: //文章标题
                case R.id.tv_draft_my_content: //文章内容
                case R.id.tv_draft_my_time:  //文章时间
                case R.id.ll_my_draft_container: //整体跳转
                    //跳转到零点回答页
                    SkipHelper.skipZDAnswerTextActivity((Activity)getContext(), qid, title,getAdapterPosition(), content2, contentId, DraftAnswerHolder.this.id, isHide);
                    break;
                case R.id.tv_draft_my_delete: //删除
                    if(listen!=null){
                        // getAdapterPosition returns -1 if the item has already left the adapter.
                        listen.onItemDeleteListener(row,getAdapterPosition());
                    }
                    break;
            }
        }
    };

    @Override
    public void setData(DraftListRow data) {
        super.setData(data);
        row = data;
        // Every field is taken from the row, so a recycled holder keeps nothing of the previous
        // row for the click to send.
        this.id = data.getId();
        this.title = data.getTitle();
        this.contentId = data.getContent_id();
        this.content = data.getSummary();
        if (data.getJson_data()!=null){
            this.qid = data.getJson_data().getQid();
            this.content2 = data.getJson_data().getContent();
            this.isHide = data.getJson_data().getIs_hide();
        } else {
            // Without json data the question fields are reset to null, so the editor is not opened
            // with another draft's question.
            this.qid = null;
            this.content2 = null;
            this.isHide = null;
        }

        tvTitle.setText(title);
        tvContent.setText(content);
        // Shows the creation time formatted with the year pattern, followed by two spaces and the
        // edit label.
        tvTime.setText(NormalUtils.getSimpleFormatDateTime(getContext().getString(R.string.trends_year_time_pattern), data.getCreate_at()) + "  " + getContext().getString(R.string.edit));
        // Listeners are reattached on each bind; it is the same instance every time.
        tvTitle.setOnClickListener(onClickListener);
        tvContent.setOnClickListener(onClickListener);
        tvTime.setOnClickListener(onClickListener);
        llParent.setOnClickListener(onClickListener);
        tvDelete.setOnClickListener(onClickListener);
    }
}
