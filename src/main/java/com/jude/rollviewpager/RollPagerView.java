/*
 * Builds the banner in code and drives automatic paging. setAdapter and setHintView both end in
 * dataSetChanged, which resizes the dots, clamps the shown dot and calls startPlay. startPlay
 * always cancels the running timer before deciding whether to schedule a new one, so at most one
 * Timer exists per view. Attaching to a window restarts play and detaching cancels it, so a banner
 * that is not on screen holds no timer thread. The scheduled AutoScrollTask is given this view and
 * so reaches delay, handler and recentTouchTime through it.
 */
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.hintview.ColorPointHintView;

import java.lang.reflect.Field;
import java.util.Timer;

/**
 * Banner view: a ViewPager filling this layout with a hint view (a row of dots) along its bottom.
 * While the adapter has more than one page, a timer moves to the next page every delay ms,
 * skipping ticks while the view is hidden or was touched within the last delay ms.
 */
public class RollPagerView extends RelativeLayout {

    /** The pages; read by AutoScrollHandler for the page count. */
    PagerAdapter adapter;
    /** Milliseconds between automatic page changes; 0 stops them. */
    long delay;
    /** Receives the timer's ticks on the main thread and turns the page. */
    Handler handler;
    /** The hint view, a PageScrollCallback, or null. */
    View indicatorView;
    /** Passes page changes on to the hint view. */
    PageEventListener pageEventListener;
    /** Time of the last touch, in System.currentTimeMillis() terms. */
    long recentTouchTime;

    /**
     * The pager gets a generated id because a view without an id takes no part in saving and
     * restoring instance state.
     */
    private final ViewPager viewPager;
    /**
     * A single observer instance, so setAdapter can unregister exactly the object it registered on
     * the previous adapter.
     */
    private final AdapterDataObserver dataObserver;
    /**
     * Non-null only while automatic paging is scheduled; isPlaying reports this, and stopPlay sets
     * it back to null.
     */
    private Timer timer;
    /**
     * Never changed in the shown code; initView receives it with CENTER_VERTICAL added.
     */
    private int hintGravity = Gravity.CENTER;

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The handler, the dispatcher and the observer are built before the change listener is
        // added, because that listener dereferences pageEventListener on its first callback.
        handler = new AutoScrollHandler(this);
        pageEventListener = new PageEventDispatcher(this);
        dataObserver = new AdapterDataObserver(this);
        viewPager.addOnPageChangeListener(new RollPageChangeListener(this));
        // Automatic paging stays off until setPlayDelay is given a positive value.
        delay = 0;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        // Unregisters from the old adapter first, so a replaced adapter no longer triggers
        // dataSetChanged on this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        // Passing null clears the pager's pages; in that case no observer is registered, and count
        // becomes 0 in dataSetChanged.
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Runs even when the same adapter is set again, so the hint and the timer are always
        // rebuilt.
        dataSetChanged();
    }

    /** Milliseconds between automatic page changes; 0 or less stops them. */
    public void setPlayDelay(int delay) {
        // Negative values are clamped: setPlayDelay(-500) stores 0, so startPlay only cancels the
        // current timer.
        this.delay = Math.max(0, delay);
        startPlay();
    }

    /** Duration of a page change, in milliseconds (the name keeps the library's spelling). */
    public void setAnimationDurtion(int duration) {
        // Swaps the pager's private mScroller field by reflection. Any exception, such as a
        // missing field, leaves the pager's own scroller in place.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            // A new scroller is made on every call, so the most recent duration is the one that
            // applies.
            Scroller scroller = new FixedDurationScroller(this, getContext(),
                    new QuinticEaseOutInterpolator(this), duration);
            field.set(viewPager, scroller);
        } catch (Exception e) {
            // The default scroller stays; only the animation speed differs.
        }
    }

    /** Puts the hint view along the bottom, replacing any earlier one. */
    public void setHintView(ColorPointHintView hintView) {
        // The old hint view is removed before the new one is added, so two rows of dots never
        // overlap.
        if (indicatorView != null) {
            removeView(indicatorView);
        }
        indicatorView = hintView;
        if (hintView != null) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView(hintView, params);
        }
        dataSetChanged();
    }

    /** Rebuilds the hint for the adapter's page count and restarts automatic paging. */
    void dataSetChanged() {
        // No adapter counts as zero pages, which hides the dots and keeps the timer off.
        int count = adapter == null ? 0 : adapter.getCount();
        if (indicatorView instanceof ColorPointHintView) {
            ColorPointHintView hint = (ColorPointHintView) indicatorView;
            hint.initView(count, hintGravity);
            // Clamps the shown dot into the new range. With 5 pages, current item 7 becomes 4;
            // with 0 pages, Math.max keeps the index at 0 instead of -1.
            hint.setCurrent(Math.min(viewPager.getCurrentItem(), Math.max(0, count - 1)));
        }
        // Restarting also delays the next automatic turn by a full delay after any data change.
        startPlay();
    }

    /** Whether a timer currently turns the pages. */
    public boolean isPlaying() {
        return timer != null;
    }

    private void startPlay() {
        stopPlay();
        // All three conditions are required: a positive delay, an adapter, and at least two pages.
        // A single page is never rolled.
        if (delay > 0 && adapter != null && adapter.getCount() > 1) {
            // The timer thread is a daemon, so a running timer alone does not keep the process
            // alive.
            timer = new Timer("RollPagerView", true);
            // The first tick comes one delay after scheduling, and each later tick one delay after
            // that.
            timer.schedule(new AutoScrollTask(this), delay, delay);
        }
    }

    private void stopPlay() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stamped for every action type, before the event reaches the pager, so an ongoing drag
        // keeps moving the timestamp forward.
        recentTouchTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before the superclass detaches, so no new tick is scheduled against a detached
        // view.
        stopPlay();
        super.onDetachedFromWindow();
    }
}
