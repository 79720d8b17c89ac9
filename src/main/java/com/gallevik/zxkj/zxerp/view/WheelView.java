/*
 * Picker-library wheel set up as non-cyclic over a list of strings that callers fill one at a
 * time.
 */
package com.gallevik.zxkj.zxerp.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gallevik.zxkj.zxerp.view.pickerview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

/**
 * 逐条添加文字的滚轮，中间一条为选中项。
 */
public class WheelView extends com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView {

    private final ArrayList<String> items = new ArrayList<>();

    public WheelView(Context context) {
        // Chains to the two-argument constructor so the adapter and non-cyclic setup happen in one
        // place.
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
        setAdapter(new ArrayWheelAdapter<>(items));
    }

    public void addItem(String item) {
        items.add(item);
        // Layout and redraw are requested after each add so the wheel reflects the longer list.
        requestLayout();
        invalidate();
    }

    /**
     * 中间（选中）的条目，没有条目时为 null
     */
    public Object getCenterItem() {
        if (items.isEmpty()) {
            return null;
        }
        // Indexes the local list with the base class's current position.
        return items.get(getCurrentItem());
    }

    public void setCenterItem(int index) {
        setCurrentItem(index);
    }
}
