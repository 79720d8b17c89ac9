/*
 * Runs when the SKU popup closes and sets the activity window's alpha back to fully opaque,
 * undoing the 0.7 dimming applied when the popup is shown.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DismissRestorer implements PopupWindow.OnDismissListener {

    final SkuPopup host;

    DismissRestorer(SkuPopup host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = host.pager.getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        host.pager.getActivity().getWindow().setAttributes(lp);
    }
}
