/*
 * Fills ReturnGoodsDetailThreeActivity from a return-info reply. The loading view is hidden first.
 * An accepted body shows detailScroll and is parsed with Gson. The return number, creation time,
 * address, logistics name and logistics code each go into their own text view. The product list
 * builds an OrderReturnProductAdapter on the first reply, and only triggers notifyDataSetChanged
 * on later replies. A rejected body or a network error shows the empty layout.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.OrderReturnProductAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderReturnInfoBean;
import com.gallevik.zxkj.zxerp.bean.OrderReturnInfoBean.DataBeanX.ReturnInfoBean;
import com.gallevik.zxkj.zxerp.bean.OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

class ReturnGoodsDetailThreeCallback extends StringCallback {
  final ReturnGoodsDetailThreeActivity activity;

  ReturnGoodsDetailThreeCallback(ReturnGoodsDetailThreeActivity returnGoodsDetailThreeActivity) {
    this.activity = returnGoodsDetailThreeActivity;
  }

  public void handleResponse(String response, int i) {
    List<ListBean> productList;
    Log.d("退货商品详情的response", response);
    this.activity.loadingView.setVisibility(View.GONE);
    if (this.activity.checker.check(response) != null) {
      this.activity.detailScroll.setVisibility(View.VISIBLE);
      OrderReturnInfoBean orderReturnInfoBean = new Gson().fromJson(response, OrderReturnInfoBean.class);
      ReturnInfoBean return_info = orderReturnInfoBean.getData().getReturn_info();
      // The logistics fields are read from the same return_info object as the return number and
      // address.
      String logistics_name = return_info.getLogistics_name();
      String logistics_code = return_info.getLogistics_code();
      String return_sn = return_info.getReturn_sn();
      String created_at = return_info.getCreated_at();
      String address = return_info.getAddress();
      this.activity.statusText.setText(return_sn);
      this.activity.createTimeText.setText(created_at);
      this.activity.addressText.setText(address);
      this.activity.logisticsNameText.setText(logistics_name);
      this.activity.logisticsCodeText.setText(logistics_code);
      // The chain getData, getReturn_product, getData, getList has no null checks, so a body
      // missing any level throws here.
      productList = orderReturnInfoBean.getData().getReturn_product().getData().getList();
      // The adapter is stored on the activity, so it is built and bound only when no earlier reply
      // has set it.
      if (this.activity.goodsAdapter == null) {
        this.activity.goodsAdapter = new OrderReturnProductAdapter(this.activity, productList);
        this.activity.goodsList.setAdapter(this.activity.goodsAdapter);
        return;
      }
      this.activity.goodsAdapter.notifyDataSetChanged();
      return;
    }
    // This is reached only when the checker rejects the body; detailScroll stays as it was.
    this.activity.emptyLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onError(Call call, Exception exception, int i) {
    this.activity.emptyLayout.setVisibility(View.VISIBLE);
    this.activity.loadingView.setVisibility(View.GONE);
    Toast.makeText(this.activity, "网络异常", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onResponse(String response, int i) {
    handleResponse(response, i);
  }
}
