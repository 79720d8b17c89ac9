/*
 * Opens CommodityDetailActivity for the tapped product. The bean comes from the clicked
 * AdapterView's own adapter, so the listener works for any list or grid it is attached to.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class ProductItemClickListener implements AdapterView.OnItemClickListener {
    final ProductSelectActivity activity;

    ProductItemClickListener(ProductSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommodityListBean.DataBean.ListBean product = (CommodityListBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        CommodityDetailActivity.start(this.activity, product.getProduct_id());
    }
}
