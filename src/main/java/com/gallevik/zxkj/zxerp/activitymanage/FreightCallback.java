/*
 * Shows the price breakdown on the confirm order screen. The loading view is hidden first. A reply
 * that passes the response check is parsed with Gson into FreightBeanTwo, and three of its values
 * are written out, each prefixed with a yen sign. A network failure shows a toast and hides the
 * loading view.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.FreightBeanTwo;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class FreightCallback extends StringCallback {
    final ConfirmOrderMgActivity activity;

    FreightCallback(ConfirmOrderMgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        showFreight((String) response, id);
    }

    public void showFreight(String res, int id) {
        activity.loadingView.setVisibility(View.GONE);
        if (activity.responseHelper.checkResponse(res) != null) {
            Gson gson = new Gson();
            FreightBeanTwo freightBean = gson.fromJson(res, FreightBeanTwo.class);
            // The views get other values than their names say: paymentView shows the freight,
            // deliveryTypeView the product price and freightView the total price.
            activity.paymentView.setText("¥" + freightBean.getData().getFreight());
            activity.deliveryTypeView.setText("¥" + freightBean.getData().getProduct_price());
            activity.freightView.setText("¥" + freightBean.getData().getTotal_price());
        }
    }
}
