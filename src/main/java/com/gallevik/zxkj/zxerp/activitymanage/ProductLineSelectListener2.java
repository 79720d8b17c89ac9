/*
 * Receives goods-line row events. A tap on a line that has an entry in the store map opens a wheel
 * picker of discount template names. Changes to the store map are copied to the activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.ProductLineStoreBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

class ProductLineSelectListener2 implements com.gallevik.zxkj.zxerp.adaptermg.GoodsLineCallback {
    final GoodsLineCallback owner;

    ProductLineSelectListener2(GoodsLineCallback owner) {
        this.owner = owner;
    }

    // 点击已开启的商品线时弹出折扣模板选择
    @Override
    public void onLineClick(final View lineItem, final HashMap<String, ProductLineStoreBean> selectedMap) {

        // The row's tag holds the line id, which is the key into the store map.
        String productLineId = (String)lineItem.getTag();
        ProductLineStoreBean productLine = selectedMap.get(productLineId);
        if (productLine != null)
        {
            WheelPickerPopup dialog = new WheelPickerPopup(owner.activity, "");
            dialog.show(owner.activity.selectedKeys, owner.activity.headerLayout);
            // The callback gets the popup, the line's bean and the row, so that the confirmed name
            // can be mapped, saved and shown.
            dialog.setCallback(new DiscountTemplateListener(this, dialog, productLine, selectedMap, lineItem));
        } else
        {
            Toast.makeText(owner.activity, "请先开启商品线", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the activity's store map with the adapter's current one.
     */
    @Override
    public void onStoresChanged(HashMap<String, ProductLineStoreBean> selectedMap) {
        owner.activity.selectedProducts = selectedMap;
    }
}
