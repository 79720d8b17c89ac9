/*
 * Fills ReturnGoodsDetailOneActivity from a return-info reply. The loading view is hidden first.
 * An accepted body makes detailScroll visible and is parsed with Gson. Its return number goes into
 * statusText and its creation time into createTimeText. The first reply builds an
 * OrderReturnProductAdapter over the product list; later replies only notify the adapter already
 * in place. A rejected body or a network failure shows the empty layout instead.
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

class ReturnGoodsDetailOneCallback extends StringCallback {
  final ReturnGoodsDetailOneActivity activity;

  ReturnGoodsDetailOneCallback(ReturnGoodsDetailOneActivity returnGoodsDetailOneActivity) {
    this.activity = returnGoodsDetailOneActivity;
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
      this.activity.statusText.setText(return_sn);
      this.activity.createTimeText.setText(created_at);
      // The chain getData, getReturn_product, getData, getList has no null checks, so a body
      // missing any level throws here.
      productList = orderReturnInfoBean.getData().getReturn_product().getData().getList();
      // goodsAdapter lives on the activity, so it is created and bound to goodsList only on the
      // first accepted reply.
      if (this.activity.goodsAdapter == null) {
        this.activity.goodsAdapter = new OrderReturnProductAdapter(this.activity, productList);
        this.activity.goodsList.setAdapter(this.activity.goodsAdapter);
        return;
      }
      this.activity.goodsAdapter.notifyDataSetChanged();
      return;
    }
    // This is reached only for a body the checker rejects; detailScroll is not made visible on
    // this path.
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
