/*
 * Two stateless helpers for the question detail screen: one recolours either the ask-again button
 * or the pay text according to an enabled flag, the other maps a list position to the level string
 * sent to the server.
 */
package com.obtetix.mindcherish.activity.questionanswer.helper;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.obtetix.mindcherish.R;

/**
 * 问答详情页面逻辑处理类
 */

public class QuestionAnswerInfoHelper {

    /**
     * 变更颜色
     * @param act
     * @param isEnable
     * @param tvPay
     * @param btnAgain
     * @param leve
     */
    public static void setChangeTxtColor(Activity act, boolean isEnable, TextView tvPay, Button btnAgain, String leve){
        // For "ask_again" only the button changes, gaining clickability and a background colour;
        // any other value only recolours the tvPay text and leaves the button untouched.
        if("ask_again".equals(leve)){
            btnAgain.setClickable(isEnable);
            if(isEnable){
                btnAgain.setBackgroundColor(act.getResources().getColor(R.color.Primary));
            }else{
                btnAgain.setBackgroundColor(act.getResources().getColor(R.color.grayend));
            }
        }else {
            if(isEnable){
                tvPay.setTextColor(act.getResources().getColor(R.color.Primary));
            }else{
                tvPay.setTextColor(act.getResources().getColor(R.color.grayblack));
            }
        }
    }

    /**
     * 问题回答类别
     * @param pos
    questionAnswerLevel	String	最多回答 hostest
    最新问答 newest
    我关注的 attention
    我回答的 asked
    智能排序 intelligent
     */
    public static String getQuestionAnswerLevel(int pos) {
        // Positions 0 to 4 map to asked, attention, intelligent, hostest and newest, so pos 3
        // returns "hostest"; any other position skips every case and returns "".
        String mPosition="";
        switch (pos) {
            case 0:
                mPosition="asked";//我回答的
                break;
            case 1:
                mPosition="attention";//我关注的
                break;
            case 2:
                mPosition="intelligent";//智能排序
                break;
            case 3:
                mPosition="hostest";//最多回答
                break;
            case 4:
                mPosition="newest";//最新问答
                break;
        }
        return mPosition ;
    }

}
