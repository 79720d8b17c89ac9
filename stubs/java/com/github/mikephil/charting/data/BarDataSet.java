// Stands in for MPAndroidChart 2.x (not served): the bars of one series with their colours and label.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = new int[]{Color.rgb(140, 234, 255)};
    private int highLightColor = Color.rgb(255, 187, 115);
    /** Space between bars, in percent of a bar's slot. */
    private float barSpacePercent = 15f;
    /** Text size of the values above the bars, in dp. */
    private float valueTextSize = 7f;
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
    }

    public List<BarEntry> getYVals() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    /** The entry at the given x index, or null. */
    public BarEntry getEntryForXIndex(int xIndex) {
        // Exact match only, else null; MPAndroidChart's binary search returns the entry at the
        // closest x index.
        for (BarEntry entry : entries) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }

    public float getYMax() {
        // Starts at 0, so a set of only negative values gives 0; MPAndroidChart tracks the true
        // maximum.
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getVal());
        }
        return max;
    }

    public float getYMin() {
        // Starts at 0, so a set of only positive values gives 0; MPAndroidChart tracks the true
        // minimum.
        float min = 0f;
        for (BarEntry entry : entries) {
            min = Math.min(min, entry.getVal());
        }
        return min;
    }

    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
        }
    }

    public void setColor(int color) {
        this.colors = new int[]{color};
    }

    public int getColor() {
        return colors[0];
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    public int getHighLightColor() {
        return highLightColor;
    }

    public void setBarSpacePercent(float percent) {
        this.barSpacePercent = percent;
    }

    public float getBarSpace() {
        return barSpacePercent / 100f;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
