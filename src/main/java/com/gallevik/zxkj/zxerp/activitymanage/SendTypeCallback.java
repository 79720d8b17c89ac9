/*
 * Loads the delivery types for the confirm order screen and offers them in a wheel picker. A reply
 * that passes the response check is parsed into SendTypeBeanTwo, and its entries become a map from
 * name to id. The names go into a WheelPickerPopup anchored at the activity's anchorView, and a
 * SendTypeSelectListener handles the choice. An empty list shows a toast instead.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.SendTypeBeanTwo;
import com.gallevik.zxkj.zxerp.cart.WheelPickerPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.Call;

class SendTypeCallback extends StringCallback {
    final ConfirmOrderMgActivity activity;

    SendTypeCallback(ConfirmOrderMgActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        showSendTypes((String) response, id);
    }

    public void showSendTypes(String res, int id) {
        Log.d("管理端配送方式的response", res);
        if (activity.responseHelper.checkResponse(res) != null) {
            Gson gson = new Gson();
            SendTypeBeanTwo sendTypeBean = gson.fromJson(res, SendTypeBeanTwo.class);

            List<SendTypeBeanTwo.DataBean> resultItems = sendTypeBean.getData();
            if (resultItems.size() > 0) {
                // Names are keys, so two entries with the same name collapse into one and keep the
                // later id; keySet order is the HashMap's own, not the reply's order.
                HashMap<String, String> sendTypeMap = new HashMap<>();
                for (SendTypeBeanTwo.DataBean dataBean : resultItems) {
                    sendTypeMap.put(dataBean.getDelivery_type_name(), dataBean.getDelivery_type_id());
                }
                Set<String> sendTypeSet = sendTypeMap.keySet();
                WheelPickerPopup dialog = new WheelPickerPopup(activity, "配送方式");
                dialog.show(sendTypeSet, activity.anchorView);
                // The listener gets the map so it can turn the chosen name back into its id.
                dialog.setCallback(new SendTypeSelectListener(this, dialog, sendTypeMap));
            } else {
                Toast.makeText(activity, "没有设置运费模板", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
