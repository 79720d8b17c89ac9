/*
 * Passes a picked SKU from SkuListAdapter to the SkuPickerDialog callback, and then closes the
 * dialog's popup window.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

class SkuPopupSelectListener implements SkuSelectListener {

    SkuPopupSelectListener(SkuPickerDialog popup){
        this.popup = popup;
    }
    final SkuPickerDialog popup;
    @Override
    public void onSkuSelected(ScanCodeBean.DataBean.ListBean.SkuListBean sku) {
        // The callback must already be set; it runs before the popup is closed.
        popup.callback.onSkuSelected(sku);
        popup.popupWindow.dismiss();
    }
}
