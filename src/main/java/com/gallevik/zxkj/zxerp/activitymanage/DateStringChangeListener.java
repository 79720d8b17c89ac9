/*
 * Rewrites a picked date from yyyy-MM-dd HH:mm to yyyy/MM/dd HH:mm, stores it as the confirm
 * screen's deliveryTime and shows it in deliveryTimeView.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateStringChangeListener implements OnDateSelectListener {
    final ConfirmOrderMgActivity activity;

    DateStringChangeListener(ConfirmOrderMgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date d = sdf.parse(date);
            // One formatter serves both steps: it parses with the dash pattern and, after
            // applyPattern, formats with the slash pattern.
            sdf.applyPattern("yyyy/MM/dd HH:mm");
            activity.deliveryTime = sdf.format(d);//yyyy/MM/dd HH:mm
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.deliveryTimeView.setText(activity.deliveryTime);
    }
}
