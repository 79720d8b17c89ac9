/*
 * Bridges ScanCodeAdapter picks to ScanResultPopup: passes all nine sku fields unchanged to the
 * popup's SkuConfirmListener, then dismisses the popup window, so setListener must be called
 * before any pick.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

class PopupSkuSelectListener implements SkuSelectListener {
    final ScanResultPopup popup;

    PopupSkuSelectListener( ScanResultPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSkuSelected( String skuId,  String basePrice,  String sellPrice,  String stock,  String productName,  String productId,  String skuStr,  String activityLabel,  String uniqueId){
        popup.listener.onSkuConfirmed(skuId,basePrice,sellPrice,  stock,productName,  productId,  skuStr,  activityLabel, uniqueId);
        popup.popupWindow.dismiss();
    }
}
