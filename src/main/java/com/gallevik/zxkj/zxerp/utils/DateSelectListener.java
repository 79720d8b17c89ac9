/*
 * Turns a picked Date into a string with the pattern given at construction and hands that string
 * to the OnDateSelectListener.
 */
package com.gallevik.zxkj.zxerp.utils;

import com.gallevik.zxkj.zxerp.view.pickerview.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DateSelectListener implements OnTimeSelectListener {
    final String pattern;
    final OnDateSelectListener listener;

    DateSelectListener(String pattern, OnDateSelectListener listener) {
        this.pattern = pattern;
        this.listener = listener;
    }

    @Override
    public void onTimeSelect(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        listener.onDateSelected(format.format(date));
    }
}
