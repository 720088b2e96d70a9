/*
 * Lists experts in a RecyclerView and opens the ask-question screen for the expert whose button is
 * tapped, carrying along draft question values given at construction. getItemCount and
 * getItemViewType together turn a null or empty list into a single full-height placeholder row.
 * onBindViewHolder fills each content row from a ZhiKaRows entry and calls initListener, which
 * checks the login state at click time. The ask button goes through toAskQuestion or to sign-in,
 * and the row body opens the user's center or a login route. setData swaps the list and redraws
 * every row.
 */
package com.obtetix.mindcherish.activity.questionanswer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.SignActivity;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.bean.entity.AuthorEntity;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class TabQuestionAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null. getItemCount and getItemViewType treat null the same as an empty list.
     */
    private List<ZhiKaRows> mList;
    private Context mContext;
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder to choose the
     * layout.
     */
    private final  int EMPTY_VIEW = 0;
    private final int CONTENT_VIEW = 1;

    /**
     * Draft values copied unchanged into every ask intent. A non-empty title switches the intent's
     * selectType to the editing mode instead of a new question.
     */
    private String askId ="";
    private String title ="";
    private String classifyIds ="";
    private String classifyNames ="";
    private String isHides ="";
    /**
     * With the first constructor this stays an empty list, so the circle_images extra is still
     * sent. The second constructor replaces it with the caller's list.
     */
    private ArrayList<String> images = new ArrayList<>();

    /**
     * Same as the second constructor except that images keeps its empty default.
     */
    public TabQuestionAnswerAdapter(Context context, List<ZhiKaRows> data, String askId, String title, String classify_ids,
                                    String classify_name, String is_hide) {
        this.mContext = context;
        this.mList = data;
        this.askId = askId;
        this.title = title;
        this.classifyIds = classify_ids;
        this.classifyNames = classify_name;
        this.isHides = is_hide;
    }

    public TabQuestionAnswerAdapter(Context context, List<ZhiKaRows> data, String askId, String title, String classify_ids,
                                    String classify_name, String is_hide, ArrayList<String> images) {
        this.mContext = context;
        this.mList = data;
        this.askId = askId;
        this.title = title;
        this.classifyIds = classify_ids;
        this.classifyNames = classify_name;
        this.isHides = is_hide;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == EMPTY_VIEW) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_empty, viewGroup, false);
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The placeholder takes the parent's current height so it fills the whole list area,
            // not just its wrapped content.
            params.height = viewGroup.getHeight();
            view.setLayoutParams(params);
            return new NoDataViewHolder(view);
        }
        else {
            // Content rows are inflated with the adapter's context rather than the parent's.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_expert_all,viewGroup,false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ContentViewHolder) {
            final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            // Both tags hold the adapter position, but the click handlers take their data from the
            // entity captured at bind time.
            contentViewHolder.tvToAsk.setTag(i);
            contentViewHolder.llContainer.setTag(i);
            // Only content rows reach here, and CONTENT_VIEW is returned only for a non-empty
            // list, so i is within the list's range.
            ZhiKaRows entity = mList.get(i);
            contentViewHolder.tvToAsk.setVisibility(View.VISIBLE);
            // Without an entity or an expert user the row's texts and images are left untouched.
            // Only the ask button's visibility and the listeners are set.
            if (entity != null && entity.getExpert_user() != null) {
                //头像
                if (entity.getExpert_user().getFace() != null){
                    new ImageMethods().setFaceImage(mContext, contentViewHolder.head, entity.getExpert_user().getFace());
                }
                if (entity.getExpert_user().getNickname() != null) {
                    contentViewHolder.name.setText(entity.getExpert_user().getNickname());
                }
                String company="";
                String position="";

                if (entity != null && entity.getExpert_user() != null) {
                    if (entity.getExpert_user().getCompany() != null) {
                      company =entity.getExpert_user().getCompany();
                      }

                    if (entity.getExpert_user().getPosition() != null) {
                      position =entity.getExpert_user().getPosition();
                     }
                }
                // Company and position are joined by two spaces, and a missing one becomes empty.
                // For example, no company and position "Engineer" gives "  Engineer".
                String newStr = company + "  " + position;
                contentViewHolder.company.setText(newStr);
                String get = "0";
                String answer = "0";
                if (entity != null && entity.getExpert_user() != null && entity.getExpert_user().getUserstat() != null) {
                    if (entity.getExpert_user().getUserstat().getGeted_amount() != null) {
                        get = entity.getExpert_user().getUserstat().getGeted_amount();
                    }
                    if (entity.getExpert_user().getUserstat().getAnswer_amount() != null) {
                        answer = entity.getExpert_user().getUserstat().getAnswer_amount();
                    }
                }
                // Both counts default to "0" and go through Integer.parseInt, so a non-numeric
                // value throws NumberFormatException here. The parsed numbers are formatted by
                // NormalUtils.getStringNumber before being placed in the sentence.
                String content = "已回答 "+NormalUtils.getStringNumber(Integer.parseInt(answer))+ " 个问题，获得 " + NormalUtils.getStringNumber(Integer.parseInt(get)) + "个Get";
                contentViewHolder.content.setText(content);
                String isExpert = "";
                String expertLevelName = "";
                String classifyString = "";
                if (entity != null && entity.getExpert_user() != null) {
                    if (entity.getExpert_user().getIs_expert() != null) {
                        isExpert = entity.getExpert_user().getIs_expert();
                    }
                    if (entity.getExpert_user().getExpert_level_name() != null) {
                        expertLevelName = entity.getExpert_user().getExpert_level_name();
                    }
                    if (entity.getExpert_user().getClassifys() != null) {
                        classifyString = QAHelper.setClassifyName2(entity.getExpert_user().getClassifys());
                    }
                }
                // The expert badge is driven by the flag and level name, both of which default to
                // empty strings when absent.
                BuyHelper.setExpert(mContext, isExpert, expertLevelName, contentViewHolder.ivExpert);
                contentViewHolder.tv_classify.setText(classifyString);
                // QAHelper decides from the classify text whether the classify view is shown.
                QAHelper.setExpertAllClassifyVisible(mContext, classifyString, contentViewHolder.tv_classify);
                float fee = 0;
                if (entity.getExpert_user().getQuestion_fee() != 0) {
                    fee = entity.getExpert_user().getQuestion_fee();
                }
                // A zero fee shows the free-question label. Otherwise the fee is truncated toward
                // zero, so 9.9 is shown as "9 元提问".
                if (fee == 0) {
                    contentViewHolder.tvToAsk.setText("免费提问");
                } else {
                    int number = (int) fee;
                    contentViewHolder.tvToAsk.setText(number + " 元提问");
                }
            }
            initListener(contentViewHolder, entity);
        }

    }

    private void initListener(final ContentViewHolder holder, final ZhiKaRows data) {

        holder.tvToAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) holder.tvToAsk.getTag();
                Intent intent = new Intent();
                // Login is checked on each tap, so signing in after the list is bound takes effect
                // without a rebind.
                if (MindApplication.getInstance().isLogin()) {
                    toAskQuestion(data, intent);
                }else {
                    // Sends the user to the sign-in screen in login mode, with no request code
                    // (-1).
                    intent.putExtra("selectType", "login");
                    ForwardUtils.toSkipActivity(mContext,SignActivity.class,intent,false,-1);
                }
            }
        });

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) holder.llContainer.getTag();
                String uid = "";
                if (data != null && data.getUserid()!= null) {
                    uid = data.getUserid();
                }
                if (MindApplication.getInstance().isLogin()) {
                    // Casting mContext to Activity requires the adapter to be built with an
                    // Activity context, or these clicks throw ClassCastException. An entry without
                    // a user id passes an empty uid.
                    SkipHelper.skipUCenterActivity((Activity) mContext, uid);
                }else{
                    SkipHelper.login3((Activity) mContext,1);
                }
            }
        });

    }

    /**
     * 向专家提问
     * @param data
     */
    private void toAskQuestion(ZhiKaRows data, Intent intent) {
        // getUserid is dereferenced here before the later null checks, so it must be set.
        if (data.getUserid().equals(MindApplication.getInstance().getUserid() + "")) {
            // Asking yourself is refused. The signed-in user's id is turned into a string by
            // concatenation so it can be compared with the expert's string id.
            Toast.makeText(mContext, R.string.cant_ask_yourself, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only an allow_question value of exactly "0" blocks the question. Any other value, or a
        // missing expert user, lets it through.
        if (data.getExpert_user() != null && "0".equals(data.getExpert_user().getAllow_question())) {
            Toast.makeText(mContext, R.string.expert_cant_ask, Toast.LENGTH_SHORT).show();
            return;
        }
        if (intent == null) {
            intent = new Intent();
        }
        String name = "";
        String id = "";
        if (data != null && data.getExpert_user() != null && data.getExpert_user().getNickname() != null) {
            name = data.getExpert_user().getNickname();
        }
        if (data != null && data.getUserid() != null) {
            id = data.getUserid();
        }
        // The fee is sent as a float under "value", so the receiving screen must read it as a
        // float extra.
        float fee = 0;
        if (data.getExpert_user()!= null && data.getExpert_user().getQuestion_fee() != 0) {
            fee = data.getExpert_user().getQuestion_fee();
        }
        // A non-empty draft title selects editing mode ("change_zhika_question"); otherwise a new
        // question ("ask_question") is started.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("selectType", "change_zhika_question");
        }
        else {
            intent.putExtra("selectType", "ask_question");
        }
        // allow_hided defaults to "0" when the expert user or its value is missing.
        String allow_hide = "0";
        if (data.getExpert_user() != null && data.getExpert_user().getAllow_hided() != null) {
            allow_hide = data.getExpert_user().getAllow_hided();
        }
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        intent.putExtra("value", fee);
        intent.putExtra("askId", askId);
        intent.putExtra("title", title);
        intent.putExtra("classify_ids", classifyIds);
        intent.putExtra("classify_name", classifyNames);
        intent.putStringArrayListExtra("circle_images", images);
        // is_hide is added only when non-empty, so the receiver sees the key as absent rather than
        // as an empty string.
        if (!TextUtils.isEmpty(isHides )) {
            intent.putExtra("is_hide", isHides);
        }
        intent.putExtra("allow_hided", allow_hide);
        // Started without a request code (-1), so no result comes back to this adapter's host.
        ForwardUtils.toSkipActivity(mContext, MyAskQuestionActivity.class, intent, false, -1);
    }

    @Override
    public int getItemCount() {
        // Reporting one item for a null or empty list is what makes the placeholder row appear.
        if (mList == null || mList.size() == 0) {
            return 1;
        }
        else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has entries, never on the position. This keeps
        // placeholder and content rows from mixing.
        if (mList != null && mList.size() > 0) {
            return CONTENT_VIEW;
        }
        else {
            return EMPTY_VIEW;
        }
    }

    /**
     * Looks up the row views from item_expert_all once, so binding only sets their values.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder {
        private ImageView head; //头像
        private ImageView ivExpert;
        private TextView name; // 名称
        private TextView company; //简介
        private TextView content;
        private TextView tvToAsk; //提问
        private TextView tv_classify; //分类
        private LinearLayout llContainer;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.iv_head);
            ivExpert = itemView.findViewById(R.id.iv_head_identify);
            name = itemView.findViewById(R.id.tv_title);
            company = itemView.findViewById(R.id.tv_summary);
            content = itemView.findViewById(R.id.tv_content);
            tvToAsk = itemView.findViewById(R.id.tv_to_ask);
            tv_classify = itemView.findViewById(R.id.tv_classify);
            llContainer = itemView.findViewById(R.id.ll_container);
        }
    }

    /**
     * Holds the placeholder row. onBindViewHolder skips it because it is not a ContentViewHolder.
     */
    private class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }



    /**
     * Replaces the whole list and refreshes every row. Passing null or an empty list shows the
     * placeholder.
     */
    public void setData(List<ZhiKaRows> mData) {
        this.mList = mData;
        notifyDataSetChanged();
    }
}
