/*
 * Shows the detail of one goods return in ReturnGoodsDetailMgActivity. The loader is hidden first.
 * A reply that passes resultChecker reveals the content, writes the return's status text, return
 * number and creation time into their labels, and fills goodsList with the returned products. A
 * rejected reply or a network error shows errorLayout instead, and a network error also shows a
 * toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.adapter.OrderReturnProductAdapter;
import com.gallevik.zxkj.zxerp.bean.OrderReturnInfoBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

 class ReturnGoodsDetailCallback extends StringCallback {
     final ReturnGoodsDetailMgActivity activity;

     ReturnGoodsDetailCallback(ReturnGoodsDetailMgActivity activity) {
         this.activity = activity;
     }

     public void handleReturnDetailResponse(String response, int id){
         Log.d("退货商品详情的response", response);
         activity.loadingView.setVisibility(View.GONE);
         // contentLayout is made visible only on this path, so a rejected reply leaves it as it
         // was and shows only errorLayout.
         if (activity.resultChecker.check(response) != null) {
             activity.contentLayout.setVisibility(View.VISIBLE);
             OrderReturnInfoBean bean = new Gson().fromJson(response, OrderReturnInfoBean.class);
             OrderReturnInfoBean.DataBeanX.ReturnInfoBean returnInfo = bean.getData().getReturn_info();
             returnInfo.getOrder_sn();
             String returnSn = returnInfo.getReturn_sn();
             String createdAt = returnInfo.getCreated_at();
             String returnStatusText = returnInfo.getReturn_status_text();

             activity.returnStatusText.setText(returnStatusText);
             activity.returnSnText.setText(returnSn);
             activity.createdAtText.setText(createdAt);

             // The product list sits four levels down in the reply: data, return_product, data,
             // list.
             List<OrderReturnInfoBean.DataBeanX.ReturnProductBean.DataBean.ListBean> list = bean.getData().getReturn_product().getData().getList();

             // The adapter is built only on the first reply, with that reply's list. On later
             // replies the existing adapter is only told to redraw, and the newly parsed list is
             // not handed to it.
             if (activity.goodsAdapter == null) {
                 activity.goodsAdapter = new OrderReturnProductAdapter(activity, list);
                 activity.goodsList.setAdapter(activity.goodsAdapter);
             } else {
                 activity.goodsAdapter.notifyDataSetChanged();
             }
         } else {
             activity.errorLayout.setVisibility(View.VISIBLE);
         }
     }
    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        handleReturnDetailResponse((String)response, id);
    }
}
