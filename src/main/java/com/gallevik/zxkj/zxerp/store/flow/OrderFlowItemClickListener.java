/*
 * Opens FlowDetailActivity for a tapped order-flow row and passes that row's order number. The row
 * is read from the list's own adapter by position, so it matches the item on screen.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.ShopOrderFlowBean;

class OrderFlowItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFlowActivity activity;

    OrderFlowItemClickListener(SearchFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FlowDetailActivity.start(this.activity, ((ShopOrderFlowBean.DataBean.ListBean) parent.getAdapter().getItem(position)).getOrder_sn());
    }
}
