// Stand-in for q.rorbin.verticaltablayout.VerticalTabLayout (not served): a vertical, scrolling
// list of TabViews built from a TabAdapter. A tap selects a tab and tells the listeners.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mTabSelectedListeners = new ArrayList<>();
    private int mSelectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        mTabStrip.removeAllViews();
        mSelectedPosition = -1;
        if (adapter == null) {
            return;
        }
        int tabHeight = (int) (50 * getResources().getDisplayMetrics().density);
        // Only the title, icon URL and background are read from the adapter; getIcon and getBadge
        // are never called here, whereas the library's VerticalTabLayout builds each tab's icon
        // and badge from them.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabView tab = new TabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            tab.setIconUrl(adapter.getIconUrl(i));
            int background = adapter.getBackground(i);
            if (background != 0) {
                tab.setBackgroundResource(background);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = mTabStrip.indexOfChild(v);
                    if (position < 0) {
                        return;
                    }
                    boolean reselected = position == mSelectedPosition;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : new ArrayList<>(mTabSelectedListeners)) {
                        if (reselected) {
                            listener.onTabReselected((TabView) v, position);
                        } else {
                            listener.onTabSelected((TabView) v, position);
                        }
                    }
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tabHeight));
        }
        setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            mTabSelectedListeners.add(listener);
        }
    }

    /**
     * Moves the selection to this tab and scrolls it into view; the listeners are not called.
     */
    public void setTabSelected(int position) {
        if (position < 0 || position >= mTabStrip.getChildCount()) {
            return;
        }
        // No indicator is drawn for the selection in this stub, unlike the library, which moves an
        // indicator to the selected tab.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            ((TabView) mTabStrip.getChildAt(i)).setChecked(i == position);
        }
        mSelectedPosition = position;
        final View tab = mTabStrip.getChildAt(position);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
            }
        });
    }

    public interface OnTabSelectedListener {

        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
