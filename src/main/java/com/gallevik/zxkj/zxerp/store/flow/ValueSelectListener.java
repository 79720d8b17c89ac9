/*
 * Stores a picked date as the flow search's end time and shows it in the end-time text view.
 * OptionSelectListener does the same for the start time.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

class ValueSelectListener implements OnDateSelectListener {
    final SearchFlowActivity activity;

    ValueSelectListener(SearchFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String date) {
        this.activity.endTime = date;
        this.activity.endTimeText.setText(date);
    }
}
