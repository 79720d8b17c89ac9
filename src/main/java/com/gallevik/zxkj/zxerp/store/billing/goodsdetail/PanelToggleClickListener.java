package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

class PanelToggleClickListener implements android.view.View.OnClickListener
{
    final GoodsDetailPopup popup;

    PanelToggleClickListener(GoodsDetailPopup goodsdetailpopup)
    {
        popup = goodsdetailpopup;
    }

    @Override
    public void onClick(View view)
    {
        popup.hidePopup(200);
    }
}
