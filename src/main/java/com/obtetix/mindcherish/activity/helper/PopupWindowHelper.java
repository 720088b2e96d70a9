package com.obtetix.mindcherish.activity.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.activity.login_onekey.SignActivityV1;
import com.obtetix.mindcherish.activity.questionanswer.bean.ExpertQuestionListsBean;
import com.obtetix.mindcherish.bean.Code;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.MyGson;
import com.obtetix.mindcherish.util.XUtils.MyCallBack;
import com.obtetix.mindcherish.util.XUtils.Myxhttp;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a bottom filter menu for an expert question and handles the user's choice.
 * showBottomPopWindow inflates the menu into one shared static PopupWindow and wires its four
 * buttons through setPopClickListener. It then shows the menu at the bottom of the screen and dims
 * the activity window to half alpha; the dismiss listener restores full alpha. Every button closes
 * the menu. Only "not see this question" also posts the question's archive id through
 * filterArchiveAdd, which first sends logged-out users to login. Each call replaces the shared
 * window's content view and dismiss listener, so the last caller's Activity and data are the ones
 * in use.
 */
public class PopupWindowHelper {
    /**
     * Created on first show and reused afterwards.
     */
    private static PopupWindow mPopuWindow;

    /**
     * 关闭popwindow
     */
    private static void dismissPopWindow(){
        // Does nothing if the window was never created or is already hidden.
        if(mPopuWindow!= null && mPopuWindow.isShowing()){
            mPopuWindow.dismiss();
        }
    }

    private static void filterArchiveAdd(final String archive_id, final Context context){

        // Logged-out users are sent to login and no request is made.
        if(!MindApplication.getInstance().isLogin()){
            SignActivityV1.startLogin(context,"login");
            return;
        }

        String url = Url.logURL + "/v1/filter_archive/add" + new Url().getLoginUrl();

        Map<String, Object> mEntrySubjectAddEntity = new HashMap<>();
        mEntrySubjectAddEntity.put("filtered_id",archive_id);

        Myxhttp myxhttp=new Myxhttp();
        // The request runs asynchronously. A code of 0 shows nothing; any other code shows the
        // server's msg as a short toast.
        myxhttp.Post( url, mEntrySubjectAddEntity, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Code code = new MyGson().Gson(result,Code.class);
                if(code.getCode()!=0){
                    Toast.makeText(context,code.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A single listener body serves all four buttons by switching on the clicked view's id.
     */
    private static void setPopClickListener(View viewClick, final Activity mAct, final ExpertQuestionListsBean.DataBean.RowsBean data) {
        viewClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // The menu closes before the request is sent, so the filter call goes out
                    // after the menu is gone.
                    case R.id.tv_no_see_this_question_filter://不看此问题
                        dismissPopWindow();
                        filterArchiveAdd(data.getArchive_id(),mAct);
                        break;
                    // The remaining choices only close the menu.
                    case R.id.tv_no_see_his_question_filter://不看专家提问
                        dismissPopWindow();
                        break;
                    case R.id.tv_complain_filter://投诉
                        dismissPopWindow();
                        break;
                    case R.id.tv_cancel://取消
                        dismissPopWindow();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public static void showBottomPopWindow(View view, final Activity mAct, ExpertQuestionListsBean.DataBean.RowsBean data) {
        // Full width and content height, set once when the window is first created.
        if (mPopuWindow == null) {
            mPopuWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        LayoutInflater inflater = LayoutInflater.from(mAct);
        // Inflating with a null root ignores the layout root's own layout params; the window's
        // size comes from the constructor.
        View popupView = inflater.inflate(R.layout.filter_user_popupwindow, null);
        TextView tvNoSeeThisQuestionFilter = (TextView) popupView.findViewById(R.id.tv_no_see_this_question_filter);
        TextView tvNoSeeHisQuestionFilter = (TextView) popupView.findViewById(R.id.tv_no_see_his_question_filter);
        TextView tvComplainFilter = (TextView) popupView.findViewById(R.id.tv_complain_filter);
        TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);

        //添加按键事件监听
        setPopClickListener(tvNoSeeThisQuestionFilter, mAct,data);
        setPopClickListener(tvNoSeeHisQuestionFilter, mAct,data);
        setPopClickListener(tvComplainFilter, mAct,data);
        setPopClickListener(tvCancel, mAct,data);

        //设置popupWindow的View
        mPopuWindow.setContentView(popupView);
        //设置可获取焦点
        mPopuWindow.setFocusable(true);
        //点击外部popueWindow消失
        mPopuWindow.setOutsideTouchable(true);
        //为了避免部分机型不显示，我们需要重新设置一下背景
        mPopuWindow.setBackgroundDrawable(mAct.getResources().getDrawable(R.drawable.shape_black));
        //显示
        mPopuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置backgroundAlpha透明度
        mPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //在dismss中恢复透明度
                WindowManager.LayoutParams params = mAct.getWindow().getAttributes();
                // Putting alpha back to 1 and clearing FLAG_DIM_BEHIND reverses the dimming. The
                // changes take effect only once setAttributes is called.
                params.alpha = 1f;
                mAct.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mAct.getWindow().setAttributes(params);
            }
        });
        // Dimming is applied after the window is shown; the dismiss listener above undoes it.
        WindowManager.LayoutParams windowparams = mAct.getWindow().getAttributes();
        windowparams.alpha = 0.5f;
        mAct.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mAct.getWindow().setAttributes(windowparams);

    }
}
