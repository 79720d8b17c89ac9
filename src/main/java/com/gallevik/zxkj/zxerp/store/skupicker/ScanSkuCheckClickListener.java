/*
 * Handles a tap on a SKU row's check icon: it reads the SKU stored in the icon's tag and passes it
 * to the adapter's select listener.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

class ScanSkuCheckClickListener implements View.OnClickListener {
    final ScanSkuListAdapter adapter;
    ScanSkuCheckClickListener(ScanSkuListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        ScanCodeBean.DataBean.ListBean.SkuListBean sku = (ScanCodeBean.DataBean.ListBean.SkuListBean) view.getTag();
        this.adapter.listener.onSkuSelected(sku);
    }
}
