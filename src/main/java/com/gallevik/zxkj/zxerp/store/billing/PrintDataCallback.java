/*
 * Loads receipt data for the success screen. Each field of the reply's data object, such as shop
 * details, the QR code and barcode sources and the order lines, is copied into the receipt
 * activity's fields. bindData then renders them, and ReceiptPrintThread later prints from the same
 * fields.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.PrintDataBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 打印数据回调
 */
class PrintDataCallback extends StringCallback {
    final StoreSuccessfulReceiptActivity activity;

    PrintDataCallback(StoreSuccessfulReceiptActivity activity) {
        this.activity = activity;
    }

    public void onPrintData(String response, int id) {
        // A null result leaves every receipt field unset and skips bindData.
        String json = activity.responseHelper.parseResponse(response);
        if (json != null) {
            Gson gson = new Gson();
            // The whole raw response is deserialized, not the parsed json.
            PrintDataBean dataBean = gson.fromJson(response, PrintDataBean.class);
            PrintDataBean.DataBean data = dataBean.getData();

            // The barcode source is stored in printText. ReceiptPrintThread downloads it as an
            // image unless it is empty.
            activity.printText = data.getOrder_bar_code();
            activity.shopName = data.getShop_name();
            activity.address = data.getAddress();
            activity.telephone = data.getTelephone();
            activity.pageWidth = data.getPage_width();
            activity.qrCode = data.getQr_code();
            activity.remark = data.getRemark();
            // Header lines as title and content pairs, and product blocks as a list of lists, both
            // printed in order by ReceiptPrintThread.
            activity.orderInfoList = data.getOrder_info();
            activity.orderProductLists = data.getOrder_product();

            // Called only after every field is set, so bindData sees the whole reply.
            activity.bindData();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure only a toast is shown, and the receipt fields keep their earlier values.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        onPrintData((String) response, id);
    }
}
