/*
 * Opens CommodityDetailActivity for the tapped product's id, reading the bean from the clicked
 * AdapterView's own adapter. It behaves the same as ProductItemClickListener.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class ProductGridItemClickListener implements AdapterView.OnItemClickListener {
    final ProductSelectActivity activity;

    ProductGridItemClickListener(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommodityListBean.DataBean.ListBean product = (CommodityListBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        CommodityDetailActivity.start(this.activity, product.getProduct_id());
    }
}
