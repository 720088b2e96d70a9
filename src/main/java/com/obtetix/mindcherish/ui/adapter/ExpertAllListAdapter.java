/*
 * Binds a RecyclerView list of expert rows, each showing the expert's face, identity badge, name,
 * company and position, answer and earning counts, categories and a price button, or an
 * empty-state text when the data list is empty. convert fills a row from the row bean with empty
 * or zero fallbacks and then calls initListener. That shared click listener either opens the
 * ask-question screen through toAskQuestion or opens the expert's user centre, and it sends a
 * signed-out user to login first. The fromWhere, special_Id and isNeedShowMore11 fields, set by
 * the setters, change search highlighting, the screen to return to after login and how many rows
 * stay visible.
 */
package com.obtetix.mindcherish.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.activity.special.ImageUitls;
import com.obtetix.mindcherish.activity.special.SpecialDetailActivity;
import com.obtetix.mindcherish.activity.special.SpecialDetailAdapter;
import com.obtetix.mindcherish.bean.bean2.qa.QuestionExpertAllBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class ExpertAllListAdapter extends MultiItemRecycleViewAdapter<QuestionExpertAllBean.DataBean.RowsBean> {
    /**
     * Special topic id stored as the screen to return to after login, but only when fromWhere is
     * "special"; it is set through setSpecial_Id.
     */
    String special_Id;
    /**
     * Source tag: "search" turns on keyword highlighting in convert, and "special" makes a
     * signed-out ask tap record the special detail screen before login; any other value, including
     * null, does neither.
     */
    private String fromWhere;
    /**
     * When true and SpecialDetailAdapter.isOne is false, only adapter positions 0 to 2 show their
     * row content; setNeedShowMore11 is the setter that also rebinds the list.
     */
    public boolean isNeedShowMore11;
    /**
     * These five fields are copied as extras into the ask-question Intent by toAskQuestion; a
     * non-empty title changes selectType, and isHides is sent only when it has text.
     */
    private String askId = "";//问题id
    private String title = "";//问题标题
    private String classifyIds = "";//问题分类
    private String classifyNames = "";//问题分类
    private String isHides = "";//慎重提问 是否默认匿名提问

    /**
     * Item type and layout id are the same value: a non-null empty list maps to layout_empty_view2
     * and any other list, including null, to item_expert_all. Because of this, convert can switch
     * directly on helper.getLayoutId(). The test is on the size of the whole list, not on the
     * position.
     */
    public ExpertAllListAdapter(Context context, final List<QuestionExpertAllBean.DataBean.RowsBean> datas) {
        super(context, datas, new MultiItemTypeSupport<QuestionExpertAllBean.DataBean.RowsBean>() {
            @Override
            public int getLayoutId(int itemType) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //最普通的ViewType
                    return R.layout.item_expert_all;
                }
            }

            @Override
            public int getItemViewType(int position, QuestionExpertAllBean.DataBean.RowsBean questionChoiceBean) {
                if (datas != null && datas.size() <= 0) {
                    return R.layout.layout_empty_view2;
                } else {
                    //最普通的ViewType
                    return R.layout.item_expert_all;
                }
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final QuestionExpertAllBean.DataBean.RowsBean data) {
        // helper.getLayoutId() is switched on as the item's layout id, matching the value returned by
        // getItemViewType.
        int pos = helper.getLayoutId();
        // Both branches below assign id, so it is always set before it is handed to initListener.
        final String id;
        String name = "";//专家名字
        String companyAndName = "";//公司 职位
        String isExpert = "";//是否专家
        String ExpertLevel = "";//专家等级名称
        String face = "";//专家头像
        String content = "";//专家分类
        String summary = "";//回答数与获得数
        // mooney first holds the earned count so the summary can be built from it, and only then
        // is it overwritten with the price label; the summary line must stay before that
        // reassignment.
        String mooney = "0";//获得数，随后为提问价格
        String questionAmount = "0";//问题回答数
        float question_mooney = 0;
        switch (pos) {
            case R.layout.item_expert_all:
                if (data != null) {
                    id = data.getId() != null ? data.getId() : "";
                    String company = "";
                    String position = "";
                    if (data.getExpert_user() != null) {
                        company = data.getExpert_user().getCompany() != null ? data.getExpert_user().getCompany() : "";
                        position = data.getExpert_user().getPosition() != null ? data.getExpert_user().getPosition() : "";
                        name = data.getExpert_user().getNickname() != null ? data.getExpert_user().getNickname() : "";
                        face = data.getExpert_user().getFace() != null ? data.getExpert_user().getFace() : "";//专家头像
                        isExpert = data.getExpert_user().getIs_expert() != null ? data.getExpert_user().getIs_expert() : "";
                        ExpertLevel = data.getExpert_user().getExpert_level_name() != null ? data.getExpert_user().getExpert_level_name() : "";
                        // Both counts fall back to "0" because they go through Integer.parseInt
                        // when the summary is built, so they must be integer strings.
                        questionAmount = data.getExpert_user().getUserstat().getAnswer_amount() != null ? data.getExpert_user().getUserstat().getAnswer_amount() : "0";
                        mooney = data.getExpert_user().getUserstat().getGeted_amount() != null ? data.getExpert_user().getUserstat().getGeted_amount() : "0";
                        question_mooney = 0 != data.getExpert_user().getQuestion_fee() ? data.getExpert_user().getQuestion_fee() : 0;
                        if (data.getExpert_user().getClassifys() != null) {
                            content = QAHelper.setClassifyName(data.getExpert_user().getClassifys());//专家分类
                        }
                    }
                    // Two spaces separate company and position; with both empty the text is just
                    // those two spaces, which TextUtils.isEmpty does not treat as empty, so search
                    // highlighting below still runs on it.
                    companyAndName = company + "  " + position;
                    // For answer_amount "12" and geted_amount "300" this reads 已回答 12 个问题，获得
                    // 300个Get, with each number first formatted by NormalUtils.getStringNumber.
                    summary = "已回答 " + NormalUtils.getStringNumber(Integer.parseInt(questionAmount)) + " 个问题，获得 " + NormalUtils.getStringNumber(Integer.parseInt(mooney)) + "个Get";
                    // A fee of 0 gives 免费提问; any other fee is truncated to an int, so 9.9 becomes
                    // "9 元提问".
                    mooney = question_mooney == 0 ? "免费提问" : (int) question_mooney + " 元提问";
                }
                else {
                    // A null row still binds blank text, so the recycled views are overwritten;
                    // face stays empty and is still passed through Url.getFaceurl.
                    content = "";
                    companyAndName = "";
                    summary = "";
                    mooney = "";
                    id = "";
                    name = "";
                    isExpert = "";
                    ExpertLevel = "";
                }


                LinearLayout ll_container = (LinearLayout) helper.getView(R.id.ll_container);
                RelativeLayout rl_header = (RelativeLayout) helper.getView(R.id.rl_header);
                final ImageView iv_head = (ImageView) helper.getView(R.id.iv_head);
                ImageView iv_head_identify = (ImageView) helper.getView(R.id.iv_head_identify);
                final TextView tv_title = (TextView) helper.getView(R.id.tv_title);
                final TextView tv_summary = (TextView) helper.getView(R.id.tv_summary);
                final TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                final TextView tv_classify = (TextView) helper.getView(R.id.tv_classify);
                final TextView tv_to_ask = (TextView) helper.getView(R.id.tv_to_ask);


                // Collapsed mode: when isNeedShowMore11 is set and SpecialDetailAdapter.isOne is
                // false, only adapter positions 0, 1 and 2 keep ll_container visible and later
                // rows are GONE. Otherwise every row is visible. Both branches set the visibility,
                // which matters because holders are recycled.
                if (isNeedShowMore11 && !SpecialDetailAdapter.isOne) {
                    if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 2) {
                        ll_container.setVisibility(View.VISIBLE);
                    } else {
                        ll_container.setVisibility(View.GONE);
                    }

                } else {
                    ll_container.setVisibility(View.VISIBLE);
                }

                ImageUitls.setFaceImage(mContext, iv_head, Url.getFaceurl(face));//头像
                BuyHelper.setExpert(mContext, isExpert, ExpertLevel, iv_head_identify);//是否专家
                tv_title.setText(name);//专家名字
                tv_summary.setText(companyAndName);
                tv_content.setText(summary);
                tv_classify.setText(content);
                QAHelper.setExpertAllClassifyVisible(mContext, content, tv_classify);
                tv_to_ask.setText(mooney);

                // Listeners are attached again on every bind, so a click uses the data and id of
                // the row this recycled holder currently shows.
                initListener(getPosition(helper), data, id, iv_head, tv_title, tv_summary, tv_content, tv_classify, tv_to_ask);
                // Search results redraw the name and the company line through setEmTextByColor in
                // the given colours; if that throws, the stack trace is printed and the plain text
                // is set again, so the row stays readable.
                if ("search".equals(fromWhere)) {//需要标亮搜索关键字
                    if (!TextUtils.isEmpty(name)) {
                        try {
                            NormalUtils.setEmTextByColor(name, tv_title, mContext, mContext.getResources().getColor(R.color.black_33));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tv_title.setText(name);
                        }
                    }
                    if (!TextUtils.isEmpty(companyAndName)) {
                        try {
                            NormalUtils.setEmTextByColor(companyAndName, tv_summary, mContext, mContext.getResources().getColor(R.color._a6a9b6));
                        } catch (Exception e) {
                            e.printStackTrace();
                            tv_summary.setText(companyAndName);
                        }

                    }
                }
                break;
            case R.layout.layout_empty_view2:
                helper.setText(R.id.tv_empty, mContext.getResources().getString(R.string.empty_content));
                break;
        }

    }

    private void initListener(final int position, final QuestionExpertAllBean.DataBean.RowsBean data, final String id, ImageView iv_head, TextView tv_title, TextView tv_summary, TextView tv_content, TextView tv_classify, TextView tv_to_ask) {
        // One listener is shared by all six views and dispatches on the clicked view's id; any
        // other id falls to default and does nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_to_ask://去提问
                        Intent intent = new Intent();
                        // Asking needs a session: signed-in users go to toAskQuestion with a new
                        // Intent. Others are sent to SignActivityV1 with "login"; when the list
                        // comes from a special page, SpecialDetailActivity and special_Id are
                        // first stored on MindApplication as the screen before login.
                        if (MindApplication.getInstance().isLogin()) {
                            toAskQuestion(data, intent);
                        } else {
                            if ("special".equals(fromWhere)) {
                                MindApplication.getInstance().setActivityBeforeLogin(SpecialDetailActivity.class, special_Id, "");
                            }
                            SignActivityV1.startLogin(mContext,"login");
                        }
                        break;
                    case R.id.iv_head:// 查看个人中心
                    case R.id.tv_title:
                    case R.id.tv_summary:
                    case R.id.tv_content:
                    case R.id.tv_classify:
                        String expert_id = "";
                        // getExpert_user() is null-checked here, as in convert.
                        if (data.getExpert_user() != null && data.getExpert_user().getId() != null) {
                            expert_id = data.getExpert_user().getId();
                        }
                        // Both SkipHelper calls cast mContext to Activity, so this adapter must be
                        // built with an Activity context. An empty expert id leads to login3 with
                        // 1 instead of the user centre.
                        if (!TextUtils.isEmpty(expert_id)) {
                            SkipHelper.skipUCenterActivity((Activity) mContext, expert_id);
                        }else {
                            SkipHelper.login3((Activity) mContext,1);
                        }

                        break;
                    default:
                }
            }
        };
        tv_to_ask.setOnClickListener(listener);
        iv_head.setOnClickListener(listener);
        tv_title.setOnClickListener(listener);
        tv_summary.setOnClickListener(listener);
        tv_content.setOnClickListener(listener);
        tv_classify.setOnClickListener(listener);
    }

    /**
     * The checks run in order: asking oneself is refused with cant_ask_yourself, then an expert
     * whose allow_question is exactly "0" is refused with expert_cant_ask. A null expert_user
     * gives a null allow_question, which passes this check.
     */
    private void toAskQuestion(QuestionExpertAllBean.DataBean.RowsBean data, Intent intent) {
        // The local id is the receiver of the comparison, so a null row id counts as another
        // user.
        String user_id = data.getUserid();
        String user_id_local = MindApplication.getInstance().getUserid() + "";

        if (user_id_local.equals(user_id)) {
            Toast.makeText(mContext, R.string.cant_ask_yourself, Toast.LENGTH_SHORT).show();
        } else {
            String allow_question = data.getExpert_user() != null ? data.getExpert_user().getAllow_question() : null;
            if ("0".equals(allow_question)) {
                Toast.makeText(mContext, R.string.expert_cant_ask, Toast.LENGTH_SHORT).show();
            } else {
                // A null intent is replaced here, so callers may pass null.
                if (intent == null) {
                    intent = new Intent();
                }
                String name = "";
                String id = "";
                float value = 0;
                // A missing nickname, user id or fee leaves "", "" or 0, so the target screen
                // always receives the name, id and value keys.
                if (data.getExpert_user() != null && data.getExpert_user().getNickname() != null) {
                    name = data.getExpert_user().getNickname();
                }
                if (data.getUserid() != null) {
                    id = data.getUserid();
                }

                if (data.getExpert_user() != null && 0 != data.getExpert_user().getQuestion_fee()) {
                    value = data.getExpert_user().getQuestion_fee();
                }
                if (!TextUtils.isEmpty(title)) {
                    intent.putExtra("selectType", "change_zhika_question");// 变成智咖提问
                } else {
                    intent.putExtra("selectType", "ask_question");
                }
                // allow_hided falls back to "0" when the expert or the flag is missing, whereas
                // is_hide is added only when isHides has text.
                String allowHided = "0";//默认不能匿名提问
                if (data.getExpert_user() != null && data.getExpert_user().getAllow_hided() != null) {
                    allowHided = data.getExpert_user().getAllow_hided();
                }
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                intent.putExtra("value", value);
                intent.putExtra("askId", askId);
                intent.putExtra("title", title);
                intent.putExtra("classify_ids", classifyIds);
                intent.putExtra("classify_name", classifyNames);
                if (!TextUtils.isEmpty(isHides)) {
                    intent.putExtra("is_hide", isHides);
                }
                intent.putExtra("allow_hided", allowHided);
                ForwardUtils.toSkipActivity(mContext, MyAskQuestionActivity.class, intent, false, -1);
            }
        }
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }


    /**
     * Storing the flag alone would not change rows that are already bound; notifyDataSetChanged
     * rebinds them so convert applies the first-three-rows rule again.
     */
    public void setNeedShowMore11(boolean needShowMore11) {
        isNeedShowMore11 = needShowMore11;
        notifyDataSetChanged();
    }

    public void setSpecial_Id(String special_Id) {
        this.special_Id = special_Id;
    }

}
