/*
 * Handles tag selection on the first tag row of a two-style SkuPopup and stores the tapped index
 * in selectedRoot. It then shows the in-stock SKUs of skuGroups[selectedRoot] through the shared
 * SKU adapter and sets the confirm button's colour and label for stock or no stock. Finally it
 * loads that group's first SKU image into the product image.
 */
package com.gallevik.zxkj.zxerp.commodity.sku;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

class RootTagSelectListener implements TagSelectListener {
    final SkuPopup popup;

    RootTagSelectListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection keeps the previous selectedRoot, and the adapter call below marks
        // that tag again so that one tag stays selected.
        if (!selectedList.isEmpty()) {
            Log.d("选中了", selectedList.get(0) + "");
            this.popup.selectedRoot = selectedList.get(0).intValue();
        } else {
            Log.d("选null了", "rootPosition");
        }
        Log.d("selectedList", selectedList.size() + "");
        this.popup.rootTagAdapter.setSelectedIndex(this.popup.selectedRoot);
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> arrayList = new ArrayList();
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> list = (ArrayList) this.popup.skuGroups.get(this.popup.selectedRoot);
        for (int i = 0; i < list.size(); i++) {
            // Only the exact string "0" is filtered out; stocks "3" and "0" leave just the first
            // SKU.
            if (!list.get(i).getStock().equals("0")) {
                arrayList.add(list.get(i));
            }
        }
        if (arrayList.size() > 0) {
            this.popup.skuAdapter.updateData(arrayList);
            this.popup.skuListView.setVisibility(View.VISIBLE);
            this.popup.noStockText.setVisibility(View.GONE);
            this.popup.confirmButton.setBackgroundResource(R.color.have_stock_color);
            this.popup.confirmButton.setText("确定");
        } else {
            // The adapter data is not updated in this branch; only the list is hidden and the
            // no-stock text is shown.
            this.popup.skuListView.setVisibility(View.GONE);
            this.popup.noStockText.setVisibility(View.VISIBLE);
            this.popup.confirmButton.setBackgroundResource(R.color.no_stock_color);
            this.popup.confirmButton.setText("缺货");
        }
        // The image uses the unfiltered group's first SKU, so it loads even when every SKU in the
        // group is out of stock.
        if (((ArrayList) this.popup.skuGroups.get(this.popup.selectedRoot)).size() > 0) {
            String imgUrl = ((CommodityDetailBean.DataBean.SkuListBean) ((ArrayList) this.popup.skuGroups.get(this.popup.selectedRoot)).get(0)).getSku_img().getReal_path();
            if (!(imgUrl == null || imgUrl.equals(""))) {
                Picasso.with(this.popup.activity).load(imgUrl).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(this.popup.productImage);
            }
        }
    }
}
