/*
 * Click handler that closes the goods detail popup by calling hidePopup with 200, just as the
 * anchor click handler does.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

class PanelToggleClickListener implements android.view.View.OnClickListener
{
    final GoodsDetailPopup popup;

    PanelToggleClickListener(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View view)
    {
        popup.hidePopup(200);
    }
}
