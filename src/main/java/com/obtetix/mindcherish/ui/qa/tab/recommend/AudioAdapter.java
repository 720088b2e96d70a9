/*
 * Lists audio clips as rows that show each clip's duration and a seek bar that can't be dragged.
 * Tapping a row opens the theme's web detail page aimed at that clip. setThemeId supplies the base
 * address that every row's click appends to, and the click reads it when tapped, not when bound.
 */
package com.obtetix.mindcherish.ui.qa.tab.recommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.circle.bean.AudiosBean;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.Holder> {
    private Context mContext;
    private List<AudiosBean> dataList = new ArrayList<>();
    private int index = 0;
    private String themeId;

    /**
     * Holds the caller's list itself; a null list gives zero rows.
     */
    public AudioAdapter(Context mContext, List<AudiosBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface BatchUserAttentionClickListener {
        void addAttentionClick(int pos, String target_user_id, int type);
    }

    private BatchUserAttentionClickListener listener;

    public void setListener(BatchUserAttentionClickListener listener) {
        this.listener = listener;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;


    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        AudiosBean listMaterial = null;
        if (dataList != null && dataList.size() > i && dataList.get(i) != null)
            listMaterial = dataList.get(i);
        // Visibility is set on both branches because a recycled holder may still carry the state
        // of its last item.
        if (listMaterial != null) {
            holder.ll_audio.setVisibility(View.VISIBLE);
            String answerTimeStr = NormalUtils.getAudioTime(listMaterial.getLength());
            holder.audio_time.setText(answerTimeStr);

            // 拦截触摸，禁止拖动进度条
            holder.seekBar.setOnTouchListener((v, event) -> {
                return true;
            });


            holder.ll_audio.setOnClickListener(view -> {
                // getAdapterPosition gives the row's position at tap time, so index 2 yields
                // themeId followed by "&_to=audio-2" even if rows have moved since binding.
                String webUrl = themeId + "&_to=audio-" + holder.getAdapterPosition();
                SkipHelper.skipCircleWebDetail2(mContext, webUrl, "动态详情");
            });
        }else{
            holder.ll_audio.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row uses the view_audio_zhuti layout, inflated without attaching it to the parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_audio_zhuti, viewGroup, false);
        return new Holder(view);
    }

    /**
     * Holds the duration label, the clickable row container and the seek bar, which are looked up
     * once per row.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView audio_time;
        RelativeLayout ll_audio;
        SeekBar seekBar;

        public Holder(@NonNull View itemView) {
            super(itemView);
            audio_time = itemView.findViewById(R.id.audio_time);
            ll_audio = itemView.findViewById(R.id.ll_audio);
            seekBar = itemView.findViewById(R.id.seekBar);
        }
    }
}
