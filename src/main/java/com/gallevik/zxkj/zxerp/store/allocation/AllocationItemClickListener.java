/*
 * Opens the screen that fits a tapped allocation order. An order whose status is "2" goes to the
 * inbound screen, and every other status goes to the detail screen; both are opened with the
 * order's allot_sn.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.AllocationBean;

// 调拨单列表的item点击事件
class AllocationItemClickListener implements AdapterView.OnItemClickListener {

    final StoreAllocationActivity activity;

    AllocationItemClickListener(StoreAllocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is fetched from the list's adapter by position, so that adapter must hold
        // ListBean items. The status must be non-null for the equals check below.
        AllocationBean.DataBean.ListBean allocation = (AllocationBean.DataBean.ListBean)parent.getAdapter().getItem(position);
        String status = allocation.getStatus();
        String allotSn = allocation.getAllot_sn();
        if (status.equals("2")) {
            // 进入入库页面
            StoreAllocationWarehouseActivity.start(activity, allotSn);
        } else {
            // 进入调拨详情页面
            StoreAllocationDetailActivity.start(activity, allotSn);
        }
    }
}
