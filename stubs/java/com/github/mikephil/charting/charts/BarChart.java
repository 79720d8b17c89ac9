// Stands in for MPAndroidChart 2.x's BarChart (not served): a small working bar chart view. It draws
// the bars of its BarData scaled to the largest value, the x labels below, the values above the bars
// and the legend; a window of bars can be shown (setVisibleXRange) and dragged; a tap on a bar
// highlights it and calls OnChartValueSelectedListener.onValueSelected, a tap elsewhere calls
// onNothingSelected.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.List;

public class BarChart extends View {

    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private OnChartValueSelectedListener listener;

    private String description = "Description";
    private String noDataText = "No chart data available.";
    private String noDataTextDescription;
    private boolean drawBorders;
    private boolean drawGridBackground = true;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    /** Largest number of bars shown at once; 0 shows all. */
    private float visibleXRange;
    /** Index of the first x position shown (may be fractional while dragging). */
    private float firstVisibleX;
    private Highlight highlight;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private final DecimalFormat valueFormat = new DecimalFormat("0.##");

    private float downX;
    private float downY;
    private float downFirstVisibleX;
    private boolean dragging;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(BarData data) {
        this.data = data;
        this.highlight = null;
        this.firstVisibleX = 0f;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    public boolean isEmpty() {
        return data == null || data.getYValCount() == 0;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        this.noDataTextDescription = text;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    /**
     * Only stored. This stub has no pinch or double-tap zoom, unlike MPAndroidChart, where scaling
     * is on by default and those gestures zoom the chart.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * Only stored and read back by isPinchZoomEnabled. No gesture here zooms, unlike
     * MPAndroidChart.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** Redraws; the bars appear at once instead of growing. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Shows at most maxXRange bars at once; the others are reached by dragging. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        // minXRange is ignored here. In MPAndroidChart it also limits how far the user can zoom
        // in.
        this.visibleXRange = maxXRange;
        clampFirstVisible();
        invalidate();
    }

    /** Scrolls so the window starts at this x index, as far as the data allows. */
    public void moveViewToX(float xIndex) {
        this.firstVisibleX = xIndex;
        clampFirstVisible();
        invalidate();
    }

    public int getLowestVisibleXIndex() {
        return (int) Math.ceil(firstVisibleX);
    }

    public int getHighestVisibleXIndex() {
        return Math.min(xCount(), (int) Math.floor(firstVisibleX + visibleCount())) - 1;
    }

    public Highlight[] getHighlighted() {
        return highlight == null ? null : new Highlight[]{highlight};
    }

    /** Highlights a bar (or clears with null) and, if asked, tells the listener. */
    public void highlightValue(Highlight h, boolean callListener) {
        BarEntry entry = h == null ? null : entryFor(h);
        highlight = entry == null ? null : h;
        invalidate();
        if (callListener && listener != null) {
            if (highlight == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(entry, h.getDataSetIndex(), h);
            }
        }
    }

    public void highlightValue(int xIndex, int dataSetIndex) {
        highlightValue(xIndex < 0 ? null : new Highlight(xIndex, dataSetIndex), false);
    }

    /** The bar under a point of this view, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (isEmpty()) {
            return null;
        }
        computeContent();
        if (x < content.left || x > content.right || y < content.top || y > content.bottom) {
            return null;
        }
        float slot = slotWidth();
        float pos = (x - content.left) / slot + firstVisibleX;
        int xIndex = (int) Math.floor(pos);
        if (xIndex < 0 || xIndex >= xCount()) {
            return null;
        }
        int sets = data.getDataSetCount();
        float space = spaceOf(0);
        float inSlot = (pos - xIndex) * slot;
        float barsLeft = slot * space / 2f;
        float groupWidth = slot * (1f - space);
        if (inSlot < barsLeft || inSlot > barsLeft + groupWidth) {
            return null;
        }
        int setIndex = Math.min(sets - 1, (int) ((inSlot - barsLeft) / (groupWidth / sets)));
        Highlight h = new Highlight(xIndex, setIndex);
        return entryFor(h) == null ? null : h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downFirstVisibleX = firstVisibleX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.abs(dx) > slop && dragEnabled && visibleCount() < xCount()) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // The window follows the finger only. There is no fling momentum after
                    // release, unlike MPAndroidChart's default drag deceleration.
                    firstVisibleX = downFirstVisibleX - dx / slotWidth();
                    clampFirstVisible();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap on the bar already highlighted highlights it again and calls
                // onValueSelected once more. MPAndroidChart instead clears the highlight and calls
                // onNothingSelected.
                if (!dragging) {
                    performClick();
                    highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampFirstVisible();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawNoData(canvas);
            return;
        }
        computeContent();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        drawBars(canvas);
        drawXLabels(canvas);
        canvas.restore();
        drawAxes(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas);
        drawDescription(canvas);
    }

    private void drawNoData(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(247, 189, 51));
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.CENTER);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawText(noDataText, cx, cy, paint);
        if (noDataTextDescription != null && noDataTextDescription.length() > 0) {
            canvas.drawText(noDataTextDescription, cx, cy + paint.getTextSize() * 1.5f, paint);
        }
    }

    private void drawBars(Canvas canvas) {
        float maxY = data.getYMax();
        float slot = slotWidth();
        int sets = data.getDataSetCount();
        float height = content.height();
        for (int s = 0; s < sets; s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            float space = set.getBarSpace();
            float groupWidth = slot * (1f - space);
            float barWidth = groupWidth / sets;
            List<BarEntry> entries = set.getYVals();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float slotLeft = content.left + (entry.getXIndex() - firstVisibleX) * slot;
                if (slotLeft + slot < content.left || slotLeft > content.right) {
                    continue;
                }
                float left = slotLeft + slot * space / 2f + barWidth * s;
                // Negative values become empty bars at the baseline, and the scale tops out
                // exactly at the largest value. MPAndroidChart draws negative bars below zero and
                // by default leaves extra space above the tallest bar.
                float value = Math.max(0f, entry.getVal());
                float top = maxY <= 0f ? content.bottom : content.bottom - value / maxY * height;
                boolean lit = highlight != null && highlight.getXIndex() == entry.getXIndex()
                        && highlight.getDataSetIndex() == s;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, top, left + barWidth, content.bottom, paint);
                if (lit) {
                    paint.setColor(set.getHighLightColor());
                    paint.setAlpha(120);
                    canvas.drawRect(left, top, left + barWidth, content.bottom, paint);
                    paint.setAlpha(255);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(dp(set.getValueTextSize()));
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(valueFormat.format(entry.getVal()), left + barWidth / 2f,
                            top - dp(3), paint);
                }
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!xAxis.isEnabled() || !xAxis.isDrawLabelsEnabled()) {
            return;
        }
        List<String> labels = data.getXVals();
        float slot = slotWidth();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float y = content.bottom + dp(4) + paint.getTextSize();
        // Every label is drawn, even where neighbours overlap. MPAndroidChart skips labels to keep
        // them apart unless told otherwise.
        for (int i = 0; i < labels.size(); i++) {
            float x = content.left + (i - firstVisibleX + 0.5f) * slot;
            if (x < content.left - slot || x > content.right + slot || labels.get(i) == null) {
                continue;
            }
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(labels.get(i), x, y, paint);
            canvas.restore();
        }
    }

    /**
     * Unlike MPAndroidChart, no grid lines are drawn. The left axis gets only two labels, the
     * largest value and 0, and the right axis only a line with no labels.
     */
    private void drawAxes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        if (axisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(valueFormat.format(data.getYMax()), content.left - dp(2),
                    content.top + paint.getTextSize() / 2f, paint);
            canvas.drawText("0", content.left - dp(2), content.bottom, paint);
        }
        if (axisRight.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        float form = dp(legend.getFormSize());
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float width = 0f;
        for (BarDataSet set : data.getDataSets()) {
            width += form + dp(4) + paint.measureText(label(set)) + dp(8);
        }
        // Only one row is laid out, above or below the chart. Positions to the side of the chart
        // and wrapping, which MPAndroidChart supports, are not followed.
        String name = legend.getPosition().name();
        float x;
        if (name.endsWith("RIGHT") || name.startsWith("RIGHT")) {
            x = getWidth() - getPaddingRight() - width;
        } else if (name.endsWith("CENTER")) {
            x = (getWidth() - width) / 2f;
        } else {
            x = getPaddingLeft() + dp(4);
        }
        float centerY = name.startsWith("ABOVE")
                ? getPaddingTop() + legendHeight() / 2f
                : getHeight() - getPaddingBottom() - legendHeight() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, centerY, form / 2f, paint);
            } else if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(2));
                canvas.drawLine(x, centerY, x + form, centerY, paint);
            } else {
                canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, paint);
            }
            x += form + dp(4);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label(set), x, centerY + paint.getTextSize() / 3f, paint);
            x += paint.measureText(label(set)) + dp(8);
        }
    }

    private void drawDescription(Canvas canvas) {
        if (description == null || description.length() == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(dp(9));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - getPaddingRight() - dp(4),
                getHeight() - getPaddingBottom() - dp(4), paint);
    }

    /** Fills content with the rectangle the bars are drawn in. */
    private void computeContent() {
        float top = getPaddingTop() + dp(4);
        float bottom = getHeight() - getPaddingBottom() - dp(4);
        float left = getPaddingLeft() + dp(axisLeft.isEnabled() ? 28 : 4);
        float right = getWidth() - getPaddingRight() - dp(4);
        float valueSize = 0f;
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                if (set.isDrawValuesEnabled()) {
                    valueSize = Math.max(valueSize, set.getValueTextSize());
                }
            }
        }
        top += dp(valueSize) + dp(4);
        if (legend.isEnabled() && legend.getPosition().name().startsWith("ABOVE")) {
            top += legendHeight();
        } else if (legend.isEnabled()) {
            bottom -= legendHeight();
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float rotation = Math.abs(xAxis.getLabelRotationAngle()) > 0f ? 1.6f : 1f;
            bottom -= dp(xAxis.getTextSize()) * 1.4f * rotation + dp(4);
        }
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float legendHeight() {
        return Math.max(dp(legend.getFormSize()), dp(legend.getTextSize())) + dp(8);
    }

    private float slotWidth() {
        computeContent();
        return content.width() / visibleCount();
    }

    private float visibleCount() {
        int count = Math.max(1, xCount());
        return visibleXRange > 0f ? Math.min(visibleXRange, count) : count;
    }

    private int xCount() {
        return data == null ? 0 : data.getXCount();
    }

    private void clampFirstVisible() {
        float max = Math.max(0f, xCount() - visibleCount());
        firstVisibleX = Math.max(0f, Math.min(firstVisibleX, max));
    }

    private float spaceOf(int dataSetIndex) {
        BarDataSet set = data.getDataSetByIndex(dataSetIndex);
        return set == null ? 0f : set.getBarSpace();
    }

    private BarEntry entryFor(Highlight h) {
        if (data == null) {
            return null;
        }
        BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXIndex(h.getXIndex());
    }

    private static String label(BarDataSet set) {
        return set.getLabel() == null ? "" : set.getLabel();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
