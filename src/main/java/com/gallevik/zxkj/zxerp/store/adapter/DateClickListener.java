/*
 * Opens a year-month-day picker for the row of ReturnAdapter2 at this listener's fixed position.
 * The picked date goes to DateCallback, which parses it using the yyyy-MM-dd format passed here.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;

class DateClickListener implements View.OnClickListener {
    final ReturnAdapter2 adapter;
    final int position;

    DateClickListener(ReturnAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PickerUtils.showTimePicker(this.adapter.activity, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new DateCallback(this));
    }
}
