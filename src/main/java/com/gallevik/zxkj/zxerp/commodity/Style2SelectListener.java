/*
 * Handles a tap in the first tag row of the three-style layout. It stores the new first-level
 * index on the SkuPopup and pairs it with the current second-row index to pick one list from
 * skuListByStyle2. It then refreshes the SKU list adapter, the out-of-stock notice, the confirm
 * button and the product image from that list.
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

class Style2SelectListener implements TagSelectListener {

    final SkuPopup host;

    Style2SelectListener(SkuPopup host) {
        this.host = host;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position,boolean isSelected) {
        if (!selectedList.isEmpty()) {
            Log.d("选中了", String.valueOf(selectedList.get(0)));
            // In this layout selectedStyle2Index holds the first-row position. Keeping the old
            // value on an empty list re-selects the previous tag.
            host.selectedStyle2Index = selectedList.get(0);
        } else {
            Log.d("选null了", "onePosition");
        }
        host.style2Adapter.setSelectedIndex(host.selectedStyle2Index);

        ArrayList<CommodityDetailBean.DataBean.SkuListBean> sharkList = new ArrayList<>();//新建一个空的skulist
        // The second-row choice is kept. Picking first-row tag 1 while second-row tag 0 is
        // selected shows skuListByStyle2[1][0].
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> show  = host.skuListByStyle2.get(host.selectedStyle2Index).get(host.selectedStyle3Index);
        for(int i=0;i<show.size();i++){
            if(!show.get(i).getStock().equals("0")){
                sharkList.add(show.get(i));
            }
        }

        if (sharkList.size()>0){
            // replaceItems needs the adapter fillAndShow created. When nothing is in stock the
            // list keeps its old items but is hidden.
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

        if (host.skuListByStyle2.get(host.selectedStyle2Index).get(host.selectedStyle3Index).size()>0){
            // Uses the image of the pair's first SKU, taken before stock filtering. An empty pair
            // or an empty path leaves the image unchanged.
            String skuImgPath = host.skuListByStyle2.get(host.selectedStyle2Index).get(host.selectedStyle3Index).get(0).getSku_img().getReal_path();
            if (skuImgPath != null && !skuImgPath.equals("")) {
                Picasso.with(host.pager.getActivity()).load(skuImgPath).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(host.productImage);
            }
        }


    }
}
