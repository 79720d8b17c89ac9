/*
 * Opens the order detail screen for a tapped row of the awaiting-payment list, passing that row's
 * order number.
 */
package com.gallevik.zxkj.zxerp.fragment.order;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activity.OrderDetailActivity;
import com.gallevik.zxkj.zxerp.bean.OrderIndexBean;

/**
 * @描述   待支付列表的点击事件
 */
class WaitPayItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentWaitPay fragment;

    WaitPayItemClickListener(FragmentWaitPay fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading the row through the parent's adapter keeps the clicked position and the item in
        // the same numbering, header rows included.
        OrderIndexBean.DataBean.ListBean listBean = (OrderIndexBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String order_no = listBean.getOrder_sn();
        OrderDetailActivity.start(fragment.getActivity(), order_no);
    }
}
