/*
 * Confirm handler for the location picker. It writes the chosen name into the tapped row's text
 * view, looks up that name's id in the activity's map, stores the id on the row's item at the
 * saved position, and refreshes the list adapter so the row redraws.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;

import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

class LocatePickListener implements WheelPickerCallback {
    private final LocateListCallback parent;
    private final WheelPickerPopup picker;

    LocatePickListener(LocateListCallback parent, WheelPickerPopup picker) {
        this.parent = parent;
        this.picker = picker;
    }

    @Override
    public void onConfirm(View view) {
        final String content = picker.getSelectedItem();
        parent.textView.setText(content);
        final String locateId = parent.activity.locateIdsByName.get(content);
        parent.activity.returnInfos.get(parent.position).setClick_locate_id(locateId);
        parent.activity.adapter.notifyDataSetChanged();
    }
}// LocatePickListener
