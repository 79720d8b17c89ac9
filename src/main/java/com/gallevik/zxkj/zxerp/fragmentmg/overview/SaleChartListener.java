/*
 * Updates the sales overview texts when a bar in the sales chart is tapped. The tapped bar's x
 * index picks an entry from the fragment's stats list, whose order matches the bars because
 * SaleStatCallback builds both from that list. The entry's date and amount go to two labels, and
 * its change against the previous entry goes to the rate label.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.overview;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.math.BigDecimal;

/**
 * 销售图监听器
 */
class SaleChartListener implements OnChartValueSelectedListener {
    final OvSaleFragment saleFragment;

    SaleChartListener(OvSaleFragment saleFragment) {
        this.saleFragment = saleFragment;
    }

    @Override
    public void onValueSelected(final Entry entry, final int dataSetIndex, final Highlight highlight) {
        // The x index is used directly as a stats index, so stats must hold at least as many
        // entries as the chart shows bars.
        final int xIndex = highlight.getXIndex();
        Log.d("onValueSelected", xIndex + "");
        saleFragment.amountText.setText(saleFragment.stats.get(xIndex).getDate() + "销售");
        saleFragment.titleText.setText(saleFragment.stats.get(xIndex).getPay_money() + "元");
        // The first bar has no previous entry, so it shows "--%". A one-entry list also shows
        // "--%".
        if (saleFragment.stats.size() > 1 && xIndex > 0) {
            final float nowData = saleFragment.stats.get(xIndex).getPay_money();
            final float lastData = saleFragment.stats.get(xIndex - 1).getPay_money();
            if (nowData == 0 && lastData == 0) {
                saleFragment.rateText.setText("--%");
            } else if (lastData == 0) {
                saleFragment.rateText.setText("--%");
            } else {
                // Example: 150 after 120 gives 30 / 120 * 100 = 25, shown as "25.0%". 100 after
                // 300 gives -66.666..., rounded half-up to "-66.67%".
                final float rate = (nowData - lastData) / lastData * 100;
                final BigDecimal bigDecimal = new BigDecimal(rate);
                final float result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                saleFragment.rateText.setText(result + "%");
            }
        } else {
            saleFragment.rateText.setText("--%");
        }
    }

    @Override
    public void onNothingSelected() {
        Log.d("onNothingSelected", "onNothingSelected");
    }
}
