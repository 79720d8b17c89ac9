/*
 * Updates the goods overview's summary texts when a bar in its chart is tapped. The highlight's x
 * index is used directly as a position in the fragment's sellStatList, so that list must be in the
 * same order as the chart's bars. The tapped entry's date and pay_num count fill totalAmountText
 * and totalCountText, and averageText gets the percent change from the entry just before it.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;

class GoodsChartListener implements OnChartValueSelectedListener {

    final OvGoodsFragment fragment;

    GoodsChartListener(OvGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // This index must lie within sellStatList, or the get() calls below throw.
        int position = h.getXIndex();
        Log.d("onValueSelected", "" + position);

        fragment.totalAmountText.setText(fragment.sellStatList.get(position).getDate() + "销售件数");
        fragment.totalCountText.setText(fragment.sellStatList.get(position).getPay_num() + "件");

        // The first entry, and any single-entry list, has no predecessor, so the change shows
        // "--%".
        if (fragment.sellStatList.size() > 1 && position > 0) {
            float current = fragment.sellStatList.get(position).getPay_num();
            float prev = fragment.sellStatList.get(position - 1).getPay_num();

            // A zero previous count shows "--%" instead of dividing by zero.
            if (current == 0 && prev == 0) {
                fragment.averageText.setText("--%");
            } else if (prev == 0) {
                fragment.averageText.setText("--%");
            } else {
                // For example, a previous count of 10 and a current count of 15 give (15 - 10) /
                // 10 * 100 = 50.0, shown as "50.0%".
                float f = (current - prev) / prev * 100;
                BigDecimal b = new BigDecimal(f);  //四舍五入保留2位小数
                f = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                fragment.averageText.setText(f + "%");
            }
        } else {
            fragment.averageText.setText("--%");
        }
    }

    @Override
    public void onNothingSelected() {
        Log.d("onNothingSelected", "onNothingSelected");
    }

}
