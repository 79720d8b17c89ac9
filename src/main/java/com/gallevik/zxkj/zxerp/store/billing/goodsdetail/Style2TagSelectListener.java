/*
 * Reacts to a tag choice in the goods detail popup. It looks up the SKUs in skuGroups3 under the
 * chosen first index and the current second index, lists only those with stock in skuAdapter, and
 * shows the first SKU's image.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class Style2TagSelectListener implements TagSelectListener {
    final GoodsDetailPopup owner;

    Style2TagSelectListener(GoodsDetailPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection keeps the previously stored index, so deselecting a tag still shows
        // the last choice.
        if (!selectedList.isEmpty()) {
            Log.d("", "" + selectedList.get(0));
            owner.selectedStyle1Index = selectedList.get(0);
        } else {
            Log.d("", "onePosition");
        }
        owner.styleAdapter1.setSelectedPosition(owner.selectedStyle1Index);
        List<GoodsDetailBean.DataBean.SkuListBean> currentSkuList=owner.skuGroups3.get(owner.selectedStyle1Index).get(owner.selectedStyle2Index);


        ArrayList<GoodsDetailBean.DataBean.SkuListBean> listItem=new ArrayList<>();
        for (int i=0;i<currentSkuList.size();i++){
            // SKUs whose stock text is exactly 0 are left out.
            if (!currentSkuList.get(i).getStock().equals("0")){
                listItem.add(currentSkuList.get(i));
            }

        }

        if (listItem.size()>0){//有库存
            owner.skuAdapter.updateSkus(listItem);
            owner.skuListView.setVisibility(View.VISIBLE);
            owner.emptyText.setVisibility(View.GONE);
        }else{
           owner.skuListView.setVisibility(View.GONE);
            owner.emptyText.setVisibility(View.VISIBLE);
        }



        if (owner.skuGroups3.get(owner.selectedStyle1Index).get(owner.selectedStyle2Index).size() > 0) {
            // The image comes from the first SKU of the unfiltered group, even a sold-out one; a
            // null or empty path leaves the current image.
            String imgUrl = owner.skuGroups3.get(owner.selectedStyle1Index).get(owner.selectedStyle2Index).get(0).getSku_img().getReal_path();

            if (imgUrl != null && !imgUrl.equals("")) {
                Picasso.with(owner.activity).load(imgUrl).placeholder(R.mipmap.product_default).error(R.mipmap.product_default).into(owner.productImage);
            }
        }

    }
}
