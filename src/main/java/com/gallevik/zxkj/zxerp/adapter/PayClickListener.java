/*
 * Opens PayActivityTwo from the adapter's activity with the three amount strings the row was bound
 * with and the order number read from the clicked view's tag, which must be a String.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.activity.PayActivityTwo;

class PayClickListener implements View.OnClickListener {
    final OrderListAdapter parent;
    final String amount,payed_amount,need_pay_amount;

    PayClickListener(OrderListAdapter orderListAdapter, String amount, String payed_amount, String need_pay_amount) {
        this.parent = orderListAdapter;
        this.amount = amount;
        this.payed_amount = payed_amount;
        this.need_pay_amount = need_pay_amount;
    }

    @Override
    public void onClick(View v) {
        PayActivityTwo.start(this.parent.activity, this.amount, this.payed_amount ,this.need_pay_amount, (String) v.getTag());
    }
}
