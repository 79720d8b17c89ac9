/*
 * Handles taps on the first-spec tags when a product has three style names. It stores the tapped
 * position as the owner's first index and pairs it with the current second index to pick one cell
 * of the owner's two-level SKU grid. It then lists that cell's in-stock SKUs or switches to the
 * out-of-stock state, and loads the cell's first SKU image. Every field it touches belongs to the
 * owner popup, so populate must already have built the grid, the tag adapters and the SKU adapter.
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

class OneTagListener implements TagSelectListener {
    final SkuSelectPopup owner;

    OneTagListener(SkuSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection list, from unselecting the current tag, keeps the previous first
        // index, so one first-spec value stays active.
        if (!selectedList.isEmpty()) {
            Log.d("选中了", "" + String.valueOf(selectedList.get(0)));
            owner.selectedOneIndex = selectedList.get(0);

        } else {
            Log.d("选null了", "onePosition");

        }
        // 自己的adapter 里的下标刷新
        owner.oneTagAdapter.setSelectedIndex(owner.selectedOneIndex);

        ArrayList<CommodityDetailBean.DataBean.SkuListBean>list = new ArrayList<>();
        ArrayList<CommodityDetailBean.DataBean.SkuListBean>skuList = owner.skusBySpec.get(owner.selectedOneIndex).get(owner.selectedTwoIndex);
        for (int i = 0;i<skuList.size();i++){
            // Only a stock string exactly equal to "0" is dropped; for example, a cell whose
            // stocks are "0", "5" and "12" keeps two SKUs.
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

        // The picture comes from the unfiltered cell, so a cell holding only sold-out SKUs still
        // changes it. An empty cell or an empty path leaves the current picture in place.
        if (owner.skusBySpec.get(owner.selectedOneIndex).get(owner.selectedTwoIndex).size() > 0) {
            String image = owner.skusBySpec.get(owner.selectedOneIndex).get(owner.selectedTwoIndex).get(0).getSku_img().getReal_path();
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
