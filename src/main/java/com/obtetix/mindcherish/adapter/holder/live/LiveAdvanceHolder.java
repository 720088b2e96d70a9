/*
 * Shows a single live-broadcast recommendation card. Its content comes from a JSON string held by
 * MindApplication, parsed into a list of live rows, of which only the first is used. That row's
 * status picks the card's state. Status "1" shows the card with a waiting icon and status "2"
 * shows it with a playing icon. Any other non-null status hides the card. After each bind,
 * clicking the container opens a web detail page for the cached live id.
 */
package com.obtetix.mindcherish.adapter.holder.live;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.my.bean.LiveListsBean;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import java.lang.reflect.Type;
import java.util.List;

public class LiveAdvanceHolder extends BaseViewHolder<Object> {

    /**
     * Activity used to load the status drawables and to reset the image.
     */
    Activity act;
    private LinearLayout llContainer;
    private ImageView imageView;
    private TextView tvTitle;
    private TextView tvNum;
    private TextView tvContent;
    private String id;

    /**
     * TAG is handed to UCenterHelper to decide whether the bottom spacer view is visible.
     */
    public LiveAdvanceHolder(Activity act, ViewGroup parent, String TAG) {
        super(parent, R.layout.view_live_advance_recomd);
        this.act = act;
        llContainer = $(R.id.ll_container_live_advance);
        imageView = $(R.id.iv_head_live);
        tvTitle = $(R.id.tv_title_live);
        tvNum = $(R.id.tv_num_live);
        tvContent = $(R.id.tv_content_live);
        UCenterHelper.setBottomSpaceViewVisible(TAG, $(R.id.view_bottom));
    }

    /**
     * Called at the end of every setData, so container clicks only respond once a bind has
     * happened.
     */
    private void initListener() {
        llContainer.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
            // Passes a path prefix and the cached id separately, together with the live detail
            // title; if no bound row had an id, id is still null here.
            WebDetailActivity.startActivity(getContext(), "/live/content?id=", id,
                    getContext().getResources().getString(R.string.live_detail));
        }
    };

    @Override
    public void setData(Object data) {
        super.setData(data);
        Gson gson = new Gson();
        //指定一个泛型为LiveListsBean.DataBean.RowsBean的集合Type
        Type type = new TypeToken<List<LiveListsBean.DataBean.RowsBean>>() {
        }.getType();
        // Gson returns null for a null or empty string, which the check below covers along with an
        // empty list.
        List<LiveListsBean.DataBean.RowsBean> list = gson.fromJson(MindApplication.getInstance().getJsonStrLiveRecomd(), type);
        if (list != null && list.size() > 0) {
            LiveListsBean.DataBean.RowsBean recomdBean = list.get(0);
            if (recomdBean != null) {
                if (recomdBean.getId() != null) {
                    id = recomdBean.getId();
                }
                String status = "";
                String text = "";
                String beginTime = "";
                int playerNum = 0;
                String expertName = "";
                if (recomdBean.getBegin_at() != null) {
                    beginTime = recomdBean.getBegin_at();
                }
                // A null status leaves the container's visibility and image as an earlier bind set
                // them, and leaves the label text empty.
                if (recomdBean.getStatus() != null) {
                    status = recomdBean.getStatus();
                    if (status.equals("1")) {
                        llContainer.setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(act.getResources().getDrawable(R.mipmap.live_waiting));
                        text = "直播";
                    } else if (status.equals("2")) {
                        llContainer.setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(act.getResources().getDrawable(R.mipmap.live_playing));
                        text = "正在直播";
                    } else {
                        llContainer.setVisibility(View.GONE);
                        new ImageMethods().setImageView(act, imageView, "");
                    }
                }
                // An amount of zero keeps the default of 0, so the count line then reads "0 人已报名".
                if (recomdBean.getPayer_amount() != 0) {
                    playerNum = recomdBean.getPayer_amount();
                }
                if (recomdBean.getName() != null) {
                    expertName = recomdBean.getName();
                }
                // Status "2" shows only its label, "正在直播". Every other status shows the label, " ·
                // " and the formatted begin time, so status "1" gives "直播 · " plus the time, and
                // an unknown status begins with " · ".
                if (!TextUtils.isEmpty(status) && status.equals("2")) {
                    tvTitle.setText("" + text);
                } else {
                    tvTitle.setText(text + " · " + NormalUtils.getFormatDateTime(getContext().getString(R.string.live_time_pattern), beginTime));
                }
                tvNum.setText(playerNum + " 人已报名");
                // An empty name leaves tvContent unchanged, so a recycled holder keeps whatever
                // text it showed before.
                if (!TextUtils.isEmpty(expertName)) {
                    tvContent.setText(expertName);
                }
            }
        }

        initListener();
    }
}
