/*
 * Opens the product detail screen when a row in FragmentCommodity's list is tapped, using the
 * product id of the clicked item.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.activity.CommodityDetailActivity;
import com.gallevik.zxkj.zxerp.bean.CommodityListBean;

class CommodityItemClickListener implements AdapterView.OnItemClickListener
{
    private final FragmentCommodity commodity;

    CommodityItemClickListener(FragmentCommodity commodity)
    {
        this.commodity = commodity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The cast requires every adapter item to be a CommodityListBean.DataBean.ListBean; any
        // other item type throws ClassCastException.
        String product_id = ((CommodityListBean.DataBean.ListBean) parent.getAdapter().getItem(position)).getProduct_id();
        CommodityDetailActivity.start(commodity.getActivity(), product_id);
    }
}
