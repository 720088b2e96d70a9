/*
 * Builds an image carousel inside a caller-supplied ViewPager, with one ImageView page per URL and
 * an optional RecyclerView row of dots. setBanner wires everything and stores the pager, dot list
 * and page count in fields. The page-change listener records the selected page in current and
 * redraws the dots, whose binding reads current. startAutoPlay sets playing and posts autoPlay on
 * this object's Handler, and autoPlay then reschedules itself. Attach and detach of the pager
 * cancel that chain and, if playing, restart it; setBanner must run first, because autoPlay run
 * with count 0 neither moves nor reposts.
 */
package com.obtetix.mindcherish.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtetix.mindcherish.R;
import com.obtetix.mindcherish.util.DPUtils;
import com.obtetix.mindcherish.util.ImageMethods;

import java.util.ArrayList;
import java.util.List;

/**
 * 把图片轮播装进给定的 ViewPager，给定的 RecyclerView 显示指示点
 */
public class BannerView {

    /**
     * Interval between automatic page advances, in milliseconds (3000 ms = 3 s). It is used for
     * both the first post and each repost.
     */
    private static final long DELAY_TIME = 3000;

    private ViewPager viewPager;
    private RecyclerView indicatorView;
    /**
     * Number of pages, taken from urls.size(); a value of 0 or 1 disables auto-play and hides the
     * dots.
     */
    private int count;
    /**
     * Index of the selected page, written only by the page-change listener; onBindViewHolder
     * compares each dot's position with it.
     */
    private int current;
    /**
     * Set by startAutoPlay and never cleared here; the attach listener uses it to decide whether
     * to restart auto-play.
     */
    private boolean playing;
    private final Handler handler = new Handler();

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With one page or none the runnable neither moves nor reposts, which ends the chain.
            // The modulo wraps the last page to the first, e.g. with count 4, page 3 goes to (3 +
            // 1) % 4 = 0.
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };

    public void setBanner(final Context context, ViewPager bannerViewPager, RecyclerView bannerRecycleView,
                          final List<String> texts, final List<String> urls, final OnClickListener listener) {
        this.viewPager = bannerViewPager;
        this.indicatorView = bannerRecycleView;
        this.count = urls.size();
        // Detaching the pager cancels pending advances so they stop while it is off screen.
        // Reattaching reposts only if auto-play was started, removing any pending copy first so
        // that at most one chain runs.
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (playing) {
                    handler.removeCallbacks(autoPlay);
                    handler.postDelayed(autoPlay, DELAY_TIME);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(autoPlay);
            }
        });
        // Pages are built once and kept for the adapter's lifetime; instantiateItem reuses these
        // same views instead of creating new ones.
        final List<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Copied into a final local so that each click listener reports its own index.
            final int position = i;
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // texts may be null or shorter than urls; pages without a matching text get no content
            // description.
            if (texts != null && i < texts.size()) {
                imageView.setContentDescription(texts.get(i));
            }
            new ImageMethods().setImageView(context, imageView, urls.get(i));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.cickPostion(position);
                    }
                }
            });
            pages.add(imageView);
        }
        // isViewFromObject compares identity because instantiateItem returns the page view itself
        // as its key.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                // notifyDataSetChanged rebinds every dot, so the old and new selected dots swap
                // images.
                if (indicatorView != null && indicatorView.getAdapter() != null) {
                    indicatorView.getAdapter().notifyDataSetChanged();
                }
            }
        });
        if (indicatorView != null) {
            indicatorView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            indicatorView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View dot = new View(parent.getContext());
                    int size = DPUtils.dip2px(parent.getContext(), 6);
                    RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
                    params.leftMargin = params.rightMargin = DPUtils.dip2px(parent.getContext(), 3);
                    dot.setLayoutParams(params);
                    return new RecyclerView.ViewHolder(dot) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    holder.itemView.setBackgroundResource(position == current
                            ? R.mipmap.page_indicator_focused : R.mipmap.page_indicator_unfocused);
                }

                @Override
                public int getItemCount() {
                    // A single page shows no dots, e.g. count 1 gives 0 items.
                    return count > 1 ? count : 0;
                }
            });
        }
    }

    public void startAutoPlay() {
        playing = true;
        // Removing first means calling this twice does not double the rate of advance.
        handler.removeCallbacks(autoPlay);
        handler.postDelayed(autoPlay, DELAY_TIME);
    }

    public interface OnClickListener {
        void cickPostion(int position);
    }
}
