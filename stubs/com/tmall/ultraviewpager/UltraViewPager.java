/*
 * Stand-in for com.tmall.ultraviewpager.UltraViewPager (the served build needs the old support
 * library): hands its pages to an AndroidX ViewPager, repeats them endlessly when the infinite loop
 * is on, and shows one indicator dot per page with the given images, the current page's focused.
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends RelativeLayout {
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private static final int LOOPS = 400;
    private final ViewPager viewPager;
    private boolean infiniteLoop;
    private Indicator indicator;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.focus(position);
                }
            }
        });
    }

    /**
     * In this stub the flag takes effect only at the next setAdapter call. The library's
     * setInfiniteLoop also applies to an adapter that is already set.
     */
    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setAdapter(PagerAdapter adapter) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (infiniteLoop && count > 1) {
            viewPager.setAdapter(new LoopAdapter(adapter, count));
            viewPager.setCurrentItem(count * (LOOPS / 2), false);
        } else {
            viewPager.setAdapter(adapter);
        }
        if (indicator != null) {
            indicator.show(count);
        }
    }

    public void initIndicator() {
        if (indicator != null) {
            removeView(indicator.dots);
        }
        indicator = new Indicator(getContext());
        addView(indicator.dots, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    /** Repeats the pages of the given adapter LOOPS times. */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter pages;
        private final int count;

        LoopAdapter(PagerAdapter pages, int count) {
            this.pages = pages;
            this.count = count;
        }

        @Override
        public int getCount() {
            return count * LOOPS;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return pages.isViewFromObject(view, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return pages.instantiateItem(container, position % count);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.destroyItem(container, position % count, object);
        }
    }

    private class Indicator implements IUltraIndicatorBuilder {
        private final LinearLayout dots;
        private int normalResId;
        private int focusResId;
        private int count;

        Indicator(Context context) {
            dots = new LinearLayout(context);
        }

        @Override
        public IUltraIndicatorBuilder setOrientation(Orientation orientation) {
            dots.setOrientation(orientation == Orientation.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setNormalResId(int resId) {
            normalResId = resId;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setFocusResId(int resId) {
            focusResId = resId;
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
            dots.setPadding(left, top, right, bottom);
            return this;
        }

        @Override
        public IUltraIndicatorBuilder setGravity(int gravity) {
            dots.setGravity(gravity);
            return this;
        }

        @Override
        public void build() {
            PagerAdapter adapter = viewPager.getAdapter();
            show(adapter instanceof LoopAdapter ? ((LoopAdapter) adapter).count : adapter == null ? 0 : adapter.getCount());
        }

        void show(int count) {
            this.count = count;
            dots.removeAllViews();
            for (int i = 0; i < count; i++) {
                dots.addView(new ImageView(dots.getContext()));
            }
            focus(viewPager.getCurrentItem());
        }

        void focus(int position) {
            for (int i = 0; i < dots.getChildCount(); i++) {
                ((ImageView) dots.getChildAt(i)).setImageResource(i == position % count ? focusResId : normalResId);
            }
        }
    }
}
