/*
 * Handles the pre-order price reply and rebuilds the settlement screen from it. The total, the
 * overall discount and the online and offline product lists are copied into the activity. The
 * online products fill an expandable list that is always expanded, and choosing a promotion on a
 * product leads back to a new price request through ProductSelectCallback. The offline products go
 * into a footer list. buildOrderLists runs last, once all the fields are set.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StoreOrderPriceBean;
import com.gallevik.zxkj.zxerp.store.adapter.OfflineProductAdapter;
import com.gallevik.zxkj.zxerp.store.adapter.ProductGroupAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 门店下单前回调
 */
class OrderPriceCallback extends StringCallback {
    final StoreSettlementActivity activity;

    OrderPriceCallback(StoreSettlementActivity activity) {
        this.activity = activity;
    }

    public void onOrderPrice(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        // The detail panel is shown and the manual inputs are cleared before parsing, so they are
        // reset even when the reply is rejected.
        activity.payDetailLayout.setVisibility(View.VISIBLE);
        activity.discountInput.setText("");
        activity.remarkInput.setText("");
        Log.d(activity.TAG, "门店下单前数据" + response);
        String resultJson = activity.responseHelper.parseResponse(response);
        if (resultJson != null) {
            Gson gson = new Gson();
            // As in the other order callbacks, the full raw response is deserialized, not
            // resultJson.
            StoreOrderPriceBean bean = gson.fromJson(response, StoreOrderPriceBean.class);
            activity.discountRate = bean.getData().getTotal_preferential();
            activity.totalPrice = bean.getData().getTotal_price();
            // total_price comes as a string. It is parsed and rounded to cents before it is shown
            // in both amount views.
            double amount = activity.roundToCents(Double.parseDouble(activity.totalPrice));
            activity.finalAmountView.setText("¥" + amount);
            activity.payAmountView.setText("¥" + amount);
            // A missing total discount is shown as ¥0 instead of the text "null".
            if (activity.discountRate == null) {
                activity.totalQuantityView.setText("合计优惠 ¥0");
            } else {
                activity.totalQuantityView.setText("合计优惠 ¥" + activity.discountRate);
            }
            // 刷新提交金额
            activity.refreshAmounts();
            activity.onlineProducts = bean.getData().getProduct_list().getOnline_product();
            activity.offlineProducts = bean.getData().getProduct_list().getOffline_product();
            // A null online list is replaced with an empty list so the adapter and the expand loop
            // below get zero groups.
            if (activity.onlineProducts == null) {
                activity.onlineProducts = new ArrayList<>();
            }
            ProductGroupAdapter adapter = new ProductGroupAdapter(activity, activity.onlineProducts);
            activity.productExpandList.setAdapter(adapter);
            // Every group is opened, because group clicks are consumed below and the user could
            // not open them.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                activity.productExpandList.expandGroup(i);
            }
            activity.productExpandList.setGroupIndicator(null);
            // 只展示而不折叠
            activity.productExpandList.setOnGroupClickListener(new ProductGroupClickListener(this));
            adapter.setListener(new ProductSelectCallback(this));
            // The offline footer is shown only when it has at least one product. A null or empty
            // list hides both the list and its layout.
            if (activity.offlineProducts != null && activity.offlineProducts.size() > 0) {
                activity.footerList.setVisibility(View.VISIBLE);
                activity.footerLayout.setVisibility(View.VISIBLE);
                OfflineProductAdapter footerAdapter2 = new OfflineProductAdapter(activity.offlineProducts, activity);
                activity.footerList.setAdapter(footerAdapter2);
            } else {
                activity.footerList.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.GONE);
            }
            // 构造下单信息
            activity.buildOrderLists();
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.showMessage("网络异常!");
    }

    @Override
    public void onResponse(Object response, int id) {
        onOrderPrice((String) response, id);
    }
}
