/*
 * Loads order statistics for VipDetailActivity and draws them as a bar chart. Every reply first
 * clears memberStats and hides loadingView, so a rejected reply leaves the chart's backing list
 * empty. An accepted reply fills memberStats, builds BarData from it and scrolls the chart to its
 * end. A network error hides the loader and shows a toast.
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

class VipOrderStatCallback extends StringCallback {

    final VipDetailActivity activity;

    VipOrderStatCallback(VipDetailActivity activity) {
        this.activity = activity;
    }

    public void showOrderStats(String response, int id) {
        Log.d("管理端订单统计的response:", response);
        // Clearing before parsing keeps repeated loads from adding to earlier results.
        activity.memberStats.clear();
        activity.loadingView.setVisibility(View.GONE);
        String data = activity.resultHelper.parseResult(response);
        if (data != null) {
            // Gson parses the string returned by parseResult, so that string must hold the whole
            // OrderStatBean JSON, including its data field.
            OrderStatBean statResult = new Gson().fromJson(data, OrderStatBean.class);
            List<OrderStatBean.DataBean.ListBean> items = statResult.getData().getList();
            activity.memberStats.addAll(items);
            Collections.reverse(items);
            BarData barData = activity.buildBarData(activity.memberStats, "");
            activity.vipBarChart.setData(barData);
            activity.vipBarChart.animateY(500);
            // A visible range fixed at 5 to 5 keeps a window five x-units wide. Moving to
            // memberStats.size() then scrolls right, so with 12 entries the view lands on the last
            // ones.
            activity.vipBarChart.setVisibleXRange(5, 5);
            activity.vipBarChart.moveViewToX(activity.memberStats.size());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(activity, "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response, int id) {
        showOrderStats((String) response, id);
    }
}
