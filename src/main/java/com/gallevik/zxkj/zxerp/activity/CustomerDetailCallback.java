/*
 * Loads a customer's details into VipCustomerDetailActivity, hiding the loading view on both error
 * and reply. Errors show a short network-error toast. A validated reply is parsed with Gson and
 * copied into the text views that VipCustomerDetailBinding assigns.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CustomerDetailBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class CustomerDetailCallback extends StringCallback {
  CustomerDetailCallback(final VipCustomerDetailActivity activity) {
    this.activity = activity;
  }

  final VipCustomerDetailActivity activity;

  @Override public void onError(Call call, Exception e, int id) {
    activity.loadingView.setVisibility(View.GONE);
    Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override public void onResponse(String response, int id) {
    showCustomerDetail(response, id);
  }

  public void showCustomerDetail(String response, int id) {
    Log.d("客户信息的response", response);
    activity.loadingView.setVisibility(View.GONE);
    if (activity.validator.check(response) != null) {
      Gson gson = new Gson();
      // The parsed bean is stored in activity.customerDetail, so it stays on the activity after
      // this callback returns.
      activity.customerDetail = gson.fromJson(response, CustomerDetailBean.class);
      CustomerDetailBean.DataBean data = activity.customerDetail.getData();
      activity.tvCustomerName.setText(data.getConsignee());
      activity.tvCustomerPhone.setText(data.getMobile());
      activity.tvTotalPay.setText("¥" + data.getTotal_pay_money());
      activity.tvTotalOrder.setText(data.getOrder_num());
      // The address line joins province, city, district and street address with no separators. The
      // two money fields get a "¥" prefix.
      activity.tvOrderMessage.setText(data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
      activity.tvLaterBuyTime.setText(data.getCreated_at());
      activity.tvLaterBuyMoney.setText("¥" + data.getPay_money());
    }
  }
}
