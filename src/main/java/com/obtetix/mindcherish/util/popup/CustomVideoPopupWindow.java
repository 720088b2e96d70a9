/*
 * Runs a record-then-preview voice flow in a bottom popup. One control cycles through recording,
 * stopping, previewing and resetting; playTag holds the next state, a CountDownTimer tracks
 * elapsed time, and a MyRecorder writes to a new cache file. The constructor creates that file and
 * recorder, dims the activity window to 0.7, and closes the popup when a touch is released above
 * the ll_parent_voice block. The submit text becomes enabled once a recording has been stopped,
 * and it hands the file and the formatted length to the registered OnPopupClickListener.
 * dimissByZl stops the timer and the recorder before closing.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.SendCircleStateActivity;
import com.obtetix.mindcherish.activity.video.AudioController;
import com.obtetix.mindcherish.util.DoubleClickUtils;
import com.obtetix.mindcherish.util.TimeUtils;
import com.obtetix.mindcherish.util.voice.MyRecorder;

import java.io.File;
import java.io.IOException;

import org.xutils.common.util.MD5;

public class CustomVideoPopupWindow extends PopupWindow {

    private LinearLayout ll_parent_voice;
    private TextView tvTime,tvVoicePlay,tvTotalTime;
    private TextView tvConfirm,tvCancel;
    private ImageView ivVoicePlay;

    private Activity context;
    private View mMenuView;
    private AudioController audioControl;
    private String path;
    private File file;
    /**
     * Starts as a bare suffix; createAndSaveVoiceFile prepends an MD5 of the current millisecond
     * time. Each popup instance therefore gets its own file, unless two are created in the same
     * millisecond.
     */
    private String voicename = "_voice.mp3";
    /**
     * 300 × 1000 = 300000 ms, the length of the recording countdown. time is only ever reset to
     * this value, so every recording counts down from it.
     */
    private long time = 300 * 1000;
    /**
     * Elapsed recorded length in milliseconds. It is set while recording and read to show the
     * length, time the preview and submit.
     */
    private long voiceTime = 0;

    /**下一次点击时要进入的录音状态
     * 0：重置
     * 1：开始录制
     * 2：结束录制
     * 3：开始试听
     * 4：正在试听*/
    private int playTag = 1;
    /**
     * Becomes true in state 2 and false in states 0 and 1. setChangeSubmitBg reads it to enable or
     * disable the submit text.
     */
    private boolean isCreateVoice = false;
    private MyRecorder myRecorder;
    private OnPopupClickListener listener;
    private CountDownTimer mCountDownTimer;

    /**
     * audioController may be null; state 3 then creates one, which requires the Activity to be a
     * SendCircleStateActivity.
     */
    public CustomVideoPopupWindow(final Activity mContext,AudioController audioController) {
        super(mContext);
        this.context = mContext;
        this.audioControl = audioController;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null)
            mMenuView = inflater.inflate(R.layout.custom_video_popup_window, null);

        bindDialogViews(mMenuView);
        this.setContentView(mMenuView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT); // 设置PopupWindow弹出窗体的宽度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置PopupWindow弹出窗体的高度
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        this.setFocusable(true);
        this.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_bg_15_f7));
        // This later call overrides the earlier setFocusable(true), so the popup is not focusable.
        // Outside touches are also off, so it closes through the touch handler, the buttons or the
        // timer flow.
        this.setFocusable(false);
        this.setOutsideTouchable(false);

        final WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = 0.7f;
        mContext.getWindow().setAttributes(params);
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Both values are in mMenuView's coordinates. A release above the block's top edge
                // closes the popup through dimissByZl. Every touch is consumed.
                int height = ll_parent_voice.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dimissByZl();
                    }
                }
                return true;
            }
        });

        // Restores the 0.7 alpha applied to the activity window above, and stops a running preview.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // playTag 4 is set when a preview starts, so the audio is paused only if a preview
                // was running.
                if (playTag == 4) {
                    audioControl.onPause();
                }
                WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                params.alpha = 1.0f;
                mContext.getWindow().setAttributes(params);
            }
        });

    }

    private void bindDialogViews(View v) {
        ll_parent_voice = (LinearLayout) v.findViewById(R.id.ll_parent_voice);
        tvConfirm = (TextView) v.findViewById(R.id.tv_submit);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        ivVoicePlay = (ImageView) v.findViewById(R.id.iv_voice_play);
        tvTime = (TextView) v.findViewById(R.id.tv_change_voice_time);
        tvTotalTime = (TextView) v.findViewById(R.id.tv_voice_total_time);
        tvVoicePlay = (TextView) v.findViewById(R.id.tv_change_voice_play);

        initData();
        initListener();
    }

    private void initData() {
        createAndSaveVoiceFile();
    }

    private void createAndSaveVoiceFile(){

        // The voice directory sits under the activity's external cache and is created if it is
        // missing. Failures are not checked.
        path = context.getExternalCacheDir()+"/voice/";
        File cachePath = new File(path);

        if (!cachePath.exists()) {
            cachePath.mkdirs();
        }

        //文件名称
        voicename =  MD5.md5(System.currentTimeMillis()+"")+ voicename;
        file = new File(cachePath.getPath(),voicename);

        // Creates an empty file before MyRecorder gets it. An IOException is only printed, and
        // construction continues.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        myRecorder = new MyRecorder(file);
    }

    private void initListener() {
        tvConfirm.setOnClickListener(onDialogClick);
        tvCancel.setOnClickListener(onDialogClick);
        ivVoicePlay.setOnClickListener(onDialogClick);
        tvVoicePlay.setOnClickListener(onDialogClick);
    }

    /**
     * One handler is shared by all four views and dispatches on the view id. Taps that
     * DoubleClickUtils.isFastDoubleClick reports are ignored.
     */
    private View.OnClickListener onDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    dimissByZl();
                    break;
                case R.id.tv_submit://提交、发布音频按钮
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }

                        if (listener != null) {
                            // Integer division truncates: 65432 ms gives "65", which is parsed
                            // back and passed to secToTime(65).
                            String decTime = String.format("%s", voiceTime / 1000);
                            listener.setTvSubmitClickListener(
                                    file, TimeUtils.secToTime(Integer.parseInt(decTime)));
                        }
                        // A plain dismiss keeps myRecorder. The dismiss listener still pauses a
                        // running preview and restores the alpha.
                        dismiss();
                    }
                    break;
                case R.id.iv_voice_play:
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        // The image is disabled during states 1 and 3. While recording or
                        // previewing it does not respond, and stopping goes through tvVoicePlay
                        // instead.
                        if (ivVoicePlay.isEnabled()) {
                            initPlaying(playTag);
                        }
                    }
                    break;
                case R.id.tv_change_voice_play:
                    if (!DoubleClickUtils.isFastDoubleClick()) {
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }

                        initTvClick();
                    }
                    break;
            }
        }
    };

    /**
     * 初始化播放状态标签点击事件
     */
    private void initTvClick() {
        // Chooses the state to run from tvVoicePlay. When it is invisible (after a reset),
        // recording starts. The voice_end text stops recording, voice_try_end pauses the preview
        // and then stops, and voice_restart resets. Any other text does nothing.
        if (tvVoicePlay.getVisibility() == View.INVISIBLE) {
            playTag = 1;
            initPlaying(playTag);
        } else {
            if (tvVoicePlay.getText().toString().equals(context.getResources().getString(R.string.voice_end))) {
                playTag = 2;
                initPlaying(playTag);
            } else if (tvVoicePlay.getText().toString().equals(context.getResources().getString(R.string.voice_try_end))) {
                audioControl.onPause();
                playTag = 2;
                initPlaying(playTag);
            } else if (tvVoicePlay.getText().toString().equals(context.getResources().getString(R.string.voice_restart))) {
                playTag = 0;
                initPlaying(playTag);
            }
        }
    }

    /**
     * 播放音频状态
     * @param playTag ：播放状态标识
     */
    private void initPlaying(int playTag) {
        // The parameter shadows the field. It picks the branch to run, while this.playTag is set
        // to the following state.
        if (playTag == 0) {
            tvVoicePlay.setVisibility(View.INVISIBLE);
        } else {
            tvVoicePlay.setVisibility(View.VISIBLE);
        }

        if (playTag == 1 || playTag == 3) {
            ivVoicePlay.setEnabled(false);
            ivVoicePlay.setClickable(false);
        } else {
            ivVoicePlay.setEnabled(true);
            ivVoicePlay.setClickable(true);
        }

        // A reset clears the timers and text but keeps the same file and recorder, so the next
        // recording writes to that same file.
        if (playTag == 0) {//播放按钮为（默认状态）开始录制
            this.playTag = 1;//下一个播放状态
            time = 300 * 1000;//语音总时长-计时方式
            voiceTime = 0;//播放总时长-正计方式
            isCreateVoice = false;//是否发布音频
            if (this.mCountDownTimer != null) {
                this.mCountDownTimer.cancel();
            }
            Glide.with(context).load(R.mipmap.voice_start).into(this.ivVoicePlay);
            tvTime.setText(context.getResources().getString(R.string.voice_start));
            tvTotalTime.setText(TimeUtils.secToTime(0));
            tvVoicePlay.setText(context.getResources().getString(R.string.voice_end));
        } else if (playTag == 1) { //播放按钮为 “正在录制”  需要点击结束录制
            this.playTag = 2;//下一个播放状态
            isCreateVoice = false;//是否发布音频

            // If start throws, the error is only printed; the animation and countdown still begin.
            try {
                if (myRecorder!=null){
                    myRecorder.start();//开始录制
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Glide.with(context).asGif().load(R.mipmap.voice_start_playing).into(this.ivVoicePlay);
            initCountDownTimer(time);
            if (this.mCountDownTimer != null) {
                this.mCountDownTimer.start();
            }

            tvVoicePlay.setText(context.getResources().getString(R.string.voice_end));

        } else if (playTag == 2) {//播放按钮为 结束录制  需要点击重新录制

            // Setting this to true makes setChangeSubmitBg, at the end of the method, enable
            // submit.
            isCreateVoice = true;
            this.playTag = 3;//下一个播放状态
            Glide.with(context).load(R.mipmap.voice_restart).into(this.ivVoicePlay);

            if (this.mCountDownTimer != null) {
                this.mCountDownTimer.cancel();
            }

            if (myRecorder!=null){
                // The isRecording check matters because state 2 is also reached after a preview or
                // when the timer finishes, when nothing is recording.
                if (myRecorder.isRecording()) {
                    myRecorder.stop();
                }
            }
            tvTime.setText("点击上方按钮可试听");

            // For example, voiceTime 12999 becomes "12", which is shown as secToTime(12).
            String secStr = String.format("%s", voiceTime / 1000);
            tvTotalTime.setText(TimeUtils.secToTime(Integer.parseInt(secStr)));
            tvVoicePlay.setText(context.getResources().getString(R.string.voice_restart));
        } else if (playTag == 3) {//播放按钮为 试听按钮 结束试听
            this.playTag = 4;
            Glide.with(context).asGif().load(R.mipmap.voice_try_playing).into(this.ivVoicePlay);

            if (audioControl == null) {
                audioControl = new AudioController((SendCircleStateActivity)context);
            }

            // String.valueOf(file) yields the file's path, which is passed to the controller for
            // playback from the start.
            audioControl.onPrepare(String.valueOf(file));
            audioControl.onStart(0);

            // The preview countdown lasts the recorded length, so onFinish moves back to state 2
            // once that length has played.
            initCountDownTimer(voiceTime);

            if (this.mCountDownTimer != null) {
                this.mCountDownTimer.start();
            }

            tvVoicePlay.setText(context.getResources().getString(R.string.voice_try_end));
        }

        setChangeSubmitBg(isCreateVoice);
    }

    /**
     * 初始化录音/试听计时器
     * @param time：计时总时长
     */
    private void initCountDownTimer(final long time) {
        // Ticks every 1000 ms. Inside the callbacks, playTag is already the next state: 2 means
        // recording is under way and 4 means a preview is under way.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {
                if (playTag == 2) {//正在录制
                    // This reads the field time, not the parameter. With time 300000 and
                    // millisUntilFinished 288000, voiceTime becomes 12000, which shows as 12 s.
                    voiceTime = CustomVideoPopupWindow.this.time - millisUntilFinished;
                    tvTime.setText("正在录制");
                    tvTotalTime.setText(TimeUtils.secToTime((int) voiceTime / 1000));

                } else if (playTag == 4) {//正在播放
                    tvTime.setText("正在试听");
                    // Shows the elapsed preview time. With voiceTime 12000 and 9000 ms left, it
                    // shows 3 s.
                    tvTotalTime.setText(TimeUtils.secToTime((int) (voiceTime - millisUntilFinished) / 1000));

                }
            }

            public void onFinish() {
                Log.i("dota", "onFinish     playTag ==" + playTag);
                // 计时结束后统一进入结束录制状态
                playTag = 2;
                initPlaying(playTag);
            }
        };
    }

    /**
     * 设置提交按钮是否可用及文字颜色
     * @param isBackground 是否可提交
     */
    private void setChangeSubmitBg(boolean isBackground) {
        // Called at the end of every initPlaying call. Submit is therefore off in states 0 and 1
        // and stays on from state 2 through the preview, since state 3 leaves isCreateVoice
        // unchanged.
        tvConfirm.setEnabled(isBackground);
        tvConfirm.setClickable(isBackground);

        if (isBackground) {
            tvConfirm.setTextColor(context.getResources().getColor(R.color._4A90E2));
        } else {
            tvConfirm.setTextColor(context.getResources().getColor(R.color._999999));
        }
    }

    /**
     * 取消弹窗，停止计时器和录音
     */
    public void dimissByZl() {
        if (this.mCountDownTimer != null) {
            this.mCountDownTimer.cancel();
        }

        // Dropping the recorder makes the null checks in initPlaying skip recording for the rest
        // of this popup's life.
        if (myRecorder!=null){
            myRecorder.stop();
            myRecorder = null;
        }
        this.dismiss();
    }


    /**
     * Optional. Without a listener, submit only cancels the timer and closes the popup.
     */
    public void setOnPopupClickListener(OnPopupClickListener listener) {
        this.listener = listener;
    }

    public interface OnPopupClickListener {
        /**
         * Receives the recorded file and its length in whole seconds, formatted by
         * TimeUtils.secToTime.
         */
        void setTvSubmitClickListener(File file, String totalTime);
    }

}
