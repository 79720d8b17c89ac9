/*
 * Closes the region popup's window when its cancel button is tapped, without reporting any
 * selection.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final RegionPopup popup;

    CancelClickListener2(RegionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.popupWindow.dismiss();
    }
}
