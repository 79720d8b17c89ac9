/*
 * Opens the detail screen for a tapped completed order, passing the row's order_sn and the
 * fragment's activity to OrderDetailActivity.start.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activity.OrderDetailActivity;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;

class CompletedItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentCompleted fragment;

    CompletedItemClickListener(FragmentCompleted f) {

        this.fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();

        // The item comes from the adapter the list view reports, so position matches it; a
        // non-ListBean item throws ClassCastException.
        OrderIndexBean.DataBean.ListBean listBean = (OrderIndexBean.DataBean.ListBean) adapter.getItem(position);
        String orderNo = listBean.getOrder_sn();

        OrderDetailActivity.start(fragment.getActivity(), orderNo);
    }
}
