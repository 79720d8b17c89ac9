/*
 * Runs its own drag state machine in dispatchTouchEvent. A gesture starts at the top edge pulling
 * down or at the bottom edge pulling up, and moves the first child by half the finger distance. On
 * release it springs the child back and fires the header or footer callback if the pull went far
 * enough. The refreshing and loadingMore flags block a new pull in the same direction until the
 * owner calls stopRefresh, stopLoadMore or refreshComplete.
 */
package com.gallevik.zxkj.zxerp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉刷新、上拉加载的滚动容器。
 * 到顶后下拉或到底后上拉，内容随手指移动；拉够距离松手即回调监听，内容弹回原位。
 * 刷新状态由 stopRefresh/stopLoadMore/refreshComplete 结束，结束前不会再次触发。
 */
public class PullScrollView extends ScrollView {
    // 拖动阻尼、触发距离（dp）和回弹时长
    private static final float DAMPING = 0.5f;
    private static final int TRIGGER_DP = 60;
    private static final int REBOUND_DURATION = 300;

    private PullScrollHeaderListener headerListener;
    private PullScrollFooterListener footerListener;

    private float startY;
    // 1 下拉，-1 上拉，0 没有拖动
    private int pullDirection = 0;
    /**
     * Set by a successful header release or by startRefreshing; while it is true, downward pulls
     * do not start.
     */
    private boolean refreshing = false;
    private boolean loadingMore = false;

    public PullScrollView(Context context) {
        super(context);
    }

    public PullScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHeaderRefreshListener(PullScrollHeaderListener listener) {
        this.headerListener = listener;
    }

    public void setOnFooterRefreshListener(PullScrollFooterListener listener) {
        this.footerListener = listener;
    }

    /**
     * 进入刷新状态（不回调），直到 stopRefresh 或 refreshComplete
     */
    public void startRefreshing() {
        refreshing = true;
    }

    public void stopRefresh() {
        refreshing = false;
        resetContent();
    }

    public void stopLoadMore() {
        loadingMore = false;
        resetContent();
    }

    public void refreshComplete() {
        stopRefresh();
        stopLoadMore();
    }

    private void resetContent() {
        // Skipped while a drag is in progress, so stopping a refresh mid-gesture does not pull the
        // content away from the finger.
        if (getChildCount() > 0 && pullDirection == 0) {
            getChildAt(0).animate().translationY(0).setDuration(REBOUND_DURATION).start();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.dispatchTouchEvent(ev);
        }
        View content = getChildAt(0);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                // Each gesture starts undecided; the direction is chosen on the first qualifying
                // move and kept until release.
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - startY;
                if (pullDirection == 0) {
                    boolean atTop = getScrollY() == 0;
                    // If the content is shorter than the view, the right side is negative and
                    // atBottom is always true.
                    boolean atBottom = getScrollY() >= content.getHeight() - getHeight();
                    if (dy > 0 && atTop && headerListener != null && !refreshing) {
                        pullDirection = 1;
                        headerListener.onPullStarted();
                    } else if (dy < 0 && atBottom && footerListener != null && !loadingMore) {
                        pullDirection = -1;
                    } else {
                        // Not at an edge yet, so the start point moves with the finger. The pull
                        // distance then counts from where the edge was reached, not from the first
                        // touch.
                        startY = ev.getY();
                    }
                }
                if (pullDirection != 0) {
                    // 不能拉过原位
                    float offset = pullDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    // Example: 200 px of finger travel moves the content 100 px. Returning true
                    // consumes the move, so the ScrollView itself does not scroll during a pull.
                    content.setTranslationY(offset * DAMPING);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDirection != 0) {
                    int direction = pullDirection;
                    // Cleared before the rebound starts, so later stop calls can animate the
                    // content again.
                    pullDirection = 0;
                    float distance = Math.abs(content.getTranslationY());
                    // The threshold is measured on the damped translation: at density 3 it is 180
                    // px of translation, which is 360 px of finger travel.
                    boolean enough = distance >= TRIGGER_DP * getResources().getDisplayMetrics().density;
                    content.animate().translationY(0).setDuration(REBOUND_DURATION).start();
                    if (direction > 0) {
                        if (enough) {
                            refreshing = true;
                            // onPullReleased comes before onHeaderRefresh, and a short pull
                            // reports only onPullCanceled. The footer has no cancel callback.
                            headerListener.onPullReleased();
                            headerListener.onHeaderRefresh(this);
                        } else {
                            headerListener.onPullCanceled();
                        }
                    } else if (enough) {
                        loadingMore = true;
                        footerListener.onFooterRefresh(this);
                    }
                    // The release is consumed so the ScrollView does not fling after a pull.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
