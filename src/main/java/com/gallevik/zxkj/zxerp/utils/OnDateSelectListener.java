/*
 * Callback that receives a chosen date already formatted as a string.
 */
package com.gallevik.zxkj.zxerp.utils;

public interface OnDateSelectListener {
    void onDateSelected(String dateStr);
}
