/*
 * Handles taps on the first-spec tags when a product has two style names. It saves the tapped
 * position as the owner's root index and lists that group's in-stock SKUs through updateData, or
 * shows the out-of-stock text and button. It then loads the group's first SKU image. All state
 * lives in the owner popup, whose populate builds the groups and the SKU adapter beforehand.
 */
package com.gallevik.zxkj.zxerp.cart.dialog;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class RootTagListener implements TagSelectListener {
    final SkuSelectPopup owner;

    RootTagListener(SkuSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection list, from unselecting the current tag, keeps the previous root
        // index, so one group stays shown.
        if (!selectedList.isEmpty()) {
            owner.selectedRootIndex = selectedList.get(0);
        } else {
            Log.d("选null了", "rootPosition");
        }
        owner.rootTagAdapter.setSelectedIndex(owner.selectedRootIndex);
        ArrayList<CommodityDetailBean.DataBean.SkuListBean>list = new ArrayList<>();
        ArrayList<CommodityDetailBean.DataBean.SkuListBean>skuList = owner.skusByRoot.get(owner.selectedRootIndex);
        for (int i = 0;i<skuList.size();i++){
            // Only a stock string exactly equal to "0" counts as sold out; for example, stocks
            // "0", "2" and "10" leave two SKUs in the list.
            if (!skuList.get(i).getStock().equals("0")){
                list.add(skuList.get(i));
            }
        }
        if (list.size()>0){
            owner.skuAdapter.updateData(list);
            owner.skuListView.setVisibility(View.VISIBLE);
            owner.outOfStockText.setVisibility(View.GONE);
            owner.confirmButton.setBackgroundResource(R.drawable.btn_confirm_purchase_bg_selector);
            owner.confirmButton.setText("确定");
        }else {
            owner.skuListView.setVisibility(View.GONE);
            owner.outOfStockText.setVisibility(View.VISIBLE);
            owner.confirmButton.setBackgroundResource(R.drawable.bg_btn_out_stock);
            owner.confirmButton.setText("缺货");
        }


        // The image comes from the unfiltered group, so a group of sold-out SKUs still changes the
        // picture; an empty group or an empty path keeps the current one.
        if (owner.skusByRoot.get(owner.selectedRootIndex).size() > 0) {
            String image = owner.skusByRoot.get(owner.selectedRootIndex).get(0).getSku_img().getReal_path();
            if (image != null && !image.equals("")) {
                Picasso.with(owner.activity)
                        .load(image)
                        .placeholder(R.drawable.front_page_big)
                        .error(R.drawable.front_page_big)
                        .into(owner.productImage);
            }
        }
    }

}
