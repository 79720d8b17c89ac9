/*
 * Handles a tap on a scan-result SKU image. It reads the group and child positions that
 * ExpandableScanCodeAdapter stored as tags, looks up that SKU and its product, and passes seven
 * string fields to the adapter's listener.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

class SkuSelectClickListener implements View.OnClickListener {
    final ExpandableScanCodeAdapter adapter;

    SkuSelectClickListener(ExpandableScanCodeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        int groupPosition = (int) view.getTag(R.id.groupPosition);
        int childPosition = (int) view.getTag(R.id.childPosition);

        ScanCodeBean.DataBean.ListBean.SkuListBean bean = adapter.groups.get(groupPosition).getSku_list().get(childPosition);

        String skuId = bean.getSku_id();
        String marketPrice = bean.getMarket_price();
        String vipPrice = bean.getVip_price();
        String skuStr = bean.getSku_str();
        String stock = bean.getStock();
        String productId=adapter.groups.get(groupPosition).getProduct_id();
        String productName=adapter.groups.get(groupPosition).getProduct_name();

        // Argument order follows GroupSkuSelectListener: stock comes before product name and id,
        // and the spec text comes last.
        adapter.listener.onSkuSelected(skuId,marketPrice,vipPrice,stock,productName,productId,skuStr);
    }
}
