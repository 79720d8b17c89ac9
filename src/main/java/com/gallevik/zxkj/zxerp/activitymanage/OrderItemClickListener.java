/*
 * Opens the order detail screen for a tapped order row. The order number comes from the adapter's
 * item at that position, which must be an OrderFormBean row.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.OrderFormBean;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final SearchOrderMgActivity activity;

    OrderItemClickListener(SearchOrderMgActivity activity) {
        this.activity = activity;
    }

    /**
     * Relies on getItem returning the row bean, unlike the history adapters, which return
     * positions.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /** 从此Adapter中获取其他数据的办法 */
        String order_sn = ((OrderFormBean.DataBean.ListBean) parent.getAdapter().getItem(position)).getOrder_sn();
        OrderDetailMgActivity.start(activity, order_sn);
    }
}
