/*
 * Switches the member overview between its three counts when a wheel item is chosen, without a new
 * request. It stores the position as the fragment's selectedMode, which VipChartListener and later
 * VipStatCallback replies read. It then swaps in the matching row list built by VipStatCallback,
 * rewrites the headline from the last stats entry and rebuilds the chart for the new mode.
 * Positions 0, 1 and 2 map to new members, daily ordering members and daily ordering new members;
 * any other position changes only selectedMode.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.gallevik.zxkj.zxerp.utils.OnWheelItemSelectedListener;

/**
 * 客户统计类型切换监听
 */
class VipTabSelectListener implements OnWheelItemSelectedListener {
    final OvVipFragment vipFragment;

    VipTabSelectListener(OvVipFragment vipFragment) {
        this.vipFragment = vipFragment;
    }

    @Override
    public void onItemSelected(final View v, final int position) {
        // selectedMode is set first, so buildBarData below and any later bar tap use the new
        // count.
        vipFragment.selectedMode = position;
        if (position == 0) {
            // Position 0 shows items, the new member rows.
            vipFragment.adapter.setData(vipFragment.items);
            vipFragment.adapter.notifyDataSetChanged();
            if (vipFragment.stats.size() > 0) {
                // The date label takes its suffix from menuItems at the same position, while
                // menuText gets a fixed string.
                vipFragment.amountText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getDate() + vipFragment.menuItems.get(position));
                // amount is a float, so the title always shows a decimal; for example, 12 becomes
                // "12.0位".
                final float amount = vipFragment.stats.get(vipFragment.stats.size() - 1).getAdd_member_num();
                vipFragment.titleText.setText(amount + "位");
                vipFragment.menuText.setText("新增会员");
                // With data present, the rate label is left to updateChangeRate with the shown
                // amount and position. The empty branch sets "--%" directly.
                vipFragment.updateChangeRate(amount, position);
            } else {
                vipFragment.amountText.setText("----新增会员");
                vipFragment.titleText.setText("----位");
                vipFragment.menuText.setText("新增会员");
                vipFragment.rateText.setText("--%");
            }
            // The chart is rebuilt from the unchanged stats for the new mode. Bar positions
            // therefore still match stats indexes for VipChartListener.
            final BarData data = vipFragment.buildBarData(vipFragment.stats, vipFragment.selectedMode);
            vipFragment.chart.setData(data);
            vipFragment.chart.animateY(500);
            vipFragment.chart.setVisibleXRange(5, 5);
            vipFragment.chart.moveViewToX(vipFragment.stats.size());
        } else if (position == 1) {
            // Position 1 shows newItems with the ordering member count.
            vipFragment.adapter.setData(vipFragment.newItems);
            vipFragment.adapter.notifyDataSetChanged();
            if (vipFragment.stats.size() > 0) {
                vipFragment.amountText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getDate() + vipFragment.menuItems.get(position));
                final float amount = vipFragment.stats.get(vipFragment.stats.size() - 1).getOrder_member_num();
                vipFragment.titleText.setText(amount + "位");
                vipFragment.menuText.setText("每日下单会员");
                vipFragment.updateChangeRate(amount, position);
            } else {
                vipFragment.amountText.setText("----每日下单会员");
                vipFragment.titleText.setText("----位");
                vipFragment.menuText.setText("每日下单会员");
                vipFragment.rateText.setText("--%");
            }
            final BarData data = vipFragment.buildBarData(vipFragment.stats, vipFragment.selectedMode);
            vipFragment.chart.setData(data);
            vipFragment.chart.animateY(500);
            vipFragment.chart.setVisibleXRange(5, 5);
            vipFragment.chart.moveViewToX(vipFragment.stats.size());
        } else if (position == 2) {
            // Position 2 shows repeatItems with the new ordering member count.
            vipFragment.adapter.setData(vipFragment.repeatItems);
            vipFragment.adapter.notifyDataSetChanged();
            if (vipFragment.stats.size() > 0) {
                vipFragment.amountText.setText(vipFragment.stats.get(vipFragment.stats.size() - 1).getDate() + vipFragment.menuItems.get(position));
                final float amount = vipFragment.stats.get(vipFragment.stats.size() - 1).getNews_order_member_num();
                vipFragment.titleText.setText(amount + "位");
                vipFragment.menuText.setText("每日下单新会员");
                vipFragment.updateChangeRate(amount, position);
            } else {
                vipFragment.amountText.setText("----每日下单新会员");
                vipFragment.titleText.setText("----位");
                vipFragment.menuText.setText("每日下单新会员");
                vipFragment.rateText.setText("--%");
            }
            final BarData data = vipFragment.buildBarData(vipFragment.stats, vipFragment.selectedMode);
            vipFragment.chart.setData(data);
            vipFragment.chart.animateY(500);
            vipFragment.chart.setVisibleXRange(5, 5);
            vipFragment.chart.moveViewToX(vipFragment.stats.size());
        }
    }
}
