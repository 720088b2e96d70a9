/*
 * Binds one saved question draft into a list row, showing its title with paragraph tags removed,
 * hiding the content line, and showing the creation time followed by an edit label. One click
 * listener serves all five views and branches on the view id. The delete view hands the bound row
 * and its adapter position to the adapter's delete listener. Every other view packs the draft's
 * id, title, hide flag, tags and images into intent extras and opens QuestionAnswerInfoActivity.
 * setData must run before any click, because the click handler reads only the fields cached there.
 */
package com.obtetix.mindcherish.adapter.holder.draft;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.expert.helper.ClassifyChooseHelper;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.questionanswer.QuestionAnswerInfoActivity;
import com.obtetix.mindcherish.adapter.DraftAdapter;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.bean.rows.DraftListRow;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class DraftQuestionHolder extends BaseViewHolder<DraftListRow> {

    private LinearLayout llParent;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvTime;
    private TextView tvDelete;
    /**
     * Row from the latest bind; the click handler rebuilds tags and images from it rather than
     * from the views.
     */
    private DraftListRow row;
    private String id;
    private String title;
    private String isHide;
    private DraftAdapter.ItemDeleteListen listen;

    public DraftQuestionHolder(ViewGroup parent, DraftAdapter.ItemDeleteListen listen) {
        super(parent, R.layout.view_my_draft);
        this.listen = listen;
        llParent = $(R.id.ll_my_draft_container);
        tvTitle = $(R.id.tv_draft_my_title);
        tvContent = $(R.id.tv_draft_my_content);
        tvTime = $(R.id.tv_draft_my_time);
        tvDelete = $(R.id.tv_draft_my_delete);
    }

    @Override
    public void setData(DraftListRow data) {
        super.setData(data);
        row = data;
        // The id is only overwritten when the new value is non-null, so a recycled holder keeps
        // the previous row's id when the new row lacks it.
        if (data.getId() != null) {
            id = data.getId();
        }
        // Title and hide flag are cleared on every bind so a recycled holder never shows or sends
        // the previous row's values, unlike the id.
        title = null;
        isHide = null;
        if (data.getJson_data() != null) {
            if (data.getJson_data().getTitle() != null) {
                title = data.getJson_data().getTitle();
                // Only literal paragraph tags are removed, so "<p>Hi</p>" becomes "Hi" while any
                // other markup stays in the text.
                if (title.contains("<p>") || title.contains("</p>")) {
                    title = title.replace("<p>", "").replace("</p>", "");
                }
            }
            if (data.getJson_data().getIs_hide() != null) {
                isHide = data.getJson_data().getIs_hide();
            }
        }
        tvTitle.setText(title);
        tvContent.setVisibility(View.GONE);
        // The date uses a pattern string resource, then two spaces and the edit label are
        // appended.
        tvTime.setText(NormalUtils.getSimpleFormatDateTime(getContext().getString(R.string.trends_year_time_pattern), data.getCreate_at()) + "  " + getContext().getString(R.string.edit));
        // Listeners are set again on every bind; the same instance is shared and told apart by
        // view id.
        tvTitle.setOnClickListener(onClickListener);
        tvContent.setOnClickListener(onClickListener);
        tvTime.setOnClickListener(onClickListener);
        llParent.setOnClickListener(onClickListener);
        tvDelete.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_draft_my_delete:
                    if (listen != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                        // holder's position is not currently resolved, and that value is passed on
                        // unchanged.
                        listen.onItemDeleteListener(row, getAdapterPosition());
                    }
                    break;
                case R.id.tv_draft_my_title:
                case R.id.tv_draft_my_content:
                case R.id.tv_draft_my_time:
                case R.id.ll_my_draft_container:
                    ArrayList<String> images = new ArrayList<>();
                    List<ClassifyRows> classifyRows = null;
                    // Only the id and name of each tag are copied; a null or empty tag list leaves
                    // classifyRows null, so both tag strings below stay empty.
                    if (row != null && row.getJson_data() != null && row.getJson_data().getTags() != null && row.getJson_data().getTags().size() > 0) {
                        classifyRows = new ArrayList<ClassifyRows>();
                        for (int i = 0; i < row.getJson_data().getTags().size(); i++) {
                            ClassifyRows s1 = new ClassifyRows();
                            s1.setId(row.getJson_data().getTags().get(i).getId());
                            s1.setName(row.getJson_data().getTags().get(i).getName());
                            classifyRows.add(s1);
                        }

                    }
                    String classifyIds = "";
                    String classifyNames = "";
                    if (classifyRows != null && classifyRows.size() > 0) {
                        // ClassifyChooseHelper turns the tag list into one string of ids and one
                        // of names, which the target screen receives as single extras.
                        classifyIds = ClassifyChooseHelper.getStringValueId(classifyRows);
                        classifyNames = ClassifyChooseHelper.getStringValueName(classifyRows);
                    }
                    // With no images the list stays empty rather than null, so the circle_images
                    // extra is always present.
                    if (row.getJson_data() != null && row.getJson_data().getImages() != null && row.getJson_data().getImages().size() > 0) {
                        images.clear();
                        images.addAll(row.getJson_data().getImages());
                    }
                    // These extra keys form the contract with QuestionAnswerInfoActivity and must
                    // match the names it reads.
                    Intent intent = new Intent();
                    intent.putExtra("askId", id);
                    intent.putExtra("title", title);
                    intent.putExtra("is_hide", isHide);
                    intent.putExtra("classify_ids_change_zhika", classifyIds);
                    intent.putExtra("classify_name_change_zhika", classifyNames);
                    intent.putStringArrayListExtra("circle_images", images);
                    ForwardUtils.toSkipActivity(getContext(), QuestionAnswerInfoActivity.class, intent, false, -1);
                    break;
                default:
                    break;
            }
        }
    };
}
