/*
 * Reacts to a tap on a delivery entry according to its status. Pending ("1") and outbound-locked
 * ("2") entries open SendActivity with the order number, the entry's purchase number and the
 * delivery name. Frozen, finished, void and unknown statuses only show a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.DeliveryBean;

class SendListItemClickListener implements AdapterView.OnItemClickListener {
    final SendListActivity activity;

    SendListItemClickListener(SendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final DeliveryBean.DataBean dataBean = (DeliveryBean.DataBean) parent.getAdapter().getItem(position);

        // The status is matched as an exact string, so a value such as " 1" falls through to the
        // default toast.
        switch (dataBean.getStatus()) {
            case "0":
                Toast.makeText(activity, "订单冻结", Toast.LENGTH_SHORT).show();
                break;
            case "1":
                //订单待发货
                final String purchaseSn = dataBean.getPurchase_sn();
                SendActivity.start(activity, activity.orderSn, purchaseSn, activity.deliveryName);
                break;
            case "2":
                //出库锁定
                final String psn = dataBean.getPurchase_sn();
                SendActivity.start(activity, activity.orderSn, psn, activity.deliveryName);
                break;
            case "3":
                Toast.makeText(activity, "发货完成", Toast.LENGTH_SHORT).show();
                break;
            case "4":
                Toast.makeText(activity, "订单作废", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(activity, "订单状态异常", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
