/*
 * Handles taps on the second-spec tags when a product has three style names. It saves the tapped
 * position as the owner's second index and, with the current first index, picks one cell of the
 * owner's SKU grid. It then lists that cell's in-stock SKUs through updateData or shows the
 * out-of-stock state, and loads the cell's first SKU image. All state is read from and written to
 * the owner popup, which populate prepares.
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

class TwoTagListener implements TagSelectListener {
    final SkuSelectPopup owner;

    TwoTagListener(SkuSelectPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection list, from unselecting the current tag, keeps the previous second
        // index.
        if (!selectedList.isEmpty()) {
            Log.d("选中了", "" + String.valueOf(selectedList.get(0)));
            owner.selectedTwoIndex = selectedList.get(0);

        } else {
            Log.d("选null了", "twoPosition");

        }
        owner.twoTagAdapter.setSelectedIndex(owner.selectedTwoIndex);

        ArrayList<CommodityDetailBean.DataBean.SkuListBean>list = new ArrayList<>();
        // For first index 1 and second index 0 the cell is skusBySpec.get(1).get(0); a cell with
        // stocks "0" and "3" keeps one SKU, since only the exact string "0" is dropped.
        ArrayList<CommodityDetailBean.DataBean.SkuListBean>skuList = owner.skusBySpec.get(owner.selectedOneIndex).get(owner.selectedTwoIndex);
        for (int i = 0;i<skuList.size();i++){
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

        // The picture uses the unfiltered cell, so a sold-out cell still changes it; an empty cell
        // or an empty path leaves the current picture.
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
