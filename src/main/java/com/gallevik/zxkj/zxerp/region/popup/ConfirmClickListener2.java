/*
 * Reports the current region selection to the registered listener and closes the popup, or shows a
 * short toast and leaves it open when no name has been chosen yet.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;
import android.widget.Toast;

class ConfirmClickListener2 implements View.OnClickListener {
    final RegionPopup popup;

    ConfirmClickListener2(RegionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.selectedName != null && !popup.selectedName.equals("")) {

            popup.listener.onRegionSelected(popup.selectedId, popup.selectedName);
            popup.popupWindow.dismiss();
        } else {
            Toast.makeText(popup.activity, "请选择", Toast.LENGTH_SHORT).show();
        }
    }
}
