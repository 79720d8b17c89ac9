/*
 * Handles the server reply to the sales statistics request and refreshes the sales overview.
 * onResponse passes the body to handleSaleResponse, which unwraps it through the fragment's
 * dataParser and parses it with Gson. The chart and headline texts then take the stats list in
 * server order, while the adapter rows take that order reversed. Both the error path and the
 * success path hide the loading view first; when the parser returns null, nothing else changes.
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

/**
 * 销售统计回调
 */
class SaleStatCallback extends StringCallback {
    final OvSaleFragment saleFragment;

    SaleStatCallback(OvSaleFragment saleFragment) {
        this.saleFragment = saleFragment;
    }

    @Override
    public void onError(final Call call, final Exception e, final int id) {
        // On error only the loading view and a short toast change; stats, the list and the chart
        // keep their previous contents.
        saleFragment.loadingView.setVisibility(View.GONE);
        Toast.makeText(saleFragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void handleSaleResponse(final String response, final int id) {
        Log.d("管理端销售统计的response:", response);
        saleFragment.loadingView.setVisibility(View.GONE);
        final String encryptedData = saleFragment.dataParser.parseResponse(response);
        if (encryptedData != null) {
            final Gson gson = new Gson();
            final OrderStatBean orderStatBean = gson.fromJson(encryptedData, OrderStatBean.class);
            final List<OrderStatBean.DataBean.ListBean> unReversedStats = orderStatBean.getData().getList();
            // stats gets a fresh copy taken before the reversal below. This way the chart, and
            // SaleChartListener's lookups by bar position, see server order, and only the adapter
            // rows are reversed.
            saleFragment.stats = new ArrayList<>();
            saleFragment.stats.addAll(unReversedStats);
            Collections.reverse(unReversedStats);
            // An empty list hides the summary layout and shows the header layout instead.
            if (unReversedStats.size() > 0) {
                saleFragment.summaryLayout.setVisibility(View.VISIBLE);
                saleFragment.headerLayout.setVisibility(View.GONE);
            } else {
                saleFragment.summaryLayout.setVisibility(View.GONE);
                saleFragment.headerLayout.setVisibility(View.VISIBLE);
            }
            // items is cleared before refilling, so a repeated response replaces the rows rather
            // than appending to them.
            saleFragment.items.clear();
            for (final OrderStatBean.DataBean.ListBean item : unReversedStats) {
                final OvAdapterBean ovAdapterBean = new OvAdapterBean();
                ovAdapterBean.setDate(item.getDate());
                ovAdapterBean.setMoney(item.getPay_money() + "元");
                saleFragment.items.add(ovAdapterBean);
            }
            saleFragment.adapter.setData(saleFragment.items);
            saleFragment.adapter.notifyDataSetChanged();
            final BarData data = saleFragment.buildBarData(saleFragment.stats);
            saleFragment.chart.setData(data);
            saleFragment.chart.animateY(500);
            // A fixed five-bar window, scrolled to the end, keeps the bar of the last stats entry
            // in view.
            saleFragment.chart.setVisibleXRange(5, 5);
            saleFragment.chart.moveViewToX(saleFragment.stats.size());
            // The headline shows the last stats entry, the same one the scrolled chart ends on. An
            // empty reply shows dash placeholders instead.
            if (saleFragment.stats.size() > 0) {
                saleFragment.amountText.setText(saleFragment.stats.get(saleFragment.stats.size() - 1).getDate() + "销售");
                saleFragment.titleText.setText(saleFragment.stats.get(saleFragment.stats.size() - 1).getPay_money() + "元");
            } else {
                saleFragment.amountText.setText("----销售");
                saleFragment.titleText.setText("----元");
                saleFragment.rateText.setText("--%");
            }
            // The rate compares the last two entries by the same rules as SaleChartListener: fewer
            // than two entries, or a zero earlier value, shows "--%". Example: 80 after 64 gives
            // 16 / 64 * 100 = 25, shown as "25.0%".
            if (saleFragment.stats.size() > 1) {
                final float nowData = saleFragment.stats.get(saleFragment.stats.size() - 1).getPay_money();
                final float lastData = saleFragment.stats.get(saleFragment.stats.size() - 2).getPay_money();
                if (nowData == 0 && lastData == 0) {
                    saleFragment.rateText.setText("--%");
                } else if (lastData == 0) {
                    saleFragment.rateText.setText("--%");
                } else {
                    final float rate = (nowData - lastData) / lastData * 100;
                    final BigDecimal bigDecimal = new BigDecimal(rate);
                    final float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    saleFragment.rateText.setText(result + "%");
                }
            } else {
                saleFragment.rateText.setText("--%");
            }
        }
    }

    @Override
    public void onResponse(final Object response, final int id) {
        // As a string callback, this receives the body as an Object and casts it to String before
        // handling.
        handleSaleResponse((String) response, id);
    }
}
