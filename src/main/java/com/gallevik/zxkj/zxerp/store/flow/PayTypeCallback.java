/*
 * Fetches payment types for SearchFlowActivity and lets the user pick one from a wheel picker.
 * Each type's name is mapped to its id in the activity's filterParams. The picker shows those
 * names, and PayTypeChoiceListener later uses the same map to turn the chosen name back into an
 * id.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PayTypeBean;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

class PayTypeCallback extends StringCallback {
    final SearchFlowActivity activity;

    PayTypeCallback(SearchFlowActivity activity) {
        this.activity = activity;
    }

    public void showPayTypes(String response, int id) {
        Log.d("支付方式response", response);
        // parse only acts as a gate here; Gson decodes the whole response, not the value parse
        // returns.
        if (this.activity.responseParser.parse(response) != null) {
            List<PayTypeBean.DataBean> types = new Gson().fromJson(response, PayTypeBean.class).getData();
            // A fresh map is built for each response. If two types share a name, the later id
            // wins, and the HashMap key order decides the order of names in the picker.
            this.activity.filterParams = new HashMap();
            for (PayTypeBean.DataBean type : types) {
                this.activity.filterParams.put(type.getPay_type_name(), type.getPay_type_id());
            }
            Set<String> typeNames = this.activity.filterParams.keySet();
            WheelPickerPopup dialog = new WheelPickerPopup(this.activity, "支付方式");
            dialog.show(typeNames, this.activity.contentLayout);
            dialog.setCallback(new PayTypeChoiceListener(this, dialog));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        showPayTypes(response, id);
    }
}
