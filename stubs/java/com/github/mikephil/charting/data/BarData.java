// Stands in for MPAndroidChart 2.x (not served): the x labels and the data sets of a bar chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {

    private final List<String> xVals;
    private final List<BarDataSet> dataSets;

    public BarData(List<String> xVals, List<BarDataSet> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<BarDataSet>() : dataSets;
    }

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this(xVals, new ArrayList<BarDataSet>());
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }

    public List<String> getXVals() {
        return xVals;
    }

    public int getXValCount() {
        return xVals.size();
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Number of x positions: the labels, or the highest entry index + 1 if that is larger. */
    public int getXCount() {
        int count = xVals.size();
        for (BarDataSet set : dataSets) {
            for (BarEntry entry : set.getYVals()) {
                count = Math.max(count, entry.getXIndex() + 1);
            }
        }
        return count;
    }

    public float getYMax() {
        // Starts at 0, so all-negative data gives 0 here; MPAndroidChart returns the true maximum.
        float max = 0f;
        for (BarDataSet set : dataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }

    public float getYMin() {
        // Starts at 0, so all-positive data gives 0 here; MPAndroidChart returns the true minimum.
        float min = 0f;
        for (BarDataSet set : dataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    public int getYValCount() {
        int count = 0;
        for (BarDataSet set : dataSets) {
            count += set.getEntryCount();
        }
        return count;
    }
}
