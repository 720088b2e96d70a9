/*
 * A fragment for writing a text answer with inline images, hosted by ZDAnswerTextActivity, which
 * it casts getActivity() to throughout. onCreate reads the question id, draft id, content id and
 * any saved content from the arguments. onCreateView injects the views and rebuilds that content
 * in the editor as text and image pieces. Images first appear as a placeholder bitmap; a
 * background thread downloads each one and posts it to the activity's handler, which is expected
 * to call setHandlerMsgTextContent2 to swap it in. Each edit updates a count out of 3000 and tells
 * the activity whether sending is allowed. Draft add and edit share the isConnect flag, so only
 * one draft request runs at a time.
 */
package com.obtetix.mindcherish.activity.answer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.ListTabDetailActivity;
import com.obtetix.mindcherish.activity.helper.TxtUploadHelper;
import com.obtetix.mindcherish.activity.my.helper.DraftHelper;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.DomDeltaBean;
import com.obtetix.mindcherish.bean.DraftAddBean;
import com.obtetix.mindcherish.bean.DraftAmountBean;
import com.obtetix.mindcherish.bean.ImageEditorBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.PictureUtil;
import com.obtetix.mindcherish.util.StringUtil;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.widget.ritchedit.ImageEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_answer_text)
public class ZDAnswerTextFragment extends NormalFragment implements View.OnClickListener{

    /**
     * The question id. It goes out as json_data[qid], and also as content_id whenever contentId is
     * empty.
     */
    private String qid;

    /**
     * onActivityResult only acts on this request code.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 1023;
    /**
     * The length as measured by TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize, not the raw
     * string length.
     */
    private int contentLength = 0;
    @ViewInject(R.id.zd_answer_text_content2)
    private ImageEditText editor;
    @ViewInject(R.id.zd_answer_text_amount)
    private TextView tvAmount;
    @ViewInject(R.id.tv_draft_count)
    private TextView tvDraftCount;

    /**
     * Starts as empty, so initView skips parsing when no "content" argument was given.
     */
    private String content = "";
    /**
     * Replaced by the server's id after a successful draft add.
     */
    private String draftId = "";
    private String contentId;
    /**
     * onTextChanged recomputes the length and forwards the full text to the activity.
     * afterTextChanged then refreshes the counter and the send state.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(s.toString());
            ((ZDAnswerTextActivity) getActivity()).textChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            setContentLengthAndSendBg(s.toString());
        }
    };

    /**
     * The parsed pieces of the saved content. It stays null until a non-empty content is parsed.
     */
    private List<DomDeltaBean> mList;
    /**
     * The bundle keys set here are the ones initIntent reads back. The draft id is stored under
     * "id".
     */
    public static ZDAnswerTextFragment newInstance(String qid,String draftId, String contentId, String content) {
        ZDAnswerTextFragment fragment = new ZDAnswerTextFragment();
        Bundle b = new Bundle();
        b.putString("qid", qid);
        b.putString("id", draftId);
        b.putString("content_id", contentId);
        b.putString("content", content);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the fields are set before onCreateView calls initView.
        initIntent();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the @ContentView layout and fills the @ViewInject fields; initView and
        // initListener need them non-null.
        View view =  x.view().inject(this, inflater, container);
        initView();
        initListener();
        return view;
    }
    
    /**
     * The draft count shown on the badge. It is kept across resumes and only replaced by a
     * non-zero server value.
     */
    private int draftAmount = 0;
    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, so the badge reflects drafts saved elsewhere.
        getDraftAmount();
    }

    /**
     * 获取草稿数量
     */
    private void getDraftAmount(){
        String url = Url.logURL + "/v1/draft/amount" + Url.getLoginUrl();
        Map<String,String > map = new HashMap<>();
        map.put("type","answer");
        new Myxhttp().Get(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                Toast.makeText(getActivity(), R.string.error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAmountBean draftAmountBean = new MyGson().Gson(result, DraftAmountBean.class);
                // Code 0 means success; any other code shows the server message instead. The badge
                // update below runs in both cases, using whatever draftAmount currently holds.
                if(draftAmountBean.getCode() == 0){
                    // An answer_amount of 0 leaves the earlier count unchanged.
                    if(draftAmountBean.getData()!=null && draftAmountBean.getData().getAnswer_amount()!=0){
                        draftAmount = draftAmountBean.getData().getAnswer_amount();
                    }
                }else {
                    Toast.makeText(getActivity(), draftAmountBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                DraftHelper.initDraftAmountVisible(draftAmount,tvDraftCount);
            }
        });
    }

    private void initIntent() {
        if (getArguments() != null) {
            qid = getArguments().getString("qid");
            draftId = getArguments().getString("id");
            contentId = getArguments().getString("content_id");
            if(getArguments().getString("content")!=null) {
                content = getArguments().getString("content");
            }
        }
    }

    private void initView() {
        // Parsing only happens for saved content. A fresh answer leaves mList null, and the loop
        // below is skipped.
        if(!TextUtils.isEmpty(content)){
            if(mList!=null){
                mList.clear();
            }else {
                mList = new ArrayList<>();
            }
            editor.requestFocus();
            mList.addAll(StringUtil.changeHtmlToString(content));
        }

        // Rebuilds the pieces in order: text pieces through insertText, and image pieces through
        // insertPic with a local placeholder bitmap.
        if(mList!=null && mList.size()>0){
            for (int i = 0; i < mList.size(); i++) {
                if(mList.get(i).getType().equals("image")){
                    final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.add_photo_25_icon);
                    final String imageUrl = mList.get(i).getContent();
                    // The offset where this image's span is taken to start: the current text
                    // length, plus one for any piece after the first. For example, with "abc"
                    // already in the editor and the image at i=1, pos is 3+1=4.
                    int pos = editor.getText().length()+(i>0?1:0);
                    // The span length for the full image url, recorded so the later replacement
                    // covers the same range as the placeholder.
                    int tmpImgLen = editor.getImageSpannableString(Url.getFullUrl(imageUrl), bitmap).length();
                    final int curPos = pos;
                    final int imgLen = tmpImgLen;
                    editor.insertPic(imageUrl,bitmap);
                    // Load the real image in the background and let the activity swap out the placeholder
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            Bitmap returnBitmap= PictureUtil.returnBitmap(Url.getFullUrl(imageUrl));
                            Message message = new Message();
                            ZDAnswerTextActivity zdAnswerTextActivity = (ZDAnswerTextActivity) getActivity();
                            // The value 2 is what the activity's handler receives for an image.
                            // The message is posted with a 500 ms delay, and it is dropped if the
                            // fragment has no activity by then.
                            message.what = 2;
                            message.obj = new ImageEditorBean(Url.getFullUrl(imageUrl),curPos,imgLen, returnBitmap);
                            if (zdAnswerTextActivity != null) {
                                zdAnswerTextActivity.myHandler.sendMessageDelayed(message, 500);
                            }
                            Looper.myLooper().quit();
                            Looper.loop();
                        }
                    }).start();
                } else if(mList.get(i).getType().equals("text")){
                    editor.insertText(mList.get(i).getContent());
                }
            }
        }

        // initListener attaches the watcher only after initView, so the restored text doesn't fire
        // it. This call sets the counter and send state once for that text.
        setContentLengthAndSendBg(editor.getText().toString());
        ConfigData configData = MindApplication.getInstance().getConfigData();
        // The config placeholder is used as the hint only when one is present and non-empty.
        if(configData != null && !TextUtils.isEmpty(configData.getQuestion_answer_placeholder())){
            editor.setHint(configData.getQuestion_answer_placeholder());
        }
    }

    private void initListener() {
        tvDraftCount.setOnClickListener(this);
        editor.addTextChangedListener(textWatcher);

        // Both a click and a focus change hand off to the editor's image-span handling.
        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.onImageSpanClick();
            }
        });
        editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                editor.onImageSpanClick();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts when the request code matches and an Intent came back; resultCode is not checked.
        // Any exception from setImage is only printed.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && data != null) {
            Uri uri = data.getData();
            try {
                editor.setImage(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while another draft request is running. It posts the raw text as summary and
     * json_data[text], and the converted form from uploadContentChange as json_data[content]. On a
     * success that returns an id, it stores the id, adds one to the badge count, and passes the id
     * to the activity.
     */
    public void getDraftAdd(final String s) {
        if(isConnect){
            return;
        }
        isConnect = true;
        String url = Url.logURL + "/v1/draft/add" + Url.getLoginUrl();
        Map<String,Object> map = new HashMap<>();
        map.put("type","answer");

        // content_id falls back to the question id when no content id was passed in.
        if(!TextUtils.isEmpty(contentId)) {
            map.put("content_id", contentId);
        }else{
            map.put("content_id",qid);
        }
        map.put("summary", s);
        map.put("json_data[qid]", qid);
        map.put("json_data[content]", TxtUploadHelper.uploadContentChange(s));
        map.put("json_data[text]", s);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The flag is reset on both error and finish, so a failed request doesn't block
                // later saves.
                isConnect = false;
            }

            @Override
            public void onFinished() {
                super.onFinished();
                isConnect = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                DraftAddBean addBeen = new MyGson().Gson(result, DraftAddBean.class);
                if(addBeen!=null && addBeen.getCode()==0){
                    if(addBeen.getData()!=null && addBeen.getData().getId()!=null){
                        draftId = addBeen.getData().getId();
                        draftAmount = draftAmount+1;
                        DraftHelper.initDraftAmountVisible(draftAmount,tvDraftCount);
                        isConnect = false;
                        ((ZDAnswerTextActivity)getActivity()).setDraftId(draftId);
                    }
                }
            }
        });
    }

    /**
     * Shared by getDraftAdd and getDraftEdit, so a new save request is ignored while one is
     * outstanding.
     */
    private boolean isConnect = false;

    /**
     * Sends the same fields as getDraftAdd, plus the existing draft's id. On code 0 it tells the
     * activity to show its draft state instead of changing the count.
     */
    public void getDraftEdit(String s,String id){
        if(isConnect){
            return;
        }
        isConnect = true;

        String url = Url.logURL + "/v1/draft/edit" + Url.getLoginUrl();
        Map<String,Object> map = new HashMap<>();
        map.put("type","answer");

        if(!TextUtils.isEmpty(contentId)) {
            map.put("content_id", contentId);
        }else{
            map.put("content_id",qid);
        }
        map.put("summary", s);
        map.put("json_data[qid]", qid);
        map.put("json_data[content]", TxtUploadHelper.uploadContentChange(s));
        map.put("json_data[text]", s);
        map.put("id", id);
        new Myxhttp().Post(url, map, new MyCallBack<String>() {
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                isConnect = false;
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
                    isConnect = false;
                    ((ZDAnswerTextActivity)getActivity()).setDraftVisible(true);
                }
            }
        });
    }

    /**
     * Sending is enabled at 50 or more measured characters. For example, 49 shows "49/3000" with
     * send off, and 50 turns it on. An empty string shows "0/3000" and turns send off.
     */
    public void setContentLengthAndSendBg(String s) {
        contentLength = TxtUploadHelper.uploadChangeTxtSizeAndDeleteImageSize(s);
        if (!TextUtils.isEmpty(s)) {
            tvAmount.setText(contentLength + "/3000");
            if (contentLength >= 50) {
                ((ZDAnswerTextActivity) getActivity()).changeSendBg(true);
            } else {
                ((ZDAnswerTextActivity) getActivity()).changeSendBg(false);
            }
        } else {
            ((ZDAnswerTextActivity) getActivity()).changeSendBg(false);
            tvAmount.setText("0/3000");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_draft_count:
                // Opens the user's draft list and closes this editor, so unsaved text is not kept.
                ListTabDetailActivity.startListWithTagActivity(ListTabDetailActivity.LIST_DETAIL_DRAFT,""+ MindApplication.getInstance().getUserid(),getActivity(),"0");
                getActivity().finish();
                break;
        }
    }

    /**
     * Handles the message posted by the image loader thread. It moves the cursor to the end, then
     * replaces the placeholder at the recorded pos and len with the downloaded bitmap.
     */
    public void setHandlerMsgTextContent2(Message msg) {
        editor.setSelection(editor.getText().length());
        ImageEditorBean imageBean = (ImageEditorBean) msg.obj;
        editor.replacePic(imageBean.getUrl(),imageBean.getData(),imageBean.getPos(),imageBean.getLen());
    }
}
