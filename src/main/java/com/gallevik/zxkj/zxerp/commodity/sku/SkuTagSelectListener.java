/*
 * Reacts to a tag pick in a style row by storing the chosen index and rebuilding the popup's SKU
 * list from skuGroups3[selectedFirst][selectedSecond]. The in-stock SKUs of that group go to
 * skuAdapter, and the confirm button is styled as active. If none are in stock, the list is hidden
 * and the no-stock text is shown. The product image then switches to the picture of the group's
 * first SKU.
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

class SkuTagSelectListener implements TagSelectListener {
    final SkuPopup popup;

    SkuTagSelectListener(SkuPopup popup) {
        this.popup = popup;
    }

    @Override // com.gallevik.zxkj.zxerp.library.TagSelectListener
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected) {
        if (!selectedList.isEmpty()) {
            Log.d("选中了", "" + selectedList.get(0));
            // An empty selection keeps the previous selectedSecond, which is sent again to
            // secondTagAdapter below.
            this.popup.selectedSecond = selectedList.get(0).intValue();
        } else {
            Log.d("选null了", "twoPosition");
        }
        this.popup.secondTagAdapter.setSelectedIndex(this.popup.selectedSecond);
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> groupTwo = (ArrayList) ((ArrayList) this.popup.skuGroups3.get(this.popup.selectedFirst)).get(this.popup.selectedSecond);
        for (int i = 0; i < groupTwo.size(); i++) {
            // Only a stock of exactly "0" counts as sold out; any other string keeps the SKU.
            if (!groupTwo.get(i).getStock().equals("0")) {
                skus.add(groupTwo.get(i));
            }
        }
        if (skus.size() > 0) {
            this.popup.skuAdapter.updateData(skus);
            this.popup.skuListView.setVisibility(View.VISIBLE);
            this.popup.noStockText.setVisibility(View.GONE);
            this.popup.confirmButton.setBackgroundResource(R.drawable.confirm_bg);
            this.popup.confirmButton.setText("确定");
        } else {
            this.popup.skuListView.setVisibility(View.GONE);
            this.popup.noStockText.setVisibility(View.VISIBLE);
            this.popup.confirmButton.setBackgroundResource(R.drawable.confirm_bg2);
            this.popup.confirmButton.setText("缺货");
        }
        // The image comes from the unfiltered group, so its first SKU is used even when out of
        // stock. An empty group or an empty or null URL leaves the picture unchanged.
        if (((ArrayList) ((ArrayList) this.popup.skuGroups3.get(this.popup.selectedFirst)).get(this.popup.selectedSecond)).size() > 0) {
            String url = ((CommodityDetailBean.DataBean.SkuListBean) ((ArrayList) ((ArrayList) this.popup.skuGroups3.get(this.popup.selectedFirst)).get(this.popup.selectedSecond)).get(0)).getSku_img().getReal_path();
            if (url != null && !url.equals("")) {
                Picasso.with(this.popup.activity).load(url).placeholder(R.drawable.loding).error(R.drawable.loding).into(this.popup.productImage);
            }
        }
    }
}
