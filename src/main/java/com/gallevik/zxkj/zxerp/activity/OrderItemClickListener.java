/*
 * Opens OrderDetailActivity for the tapped order in the search results, using that order's order
 * number.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final SearchOrderActivity activity;

    OrderItemClickListener(SearchOrderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter the click arrived through, so position is read the same
        // way the list reported it; the cast assumes that adapter holds OrderIndexBean list
        // entries.
        OrderIndexBean.DataBean.ListBean listBean = (OrderIndexBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String orderSn = listBean.getOrder_sn();
        OrderDetailActivity.start(activity, orderSn);
    }
}
