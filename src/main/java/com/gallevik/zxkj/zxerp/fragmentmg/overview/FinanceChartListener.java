/*
 * Updates the finance overview's summary texts when a bar in its chart is tapped. The highlight's
 * x index is used directly as a position in the fragment's tradeStatList, so that list must be in
 * the same order as the chart's bars. The tapped entry's date and total money fill totalText and
 * averageText, and peakText gets the percent change from the entry just before it.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;

class FinanceChartListener implements OnChartValueSelectedListener {

    final OvFinanceFragment fragment;

    FinanceChartListener(OvFinanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // This index must lie within tradeStatList, or the get() calls below throw.
        int position = h.getXIndex();
        Log.d("onValueSelected", "" + position);

        fragment.totalText.setText(fragment.tradeStatList.get(position).getDate() + "收入");
        fragment.averageText.setText(fragment.tradeStatList.get(position).getTotal_money() + "元");

        // The first entry, and any single-entry list, has no predecessor, so the change shows
        // "--%".
        if (fragment.tradeStatList.size() > 1 && position > 0) {
            float current = fragment.tradeStatList.get(position).getTotal_money();
            float prev = fragment.tradeStatList.get(position - 1).getTotal_money();

            // A zero previous amount shows "--%" instead of dividing by zero.
            if (current == 0 && prev == 0) {
                fragment.peakText.setText("--%");
            } else if (prev == 0) {
                fragment.peakText.setText("--%");
            } else {
                // For example, a previous amount of 200 and a current amount of 250 give (250 -
                // 200) / 200 * 100 = 25.0, shown as "25.0%".
                float f = (current - prev) / prev * 100;
                BigDecimal b = new BigDecimal(f);  //四舍五入保留2位小数
                f = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                fragment.peakText.setText(f + "%");
            }
        } else {
            fragment.peakText.setText("--%");
        }
    }

    @Override
    public void onNothingSelected() {
        Log.d("onNothingSelected", "onNothingSelected");
    }

}
