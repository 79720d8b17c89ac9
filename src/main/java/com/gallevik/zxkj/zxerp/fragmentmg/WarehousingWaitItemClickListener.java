/*
 * Opens the warehousing scan screen for a tapped row of the waiting list, passing that row's
 * purchase number and expected total quantity as strings.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activitymanage.WarehousingScanActivity;
import com.gallevik.zxkj.zxerp.bean.WarehousingListBean;

 class WarehousingWaitItemClickListener implements AdapterView.OnItemClickListener {
     final WarehousingWaitFragment fragment;

    WarehousingWaitItemClickListener(WarehousingWaitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Every position is handled. The adapter's item there is cast to a warehousing list bean,
        // so any row that is not one would fail the cast.
        WarehousingListBean.DataBean.ListBean listBean = (WarehousingListBean.DataBean.ListBean) parent
                .getAdapter().getItem(position);
        String purchase_sn = listBean.getPurchase_sn();
        String expect_total_qty = listBean.getExpect_total_qty();
        WarehousingScanActivity.start(fragment.getActivity(), purchase_sn, expect_total_qty);
    }
}
