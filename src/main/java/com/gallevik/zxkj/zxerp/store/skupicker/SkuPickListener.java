/*
 * Callback that SkuPickerDialog passes the chosen SKU to just before it closes.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

public interface SkuPickListener {
    void onSkuSelected(ScanCodeBean.DataBean.ListBean.SkuListBean sku);
}
