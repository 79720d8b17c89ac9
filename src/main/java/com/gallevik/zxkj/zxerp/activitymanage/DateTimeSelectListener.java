/*
 * Receives a date picked in PayOrderOffLineActivity, stores the raw string in pickedDate,
 * reformats it from dashes to slashes in pickedTime, and shows pickedTime in dateText.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.utils.OnDateSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateTimeSelectListener implements OnDateSelectListener {
    final PayOrderOffLineActivity activity;

    DateTimeSelectListener(PayOrderOffLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String pickedDate) {

        activity.pickedDate = pickedDate;
        System.out.println("time" + activity.pickedDate);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // If the string does not match yyyy-MM-dd HH:mm, parse throws. pickedTime then keeps its
        // previous value, and that older value is what dateText shows.
        try {
            Date dt = df.parse(pickedDate);
            df.applyPattern("yyyy/MM/dd HH:mm");
            activity.pickedTime = df.format(dt);
            System.out.println("begin_time" + activity.pickedTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.dateText.setText(activity.pickedTime);
    }
}
