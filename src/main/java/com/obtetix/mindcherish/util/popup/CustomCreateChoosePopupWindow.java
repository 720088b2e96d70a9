/*
 * Builds a bottom popup where the signed-in user picks something to create (ask, answer, post,
 * article or a new circle), or jumps to their profile or draft list. The constructor inflates the
 * layout, binds the views, fills them from the first MyInfoData row in the local xUtils database,
 * wires the click handlers, then sizes the window and dims the host activity. Creation choices log
 * an analytics event and pass a service number, plus the cached expert flag and level name, to the
 * OnPopupClickListener. Profile and draft clicks navigate directly through SkipHelper. Callers
 * attach the listener after construction; until then, choice clicks are only logged.
 */
package com.obtetix.mindcherish.util.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtetix.mindcherish.MindApplication;
import com.obtetix.mindcherish.MySingleDB;
import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.bean.data.MyInfoData;
import com.obtetix.mindcherish.ui.helper.BaiduStatServiceEventHelper;
import com.obtetix.mindcherish.ui.helper.SkipHelper;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.ImageMethods;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 定制底部popupWindow(创建选择)
 */

public class CustomCreateChoosePopupWindow extends PopupWindow {
    /**
     * The host activity; setAlphaBg changes this activity's window alpha, so the whole screen
     * behind the popup dims.
     */
    private Activity context;
    private View mMenuView;
    /**
     * Obtained during field initialisation, which runs before the constructor body, so initData
     * can query it.
     */
    private DbManager db = MySingleDB.getDb();
    /**
     * The profile fields start as empty strings. When there is no profile row, a getter returns
     * null or the query fails, the views and the listener receive "" rather than null.
     */
    private String faceUrl = "";
    private String nickName = "";
    private String isExpert = "";
    private String expertLevelName = "";
    /**
     * Supplied by the caller and only shown in the drafts label; it is not read from the database.
     */
    private int draftAmount = 0;//草稿箱数量

    private LinearLayout ll_container;
    private LinearLayout ll_head;
    private ImageView iv_head;
    private TextView tv_name;
    private TextView tv_draft_count;
    private LinearLayout ll_ask;
    private LinearLayout ll_answer;
    private TextView tv_create;
    private TextView tv_dynamic;
    private TextView tv_article;
    private ImageView iv_close;


    public CustomCreateChoosePopupWindow(final Activity context, int draftAmount) {
        super(context);
        this.context = context;
        this.draftAmount = draftAmount;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            mMenuView = inflater.inflate(R.layout.dialog_choose_create, null);
        }
        // Views must be bound first, because initData and initListener both dereference the view
        // fields.
        findById(mMenuView);
        initData();
        initListener();
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(DPUtils.dip2px(context, 320));
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        this.setFocusable(true);
        // Dims the activity as soon as the popup is built, even before it is shown; the dismiss
        // listener and the close button set alpha back to 1.
        this.setAlphaBg(0.7f);
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_radius20_white);
        this.setBackgroundDrawable(drawable);
    }

    private void findById(View v) {
        ll_container = (LinearLayout) v.findViewById(R.id.ll_container);
        ll_head = (LinearLayout) v.findViewById(R.id.ll_head);
        iv_head = (ImageView) v.findViewById(R.id.iv_head);
        tv_name = (TextView) v.findViewById(R.id.tv_name);
        tv_draft_count = (TextView) v.findViewById(R.id.tv_draft_count);
        ll_ask = (LinearLayout) v.findViewById(R.id.ll_ask);
        ll_answer = (LinearLayout) v.findViewById(R.id.ll_answer);
        tv_create = (TextView) v.findViewById(R.id.tv_create);
        tv_dynamic = (TextView) v.findViewById(R.id.tv_dynamic);
        tv_article = (TextView) v.findViewById(R.id.tv_article);
        iv_close = (ImageView) v.findViewById(R.id.iv_close);
    }

    private void initData() {
        try {
            // findFirst yields the first stored MyInfoData row, or null if there is none. Each
            // value is copied only when it is non-null, so the empty defaults survive missing
            // columns.
            MyInfoData myInfoData = db.findFirst(MyInfoData.class);
            if (myInfoData != null) {
                if (myInfoData.getFace() != null) {
                    faceUrl = myInfoData.getFace();
                }
                if (myInfoData.getNickname() != null) {
                    nickName = myInfoData.getNickname();
                }
                if (myInfoData.getIs_expert() != null) {
                    isExpert = myInfoData.getIs_expert();
                }
                if (myInfoData.getExpert_level_name() != null) {
                    expertLevelName = myInfoData.getExpert_level_name();
                }
            }
        } catch (DbException e) {

        }
        // The avatar row is shown only for a non-empty face URL; the name text is set either way.
        if (!TextUtils.isEmpty(faceUrl)) {
            ll_head.setVisibility(View.VISIBLE);
            ImageMethods mImageMethods = new ImageMethods();
            mImageMethods.setFaceImage(context, iv_head, faceUrl);
        } else {
            ll_head.setVisibility(View.GONE);
        }
        tv_name.setText(nickName);
        // For example, draftAmount 3 gives the label "草稿箱(3)".
        tv_draft_count.setText("草稿箱(" + draftAmount + ")");
    }

    private void initListener() {
        // Restores full activity opacity whenever the popup closes, including taps outside the
        // focusable window.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlphaBg(1f);
                dismiss();
            }
        });

        // Avatar and name both log the same event and open the user center for the current user
        // id, turned into a String by concatenation.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_ProfilePhoto");
                SkipHelper.skipUCenterActivity(context,
                        MindApplication.getInstance().getUserid() + "");
                dismiss();
            }
        });
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_ProfilePhoto");
                SkipHelper.skipUCenterActivity(context,MindApplication.getInstance().getUserid() + "");
                dismiss();
            }
        });
        // Opens the draft list for the current user, always with the value "0".
        tv_draft_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_DraftBox");
                String userId = "" + MindApplication.getInstance().getUserid();
                String userValue = "0";
                SkipHelper.skipListTabDetailDraft(context, userId, userValue);
                dismiss();
            }
        });
        // Ask (0) and answer (1) dismiss the popup whether or not a listener is set.
        ll_ask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_AskQuestion");
                if (listener != null) {
                    listener.setSkipClickListener(0, isExpert, expertLevelName);
                }
                dismiss();
            }
        });
        ll_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_AnswerQuestion");
                if (listener != null) {
                    listener.setSkipClickListener(1, isExpert, expertLevelName);
                }
                dismiss();
            }
        });
        // Dynamic (2), article (3) and create (4) notify the listener but do not dismiss here, so
        // the popup stays showing unless something else closes it.
        tv_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_ReleaseCircleEssay");
                if (listener != null) {
                    listener.setSkipClickListener(2, isExpert, expertLevelName);
                }
            }
        });
        tv_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_ReleaseCircleArticle");
                if (listener != null) {
                    listener.setSkipClickListener(3, isExpert, expertLevelName);
                }
            }
        });
        tv_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaiduStatServiceEventHelper.statService(context, "PK_Event_FoundCircle");
                if (listener != null) {
                    listener.setSkipClickListener(4, isExpert, expertLevelName);
                }
            }
        });
        // Restores opacity before dismissing, the same as the dismiss listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlphaBg(1f);
                dismiss();
            }
        });
    }

    /**
     * Reads the activity window's current attributes, changes only alpha and writes them back;
     * public, so callers can adjust the dim level.
     */
    public void setAlphaBg(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Null until setOnPopupClickListener is called; every choice handler checks it before use.
     */
    private OnPopupClickListener listener;

    public void setOnPopupClickListener(OnPopupClickListener onPopupClickListener) {
        // 这个方法提供给外面的调用者设置事件处理
        this.listener = onPopupClickListener;
    }

    /**
     * The expert values delivered here are the ones read in initData at construction time, not
     * re-read on click.
     */
    public interface OnPopupClickListener {
        //        SERVICENUMBER 0：提问 1：回答 2：发表动态 3：写文章 4：创建问圈
        void setSkipClickListener(int SERVICENUMBER, String isExpert, String expertLevelName);
    }
}
