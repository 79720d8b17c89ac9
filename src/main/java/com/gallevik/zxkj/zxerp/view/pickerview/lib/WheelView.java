/*
 * Draws items from a WheelAdapter in a vertical column centred on scrollOffset, and turns drags
 * and flings into changes of that offset. A drag moves the offset directly. On release, a fast
 * enough lift starts a Scroller fling, and when it ends computeScroll calls snap, which animates
 * to the nearest whole row. Only when the snap lands does reportSelected notify the listener, and
 * only if the index differs from the last one reported or set. Cyclic mode wraps indices by the
 * item count; otherwise offsets are clamped between the first and last item.
 */
package com.gallevik.zxkj.zxerp.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.gallevik.zxkj.zxerp.view.pickerview.adapter.WheelAdapter;

import java.lang.reflect.Method;

/**
 * 滚轮选择控件：竖直显示若干条目，中间一条为选中项；拖动或甩动后停在某一条上。
 */
public class WheelView extends View {
    // 可见条目数、默认字号（sp）、条目高度与字号之比
    private static final int VISIBLE_ITEMS = 7;
    private static final float DEFAULT_TEXT_SIZE = 16f;
    /**
     * Row height is text size times this factor; for example, 16 sp at scaled density 3 gives 48
     * px text in a 115.2 px row.
     */
    private static final float LINE_SPACING = 2.4f;
    private static final int SNAP_DURATION = 200;

    private WheelAdapter adapter;
    /**
     * When true, the offset may go past either end and the index is reduced modulo the item count.
     */
    private boolean cyclic = true;
    // 滚动的像素数：第 i 条居中时等于 i * itemHeight
    private float scrollOffset;
    /**
     * Never zero after construction, because the constructor calls setTextSize; getCurrentItem,
     * onDraw and snap all divide by it.
     */
    private float itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * True while the Scroller is running a snap rather than a fling, so computeScroll knows
     * whether to report the result or snap next.
     */
    private boolean snapping = false;
    private final int minFlingVelocity;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Last index reported or set in code. It is -1 after setAdapter, so the next settled item is
     * always reported.
     */
    private int lastSelected = -1;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        textPaint.setColor(Color.parseColor("#a8a8a8"));
        centerPaint.setColor(Color.parseColor("#2a2a2a"));
        linePaint.setColor(Color.parseColor("#d5d5d5"));
        setTextSize(DEFAULT_TEXT_SIZE);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The old offset belongs to the old items, so any running animation is stopped and the
        // wheel returns to index 0.
        scroller.forceFinished(true);
        scrollOffset = 0;
        lastSelected = -1;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * 字号，单位 sp
     */
    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        float oldHeight = itemHeight;
        itemHeight = px * LINE_SPACING;
        if (oldHeight > 0) {
            // Keeps the same item centred by rescaling the offset by the new-to-old height ratio;
            // for example, 2 × 100 px becomes 2 × 120 px. This is skipped on the first call from
            // the constructor, when there is no old height.
            scrollOffset = scrollOffset / oldHeight * itemHeight;
        }
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        snapping = false;
        // Sets the position without reporting it. Updating lastSelected means a later settle on
        // this same index stays silent.
        scrollOffset = index * itemHeight;
        lastSelected = getCurrentItem();
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // The nearest row wins; for example, offset 250 with height 100 rounds to 3.
        int index = Math.round(scrollOffset / itemHeight);
        if (cyclic) {
            // The double modulo keeps negatives in range; for example, index -1 with 12 items
            // gives 11.
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * 条目显示的文字：有 getPickerViewText() 的数据（如地区）用它，否则用 toString()
     */
    static String getItemText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof CharSequence) {
            return item.toString();
        }
        try {
            // Any object with a public no-argument getPickerViewText supplies its own label. A
            // missing method or any failure while invoking it falls back to toString.
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text == null ? "" : text.toString();
        } catch (Exception e) {
            return item.toString();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At least five text sizes wide, so 48 px text gives 240 px.
        int minWidth = (int) (textPaint.getTextSize() * 5);
        int width = resolveSize(Math.max(minWidth, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // The two divider lines frame the centre row and are drawn even when there are no items.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int centerIndex = Math.round(scrollOffset / itemHeight);
        // The Y position of the row nearest the centre, shifted by the part of a row not yet
        // scrolled. For example, offset 130 with height 100 gives row 1, drawn 30 px above centre.
        float centerItemY = centerY - (scrollOffset - centerIndex * itemHeight);
        // Four rows each way, one more than fit beside the centre, so rows sliding in at the edges
        // are drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = centerIndex + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            Paint paint = k == 0 ? centerPaint : textPaint;
            String text = getItemText(adapter.getItem(index));
            float x = (getWidth() - paint.measureText(text)) / 2f;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on the row's
            // middle.
            float baseline = centerItemY + k * itemHeight - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down raises Y and lowers the offset, which brings earlier
                // items to the centre.
                scrollOffset -= event.getY() - lastY;
                lastY = event.getY();
                clampOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Halved integer limits give a cyclic wheel an effectively open range without
                    // overflowing the scroller's arithmetic.
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((getItemsCount() - 1) * itemHeight);
                    // The velocity is negated because the offset grows as the finger moves up.
                    scroller.fling(0, (int) scrollOffset, 0, (int) -velocity, 0, 0, min, max);
                    invalidate();
                } else {
                    snap();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void clampOffset() {
        if (!cyclic) {
            // With no items the upper bound is zero, which pins the offset at zero.
            float max = Math.max(0, (getItemsCount() - 1) * itemHeight);
            scrollOffset = Math.max(0, Math.min(max, scrollOffset));
        }
    }

    // 停到最近的一条上
    private void snap() {
        float target = Math.round(scrollOffset / itemHeight) * itemHeight;
        // Less than one pixel away counts as settled, since the Scroller works in whole pixels.
        if (Math.abs(target - scrollOffset) >= 1) {
            snapping = true;
            // The distance is truncated to whole pixels; computeScroll rounds exactly onto the row
            // when the snap ends.
            scroller.startScroll(0, (int) scrollOffset, 0, (int) (target - scrollOffset), SNAP_DURATION);
            invalidate();
        } else {
            scrollOffset = target;
            snapping = false;
            invalidate();
            reportSelected();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            clampOffset();
            invalidate();
            if (scroller.isFinished()) {
                if (snapping) {
                    scrollOffset = Math.round(scrollOffset / itemHeight) * itemHeight;
                    snapping = false;
                    reportSelected();
                } else {
                    // A finished fling is followed by a snap, which in turn finishes through the
                    // branch above.
                    snap();
                }
            }
        }
    }

    private void reportSelected() {
        int selected = getCurrentItem();
        // Only changes are reported, so settling back on the same item stays silent.
        if (selected != lastSelected) {
            lastSelected = selected;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(selected);
            }
        }
    }
}
