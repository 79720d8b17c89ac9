/*
 * Fills the order bar chart of the customer detail screen from the order statistics reply. The
 * shared orderStats list is replaced by the parsed entries and turned into bar data labelled with
 * its unit. The chart is then shown animated, in a five-bar window scrolled to the end. Errors
 * hide the loading view and show a toast.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.data.BarData;
import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OrderStatBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Collections;
import java.util.List;

import okhttp3.Call;

class OrderStatCallback extends StringCallback {
    final VipDetailActivity activity;

    OrderStatCallback(VipDetailActivity activity) {
        super();
        this.activity = activity;
    }

    public void showOrderStats(String res, int id) {
        Log.d("管理端订单统计的response:", res);
        // Cleared first so that a repeated request replaces the entries instead of appending to
        // them.
        activity.orderStats.clear();
        activity.loadingView.setVisibility(View.GONE);
        String dataStr = activity.parser.parse(res);
        // On a null parse result the list stays empty and the chart keeps its earlier data.
        if (dataStr != null) {
            OrderStatBean orderStatBean = new Gson().fromJson(dataStr, OrderStatBean.class);
            List<OrderStatBean.DataBean.ListBean> listBeanList = orderStatBean.getData().getList();
            activity.orderStats.addAll(listBeanList);
            Collections.reverse(listBeanList);
            BarData barData = activity.buildBarData(activity.orderStats, "单位：个");
            activity.orderBarChart.setData(barData);
            // The bars grow in over 500 ms.
            activity.orderBarChart.animateY(500);
            //默认显示5个
            activity.orderBarChart.setVisibleXRange(5, 5);
            //移动到最右边
            activity.orderBarChart.moveViewToX(activity.orderStats.size());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        String res = (String) response;
        showOrderStats(res, id);
    }
}
