/*
 * Links the adapter to ProductPickerDialog: the picked SKU goes to the dialog's callback, and then
 * the popup window is closed.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

class ScanSkuPopupSelectListener implements ScanSkuSelectListener {

    ScanSkuPopupSelectListener(ProductPickerDialog popup){
        this.popup = popup;
    }
    final ProductPickerDialog popup;
    @Override
    public void onSkuSelected(ScanCodeBean.DataBean.ListBean.SkuListBean sku) {
        // The callback runs before dismiss, while the popup is still showing, and it must already
        // have been set through setCallback.
        popup.callback.onSkuSelected(sku);
        popup.popupWindow.dismiss();
    }
}
