/*
 * Watches children being added to or removed from MyRadioGroup, finds the radio buttons in each
 * one, and attaches or detaches the group's shared check listener on them. Any delegate hierarchy
 * listener is still called afterwards, for every parent.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import java.util.Iterator;
import java.util.List;

class RadioHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    ViewGroup.OnHierarchyChangeListener delegate;
    final MyRadioGroup group;

    RadioHierarchyListener(MyRadioGroup group) {
        this.group = group;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onChildViewAdded(View parent, View child) {
        if (parent == this.group) {
            List rbs = this.group.findRadioButtons(child);
            if (rbs != null && rbs.size() > 0) {
                Iterator iterator = rbs.iterator();

                while (iterator.hasNext()) {
                    RadioButton rb = (RadioButton) iterator.next();
                    // Buttons without an id get a generated one, since the group tracks its
                    // selection by id. Below API 17 they keep NO_ID.
                    if (rb.getId() == View.NO_ID) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            rb.setId(View.generateViewId());
                        }
                    }
                    // Every found button gets the same childOnCheckedChangeListener object from
                    // the group.
                    rb.setOnCheckedChangeListener(this.group.childOnCheckedChangeListener);
                }
            }
        }

        // The delegate runs after the buttons are set up, and also when parent is not the group.
        if (this.delegate != null) {
            this.delegate.onChildViewAdded(parent, child);
        }

    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent == this.group) {
            List rbs = this.group.findRadioButtons(child);
            if (rbs != null && rbs.size() > 0) {
                Iterator iterator = rbs.iterator();

                while (iterator.hasNext()) {
                    RadioButton rb = (RadioButton) iterator.next();
                    // Removing the listener stops a detached button from changing the group's
                    // checked id.
                    rb.setOnCheckedChangeListener(null);
                }
            }
        }

        if (this.delegate != null) {
            this.delegate.onChildViewRemoved(parent, child);
        }

    }
}
