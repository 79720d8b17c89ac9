/*
 * Opens the detail screen for a tapped wait-send order, passing the row's order_sn and the
 * fragment's activity to OrderDetailActivity.start.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activity.OrderDetailActivity;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;

class WaitSendItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentWaitSend fragment;

    WaitSendItemClickListener(FragmentWaitSend f) {

        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();

        // Position indexes the adapter the list view reports; an item that is not a ListBean
        // throws ClassCastException.
        OrderIndexBean.DataBean.ListBean listBean = (OrderIndexBean.DataBean.ListBean) adapter.getItem(position);
        String orderNo = listBean.getOrder_sn();

        OrderDetailActivity.start(fragment.getActivity(), orderNo);
    }
}
