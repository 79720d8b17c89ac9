/*
 * Builds five wheels in a fixed order (year, month, day, hour, minute), hides the ones the Type
 * does not need, and starts them at the current time. The year and month wheels each carry a
 * DayRangeUpdater, so the day wheel is rebuilt with the right month length whenever either one
 * settles. On confirm, every wheel's position, whether visible or hidden, is turned back into a
 * Date with zero seconds.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import android.content.Context;
import android.view.View;

import com.gallevik.zxkj.zxerp.view.pickerview.adapter.ArrayWheelAdapter;
import com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择框：按 Type 显示年、月、日、时、分的滚轮。
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        ALL, YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    /**
     * Year index 0 is 1970 and index 130 is 2100, so a year maps to index year minus START_YEAR;
     * for example, 2024 becomes 54.
     */
    private static final int START_YEAR = 1970;
    private static final int END_YEAR = 2100;

    final WheelView yearWheel;
    final WheelView monthWheel;
    final WheelView dayWheel;
    final WheelView hourWheel;
    final WheelView minuteWheel;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        yearWheel = addWheel();
        yearWheel.setAdapter(new ArrayWheelAdapter<>(numbers(START_YEAR, END_YEAR, "年")));
        monthWheel = addWheel();
        monthWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, 12, "月")));
        // The day wheel has no adapter yet. setTime at the end of the constructor calls
        // updateDays, which gives it its items.
        dayWheel = addWheel();
        hourWheel = addWheel();
        hourWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 23, "时")));
        minuteWheel = addWheel();
        minuteWheel.setAdapter(new ArrayWheelAdapter<>(numbers(0, 59, "分")));
        // 年、月变了之后日的范围跟着变
        yearWheel.setOnItemSelectedListener(new DayRangeUpdater(this));
        monthWheel.setOnItemSelectedListener(new DayRangeUpdater(this));

        // A null type is treated as ALL. HOURS_MINS shows only hour and minute, YEAR_MONTH shows
        // year and month, and MONTH_DAY_HOUR_MIN shows everything except the year.
        Type shown = type == null ? Type.ALL : type;
        boolean hasYear = shown != Type.HOURS_MINS && shown != Type.MONTH_DAY_HOUR_MIN;
        boolean hasMonth = shown != Type.HOURS_MINS;
        boolean hasDay = shown != Type.HOURS_MINS && shown != Type.YEAR_MONTH;
        boolean hasHour = shown == Type.ALL || shown == Type.YEAR_MONTH_DAY_HOUR || shown == Type.HOURS_MINS
                || shown == Type.MONTH_DAY_HOUR_MIN;
        boolean hasMinute = shown == Type.ALL || shown == Type.HOURS_MINS || shown == Type.MONTH_DAY_HOUR_MIN;
        yearWheel.setVisibility(hasYear ? View.VISIBLE : View.GONE);
        monthWheel.setVisibility(hasMonth ? View.VISIBLE : View.GONE);
        dayWheel.setVisibility(hasDay ? View.VISIBLE : View.GONE);
        hourWheel.setVisibility(hasHour ? View.VISIBLE : View.GONE);
        minuteWheel.setVisibility(hasMinute ? View.VISIBLE : View.GONE);
        // Hidden wheels are still positioned, so their fields in the confirmed Date come from the
        // last setTime call.
        setTime(new Date());
    }

    // 如 1..12 加上单位，01月 ... 12月
    private static ArrayList<String> numbers(int from, int to, String unit) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Values below 10 get a leading zero; for example, numbers(0, 23, "时") yields "00时"
            // through "23时".
            items.add((i < 10 ? "0" + i : "" + i) + unit);
        }
        return items;
    }

    /**
     * 设置选中的时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Years outside 1970–2100 are clamped to the nearest end (1960 selects 1970), while month,
        // day and time are kept from the date.
        int year = Math.max(START_YEAR, Math.min(END_YEAR, calendar.get(Calendar.YEAR)));
        yearWheel.setCurrentItem(year - START_YEAR);
        // Calendar months are 0-based, which matches the month wheel's index directly.
        monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        // setCurrentItem never fires the item-selected listener, so the day range is refreshed
        // explicitly before the day is placed.
        updateDays();
        // DAY_OF_MONTH starts at 1, while the wheel index starts at 0.
        dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    /**
     * 滚轮是否循环滚动
     */
    public void setCyclic(boolean cyclic) {
        yearWheel.setCyclic(cyclic);
        monthWheel.setCyclic(cyclic);
        dayWheel.setCyclic(cyclic);
        hourWheel.setCyclic(cyclic);
        minuteWheel.setCyclic(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    /**
     * 字号，单位 sp
     */
    public void setTextSize(float textSize) {
        yearWheel.setTextSize(textSize);
        monthWheel.setTextSize(textSize);
        dayWheel.setTextSize(textSize);
        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
    }

    // 按选中的年、月重建日的滚轮，尽量保留选中的日
    void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the year and month count; day 1 exists in
        // every month.
        calendar.clear();
        calendar.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        // For example, year index 54 (2024) with month index 1 gives 29 days.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Read before setAdapter, which resets the wheel to index 0. On the first call there is no
        // adapter, so index 0 is used.
        int selectedDay = dayWheel.getAdapter() == null ? 0 : dayWheel.getCurrentItem();
        dayWheel.setAdapter(new ArrayWheelAdapter<>(numbers(1, days, "日")));
        // Keeps the day when it fits and otherwise takes the last day: index 30 (the 31st) moved
        // to a 29-day month becomes index 28.
        dayWheel.setCurrentItem(Math.min(selectedDay, days - 1));
    }

    @Override
    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        // Clearing leaves seconds and milliseconds at zero, since the six-argument set only fills
        // fields up to seconds.
        calendar.clear();
        calendar.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1,
                hourWheel.getCurrentItem(), minuteWheel.getCurrentItem(), 0);
        // With no listener, confirming only closes the dialog.
        if (timeSelectListener != null) {
            timeSelectListener.onTimeSelect(calendar.getTime());
        }
    }
}
