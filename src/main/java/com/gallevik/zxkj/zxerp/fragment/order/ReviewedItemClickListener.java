/*
 * Opens the order detail screen for a tapped row of the reviewed-orders list, passing that row's
 * order number.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activity.OrderDetailActivity;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;

/**
 * @描述   已审核列表的点击监听器
 */
class ReviewedItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentReviewed fragment;

    ReviewedItemClickListener(FragmentReviewed fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is read through the parent's adapter at the clicked position, so the position
        // and the item use the same numbering, header rows included.
        OrderIndexBean.DataBean.ListBean listBean = (OrderIndexBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String order_no = listBean.getOrder_sn();
        OrderDetailActivity.start(fragment.getActivity(), order_no);
    }
}
