/*
 * Caches the five text views of one payment-status row so PayStatusAdapter looks them up only when
 * a row is first inflated.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

class PayResultViewHolder{
    public TextView typeText;
    public TextView tradeNoText;
    public TextView statusText;
    public TextView moneyText;
    public TextView timeText;
    final PayStatusAdapter adapter;

    PayResultViewHolder(PayStatusAdapter adapter) {
        this.adapter = adapter;
    }
}
