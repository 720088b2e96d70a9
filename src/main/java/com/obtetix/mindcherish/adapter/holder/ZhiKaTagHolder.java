/*
 * Binds a loosely typed list item into the same view_zhika card. It turns the item into text,
 * parses it with json-smart and reads its nested "user_info" object key by key. setData stores
 * that object in rows on each bind, and the only click handler, on the ask button, reads it. The
 * handler sends the user to login when logged out, refuses to open for the user's own id, and
 * otherwise opens MyAskQuestionActivity with name, id and a fee parsed from question_fee. The
 * follow icon has no listener here and is hidden whenever a fee is present.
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
import com.obtetix.mindcherish.ui.helper.QAHelper;
import com.obtetix.mindcherish.util.ImageMethods;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;

public class ZhiKaTagHolder extends BaseViewHolder<Object> {

    private ImageView head, ivFollow, ivExpert;
    private TextView name, tv_company, content, tvClassify, tvToAsk;
    /**
     * Holds the user_info object of the last bound item; it is null before the first bind or when
     * the item has no user_info, and toAskQuestion returns at once in that case.
     */
    private JSONObject rows;

    public ZhiKaTagHolder(ViewGroup itemView) {
        super(itemView, R.layout.view_zhika);
        head = $(R.id.zhika_head);
        name = $(R.id.zhika_name);
        tv_company = $(R.id.zhika_company);
        content = $(R.id.zhika_content);
        ivFollow = $(R.id.zhika_value);
        tvToAsk = $(R.id.tv_to_ask);
        ivExpert = $(R.id.iv_expert);
        tvClassify = $(R.id.zhika_classify);

        // The ask button is the only clickable control; the follow icon gets no listener in this
        // holder.
        tvToAsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MindApplication.getInstance().isLogin()) {
                    if (v.getId() == R.id.tv_to_ask) {
                        toAskQuestion();
                    }

                } else {
                    SignActivityV1.startLogin(getContext(), "login");
                }
            }
        });

    }

    /**
     * userid comes from the "id" key. A missing id throws before the null guard below is reached;
     * a row without user_info does nothing. There is no allow_question check here, and no
     * allow_hided extra is sent.
     */
    private void toAskQuestion() {
        if (rows == null) {
            return;
        }
        String userid = rows.getAsString("id");
        if (userid.equals(MindApplication.getInstance().getUserid() + "")) {
            Toast.makeText(getContext(), R.string.cant_ask_yourself, Toast.LENGTH_SHORT).show();
        } else {
            String name = "";
            String id = "";
            String get_free;
            float value = 0;
            if (rows != null) {
                if (rows.getAsString("nickname") != null) {
                    name = rows.getAsString("nickname");
                }
                if (rows.getAsString("id") != null) {
                    id = rows.getAsString("id");
                }
                // The fee arrives as a string and is parsed to a float; for example, "30" gives
                // 30.0, and a missing or empty value leaves 0.
                get_free = rows.getAsString("question_fee");
                if (get_free != null && !TextUtils.isEmpty(get_free)) {
                    value = Float.parseFloat(get_free);
                }
            }
            // Only the name, id and value extras are sent, under the same keys ZhiKaHolder uses.
            Intent intent = new Intent();
            intent.putExtra("name",name);
            intent.putExtra("id",id);
            intent.putExtra("value",value);
            ForwardUtils.toSkipActivity(getContext(), MyAskQuestionActivity.class,intent,false,-1);
        }
    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        // The item is serialized with toString and parsed back as JSON, so any object whose text
        // form is a JSON object can be bound.
        HashMap<String, Object> map = (JSONObject) JSONValue.parse(data.toString());
        if (map != null) {
            // rows is replaced on every bind, even with null, before any early return, so the
            // click handler never keeps a previous item's user.
            rows = (JSONObject) map.get("user_info");


            JSONArray classifys = null;
            if (rows != null) {
                if ((JSONArray) rows.get("classifys") != null) {
                    classifys = (JSONArray) rows.get("classifys");
                }
            }

            String classifyName;
            if (classifys != null) {
                // The classify array stays as raw JSONArray and goes to setClassifyName3, the JSON
                // counterpart of the helper ZhiKaHolder uses.
                classifyName = QAHelper.setClassifyName3(classifys);
            } else {
                classifyName = "";
            }

            if (!TextUtils.isEmpty(classifyName)) {
                tvClassify.setVisibility(View.VISIBLE);
                tvClassify.setText(classifyName);
            } else {
                tvClassify.setVisibility(View.GONE);
            }


            // rows is dereferenced from here on, so input without "user_info" stops binding here,
            // as the classify lookup above tolerated it.
            if (rows == null) {
                return;
            }
            String nameStr = rows.getAsString("nickname");
            name.setText(nameStr);

            String companyStr = rows.getAsString("company");

            String position = rows.getAsString("position");

            // Company and position are joined with " · ", as in the other holders.
            tv_company.setText(companyStr + " · " + position);

            String is_expert = rows.getAsString("is_expert");

            String expert_level_name = rows.getAsString("expert_level_name");
            //处理钻石图标
            if (is_expert.equals("1")) {
                ivExpert.setVisibility(View.VISIBLE);
                if (expert_level_name != null) {
                    if (expert_level_name.equals("expert")) {
                        ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_small));
                    } else if (expert_level_name.equals("talent")) {
                        ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
                    } else if (expert_level_name.equals("enterprise")) {
                        ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.organization_small));
                    } else {
                        ivExpert.setVisibility(View.GONE);
                    }
                }
            } else {
                ivExpert.setVisibility(View.GONE);
                ivExpert.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.diamond_low_small));
            }


            String getfree = rows.getAsString("question_fee");


            String faceStr = rows.getAsString("face");

            new ImageMethods().setFaceImage(getContext(), head, faceStr);

            // The counts line is rewritten only when userstat exists; the raw strings are shown
            // without the number formatting ZhiKaHolder applies.
            JSONObject userstat = (JSONObject) rows.get("userstat");
            if (userstat != null) {
                String get = userstat.getAsString("geted_amount");
                String like = userstat.getAsString("gooded_amount");
                String fens = userstat.getAsString("fans_amount");

                try {
                    content.setText("粉丝 " + fens + "    被Get " + get + "    被赞 " + like);
                } catch (Exception e) {
                    content.setText("");
                }
            }


            // The ask button is shown, and the follow icon hidden, only when question_fee is
            // present. "0" reads "免费提问", and "9.5" is truncated to "9 元提问"; if parsing fails, the
            // button still becomes visible with its previous text.
            if (getfree != null && !getfree.isEmpty()) {
                try {
                    float getfreee = Float.parseFloat(getfree);
                    if (getfreee == 0) {
                        tvToAsk.setText("免费提问");
                    } else {
                        tvToAsk.setText((int) getfreee + " 元提问");
                    }
                } catch (Exception e) {

                }


                ivFollow.setVisibility(View.GONE);
                tvToAsk.setVisibility(View.VISIBLE);
            }

        }

    }
}
