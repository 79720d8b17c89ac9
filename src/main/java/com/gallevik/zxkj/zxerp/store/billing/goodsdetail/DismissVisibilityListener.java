/*
 * When the PopupWindow is dismissed, sets the goods detail popup's root layout to GONE so it no
 * longer takes up space in its parent.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

class DismissVisibilityListener implements android.widget.PopupWindow.OnDismissListener
{
    final GoodsDetailPopup popup;

    DismissVisibilityListener(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onDismiss()
    {
        popup.rootLayout.setVisibility(View.GONE);
    }
}
