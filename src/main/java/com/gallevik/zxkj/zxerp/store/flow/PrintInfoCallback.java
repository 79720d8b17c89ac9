/*
 * Fetches receipt data for FlowDetailActivity and stores it on the activity for PrintTask: shop
 * name, address, telephone, page width, QR code address, remark, the order info lines and the
 * grouped product lines. Nothing is printed here. A network error only shows a toast, and a
 * rejected reply leaves the earlier values in place.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PrintDataBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class PrintInfoCallback extends StringCallback {

    final FlowDetailActivity activity;

    PrintInfoCallback(FlowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handlePrintInfoResponse(response, id);
    }

    public void handlePrintInfoResponse(String response, int id) {//处理打印信息返回值
        Log.d(activity.tag, "门店信息response:" + response);
        // The parser decides whether the reply is accepted, but the data itself is read by Gson
        // from the full response.
        String result = activity.parser.parseResponse(response);
        if (result != null) {
            PrintDataBean printDataBean = new Gson().fromJson(response, PrintDataBean.class);
            PrintDataBean.DataBean dataBean = printDataBean.getData();
            activity.shopName = dataBean.getShop_name();
            activity.address = dataBean.getAddress();
            activity.telephone = dataBean.getTelephone();
            activity.pageWidth = dataBean.getPage_width();
            activity.qrCode = dataBean.getQr_code();
            activity.remark = dataBean.getRemark();
            // Order info is a flat list of title and content pairs, and products come as a list of
            // lists that PrintTask prints group by group.
            activity.orderInfoList = dataBean.getOrder_info();
            activity.orderProductLists = dataBean.getOrder_product();
        }
    }
}
