/*
 * Binds an OriginalRows item to a card with name, content, expert and answer counts, face image, a
 * verified badge and a follow toggle. setData copies id and hasAttention from the row and keeps
 * the row in data. The shared click listener reads hasAttention to choose between addFollow and
 * deleteFollow. A successful response flips hasAttention, swaps the icon and writes the new value
 * back into the row, so a later rebind of that row shows the new state.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.rows.OriginalRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

public class OriginalHolder extends BaseViewHolder<OriginalRows> {

    private TextView tvName;
    private TextView tvContent;
    private TextView tvAmount;
    private ImageView ivHead;
    private ImageView ivV;
    private ImageView ivFollow;
    private String id;
    private int hasAttention;
    /**
     * Kept so the follow callbacks can update the row itself, not just this holder's copy of the
     * state.
     */
    private OriginalRows data;

    /**
     * One listener instance serves every bind and acts only on the follow icon. The state at click
     * time picks the request: 1 removes the follow, and any other value adds it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.original_follow){
                if (hasAttention == 1){
                    deleteFollow();
                }else {
                    addFollow();
                }
            }
        }
    };

    public OriginalHolder(ViewGroup parent) {
        super(parent, R.layout.view_original);
        tvName = $(R.id.original_name);
        tvContent = $(R.id.original_content);
        tvAmount = $(R.id.original_amount);
        ivHead = $(R.id.iv_head);
        ivV = $(R.id.original_v);
        ivFollow = $(R.id.original_follow);
    }

    /**
     * A logged-out user is sent to the login screen and no request is made. The POST carries type
     * "organization" and the bound id. Only code 0 counts as success; any other code shows the
     * server message in a toast and leaves the state unchanged.
     */
    private void addFollow(){
        if (!MindApplication.getInstance().isLogin()){
            SignActivityV1.startLogin(getContext(),"login");
            return;
        }
        String url = Url.logURL + "/v1/attention/add" + new Url().getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "organization");
        map.put("id", id);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    hasAttention = 1;
                    ivFollow.setImageResource(R.mipmap.followed);
                    data.setHasAttention(hasAttention);
                }else {
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sent as a GET with the same type and id parameters. Success resets the state to 0 and
     * restores the unfollowed icon, while a non-zero code shows the message.
     */
    private void deleteFollow(){
        String url = Url.logURL + "/v1/attention/delete" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("type", "organization");
        map.put("id", id);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    hasAttention = 0;
                    ivFollow.setImageResource(R.mipmap.follow);
                    data.setHasAttention(hasAttention);
                }else {
                    Toast.makeText(getContext(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void setData(OriginalRows data) {
        super.setData(data);
        this.data = data;
        tvName.setText(data.getName());
        String content = data.getContent();
        tvContent.setText(content);
        // Both counts go through NormalUtils.getStringNumber and are joined with the localized
        // labels in the form "experts · answers".
        tvAmount.setText(NormalUtils.getStringNumber(data.getExpert_amount()) + " " + getContext().getString(R.string.experts)
                + " · " + NormalUtils.getStringNumber(data.getAnswer_amount()) + " " + getContext().getString(R.string.answerinfo));
        new ImageMethods().setFaceImage(getContext(), ivHead, data.getTitle_image());
        hasAttention = data.getHasAttention();
        if (hasAttention == 1){
            ivFollow.setImageResource(R.mipmap.followed);
        }else {
            ivFollow.setImageResource(R.mipmap.follow);
        }
        // Only status "1" shows the verified badge. A null status throws here.
        if (data.getStatus().equals("1")){
            ivV.setVisibility(View.VISIBLE);
        }else {
            ivV.setVisibility(View.GONE);
        }
        // id is assigned before the listener is attached, so a click after this bind sends this
        // row's id.
        id = data.getId();
        ivFollow.setOnClickListener(onClickListener);
    }
}
