/*
 * Runs a multi-step "ask a question" flow in one activity. It swaps between fragments keyed by
 * string tags, and those fragments write the question, tags, expert, price and anonymity into this
 * activity through its public setters. The intent's "selectType" picks the first fragment and
 * which fields are prefilled. sendQuiz either submits at once or first fetches a circle fee and
 * the user's pay options and shows a wallet dialog. A payment channel hands the returned charge to
 * Ping++, and onActivityResult then confirms it with checkCharge. Success shows a toast, clears
 * the shared state and opens the "my asks" list.
 */
package com.obtetix.mindcherish.activity.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pingplusplus.android.Pingpp;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.questionanswer.bean.AskQuestionCircleBean;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.PayInfoBean;
import com.obtetix.mindcherish.bean.data.ChargeData;
import com.obtetix.mindcherish.bean.data.PermissionData;
import com.obtetix.mindcherish.bean.rows.ClassifyRows;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.fragment.ask.AskQuestionFragment;
import com.obtetix.mindcherish.fragment.ask.InputExpertFragment;
import com.obtetix.mindcherish.fragment.ask.InputSearchExpertFragment;
import com.obtetix.mindcherish.fragment.ask.InputTagFragment;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.SpUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.PayFailDialog;
import com.obtetix.mindcherish.widget.PayWalletDialog;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * xUtils reads this annotation when onCreate calls x.view().inject(this), so the layout is set
 * there rather than by setContentView.
 */
@ContentView(R.layout.activity_ask_question)
public class AskQuestionActivity extends NormalActivity{

    /**
     * Tag of the fragment now shown. setTag hides the fragment under this tag before showing the
     * next one, so it must always be a key of fragmentMap: "question", "tag", "expert",
     * "searchExpert", "ask" or "circle".
     */
    private String lastTag = "question";
    private String question;
    private String expertName;
    private String expertId;
    private List<ClassifyRows> selectList;
    /**
     * Copied from the "selectType" extra and compared with the constants below by calling equals
     * on it, so every launching intent must carry that extra.
     */
    public String thisType;
    /**
     * Question price. Only its int part is tested against zero, so a fee such as 0.5 casts to 0
     * and is submitted as free by sendQuiz and initRequestCircleValue.
     */
    private float value = 0;
    private boolean isAnonymous = false;
    private FragmentManager fm;
    private Map<String,Fragment> fragmentMap;
    private String pid;
    private String title;
    /**
     * Values callers put in "selectType". DEFAULT has no branch of its own in onCreate; like any
     * unknown value it starts at "question", but onBackPressed handles it separately.
     */
    public final static String DEFAULT = "default";
    public final static String ASK_AGAIN = "askAgain";
    public final static String CHANGE_EXPERT = "changeExpert";
    public final static String ONE_EXPERT = "oneExpert";
    public final static String CIRCLE_ASK = "circle";

    /**
     * Taken once when the activity is constructed. It can be null, and onCreate checks for that
     * before reading permissions.
     */
    private DbManager db = MySingleDB.getDb();
    private String circleId;
    private Map<String, Object> map;
    private String type;
    private PayWalletDialog dialog;
    private float overage;
    private static final String TAG = "AskQuestionActivity";
    /**
     * Id of the Ping++ charge returned by the last askQuiz; checkCharge sends it to the server
     * after the payment screen returns.
     */
    private String chargid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        setStatusTransparent(false);

        Intent intent = getIntent();
        thisType = intent.getStringExtra("selectType");

        // ONE_EXPERT prefills the expert and price and starts at "ask". CHANGE_EXPERT keeps the
        // question and starts at tag selection. ASK_AGAIN restores question, expert, parent pid
        // and the tag list. CIRCLE_ASK only stores the circle id.
        if(thisType.equals(ONE_EXPERT)){
            expertName = intent.getStringExtra("name");
            expertId = intent.getStringExtra("id");
            value = intent.getFloatExtra("value",0);
            lastTag = "ask";
        }else if(thisType.equals(CHANGE_EXPERT)){
            question = intent.getStringExtra("question");
            lastTag = "tag";
        }else if(thisType.equals(ASK_AGAIN)){
            lastTag = "ask";
            question = intent.getStringExtra("question");
            expertName = intent.getStringExtra("name");
            pid = intent.getStringExtra("pid");
            String listExtras = intent.getStringExtra("list");
            // The tag list arrives as a JSON array string and is parsed back into ClassifyRows
            // with a Gson TypeToken, because the generic list type cannot be passed as a plain
            // class.
            selectList = new Gson().fromJson(listExtras,new TypeToken<List<ClassifyRows>>(){}.getType());
        }else if(thisType.equals(CIRCLE_ASK)){
            lastTag = "circle";
            circleId = intent.getStringExtra("circle_id");
        }else{
            lastTag = "question";
        }
        // All six fragments are created up front but only attached when setTag first shows them.
        // "question", "ask" and "circle" are separate AskQuestionFragment instances, so each keeps
        // its own input.
        fm = getSupportFragmentManager();
        fragmentMap = new HashMap<>();
        fragmentMap.put("question",new AskQuestionFragment());
        fragmentMap.put("tag", new InputTagFragment());
        fragmentMap.put("expert", new InputExpertFragment());
        fragmentMap.put("searchExpert", new InputSearchExpertFragment());
        fragmentMap.put("ask", new AskQuestionFragment());
        fragmentMap.put("circle",new AskQuestionFragment());
        Pingpp.enableDebugLog(true);
        // At this point lastTag equals the tag passed, so hide and show act on the same fragment;
        // the net effect is to add and show the starting fragment.
        setTag(lastTag);
        try{
            // Reads hide_question from the first PermissionData row. A null db, no row or a null
            // value all give "", which leaves anonymity off; any database exception is caught
            // below and the default of false stays.
            String question_switch = db != null ? (db.findFirst(PermissionData.class) == null || db.findFirst(PermissionData.class).getHide_question() == null ? "" : db.findFirst(PermissionData.class).getHide_question()) : "";
            if(question_switch.equals("1")){
                isAnonymous = true;
            }else{
                isAnonymous = false;
            }
            setAnonymous(isAnonymous);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs in the background and is not awaited; it only refreshes the cached wallet data and
        // the balance held by MindApplication.
        loadWallet();

    }

    /**
     * Fetches the circle by id. A non-zero question_fee replaces value, and the code then opens
     * the pay flow for that fee or submits free through the "mindcherish" channel.
     */
    private void initRequestCircleValue(String circle_id) {
        String circleUrl = Url.logURL + "/v1/circle/get" + new Url().getLoginUrl();
        Map<String, String> map = new HashMap<>();
        map.put("id",circle_id);
        new Myxhttp().Get(circleUrl, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AskQuestionCircleBean bean = new MyGson().Gson(result, AskQuestionCircleBean.class);
                if(bean.getCode() == 0){
                    // A zero or missing fee leaves value untouched, so an amount set earlier
                    // through setValue still decides whether payment is needed.
                    if(bean.getData() != null && 0 != bean.getData().getQuestion_fee()){
                        value = bean.getData().getQuestion_fee();
                    }
                    if(((int)value) != 0){
                        initRequestPay(value);
                    }else{
                        askQuiz("mindcherish",null);
                    }
                }else{
                    Toast.makeText(AskQuestionActivity.this, bean.getMsg() + "," + getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }



    /**
     * Requests the pay options for asking: unused, usable codes whose minimum spend fits the
     * price, ordered by face value. A successful reply opens the wallet dialog. The amount sent is
     * the value field; for example, 9.9f is sent as "9.9".
     */
    private void initRequestPay(float moneyValue) {
        String payDetails = Url.logURL + "/v1/user/pay" + new Url().getLoginUrl();
        Map map = new HashMap<String,String>();
        map.put("code_status","0");
        map.put("use_range","ask");
        map.put("can_use","1");
        map.put("min_enough_money",""+value);
        map.put("orderby","face_value");
        new Myxhttp().Get(payDetails, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                PayInfoBean bean = new MyGson().Gson(result, PayInfoBean.class);
                if(bean.getCode() == 0){
                    setPayDialog(bean.getData());
                }else{
                    Toast.makeText(AskQuestionActivity.this, bean.getMsg() + "," + getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * When the reply's code is "0", the raw JSON is cached under the SpUtils key and
     * data.wallet_balance is parsed into the application's overage. Any other code leaves both as
     * they were.
     */
    private void loadWallet() {
        String walletInfoUrl = Url.logURL + "/v1/user/wallet" + new Url().getLoginUrl();
        new Myxhttp().Get(walletInfoUrl, null, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject json = (JSONObject) JSONValue.parse(result);
                String code = json.getAsString("code");
                if(code.equals("0")){
                    SpUtils.put("MINDCHERISH_WELLET_DATA_INFO",result);
                    JSONObject dataJson = (JSONObject) json.get("data");
                    String balance = dataJson.getAsString("wallet_balance");
                    float newOverage = Float.valueOf(balance);
                    MindApplication.getInstance().setOverage(newOverage);
                }
            }
        });
    }

    /**
     * The dialog is kept in a field so that onPause and checkCharge can dismiss it. Confirming it
     * submits the question with the chosen channel and coupon id.
     */
    private void setPayDialog(PayInfoBean.DataBean data) {
        String string = getString(R.string.ask);
        dialog = new PayWalletDialog(AskQuestionActivity.this, data, value, string, new PayWalletDialog.OnSureClick() {
            @Override
            public void OnSure(String type, String couponid) {
                askQuiz(type,couponid);
            }
        });
        dialog.show();
    }

    /**
     * Builds the submit body from thisType. ASK_AGAIN sends pid and no tags. CIRCLE_ASK sends
     * title, circle_id, coupon and channel. Every other type sends expert, tags, coupon and channel.
     */
    private void askQuiz(String type,String couponid) {
        String url = Url.logURL + "/v1/expertquestion/add" + new Url().getLoginUrl();
        // The request body is rebuilt on every call, so fields from an earlier attempt never carry
        // over.
        map = new HashMap<>();
        if(thisType.equals(ASK_AGAIN)){
            map.put("title",title);
            map.put("is_hide", (isAnonymous ? "1" : "0"));
            map.put("pid",pid);
        }else if(thisType.equals(CIRCLE_ASK)) {
            map.put("title",title);
            map.put("circle_id",circleId);
            if(!TextUtils.isEmpty(couponid)){
                map.put("coupon_code_id", couponid);
            }
            map.put("channel",type);
        }else{
            map.put("title",title);
            map.put("is_hide", (isAnonymous ? "1" : "0"));
            map.put("expert_userid", expertId);
            // Tag ids are joined with commas; for example, ids "3" and "7" give "3,7", and an
            // empty list gives "". selectList must be non-null for these types.
            String arr = "";
            for(int i=0; i< selectList.size(); i++){
                if(i==0){
                    arr = selectList.get(i).getId();
                }else{
                    arr += "," + selectList.get(i).getId();
                }
            }
            map.put("tags", arr);
            if(!TextUtils.isEmpty(couponid)){
                map.put("coupon_code_id", couponid);
            }
            map.put("channel",type);
        }
        new Myxhttp().Post(url, map, new MyCallBack<String>(){
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if(code.getCode() == 0){
                    Log.i(TAG, "onSuccess: code = " + code.toString());
                    // The response data is serialized back to JSON and then parsed as ChargeData.
                    // The same JSON string is what Pingpp.createPayment receives as the charge.
                    String chargeData = new Gson().toJson(code.getData());

                    ChargeData data = new MyGson().Gson(chargeData, ChargeData.class);
                    String string = data.getChannel();
                    // These two channels need no client payment step, so the ask is already
                    // complete. Any other channel opens Ping++, and the flow resumes in
                    // onActivityResult.
                    if(string.equals("enterprise") || string.equals("mindcherish")){
                        startMyAskList();
                    }else{
                        chargid = data.getId();
                        Pingpp.createPayment(AskQuestionActivity.this,chargeData);
                    }
                }else{
                    Toast.makeText(AskQuestionActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Adds the target fragment only the first time its tag is missing from the FragmentManager. It
     * then hides the current fragment and shows the target in one transaction. lastTag is updated
     * last, because the hide must use the previous tag.
     */
    public void setTag(String tag){
        FragmentTransaction transaction = fm.beginTransaction();
        if(fm.findFragmentByTag(tag) == null){
            transaction.add(R.id.ask_frame,fragmentMap.get(tag),tag);
        }

        transaction.hide(fragmentMap.get(lastTag));
        transaction.show(fragmentMap.get(tag));
        transaction.commit();
        lastTag = tag;
    }

    /**
     * Walks the step chain backwards: searchExpert to expert, expert to tag, and tag to the type's
     * entry step. CHANGE_EXPERT starts at "tag" and ONE_EXPERT and ASK_AGAIN start at "ask", so
     * for those types back from that step closes the activity, as it does from "question" and
     * "circle".
     */
    @Override
    public void onBackPressed() {
        if (lastTag.equals("tag")){
            if(thisType.equals(DEFAULT)){
                setTag("question");
            }else if(thisType.equals(CHANGE_EXPERT)){
                super.onBackPressed();
            }else if(thisType.equals(CIRCLE_ASK)) {
                setTag("circle");
            } else{
                setTag("ask");
            }
        }else if (lastTag.equals("expert")){
            setTag("tag");
        }else if (lastTag.equals("searchExpert")){
            setTag("expert");
        }else if(lastTag.equals("ask")){
            Log.i(TAG, "onBackPressed: ask");
            Log.i(TAG, "onBackPressed: type = " + type);
            if(thisType.equals(ONE_EXPERT) || thisType.equals(ASK_AGAIN)){
                super.onBackPressed();
            }else{
                setTag("expert");
            }
        } else{
            super.onBackPressed();
        }
    }


    /**
     * These setters and getters are the state the fragments share. Fragments fill it step by step,
     * and sendQuiz and askQuiz read it when the question is submitted.
     */
    public void setValue(float value) {
        this.value = value;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    public void setExpertId(String expertId) {
        this.expertId = expertId;
    }

    public void setSelectList(List<ClassifyRows> selectList) {
        this.selectList = selectList;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public float getValue() {
        return value;
    }

    public String getQuestion() {
        return question;
    }

    public String getExpertName() {
        return expertName;
    }

    public List<ClassifyRows> getSelectList() {
        return selectList;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getThisType() {
        return thisType;
    }

    /**
     * Stores the title for askQuiz, then routes the submission. ASK_AGAIN is always free.
     * CIRCLE_ASK with an id first fetches the circle fee. ONE_EXPERT with a whole-number price of
     * 1 or more pays. Everything else, including CIRCLE_ASK with a null id, submits free through
     * "mindcherish".
     */
    public void sendQuiz(String title,int isAnonymous) {
        this.title = title;
        Log.i("dota", "sendQuiz: value = " + value);
        Log.i("dota", "thisType =====" + thisType);
        if(thisType.equals(ASK_AGAIN)) {
            askQuiz("mindcherish",null);
        }else if(thisType.equals(CIRCLE_ASK) && circleId != null){
            initRequestCircleValue(circleId);
        }else if(thisType.equals(ONE_EXPERT) && ((int)value) != 0){
            initRequestPay(value);
        }else{
            askQuiz("mindcherish",null);
        }
    }

    /**
     * Runs after a successful ask and in onDestroy. selectList holds the same list object passed
     * to setSelectList, so clearing it also empties the caller's list.
     */
    private void destroyData() {
        fragmentMap.clear();
        if(selectList != null){
            selectList.clear();
        }
        expertId = null;
        expertName = null;
        value = 0;
    }

    private void startMyAskList() {
        if(thisType.equals(ASK_AGAIN)){
            Toast.makeText(this, R.string.ask_again_success, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, R.string.ask_success, Toast.LENGTH_SHORT).show();
        }
        destroyData();
        // The one-second delay lets the success toast show before this activity closes and the
        // "ask" list tab (LIST_DETAIL_MY_ASK) opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The list is started from the base context because this activity is being
                // finished in the same step.
                AppManager.getAppManager().finishActivity(AskQuestionActivity.this);
                ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_MY_ASK,getBaseContext());
            }
        },1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The wallet dialog is dismissed whenever the activity pauses, including when the payment
        // screen takes over. The field still holds it, so checkCharge can dismiss it again later.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * isConnect stops checkCharge from starting a second request while one is in flight and is
     * reset in onFinished. isSuccess is set once the charge is confirmed.
     */
    boolean isSuccess = false;
    boolean isConnect = false;

    @Override
    protected void onDestroy() {
        destroyData();
        super.onDestroy();
    }

    public void showFail() {
        new PayFailDialog(this).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ping++ reports its result as the "pay_result" extra. "success" is verified with the
        // server, "cancel" shows a toast, "fail" shows the failure dialog, and any other string is
        // ignored.
        if (requestCode == com.pingplusplus.android.Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                Log.i(TAG, "onActivityResult: " + data.toString());
                if(result.equals("success")){
                    checkCharge();
                }else if(result.equals("cancel")){
                    Toast.makeText(this, R.string.pay_cancel, Toast.LENGTH_SHORT).show();
                }else if(result.equals("fail")){
                    showFail();
                }

            }
        }
    }

    /**
     * Asks the server to confirm chargid. Code 0 closes the dialog and finishes the ask flow; any
     * other code shows the failure dialog. A network error shows nothing, and onFinished only
     * releases the guard.
     */
    private void checkCharge() {
        if(isConnect) return;
        isConnect = true;
        String url = Url.logURL + "/v1/charge/check" + new Url().getLoginUrl();
        Map<String,String> data = new HashMap<>();
        data.put("charge_id",chargid);
        new Myxhttp().Get(url, data, new MyCallBack<String>(){

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if(code.getCode() == 0){
                    dialog.dismiss();
                    startMyAskList();
                    isSuccess = true;
                }else{
                    showFail();
                }
            }
        });
    }
}
