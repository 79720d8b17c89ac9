/*
 * Handles a tap in the first tag row of the two-style layout. It updates the selected index on the
 * SkuPopup and rebuilds the in-stock subset of that group from skuListByStyle1. That subset goes
 * into the existing SKU list adapter, or the out-of-stock state is shown, and the product image
 * switches to the group's first SKU image.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class Style1SelectListener implements TagSelectListener {

    final SkuPopup host;

    Style1SelectListener(SkuPopup host) {
        this.host = host;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position,boolean isSelected) {
        // An empty list means the tag was deselected. The previous index is kept, so the same
        // group is shown again and its tag re-highlighted.
        if (!selectedList.isEmpty()) {
            Log.d("选中了", String.valueOf(selectedList.get(0)));
            host.selectedStyle1Index = selectedList.get(0);
        } else {
            Log.d("选null了", "rootPosition");
        }
        Log.d("selectedList", "" + selectedList.size());
        host.style1Adapter.setSelectedIndex(host.selectedStyle1Index);
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> sharkList = new ArrayList<>();//新建一个空的skulist
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> show  = host.skuListByStyle1.get(host.selectedStyle1Index);
        for(int i=0;i<show.size();i++){
            // Same rule as in SkuPopup: only a stock string of exactly "0" counts as out of stock.
            if(!show.get(i).getStock().equals("0")){
                sharkList.add(show.get(i));
            }
        }

        if (sharkList.size()>0){
            // Reuses the adapter that fillAndShow built. On the out-of-stock path its items stay
            // as they were while the list is hidden.
            host.skuListAdapter.replaceItems(sharkList);
            host.skuListView.setVisibility(View.VISIBLE);
            host.outOfStockView.setVisibility(View.GONE);
            host.confirmButton.setBackgroundResource(R.color.com_ff6800);
            host.confirmButton.setText("确定");
        }else{
            host.skuListView.setVisibility(View.GONE);
            host.outOfStockView.setVisibility(View.VISIBLE);
            host.confirmButton.setBackgroundResource(R.color.com_a6a6a6);
            host.confirmButton.setText("缺货");
        }


        if (host.skuListByStyle1.get(host.selectedStyle1Index).size()>0){
            // The image comes from the group's first SKU before stock filtering; a null or empty
            // path keeps the current image.
            String skuImgPath = host.skuListByStyle1.get(host.selectedStyle1Index).get(0).getSku_img().getReal_path();
            if (skuImgPath != null && !skuImgPath.equals("")) {
                Picasso.with(host.pager.getActivity()).load(skuImgPath).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(host.productImage);
            }
        }

    }
}
