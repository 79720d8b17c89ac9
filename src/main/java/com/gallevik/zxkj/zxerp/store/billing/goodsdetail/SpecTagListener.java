/*
 * Reacts to a tag selection in the second style row of the goods detail popup. It records the
 * chosen index, marks it in styleAdapter2, then looks up the sku list for the current first and
 * second style in skuGroups3. Skus whose stock is not "0" fill the sku list, or the empty text is
 * shown when none remain. The first sku's image, if it has one, replaces the product picture.
 * selectedStyle1Index must already point at a valid group.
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

class SpecTagListener implements TagSelectListener {
    final GoodsDetailPopup popup;

    SpecTagListener(GoodsDetailPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTagSelected(FlowTagLayout parent, List<Integer> selectedList, int position, boolean isSelected)
    {
        // An empty selection keeps the previous selectedStyle2Index, so the same style combination
        // stays displayed.
        if(!selectedList.isEmpty())
        {
            Log.d("", (new StringBuilder()).append("").append(String.valueOf(selectedList.get(0))).toString());
            popup.selectedStyle2Index = selectedList.get(0).intValue();
        } else
        {
            Log.d("", "twoPosition");
        }
        // The adapter is told the index on every call, including when the selection was cleared.
        popup.styleAdapter2.setSelectedPosition(popup.selectedStyle2Index);
        ArrayList inStockList = new ArrayList();
        ArrayList skuList;
        // The pair of indexes selects one sku list; both must be in range for skuGroups3.
        skuList = (ArrayList)((ArrayList)popup.skuGroups3.get(popup.selectedStyle1Index)).get(popup.selectedStyle2Index);
        for( int k = 0; k < skuList.size(); k++)
        {
            // Stock is compared as text, so only exactly "0" is filtered out; getStock must not
            // return null.
            if(!((GoodsDetailBean.DataBean.SkuListBean)skuList.get(k)).getStock().equals("0")) {
                inStockList.add(skuList.get(k));
            }
        }

        // Only in-stock skus are handed to the adapter; when none remain the list is hidden and
        // the empty text is shown.
        if(inStockList.size() > 0) {
            popup.skuAdapter.updateSkus(inStockList);
            popup.skuListView.setVisibility(View.VISIBLE);
            popup.emptyText.setVisibility(View.GONE);
        } else {
            popup.skuListView.setVisibility(View.GONE);
            popup.emptyText.setVisibility(View.VISIBLE);
        }

        // The picture comes from the first sku of the unfiltered list, so a sold-out sku can still
        // supply it.
        if(((ArrayList)((ArrayList)popup.skuGroups3.get(popup.selectedStyle1Index)).get(popup.selectedStyle2Index)).size() > 0) {
            String img = ((GoodsDetailBean.DataBean.SkuListBean)((ArrayList)((ArrayList)popup.skuGroups3.get(popup.selectedStyle1Index)).get(popup.selectedStyle2Index)).get(0)).getSku_img().getReal_path();
            // A null or empty path leaves the current picture unchanged.
            if(img != null && !img.equals("")) {
                Picasso.with(popup.activity).load(img).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(popup.productImage);
            }
        }
    }
}
