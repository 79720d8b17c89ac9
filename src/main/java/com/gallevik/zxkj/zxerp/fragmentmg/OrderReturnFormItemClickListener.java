/*
 * Opens ReturnGoodsDetailMgActivity for a tapped row of the return list, passing that row's return
 * number.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activitymanage.ReturnGoodsDetailMgActivity;
import com.gallevik.zxkj.zxerp.bean.ReturnFormBean;

class OrderReturnFormItemClickListener implements AdapterView.OnItemClickListener {
    final OrderReturnFormFragment fragment;

    OrderReturnFormItemClickListener(OrderReturnFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row is cast to a return item; a header row has no item and is skipped.
        ReturnFormBean.DataBean.ListBean listBean = (ReturnFormBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        // When getItem gives null, the click ends with nothing opened. A non-null item of another
        // type would already have failed the cast above.
        if (listBean == null) {
            return;
        }
        String return_sn = listBean.getReturn_sn();
        ReturnGoodsDetailMgActivity.launch(fragment.getActivity(), return_sn);
    }
}
