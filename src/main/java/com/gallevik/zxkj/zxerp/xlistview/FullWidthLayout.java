/*
 * Makes a header or footer container as wide as the grid's inside, so one grid cell can span every
 * column.
 */
package com.gallevik.zxkj.zxerp.xlistview;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds a header or footer view and measures as wide as the whole grid, not one column.
 */
class FullWidthLayout extends FrameLayout {
    final GridViewWithHeaderAndFooter grid;

    FullWidthLayout(Context context, GridViewWithHeaderAndFooter grid) {
        super(context);
        this.grid = grid;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        // Before the grid is measured the width is 0 or less, so the grid's own spec is kept. For
        // example, a width of 720 with 16 padding on each side gives EXACTLY 688.
        if (width > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
