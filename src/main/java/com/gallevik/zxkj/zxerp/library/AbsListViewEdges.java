/*
 * Static helpers that tell whether an AbsListView shows its first row flush with the top padding,
 * or its last row flush with the bottom padding. The private constructor keeps the class from
 * being instantiated.
 */
package com.gallevik.zxkj.zxerp.library;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;

/**
 * Edge checks shared by the list and grid wrappers.
 */
final class AbsListViewEdges {

    private AbsListViewEdges() {
    }

    /** True when the first row is fully shown at the top, or there are no rows. */
    static boolean isAtTop(AbsListView view) {
        Adapter adapter = view.getAdapter();
        // A child count of 0 also covers a view that has not been laid out yet, even if its
        // adapter has items.
        if (adapter == null || adapter.isEmpty() || view.getChildCount() == 0) {
            return true;
        }
        // A first visible position above 0 means rows above have scrolled out of view.
        if (view.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = view.getChildAt(0);
        // Child 0 is the first visible row. With paddingTop 8, a top of 8 counts as at the top,
        // while a top of 5 means the row is partly hidden.
        return first.getTop() >= view.getPaddingTop();
    }

    /** True when the last row is fully shown at the bottom, or there are no rows. */
    static boolean isAtBottom(AbsListView view) {
        Adapter adapter = view.getAdapter();
        if (adapter == null || adapter.isEmpty() || view.getChildCount() == 0) {
            return true;
        }
        // With 30 items the last index is 29; if 28 is the last visible position, rows remain
        // below.
        if (view.getLastVisiblePosition() < adapter.getCount() - 1) {
            return false;
        }
        View last = view.getChildAt(view.getChildCount() - 1);
        // Child coordinates are relative to the view, so the limit is height minus bottom padding;
        // with height 800 and padding 10, a bottom of 790 passes and 795 does not.
        return last.getBottom() <= view.getHeight() - view.getPaddingBottom();
    }
}
