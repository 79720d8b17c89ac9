/*
 * Runs when the cashier wheel picker is confirmed. It maps the chosen label to a staff id through
 * offlineParams, which CashierListCallback filled, and shows the label. It copies that staff
 * member's discount percentage into the activity, then clears the remark and discount inputs and
 * asks for the order price again.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.view.View;

import com.gallevik.zxkj.zxerp.bean.SaleMemberBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerCallback;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;

import java.util.List;

/**
 * 收银员选择监听
 */
class CashierPickListener implements WheelPickerCallback {

    final CashierListCallback parent;
    final WheelPickerPopup dialog;
    /**
     * Raw list whose items are SaleMemberBean.DataBean.ListBean, and each item is cast when it is
     * read.
     */
    final List members;

    CashierPickListener(CashierListCallback parent, WheelPickerPopup dialog, List members) {
        this.parent = parent;
        this.dialog = dialog;
        this.members = members;
    }

    @Override
    public void onConfirm(View view) {
        String selectedItem = dialog.getSelectedItem();
        // The label must be a key that CashierListCallback stored. An unknown label gives a null
        // saleUserId.
        parent.activity.saleUserId = parent.activity.offlineParams.get(selectedItem);
        parent.activity.storeNameView.setText(selectedItem);
        // Every member is checked. If several share the staff id, the last match sets the
        // discount.
        for (int i = 0; i < members.size(); i++) {
            SaleMemberBean.DataBean.ListBean bean = (SaleMemberBean.DataBean.ListBean) members.get(i);
            if (bean.getStaff_id().equals(parent.activity.saleUserId)) {
                parent.activity.discountPercentage = bean.getDiscount_percentage();
            }
        }
        // The manual discount and remark are reset because a new salesperson can change the
        // pricing that requestOrderPrice returns.
        parent.activity.remarkInput.setText("");
        parent.activity.discountInput.setText("");
        parent.activity.requestOrderPrice();
    }

}
