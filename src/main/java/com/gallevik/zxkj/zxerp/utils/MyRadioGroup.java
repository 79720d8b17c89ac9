/*
 * Lets RadioButtons nested at any depth act as one group. addView scans each added subtree for
 * checked buttons, and onFinishInflate reapplies the checked id after inflation. setCheckedId
 * records the id and notifies the OnRadioCheckedListener. Every state change made by the group
 * itself is wrapped in a protectFromCheckedChange true/false pair.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：RadioButton 可以放在任意层级的子布局里，同一时刻只有一个被选中。
 */
public class MyRadioGroup extends LinearLayout {
    // 选中的 RadioButton 的 id，-1 表示没有
    int checkedId = -1;
    // 子 RadioButton 的选中监听
    CompoundButton.OnCheckedChangeListener childOnCheckedChangeListener;
    // 改别的按钮的选中状态时不再触发监听
    boolean protectFromCheckedChange = false;
    private OnRadioCheckedListener onCheckedChangeListener;
    private RadioHierarchyListener passThroughListener;

    public MyRadioGroup(Context context) {
        super(context);
        init();
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        childOnCheckedChangeListener = new RadioCheckListener(this);
        passThroughListener = new RadioHierarchyListener(this);
        // The group's own hierarchy listener is installed through super, because the override
        // below only stores a caller's listener as its delegate.
        super.setOnHierarchyChangeListener(passThroughListener);
    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // A caller's listener never replaces passThroughListener; it is kept in that listener's
        // delegate field.
        passThroughListener.delegate = listener;
    }

    public void setOnCheckedChangeListener(OnRadioCheckedListener listener) {
        this.onCheckedChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里默认选中的按钮
        if (checkedId != -1) {
            protectFromCheckedChange = true;
            // The button is checked with protection on, so the group does not react to its own
            // change. setCheckedId then runs unprotected to report the initial selection.
            setCheckedStateForView(checkedId, true);
            protectFromCheckedChange = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The subtree is scanned before super.addView, so findViewById still sees only the
        // existing children. If the new child holds several checked buttons, the last one's id is
        // recorded.
        for (RadioButton button : findRadioButtons(child)) {
            if (button.isChecked()) {
                protectFromCheckedChange = true;
                if (checkedId != -1) {
                    // Unchecks the previously selected button so that only the newly arriving one
                    // stays selected.
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches this whole tree, which is how buttons inside nested layouts are
        // reached. Ids that are not found, or are not RadioButtons, are ignored.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }
    }

    // view 本身或其子布局里的所有 RadioButton
    List<RadioButton> findRadioButtons(View child) {
        List<RadioButton> buttons = new ArrayList<>();
        // Recursion stops at a RadioButton, so its children are never searched.
        if (child instanceof RadioButton) {
            buttons.add((RadioButton) child);
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            for (int i = 0; i < group.getChildCount(); i++) {
                buttons.addAll(findRadioButtons(group.getChildAt(i)));
            }
        }
        return buttons;
    }
}
