/*
 * Updates the customer overview's summary texts when a bar in its chart is tapped. The highlight's
 * x index is used directly as a position in the fragment's customerStatList, so that list must be
 * in the same order as the chart's bars. The tapped entry's date and customer count fill totalText
 * and averageText, and peakText gets the percent change from the entry just before it.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;

class CustomerChartListener implements OnChartValueSelectedListener {

    final OvCustomerFragment fragment;

    CustomerChartListener(OvCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // This index must lie within customerStatList, or the get() calls below throw.
        int position = h.getXIndex();
        Log.d("onValueSelected", "" + position);

        fragment.totalText.setText(fragment.customerStatList.get(position).getDate() + "新增客户");
        fragment.averageText.setText(fragment.customerStatList.get(position).getCustomer_num() + "位");

        // The first entry, and any single-entry list, has no predecessor, so the change shows
        // "--%".
        if (fragment.customerStatList.size() > 1 && position > 0) {
            float current = fragment.customerStatList.get(position).getCustomer_num();
            float prev = fragment.customerStatList.get(position - 1).getCustomer_num();

            // A zero previous count shows "--%" instead of dividing by zero.
            if (current == 0 && prev == 0) {
                fragment.peakText.setText("--%");
            } else if (prev == 0) {
                fragment.peakText.setText("--%");
            } else {
                // For example, a previous count of 3 and a current count of 4 give 33.333332,
                // which is rounded to 33.33 and shown as "33.33%".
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
