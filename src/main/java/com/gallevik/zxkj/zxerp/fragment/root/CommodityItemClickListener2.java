/*
 * Opens CommodityDetailActivity for the tapped product in the fragment's activity.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activity.CommodityDetailActivity;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class CommodityItemClickListener2 implements AdapterView.OnItemClickListener {
    final FragmentCommodity fragment;

    CommodityItemClickListener2(FragmentCommodity fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the view's adapter to return CommodityListBean list items; the item's
        // product_id is the only value passed on to the activity.
        CommodityListBean.DataBean.ListBean item = (CommodityListBean.DataBean.ListBean) parent.getAdapter().getItem(position);
        String product_id = item.getProduct_id();
        CommodityDetailActivity.start(fragment.getActivity(), product_id);
    }
}
