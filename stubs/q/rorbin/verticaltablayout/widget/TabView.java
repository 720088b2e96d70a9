// Stand-in for q.rorbin.verticaltablayout.widget.TabView (VerticalTabLayout, not served): one tab,
// an optional icon beside its title; checked while selected.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * TabView is concrete here with its own layout and draws no badge; in the library TabView is
 * abstract, QTabView supplies the layout, and tabs can show a badge.
 */
public class TabView extends FrameLayout implements ITabView, Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private final ImageView mIcon;
    private final TextView mTitle;
    private TabTitle mTabTitle;
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        mIcon.setVisibility(GONE);
        int iconSize = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.rightMargin = iconSize / 4;
        container.addView(mIcon, iconParams);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        container.addView(mTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public TabView setTitle(TabTitle title) {
        mTabTitle = title != null ? title : new TabTitle.Builder().build();
        mTitle.setText(mTabTitle.getContent());
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTabTitle.getTitleTextSize());
        refreshTitleColor();
        return this;
    }

    /**
     * Shows the image at this URL as the tab's icon; null hides the icon.
     */
    public TabView setIconUrl(String url) {
        if (url == null) {
            mIcon.setVisibility(GONE);
        } else {
            mIcon.setVisibility(VISIBLE);
            Glide.with(getContext()).load(url).into(mIcon);
        }
        return this;
    }

    private void refreshTitleColor() {
        if (mTabTitle != null) {
            mTitle.setTextColor(mChecked ? mTabTitle.getColorSelected() : mTabTitle.getColorNormal());
        }
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        refreshTitleColor();
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
