/*
 * Fills ReturnGoodsDetailTwoActivity from a return-info reply. The loading view is hidden first.
 * An accepted body shows detailScroll and is parsed with Gson. Its return number, creation time
 * and address go into three text views. On the first reply the product list builds an
 * OrderReturnProductAdapter; later replies only call notifyDataSetChanged on it. A rejected body
 * or a network error shows the empty layout.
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

class ReturnGoodsDetailTwoCallback extends StringCallback {
  final ReturnGoodsDetailTwoActivity activity;

  ReturnGoodsDetailTwoCallback(ReturnGoodsDetailTwoActivity returnGoodsDetailTwoActivity) {
    this.activity = returnGoodsDetailTwoActivity;
  }

  public void handleResponse(String response, int i) {
    List<ListBean> productList;
    Log.d("退货商品详情的response", response);
    this.activity.loadingView.setVisibility(View.GONE);
    if (this.activity.checker.check(response) != null) {
      this.activity.detailScroll.setVisibility(View.VISIBLE);
      OrderReturnInfoBean orderReturnInfoBean = new Gson().fromJson(response, OrderReturnInfoBean.class);
      ReturnInfoBean return_info = orderReturnInfoBean.getData().getReturn_info();
      String return_sn = return_info.getReturn_sn();
      String created_at = return_info.getCreated_at();
      String address = return_info.getAddress();
      this.activity.statusText.setText(return_sn);
      this.activity.createTimeText.setText(created_at);
      this.activity.addressText.setText(address);
      // The chain getData, getReturn_product, getData, getList has no null checks, so a body
      // missing any level throws here.
      productList = orderReturnInfoBean.getData().getReturn_product().getData().getList();
      // The adapter is held by the activity, so it is created and bound to goodsList only the
      // first time.
      if (this.activity.goodsAdapter == null) {
        this.activity.goodsAdapter = new OrderReturnProductAdapter(this.activity, productList);
        this.activity.goodsList.setAdapter(this.activity.goodsAdapter);
        return;
      }
      this.activity.goodsAdapter.notifyDataSetChanged();
      return;
    }
    // This is reached only when the checker rejects the body; detailScroll is not made visible
    // here.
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
