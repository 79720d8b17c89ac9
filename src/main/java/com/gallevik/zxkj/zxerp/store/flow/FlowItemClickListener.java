/*
 * Opens the detail screen for a tapped row of the flow list, passing the order number of that
 * row's item.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.ShopOrderFlowBean;

/**
 * 商品流水Item点击监听(类)
 */
class FlowItemClickListener implements AdapterView.OnItemClickListener {

    final FlowActivity activity;

    FlowItemClickListener(FlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds only while the list's adapter returns ShopOrderFlowBean list items from
        // getItem.
        ShopOrderFlowBean.DataBean.ListBean bean = (ShopOrderFlowBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String orderId = bean.getOrder_sn();
        // 跳转到详情
        FlowDetailActivity.start(activity, orderId);
    }
}
