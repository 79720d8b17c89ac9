/*
 * Copies the shop and return data used for printing onto the activity's fields when the print-info
 * response parses; nothing is shown on screen. Some values are stored under differing names: the
 * page width goes into address and the QR code into logisticsName, so readers of those fields get
 * these values. A failed request only shows a network toast.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ReturnPrintDataBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ReturnPrintInfoCallback extends StringCallback {
    private final ReturnProDetailActivity activity;

    ReturnPrintInfoCallback(ReturnProDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(String response, int id) {
        saveShopInfo(response,id);
    }

    public void saveShopInfo(String response, int id) {
        Log.d(activity.logTag, "门店信息response:" + response);
        final String data = activity.responseParser.parseResponse(response);
        if (data != null) {
            final Gson gson = new Gson();
            ReturnPrintDataBean dataBean = gson.fromJson(response, ReturnPrintDataBean.class);
            ReturnPrintDataBean.DataBean bean = dataBean.getData();
            activity.supplierName = bean.getShop_name();
            activity.contactName = bean.getAddress();
            activity.phone = bean.getTelephone();
            activity.address = bean.getPage_width();
            activity.logisticsName = bean.getQr_code();
            activity.remarks = bean.getRemark();
            // returnInfos and productGroups are replaced outright by the lists from this response.
            activity.returnInfos = bean.getReturn_info();
            activity.productGroups = bean.getReturn_product();
        }
    }
}
