package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activitymanage.OrderDetailMgActivity;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean;

/**
 * Opens the order detail screen for the tapped order number.
 */
class OrderFormItemClickListener implements AdapterView.OnItemClickListener {
    final OrderFormFragment fragment;

    OrderFormItemClickListener(OrderFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row is cast to an order item; the search header row has no item and is skipped.
        OrderFormBean.DataBean.ListBean listBean = (OrderFormBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        if (listBean == null) {
            return;
        }
        String order_sn = listBean.getOrder_sn();
        OrderDetailMgActivity.start(fragment.getActivity(), order_sn);
    }
}
