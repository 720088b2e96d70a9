/*
 * Records a spoken answer to one question, lets the user replay or discard it, uploads the audio
 * to Qiniu cloud storage and then submits the stored key to the server as the answer. A string
 * state in tag drives the single record/play button: "0" means nothing recorded, "1" means
 * recording or playing, and "2" means a finished clip is ready. A background RecordThread ticks
 * once per second and posts elapsed milliseconds to RecordHandler on the main thread, which
 * updates the mm:ss display and stops recording at the configured maximum. Sending runs a token
 * fetch, then the file upload, then a confirmation dialog, then the answer post.
 */
package com.obtetix.mindcherish.activity.answer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.app.AppManager;
import com.obtetix.mindcherish.base.NormalActivity;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.bean.UpLoadTokenBean;
import com.obtetix.mindcherish.bean.data.ConfigData;
import com.obtetix.mindcherish.bean.data.PermissionData;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;
import com.obtetix.mindcherish.util.eventbus.RemoveMSG;
import com.obtetix.mindcherish.util.permission.PermissionActivity;
import com.obtetix.mindcherish.util.permission.PermissionsChecker;
import com.obtetix.mindcherish.util.voice.MyMediaPlayer;
import com.obtetix.mindcherish.util.voice.MyRecorder;
import com.obtetix.mindcherish.widget.CustomDialog;
import com.obtetix.mindcherish.widget.LeftTextSwitch;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.common.util.MD5;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is bound by the xUtils ContentView annotation, and the ViewInject fields are filled
 * by x.view().inject in onCreate, so no view field may be used before that call.
 */
@ContentView(R.layout.activity_zdanswer_voice)
public class ZDAnswerVoiceActivity extends NormalActivity {
    /**
     * Values of the "code" key in messages sent to RecordHandler: RUN carries an elapsed time
     * under "msg", STOP carries none.
     */
    private final int RUN = 0;
    private final int STOP = 1;

    /**
     * Local database handle; onCreate reads the first PermissionData row from it for the initial
     * hide-answer setting.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * Starts as the suffix only; fetchData prefixes it with an MD5 of the current time, and
     * PlayVoice plays path + voicename.
     */
    private String voicename = "_voice.mp3";
    private File file;
    private MyRecorder myRecorder;
    private RecordHandler recordHandler;
    private RecordThread recordThread;
    private String path;
    private MyMediaPlayer player;
    private String voiceUrl;
    private String uploadToken;
    protected ProgressDialog m_pDialog;
    private Map<String, Object> map;
    private int position;
    /**
     * Display text saved when a recording stops, and put back on tvTime when the user stops a
     * replay early.
     */
    private String timeStr;
    private PermissionsChecker checker; // 权限检测器
    private String question_id;
    /**
     * Button state as a string: "0" nothing recorded, "1" recording or playing, "2" clip ready.
     * RecordThread reads it on its own thread as well as the UI code.
     */
    private String tag = "0";
    /**
     * Set when recording starts and cleared by resumeVoice; while true, a back press asks for
     * confirmation before leaving.
     */
    private boolean isCreateVoice = false;
    /**
     * Sent as is_hide 1 or 0; seeded from the stored PermissionData and then follows the switch.
     */
    private boolean isHide = false;
    //判断是否让屏幕常亮
    PowerManager pm;
    PowerManager.WakeLock mWakeLock;
    /**
     * Both permission requests share this code, so the permission field tells onActivityResult
     * which one came back.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    private String permission;
    static final String wakePermission = Manifest.permission.WAKE_LOCK, recordPermission = Manifest.permission.RECORD_AUDIO, TAG = "ZDAnswerVoiceActivity";
    /**
     * Limits in milliseconds, 300000 and 1000 by default. They are static, so values overwritten
     * from ConfigData in onCreate stay in effect for later instances too.
     */
    private static int VOICE_TIME_MAX = 5 * 60 * 1000;
    private static int VOICE_TIME_MIN = 1000;

    @ViewInject(R.id.zd_answer_voice_title)
    private TextView title;

    @ViewInject(R.id.zd_answer_voice_send)
    private TextView sendVoice;

    @ViewInject(R.id.zd_answer_voice_reset)
    private TextView resetVoice;

    @ViewInject(R.id.zd_answer_voice_gif)
    private ImageView ivGif;

    @ViewInject(R.id.zd_answer_voice_play)
    private ImageView play;

    @ViewInject(R.id.zd_answer_voice_text)
    private TextView textView;

    @ViewInject(R.id.zd_answer_voice_time)
    private TextView tvTime;

    @ViewInject(R.id.zd_answer_voice_selector)
    private LeftTextSwitch switchHide;

    @ViewInject(R.id.zd_answer_time_left)
    private TextView tvTimeLeft;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        Intent intent = getIntent();
        title.setText(intent.getStringExtra("title"));
        question_id = intent.getStringExtra("id");
        position = intent.getIntExtra("position", 0);

        player = new MyMediaPlayer(this);
        // When playback ends on its own, the state returns to "2", so the next tap replays rather
        // than records again.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                tag = "2";
                play.setImageResource(R.mipmap.play_icon_answer);
                ivGif.setVisibility(View.GONE);
            }
        });
        player.setIcon(tvTime, play, 1);

        try {
            // Any failure here, including no stored row, is caught and leaves isHide false and the
            // switch unchanged.
            isHide = db.findFirst(PermissionData.class).getHide_answer().equals("1") ? true : false;
            switchHide.setChecked(isHide);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switchHide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isHide = isChecked;
            }
        });

        //获取相关配置信息
        ConfigData configData = MindApplication.getInstance().getConfigData();
        // Config lengths are in seconds and converted to milliseconds, e.g. a maxLength of 120
        // gives 120000.
        if (configData != null) {
            VOICE_TIME_MAX = configData.getRules().getExpert_answer().getVoice().getMaxLength() * 1000;
            VOICE_TIME_MIN = configData.getRules().getExpert_answer().getVoice().getMinLength() * 1000;
        }
        // fetchData creates the target file, recorder and handler that the click handlers rely on.
        fetchData();
    }

    /**
     * The pm null check makes the lock get acquired at most once per instance, so the single
     * release in onDestroy balances it. SCREEN_BRIGHT_WAKE_LOCK keeps the screen on while
     * recording.
     */
    @SuppressLint("InvalidWakeLockTag")
    private void setPowerManager() {
        if (pm == null) {
            //获取电源管理器对象
            pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            //获取PowerManager.WakeLock对象,最后的是LogCat里用的Tag
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "XYTEST");
            mWakeLock.acquire();
        }
    }

    /**
     * Asks about keeping the screen awake, then prepares a recording file in the app's external
     * cache under voice/ plus the recorder and handler bound to it. The handler is constructed
     * here on the main thread, so its messages are handled on the main looper.
     */
    public void fetchData() {
        checker = new PermissionsChecker(this);
        permission = wakePermission;
        checkWakePermission(wakePermission);

        path = this.getExternalCacheDir() + "/voice/";
        File folder = new File(path);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // The name hashes the creation time, so it differs per screen instance; every recording
        // and replay in this screen goes through this one file.
        String md5 = MD5.md5(System.currentTimeMillis() + "");
        voicename = md5 + voicename;
        file = new File(folder.getPath(), voicename);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        myRecorder = new MyRecorder(file);
        recordHandler = new RecordHandler();

    }

    /**
     * recording
     * 0：start record
     * 1：stop record
     * 2：play record
     */
    @Event({R.id.zd_answer_voice_back, R.id.zd_answer_voice_send, R.id.zd_answer_voice_reset, R.id.zd_answer_voice_play, R.id.zd_answer_voice_relative})
    private void onEvent(View view) {
        // Click handler wired by the xUtils Event annotation.
        switch (view.getId()) {
            case R.id.zd_answer_voice_back:
                onBackPressed();
                break;
            case R.id.zd_answer_voice_reset:
                if (player != null && player.isPlay()) {
                    player.stopPlaying();
                }
                resetVoice();
                break;
            case R.id.zd_answer_voice_send:
                // A non-empty voiceUrl means this clip was already uploaded, so only the publish
                // confirmation is shown; resumeVoice clears it when the clip is discarded.
                if (TextUtils.isEmpty(voiceUrl)) {
                    // The spinner is shown before the token request and closed by uploadVoice's
                    // completion handler.
                    setProgressbar();
                    m_pDialog.show();
                    getUploadToken();
                } else {
                    setUploadDialog(voiceUrl);
                }
                break;
            case R.id.zd_answer_voice_play:
            case R.id.zd_answer_voice_relative:
                Log.i(TAG, "onEvent: tag = " + tag);
                // Tap cycle: "0" starts recording after the permission check, "1" stops playback
                // or recording, anything else replays the clip. tag becomes "1" before the
                // permission check so RecordThread counts from the first tick.
                if (tag.equals("0")) {
                    tag = "1";
                    permission = recordPermission;
                    checkRecordPermission(recordPermission);

                } else if (tag.equals("1")) {
                    tag = "2";
                    // In state "1" an active player means this is a replay; otherwise it is a
                    // recording, which stop() ends and measures against the minimum length.
                    if (player != null && player.isPlay()) {
                        player.stopPlaying();
                        play.setImageResource(R.mipmap.play_icon_answer);
                        tvTime.setText(timeStr);
                        ivGif.setVisibility(View.GONE);
                    } else {
                        stop();
                    }
                } else {
                    tag = "1";
                    PlayVoice();
                }
                break;
        }
    }

    /**
     * Only when the wake-lock permission is missing does a dialog explain the risk; the button
     * wired as positive is labeled cancel and only dismisses, while the negative one, labeled
     * sure, opens the permission screen.
     */
    private void checkWakePermission(final String permission) {
        // 权限检查器
        if (checker.lacksPermissions(permission)) {
            Log.i(TAG, "checkWakePermission: false");

            final CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(getString(R.string.tips));
            builder.setMessageView("录音时间太长屏幕会熄灭，可能会导致录音失败，是否设置禁止屏幕熄灭？");
            builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    startPermissionsActivity(permission);
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            setPowerManager();
        }
    }

    /**
     * Recording starts at once when the permission is held; otherwise it starts later from
     * onActivityResult on a granted result.
     */
    private void checkRecordPermission(String permission) {
        // 缺少权限时, 进入权限配置页面
        if (checker.lacksPermissions(permission)) {
            startPermissionsActivity(permission);
        } else {
            record();
        }
    }

    private void startPermissionsActivity(String permission) {
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, permission);
    }

    /**
     * Shows the playing animation and plays the local file; the current mm:ss display, converted
     * by getTime, is handed to the player with setMSGTime before playback starts.
     */
    private void PlayVoice() {
        //加载gif
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .asGif()
                .load(R.drawable.playing_answer)
                .apply(requestOptions)
                .into(ivGif);
        ivGif.setVisibility(View.VISIBLE);

        int time = getTime();
        player.setMSGTime(time);
        player.playUrl(path + voicename);
    }

    /**
     * Starts the recorder, switches to the recording gif, then sends an immediate RUN tick of 0 ms
     * so the timer shows 00:00 before the first one-second tick from a new RecordThread. If start
     * throws IOException, none of these follow and only isCreateVoice and the icon have changed.
     */
    private void record() {
        isCreateVoice = true;
        play.setImageResource(R.mipmap.pause_icon_answer);
        try {
            myRecorder.start();
            textView.setText(R.string.click_top_end_recoding);
            ivGif.setVisibility(View.VISIBLE);

            //加载gif
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(ZDAnswerVoiceActivity.this)
                    .asGif()
                    .load(R.drawable.recording_answer)
                    .apply(requestOptions)
                    .into(ivGif);

            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("code", 0);
            bundle.putInt("msg", 0);
            message.setData(bundle);
            recordHandler.sendMessage(message);
            recordThread = new RecordThread();
            new Thread(recordThread).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the recording and judges its length from the displayed time: below VOICE_TIME_MIN the
     * state goes back to "0" and the reset and send buttons are hidden; otherwise it becomes "2"
     * and both are shown. When the recorder is not running, only the gif is hidden and the icon
     * reset.
     */
    private void stop() {
        ivGif.setVisibility(View.GONE);

        play.setImageResource(R.mipmap.play_icon_answer);
        if (myRecorder != null && myRecorder.isRecording()) {
            myRecorder.stop();
            // The thread's loop ends after its current one-second sleep.
            recordThread.stopThread();

            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putInt("code", 1);
            msg.setData(bundle);
            // STOP is handled later on the main loop and rechecks the minimum against the display.
            recordHandler.sendMessage(msg);

            long recordTime = getTime();
            // Kept so an interrupted replay can restore the recorded length on screen.
            timeStr = tvTime.getText().toString();
            // The display only advances in whole seconds, so the minimum is effectively checked in
            // one-second steps.
            if (recordTime < VOICE_TIME_MIN) {
                tag = "0";
                Toast.makeText(this, R.string.time_too_short, Toast.LENGTH_SHORT).show();
                textView.setText(R.string.start_recording);
                tvTime.setVisibility(View.GONE);
                //如果录音时间太短了  删除删除、发送的按钮
                if (resetVoice.getVisibility() == View.VISIBLE) {
                    resetVoice.setVisibility(View.GONE);
                }
                if (sendVoice.getVisibility() == View.VISIBLE) {
                    sendVoice.setVisibility(View.GONE);
                }
            } else {
                tag = "2";
                textView.setText(R.string.click_play_record);
                resetVoice.setVisibility(View.VISIBLE);
                sendVoice.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Fetches a Qiniu upload token. uploadVoice is called from onFinished, not only from
     * onSuccess, so it also runs when the server answers with a non-zero code, with uploadToken
     * left as it was.
     */
    private void getUploadToken() {
        String logURL = Url.logURL;
        String url = logURL + "/v1/qiniu/token" + Url.getLoginUrl();
        Myxhttp xhttp = new Myxhttp();
        xhttp.Get(url, null, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                uploadVoice(uploadToken);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The response is parsed twice: first for the common code and msg envelope, then,
                // on code 0, for the token payload.
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    UpLoadTokenBean upLoadTokenBean = new MyGson().Gson(result, UpLoadTokenBean.class);
                    uploadToken = upLoadTokenBean.getData().getToken();
                } else {
                    Toast.makeText(ZDAnswerVoiceActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Elapsed-time ticker run on its own thread: every second it adds 1000 ms while tag is "1" and
     * posts the total as a RUN message. Each recording creates a new instance, so the count
     * restarts at 0; stopThread only clears the loop flag.
     */
    private class RecordThread implements Runnable {

        boolean vRun = true;
        int mTimeMill = 0;

        @Override
        public void run() {
            while (vRun) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (tag.equals("1")) {
                    mTimeMill += 1000;
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putInt("msg", mTimeMill);
                    bundle.putInt("code", 0);
                    msg.setData(bundle);
                    recordHandler.sendMessage(msg);
                }
            }
        }

        void stopThread() {
            vRun = false;
        }
    }

    /**
     * Converts the displayed mm:ss text back to a number with NormalUtils.getTimestamp and adds 8
     * * 3600 * 1000 = 28800000 ms. stop, RecordHandler and PlayVoice compare this result with the
     * millisecond limits and uploadFileName divides it by 1000, so all of them depend on the
     * display text rather than on RecordThread's counter.
     */
    private int getTime() {
        return (int) (8 * 3600 * 1000 + NormalUtils.getTimestamp("mm:ss", tvTime.getText().toString()));
    }

    /**
     * Runs on the main thread. RUN ticks are ignored unless tag is "1", so a tick still queued
     * after a stop changes nothing.
     */
    private class RecordHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            int type = bundle.getInt("code");
            switch (type) {
                case RUN:
                    if (tag.equals("1")) {
                        int time = bundle.getInt("msg");
                        tvTime.setText(NormalUtils.getFormatDateTime("mm:ss", time));
                        tvTime.setVisibility(View.VISIBLE);

                        // Reaching the maximum, judged from the display just written, ends the
                        // recording as a tap would, with no countdown left on screen.
                        if (getTime() >= VOICE_TIME_MAX) {
                            tag = "2";
                            tvTimeLeft.setText("");
                            stop();
                        } else if (time >= VOICE_TIME_MAX - 10 * 1000) {
                            // Within the last ten seconds a countdown is shown: with the default
                            // 300000 ms maximum, a tick of 292000 leaves 8000 ms, shown as 8
                            // between the surplus and second strings.
                            int timeLeft = VOICE_TIME_MAX - time;
                            tvTimeLeft.setText((getString(R.string.surplus) + timeLeft / 1000 + getString(R.string.second)));
                        } else {
                            tvTimeLeft.setText("");
                        }
                    }
                    break;
                case STOP:
                    // Rechecks the minimum after stop() has already run, using the display as it
                    // stands when the message is handled.
                    if (getTime() < VOICE_TIME_MIN) {
                        tag = "0";
                    }
                    break;

            }
        }
    }


    /**
     * Once a recording has been started, leaving asks for confirmation; the give-up button hands
     * finishing to AppManager and the cancel button only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        if (isCreateVoice) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(getString(R.string.tips));
            builder.setMessageView(getString(R.string.tips_of_answer_cancer));
            builder.setPositiveButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(getString(R.string.give_up), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                    AppManager.getAppManager().finishActivity();
                }
            });
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Last confirmation before publishing an uploaded clip; continue-editing leaves the key in
     * voiceUrl, so a later send skips the upload.
     */
    private void setUploadDialog(final String voiceUrl) {
        final CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(getString(R.string.sure_publish));
        builder.setMessageView(getString(R.string.confirm_to_publish));
        builder.setPositiveButton(R.string.sure_publish, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                uploadFileName(voiceUrl);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.edit_continue, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Uploads the recording file to Qiniu under the name from createFileName plus ".mp3". On
     * success the key from the response becomes voiceUrl and the publish dialog follows.
     */
    private void uploadVoice(String token) {
        UploadManager uploadManager = MindApplication.getInstance().getUploadManager();
        String fileName = createFileName(file);
        uploadManager.put(file, fileName + ".mp3", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // When the upload fails, the progress dialog is dismissed so the user can retry.
                // It is set as not cancelable in setProgressbar.
                if (info.isOK()) {
                    try {
                        voiceUrl = response.get("key").toString();
                        m_pDialog.dismiss();
                        setUploadDialog(voiceUrl);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    m_pDialog.dismiss();
                }
            }
        }, null);
    }

    /**
     * Submits the answer: the stored key as content, is_voice 1, the length in whole seconds from
     * getTime and the hide flag as 1 or 0. On code 0 the screen is finished and a RemoveMSG with
     * the intent's position and question id is posted on the default EventBus; otherwise the
     * server message is shown.
     */
    private void uploadFileName(String voiceUrl) {
        map = new HashMap<>();
        map.put("question_id", question_id);
        map.put("content", voiceUrl);
        map.put("is_voice", "1");
        map.put("length", getTime() / 1000);
        map.put("is_hide", isHide ? 1 : 0);
        String logURL = Url.logURL;
        String url = logURL + "/v1/expertanswer/add" + Url.getLoginUrl();

        Myxhttp xhttp = new Myxhttp();
        xhttp.Post(url, map, new MyCallBack<String>() {
            @Override
            public void onFinished() {
                super.onFinished();
                m_pDialog.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result, Code.class);
                if (code.getCode() == 0) {
                    AppManager.getAppManager().finishActivity();
                    EventBus.getDefault().post(new RemoveMSG("delete", position, question_id));
                } else {
                    Toast.makeText(ZDAnswerVoiceActivity.this, code.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Returns the MD5 of the file's contents, a dash and the current time in hex, so a time of 255
     * ms would end in "-ff". Returns null when hashing the file throws IOException.
     */
    @Nullable
    private String createFileName(File file) {
        String prefix_file_name;
        try {
            prefix_file_name = MD5.md5(file) + "-" + java.lang.Long.toHexString(System.currentTimeMillis());
            return prefix_file_name;
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    /**
     * 重置语音
     */
    private void resetVoice() {
        // Discarding needs confirmation; only the confirm button calls resumeVoice.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.tips_of_voice_clear));
        builder.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                resumeVoice();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Returns the screen to its initial state. The next recording goes through the same recorder
     * and file, and clearing voiceUrl forces the next send to upload again.
     */
    private void resumeVoice() {
        isCreateVoice = false;
        tag = "0";
        resetVoice.setVisibility(View.GONE);
        sendVoice.setVisibility(View.GONE);
        play.setImageResource(R.mipmap.start_icon_answer);
        tvTime.setText("00:00");
        textView.setText(R.string.start_recording);
        tvTimeLeft.setText("");
        voiceUrl = null;
    }


    /**
     * Stops the ticker, recorder and player if still active and releases the wake lock from
     * setPowerManager before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        if (recordThread != null) {
            recordThread.stopThread();
        }
        if (myRecorder != null && myRecorder.isRecording()) {
            myRecorder.stop();
        }
        if (player != null && player.isPlay()) {
            player.stopPlaying();
        }
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * Creates a fresh spinner dialog on every call but does not show it; the send click shows it.
     */
    @Override
    public void setProgressbar() {
        m_pDialog = new ProgressDialog(this, R.style.MyProgressDialogTheme);
        m_pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        m_pDialog.setMessage(getString(R.string.please_waiting));
        m_pDialog.setIndeterminate(false);
        m_pDialog.setCancelable(false);
    }

    /**
     * Tells the two requests apart by the permission field. For recording, a denial (result 1)
     * returns the state to "0" and shows a no-permission message, and a grant (result 0) starts
     * recording. For the wake lock, a denial only shows a toast asking to keep the screen on, and
     * a grant acquires the lock.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (permission.equals(recordPermission)) {
                // 获取录音权限情况: 1 拒绝, 0 通过
                if (resultCode == 1) {
                    tag = "0";
                    textView.setText(R.string.no_voice_permission);
                } else if (resultCode == 0) {
                    record();
                }
            } else if (permission.equals(wakePermission)) {
                if (resultCode == 1) {
                    Toast.makeText(this, "权限未通过，录音中请保持屏幕长亮，防止录音失败~", Toast.LENGTH_SHORT).show();

                } else if (resultCode == 0) {
                    setPowerManager();
                }
            }
        }
    }
}
