/*
 * Shows one gift item (a course, column or live session) with its title, type label and teacher,
 * and for purchases adds the controls to give it away. The mType passed at construction selects
 * the mode. TYPE_BUY shows expiry text and three actions: give to a phone number, share a link, or
 * use it yourself. TYPE_GET shows who sent the gift. Giving to a phone and self-use both go
 * through sent, which posts the exchange code and, when the server answers code 0, switches the
 * row to its sent-out state through changeStatue.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.PhoneEditDialog;
import com.obtetix.mindcherish.widget.SimplyDialog;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.Iterator;

public class GiveHolder extends BaseViewHolder<Object> {
    /**
     * setData acts only on TYPE_BUY and TYPE_GET. Any other value gets just the shared title,
     * author line and tap handling.
     */
    private final String mType;
    private LinearLayout ll_course_tab;
    private TextView tv_title;
    private TextView tv_author_info;
    private RelativeLayout rl_gived;
    private TextView tv_from;
    private TextView tv_toclass;
    private TextView tv_info;
    private View view_space;
    private TextView tv_givephone;
    private TextView tv_givelink;
    private TextView tv_useself;
    private TextView tv_sendout;
    /**
     * Used for toasts and, when present, to run changeStatue's view changes through runOnUiThread.
     */
    Activity activity;
    LinearLayout ll_tosharecommthumb;

    /**
     * Item bound last, cast from the adapter's Object. archive_info, exchange_code, state,
     * expire_at and payer are read from it.
     */
    JSONObject jobj;
    public GiveHolder(Activity activity,ViewGroup parent,String type) {
        super(parent, R.layout.view_course_tab);
        this.mType=type;
        this.activity=activity;
        ll_course_tab=(LinearLayout)$(R.id.ll_course_tab);
        tv_title=(TextView)$(R.id.tv_title);
        tv_author_info=(TextView)$(R.id.tv_author_info);
        rl_gived=(RelativeLayout)$(R.id.rl_gived);
        tv_from=(TextView)$(R.id.tv_from);
        tv_toclass=(TextView)$(R.id.tv_toclass);
        tv_info=(TextView)$(R.id.tv_info);
        view_space=$(R.id.view_space);
        tv_givephone=(TextView)$(R.id.tv_givephone);
        tv_givelink=(TextView)$(R.id.tv_givelink);
        tv_useself=(TextView)$(R.id.tv_useself);
        tv_sendout=(TextView)$(R.id.tv_sendout);
        ll_tosharecommthumb=(LinearLayout) $(R.id.ll_tosharecommthumb);
    }


    /**
     * 更改按钮状态
     */
    private void changeStatue(){
        // With an activity the visibility changes are queued through runOnUiThread. Without one
        // they are applied directly on the calling thread.
        if(activity!=null)
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_sendout.setVisibility(View.VISIBLE);
                tv_info.setVisibility(View.GONE);
                rl_gived.setVisibility(View.GONE);
                ll_tosharecommthumb.setVisibility(View.GONE);
            }
        });
        else {
            tv_sendout.setVisibility(View.VISIBLE);
            tv_info.setVisibility(View.GONE);
            rl_gived.setVisibility(View.GONE);
        }
    }
    /**
     * 兑换码自己使用或转赠给手机号
     */
    private void sent(final String val,String code){

        String url;
        HashMap<String,Object> params = new HashMap<String, Object>();
        /**
         * 自己使用
         */
        if(val.equals("0")){
            params.put("exchange_code",code);
            // Both endpoints share the base URL and end with Url.getLoginUrl() appended after the
            // path.
            url= Url.logURL+"/v1/exchange_code/exchange"+Url.getLoginUrl();
        }else{
            params.put("transfer_tel",val);
            params.put("exchange_code",code);
            url=Url.logURL+"/v1/exchange_code/transfer"+Url.getLoginUrl();
        }


        new Myxhttp().Post(url, params, new MyCallBack<String>(){
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
            @Override
            public void onFinished() {
                super.onFinished();
            }
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // A null or empty body is ignored, and any parse or cast failure is caught with no
                // action, so the row stays unchanged and no message appears.
                if(result!=null) {
                    try {
                        if (result.length() > 0) {
                            JSONObject object = (JSONObject) JSONValue.parse(result);
                            String code = object.getAsString("code");
                            // Code 0 counts as success: the server msg is toasted and the row
                            // switches to the sent-out view. Any other code shows msg in a
                            // one-button dialog.
                            if (code.equals("0")) {
                                Toast.makeText(activity, object.getAsString("msg"), Toast.LENGTH_SHORT).show();
                                object.getAsString("state");
                                object.put("state","used");
                                changeStatue();
                            } else {
                                new SimplyDialog(getContext(), null,object.getAsString("msg"), "我知道了", null, new SimplyDialog.onSimplyClick() {
                                    @Override
                                    public void OnSure(String val) {

                                    }

                                    @Override
                                    public void OnFail() {

                                    }
                                }).show();
                            }
                        }
                    }catch(Exception e){

                    }
                }
            }
        });
    }
    /**
     * 获得数据
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        jobj=(JSONObject)data;
        // archive_info must be present. Its title, arctype and nested content drive the title, the
        // author line and the tap target.
        JSONObject jsonArchive_info = (JSONObject) jobj.get("archive_info");
        /**
         * 标题
         */
        tv_title.setText(jsonArchive_info.getAsString("title"));
        /**
         * 作者
         */
        String arctype = jsonArchive_info.getAsString("arctype");
        String exchangeCode=jobj.getAsString("exchange_code");
        String arctype_text = "";
        // Each of the three known arctype values gets its fixed label followed by two spaces.
        // Unknown values leave the label empty.
        if (arctype != null) {
            if (arctype.equals("collection")) {
                arctype_text = "专栏" + "  ";
            }
            if (arctype.equals("live")) {
                arctype_text = "直播" + "  ";
            }
            if (arctype.equals("course")) {
                arctype_text = "精品课" + "  ";
            }

        }
        JSONObject jsonContent_info = (JSONObject) jsonArchive_info.get("content");
        if (jsonContent_info != null) {
            /**
             * 老师姓名
             */
            String teacher_name = "";
            // A null arctype falls through to the owner branch.
            if ("collection".equals(arctype)) {
                // For collections, every owner's nickname is appended with no separator, so owners
                // A and B display as AB.
                JSONArray jsonArray = (JSONArray) jsonContent_info.get("course_owners");
                Iterator iterator = jsonArray.iterator();
                while (iterator.hasNext()) {
                    JSONObject object = (JSONObject) iterator.next();
                    String nickname = object.getAsString("nickname");
                    teacher_name = teacher_name + nickname;
                }
                if (!teacher_name.isEmpty()) {
                    arctype_text = arctype_text + "讲师：" + teacher_name;
                }
            } else {
                // Other types use the single owner object, and the teacher part is added only for
                // a non-empty nickname.
                JSONObject owner = (JSONObject) jsonContent_info.get("owner");
                if (owner != null) {
                    String nickname = owner.getAsString("nickname");
                    if (nickname != null && !nickname.isEmpty()) {
                        teacher_name = nickname;
                        arctype_text = arctype_text + "讲师：" + teacher_name;
                    }
                }
            }
        }
        tv_author_info.setText(arctype_text);
        /**
         * 进入对应的界面
         */
        ll_course_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(arctype!=null) {
                    String url="";
                    if (arctype.equals("collection")) {
                        url="/collection/content?id=";
                    }
                    if (arctype.equals("live")) {
                        url="/live/content?id=";
                    }
                    if (arctype.equals("course")) {
                        url="/course/content?id=";
                    }
                    if(jsonContent_info!=null){
                        String id=jsonContent_info.getAsString("id");
                        WebDetailActivity.startActivity(getContext(), url,id);
                    }
                }
            }
        });
        // In buy mode, a state of used jumps to the sent-out view and skips the expiry text and
        // all action listeners.
        if(mType.equals("TYPE_BUY")){
            /**
             * 判断是否已赠送
             */
            final String status=jobj.getAsString("state");
            if(status!=null&&status.equals("used")){
                changeStatue();
                return;
            }else{
                // For an unused gift, the received block and the sent-out mark are hidden and the
                // action row is shown, undoing whatever a previous bind left on these views.
                rl_gived.setVisibility(View.GONE);
                tv_sendout.setVisibility(View.GONE);
                ll_tosharecommthumb.setVisibility(View.VISIBLE);
            }
            String expire_at=jobj.getAsString("expire_at");
            // Remaining days are the floor of the difference plus one: 36 hours left gives 1 + 1 =
            // 2 days, and exactly 24 hours also gives 2.
            long date=NormalUtils.getTimestamp(expire_at);
            long currDate=System.currentTimeMillis();
            long difValue=date-currDate;
            if(difValue>0){
                //毫秒ms
                long msPerDay = 24 * 60 * 60 * 1000;
                long days = difValue / msPerDay+1;
                tv_info.setText(   "赠礼将在"+days+"天后过期");
            }else{
                // At or after expiry, the action row is hidden and only the expired notice shows.
                tv_info.setText(   "赠礼已过期");
                ll_tosharecommthumb.setVisibility(View.GONE);
            }
            tv_info.setVisibility(View.VISIBLE);
            /**
             * 输入手机号
             */
            tv_givephone.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   PhoneEditDialog dialog=new PhoneEditDialog(getContext(), "取消", "确定赠送", new PhoneEditDialog.onSimplyClick() {
                        @Override
                        public void OnSure(String val, AlertDialog dialog) {
                            // Empty input, or fewer than 11 characters after trimming, shows a
                            // toast and keeps the dialog open. A valid entry closes the dialog
                            // first, then calls sent with val and this row's exchange code.
                            if(val.isEmpty())
                                Toast.makeText(activity,"请输入好友手机号", Toast.LENGTH_SHORT).show();
                            else{
                                if(val.trim().length()<11){
                                    Toast.makeText(activity,"错误的手机号", Toast.LENGTH_SHORT).show();
                                }else{
                                    if(dialog!=null)dialog.dismiss();
                                    sent(val,exchangeCode);
                                }
                            }
                        }
                        @Override
                        public void OnFail() {

                        }
                    });
                   dialog.show();
                }
            });
            /**
             * 分享链接
             */
            tv_givelink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing sends no request from here: the gift page opens with the exchange
                    // code appended to its path and a fixed title.
                    WebDetailActivity.startActivity(getContext(), "/user/give?exchange_code=",exchangeCode,"赠送");
                }
            });
            /**
             * 自己使用
             */
            tv_useself.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SimplyDialog(getContext(), null,  "确定自己使用?", "取消", "确定", new SimplyDialog.onSimplyClick() {
                        @Override
                        public void OnSure(String val) {
                            // Self-use passes the string 0 to sent after the user confirms, which
                            // selects the exchange endpoint.
                            sent("0",exchangeCode);
                        }
                        @Override
                        public void OnFail() {

                        }
                    }).show();
                }
            });

        }
        // Receive mode shows the sender block instead of the actions. The sender line is set only
        // when a payer object is present.
        if(mType.equals("TYPE_GET")){
            rl_gived.setVisibility(View.VISIBLE);
            ll_tosharecommthumb.setVisibility(View.GONE);
            tv_info.setVisibility(View.GONE);
            /**
             * 赠送人
             */
            JSONObject payer=(JSONObject)jobj.get("payer");
            if(payer!=null){
                String payerName=payer.getAsString("nickname");
                tv_from.setText("赠送人:"+payerName);
                tv_info.setVisibility(View.GONE);
            }
        }
    }
}
