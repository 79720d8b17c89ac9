/*
 * Handles the product list returned for a scanned code on BillingActivity. The response passes
 * through responseParser, and the returned string, not the raw response, is decoded into
 * ScanCodeBean. An empty list does nothing, and several products open ScanResultPopup with a
 * BillingSkuSelectCallback. For a single product, its first SKU's price, activity label and unique
 * id are written to the activity. It then loads the product detail when in stock, or asks for a
 * stock-in quantity when not.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.ScanResultPopup;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.apache.commons.lang3.StringUtils;

/**
 * 收银页面扫码商品列表回调
 * 负责解析扫码后的商品列表，单商品直接处理，多商品弹出选择
 */
class BillingScanCodeCallback extends StringCallback {

    final BillingActivity activity;

    BillingScanCodeCallback(BillingActivity activity) {
        this.activity = activity;
    }

    public void handleScanCodeResponse(String response, int id) {
        Log.d(activity.tag, "扫码商品列表的response" + response);
        String data = activity.responseParser.parse(response);
        if (data != null) {
            Gson gson = new Gson();
            ScanCodeBean scanCodeBean = gson.fromJson(data, ScanCodeBean.class);
            ArrayList<ScanCodeBean.DataBean.ListBean> list = scanCodeBean.getData().getList();
            // A null or empty list ends handling without any message.
            if (list == null || list.size() <= 0) {
                return;
            }
            if (list.size() > 1) {
                // 扫码结果多个，弹出已经扫描商品
                ScanResultPopup popure = new ScanResultPopup(activity, activity.cartView, list);
                popure.setListener(new BillingSkuSelectCallback(this));
            } else if (list.size() == 1) {
                ScanCodeBean.DataBean.ListBean listBean = list.get(0);
                String product_id = listBean.getProduct_id();
                // Only the first SKU of the single product is used, so sku_list must hold at least
                // one entry here.
                ScanCodeBean.DataBean.ListBean.SkuListBean skuListBean = listBean.getSku_list().get(0);
                String sku_id = skuListBean.getSku_id();
                String whole_price = skuListBean.getWhole_price();
                String vip_price = skuListBean.getVip_price();
                String sku_str = skuListBean.getSku_str();
                String stock = skuListBean.getStock();
                String product_id1 = skuListBean.getProduct_id();
                String product_name = skuListBean.getProduct_name();
                String limit_price = skuListBean.getLimit_price();
                // limit_price wins over vip_price whenever it is present. For example, limit 8.00
                // and vip 9.50 give a sell price of 8.00, while a null limit gives 9.50.
                if (limit_price == null) {
                    activity.sellPrice = vip_price;
                } else {
                    activity.sellPrice = limit_price;
                }
                // stock must be an integer string, since a non-numeric value makes parseInt throw
                // NumberFormatException.
                int stockQuantity = Integer.parseInt(stock);
                ScanCodeBean.DataBean.ListBean.ActivityInfo activity_info = listBean.getActivity_info();
                // Without activity_info, activityLabel and uniqueId keep whatever values the
                // activity already held from earlier scans.
                if (activity_info != null) {
                    List<ScanCodeBean.DataBean.ListBean.ActivityDetail> detail = activity_info.getDetail();
                    List<String> labels = activity_info.getLabels();
                    // Labels are joined with no separator, so ["A","B"] becomes "AB". An empty or
                    // missing label list leaves the previous label in place.
                    if (labels != null && labels.size() > 0) {
                        activity.activityLabel = StringUtils.join(labels.toArray(), "");
                    }
                    // A missing or empty detail list clears uniqueId to an empty string rather
                    // than keeping the old one.
                    if (detail != null && detail.size() > 0) {
                        activity.uniqueId = detail.get(0).getUnique_id();
                    } else {
                        activity.uniqueId = "";
                    }
                }
                // Zero or negative stock takes the stock-in path through QuantityPopup and
                // BillingScanAddCallback.
                if (stockQuantity > 0) {
                    // 有库存
                    activity.loadProductDetail(product_id1);
                } else {
                    // 没有库存
                    QuantityPopup popup = new QuantityPopup(activity, activity.cartView);
                    popup.setCallback(new BillingScanAddCallback(this, product_name, product_id1, sku_id, sku_str));
                    popup.show();
                }
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleScanCodeResponse((String) response, id);
    }
}
