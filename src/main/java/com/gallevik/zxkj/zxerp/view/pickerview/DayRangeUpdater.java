/*
 * Rebuilds the day wheel when a year or month wheel settles. The selected index itself is unused,
 * because updateDays reads both wheels directly.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import com.gallevik.zxkj.zxerp.view.pickerview.lib.OnItemSelectedListener;

/**
 * 年或月改变后更新日的范围
 */
class DayRangeUpdater implements OnItemSelectedListener {
    final TimePickerView picker;

    DayRangeUpdater(TimePickerView picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(int index) {
        picker.updateDays();
    }
}
