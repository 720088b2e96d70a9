/*
 * Draws a row of vertical bars whose heights cycle through a fixed pattern, then repaints the
 * leading bars in a second color to show playback progress. onDraw sets itemNum from the view
 * width and draws every bar in the background color, then setAnim overdraws the first currentItem
 * bars. setDuration turns the duration into milliseconds per bar and starts a thread that sleeps
 * that long and posts a message; the handler advances currentItem and invalidates. isStop and
 * tickThread are shared between the UI thread and the ticking thread. setDuration needs a prior
 * onDraw, because it divides by itemNum, which is zero before the first draw.
 */
package com.obtetix.mindcherish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DPUtils;

public class VoiceProgressView extends View{
    private Paint paint;
    /**
     * Bar heights in dp, used in turn by bar index, so bar k has height hight[k % 10].
     */
    private int[] hight={6,12,6,11,12,21,14,11,6,10};
    /**
     * Stroke width in pixels; bars sit 3 * width apart.
     */
    private int width= DPUtils.dip2px(getContext(),2);
    private int itemNum;
    private int item_color_src;
    private int item_color_background;
    private Context context;
    private int duration=0;
    /**
     * Number of bars painted in the progress color; -1 paints none.
     */
    private int currentItem=-1;
    private volatile boolean isStop=true;
    /**
     * Identifies the one ticking thread allowed to run; a thread that no longer matches leaves its
     * loop.
     */
    private volatile Thread tickThread;
    /**
     * Milliseconds between ticks, one tick per bar.
     */
    private int second;
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only tick messages sent while running advance progress; reaching itemNum sets
            // isStop, which ends the thread's loop and makes setAnim draw nothing.
            if(msg.arg1==1&&!isStop){
                currentItem++;
                if(currentItem>=itemNum){
                    isStop=true;
                }
                invalidate();
            }
            super.handleMessage(msg);
        }
    };
    public VoiceProgressView(Context context) {
        this(context,null);
    }

    public VoiceProgressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VoiceProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        item_color_src=getResources().getColor(R.color.item_src_color);
        item_color_background=getResources().getColor(R.color.item_background_color);
        initPaint();
    }
    private void setAnim(Canvas canvas){
        if(currentItem<0||isStop){
            return ;
        }
        paint.setColor(item_color_src);
        int total=0;
        // Full passes through the height pattern plus a remainder, e.g. currentItem 23 gives 2
        // passes of 10 bars and 3 more.
        int part=currentItem/hight.length;
        int part1=currentItem%hight.length;
        while(part>0){
            for(int i=0;i<hight.length;i++){
                total++;
                // Bar at x = 3 * width * index, centered vertically: with a 100 px view and a 24
                // px bar it spans y 38 to 62.
                canvas.drawLine(width*(total-1)*3,(getHeight()-DPUtils.dip2px(getContext(),hight[i]))/2,width*3*(total-1),(getHeight()+DPUtils.dip2px(getContext(),hight[i]))/2,paint);
            }
            part--;
        }
        for(int i=0;i<part1;i++){
            total++;
            canvas.drawLine(width*(total-1)*3,(getHeight()-DPUtils.dip2px(getContext(),hight[i]))/2,width*3*(total-1),(getHeight()+DPUtils.dip2px(getContext(),hight[i]))/2,paint);
        }
        // Requests the next frame, so drawing repeats while progress is shown.
        invalidate();
    }
    protected void initPaint(){
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(width);
        paint.setColor(item_color_background);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(item_color_background);
        // With width 4 px and a 105 px view, 105 / 12 is 8 with remainder 9; the remainder exceeds
        // 4, so a ninth bar is added.
        itemNum = getWidth() / (width*3);
        if(getWidth()%(width*3)>width){
            itemNum++;
        }
        int total=0;
        int part=itemNum/hight.length;
        int part1=itemNum%hight.length;
        while(part>0){
            for(int i=0;i<hight.length;i++){
                total++;
                canvas.drawLine(width*(total-1)*3,(getHeight()-DPUtils.dip2px(getContext(),hight[i]))/2,width*3*(total-1),(getHeight()+DPUtils.dip2px(getContext(),hight[i]))/2,paint);
            }
            part--;
        }
        for(int i=0;i<part1;i++){
            total++;
            canvas.drawLine(width*(total-1)*3,(getHeight()-DPUtils.dip2px(getContext(),hight[i]))/2,width*3*(total-1),(getHeight()+DPUtils.dip2px(getContext(),hight[i]))/2,paint);
        }
        setAnim(canvas);
    }
    public void setDuration(int duration,int currentPosition){
        this.duration=duration;
        // With duration 30 and itemNum 60, each bar lasts 500 ms.
        second= duration*1000/itemNum;
        this.isStop=false;
        if(currentPosition>0){
            // Resumes partway: position 12 at 500 ms per bar gives 24 bars. A position of zero or
            // less keeps the current value, e.g. -1 after stop().
            currentItem=currentPosition*1000/second;
        }
        // Each call starts a ticking thread that replaces any earlier one; stop() ends it via isStop.
        Thread thread=new Thread(new MyThread());
        // Assigned before start so the new thread passes its own loop check while any older thread
        // sees a mismatch and exits.
        tickThread=thread;
        thread.start();
    }
    public void stop(){
        this.isStop=true;
        // Resets progress so the next setDuration without a position starts from the first bar.
        currentItem=-1;
    }
    private class MyThread implements Runnable{
        @Override
        public void run() {
            while (!isStop&&tickThread==Thread.currentThread()){
                try {
                    Thread.sleep(second);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Checked again after sleeping so a replaced thread does not post a stale tick.
                if(tickThread!=Thread.currentThread()){
                    break;
                }
                // Posted to the handler so currentItem and invalidate change on the handler's
                // thread, not this one.
                Message message=new Message();
                message.arg1=1;
                handler.sendMessage(message);
            }
        }
    }
}
