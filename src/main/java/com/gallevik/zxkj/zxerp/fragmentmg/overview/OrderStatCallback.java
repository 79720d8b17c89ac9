/*
 * Handles the order statistics HTTP response for OvOrderFragment and fills its views. The body
 * goes through the fragment's responseParser. A non-null result is parsed by Gson and stored in
 * received order in orderStatList for the bar chart and the chart listener, while the list adapter
 * shows it in reverse order. The summary texts then show the last entry and its percent change
 * from the one before, using the same computation the chart listener runs on a tap. A null parse
 * result leaves every view except the loading view untouched.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.data.BarData;
import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.OrderStatBean;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

class OrderStatCallback extends StringCallback {

    final OvOrderFragment fragment;

    OrderStatCallback(OvOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the loading view is hidden and a short toast is shown, and the data already
        // displayed stays as it was.
        fragment.loadingView.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("管理端订单统计的response:", response);

        // The loading view is hidden before parsing, so it disappears even when the parser yields
        // null.
        fragment.loadingView.setVisibility(View.GONE);
        String data = fragment.responseParser.parse(response);

        if (data != null) {
            Gson gson = new Gson();
            OrderStatBean orderStatBean = gson.fromJson(data, OrderStatBean.class);

            List<OrderStatBean.DataBean.ListBean> beans = orderStatBean.getData().getList();

            // A fresh list replaces the old one, so the chart listener reads only this response's
            // entries.
            fragment.orderStatList = new ArrayList<>();
            fragment.orderStatList.addAll(beans);
            // The reversal happens after the copy, so only the bean's list is flipped.
            // orderStatList keeps received order for the chart, and the adapter rows come out
            // reversed: A, B, C become C, B, A.
            Collections.reverse(beans);

            // With no entries, the summary layout is hidden and the tab layout is shown in its
            // place.
            if (beans.size() > 0) {
                fragment.summaryLayout.setVisibility(View.VISIBLE);
                fragment.tabLayout.setVisibility(View.GONE);
            } else {
                fragment.summaryLayout.setVisibility(View.GONE);
                fragment.tabLayout.setVisibility(View.VISIBLE);
            }

            // Rows are rebuilt from scratch on each response, and adapterData is the list handed
            // to listAdapter.
            fragment.adapterData.clear();
            for (OrderStatBean.DataBean.ListBean bean : beans) {
                OvAdapterBean adapterBean = new OvAdapterBean();
                adapterBean.setDate(bean.getDate());
                adapterBean.setMoney(bean.getPay_order() + "个");
                fragment.adapterData.add(adapterBean);
            }
            fragment.listAdapter.setData(fragment.adapterData);
            fragment.listAdapter.notifyDataSetChanged();

            // buildBarData gets the same list that the chart listener indexes by x position, which
            // keeps bar positions and tap positions aligned.
            BarData barData = fragment.buildBarData(fragment.orderStatList);
            fragment.barChart.setData(barData);
            fragment.barChart.animateY(500);

            // The chart shows five bars at a time and scrolls to x equal to the entry count, one
            // past the last index, so the view sits at the right-hand end.
            fragment.barChart.setVisibleXRange(5, 5);
            fragment.barChart.moveViewToX(fragment.orderStatList.size());

            // The last entry in received order is the one summarised, and an empty list gets
            // placeholder texts instead.
            if (fragment.orderStatList.size() > 0) {
                fragment.totalAmountText.setText(fragment.orderStatList.get(fragment.orderStatList.size() - 1).getDate() + "订单");
                fragment.totalCountText.setText(fragment.orderStatList.get(fragment.orderStatList.size() - 1).getPay_order() + "个");
            } else {
                fragment.totalAmountText.setText("----订单");
                fragment.totalCountText.setText("----个");
                fragment.averageText.setText("--%");
            }

            // For example, last two counts of 5 then 6 give (6 - 5) / 5 * 100 = 20.0, shown as
            // "20.0%". A single entry or a zero previous count shows "--%".
            if (fragment.orderStatList.size() > 1) {
                float current = fragment.orderStatList.get(fragment.orderStatList.size() - 1).getPay_order();
                float prev = fragment.orderStatList.get(fragment.orderStatList.size() - 2).getPay_order();

                if (current == 0 && prev == 0) {
                    fragment.averageText.setText("--%");
                } else if (prev == 0) {
                    fragment.averageText.setText("--%");
                } else {
                    float f = (current - prev) / prev * 100;
                    BigDecimal b = new BigDecimal(f);  //四舍五入保留2位小数
                    f = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    fragment.averageText.setText(f + "%");
                }
            } else {
                fragment.averageText.setText("--%");
            }

        }
    }

}
