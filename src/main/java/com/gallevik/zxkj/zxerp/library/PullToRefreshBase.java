/*
 * Turns vertical drags at the edges of a wrapped view into refresh requests. The touch handlers
 * record the down point, and checkStartDrag decides whether a drag starts and in which direction.
 * From then on, pullTo sizes the header or footer to the finger distance and switches between the
 * pull and release states. onRelease then either starts a refresh and calls the listener, or
 * resets. Both touch paths share state, pullingFromStart and isBeingDragged, and while refreshing
 * every pull is ignored until onRefreshComplete.
 */
package com.gallevik.zxkj.zxerp.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A vertical box of header loading view, refreshable view and footer loading view.
 * <p>
 * When the refreshable view is at its top and the user drags down further than
 * {@link #PULL_THRESHOLD_DP} (measured from the touch-down point), releasing starts a refresh and
 * calls {@link OnRefreshListener2#onPullDownToRefresh}; at the bottom, dragging up calls
 * {@link OnRefreshListener2#onPullUpToRefresh}. The header (footer) grows with the drag and shows
 * the pull, release or refreshing label. {@link #onRefreshComplete()} hides it again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Which pulls are allowed. */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /** 拉动距离超过这个值（dp）松开才会刷新 */
    public static final int PULL_THRESHOLD_DP = 60;

    /**
     * Also read by LoadingLayout to choose its label.
     */
    static final int STATE_RESET = 0;
    static final int STATE_PULL_TO_REFRESH = 1;
    static final int STATE_RELEASE_TO_REFRESH = 2;
    static final int STATE_REFRESHING = 3;

    final LoadingLayout headerLayout;
    final LoadingLayout footerLayout;
    final T refreshableView;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2 onRefreshListener;
    private int state = STATE_RESET;

    private final int touchSlop;
    private final int pullThreshold;
    private float initialX;
    private float initialY;
    private boolean isBeingDragged;
    private boolean pullingFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Threshold in pixels, for example 60 × density 3 = 180 px.
        pullThreshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);

        headerLayout = new LoadingLayout(context, true);
        headerLayout.setVisibility(GONE);
        // Height 0 and GONE, so the header takes no space until a pull sizes it.
        addView(headerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

        // Runs while this constructor is still executing, before subclass field initializers, so
        // implementations must not depend on subclass fields.
        refreshableView = createRefreshableView(context, attrs);
        // The view got the same XML attributes; give it its own id (state saving) and let this
        // box alone decide visibility.
        refreshableView.setId(View.generateViewId());
        refreshableView.setVisibility(VISIBLE);
        // Height 0 with weight 1 gives the wrapped view all the space the header and footer leave
        // free; the order header, view, footer sets the vertical stacking.
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        footerLayout = new LoadingLayout(context, false);
        footerLayout.setVisibility(GONE);
        addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Creates the wrapped view; called once from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first row at the very top. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its last row at the very bottom. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        // null is stored as DISABLED, so mode is never null when checkStartDrag calls its helpers.
        this.mode = mode == null ? Mode.DISABLED : mode;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2 listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return state == STATE_REFRESHING;
    }

    /**
     * Returns a proxy that sets labels on the header ({@code includeStart}) and/or the footer
     * ({@code includeEnd}).
     */
    public final LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        // Each call makes a new proxy, but all proxies write into the same header and footer.
        LoadingLayoutProxy proxy = new LoadingLayoutProxy();
        if (includeStart) {
            proxy.addLayout(headerLayout);
        }
        if (includeEnd) {
            proxy.addLayout(footerLayout);
        }
        return proxy;
    }

    /** Ends a refresh (or a pull): hides header and footer and goes back to the idle state. */
    public final void onRefreshComplete() {
        // Also ends a drag in progress, since a cancelled drag and a release below the threshold
        // both come here.
        isBeingDragged = false;
        setState(STATE_RESET);
        hideLoadingLayout(headerLayout);
        hideLoadingLayout(footerLayout);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing or disabled nothing is intercepted, so the wrapped view scrolls
        // normally.
        if (!isPullEnabled()) {
            isBeingDragged = false;
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    checkStartDrag(event);
                    if (isBeingDragged) {
                        // This move goes to the child as a cancel, so it is applied here.
                        pullTo(event.getY());
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                break;
            default:
                break;
        }
        // Returning true once a drag starts sends the rest of the gesture to onTouchEvent instead
        // of the child.
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch (e.g. an empty list).
                startTracking(event);
                // Claims the gesture only when some edge could be pulled, so later moves come here
                // only in that case.
                return isReadyForPullStart() || isReadyForPullEnd();
            case MotionEvent.ACTION_MOVE:
                if (!isBeingDragged) {
                    checkStartDrag(event);
                }
                if (isBeingDragged) {
                    pullTo(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // The up position is applied first so the state reflects the final distance
                    // before onRelease checks it.
                    pullTo(event.getY());
                    onRelease();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    onRefreshComplete();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    private boolean isPullEnabled() {
        return mode != Mode.DISABLED && state != STATE_REFRESHING;
    }

    private void startTracking(MotionEvent event) {
        initialX = event.getX();
        initialY = event.getY();
        isBeingDragged = false;
    }

    /** Starts a drag once the finger moved vertically past the touch slop at a pullable edge. */
    private void checkStartDrag(MotionEvent event) {
        float dy = event.getY() - initialY;
        float dx = event.getX() - initialX;
        // A drag needs more than the touch slop vertically and more vertical than horizontal
        // movement. With slop 24, dy 30 and dx 10 pass this check, while dy 30 and dx 40 do not.
        // Later moves retry with the same start point.
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        // A downward move at the top uses the header, and an upward move at the bottom uses the
        // footer; each also needs the mode to allow that end.
        if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
            pullingFromStart = true;
            isBeingDragged = true;
        } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            pullingFromStart = false;
            isBeingDragged = true;
        }
    }

    /** 拉动中：头部（尾部）跟着手指变高，文字在“下拉刷新”和“松开刷新”之间切换 */
    private void pullTo(float y) {
        // Distance is counted from the down point, so it already includes the slop covered before
        // the drag started.
        int distance = (int) (pullingFromStart ? y - initialY : initialY - y);
        // Moving back past the start point keeps the layout visible at height 0 rather than
        // switching to the other end.
        if (distance < 0) {
            distance = 0;
        }
        LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
        showLoadingLayout(layout, distance);
        // The layout height equals the raw finger distance. With a 180 px threshold, 200 px shows
        // the release label and 150 px the pull label.
        setState(distance >= pullThreshold ? STATE_RELEASE_TO_REFRESH : STATE_PULL_TO_REFRESH);
    }

    private void onRelease() {
        if (state != STATE_RELEASE_TO_REFRESH) {
            onRefreshComplete();
            return;
        }
        LoadingLayout layout = pullingFromStart ? headerLayout : footerLayout;
        // WRAP_CONTENT shrinks the layout to its label while refreshing.
        showLoadingLayout(layout, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set before the callback, so isRefreshing is true inside it and pulls stay ignored until
        // onRefreshComplete; this holds even without a listener.
        setState(STATE_REFRESHING);
        if (onRefreshListener != null) {
            if (pullingFromStart) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }

    private void setState(int state) {
        this.state = state;
        LoadingLayout active = pullingFromStart ? headerLayout : footerLayout;
        if (state == STATE_RESET) {
            // Both labels are reset, since either end may have been active.
            headerLayout.setState(STATE_RESET);
            footerLayout.setState(STATE_RESET);
        } else {
            active.setState(state);
        }
    }

    private void showLoadingLayout(LoadingLayout layout, int height) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Skips setLayoutParams, which requests a new layout, when the height is already current,
        // as on many consecutive moves.
        if (params.height != height || layout.getVisibility() != VISIBLE) {
            params.height = height;
            layout.setLayoutParams(params);
            layout.setVisibility(VISIBLE);
        }
    }

    private void hideLoadingLayout(LoadingLayout layout) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.height = 0;
        layout.setLayoutParams(params);
        layout.setVisibility(GONE);
    }
}
