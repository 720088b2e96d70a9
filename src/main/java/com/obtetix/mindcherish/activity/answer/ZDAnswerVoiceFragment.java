/*
 * Records a voice answer of up to five minutes into an MP3 file in the external cache, lets the
 * user play it back, and uploads it. A state held in playTag drives both the icon and the text
 * button. Each tap goes through initPlaying, which starts recording, stops recording or playback,
 * starts playback, or resets. One CountDownTimer times the recording and ends either the recording
 * or the playback when it runs out. Sending is a chain of callbacks: sendVoiceAnswer fetches an
 * upload token, then onFinished of that request uploads the file with the Qiniu UploadManager, and
 * a successful upload posts the file name, length and size before handing the answer to the host
 * ZDAnswerTextActivity, which getActivity() is cast to throughout.
 */
package com.obtetix.mindcherish.activity.answer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.video.AudioController;
import com.obtetix.mindcherish.base.NormalFragment;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.UpLoadTokenBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.FileUtil;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.voice.MyRecorder;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_answer_voice)
public class ZDAnswerVoiceFragment extends NormalFragment implements View.OnClickListener {

    @ViewInject(R.id.iv_voice_play)
    private ImageView ivVoicePlay;//播放按钮
    @ViewInject(R.id.tv_change_voice_time)
    private TextView tvTime;//提示
    @ViewInject(R.id.tv_voice_total_time)
    private TextView tvTotalTime;//时间
    @ViewInject(R.id.tv_change_voice_play)
    private TextView tvVoicePlay;//状态


    private MyRecorder myRecorder;
    private File file;
    private String voicename = "_voice.mp3";
    private String path;

    private CountDownTimer mCountDownTimer;

    /**
     * Recording allowance in ms and the length given to the recording timer; only initPlaying(0)
     * sets it, back to five minutes, and nothing here lowers it.
     */
    private long time = 300000;//倒计时总时长  默认5分钟  300000
    /**
     * Recorded length in ms, updated on each recording tick as time minus the remaining ms; it
     * also sets the playback timer length and is sent, in whole seconds, as the uploaded length.
     */
    private long voiceTime = 0;//录音时长
    //1 未录音 2 录音中 3 暂停录音 4  试听录音中
    private int playTag = 1;//状态

    /**
     * Becomes true only when a recording is stopped (action 2), false again on reset or a new
     * recording; its value goes to the host's changeSendBg after every action.
     */
    private boolean isCreateVoice = false;//是否已录制  默认为false  true 为已录制
    private float voiceSize = 0;//文件大小

    /**
     * True from the start of voiceDataRequest until its response arrives or the request finishes.
     */
    private boolean isConnect = false;

    /**
     * Set by a successful token request; after a failed request it keeps its previous value, empty
     * at first, and the upload then uses that value.
     */
    private String uploadToken = "";

    private AudioController mAudioControl;//播放靠这个

    public static ZDAnswerVoiceFragment newInstance() {
        return new ZDAnswerVoiceFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a ZDAnswerTextActivity or this cast fails.
        if (mAudioControl == null) {
            mAudioControl = new AudioController((ZDAnswerTextActivity) getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops pending onTick and onFinish calls that would touch views
        // after the fragment is gone, and a recording still running is stopped.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (myRecorder != null && myRecorder.isRecording()) {
            myRecorder.stop();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates fragment_answer_voice from @ContentView and fills the @ViewInject
        // fields; initView and initListener use those fields, so they must come after this.
        View view = x.view().inject(this, inflater, container);

        initView();
        initListener();
        return view;
    }

    private void initListener() {
        ivVoicePlay.setOnClickListener(this);
        tvVoicePlay.setOnClickListener(this);
    }

    private void initView() {
        //创建文件夹 和 文件
        createAndSaveVoiceFile();
    }


    private void createAndSaveVoiceFile() {
        // The file goes in <external cache>/voice/ under a name built from the MD5 of the current
        // time in ms followed by _voice.mp3, and that full name is stored back into voicename.
        path = getActivity().getExternalCacheDir() + "/voice/";
        File filePath = new File(path);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        //名字
        String voicename1;
        voicename1 = MD5.md5("" + System.currentTimeMillis()) + voicename;
        voicename = voicename1;
        file = new File(filePath.getPath(), voicename);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The recorder is bound to this one file, so every new recording and every playback use
        // the same path.
        myRecorder = new MyRecorder(file);
    }

    /**
     * millisInFuture is the length of the countdown in ms; it ticks once a second. Recording passes the
     * remaining allowance (time), preview passes the recorded length (voiceTime).
     */
    private void initCountDownTimer(long millisInFuture) {

        // Ticks once a second; onTick turns remaining ms into elapsed time. Example while
        // recording: time 300000, 12 s in, millisUntilFinished is about 288000, so voiceTime
        // becomes 12000 and secToTime gets 12.
        mCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (playTag == 2) {//录音 倒计时
                    voiceTime = time - millisUntilFinished;
                    tvTime.setText("正在录制");
                    tvTotalTime.setText(TimeUtils.secToTime((int) voiceTime / 1000));
                } else if (playTag == 4) {//试听
                    tvTime.setText("正在试听");
                    // Playback elapsed time is the recorded length minus what remains: with
                    // voiceTime 20000 and 15000 left, secToTime gets 5.
                    tvTotalTime.setText(TimeUtils.secToTime((int) (voiceTime - millisUntilFinished) / 1000));
                }
            }

            @Override
            public void onFinish() {//录音结束  人工 也手动执行
                Log.i("dota", "onFinish     playTag ==" + playTag);
                // When the countdown runs out, during recording (the five-minute limit) or during
                // playback, forcing action 2 stops it just as the stop button would.
                playTag = 2;
                initPlaying(playTag);
            }
        };
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_voice_play:
                // The icon ignores taps while disabled, which initPlaying arranges during
                // recording and playback; the current playTag is used as the action, so state 1
                // starts recording and state 3 starts playback.
                if (!DoubleClickUtils.isFastDoubleClick() && ivVoicePlay.isEnabled()) {
                    initPlaying(playTag);
                }
                break;
            case R.id.tv_change_voice_play:
                if (!DoubleClickUtils.isFastDoubleClick()) {

                    // The running timer is cancelled first so that its onFinish cannot run a
                    // second stop after initTvClick acts.
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    initTvClick();
                }
                break;
        }
    }


    /**
     * The tag is an action, not the state: 0 resets, 1 starts recording, 2 stops recording or
     * playback, 3 starts playback. Each branch stores the state that follows in playTag (1, 2, 3,
     * 4 in turn), so passing playTag back in steps through the cycle. A tag of 4 matches no
     * branch, so only visibility, enabled state and the send background are refreshed.
     */
    private void initPlaying(int tag) {//... 点击控制
        //未关闭录音 状态
        if (tag == 0) {//无法录音
            // The text button is hidden only after a reset.
            tvVoicePlay.setVisibility(View.INVISIBLE);
        } else {
            tvVoicePlay.setVisibility(View.VISIBLE);
        }

        //录音时 不可点击 ,录音前 录音后 可点击
        if (tag == 1 || tag == 3) {//重新录制  不可点
            // The icon is disabled by the actions that start recording or playback, so while
            // either runs only the text button or the timer can end it.
            ivVoicePlay.setEnabled(false);
            ivVoicePlay.setClickable(false);
        } else {
            ivVoicePlay.setEnabled(true);
            ivVoicePlay.setClickable(true);
        }

        if (tag == 0) {//重新录制  ||  取消录音
            playTag = 1;
            // Reset restores the full allowance and zero length; the file is left in place and the
            // next recording reuses it.
            time = 5 * 60 * 1000;//初始化可录音时间
            voiceTime = 0;
            isCreateVoice = false;
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            Glide.with(getActivity()).load(R.mipmap.voice_start).into(ivVoicePlay);
            tvTime.setText(getResources().getString(R.string.voice_start));
            tvTotalTime.setText(TimeUtils.secToTime(0));
            tvVoicePlay.setText(getResources().getString(R.string.voice_end));

        } else if (tag == 1) {//开始录音   gif 动画
            playTag = 2;//录音中  可暂停
            isCreateVoice = false;
            try {
                if (myRecorder != null) {
                    myRecorder.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Glide.with(getActivity()).asGif().load(R.mipmap.voice_start_playing).into(ivVoicePlay);
            // The timer is rebuilt with the full allowance each time recording starts.
            initCountDownTimer(time);
            if (mCountDownTimer != null) {
                mCountDownTimer.start();
            }
            tvVoicePlay.setText(getResources().getString(R.string.voice_end));

        } else if (tag == 2) {//录音结束（停止） 图片

            //true 已录制 可以发送
            isCreateVoice = true;
            playTag = 3;
            Glide.with(getActivity()).load(R.mipmap.voice_restart).into(ivVoicePlay);
            // Stop serves both recording and playback: it cancels the timer and releases the
            // player, and it stops the recorder only if that is recording, so it works from either
            // state.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            if (mAudioControl != null) {
                mAudioControl.release();
            }
            if (myRecorder != null) {
                if (myRecorder.isRecording()) {
                    myRecorder.stop();
                }
            }
            tvTime.setText("点击上方按钮可试听");
            // Shows whole seconds of the recorded length; voiceTime 65432 gives 65.
            tvTotalTime.setText(TimeUtils.secToTime(Integer.parseInt(String.format("%s", voiceTime / 1000))));
            //获取文件大小
            voiceSize = FileUtil.getFileSize(file);
            tvVoicePlay.setText(getResources().getString(R.string.voice_restart));

        } else if (tag == 3) {//试听   gif 动画

            playTag = 4;
            Glide.with(getActivity()).asGif().load(R.mipmap.voice_try_playing).into(ivVoicePlay);
            //播放录音
            if (mAudioControl != null) {
                // Playback plays the same file from position 0, and its timer runs for the
                // recorded length so onFinish ends it after that time.
                mAudioControl.onPrepare(String.valueOf(file));
                mAudioControl.onStart(0);
            }
            initCountDownTimer(voiceTime);
            if (mCountDownTimer != null) {
                mCountDownTimer.start();
            }
            tvVoicePlay.setText(getResources().getString(R.string.voice_try_end));

        }
        ((ZDAnswerTextActivity) getActivity()).changeSendBg(isCreateVoice);
    }


    /**
     * Picks the action from the button's visibility and label, which initPlaying keeps in step
     * with the state: voice_end while recording and voice_try_end during playback both lead to
     * stop, voice_restart after stopping leads to reset, and a hidden button leads to a new
     * recording.
     */
    private void initTvClick() {
        if (tvVoicePlay.getVisibility() == View.INVISIBLE) {
            playTag = 1;
            initPlaying(playTag);
        } else if (tvVoicePlay.getText().toString().equals(getResources().getString(R.string.voice_end))) {
            playTag = 2;
            initPlaying(playTag);
        } else if (tvVoicePlay.getText().toString().equals(getResources().getString(R.string.voice_try_end))) {
            playTag = 2;
            initPlaying(playTag);
        } else if (tvVoicePlay.getText().toString().equals(getResources().getString(R.string.voice_restart))) {
            playTag = 0;
            initPlaying(playTag);
        }
    }

    //先上传  再发问题
    public void sendVoiceAnswer() {
        // The size is read again from the file, then the token, upload and record chain starts;
        // file is assigned only in createAndSaveVoiceFile, during onCreateView.
        if (file != null) {
            voiceSize = FileUtil.getFileSize(file);
            getUploadToken();
        } else {
            Toast.makeText(getActivity(), "文件不存在，请重新录制", Toast.LENGTH_SHORT).show();
        }
    }

    //上传文件名
    private String createFileName(File voiceFile) {
        String name = null;
        try {
            // The key is the MD5 of the file content plus the current time in hex, so sending the
            // same recording twice gives two keys; on a read error the method returns null.
            name = MD5.md5(voiceFile) + "-" + Long.toHexString(System.currentTimeMillis());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }

    //获取上传凭证后上传文件
    private void getUploadToken() {
        String url = Url.logURL;
        String apiPath = "/v1/qiniu/token";
        url = url + apiPath + new Url().getLoginUrl();

        Myxhttp xhttp = new Myxhttp();
        xhttp.Get(url, null, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                // The response is parsed first as Code to check the status, and only a zero code
                // is parsed again as UpLoadTokenBean to get the token.
                if (code.getCode() == 0) {

                    UpLoadTokenBean upLoadTokenBean = new MyGson().Gson(result, UpLoadTokenBean.class);
                    uploadToken = upLoadTokenBean.getData().getToken();
                } else {
                    Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished runs after both success and error, so the upload is attempted either
                // way with the current uploadToken.
                uploadVoice(uploadToken);
            }
        });
    }

    //上传文件
    private void uploadVoice(String uploadToken) {
        UploadManager uploadManager = MindApplication.getInstance().getUploadManager();

        final String uploadkey = createFileName(file);
        // The key plus .mp3 names the stored object and is passed on to the record request; the
        // options argument is null.
        uploadManager.put(file, uploadkey + ".mp3", uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // voiceTime and voiceSize are read when the upload completes, not when sending
                    // began.
                    voiceDataRequest(uploadkey + ".mp3", voiceTime, voiceSize);
                } else {
                    Toast.makeText(getActivity(), "上传失败，请重试", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }

    /**
     * Registers the uploaded file with the server: the length goes as whole seconds and the size
     * as the float's text; a zero code hands the name and size to the host activity's sendAnswer.
     */
    private void voiceDataRequest(final String fileName, long voiceTime, final float size) {
        isConnect = true;
        String url = Url.logURL;
        String apiPath = "/v1/upload/audio";
        url = url + apiPath + new Url().getLoginUrl();

        HashMap<String, String> params = new HashMap<>();
        params.put("filename", fileName);
        // The (int) cast applies to voiceTime before the division, so 65432 ms is sent as "65".
        params.put("length", "" + (int) voiceTime / 1000);
        params.put("size", String.valueOf(size));

        Myxhttp xhttp = new Myxhttp();
        xhttp.Post(url, params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                isConnect = false;
                if (code.getCode() == 0) {
                    ((ZDAnswerTextActivity) getActivity()).sendAnswer(fileName, size);
                } else {
                    Toast.makeText(getActivity(), code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // isConnect is cleared here as well as in onSuccess, so it ends false whether or
                // not the request succeeded.
                isConnect = false;
            }
        });
    }
}
