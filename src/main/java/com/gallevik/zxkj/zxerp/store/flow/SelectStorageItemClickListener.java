/*
 * Opens QualityTestStorageActivity for a tapped storage row. It passes that row's purchase number
 * and status together with the activity's own returnSn, so the next screen has both the purchase
 * and the return it belongs to.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;

class SelectStorageItemClickListener implements AdapterView.OnItemClickListener {
    final SelectStorageActivity activity;

    SelectStorageItemClickListener(SelectStorageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SelectReturnBean.ReturnInfoBean returnInfoBean = (SelectReturnBean.ReturnInfoBean) parent.getAdapter().getItem(position);
        QualityTestStorageActivity.start(this.activity, returnInfoBean.getPurchase_sn(), this.activity.returnSn, returnInfoBean.getStatus());
    }
}
