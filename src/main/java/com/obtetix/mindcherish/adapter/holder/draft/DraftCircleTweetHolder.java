/*
 * Shows one circle post draft, with text, images and audio, in a list row. Tapping the title,
 * content, time or container opens the post editor prefilled from the draft, and tapping delete
 * passes the row and its position to the listener. The click handler builds its extras only from
 * the bound row's json data, with empty strings and empty lists as defaults. Audio entries travel
 * in a Bundle as a serializable list, apart from the string extras. setData stores the row, hides
 * an empty title and attaches one listener to all five views.
 */
package com.obtetix.mindcherish.adapter.holder.draft;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.SendCircleStateActivity;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.adapter.DraftAdapter;
import com.obtetix.mindcherish.bean.rows.DraftListRow;
import com.obtetix.mindcherish.util.NormalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftCircleTweetHolder extends BaseViewHolder<DraftListRow>{

    private TextView tvTitle,tvContent,tvTime,tvDelete;
    private LinearLayout llParent;
    private DraftAdapter.ItemDeleteListen listen;
    private String id;
    private String title;
    private String contentId;  //草稿箱id
    private String qid;  //问题id
    private String content;
    private String content2; //问答草稿的content
    private String isHide; //问答草稿的is_hide 是否匿名
    private DraftListRow row;
    /**
     * Stored from the constructor; the click path reads the circle id from the draft's json data
     * instead.
     */
    private String circleId = "";

    public DraftCircleTweetHolder(ViewGroup parent, DraftAdapter.ItemDeleteListen listen, String circleId) {
        super(parent, R.layout.view_my_draft);
        this.listen = listen;
        this.circleId = circleId;
        llParent = $(R.id.ll_my_draft_container);
        tvTitle = $(R.id.tv_draft_my_title);
        tvContent = $(R.id.tv_draft_my_content);
        tvTime = $(R.id.tv_draft_my_time);
        tvDelete = $(R.id.tv_draft_my_delete);

    }

    /**
     * Shared listener dispatching on view id; the local int id shadows the string field.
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
                    //跳转到编辑动态
                    List<String> imags = new ArrayList<>();
                    List<AudiosBean> audios = new ArrayList<>();

                    String idStr = "";
                    String circleIdStr = "";
                    String circle_contentStr = "";
                    String circle_textStr = "";
                    // Before any bind, row is null and every string extra stays empty. If json
                    // data is null, only the id is filled and the circle id, content and text are
                    // sent as empty strings.
                    if (row != null){
                        idStr = row.getId()!=null?row.getId():"";
                        circleIdStr = row.getJson_data() != null&&row.getJson_data().getCircleId() != null?row.getJson_data().getCircleId() :  "";
                        circle_contentStr = row.getJson_data() != null && row.getJson_data().getContent() != null ?  row.getJson_data().getContent()  : "";
                        circle_textStr = row.getJson_data() != null && row.getJson_data().getText() != null ?  row.getJson_data().getText()  : "";
                        // Copying into the ArrayList created above is what lets the images cast
                        // below hold, whatever list type the json data returns.
                        if(row.getJson_data() != null && row.getJson_data().getImages() != null && row.getJson_data().getImages().size()>0){
                            imags.clear();
                            imags.addAll(row.getJson_data().getImages());
                        }
                        // Audio beans are copied the same way, only when the list is non-empty.
                        if(row.getJson_data() != null && row.getJson_data().getAudios() != null && row.getJson_data().getAudios().size()>0){
                            audios.clear();
                            audios.addAll(row.getJson_data().getAudios());
                        }
                    }

                    Intent intent =new Intent();
                    intent.putExtra("id",idStr);
                    intent.putExtra("circle_id",circleIdStr);
                    intent.putExtra("circle_content",circle_contentStr);
                    intent.putExtra("circle_text",circle_textStr);
                    // The cast holds because imags is always the ArrayList built in this handler.
                    intent.putStringArrayListExtra("circle_images", (ArrayList<String>) imags);

                    Bundle bundle = new Bundle();
                    // ArrayList implements Serializable, so this cast holds; each AudiosBean must
                    // also be serializable for the extras to be written out.
                    bundle.putSerializable("circle_audios", (Serializable) audios);
                    intent.putExtras(bundle);
                    // The editor is started through ForwardUtils with the string, list and bundle
                    // extras combined in one intent.
                    ForwardUtils.toSkipActivity(getContext(), SendCircleStateActivity.class, intent, false, -1);
                    break;
                case R.id.tv_draft_my_delete: //删除
                    // A null listener makes delete a no-op; the position is -1 if the item has
                    // already left the adapter.
                    if(listen!=null){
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
        // The title and summary are always taken from the row. Each other field is assigned only
        // when the row's value is non-null; a null leaves the value from a previously bound row in place.
        if(data.getId()!=null){
            this.id = data.getId();
        }
        this.title = data.getTitle();
        if (data.getContent_id() != null){
            this.contentId = data.getContent_id();
        }
        this.content = data.getSummary();
        if (data.getJson_data()!=null){
            if(data.getJson_data().getQid()!=null){
                this.qid = data.getJson_data().getQid();
            }
            if(data.getJson_data().getContent()!=null){
                this.content2 = data.getJson_data().getContent();
            }
            if(data.getJson_data().getIs_hide()!=null){
                this.isHide = data.getJson_data().getIs_hide();
            }
        }

        // A null or empty title removes the view, and a non-empty title restores it, which matters
        // when a view is recycled.
        if(TextUtils.isEmpty(title)){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        tvContent.setText(content);
        // Shows the creation time with the year pattern, then two spaces and the edit label.
        tvTime.setText(NormalUtils.getSimpleFormatDateTime(getContext().getString(R.string.trends_year_time_pattern), data.getCreate_at()) + "  " + getContext().getString(R.string.edit));
        // The same listener instance is reattached to all five views on each bind.
        tvTitle.setOnClickListener(onClickListener);
        tvContent.setOnClickListener(onClickListener);
        tvTime.setOnClickListener(onClickListener);
        llParent.setOnClickListener(onClickListener);
        tvDelete.setOnClickListener(onClickListener);
    }
}
