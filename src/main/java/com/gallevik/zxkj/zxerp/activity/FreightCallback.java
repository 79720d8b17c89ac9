/*
 * Shows pricing for ConfirmOrderActivity from a freight reply. On an accepted body it stores the
 * freight value in freightTemplate and the total price in extraInfo. It then writes freight,
 * product price, total and item count into the price views with a ¥ prefix. A rejected body resets
 * two price views to ¥0.00 and clears the fee text.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.FreightBeanTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FreightCallback extends StringCallback {
    final ConfirmOrderActivity activity;

    FreightCallback(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    public void handleFreight(String response, int i) {
        this.activity.loadingView.setVisibility(View.GONE);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        if (this.activity.responseChecker.checkResponse(response) != null) {
            FreightBeanTwo freightBean = new Gson().fromJson(response, FreightBeanTwo.class);
            // freightTemplate holds the freight value, which appears in both productCountView and
            // priceView.
            this.activity.freightTemplate = freightBean.getData().getFreight();
            this.activity.productCountView.setText("¥" + this.activity.freightTemplate);
            this.activity.priceView.setText("¥" + this.activity.freightTemplate);
            // extraInfo keeps the total price, which OrderSubmitCallback later passes to
            // PayActivity as the amount.
            this.activity.extraInfo = freightBean.getData().getTotal_price();
            this.activity.totalPriceView.setText("¥" + freightBean.getData().getProduct_price());
            this.activity.deliveryFeeView.setText("¥" + this.activity.extraInfo + "元");
            // For example, a selectedCount of 3 gives the text "3件含运费".
            this.activity.freightView.setText(this.activity.selectedCount + "件含运费");
            return;
        }
        this.activity.productCountView.setText("¥0.00");
        this.activity.priceView.setText("¥0.00");
        this.activity.deliveryFeeView.setText("");
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        // On error, extraInfo and the price views keep their previous values.
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int i) {
        handleFreight((String) response, i);
    }
}
