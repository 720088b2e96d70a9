/*
 * Shows one Q&A tag with its name and a follow icon that toggles following of that tag over HTTP.
 * setData copies the row, its id and its attention flag into fields, and the click listener reads
 * the flag to choose between the add and delete requests. On a response with code 0, each request
 * updates the flag, swaps the icon and writes the new flag back into the row, so a later rebind of
 * that row shows the new state; any other code shows the server message as a toast.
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
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 正道 问答标签页
 */
public class ZDTagHolder extends BaseViewHolder<ClassifyRows> {
    private TextView tvname;
    private TextView tvnum;
    private ImageView ivFollow;
    /**
     * The bound row, kept so the request callbacks can store the updated attention flag in it.
     */
    private ClassifyRows data;
    private String id;
    /**
     * 1 means followed; every other value is treated as not followed by both setData and the
     * listener.
     */
    private int hasAttention;   // 是否关注

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.zdtag_view_follow://关注
                    if (hasAttention == 1) {
                        deleteFollow();
                    } else {
                        addFollow();
                    }
                    break;
            }
        }
    };

    public ZDTagHolder(ViewGroup parent) {

        super(parent, R.layout.view_zdtag);
        tvname = (TextView) $(R.id.zdtag_view_name);
        tvnum = (TextView) $(R.id.zdtag_view_num);
        ivFollow = (ImageView) $(R.id.zdtag_view_follow);

    }

    /**
     * 添加关注
     */
    private void addFollow() {
        //没有登录
        if (!MindApplication.getInstance().isLogin()) {
            SignActivityV1.startLogin(getContext(),"login");
            return;
        }
        // The login URL part from Url is appended after the endpoint path.
        String url = Url.logURL + "/v1/attention/add" + new Url().getLoginUrl();
        Map<String, Object> map = new HashMap<>();
        map.put("type", "classify");
        map.put("id", id);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Code code = new MyGson().Gson(s, Code.class);
                if (code.getCode() == 0){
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
     * 取消关注
     */
    private void deleteFollow() {
        // No login check runs here; the request is a GET with the same type and id parameters as
        // adding.
        String url = Url.logURL + "/v1/attention/delete" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("type", "classify");
        map.put("id", id);
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                Code code = new MyGson().Gson(s, Code.class);
                if (code.getCode() == 0){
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
    public void setData(ClassifyRows data) {
        super.setData(data);
        this.data = data;
        id = data.getId();
        tvname.setText(data.getName());
        // The flag is refreshed on every bind because holders are reused for other rows.
        hasAttention = data.getHasAttention();
        if (hasAttention == 1) { ivFollow.setImageResource(R.mipmap.followed);}
        else { ivFollow.setImageResource(R.mipmap.follow);}
        ivFollow.setOnClickListener(onClickListener);

    }

}
