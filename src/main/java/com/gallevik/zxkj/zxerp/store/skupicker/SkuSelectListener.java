/*
 * Lets SkuListAdapter report the SKU whose check icon was tapped.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

public interface SkuSelectListener {

    void onSkuSelected(ScanCodeBean.DataBean.ListBean.SkuListBean sku);
}
