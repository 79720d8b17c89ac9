package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

class DismissVisibilityListener implements android.widget.PopupWindow.OnDismissListener
{
    final GoodsDetailPopup popup;

    DismissVisibilityListener(GoodsDetailPopup goodsdetailpopup)
    {
        popup = goodsdetailpopup;
    }

    @Override
    public void onDismiss()
    {
        popup.rootLayout.setVisibility(View.GONE);
    }
}
