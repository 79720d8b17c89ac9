/*
 * Opens GoodsDetailTwoActivity for a tapped product, passing the product id and the activity's
 * current customer.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SelectGoodsActivity activity;

    GoodsItemClickListener(SelectGoodsActivity selectGoodsActivity) {
        this.activity = selectGoodsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 never opens a detail screen. For any other position, the item comes from
        // parent's adapter and must be an MgGoodsBean ListBean, or the cast throws.
        if (position != 0) {
            GoodsDetailTwoActivity.start(this.activity, ((MgGoodsBean.DataBean.ListBean) parent.getAdapter().getItem(position)).getProduct_id(), this.activity.customer);
        }
    }
}
