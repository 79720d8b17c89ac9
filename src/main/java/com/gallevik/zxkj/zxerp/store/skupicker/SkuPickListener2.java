/*
 * Callback that ProductPickerDialog passes the chosen SKU to just before it closes.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

public interface SkuPickListener2 {
    void onSkuSelected(ScanCodeBean.DataBean.ListBean.SkuListBean sku);
}
