/*
 * Works out a display state from 1 to 4 for an activity from its two deadlines and its need_pay
 * flag, then styles a status TextView, a buy view and a banner image for that state. Each
 * initActivity overload reads those fields from its own data type, turns time strings into numbers
 * with NormalUtils.getTimestamp (a missing time becomes 0), and calls ActivityStateChange. It then
 * passes the result to one of two styling methods. ActivityUIChange draws a small dot beside the
 * status text and toggles tvBuy, while ActivityUIChange2 sets a background shape instead.
 * currentTime is a shared static that every state computation overwrites.
 */
package com.obtetix.mindcherish.activity.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.my.bean.ActivityListsBean;
import com.obtetix.mindcherish.bean.FavoriteListBean2;
import com.obtetix.mindcherish.bean.bean2.home.BatchRecomdListsBean;
import com.obtetix.mindcherish.bean.entity.TrendsEntity;
import com.obtetix.mindcherish.bean.rows.ActiveRows;
import com.obtetix.mindcherish.util.ImageMethods;
import com.obtetix.mindcherish.util.NormalUtils;

import net.minidev.json.JSONObject;

public class ActivityHelper {
    /**
     * When need_pay equals this text and entry is still open, the state is 1; any other value,
     * null included, gives 2.
     */
    public static String ACTIVITY_TO_NEEDPAY="1";//1 需要报名
    /**
     * Refreshed each time a state is worked out, so every state below uses the current time.
     */
    public static long currentTime=System.currentTimeMillis();
    /**
     * Teaching mode for which ActivityUIChange shows tvBuy once the activity has ended.
     */
    public static String XIAOE="xiaoe";
    // 1 需要报名
    // 2 已报名
    // 3 活动进行中
    // 4 活动已结束
    public static int ActivityStateChange(String out_state,long activity_end_time,long entry_end_time){
        int state=0;
        currentTime=System.currentTimeMillis();
        if(currentTime > activity_end_time){   //4 活动结束
            state=4;
        }else if(currentTime > entry_end_time){ //3.报名结束,活动进行中
            state=3;
        }else if(ACTIVITY_TO_NEEDPAY.equals(out_state)){//1.报名未结束，可报名
            state=1;
        }else {//2.报名未结束，已报名
            state=2;
        }
        return state;
    }
    /**
     * tvBuy must be non-null because setVisibility is always called on it. The tag==1 path passes
     * null only to ActivityUIChange2, which never touches it.
     */
    public static void ActivityUIChange(Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back,String teachingMode,int state,String banner){
        Drawable dw=null;
        // XIAOE.equals tolerates a null teachingMode, which simply hides tvBuy.
        if(XIAOE.equals(teachingMode)&& state==4){
                tvBuy.setVisibility(View.VISIBLE);
        }else {
                tvBuy.setVisibility(View.GONE);
        }

        // States 2 and 3 leave dw null, so no dot is drawn. Any unknown state, such as 0, is
        // styled the same as ended.
        switch (state){
            case 1:
                dw = mContext.getResources().getDrawable(R.drawable.shape_circle_8_primary, null);
                recy_tv_state.setText(mContext.getResources().getString(R.string.is_registering));
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color.white, null));
                break;
            case 2:
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color.activity_end, null));
                recy_tv_state.setText(mContext.getResources().getString(R.string.is_registered));
                break;
            case 3:
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color.black25, null));
                recy_tv_state.setText(mContext.getResources().getString(R.string.processing));
                break;
            case 4:
                dw=mContext.getResources().getDrawable(R.drawable.shape_circle_8_gray, null);
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color.activity_end, null));
                recy_tv_state.setText(mContext.getResources().getString(R.string.activity_ends));
                break;
            default:
                dw=mContext.getResources().getDrawable(R.drawable.shape_circle_8_gray, null);
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color.activity_end, null));
                recy_tv_state.setText(mContext.getResources().getString(R.string.activity_ends));
        }
        // Compound drawables need bounds before setCompoundDrawables; this one is an 8dp square.
        // Passing null in the next call clears a dot left over from an earlier bind of the same
        // view.
        if(dw!=null) {
            dw.setBounds(0,0, SizeUtils.dp2px(8),SizeUtils.dp2px(8));
        }
        recy_tv_state.setCompoundDrawables(dw,null,null,null);
        // The thumbnail query is appended straight after the banner, so the banner is expected to
        // carry no query string of its own.
        new ImageMethods().setImageView(mContext,recy_siv_back,banner+"?imageMogr2/thumbnail/720x360!");
    }
    /**
     * Only state 1 gets the primary background and white text. States 2 to 4 and the default share
     * one gray shape and one gray color, and only the text differs.
     */
    public static void ActivityUIChange2(Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back,String teachingMode,int state,String banner){


        Drawable dw = mContext.getResources().getDrawable(R.drawable.shape_14_gray);

        switch (state){
            case 1:
                recy_tv_state.setBackground(mContext.getResources().getDrawable(R.drawable.shape_14_primary));
                recy_tv_state.setText(mContext.getString(R.string.is_registering));
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                recy_tv_state.setBackground(dw);
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color._999999));
                recy_tv_state.setText(mContext.getString(R.string.is_registered));
                break;
            case 3:
                recy_tv_state.setBackground(dw);
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color._999999));
                recy_tv_state.setText(mContext.getString(R.string.processing));
                break;
            case 4:
                recy_tv_state.setBackground(dw);
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color._999999));
                recy_tv_state.setText(mContext.getString(R.string.activity_ends));
                break;
            default:
                recy_tv_state.setBackground(dw);
                recy_tv_state.setTextColor(mContext.getResources().getColor(R.color._999999));
                recy_tv_state.setText(mContext.getString(R.string.activity_ends));
        }
        new ImageMethods().setImageView(mContext,recy_siv_back,banner+"?imageMogr2/thumbnail/720x360!");
    }

    //tag=1 使用ActivityUIChange2样式
    public static void initActivity(JSONObject content, int tag,Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back){
        // Times stay 0 when a key is absent, which makes ActivityStateChange return 4.
        long activity_end_time=0;
        long entry_end_time=0;
        if(content.getAsString("activity_end_time")!=null){
            activity_end_time= NormalUtils.getTimestamp(content.getAsString("activity_end_time"));
        }
        if(content.getAsString("entry_end_time")!=null){
            entry_end_time= NormalUtils.getTimestamp(content.getAsString("entry_end_time"));
        }
        // A missing need_pay becomes "", which is not "1", so an open entry shows as 2.
        int state= ActivityStateChange(content.getAsString("need_pay")!=null?content.getAsString("need_pay"):"",activity_end_time,entry_end_time);
        String teaching_mode=content.getAsString("teaching_mode")!=null?content.getAsString("teaching_mode"):null;
        String banner=content.getAsString("banner")!=null?content.getAsString("banner"):null;
        // ActivityUIChange2 receives null for tvBuy, since it does not touch that view.
        if(tag==1){
            ActivityUIChange2(mContext, null, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
        }else {
            ActivityUIChange(mContext, tvBuy, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
        }
    }

    //tag=1 使用ActivityUIChange2样式
    public static void initActivity(BatchRecomdListsBean.DataBean.RowsBean.ActivityBean content, int tag,Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back){
        // Same flow as the JSON overload, but fields come from bean getters.
        long activity_end_time=0;
        long entry_end_time=0;
        if(content.getActivity_end_time()!=null){
            activity_end_time= NormalUtils.getTimestamp(content.getActivity_end_time());
        }
        if(content.getEntry_end_time()!=null){
            entry_end_time= NormalUtils.getTimestamp(content.getEntry_end_time());
        }
        int state= ActivityStateChange(content.getNeed_pay()!=null?content.getNeed_pay():"",activity_end_time,entry_end_time);

        String teaching_mode=content.getTeaching_mode()!=null?content.getTeaching_mode():null;
        String banner=content.getBanner()!=null?content.getBanner():null;
        if(tag==1){
            ActivityUIChange2(mContext, null, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
        }else {
            ActivityUIChange(mContext, tvBuy, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
        }
    }

    public static void initActivity(ActivityListsBean.DataBean.RowsBean data, Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back){
        // need_pay is turned into text before being compared with "1". Missing times become 0 as
        // in the other overloads. These overloads have no tag and always use the dot style.
        int state= ActivityStateChange(!TextUtils.isEmpty(String.valueOf(data.getNeed_pay()))?String.valueOf(data.getNeed_pay()):null,data.getActivity_end_time()!=null?NormalUtils.getTimestamp(data.getActivity_end_time()):0,data.getEntry_end_time()!=null?NormalUtils.getTimestamp(data.getEntry_end_time()):0);

        String teaching_mode=data.getTeaching_mode()!=null?data.getTeaching_mode():null;
        String banner=data.getBanner()!=null?data.getBanner():null;
        ActivityUIChange(mContext, tvBuy, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
    }

    public static void initActivity(ActiveRows data, Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back){
        // Same state and styling steps as the overload above, applied to ActiveRows.
        int state= ActivityStateChange(!TextUtils.isEmpty(String.valueOf(data.getNeed_pay()))?String.valueOf(data.getNeed_pay()):null,data.getActivity_end_time()!=null?NormalUtils.getTimestamp(data.getActivity_end_time()):0,data.getEntry_end_time()!=null?NormalUtils.getTimestamp(data.getEntry_end_time()):0);

        String teaching_mode=data.getTeaching_mode()!=null?data.getTeaching_mode():null;
        String banner=data.getBanner()!=null?data.getBanner():null;
        ActivityUIChange(mContext, tvBuy, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
    }

    public static void initActivity(TrendsEntity data, Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back){
        // Same state and styling steps, applied to TrendsEntity.
        int state= ActivityStateChange(!TextUtils.isEmpty(String.valueOf(data.getNeed_pay()))?String.valueOf(data.getNeed_pay()):null,data.getActivity_end_time()!=null?NormalUtils.getTimestamp(data.getActivity_end_time()):0,data.getEntry_end_time()!=null?NormalUtils.getTimestamp(data.getEntry_end_time()):0);

        String teaching_mode=data.getTeaching_mode()!=null?data.getTeaching_mode():null;
        String banner=data.getBanner()!=null?data.getBanner():null;
        ActivityUIChange(mContext, tvBuy, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
    }

    public static void initActivity(FavoriteListBean2.DataBean.RowsBean.ContentBean data, Context mContext, TextView tvBuy, TextView recy_tv_state, ImageView recy_siv_back){
        // Same state and styling steps, applied to a favorite list content bean.
        int state= ActivityStateChange(!TextUtils.isEmpty(String.valueOf(data.getNeed_pay()))?String.valueOf(data.getNeed_pay()):null,data.getActivity_end_time()!=null?NormalUtils.getTimestamp(data.getActivity_end_time()):0,data.getEntry_end_time()!=null?NormalUtils.getTimestamp(data.getEntry_end_time()):0);

        String teaching_mode=data.getTeaching_mode()!=null?data.getTeaching_mode():null;
        String banner=data.getBanner()!=null?data.getBanner():null;
        ActivityUIChange(mContext, tvBuy, recy_tv_state,recy_siv_back,teaching_mode,state,banner);
    }
}
