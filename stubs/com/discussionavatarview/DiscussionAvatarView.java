// Stand-in for com.discussionavatarview.DiscussionAvatarView (not served): a row of round
// avatars, each overlapping the one before by a third, loaded from URLs with Glide.
package com.discussionavatarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

public class DiscussionAvatarView extends LinearLayout {
    private static final int MAX_COUNT = 5;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initDatas(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = getLayoutParams() != null && getLayoutParams().height > 0
                ? getLayoutParams().height : (int) (24 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < urls.size() && i < MAX_COUNT; i++) {
            CircleImageView avatar = new CircleImageView(getContext());
            avatar.setBorderWidth(Math.max(1, size / 24));
            avatar.setBorderColor(0xFFFFFFFF);
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = -size / 3;
            }
            addView(avatar, params);
            Glide.with(getContext()).load(urls.get(i)).into(avatar);
        }
    }
}
