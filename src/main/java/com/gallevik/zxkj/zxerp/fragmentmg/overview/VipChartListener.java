/*
 * Updates the member overview texts when a bar in the member chart is tapped. The fragment's
 * selectedMode, set by VipTabSelectListener, chooses which count of the tapped stats entry is
 * shown: mode 0 new members, mode 1 daily ordering members, mode 2 daily ordering new members. Any
 * other mode leaves the texts unchanged. The tapped bar's x index is used directly as a stats
 * index; VipStatCallback builds the chart from stats in that same order. Each mode writes the date
 * label, the count and the change against the previous entry.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;

/**
 * 客户统计图监听器
 */
class VipChartListener implements OnChartValueSelectedListener {
    final OvVipFragment vipFragment;

    VipChartListener(OvVipFragment vipFragment) {
        this.vipFragment = vipFragment;
    }

    @Override
    public void onValueSelected(final Entry entry, final int dataSetIndex, final Highlight highlight) {
        final int xIndex = highlight.getXIndex();
        Log.d("onValueSelected", xIndex + "");
        // Each branch reads the same count field from the tapped entry and the entry before it, so
        // the rate matches the count shown.
        if (vipFragment.selectedMode == 0) {
            vipFragment.amountText.setText(vipFragment.stats.get(xIndex).getDate() + "新增会员");
            vipFragment.titleText.setText(vipFragment.stats.get(xIndex).getAdd_member_num() + "位");
            // Index 0 has no previous entry and a one-entry list has nothing to compare, so both
            // show "--%".
            if (vipFragment.stats.size() > 1 && xIndex > 0) {
                final float nowData = vipFragment.stats.get(xIndex).getAdd_member_num();
                final float lastData = vipFragment.stats.get(xIndex - 1).getAdd_member_num();
                if (nowData == 0 && lastData == 0) {
                    vipFragment.rateText.setText("--%");
                } else if (lastData == 0) {
                    vipFragment.rateText.setText("--%");
                } else {
                    // Example: 12 members after 8 gives (12 - 8) / 8 * 100 = 50, shown as "50.0%".
                    // 5 after 6 gives -16.666..., rounded half-up to "-16.67%".
                    final float rate = (nowData - lastData) / lastData * 100;
                    final BigDecimal bigDecimal = new BigDecimal(rate);
                    final float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    vipFragment.rateText.setText(result + "%");
                }
            } else {
                vipFragment.rateText.setText("--%");
            }
        } else if (vipFragment.selectedMode == 1) {
            // Mode 1 repeats the mode 0 steps with the ordering member count.
            vipFragment.amountText.setText(vipFragment.stats.get(xIndex).getDate() + "每日下单会员");
            vipFragment.titleText.setText(vipFragment.stats.get(xIndex).getOrder_member_num() + "位");
            if (vipFragment.stats.size() > 1 && xIndex > 0) {
                final float nowData = vipFragment.stats.get(xIndex).getOrder_member_num();
                final float lastData = vipFragment.stats.get(xIndex - 1).getOrder_member_num();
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
            // Mode 2 repeats them with the new ordering member count.
            vipFragment.amountText.setText(vipFragment.stats.get(xIndex).getDate() + "每日下单新会员");
            vipFragment.titleText.setText(vipFragment.stats.get(xIndex).getNews_order_member_num() + "位");
            if (vipFragment.stats.size() > 1 && xIndex > 0) {
                final float nowData = vipFragment.stats.get(xIndex).getNews_order_member_num();
                final float lastData = vipFragment.stats.get(xIndex - 1).getNews_order_member_num();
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

    @Override
    public void onNothingSelected() {
        Log.d("onNothingSelected", "onNothingSelected");
    }
}
