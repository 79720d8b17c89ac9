/*
 * Handles a tap in the second of two spec tag rows. It stores the chosen index, then rebuilds the
 * SKU list for the current first-row and second-row pair, keeping only SKUs whose stock is not
 * "0". If any remain, the list shows and both purchase buttons are enabled. Otherwise an
 * empty-stock text replaces it, and both buttons are greyed out and disabled. The product image
 * follows the pair's first SKU.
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

class TwoTagSelectListener implements TagSelectListener {
    final SkuPickerPopup owner;

    TwoTagSelectListener(SkuPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection keeps the previous index, so the view is rebuilt for the last chosen
        // tag.
        if(!selectedList.isEmpty()){
            Log.d("选中了",String.valueOf(selectedList.get(0))+ "");
            owner.selectedIndex2 = selectedList.get(0);
        }else{
            Log.d("选null了", "twoPosition");
        }
        owner.styleAdapter2.setSelectedPosition(owner.selectedIndex2);
        List<GoodsDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
        // The first-row index comes from the popup as last set there; only the second index
        // changes here.
        ArrayList<GoodsDetailBean.DataBean.SkuListBean> skusList = owner.skusByStyle1And2.get(owner.selectedIndex1).get(owner.selectedIndex2);
        for (int i  = 0; i<skusList.size(); i++) {
            // Text comparison: only the exact string "0" counts as sold out, so stocks "5", "0"
            // and "12" leave two SKUs.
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
        if(owner.skusByStyle1And2.get(owner.selectedIndex1).get(owner.selectedIndex2).size() > 0){
            // Read from the unfiltered list, so the image may come from an SKU whose stock is "0".
            String imgUrl = owner.skusByStyle1And2.get(owner.selectedIndex1).get(owner.selectedIndex2).get(0).getSku_img().getReal_path();;
            if( imgUrl != null && !imgUrl.equals("") ){
                Picasso.with(owner.activity).load(imgUrl).placeholder(R.drawable.default_no_pic).error(R.drawable.default_no_pic).into(owner.productImage);
            }
        }
    }
}
