/*
 * Records which offline-payment account was tapped. The adapter moves its check mark to that row,
 * and accountId is read from the same position in offlinePayBean's data, which keeps the two in
 * step.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.OfflinePayBean.DataBean;

class OfflinePayItemClickListener implements AdapterView.OnItemClickListener {
    final OffLinePayActivity activity;

    OfflinePayItemClickListener(OffLinePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.accountAdapter.setSelectedPosition(position);
        this.activity.accountId = this.activity.offlinePayBean.getData().get(position).getAccount_id();
    }
}
