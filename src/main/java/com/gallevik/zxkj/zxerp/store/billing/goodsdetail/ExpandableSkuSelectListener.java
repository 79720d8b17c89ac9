/*
 * Forwards a sku picked in the grouped list to the popup's confirm listener, then dismisses the
 * popup window; setListener must have been called first, since the field is used without a null
 * check.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

class ExpandableSkuSelectListener implements GroupSkuSelectListener{
    final ExpandableScanResultPopup popup;

    ExpandableSkuSelectListener(ExpandableScanResultPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSkuSelected(String skuId,  String basePrice,  String sellPrice,  String stock,  String productName,  String productId,  String skuStr){
        popup.listener.onExpandableSkuConfirmed( skuId,basePrice,sellPrice,stock,productName,productId,skuStr);
        popup.popupWindow.dismiss();
    }
}
