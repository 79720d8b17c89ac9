/*
 * Reacts to a tag tap in the first style row. It stores the chosen index in the popup's
 * selectedFirstGroup and marks that tag in firstTagAdapter. It then filters the SKUs in skuGroups1
 * at that index down to those with stock. The result is either the filtered list with a red
 * confirm button or the no-stock text with a gray one. Finally it loads the group's first SKU
 * image into mainImage through Picasso.
 */
package com.gallevik.zxkj.zxerp.sku;

import android.util.Log;
import android.view.View;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.library.TagSelectListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Tag listener for the first style row: records the chosen index on the popup, then refreshes the
 * SKU list, the confirm button and the main image from the SKUs grouped under that first style.
 */
class SkuTagSelectListener1 implements TagSelectListener {
    final SkuPopup dialog;

    SkuTagSelectListener1(SkuPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList,int position,boolean isSelected) {
        // An empty selection keeps the previous selectedFirstGroup, so the refresh below reruns
        // against the last chosen style.
        if (!selectedList.isEmpty()) {
            dialog.selectedFirstGroup = selectedList.get(0);
        } else {
            Log.d("选null了", "rootPosition");
        }
        //改变第一风格选中状态
        dialog.firstTagAdapter.setSelectedPosition(dialog.selectedFirstGroup);
        //选择后改变规格
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> inStockList = new ArrayList<>();
//        规格是否有库存
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> skuList = dialog.skuGroups1.get(dialog.selectedFirstGroup);
        for (int j = 0; j < skuList.size(); j++) {
            // Stock is compared as the string "0"; any other text, such as "0.0" or an empty
            // string, counts as in stock.
            if (!skuList.get(j).getStock().equals("0")) {
                inStockList.add(skuList.get(j));
            }
        }
        // When no SKU has stock, the list is hidden and the button turns gray with the
        // out-of-stock label, but the adapter keeps its previous list.
        if (inStockList.size() > 0) {
            // With stock values "5", "0" and "3", the list holds the first and third SKU and the
            // button reads 确定 on the red background.
            dialog.skuAdapter.replaceSkus(inStockList);
            dialog.skuListView.setVisibility(View.VISIBLE);
            dialog.noStockText.setVisibility(View.GONE);
            dialog.confirmButton.setBackgroundResource(R.drawable.roundcorner_trans_red);
            dialog.confirmButton.setText("确定");
        } else {
            dialog.skuListView.setVisibility(View.GONE);
            dialog.noStockText.setVisibility(View.VISIBLE);
            dialog.confirmButton.setBackgroundResource(R.drawable.roundcorner_trans_gray);
            dialog.confirmButton.setText("缺货");
        }
        // The image comes from the first SKU of the group, whether or not that SKU is in stock.
        if (dialog.skuGroups1.get(dialog.selectedFirstGroup).size() > 0) {
            String skuImgPath = dialog.skuGroups1.get(dialog.selectedFirstGroup).get(0).getSku_img().getReal_path();
            // A null or empty path leaves the current image in place; nopic is shown while loading
            // and if the load fails.
            if (null != skuImgPath && !skuImgPath.equals("")) {
                Picasso.with(dialog.fragment.getActivity()).load(skuImgPath).placeholder(R.drawable.nopic).error(R.drawable.nopic).into(dialog.mainImage);

            }
        }
    }
}
