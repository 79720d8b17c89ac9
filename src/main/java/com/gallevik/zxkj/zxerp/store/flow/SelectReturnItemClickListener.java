/*
 * Routes a tapped return order by its is_purchase flag: "0" opens StorePutawayActivity and "1"
 * opens SelectStorageActivity, each with the return number. Any other value does nothing.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;

class SelectReturnItemClickListener implements AdapterView.OnItemClickListener {
    final SelectReturnActivity activity;

    SelectReturnItemClickListener(SelectReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter by position, so the route follows the row the user sees.
        SelectReturnBean.ReturnInfoBean returnInfo = (SelectReturnBean.ReturnInfoBean) parent.getAdapter().getItem(position);
        String returnSn = returnInfo.getReturn_sn();
        String orderType = returnInfo.getIs_purchase();
        if (orderType.equals("0")) {
            StorePutawayActivity.start(this.activity, returnSn);
        } else if (orderType.equals("1")) {
            SelectStorageActivity.start(this.activity, returnSn);
        }
    }
}
