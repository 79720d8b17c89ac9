/*
 * Handles the customer statistics HTTP response for OvCustomerFragment and fills its views. The
 * body goes through the fragment's responseParser. A non-null result is parsed by Gson and stored
 * in received order in customerStatList for the bar chart and the chart listener, while the list
 * adapter shows it in reverse order. The summary texts then show the last entry and its percent
 * change from the one before, using the same computation the chart listener runs on a tap. A null
 * parse result leaves every view except the progress view untouched.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.github.mikephil.charting.data.BarData;
import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.CustomerStatBean;
import com.gallevik.zxkj.zxerp.bean.OvAdapterBean;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

class CustomerStatCallback extends StringCallback {

    final OvCustomerFragment fragment;

    CustomerStatCallback(OvCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the spinner is hidden and a short toast is shown, and the data already
        // displayed stays as it was.
        fragment.progressView.setVisibility(View.GONE);
        Toast.makeText(fragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(String response, int id) {
        handleResponse(response, id);
    }

    public void handleResponse(String response, int id) {
        Log.d("管理端客户统计的response:", response);

        // The progress view is hidden before parsing, so it disappears even when the parser yields
        // null.
        fragment.progressView.setVisibility(View.GONE);
        String data = fragment.responseParser.parse(response);

        if (data != null) {
            Gson gson = new Gson();
            CustomerStatBean customerStatBean = gson.fromJson(data, CustomerStatBean.class);
            List<CustomerStatBean.DataBean.ListBean> beans = customerStatBean.getData().getList();
            // A fresh list replaces the old one, so the chart listener reads only this response's
            // entries.
            fragment.customerStatList = new ArrayList<>();
            fragment.customerStatList.addAll(beans);
            // The reversal happens after the copy, so it flips only the bean's own list.
            // customerStatList keeps received order for the chart, while the adapter rows built
            // below come out reversed: received A, B, C become rows C, B, A.
            Collections.reverse(beans);

            // With no entries, the content layout is hidden and the header layout is shown in its
            // place.
            if (beans.size() > 0) {
                fragment.contentLayout.setVisibility(View.VISIBLE);
                fragment.headerLayout.setVisibility(View.GONE);
            } else {
                fragment.contentLayout.setVisibility(View.GONE);
                fragment.headerLayout.setVisibility(View.VISIBLE);
            }

            // Rows are rebuilt from scratch on each response, and adapterItems is the list handed
            // to the adapter.
            fragment.adapterItems.clear();
            for (CustomerStatBean.DataBean.ListBean bean : beans) {
                OvAdapterBean adapterBean = new OvAdapterBean();
                adapterBean.setDate(bean.getDate());
                adapterBean.setMoney(bean.getCustomer_num() + "位");
                fragment.adapterItems.add(adapterBean);
            }
            fragment.adapter.setData(fragment.adapterItems);
            fragment.adapter.notifyDataSetChanged();

            // buildBarData gets the same list that the chart listener indexes by x position, which
            // keeps bar positions and tap positions aligned.
            BarData barData = fragment.buildBarData(fragment.customerStatList);
            fragment.barChart.setData(barData);
            fragment.barChart.animateY(500);

            // The chart shows five bars at a time and scrolls to x equal to the entry count, one
            // past the last index, so the view sits at the right-hand end.
            fragment.barChart.setVisibleXRange(5, 5);
            fragment.barChart.moveViewToX(fragment.customerStatList.size());

            // The last entry in received order is the one summarised, and an empty list gets
            // placeholder texts instead.
            if (fragment.customerStatList.size() > 0) {
                fragment.totalText.setText(fragment.customerStatList.get(fragment.customerStatList.size() - 1).getDate() + "新增客户");
                fragment.averageText.setText(fragment.customerStatList.get(fragment.customerStatList.size() - 1).getCustomer_num() + "位");
            } else {
                fragment.totalText.setText("----新增客户");
                fragment.averageText.setText("----位");
                fragment.peakText.setText("--%");
            }

            // For example, last two counts of 8 then 6 give (6 - 8) / 8 * 100 = -25.0, shown as
            // "-25.0%". A single entry or a zero previous count shows "--%".
            if (fragment.customerStatList.size() > 1) {
                float current = fragment.customerStatList.get(fragment.customerStatList.size() - 1).getCustomer_num();
                float prev = fragment.customerStatList.get(fragment.customerStatList.size() - 2).getCustomer_num();

                if (current == 0 && prev == 0) {
                    fragment.peakText.setText("--%");
                } else if (prev == 0) {
                    fragment.peakText.setText("--%");
                } else {
                    float f = (current - prev) / prev * 100;
                    BigDecimal b = new BigDecimal(f);  //四舍五入保留2位小数
                    f = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    fragment.peakText.setText(f + "%");
                }
            } else {
                fragment.peakText.setText("--%");
            }
        }
    }
}
