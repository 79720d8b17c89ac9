/*
 * Lets the user pick a delivery type for ConfirmOrderActivity. The reply's list is parsed with
 * Gson and turned into a map from name to id, and the names are shown in a WheelPickerPopup
 * anchored to emptyLayout. A DeliveryTypeSelectListener holding the popup and the map handles the
 * confirmation.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SendTypeBeanTwo;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

class DeliveryTypeCallback extends StringCallback {
    final ConfirmOrderActivity activity;

    DeliveryTypeCallback(ConfirmOrderActivity confirmOrderActivity) {
        this.activity = confirmOrderActivity;
    }

    public void showDeliveryTypes(String response, int i) {
        Log.d("配送方式的response", response);
        this.activity.emptyLayout.setVisibility(View.VISIBLE);
        this.activity.loadingOverlay.setVisibility(View.GONE);
        if (this.activity.responseChecker.checkResponse(response) != null) {
            List<SendTypeBeanTwo.DataBean> deliveryTypes = new Gson().fromJson(response, SendTypeBeanTwo.class).getData();
            // The map is keyed by display name, so two types with the same name collapse into one
            // entry and the later id wins. The picker offers each name once.
            HashMap typeIdMap = new HashMap();
            for (SendTypeBeanTwo.DataBean deliveryType : deliveryTypes) {
                typeIdMap.put(deliveryType.getDelivery_type_name(), deliveryType.getDelivery_type_id());
            }
            // HashMap key order is unspecified, so the picker's order need not match the order of
            // the server's list.
            Set keys = typeIdMap.keySet();
            WheelPickerPopup wheelPicker = new WheelPickerPopup(this.activity, "配送方式");
            wheelPicker.show(keys, this.activity.emptyLayout);
            // The map passed here is what turns the chosen name back into its id.
            wheelPicker.setCallback(new DeliveryTypeSelectListener(this, wheelPicker, typeIdMap));
        }
    }

    @Override
    public void onError(Call call, Exception e, int i) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
        this.activity.loadingOverlay.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int i) {
        showDeliveryTypes((String) response, i);
    }
}
