/*
 * Turns a push type, title, id and url into navigation. setNotify switches on the type string and
 * opens the matching screen, mostly WebDetailActivity with a path for that kind of content plus
 * the id and title. The public constants are the type strings it accepts, and an unmatched type
 * does nothing.
 */
package com.obtetix.mindcherish.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.activity.WebDetailActivity;
import com.obtetix.mindcherish.activity.ZDChoiceActivity;
import com.obtetix.mindcherish.activity.user.ExpertTagActivity;
import com.obtetix.mindcherish.ui.MainActivity;
import com.obtetix.mindcherish.ui.helper.SkipHelper;

public class NotifyUtils {

    /**
     * These are constant strings, so they can serve as case labels in setNotify's switch, and each
     * of them has a case there.
     */
    public final String ARTICLE = "article";
    public final String REWARD = "reward";
    public final String ACTIVITY = "activity";
    public final String COMMENT = "comment";
    public final String EXPERT = "expert";
    public final String CIRCLE = "circle";
    public final String CIRCLE_DYNAMIC = "circle_dynamic";
    public final String FINE = "fine";
    public final String ORGANIZATION = "organization";
    public final String USER = "user";
    public final String COURSE = "course";
    public final String COURSE_SECTION = "course_section";
    public final String COLLECTION = "collection";
    public final String LIVE = "live";
    public final String TORCH = "torch";
    public final String QUESTION = "question";
    public final String H5 = "h5";

    /**
     * type must be non-null, since switching on a null String throws NullPointerException. For
     * example, type "course" with id "7" opens WebDetailActivity with "/course/content?id=", "7"
     * and the title.
     */
    public void setNotify(Context context,String type,String title,String id,String url){
        switch (type) {
            case ARTICLE:
                WebDetailActivity.startActivity(context, "/article/content?id=", id, title);
                break;
            case ACTIVITY:
                WebDetailActivity.startActivity(context, "/activity/", id, title);
                break;
            case CIRCLE_DYNAMIC:
                WebDetailActivity.startActivity(context, "/circle/detail?id=", id, title);
                break;
            case COMMENT:
                Intent showDynamic = new Intent(context, MainActivity.class);
                showDynamic.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(showDynamic);
                break;
            // Expert messages open the same question page as QUESTION and also store the title as
            // the reward title.
            case EXPERT:
                WebDetailActivity.startActivity(context, "/question/content?id=", id, title);
                MindApplication.getInstance().setRewardTitle(title);
                break;
            case CIRCLE:
                WebDetailActivity.startActivity(context, "/circle/content?id=", id, title);
                break;
            case FINE:
                ZDChoiceActivity.startActivity(context, id);
                break;
            case COURSE:
                WebDetailActivity.startActivity(context, "/course/content?id=", id, title);
                break;
            case COURSE_SECTION:
                WebDetailActivity.startActivity(context, "/course/section?id=",id,title);
                break;
            case REWARD:
                WebDetailActivity.startActivity(context, "/reward/detail?id=", id, title);
                break;
            case USER:
                // The context is cast to Activity, so this case needs an activity context.
                SkipHelper.skipUCenterActivity((Activity) context,id);
                break;
            case ORGANIZATION:
                WebDetailActivity.startActivity(context, "/organization/content?id=", id, title);
                break;
            case LIVE:
                WebDetailActivity.startActivity(context,"/live/content?id=",id,title);
                break;
            case QUESTION:
                WebDetailActivity.startActivity(context, "/question/content?id=", id, title);
                break;
            case TORCH:
                Intent detail = new Intent(context, ExpertTagActivity.class);
                detail.putExtra("id",id);
                context.startActivity(detail);
                break;
            case COLLECTION:
                WebDetailActivity.startActivity(context, "/collection/content?id=", id, title);
                break;
            case H5:
                // H5 opens the url itself with an empty path and ignores id and title.
                WebDetailActivity.startActivity(context,"",url);
                break;
            default:
                break;
        }
    }
}
