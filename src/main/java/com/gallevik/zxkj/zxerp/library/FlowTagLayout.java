/*
 * Shows one child view per adapter item, wraps the children into rows, and in the checked modes
 * tracks which positions are selected. setAdapter registers a FlowDataObserver so that adapter
 * changes call reloadData. reloadData rebuilds the children, attaches a TagClickListener for each
 * position and prunes the checks. A tap goes from TagClickListener to onTagClicked, which updates
 * checkedPositions, calls applyCheckedStates and then tells the TagSelectListener.
 * checkedPositions is keyed by adapter position, which equals the child index because reloadData
 * adds children in item order. onMeasure and onLayout use the same row-breaking rule, so the
 * measured height matches the rows that are placed.
 */
package com.gallevik.zxkj.zxerp.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one child per adapter item in rows, starting a new row when the next tag does not fit.
 * In single or multi checked mode a tap checks (selects) tags and tells the
 * {@link TagSelectListener}.
 */
public class FlowTagLayout extends ViewGroup {

    /** 不可选，点击没有反应 */
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    /** 单选：点别的标签换选中，再点已选中的标签取消 */
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    /** 多选：每点一次切换该标签 */
    public static final int FLOW_TAG_CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private FlowDataObserver dataObserver;
    private TagSelectListener onTagSelectListener;
    private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;
    /**
     * Holds only true entries, because onTagClicked deletes a key instead of storing false. Its
     * keys are therefore exactly the checked positions, kept in ascending order.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is detached first; otherwise it would keep calling reloadData on this
        // layout after the switch.
        if (this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        checkedPositions.clear();
        // Children are removed before reloadData so that views made by the previous adapter are
        // not handed to the new adapter as convertView.
        removeAllViews();
        if (adapter != null) {
            dataObserver = new FlowDataObserver(this);
            adapter.registerDataSetObserver(dataObserver);
        }
        reloadData();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    /** One of FLOW_TAG_CHECKED_NONE, FLOW_TAG_CHECKED_SINGLE, FLOW_TAG_CHECKED_MULTI; clears the checks. */
    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
        checkedPositions.clear();
        // Runs over the existing children so every tag shows as unselected at once.
        applyCheckedStates();
    }

    public int getTagCheckedMode() {
        return tagCheckedMode;
    }

    public void setOnTagSelectListener(TagSelectListener listener) {
        onTagSelectListener = listener;
    }

    /** Checked positions, ascending. */
    public List<Integer> getSelectedPositions() {
        // A new list is built on each call, so a listener may keep it without seeing later taps.
        List<Integer> selected = new ArrayList<Integer>();
        for (int i = 0; i < checkedPositions.size(); i++) {
            if (checkedPositions.valueAt(i)) {
                selected.add(checkedPositions.keyAt(i));
            }
        }
        return selected;
    }

    /** 重新从 adapter 取子 View；旧的子 View 作为 convertView 复用 */
    void reloadData() {
        List<View> oldChildren = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            oldChildren.add(getChildAt(i));
        }
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        // Old views are reused only when the adapter has a single view type, because with several
        // types child i may not be the type item i needs.
        boolean reuse = adapter != null && adapter.getViewTypeCount() == 1;
        for (int i = 0; i < count; i++) {
            // Old child i is offered for item i; items beyond the old child count get null and are
            // created fresh.
            View convertView = reuse && i < oldChildren.size() ? oldChildren.get(i) : null;
            View child = adapter.getView(i, convertView, this);
            // Each reload sets a new listener, which replaces any listener on a reused view and
            // keeps the captured position equal to the new index.
            child.setOnClickListener(new TagClickListener(this, i));
            addView(child);
        }
        // Checks past the new end are dropped.
        for (int i = checkedPositions.size() - 1; i >= 0; i--) {
            if (checkedPositions.keyAt(i) >= count) {
                checkedPositions.removeAt(i);
            }
        }
        applyCheckedStates();
    }

    /** 点击第 position 个标签 */
    void onTagClicked(int position) {
        if (tagCheckedMode != FLOW_TAG_CHECKED_SINGLE && tagCheckedMode != FLOW_TAG_CHECKED_MULTI) {
            return;
        }
        // Computed before the single-mode clear. In single mode, tapping the checked tag gives
        // false and leaves nothing checked; tapping another tag gives true and makes it the only
        // check.
        boolean isSelected = !checkedPositions.get(position, false);
        if (tagCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
            checkedPositions.clear();
        }
        if (isSelected) {
            checkedPositions.put(position, true);
        } else {
            checkedPositions.delete(position);
        }
        applyCheckedStates();
        if (onTagSelectListener != null) {
            // The listener gets the list after the change. For example, in multi mode with {0, 2}
            // checked, tapping 2 reports [0], position 2 and false.
            onTagSelectListener.onTagSelected(this, getSelectedPositions(), position, isSelected);
        }
    }

    private void applyCheckedStates() {
        for (int i = 0; i < getChildCount(); i++) {
            // Uses View.setSelected, so tag backgrounds can react through state_selected in their
            // selectors; i is both the child index and the adapter position.
            getChildAt(i).setSelected(checkedPositions.get(i, false));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int paddingH = getPaddingLeft() + getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so all tags stay on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - paddingH;

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Passing 0 as used space lets measureChildWithMargins subtract this layout's padding
            // and the child's margins itself.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // The lineWidth > 0 test puts a tag wider than the whole row alone on its own row,
            // instead of leaving an empty row before it. Example: with a maximum of 300 and widths
            // 120, 120 and 100, the third tag makes 340 > 300. The rows are then 240 and 100 wide,
            // widest is 240, and the height is the sum of both row heights.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                // 这一行放不下，换行
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here; with no visible
        // children both values stay 0 and only padding remains.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the given width; AT_MOST resolves to the widest row plus padding, capped
        // at the given size.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(widest + paddingH, widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + params.leftMargin + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
            // Same rule as onMeasure, but checked against the width actually laid out; the two
            // must stay in step or the rows would not fit the measured height.
            if (x > left && x + childWidth > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot, and x then advances by the full width
            // including margins.
            int childLeft = x + params.leftMargin;
            int childTop = y + params.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Tag views inflated with this layout as parent get MarginLayoutParams from XML, so their
        // layout_margin values are counted.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the MarginLayoutParams casts in onMeasure and
        // onLayout hold.
        return p instanceof MarginLayoutParams;
    }
}
