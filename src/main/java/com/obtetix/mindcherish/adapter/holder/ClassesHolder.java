/*
 * Binds a course card in feed and list screens from a JSON object whose shape depends on the type
 * string given at construction. For the feed types RECOMD, ATTENTION, Course_Add, userTrends and
 * TAG_TRENDS, the course sits under content and the acting user under actor; for other types the
 * object is the course itself. setData fills the header for actor-carrying types, then the title,
 * owner, section counts, subscription text and price label. The TYPE_MY list gets its own layout
 * of counts and last-studied text. onClick uses the stored object to open the course page or the
 * actor's user center.
 */
package com.obtetix.mindcherish.adapter.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.my.helper.MyInfoHelper;
import com.obtetix.mindcherish.fragment.column.ClassesFragment;
import com.obtetix.mindcherish.ui.helper.CommonHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.ui.helper.UCenterHelper;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;
import com.obtetix.mindcherish.util.TimeUtils;

import net.minidev.json.JSONObject;

public class ClassesHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    /**
     * Screen type chosen by the caller; it decides the data shape, header visibility, click
     * targets and which count layout setData uses.
     */
    String mType = "";
    /**
     * Whole object from the last setData call, kept so onClick can read the actor and content ids.
     */
    JSONObject mObj;
    public RelativeLayout rl_class;
    public ImageView iv_type_icon;
    private TextView iv_type_tv;
    public ImageView iv_head1;
    public TextView tv_name1;
    public TextView tv_info1;
    public TextView tv_info2;
    public TextView tv_info3;
    public TextView tv_numbooking1;
    public TextView iv_ifrecomd1;
    private ImageView ivHead;
    private ImageView ivV;
    private TextView tvTime;
    private TextView tvName;
    public TextView original_follow1;




    /**
     * Header views are only looked up for ATTENTION, userTrends and TAG_TRENDS, where the header
     * row is visible and clickable; for other types they stay null and the header is hidden.
     */
    public ClassesHolder(ViewGroup parent, String type, final IClassMusicClickLisenter click, String tag){
        super(parent, R.layout.view_class);
        mType = type;

        LinearLayout viewById = $(R.id.rl_head);
        if((type != null && (type.equals("ATTENTION"))) || mType.equals("userTrends") ||
                mType.equals("TAG_TRENDS")){
            ivHead = $(R.id.iv_head);
            ivV = $(R.id.iv_head_identify);
            tvTime =  $(R.id.tv_head_time);
            tvName =  $(R.id.tv_head_name);

            viewById.setVisibility(View.VISIBLE);
            viewById.setOnClickListener(this);
        } else{
            viewById.setVisibility(View.GONE);
        }
        // The tag decides, through UCenterHelper, whether the bottom spacer view shows.
        UCenterHelper.setBottomSpaceViewVisible(tag, $(R.id.view_bottom));
        rl_class = $(R.id.rl_class);
        iv_type_icon = $(R.id.iv_type_icon);
        iv_type_tv = $(R.id.iv_type_tv);
        iv_head1 = $(R.id.iv_head_thumb);
        iv_ifrecomd1 = $(R.id.iv_ifrecomd);
        original_follow1 = $(R.id.original_follow);
        tv_name1 = $(R.id.tv_name);
        tv_info1 = $(R.id.tv_info1);
        tv_info2 = $(R.id.tv_info2);
        tv_info3 = $(R.id.tv_info3);
        tv_numbooking1 = $(R.id.tv_numbooking);
        rl_class.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Feed types: the header opens the actor's user center, and the card opens the course page
        // with the content id.
        if ((mType != null && (mType.equals("RECOMD") || mType.equals("ATTENTION") ||
                mType.equals("Course_Add") || mType.equals("userTrends"))) || mType.equals("TAG_TRENDS")) {
            // Assumes setData has already run; a missing actor or content makes the tap do nothing.
            JSONObject actor = (JSONObject) mObj.get("actor");
            String actorId = actor != null ? actor.getAsString("id") : null;
            switch (view.getId()){
                case R.id.rl_head:
                    if (actor != null) {
                        SkipHelper.skipUCenterActivity((Activity) getContext(),actor.getAsString("id"));
                    }
                    break;
                case R.id.rl_class:
                    JSONObject content = (JSONObject) mObj.get("content");
                    if (content != null) {
                        WebDetailActivity.startActivity(getContext(),"/course/content?id=",content.getAsString("id"),getContext().getResources().getString(R.string.goodclasses));
                    }
                    break;
            }
        } else {
            // Plain course objects: the card opens the course page with the object's own id.
            switch (view.getId()) {
                case R.id.rl_class:
                case R.id.iv_head:
                    WebDetailActivity.startActivity(getContext(), "/course/content?id=",mObj.getAsString("id"),getContext().getResources().getString(R.string.goodclasses));
                    break;
            }
        }
    }

    @Override
    public void setData(Object data) {
        // A null item is skipped, so the views keep the previous row's content.
        if (data == null) {
            return;
        }
        super.setData(data);
        JSONObject obj = (JSONObject) data;
        JSONObject mData = null;
        if ((mType != null && (mType.equals("RECOMD") || mType.equals("ATTENTION") ||
                mType.equals("Course_Add") || mType.equals("userTrends"))) || mType.equals("TAG_TRENDS")) {
            mData = (JSONObject) obj.get("content");
        } else {
            mData = obj;
        }

        // mObj is stored before the content null check, so clicks see the latest object even when
        // nothing is drawn.
        mObj = obj;
        if (mData == null) {
            return;
        }

        String sectionType = mData.getAsString("section_type");
        // Only audio and video set the icon and label; any other section type keeps what the
        // recycled view showed, and the label is made visible in every case.
        if ((sectionType != null && sectionType.equals("audio"))) {
            iv_type_icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.live_class_audio));
            iv_type_tv.setText("音频");
        } else if ((sectionType != null && sectionType.equals("video"))) {
            iv_type_tv.setText("视频");
            iv_type_icon.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.live_class_video));

        }

        iv_type_tv.setVisibility(View.VISIBLE);

        // Missing actor fields fall back to empty strings before the header is drawn; the activity
        // label comes from the type field with "actor" removed.
        if (mType != null && (mType.equals("ATTENTION") || mType.equals("Course_Add") || mType.equals("userTrends")) || mType.equals("TAG_TRENDS") ) {
            JSONObject actor = (JSONObject) obj.get("actor");
            String face = "";
            String vStatus = "";
            String vName = "";
            String nickname = "";
            if(actor != null){
                if (actor.getAsString("face") != null) {
                    face = actor.getAsString("face");
                }
                if (actor.getAsString("is_expert") != null) {
                    vStatus = actor.getAsString("is_expert");
                }
                if (actor.getAsString("expert_level_name") != null) {
                    vName = actor.getAsString("expert_level_name");
                }

                if (actor.getAsString("nickname") != null) {
                    nickname = actor.getAsString("nickname");
                }
            }
            String time = "";
            if (obj.getAsString("time_line_date") != null){
                time = obj.getAsString("time_line_date");
            }
            String type = NormalUtils.getActorType(obj.getAsString("type")).replace("actor","");
            CommonHelper.setHeaderNameAndTime(getContext(), nickname, time, type, face, vStatus, vName, ivHead, ivV, tvName, tvTime);
        }

        // Search results go through NormalUtils.setEmText; if that throws, the plain name is
        // shown.
        if(mType.equals(ClassesFragment.TYPE_ALL_SEARCH)){
            try {
                NormalUtils.setEmText(mData.getAsString("name"), tv_name1,getContext());
            } catch (Exception e) {
                tv_name1.setText(mData.getAsString("name"));
            }
        } else {
            tv_name1.setText(mData.getAsString("name"));
        }

        // The owner's nickname takes priority over the actor's; with neither, the third info line
        // is hidden but still takes up its space.
        JSONObject owner = (JSONObject) mData.get("owner");
        JSONObject actor = (JSONObject) mData.get("actor");
        if(owner != null){
            tv_info3.setText(owner.getAsString("nickname"));
        } else if(actor != null){
            tv_info3.setText(actor.getAsString("nickname"));
        }else{
            tv_info3.setVisibility(View.INVISIBLE);
        }
        Object playSection = mData.get("play_section");  //最近播放(已购)
        String amount = mData.getAsString("section_amount"); // 总课程数
        String courses;
        // With no amount the text is "共 0 节"; otherwise e.g. amount 12 and payer_amount 30 give "共
        // 12 节  30 人已订阅".
        if (amount == null || amount.isEmpty()) {
            courses = "共 0 节";
        } else {
            courses = "共 " + amount + " 节  " + mData.getAsString("payer_amount") + " 人已订阅";
        }

        final String articleId = mData.getAsString("id");

        // TYPE_MY layout: the subscriber count is written first, then overwritten below by either
        // the section info or the courses text.
        if(mType.equals(ClassesFragment.TYPE_MY)) {
            tv_numbooking1.setText(mData.getAsString("payer_amount") + " 人已订阅");

            if (playSection != null) {
                String section_notice = mData.getAsString("section_notice");   //更新节数
                if (amount != null && !amount.isEmpty()) {
                    if (section_notice != null && !section_notice.isEmpty()) {
                        tv_info3.setText("共 " + amount + " 节 ");
                    } else {
                        tv_info3.setText("共 " + amount + " 节 ");
                    }
                }else{
                    tv_info3.setText("共 0 节 ");
                }


                JSONObject playObj = (JSONObject) playSection;
                String sectionId = playObj.getAsString("id");
                String newMusic = "";
                if (playObj.getAsString("title") != null) {
                    newMusic = playObj.getAsString("title");
                } else {
                    newMusic = "暂无更新";
                }

                // If compareDate of read_at against section_at returns 1, the title is shown with
                // the new-update span in grey. Otherwise the no-update placeholder is shown in
                // grey, and a real title is shown as the last studied one in the primary color.
                if (TimeUtils.compareDate(mData.getAsString("read_at"), mData.getAsString("section_at")) == 1) {
                    tv_numbooking1.setText(MyInfoHelper.setSpannableNewString(getContext(), newMusic));
                    tv_numbooking1.setTextColor(getContext().getResources().getColor(R.color._999999));
                } else if ("暂无更新".equals(newMusic)) {
                    tv_numbooking1.setText(newMusic);
                    tv_numbooking1.setTextColor(getContext().getResources().getColor(R.color._999999));
                } else {
                    tv_numbooking1.setText("上次学习：" + newMusic);
                    tv_numbooking1.setTextColor(getContext().getResources().getColor(R.color.Primary));
                }
            } else {
                // No play section: the counts move to tv_info2, and the booking line shows the
                // courses text.
                tv_info2.setText("共 0 节  暂无更新");
                tv_numbooking1.setText(courses);
            }

        }else {
            // Other types show the section count plus the total length, formatted by
            // TimeUtils.formatSeconds when present; e.g. amount 12 gives "共 12 节 " followed by the
            // formatted length.
            String section_length = mData.getAsString("section_length");
            if (section_length != null && !section_length.isEmpty()) {
                section_length = TimeUtils.formatSeconds(section_length);
            }
            tv_info2.setText("共 " + mData.getAsString("section_amount") + " 节 " + section_length);

            tv_numbooking1.setText(courses);
        }


       // Price label: hidden for TYPE_MY. Otherwise need_pay "0" shows subscribed, pay_mode "pwd"
       // shows the special-session label, a nonzero price shows the price in yuan, and a missing
       // or "0" price shows free.
       if(mType.equals(ClassesFragment.TYPE_MY)){
           original_follow1.setVisibility(View.GONE);
       }else{
           String need_pay = mData.getAsString("need_pay");
           if(need_pay != null && need_pay.equals("0")){
               original_follow1.setText("已订阅");
               original_follow1.setTextColor(getContext().getResources().getColor(R.color.black37));
           }else{
               String pay_mode = mData.getAsString("pay_mode");
               if(pay_mode != null && pay_mode.equals("pwd")){
                   original_follow1.setText("专场");
                   original_follow1.setTextColor(getContext().getResources().getColor(R.color._4A90E2));
               }else{
                   String price = mData.getAsString("price");
                   if(price != null && !price.equals("0")){
                       original_follow1.setText(mData.getAsString("price") + " 元");
                       original_follow1.setTextColor(getContext().getResources().getColor(R.color.Primary));
                   }else{
                       original_follow1.setText("免费");
                       original_follow1.setTextColor(getContext().getResources().getColor(R.color._009A61));
                   }
               }
           }
       }




        // The thumbnail is only loaded when present; an empty thumb leaves the recycled image in
        // place.
        if(!TextUtils.isEmpty(mData.getAsString("thumb"))){
            new ImageMethods().setImageView(getContext(), iv_head1, mData.getAsString("thumb"));
        }
    }

    /* 课程条目点击监听接口 */
    public interface IClassMusicClickLisenter{
        /**
         * Callback for a course item's play tap, passing the image view, file url and id, remove
         * and playing flags, and the item object.
         */
        void onClassMusicItemClick(ImageView imageView, String fileUrl, String fileId,
                                   int isRemove, int playing, JSONObject obj);

    }
}
