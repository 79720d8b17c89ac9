/*
 * On a tap in the offline account list, stores the tapped account's id in activity.accountId and
 * moves the adapter's radio selection to that row. This keeps the stored id and the checked row in
 * step.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.PayAccountBean;

class OfflineAccountItemClickListener implements AdapterView.OnItemClickListener {
    final PayOrderOffLineActivity activity;

    OfflineAccountItemClickListener(PayOrderOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PayAccountBean.DataBean.OfflineBean bean = (PayAccountBean.DataBean.OfflineBean)parent.getAdapter().getItem(position);
        activity.accountId = bean.getAccount_id();
        activity.accountAdapter.setSelectedPosition(position);
    }
}
