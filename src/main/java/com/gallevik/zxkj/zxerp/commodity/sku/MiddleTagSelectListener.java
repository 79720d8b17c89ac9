/*
 * Handles tag selection on the first tag row of a three-style SkuPopup and stores the chosen index
 * in the popup's selectedFirst. It then rebuilds the SKU list from
 * skuGroups3[selectedFirst][selectedSecond]. In-stock SKUs replace the adapter data and give the
 * confirm button its in-stock colour and label. With none in stock, the list hides and the button
 * shows the out-of-stock look. Last, the product image switches to that group's first SKU image
 * when a URL is given.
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

class MiddleTagSelectListener implements TagSelectListener {
    final SkuPopup popup;

    MiddleTagSelectListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        // An empty selection keeps the previous selectedFirst, and the adapter call below marks
        // that tag again so that one tag always stays selected.
        if (!selectedList.isEmpty()) {
            Log.d("选中了", selectedList.get(0) + "");
            this.popup.selectedFirst = selectedList.get(0).intValue();
        } else {
            Log.d("选null了", "onePosition");
        }
        this.popup.firstTagAdapter.setSelectedIndex(this.popup.selectedFirst);
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> arrayList = new ArrayList();
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> list = (ArrayList) ((ArrayList) this.popup.skuGroups3.get(this.popup.selectedFirst)).get(this.popup.selectedSecond);
        for (int i = 0; i < list.size(); i++) {
            // Only the exact string "0" counts as out of stock, so stocks "5", "0" and "12" keep
            // two SKUs.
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
            // The adapter keeps its previous items here; only the visibility of the list, the text
            // and the button changes.
            this.popup.skuListView.setVisibility(View.GONE);
            this.popup.noStockText.setVisibility(View.VISIBLE);
            this.popup.confirmButton.setBackgroundResource(R.color.no_stock_color);
            this.popup.confirmButton.setText("缺货");
        }
        if (((ArrayList) ((ArrayList) this.popup.skuGroups3.get(this.popup.selectedFirst)).get(this.popup.selectedSecond)).size() > 0) {
            // The image comes from the first SKU of the unfiltered group, so an out-of-stock SKU
            // can still supply it; an empty URL leaves the previous image in place.
            String imgUrl = ((CommodityDetailBean.DataBean.SkuListBean) ((ArrayList) ((ArrayList) this.popup.skuGroups3.get(this.popup.selectedFirst)).get(this.popup.selectedSecond)).get(0)).getSku_img().getReal_path();
            if (!(imgUrl == null || imgUrl.equals(""))) {
                Picasso.with(this.popup.activity).load(imgUrl).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(this.popup.productImage);
            }
        }
    }
}
