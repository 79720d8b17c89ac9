/*
 * Opens the detail screen for a tapped row of the all-orders list. It passes that row's order_sn
 * to OrderDetailActivity.start, with the fragment's activity as the context.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activity.OrderDetailActivity;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;

/**
 * @Description: 订单项点击事件
 *
 */
class AllOrderItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentAllOrder fragment;

    AllOrderItemClickListener(FragmentAllOrder f) {

        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();

        // The row is read from the adapter the list view reports, so position indexes that
        // adapter; an item that is not a ListBean throws ClassCastException.
        OrderIndexBean.DataBean.ListBean listBean = (OrderIndexBean.DataBean.ListBean) adapter.getItem(position);
        String orderNo = listBean.getOrder_sn();

        OrderDetailActivity.start(fragment.getActivity(), orderNo);
    }
}
