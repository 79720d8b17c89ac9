/*
 * Opens the detail screen for the tapped search result and passes it the result's product id.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MgGoodsBean.DataBean.ListBean;

class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final GoodsSearchActivity activity;

    SearchItemClickListener(GoodsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The item is read from the parent's own adapter, so the position is resolved by the
        // adapter the list view actually uses; that adapter must hold ListBean items.
        ListBean product = (ListBean)parent.getAdapter().getItem(position);
        String productId = product.getProduct_id();
        GoodsDetailActivity.start(activity, productId);
    }
}
