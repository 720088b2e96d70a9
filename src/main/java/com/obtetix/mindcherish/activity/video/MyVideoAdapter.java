/*
 * Binds a list of VoiceBean audio items to rows that each have play and pause icons, start and end
 * time text and an ExoPlayer DefaultTimeBar, and keeps those rows in step with one shared
 * AudioController. The constructor registers the adapter as the controller's listener, so time,
 * duration and buffer updates come back through the AudioControlListener callbacks. Those
 * callbacks write to the bound row views and, for play status and time text, to the VoiceBean, so
 * a rebound row shows the same values. Row clicks go the other way, into prepare, start, pause or
 * delete calls. The controller's getPosition() is the one record of which row is active, and
 * scrubbing only acts on that row.
 */
package com.obtetix.mindcherish.activity.video;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.VoiceBean;

import java.util.List;

public class MyVideoAdapter extends BaseQuickAdapter<VoiceBean, BaseViewHolder> implements AudioControlListener, BaseQuickAdapter.OnItemChildClickListener {

    //播放控件
    private AudioController mAudioControl;



    /**
     * Both listeners are set up here: the controller's callbacks reach this adapter as soon as it
     * exists, and clicks on the views registered in convert reach onItemChildClick.
     */
    public MyVideoAdapter(@Nullable List<VoiceBean> data, AudioController audioControl) {
        super(R.layout.item_audio, data);
        mAudioControl = audioControl;

        mAudioControl.setOnAudioControlListener(this);

        setOnItemChildClickListener(this);
    }

    /**
     * Resets the previously active row (oldPosition) to stopped at "00:00" and swaps newPosition
     * to show its pause icon. The layout manager must be a LinearLayoutManager for the visibility
     * check, or the cast throws. newPosition's icons are only switched in the on-screen branch.
     * Example: with row 1 playing and rows 0 to 4 visible, initStatus(1, 3) zeroes row 1's bar,
     * shows its play icon, and shows row 3's pause icon.
     */
    private void initStatus(int oldPosition, int newPosition) {
        // An out-of-range oldPosition resets this throwaway bean instead of a list item, so mData
        // is untouched but the view steps still run.
        VoiceBean b = new VoiceBean();
        if (mData != null && mData.size() > 0 && oldPosition < mData.size()) {
            b = mData.get(oldPosition);
        }


        // The bean is reset before any view work, so an off-screen row that is rebound later
        // through convert reads the stopped state and "00:00".
        b.setPlayStatus(false);
        b.setStartTime("00:00");
        //初始化ui
        if (oldPosition >= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition()
                && oldPosition <= ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastVisibleItemPosition()) {

            // getViewByPosition returns null for rows without a bound view, so each view is looked
            // up and null-checked on its own.
            if (getViewByPosition(getRecyclerView(), oldPosition, R.id.exo_progress) != null) {
                DefaultTimeBar exoProgress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), oldPosition, R.id.exo_progress);
                if (exoProgress != null) {
                    exoProgress.setPosition(0);
                    exoProgress.setBufferedPosition(0);
                }
            }

            if (getViewByPosition(getRecyclerView(), oldPosition, R.id.tv_start_time) != null) {
                TextView startTime = (TextView) getViewByPosition(getRecyclerView(), oldPosition, R.id.tv_start_time);
                if (startTime != null) {
                    startTime.setText(b.getStartTime());
                }
            }

            if (getViewByPosition(getRecyclerView(), oldPosition, R.id.play) != null) {
                ImageView play = (ImageView) getViewByPosition(getRecyclerView(), oldPosition, R.id.play);
                if (play != null) {
                    play.setVisibility(View.VISIBLE);
                }

            }

            if (getViewByPosition(getRecyclerView(), oldPosition, R.id.pause) != null) {
                ImageView pause = (ImageView) getViewByPosition(getRecyclerView(), oldPosition, R.id.pause);
                if (pause != null) {
                    pause.setVisibility(View.GONE);
                }

            }

            if (getViewByPosition(getRecyclerView(), newPosition, R.id.play) != null) {
                ImageView play = (ImageView) getViewByPosition(getRecyclerView(), newPosition, R.id.play);
                if (play != null) {
                    play.setVisibility(View.GONE);
                }
            }

            if (getViewByPosition(getRecyclerView(), newPosition, R.id.pause) != null) {
                ImageView pause = (ImageView) getViewByPosition(getRecyclerView(), newPosition, R.id.pause);
                if (pause != null) {
                    pause.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The old row is not on screen, so it is rebound later from the bean state that was
            // reset above.
            notifyItemChanged(oldPosition);

        }


    }


    /**
     * Writes the time text to the row if it is bound, and stores it in the bean whenever the index
     * is valid, so convert restores it after scrolling.
     */
    @Override
    public void setCurTimeString(int position, String curTimeStr) {
        if (getViewByPosition(getRecyclerView(), position, R.id.tv_start_time) != null) {
            TextView startTime = (TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_start_time);
            if (startTime != null) {
                startTime.setText(curTimeStr);
            }

        }

        VoiceBean b = null;
        if (mData != null && mData.size() > 0 && position < mData.size() && mData.get(position) != null) {
            b = mData.get(position);
        }

        if (b != null) {
            b.setStartTime(curTimeStr);
        }

    }

    @Override
    public void setDurationTimeString(int position, String durationTimeStr) {
        if (getViewByPosition(getRecyclerView(), position, R.id.tv_end_time) != null) {
            TextView endTime = (TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_end_time);
            if (endTime != null) {
                endTime.setText(durationTimeStr);
            }

        }


        // Unlike setCurTimeString, this check does not compare position with the list size, so
        // position must already be a valid index.
        if (mData != null && mData.size() > 0 && mData.get(position) != null) {
            mData.get(position).setEndTime(durationTimeStr);
        }

    }

    /**
     * The duration goes only to the time bar and is not kept in the VoiceBean, so a rebound row
     * does not get it back from convert.
     */
    @Override
    public void setDurationTime(int position, long durationTimeInt) {
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null) {
            DefaultTimeBar exo_progress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress);
            if (exo_progress != null) {
                exo_progress.setDuration(durationTimeInt);
            }
        }
    }


    /**
     * Live progress is written straight to the bound time bar only; convert resets a rebound bar
     * to 0.
     */
    @Override
    public void setCurPositionTime(int position, long curPositionTimeInt) {
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null) {
            DefaultTimeBar exo_progress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress);
            if (exo_progress != null) {
                exo_progress.setPosition(curPositionTimeInt);

            }

        }
    }

    /**
     * Buffered progress is also view-only and is not stored per item.
     */
    @Override
    public void setBufferedPositionTime(int position, long bufferedPositionTimeInt) {
        if (getViewByPosition(getRecyclerView(), position, R.id.exo_progress) != null) {
            DefaultTimeBar exo_progress = (DefaultTimeBar) getViewByPosition(getRecyclerView(), position, R.id.exo_progress);

            if (exo_progress != null) {
                exo_progress.setBufferedPosition(bufferedPositionTimeInt);

            }

        }
    }

    //删除成功后 操作
    @Override
    public void isDelete(int position) {

        // Removing an entry shifts every later item down by one. For example, deleting index 2 of
        // 5 moves the items at 3 and 4 to 2 and 3, so the whole list is refreshed instead of one
        // row.
        if (mData != null && mData.size() > 0) {
            mData.remove(position);
        }

        // The controller's active index is reset to 0, because the old index would now refer to
        // whichever item shifted into it.
        mAudioControl.setPosition(0);
        notifyDataSetChanged();
    }

    /**
     * Records the play state in the bean first, so a later rebind agrees with it. The icons are
     * swapped only when both views are bound.
     */
    @Override
    public void isPlay(int position, boolean type) {

        if (mData != null && mData.size() > 0) {
            mData.get(position).setPlayStatus(type);

            if (getViewByPosition(getRecyclerView(), position, R.id.play) != null
                    && getViewByPosition(getRecyclerView(), position, R.id.pause) != null) {
                ImageView play = (ImageView) getViewByPosition(getRecyclerView(), position, R.id.play);
                ImageView pause = (ImageView) getViewByPosition(getRecyclerView(), position, R.id.pause);


                if (type) {
                    if (play != null) {
                        play.setVisibility(View.GONE);
                    }

                    if (pause != null) {
                        pause.setVisibility(View.VISIBLE);
                    }

                } else {
                    if (play != null) {
                        play.setVisibility(View.VISIBLE);
                    }

                    if (pause != null) {
                        pause.setVisibility(View.GONE);
                    }
                }
            }
        }

    }


    /**
     * Rebuilds a recycled row entirely from the bean: icons come from the play status, and texts
     * from the stored start and end times.
     */
    @Override
    protected void convert(BaseViewHolder helper, VoiceBean item) {
        TextView start_time = helper.getView(R.id.tv_start_time);
        TextView end_time = helper.getView(R.id.tv_end_time);

        ImageView delete = helper.getView(R.id.iv_delete_voice);
        ImageView play = helper.getView(R.id.play);
        ImageView pause = helper.getView(R.id.pause);

        if (item.getPlayStatus()) {
            play.setVisibility(View.GONE);
            pause.setVisibility(View.VISIBLE);
        } else {
            play.setVisibility(View.VISIBLE);
            pause.setVisibility(View.GONE);

        }

        // These registrations are what route play, pause and delete taps to onItemChildClick.
        helper.addOnClickListener(R.id.play);
        helper.addOnClickListener(R.id.pause);
        helper.addOnClickListener(R.id.iv_delete_voice);

        start_time.setText(item.getStartTime());
        end_time.setText(item.getEndTime());

        DefaultTimeBar exo_progress = helper.getView(R.id.exo_progress);
        // The bar always starts at 0 on bind, and only setCurPositionTime moves it afterwards.
        exo_progress.setPosition(0);
        // A recycled time bar still holds the scrub listener from the item it showed before. That
        // listener is kept as a view tag and removed before a new one is added, otherwise one bar
        // would collect listeners for several items.
        Object oldListener = exo_progress.getTag(R.id.exo_progress);
        if (oldListener instanceof TimeBar.OnScrubListener) {
            exo_progress.removeListener((TimeBar.OnScrubListener) oldListener);
        }
        TimeBar.OnScrubListener scrubListener = new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {


            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                // mData.indexOf(item) finds the item's current index (the first equal element), so
                // the check still holds after deletions shift positions. On the active row the
                // start text previews the scrubbed time, and on any other row the bar snaps back
                // to 0.
                if (mAudioControl.getPosition() == mData.indexOf(item)) {
                    start_time.setText(Util.getStringForTime(mAudioControl.getFormatBuilder(),
                            mAudioControl.getFormatter(), position));
                } else {
                    timeBar.setPosition(0);

                }

            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (mAudioControl != null) {
                    // A seek is only sent for the active row; scrubbing any other row is undone.
                    if (mAudioControl.getPosition() == mData.indexOf(item)) {
                        mAudioControl.seekToTimeBarPosition(position);
                    } else {
                        timeBar.setPosition(0);

                    }
                }

            }
        };
        exo_progress.addListener(scrubListener);
        exo_progress.setTag(R.id.exo_progress, scrubListener);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int clickPosition) {
        // Worked out before any branch runs, while the controller still holds the previously
        // active position.
        boolean sameFlag = playNClickIsSame(mAudioControl.getPosition(), clickPosition);

        switch (view.getId()) {
            case R.id.iv_delete_voice:

                // The clicked index is handed to the controller before onDelete is invoked.
                mAudioControl.setPosition(clickPosition);
                mAudioControl.onDelete();

                break;
            case R.id.play:

                // Uses the controller's still-old position to reset the previous row before
                // onStart makes the clicked row the active one.
                initStatus(mAudioControl.getPosition(), clickPosition);

                if (mData != null && mData.size() > 0) {
                    // A local file is preferred over the URL. String.valueOf turns a null URL into
                    // the text "null" rather than throwing.
                    if (mData.get(clickPosition).getFile() != null) {
                        mAudioControl.onPrepare(String.valueOf(mData.get(clickPosition).getFile()));
                    } else {
                        mAudioControl.onPrepare(String.valueOf(mData.get(clickPosition).getUrl()));

                    }
                }

                mAudioControl.onStart(clickPosition);

                break;
            case R.id.pause:
                // A pause tap is ignored unless the clicked row is the one the controller is
                // playing.
                if (sameFlag) {
                    mAudioControl.onPause();
                }

                break;
        }
    }


    private boolean playNClickIsSame(int play, int click) {
        return play == click;
    }


    //设置数据源数据
    public void setCircleVideoList(List<VoiceBean> circleVideoList) {
        // The caller's list becomes the adapter's data by reference, so removals in isDelete also
        // change that list.
        this.mData = circleVideoList;
        notifyDataSetChanged();
    }
}
