/*
 * Applies the discount template picked in a wheel popup to one product line. The chosen name is
 * mapped to its template id, written into that line's store bean, and shown on the tapped row.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.bean.ProductLineStoreBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.HashMap;

class DiscountTemplateListener implements WheelPickerCallback {
    final WheelPickerPopup dialog;
    final ProductLineStoreBean bean;
    final HashMap storeMap;
    final View view;
    final ProductLineSelectListener2 owner;

    DiscountTemplateListener(ProductLineSelectListener2 owner, WheelPickerPopup dialog, ProductLineStoreBean bean, HashMap storeMap, View lineItem) {
        this.owner = owner;
        this.dialog = dialog;
        this.bean = bean;
        this.storeMap = storeMap;
        view = lineItem;
    }

    /**
     * The name is looked up in the activity's name-to-id map, which is built when the goods lines
     * load; a name missing there puts a null id on the bean. The tapped view must be a TextView,
     * because its text is replaced with the name.
     */
    @Override
    public void onConfirm(View v) {
        String tplName = dialog.getSelectedItem();
        String tplId = owner.owner.activity.selectedMap.get(tplName);
        bean.setDiscount_tpl_id(tplId);
        owner.owner.activity.selectedProducts = storeMap;
        ((TextView)view).setText(tplName);
    }
}
