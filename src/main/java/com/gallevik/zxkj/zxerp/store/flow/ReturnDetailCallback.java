/*
 * Populates the return detail screen from the return-detail response. It hides the loader and
 * parses the whole response into StorePutawayBean. It stores the return info, order number,
 * putaway type and products on the activity, then writes the text fields, balances and product
 * list. The refund button appears only for a positive order balance. The store button appears only
 * when the return status is 5 and the virtual shelf status is 0. It ends by calling loadPrintData,
 * so print data is requested only after the detail has been applied.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.StorePutawayBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class ReturnDetailCallback extends StringCallback {
    private final ReturnProDetailActivity activity;

    ReturnDetailCallback(ReturnProDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(String response, int id) {
        showReturnDetail(response,id);
    }

    public void showReturnDetail(String response, int id) {
        Log.d("门店流水详情的response", response);
        activity.loadingView.setVisibility(View.GONE);
        final String data = activity.responseParser.parseResponse(response);
        if (data != null) {
            final Gson gson = new Gson();
            StorePutawayBean storeInfoBean = gson.fromJson(response, StorePutawayBean.class);
            // The return info is kept on the activity, so code outside this callback can read it.
            activity.returnInfo = storeInfoBean.getData().getReturn_info();
            activity.orderSn = activity.returnInfo.getOrder_sn();
            String returnSn = activity.returnInfo.getReturn_sn();
            String getCreated_at = activity.returnInfo.getCreated_at();


            String coupon = activity.returnInfo.getCoupon_amount();
            String promotion = activity.returnInfo.getPromotion_amount();
            String status = activity.returnInfo.getReturn_status_text();
            String returnType = activity.returnInfo.getExamine_status_text();
            String paymentWay = activity.returnInfo.getReturn_reason();
            String message = activity.returnInfo.getReturn_warehouse_name();
            String target = activity.returnInfo.getVirtual_shelf_warehouse_name();
            String virtualStatus = activity.returnInfo.getOn_shelf_status();
            // statusText shows the virtual shelf warehouse name held in the local variable target.
            activity.statusText.setText(target);
            String purchaser = activity.returnInfo.getCreated_by();
            activity.putawayType = activity.returnInfo.getIs_purchase();
            final List<StorePutawayBean.DataBeanX.ReturnProductBean> return_product = storeInfoBean.getData().getReturn_product();
            // Products are appended rather than replaced, so the activity's list grows if this
            // response is handled more than once.
            activity.products.addAll(return_product);
            String balance = activity.returnInfo.getOrder_balance();
            // A null or non-numeric balance makes parseDouble throw; for example 0.00 hides the
            // refund button and 12.5 shows it.
            if (Double.parseDouble(balance)>0){
                activity.refundButton.setVisibility(View.VISIBLE);
            }else{
                activity.refundButton.setVisibility(View.GONE);
            }
            activity.returnSnText.setText(returnSn);
            activity.remarksText.setText(getCreated_at);
            activity.copyText.setText(activity.orderSn);
            activity.contactText.setText(status);
            activity.supplierText.setText(returnType);
            activity.phoneText.setText(paymentWay);
            activity.addressText.setText(message);
            activity.logisticsText.setText(purchaser);
            // The balance text uses the raw server string, so 12.5 shows as ¥12.5 with no
            // formatting.
            activity.balanceText.setText("¥" + activity.returnInfo.getOrder_balance());
            String virtual_shelf_status = activity.returnInfo.getVirtual_shelf_status();
            // Both checks are string comparisons against 5 and 0; for example, status 5 with shelf
            // status 1 hides the button.
            if (activity.returnInfo.getReturn_status().equals("5")&&virtual_shelf_status.equals("0")){
                activity.storeButton.setVisibility(View.VISIBLE);
            }else{
                activity.storeButton.setVisibility(View.GONE);
            }
            String refund_wait_money = activity.returnInfo.getRefund_wait_money();
            String refund_ok_money = activity.returnInfo.getRefund_ok_money();
            activity.refundText.setText("¥" + refund_wait_money);
            activity.totalText.setText("¥" + refund_ok_money);
            // The adapter is built over this response's product list, not over the activity's
            // accumulated products.
            final ProductListAdapter productListAdapter = new ProductListAdapter(return_product, activity);
            activity.productListView.setAdapter(productListAdapter);
            activity.loadPrintData();
        }
    }
}// ReturnDetailCallback
