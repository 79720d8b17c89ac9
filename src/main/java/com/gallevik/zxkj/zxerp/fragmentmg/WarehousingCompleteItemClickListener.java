/*
 * Opens the warehousing detail screen for a tapped completed-list row, passing that row's purchase
 * number.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activitymanage.WarehousingDetailActivity;
import com.gallevik.zxkj.zxerp.bean.WarehousingListBean;

 class WarehousingCompleteItemClickListener implements AdapterView.OnItemClickListener {
     final WarehousingCompleteFragment fragment;

    WarehousingCompleteItemClickListener(WarehousingCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // No position is skipped here. The item at the tapped position is cast to a warehousing
        // list bean, so every row the adapter returns must be one.
        WarehousingListBean.DataBean.ListBean listBean = (WarehousingListBean.DataBean.ListBean) parent
                .getAdapter().getItem(position);
        String purchase_sn = listBean.getPurchase_sn();
        WarehousingDetailActivity.start(fragment.getActivity(), purchase_sn);
    }
}
