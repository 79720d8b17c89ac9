/*
 * Draws one dot per page as a plain View with an oval background. RollPagerView.dataSetChanged
 * calls initView whenever the page count may change and then setCurrent. Every setCurrent builds a
 * fresh GradientDrawable for every dot, so dots never share a drawable. onScrolled does nothing,
 * so the focus jumps from dot to dot rather than sliding.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jude.rollviewpager.PageScrollCallback;

/**
 * Page hint: a row of round dots, one per page, the current page's dot in the focus colour and the
 * others in the normal colour.
 */
public class ColorPointHintView extends LinearLayout implements PageScrollCallback {

    private final int focusColor;
    private final int normalColor;
    /**
     * Kept across initView calls and clamped there, so the focused dot survives a change in the
     * page count when it is still in range.
     */
    private int current;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are in dp and converted to pixels; at density 2.0 this padding is 12 px on each
        // side.
        int padding = dp(6);
        setPadding(padding, padding, padding, padding);
    }

    /** Makes one dot per page; gravity places the row (Gravity constants). */
    public void initView(int length, int gravity) {
        removeAllViews();
        // CENTER_VERTICAL is OR'd in so that a horizontal gravity such as LEFT still centres the
        // dots vertically.
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        int size = dp(8);
        int margin = dp(4);
        for (int i = 0; i < length; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        // With one page or none, the row is GONE and takes no space.
        setVisibility(length > 1 ? VISIBLE : GONE);
        // Clamps the previous index into the new range: current 6 with 3 dots gives 2, and 0 dots
        // gives 0.
        setCurrent(Math.min(current, Math.max(0, length - 1)));
    }

    /** Index of the page whose dot is in the focus colour. */
    public int getCurrent() {
        return current;
    }

    public int getFocusColor() {
        return focusColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    @Override
    public void setCurrent(int current) {
        // The index is stored even when out of range; in that case no dot gets the focus colour.
        this.current = current;
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == current ? focusColor : normalColor);
            getChildAt(i).setBackground(drawable);
        }
    }

    @Override
    public void onScrolled(int x, int y) {
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 8 dp at density 1.5 gives 12 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
