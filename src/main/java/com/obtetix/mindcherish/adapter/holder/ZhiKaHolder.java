/*
 * Binds one expert-user row (ZhiKaRows) into the view_zhika card. The card shows the avatar, the
 * name, "company · position", the answer and Get counts, a classify label, an expert badge, and
 * either a follow icon or an ask button. The constructor fixes isToAsk and wires both click
 * listeners once. setData copies the follow state into hasAttention and stores the row in rows as
 * its last step, so both handlers act on the most recently bound row. A follow click posts to the
 * friend add or delete endpoint and redraws the icon on success; an ask click checks the row and
 * opens MyAskQuestionActivity.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.helper.ForwardUtils;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.activity.MyAskQuestionActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.rows.ZhiKaRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.ui.helper.BuyHelper;
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class ZhiKaHolder extends BaseViewHolder<ZhiKaRows> {

    private ImageView head,ivFollow,ivExpert;
    private TextView name, company, content,tvClassify,tvToAsk;
    private ZhiKaRows rows;
    /**
     * 1 means followed; setAttention and attentionFriend test only for 1, so any other value is
     * treated as not followed.
     */
    private int hasAttention;//是否已关注
    /**
     * 0 selects the follow layout in setData; any other value selects the ask layout.
     */
    private int isToAsk=0;//是否是提问场景


    public ZhiKaHolder(ViewGroup itemView, int is_to_ask) {
        super(itemView, R.layout.view_zhika);
        isToAsk=is_to_ask;
        head = $(R.id.zhika_head);
        name = $(R.id.zhika_name);
        company = $(R.id.zhika_company);
        content = $(R.id.zhika_content);
        tvClassify=$(R.id.zhika_classify);
        ivFollow = $(R.id.zhika_value);

        tvToAsk = $(R.id.tv_to_ask);
        ivExpert =$(R.id.iv_expert);

        // Both listeners are attached whatever isToAsk is; setData's visibility switch decides
        // which one the user can reach. Logged-out users are sent to the login screen instead.
        tvToAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MindApplication.getInstance().isLogin()) {
                    if (v.getId() == R.id.tv_to_ask) {
                        toAskQuestion();
                    }

                } else {
                    SignActivityV1.startLogin(getContext(),"login");
                }
            }
        });
        ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MindApplication.getInstance().isLogin()) {

                    if (v.getId() == R.id.zhika_value) {
                        attentionFriend();
                    }

                } else {
                    SignActivityV1.startLogin(getContext(),"login");
                }
            }
        });
    }

    private void attentionFriend() {
        // The request targets the userid of the row stored by the last setData call.
        final Map<String,Object> map=new HashMap<>();
        map.put("userid",rows.getUserid());
        // The branch is chosen from the cached hasAttention, so it posts delete when the row was
        // bound as followed and add otherwise.
        if (hasAttention==1){
            String url= Url.logURL+"/v1/friend/delete"+new Url().getLoginUrl();
            new Myxhttp().Post(url, map, new MyCallBack<String>(){
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Code code=new MyGson().Gson(result, Code.class);
                    // Code 0 counts as success; any other code shows the server message and leaves
                    // hasAttention and the icon unchanged.
                    if (code.getCode()==0){
                        hasAttention=0;
                        // The new state is also written into the row's expert_user, because
                        // setData reloads hasAttention from there; a rebind of the same row object
                        // then keeps the toggled icon instead of reverting it.
                        if (rows.getExpert_user() != null) {
                            rows.getExpert_user().setHasAttention(0);
                        }
                        setAttention();
                    }else {
                        Toast.makeText(getContext(),code.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            String url= Url.logURL+"/v1/friend/add"+new Url().getLoginUrl();
            new Myxhttp().Post(url, map, new MyCallBack<String>(){
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Code code=new MyGson().Gson(result, Code.class);
                    if (code.getCode()==0){
                        // Mirrors the delete branch: on success the state becomes 1 in both the
                        // holder and the row, then the icon is redrawn.
                        hasAttention=1;
                        if (rows.getExpert_user() != null) {
                            rows.getExpert_user().setHasAttention(1);
                        }
                        setAttention();
                    }else {
                        Toast.makeText(getContext(),code.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Only swaps the icon; it neither reads nor changes any server state.
     */
    private void setAttention(){
        if (hasAttention==1){
            ivFollow.setImageResource(R.mipmap.followed);
        }else {
            ivFollow.setImageResource(R.mipmap.follow);
        }
    }



    /**
     * The checks run in this order: self, then allow_question, then building the intent. They
     * dereference rows before the later null guards; a null userid or allow_question passes these
     * checks, and a null expert_user, whose fee is unknown, is taken as not open to questions. The
     * guards below only protect the individual
     * fields.
     */
    private void toAskQuestion(){
        String userid = rows.getUserid();
        // The logged-in id is turned into text so it can be compared with the row's string userid.
        if ((MindApplication.getInstance().getUserid()+"").equals(userid)){
            Toast.makeText(getContext(), R.string.cant_ask_yourself,Toast.LENGTH_SHORT).show();
        }else if (rows.getExpert_user() == null || "0".equals(rows.getExpert_user().getAllow_question())){
            Toast.makeText(getContext(), R.string.expert_cant_ask,Toast.LENGTH_SHORT).show();
        }else {
            String name = "";
            String id = "";
            String allow_hided = "";
            float value = 0;
            if (rows != null) {
                if (rows.getExpert_user() != null && rows.getExpert_user().getNickname() != null ) {
                    name = rows.getExpert_user().getNickname();
                }
                if (rows.getUserid() != null) {
                    id = rows.getUserid();
                }
                // A zero fee leaves value at its 0 default, so the extra carries 0 for free
                // questions.
                if (rows.getExpert_user() != null && 0 != rows.getExpert_user().getQuestion_fee()) {
                    value = rows.getExpert_user().getQuestion_fee();
                }

                if (rows.getExpert_user() != null && rows.getExpert_user().getAllow_hided() != null ) {
                    allow_hided = rows.getExpert_user().getAllow_hided();
                }
            }

            // The extras are keyed name, id, value (a float) and allow_hided; each falls back to
            // an empty string or 0 when its source is null.
            Intent intent = new Intent();
            intent.putExtra("name", name);
            intent.putExtra("id", id);
            intent.putExtra("value", value);
            intent.putExtra("allow_hided", allow_hided);
            ForwardUtils.toSkipActivity(getContext(), MyAskQuestionActivity.class, intent, false, -1);
        }
    }

    @Override
    public void setData(ZhiKaRows data) {
        super.setData(data);

        final String face;
        final String nickname;
        final String may_friend_username;
        final String may_friend_plane;
        final String classifyName;
        String answer_amount="0";
        String geted_amount="0";
        final String is_expert;
        final float question_fee;
        final String expert_level_name;
        // With no data or no expert_user, the card is bound with empty texts and a zero fee, and
        // the two counts keep their "0" defaults.
        if (data != null && data.getExpert_user() != null ) {
            face = data.getExpert_user().getFace() == null ? "" : data.getExpert_user().getFace();
            nickname = data.getExpert_user().getNickname() == null ? "" : data.getExpert_user().getNickname();
            may_friend_username = data.getExpert_user().getCompany() == null ? "" : data.getExpert_user().getCompany();
            may_friend_plane = data.getExpert_user().getPosition() == null ? "" : data.getExpert_user().getPosition();

            if (data.getExpert_user().getClassifys() != null ){
                classifyName= QAHelper.setClassifyName2(data.getExpert_user().getClassifys());
            }else {
                classifyName="";
            }
            // The counts arrive as strings and are parsed with Integer.parseInt below, so a
            // missing stat defaults to "0" here.
            answer_amount = data.getExpert_user().getUserstat() != null && data.getExpert_user().getUserstat().getAnswer_amount() != null ? data.getExpert_user().getUserstat().getAnswer_amount() : "0";
            geted_amount = data.getExpert_user().getUserstat() != null && data.getExpert_user().getUserstat().getGeted_amount() != null ? data.getExpert_user().getUserstat().getGeted_amount() : "0";
            // The follow state is refreshed on every bind that has an expert_user, so setAttention
            // below draws the icon for this row.
            hasAttention=data.getExpert_user().getHasAttention();
            is_expert = data.getExpert_user().getIs_expert() != null ? data.getExpert_user().getIs_expert() : "";
            expert_level_name = data.getExpert_user().getExpert_level_name() != null ? data.getExpert_user().getExpert_level_name() : "";
            question_fee = data.getExpert_user().getQuestion_fee();
        } else {
            face = "";
            may_friend_username = "";
            may_friend_plane= "";
            nickname =  "";
            classifyName="";
            is_expert = "";
            expert_level_name = "";
            question_fee = 0.0f;
        }
        new ImageMethods().setFaceImage(getContext(), head, face);
        name.setText(nickname);
        company.setText(may_friend_username+" · "+may_friend_plane);
        // Each count is parsed to an int and formatted by NormalUtils.getStringNumber; for
        // example, an answer_amount of "12" is passed on as 12.
        content.setText("已回答 "+ NormalUtils.getStringNumber(Integer.parseInt(answer_amount))+" 个问题，获得 "+NormalUtils.getStringNumber(Integer.parseInt(geted_amount))+"个Get" );

        // An empty classify name hides the label with GONE, so it takes no space in the card.
        if (!TextUtils.isEmpty(classifyName)){
            tvClassify.setVisibility(View.VISIBLE);
            tvClassify.setText(classifyName);
        }else {
            tvClassify.setVisibility(View.GONE);
        }

        BuyHelper.setExpert(getContext(), is_expert, expert_level_name, ivExpert);

        // The fee label is set only in ask mode; the (int) cast truncates, so a fee of 9.9 reads
        // "9 元提问", and exactly 0.0 reads "免费提问".
        if (isToAsk==0){
            ivFollow.setVisibility(View.VISIBLE);
            tvToAsk.setVisibility(View.GONE);
            setAttention();
        }else {
            if (question_fee== 0.0f) {
                tvToAsk.setText("免费提问");
            }else {
                tvToAsk.setText((int)question_fee+" "+"元提问");
            }
            ivFollow.setVisibility(View.GONE);
            tvToAsk.setVisibility(View.VISIBLE);
        }

        // rows is assigned after all views are bound; the click handlers read this field, not the
        // data argument.
        rows=data;
    }
}
