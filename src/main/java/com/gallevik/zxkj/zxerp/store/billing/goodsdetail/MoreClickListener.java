/*
 * Click handler that opens MoreActivity through its static start method, passing the goods detail
 * popup's activity and its activityDetails field.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

import com.gallevik.zxkj.zxerp.store.flow.MoreActivity;

class MoreClickListener implements android.view.View.OnClickListener
{
    final GoodsDetailPopup popup;

    MoreClickListener(GoodsDetailPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View view)
    {
        MoreActivity.start(popup.activity, popup.activityDetails);
    }
}
