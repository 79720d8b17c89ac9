/*
 * Handles a tap on a returnable product row. It reads the row position from the tapped view's tag
 * and looks the product up in the activity's list. It then either warns that nothing can be
 * returned or opens the return detail screen for that product.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;

class ReturnGoodsItemClickListener implements View.OnClickListener {

    final ReturnGoodsAdapter adapter;

    ReturnGoodsItemClickListener(ReturnGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        StoreOrderFlowBean.DataBean.OrderProductBean bean = adapter.activity.orderProducts.get(position);
        if (bean.getCan_return_quantity().equals("0")) {
            Toast.makeText(adapter.activity, "没有可退数量", Toast.LENGTH_SHORT).show();
        } else {
            StoreReturnGoodsDetailActivity.start(adapter.activity, bean);
        }
    }
}
