/*
 * Stores a picked date as the flow search's start time and shows it in the start-time text view,
 * so the field and the label match.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

class OptionSelectListener implements OnDateSelectListener {
    final SearchFlowActivity activity;

    OptionSelectListener(SearchFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String date) {
        this.activity.startTime = date;
        this.activity.startTimeText.setText(date);
    }
}
