/*
 * Click handler that closes the goods detail popup by calling its hidePopup method with the
 * argument 200.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

class AnchorClickListener implements android.view.View.OnClickListener
{
    final GoodsDetailPopup popup;

    AnchorClickListener(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View view)
    {
        popup.hidePopup(200);
    }
}
