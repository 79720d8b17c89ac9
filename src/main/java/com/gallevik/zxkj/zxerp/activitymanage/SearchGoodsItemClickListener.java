/*
 * Opens the goods detail screen for a tapped row. It reads the row from the list's adapter and
 * passes its product_id to GoodsDetailActivity.start.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;

class SearchGoodsItemClickListener implements AdapterView.OnItemClickListener {

    final CustomerSearchGoodsActivity activity;

    SearchGoodsItemClickListener(CustomerSearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The items must be MgGoodsBean list rows; any other item type makes the cast throw
        // ClassCastException.
        MgGoodsBean.DataBean.ListBean goods =
                (MgGoodsBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String productID = goods.getProduct_id();

        // 启动商品详情页面
        GoodsDetailActivity.start(activity, productID);
    }

}
