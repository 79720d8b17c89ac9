/*
 * Handles a tap in a single spec tag row. It stores the chosen index and rebuilds the SKU list
 * from that row's SKUs, keeping only those whose stock is not "0". If any remain, the list shows
 * and both purchase buttons are enabled. Otherwise an empty-stock text replaces it, and the
 * buttons are greyed out and disabled. The product image follows the row's first SKU.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class RootTagSelectListener implements TagSelectListener {
    final SkuPickerPopup owner;

    RootTagSelectListener(SkuPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection keeps the previous index, so the view is rebuilt for the last chosen
        // tag.
        if(!selectedList.isEmpty()){
            owner.selectedIndex = selectedList.get(0);
        }else{
            Log.d("选null了", "rootPosition");
        }
        owner.styleAdapter1.setSelectedPosition(owner.selectedIndex);
        List<GoodsDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
        // One list per tag of this row, indexed by the tag position.
        ArrayList<GoodsDetailBean.DataBean.SkuListBean> skusList = owner.skusByStyle1.get(owner.selectedIndex);
        for (int i  = 0; i<skusList.size(); i++) {
            // Text comparison: only the exact string "0" is treated as sold out, so stocks "3",
            // "0" and "7" leave two SKUs.
            boolean hasStock = !skusList.get(i).getStock().equals("0");
            if(hasStock){
                skus.add(skusList.get(i));
            }
        }
        if(skus.size() > 0){
            owner.skuListAdapter.setSkuList(skus);
            owner.skuListView.setVisibility(View.VISIBLE);
            owner.emptyStockText.setVisibility(View.GONE);
            owner.addToCartButton.setBackgroundResource(R.drawable.btn_yellow_bg);
            owner.addToCartButton.setEnabled(true);
            owner.buyNowButton.setBackgroundResource(R.drawable.btn_red_bg);
            owner.buyNowButton.setEnabled(true);
        }else{
            // The adapter keeps its previous list; only its view is hidden.
            owner.skuListView.setVisibility(View.GONE);
            owner.emptyStockText.setVisibility(View.VISIBLE);
            owner.addToCartButton.setBackgroundResource(R.drawable.btn_grey_bg);
            owner.addToCartButton.setEnabled(false);
            owner.buyNowButton.setBackgroundResource(R.drawable.btn_grey_bg);
            owner.buyNowButton.setEnabled(false);
        }
        if(owner.skusByStyle1.get(owner.selectedIndex).size() > 0){
            // Read from the unfiltered list, so the image may come from an SKU whose stock is "0".
            String imgUrl = owner.skusByStyle1.get(owner.selectedIndex).get(0).getSku_img().getReal_path();
            if( imgUrl != null && !imgUrl.equals("") ){
                Picasso.with(owner.activity).load(imgUrl).placeholder(R.drawable.default_no_pic).error(R.drawable.default_no_pic).into(owner.productImage);
            }
        }
    }
}
