/*
 * Handles the server reply to the member statistics request and refreshes the member overview for
 * the selected mode. onResponse passes the body to handleVipResponse, which unwraps it through the
 * fragment's dataParser, parses it with Gson into CustomerStatBean and reloads the fragment's
 * shared stats list in server order. From the reversed list it builds three row lists, one per
 * count, which VipTabSelectListener later swaps into the adapter without another request. It then
 * rebuilds the chart for selectedMode and sets the headline, menu and rate texts from the last two
 * stats entries.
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
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

/**
 * 客户统计回调
 */
class VipStatCallback extends StringCallback {
    final OvVipFragment vipFragment;

    VipStatCallback(OvVipFragment vipFragment) {
        this.vipFragment = vipFragment;
    }

    @Override
    public void onError(final Call call, final Exception e, final int id) {
        // On error only the loading view and a short toast change; stats, the row lists and the
        // chart keep what they showed.
        vipFragment.loadingView.setVisibility(View.GONE);
        Toast.makeText(vipFragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
    }


    public void handleVipResponse(final String response, final int id) {
        Log.d("管理端客户统计的response:", response);
        // stats is cleared only after the parser returns data, so a null parse result keeps stats
        // matching the old chart and texts.
        vipFragment.loadingView.setVisibility(View.GONE);
        final String encryptedData = vipFragment.dataParser.parseResponse(response);
        if (encryptedData != null) {
            final Gson gson = new Gson();
            final CustomerStatBean customerStatBean = gson.fromJson(encryptedData, CustomerStatBean.class);
            final List<CustomerStatBean.DataBean.ListBean> unReversedStats = customerStatBean.getData().getList();
            // stats is refilled in place, keeping the same list object. It is copied before the
            // reversal below, so it keeps server order for the chart and for VipChartListener's
            // lookups by bar position. Only the row lists get the reversed order.
            vipFragment.stats.clear();
            vipFragment.stats.addAll(unReversedStats);
            Collections.reverse(unReversedStats);
            // An empty reply hides the summary layout and shows the header layout.
            if (unReversedStats.size() > 0) {
                vipFragment.summaryLayout.setVisibility(View.VISIBLE);
                vipFragment.headerLayout.setVisibility(View.GONE);
            } else {
                vipFragment.summaryLayout.setVisibility(View.GONE);
                vipFragment.headerLayout.setVisibility(View.VISIBLE);
            }
            // All three row lists are cleared before refilling, so a repeated response replaces
            // rows instead of appending to them.
            vipFragment.items.clear();
            vipFragment.newItems.clear();
            vipFragment.repeatItems.clear();
            // items carries the new member counts, the rows for position 0.
            for (final CustomerStatBean.DataBean.ListBean item : unReversedStats) {
                final OvAdapterBean ovAdapterBean = new OvAdapterBean();
                ovAdapterBean.setDate(item.getDate());
                ovAdapterBean.setMoney(item.getAdd_member_num() + "位");
                vipFragment.items.add(ovAdapterBean);
            }
            // Only items goes to the adapter here. newItems and repeatItems are filled for
            // VipTabSelectListener to hand over when the tab changes.
            vipFragment.adapter.setData(vipFragment.items);
            vipFragment.adapter.notifyDataSetChanged();
            // newItems carries the ordering member counts, the rows for position 1.
            for (final CustomerStatBean.DataBean.ListBean item : unReversedStats) {
                final OvAdapterBean ovAdapterBean = new OvAdapterBean();
                ovAdapterBean.setDate(item.getDate());
                ovAdapterBean.setMoney(item.getOrder_member_num() + "位");
                vipFragment.newItems.add(ovAdapterBean);
            }
            // repeatItems carries the new ordering member counts, the rows for position 2.
            for (final CustomerStatBean.DataBean.ListBean item : unReversedStats) {
                final OvAdapterBean ovAdapterBean = new OvAdapterBean();
                ovAdapterBean.setDate(item.getDate());
                ovAdapterBean.setMoney(item.getNews_order_member_num() + "位");
                vipFragment.repeatItems.add(ovAdapterBean);
            }
            // The bars come from stats in server order for the current mode. The five-bar window,
            // scrolled to the end, keeps the last entry in view.
            final BarData data = vipFragment.buildBarData(vipFragment.stats, vipFragment.selectedMode);
            vipFragment.chart.setData(data);
            vipFragment.chart.animateY(500);
            vipFragment.chart.setVisibleXRange(5, 5);
            vipFragment.chart.moveViewToX(vipFragment.stats.size());
            // Each mode branch sets the headline from the last entry, plus a fixed menu label. An
            // empty reply shows dashes in place of the date and count.
            if (vipFragment.selectedMode == 0) {
                if (vipFragment.stats.size() > 0) {
                    vipFragment.amountText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getDate() + "新增会员");
                    vipFragment.titleText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getAdd_member_num() + "位");
                    vipFragment.menuText.setText("新增会员");
                } else {
                    vipFragment.amountText.setText("----新增会员");
                    vipFragment.titleText.setText("----位");
                    vipFragment.rateText.setText("--%");
                    vipFragment.menuText.setText("新增会员");
                }
                // The rate compares the last entry with the one before it. Fewer than two entries,
                // or a zero earlier count, shows "--%", because dividing by zero would give an
                // infinite or NaN float that new BigDecimal rejects. Example: 30 after 24 gives 6
                // / 24 * 100 = 25, shown as "25.0%".
                if (vipFragment.stats.size() > 1) {
                    final float nowData = vipFragment.stats.get(vipFragment.stats.size() - 1).getAdd_member_num();
                    final float lastData = vipFragment.stats.get(vipFragment.stats.size() - 2).getAdd_member_num();
                    if (nowData == 0 && lastData == 0) {
                        vipFragment.rateText.setText("--%");
                    } else if (lastData == 0) {
                        vipFragment.rateText.setText("--%");
                    } else {
                        final float rate = (nowData - lastData) / lastData * 100;
                        final BigDecimal bigDecimal = new BigDecimal(rate);
                        final float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        vipFragment.rateText.setText(result + "%");
                    }
                } else {
                    vipFragment.rateText.setText("--%");
                }
            } else if (vipFragment.selectedMode == 1) {
                if (vipFragment.stats.size() > 0) {
                    vipFragment.amountText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getDate() + "每日下单会员");
                    vipFragment.titleText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getOrder_member_num() + "位");
                    vipFragment.menuText.setText("每日下单会员");
                } else {
                    vipFragment.amountText.setText("----每日下单会员");
                    vipFragment.titleText.setText("----位");
                    vipFragment.menuText.setText("每日下单会员");
                    vipFragment.rateText.setText("--%");
                }
                if (vipFragment.stats.size() > 1) {
                    final float nowData = vipFragment.stats.get(vipFragment.stats.size() - 1).getOrder_member_num();
                    final float lastData = vipFragment.stats.get(vipFragment.stats.size() - 2).getOrder_member_num();
                    if (nowData == 0 && lastData == 0) {
                        vipFragment.rateText.setText("--%");
                    } else if (lastData == 0) {
                        vipFragment.rateText.setText("--%");
                    } else {
                        final float rate = (nowData - lastData) / lastData * 100;
                        final BigDecimal bigDecimal = new BigDecimal(rate);
                        final float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        vipFragment.rateText.setText(result + "%");
                    }
                } else {
                    vipFragment.rateText.setText("--%");
                }
            } else if (vipFragment.selectedMode == 2) {
                if (vipFragment.stats.size() > 0) {
                    vipFragment.amountText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getDate() + "每日下单新会员");
                    vipFragment.titleText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getNews_order_member_num() + "位");
                    vipFragment.menuText.setText("每日下单新会员");
                } else {
                    vipFragment.amountText.setText("----每日下单新会员");
                    vipFragment.titleText.setText("----位");
                    vipFragment.rateText.setText("--%");
                    vipFragment.menuText.setText("每日下单新会员");
                }
                if (vipFragment.stats.size() > 1) {
                    final float nowData = vipFragment.stats.get(vipFragment.stats.size() - 1).getNews_order_member_num();
                    final float lastData = vipFragment.stats.get(vipFragment.stats.size() - 2).getNews_order_member_num();
                    if (nowData == 0 && lastData == 0) {
                        vipFragment.rateText.setText("--%");
                    } else if (lastData == 0) {
                        vipFragment.rateText.setText("--%");
                    } else {
                        final float rate = (nowData - lastData) / lastData * 100;
                        final BigDecimal bigDecimal = new BigDecimal(rate);
                        final float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        vipFragment.rateText.setText(result + "%");
                    }
                } else {
                    vipFragment.rateText.setText("--%");
                }
            }
        }
    }

    @Override
    public void onResponse(final Object response, final int id) {
        // As a string callback, this receives the body as an Object and casts it to String before
        // handling.
        handleVipResponse((String) response, id);
    }
}
