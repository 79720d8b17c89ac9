/*
 * Fills ReturnGoodsDetailActivity from a return-info reply. After the loading view is hidden, an
 * accepted body shows the content layout and is parsed with Gson. Its status text, return number
 * and creation time go into the three text views. The first reply gives the product list to a new
 * OrderReturnProductAdapter; later replies only call notifyDataSetChanged on the existing adapter.
 * A rejected body or a network error shows the empty layout.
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

class ReturnGoodsDetailCallback extends StringCallback {
  final ReturnGoodsDetailActivity activity;

  ReturnGoodsDetailCallback(ReturnGoodsDetailActivity returnGoodsDetailActivity) {
    this.activity = returnGoodsDetailActivity;
  }

  public void handleResponse(String response, int i) {
    List<ListBean> productList;
    Log.d("退货商品详情的response", response);
    this.activity.loadingView.setVisibility(View.GONE);
    // The loading view was already hidden above, so it goes away on both accepted and rejected
    // bodies.
    if (this.activity.checker.check(response) != null) {
      this.activity.contentLayout.setVisibility(View.VISIBLE);
      OrderReturnInfoBean orderReturnInfoBean = new Gson()
          .fromJson(response, OrderReturnInfoBean.class);
      ReturnInfoBean return_info = orderReturnInfoBean.getData().getReturn_info();
      return_info.getOrder_sn();
      String return_sn = return_info.getReturn_sn();
      String created_at = return_info.getCreated_at();
      String return_status_text = return_info.getReturn_status_text();
      this.activity.statusText.setText(return_status_text);
      this.activity.snText.setText(return_sn);
      this.activity.createTimeText.setText(created_at);
      productList = orderReturnInfoBean.getData().getReturn_product().getData().getList();
      // A null goodsAdapter marks the first reply for this activity instance. Only then is
      // productList handed over and the list view bound.
      if (this.activity.goodsAdapter == null) {
        this.activity.goodsAdapter = new OrderReturnProductAdapter(this.activity, productList);
        this.activity.goodsList.setAdapter(this.activity.goodsAdapter);
        return;
      }
      this.activity.goodsAdapter.notifyDataSetChanged();
      return;
    }
    // This is reached only when the checker rejects the body, and the content layout is not made
    // visible.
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
