/*
 * Handles a tap in the second style row, which together with the third row picks one cell of the
 * two-level skuGroups2 table. It saves the new index and marks it in secondTagAdapter. It then
 * lists only the in-stock SKUs of skuGroups2[selectedSecondGroup][selectedThirdGroup] and switches
 * the confirm button between its red 确定 and gray 缺货 states. Finally the cell's first SKU image is
 * loaded into mainImage.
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
 * Tag listener for the second style row; SKUs are looked up in skuGroups2 by
 * selectedSecondGroup and then selectedThirdGroup.
 */
class SkuTagSelectListener2 implements TagSelectListener {
    final SkuPopup dialog;

    SkuTagSelectListener2(SkuPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList,int position,boolean isSelected) {
        // An empty selection keeps the previous selectedSecondGroup.
        if (!selectedList.isEmpty()) {
            Log.d("选中了", selectedList.get(0) + "");
            dialog.selectedSecondGroup = selectedList.get(0);
        } else {
            Log.d("选null了", "onePosition");
        }
        //改变第二风格选中状态
        dialog.secondTagAdapter.setSelectedPosition(dialog.selectedSecondGroup);
        //选择后改变规格
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> inStockList = new ArrayList<>();
//        规格是否有库存
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> skuList = dialog.skuGroups2.get(dialog.selectedSecondGroup).get(dialog.selectedThirdGroup);
        for (int j = 0; j < skuList.size(); j++) {
            // Only the string "0" counts as out of stock.
            if (!skuList.get(j).getStock().equals("0")) {
                inStockList.add(skuList.get(j));
            }
        }
        // The adapter list is replaced only when something is in stock.
        if (inStockList.size() > 0) {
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
        // The main image follows the first SKU of the pair, even if it has no stock.
        if (dialog.skuGroups2.get(dialog.selectedSecondGroup).get(dialog.selectedThirdGroup).size() > 0) {
            String skuImgPath = dialog.skuGroups2.get(dialog.selectedSecondGroup).get(dialog.selectedThirdGroup).get(0).getSku_img().getReal_path();
            // A null or empty path skips loading and keeps the previous picture; Picasso shows
            // nopic while loading and on error.
            if (null != skuImgPath && !skuImgPath.equals("")) {
                Picasso.with(dialog.fragment.getActivity()).load(skuImgPath).placeholder(R.drawable.nopic).error(R.drawable.nopic).into(dialog.mainImage);

            }
        }
    }
}
