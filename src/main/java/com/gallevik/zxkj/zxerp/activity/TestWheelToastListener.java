/*
 * OnDateSelectListener for TestWheelActivity that shows each selected date string as a short toast
 * and does nothing else.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.widget.Toast;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

class TestWheelToastListener implements OnDateSelectListener {

    final TestWheelActivity activity;

    TestWheelToastListener(TestWheelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String date) {

        Toast.makeText(activity, date, Toast.LENGTH_SHORT).show();

    }
}
