/*
 * Static helpers that fill the views of a user profile page from data that is already loaded, plus
 * one method that builds the feed list request URL. Each method receives the views to update and
 * the raw field values, which are mostly flag strings such as "0" or "1". From these it sets
 * visibility, text, colours and drawables. The class has no fields, so calls share no state and
 * can run in any order. The description helper is the exception in timing: it does its work on the
 * next layout pass and uses the private text-flattening routine.
 */
package com.obtetix.mindcherish.ui.helper;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.bean2.my.UserGetBean;
import com.obtetix.mindcherish.constant.Url;
import com.obtetix.mindcherish.util.NormalUtils;

import java.util.List;

public class UCenterHelper {
    /**
     * Returns the TextView's current text with every CRLF pair turned into a space and every
     * remaining LF dropped, so the lines are joined end to end; for example "ab\r\ncd\nef" becomes
     * "ab cdef".
     */
    private static String autoSplitText(final TextView tv) {
        final String rawText = tv.getText().toString(); //原始文本
        final TextPaint tvPaint = tv.getPaint(); //paint，包含字体等信息
        final float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r\n", " ").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            // Pieces are appended with no separator, which is what removes the LF breaks.
            sbNewText.append(rawTextLine);
        }
        return sbNewText.toString();
    }

    public static String getDynamicRequestUrl() {
        // Appends the feed list path to the base address held in Url.logURL, with no query
        // parameters.
        String url = Url.logURL + "/v1/feed/lists";
        return url;
    }

    /**设置动态列表选择内容tab样式**/
    public static void setTabStyle(Activity activity, int tabPos, TabLayout mTablayout, String[] mTitles, Integer[] mGetCount) {
        // Rebuilds every tab's custom view on each call. mTitles and mGetCount are read by tab
        // index and must each hold at least getTabCount() entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTablayout.getTabAt(i);
            if (tab != null) {
                // The view is inflated with no parent, so the root's layout params from the XML
                // are ignored; setCustomView then attaches it to the tab.
                View tabCustomView = LayoutInflater.from(activity).inflate(R.layout.tab_custom_title_layout, null);
                TextView tvCount = tabCustomView.findViewById(R.id.msgnum);
                tvCount.setText(NormalUtils.getStringNumber(mGetCount[i]));
                TextView tvTitle = tabCustomView.findViewById(R.id.tv_title);
                tvTitle.setText(mTitles[i]);
                // Only the tab at tabPos gets the dark colour, and the others keep the colour
                // declared in the layout, so a tabPos of -1 leaves every tab unhighlighted.
                if (i == tabPos) {
                    tvCount.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
                    tvTitle.setTextColor(activity.getResources().getColor(R.color.color_black_333333));
                }
                // The first tab never shows a count, whatever mGetCount[0] holds.
                if (i == 0) {
                    tvCount.setVisibility(View.GONE);
                } else {
                    tvCount.setVisibility(View.VISIBLE);
                }
                tab.setCustomView(tabCustomView);
            }
        }
    }

    /**设置底部留白空间可见**/
    public static void setBottomSpaceViewVisible(String tag, View view_bottom) {
        view_bottom.setVisibility(View.VISIBLE);
    }

    /**设置描述数据**/
    public static void setDescData(Activity activity, String uDesc, LinearLayout llDescriptionContainer, TextView tvIntroInfo, ImageView ivOpenContent) {
        final String desc = uDesc;
        // A null or empty description hides the whole container and registers no listener.
        if(!TextUtils.isEmpty(uDesc)){
            llDescriptionContainer.setVisibility(View.VISIBLE);
            // Measuring is deferred to layout so that getWidth() returns a real size. The listener
            // removes itself on its first pass, since the setText below asks for another layout.
            tvIntroInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    tvIntroInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    TextPaint textPaint =  tvIntroInfo.getPaint();
                    // The paint is set to the view's current text size so the measurement below
                    // matches what is drawn.
                    textPaint.setTextSize(tvIntroInfo.getTextSize());
                    // This is the width of the whole description on one line, truncated to int;
                    // for example, 512.7 px becomes 512.
                    int textLength = (int) textPaint.measureText(desc);
                    // The raw text must be set first because autoSplitText reads it back from the
                    // view; the flattened result then replaces it.
                    tvIntroInfo.setText(desc);
                    tvIntroInfo.setText(autoSplitText(tvIntroInfo));
                    // The width is compared with the full view width, padding included: with 512
                    // measured and a 480 px view the expand icon shows, and at 512 px or wider it
                    // is hidden. The measurement uses the raw description, not the flattened text
                    // that is shown.
                    if(textLength>tvIntroInfo.getWidth()){
                        ivOpenContent.setVisibility(View.VISIBLE);
                    }else{
                        ivOpenContent.setVisibility(View.GONE);
                    }
                }
            });
        }else{
            llDescriptionContainer.setVisibility(View.GONE);
        }
    }

    /**设置他人或自己的课程专栏名称**/
    public static void setMyOrHisCircleTitle(Activity activity, boolean isMy, TextView tv_name) {
        if(isMy){
            tv_name.setText(activity.getResources().getString(R.string.my_circle));
        }else{
            tv_name.setText(activity.getResources().getString(R.string.his_circle));
        }
    }

    /**设置他人或自己页面显示右边加粉或编辑**/
    public static void setEditOrFollowVisible(boolean isMy, TextView tvEditMyData, TextView tv_attention_myinfo) {
        // Logged-out users see neither button, even on their own page; when logged in, exactly one
        // of edit or follow is shown, depending on isMy.
        if(MindApplication.getInstance().isLogin()) {
            if (isMy) {
                tvEditMyData.setVisibility(View.VISIBLE);
                tv_attention_myinfo.setVisibility(View.GONE);
            } else {
                tvEditMyData.setVisibility(View.GONE);
                tv_attention_myinfo.setVisibility(View.VISIBLE);
            }
        }else{
            tvEditMyData.setVisibility(View.GONE);
            tv_attention_myinfo.setVisibility(View.GONE);
        }
    }

    /**设置是否是专家图标**/
    public static void setExpertIcon(Activity activity, String isExpert, String expertLevelName, ImageView ivVIcon) {
        // The badge shows only when isExpert is exactly "1" and expertLevelName is one of the
        // three known levels. Any other value, null or empty hides the view, so a badge from an
        // earlier call is not left visible.
        if(!TextUtils.isEmpty(isExpert) && isExpert.equals("1")){
            if(!TextUtils.isEmpty(expertLevelName)){
                if(expertLevelName.equals("expert")){
                    ivVIcon.setVisibility(View.VISIBLE);
                    ivVIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.diamond_big));    //专家
                }else if(expertLevelName.equals("talent")){
                    ivVIcon.setVisibility(View.VISIBLE);
                    ivVIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.diamond_low_big));     //人才
                }else if(expertLevelName.equals("enterprise")){
                    ivVIcon.setVisibility(View.VISIBLE);
                    ivVIcon.setImageDrawable(activity.getResources().getDrawable(R.mipmap.organization_big));     //org
                }else{
                    ivVIcon.setVisibility(View.GONE);
                }
            }else{
                ivVIcon.setVisibility(View.GONE);
            }
        } else{
            ivVIcon.setVisibility(View.GONE);
        }
    }

    /**设置已关注的背景和文字**/
    public static void setHasAttentionBackground(Activity activity, String hasAttention, String hasAttentionMe, TextView tv_attention_myinfo){
        // A null or empty hasAttention leaves the button as it was. "0" means not yet followed,
        // and any other value means followed.
        if(!TextUtils.isEmpty(hasAttention)) {
            if (hasAttention.equals("0")) {
                tv_attention_myinfo.setText(activity.getResources().getString(R.string.attention));
                tv_attention_myinfo.setBackground(activity.getResources().getDrawable(R.drawable.shape_22_ed742e));
                tv_attention_myinfo.setTextColor(activity.getResources().getColor(R.color.white));
                Drawable drawable = activity.getResources().getDrawable(R.drawable.add_attention);
                // setCompoundDrawables draws a drawable at its bounds, so the bounds are first set
                // to the drawable's minimum size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tv_attention_myinfo.setCompoundDrawables(drawable,null,null,null);
            } else {
                tv_attention_myinfo.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_22_f7));
                tv_attention_myinfo.setTextColor(activity.getResources().getColor(R.color.gray));
                // Clears the add icon that the not-followed branch may have set on an earlier
                // call.
                tv_attention_myinfo.setCompoundDrawables(null,null,null,null);
                // hasAttentionMe must be non-null here because equals is called on it; "1"
                // switches the label to the mutual-follow text.
                if(hasAttentionMe.equals("1")){
                    tv_attention_myinfo.setText(activity.getResources().getString(R.string.attention_each));
                }else{
                    tv_attention_myinfo.setText(activity.getResources().getString(R.string.hadattention));
                }
            }
        }
    }

    /**设置提问或问专家文本和样式**/
    public static void setAskQuestionText(Activity activity, String allowQuestion, int questionFee, boolean isMy, String isExpert, TextView tvAsk, LinearLayout llAsk) {
        // Non-experts never see the ask button. For experts, visibility depends only on isMy, but
        // the text and enabled state are updated either way.
        if (!TextUtils.isEmpty(isExpert) && isExpert.equals("1")) {
            String askHim = "";
            // Only an explicit "0" disables asking; null, empty and every other value leave the
            // button enabled.
            if (!TextUtils.isEmpty(allowQuestion) && allowQuestion.equals("0")) {
                askHim = activity.getResources().getString(R.string.close_ask_function);
                tvAsk.setClickable(false);
                tvAsk.setEnabled(false);
                tvAsk.setTextColor(activity.getResources().getColor(R.color.gray));
                llAsk.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_22_f7));
            } else {
                tvAsk.setClickable(true);
                tvAsk.setEnabled(true);
                tvAsk.setTextColor(activity.getResources().getColor(R.color.white));
                llAsk.setBackground(activity.getResources().getDrawable(R.drawable.shape_22_ed742e));
                if (questionFee > 0) {
                    // The fee is prefixed to the label as a bare number, so 30 gives "30" followed
                    // by the ask_he string; a fee of zero or less shows the free label.
                    askHim = questionFee + activity.getResources().getString(R.string.ask_he);
                } else {
                    askHim = activity.getResources().getString(R.string.ask_free);
                }
            }
            if (isMy) {
                llAsk.setVisibility(View.GONE);
            } else {
                llAsk.setVisibility(View.VISIBLE);
            }
            tvAsk.setText(askHim);
        } else {
            llAsk.setVisibility(View.GONE);
        }
    }

    /**设置大V信息可见**/
    public static void setClassifyVisible(Activity activity,List<UserGetBean.DataBean.ClassifysBean>  classifys, HorizontalScrollView hs_classify_container, TextView tv1_classify, TextView tv2_classify, TextView tv3_classify, TextView tv4_classify) {
        // The four label slots go in an array so that list position i maps to slot i.
        TextView[] textViews = new TextView[4];
        textViews[0] = tv1_classify;
        textViews[1] = tv2_classify;
        textViews[2] = tv3_classify;
        textViews[3] = tv4_classify;
        if(classifys != null && classifys.size() > 0) {
            hs_classify_container.setVisibility(View.VISIBLE);
            // At most four entries are shown, and the fifth and later items are ignored. An entry
            // whose bean or name is null gets its slot hidden here and receives no new text.
            for (int i = 0; i < classifys.size() && i < 4; i++) {
                if(classifys.get(i) != null && classifys.get(i).getName() != null) {
                    textViews[i].setText(classifys.get(i).getName());
                    textViews[i].setVisibility(View.VISIBLE);
                }else{
                    textViews[i].setVisibility(View.GONE);
                }
            }
            // Final visibility is then set from the list size alone, overriding the per-entry
            // choice above. The first min(size, 4) slots are shown and the rest hidden; for
            // example, a list of six shows all four.
            if(classifys.size()==1){
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.GONE);
                textViews[2].setVisibility(View.GONE);
                textViews[3].setVisibility(View.GONE);
            }else if(classifys.size()==2){
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.VISIBLE);
                textViews[2].setVisibility(View.GONE);
                textViews[3].setVisibility(View.GONE);
            }else if(classifys.size()==3){
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.VISIBLE);
                textViews[2].setVisibility(View.VISIBLE);
                textViews[3].setVisibility(View.GONE);
            }else{
                textViews[0].setVisibility(View.VISIBLE);
                textViews[1].setVisibility(View.VISIBLE);
                textViews[2].setVisibility(View.VISIBLE);
                textViews[3].setVisibility(View.VISIBLE);
            }
        } else{
            hs_classify_container.setVisibility(View.GONE);
        }
    }
}
