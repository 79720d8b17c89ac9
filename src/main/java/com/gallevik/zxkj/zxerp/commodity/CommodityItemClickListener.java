/*
 * Opens the detail screen for a tapped grid item by looking the item up through the adapter,
 * passing its product id, and then playing the open transition.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.CommodityDetailActivity;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class CommodityItemClickListener implements AdapterView.OnItemClickListener {

    final CommodityListController owner;

    CommodityItemClickListener(CommodityListController owner) {
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击ITEM事件
        CommodityListBean.DataBean.ListBean commodityItem = (CommodityListBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String commodityItemId = commodityItem.getProduct_id();

        CommodityDetailActivity.start(owner.fragment.getActivity(), commodityItemId);
        // Runs right after starting the activity so these enter and exit animations replace the
        // default transition.
        owner.fragment.getActivity().overridePendingTransition(R.anim.open_in, R.anim.open_in_visible);
    }
}
