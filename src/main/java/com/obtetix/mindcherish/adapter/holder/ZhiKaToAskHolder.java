/*
 * Binds a ZhiKaRows expert card into view_zhika in one of two fixed modes chosen at construction.
 * With is_to_ask equal to 1, only the ask button gets a listener. With any other value, only the
 * follow icon gets one, and setData's visibility switch on isToAsk shows that icon when the value
 * is 0. The card shows the fans, Get and like counts, falling back to the user's description, with
 * no classify label. setData stores the row in rows last. The follow toggle posts to the friend
 * add or delete endpoint and mirrors the result into the row. The ask handler does its own login
 * check before validating and opening MyAskQuestionActivity.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.content.Intent;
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
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class ZhiKaToAskHolder extends BaseViewHolder<ZhiKaRows> {

    private ImageView head,ivFollow,ivExpert;
    private TextView name, company, content,tvToAsk;
    private ZhiKaRows rows;
    private int hasAttention;//是否已关注
    private int isToAsk=0;//是否是提问场景


    public ZhiKaToAskHolder(ViewGroup itemView, int is_to_ask) {
        super(itemView, R.layout.view_zhika);
        isToAsk=is_to_ask;
        head = $(R.id.zhika_head);
        name = $(R.id.zhika_name);
        company = $(R.id.zhika_company);
        content = $(R.id.zhika_content);
        ivFollow = $(R.id.zhika_value);

        tvToAsk = $(R.id.tv_to_ask);
        ivExpert =$(R.id.iv_expert);

        // Exactly one listener is attached, so the control for the other mode stays inert even if
        // it becomes visible.
        if (is_to_ask==1){

            tvToAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // No login check is made here, because toAskQuestion performs it.
                        toAskQuestion();


                }
            });
        }else{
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


    }

    private void attentionFriend() {
        final Map<String,Object> map=new HashMap<>();
        // The request targets the userid of the row stored by the last setData call.
        map.put("userid",rows.getUserid());
        // The cached follow state picks the endpoint: 1 posts delete, anything else posts add.
        if (hasAttention==1){
            String url= Url.logURL+"/v1/friend/delete"+new Url().getLoginUrl();
            new Myxhttp().Post(url, map, new MyCallBack<String>(){
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    Code code=new MyGson().Gson(result, Code.class);
                    if (code.getCode()==0){
                        hasAttention=0;
                        // The state is written back into the row's expert_user, because setData
                        // reloads hasAttention from there on a rebind; this branch does not check
                        // expert_user for null as ZhiKaHolder does.
                        rows.getExpert_user().setHasAttention(0);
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
                        hasAttention=1;
                        // Mirrors the delete branch: on code 0, both the holder and the row record
                        // 1 and the icon is redrawn; other codes only show the server message.
                        rows.getExpert_user().setHasAttention(1);
                        setAttention();
                    }else {
                        Toast.makeText(getContext(),code.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    private void setAttention(){
        if (hasAttention==1){
            ivFollow.setImageResource(R.mipmap.followed);
        }else {
            ivFollow.setImageResource(R.mipmap.follow);
        }
    }



    /**
     * userid is read before the login check. An unbound holder therefore throws even for
     * logged-out users. A null expert_user also throws at the allow_question check; a null
     * allow_question passes it.
     */
    private void toAskQuestion(){
        String userid = rows.getUserid();

        // Logged-out users are sent to login, and none of the checks below run.
        if (!MindApplication.getInstance().isLogin()){
            SignActivityV1.startLogin(getContext(),"login");
        }else {
            if (userid.equals(MindApplication.getInstance().getUserid()+"")) {
                Toast.makeText(getContext(), R.string.cant_ask_yourself,Toast.LENGTH_SHORT).show();
            }else if ("0".equals(rows.getExpert_user().getAllow_question())){
                Toast.makeText(getContext(), R.string.expert_cant_ask,Toast.LENGTH_SHORT).show();
            } else {
                String name = "";
                float value = 0;
                String id = userid;
                if (rows != null) {
                    if (rows.getExpert_user() != null && rows.getExpert_user().getNickname() != null) {
                        name = rows.getExpert_user().getNickname();
                    }

                    // A zero fee leaves value at 0, so free questions send 0.
                    if (rows.getExpert_user() != null && 0 != rows.getExpert_user().getQuestion_fee()) {
                        value = rows.getExpert_user().getQuestion_fee();
                    }
                }
                // Sends name, id and value only; id is the row's userid read at the top.
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("id", id);
                intent.putExtra("value", value);
                ForwardUtils.toSkipActivity(getContext(), MyAskQuestionActivity.class, intent, false, -1);
            }
        }
    }

    @Override
    public void setData(ZhiKaRows data) {
        super.setData(data);

        // Every field is read straight from expert_user, so this holder expects each bound row to
        // carry one.
        new ImageMethods().setFaceImage(getContext(), head, data.getExpert_user().getFace());
        name.setText(data.getExpert_user().getNickname());
        company.setText(data.getExpert_user().getCompany()+" · "+data.getExpert_user().getPosition());
        try {
            // Any exception while building the counts line, such as from a null userstat, is
            // caught, and the user's description is shown instead.
            content.setText("粉丝 " + data.getExpert_user().getUserstat().getFans_amount() + "    被Get " + data.getExpert_user().getUserstat().getGeted_amount() + "    被赞 " + data.getExpert_user().getUserstat().getGooded_amount());
        } catch (Exception e) {
            content.setText(data.getExpert_user().getDescription());
        }
        // The follow state is refreshed on each bind, so setAttention below and the next follow
        // click use this row's value.
        hasAttention=data.getExpert_user().getHasAttention();

        //处理钻石图标
        if (data.getExpert_user().getIs_expert().equals("1")){
            ivExpert.setVisibility(View.VISIBLE);
            String expert_level_name = data.getExpert_user().getExpert_level_name();
            if (expert_level_name != null) {
                if (expert_level_name.equals("expert")) {
                    ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_small));
                } else if (expert_level_name.equals("talent")) {
                    ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
                } else if (expert_level_name.equals("enterprise")) {
                    ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_small));
                }
            }
        } else {
            ivExpert.setVisibility(View.GONE);
        }

        // 0 shows the follow icon with its current state; any other value shows the ask button,
        // whose text this holder never sets.
        if (isToAsk==0){
            ivFollow.setVisibility(View.VISIBLE);
            tvToAsk.setVisibility(View.GONE);
            setAttention();
        }else {
            ivFollow.setVisibility(View.GONE);
            tvToAsk.setVisibility(View.VISIBLE);
        }

        // rows is assigned after the views are bound; both click handlers read this field.
        rows=data;
    }
}
