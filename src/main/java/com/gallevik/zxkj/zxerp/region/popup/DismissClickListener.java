/*
 * Closes the SKU picker on a tap; the dismiss listener that show installs then restores the
 * activity window's full opacity.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final SkuPickerPopup outer;

    DismissClickListener(SkuPickerPopup outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.popupWindow.dismiss();
    }
}
