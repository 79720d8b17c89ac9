/*
 * Receives the confirmed date, built from the wheels' current positions.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import java.util.Date;

/**
 * 时间选择框点击“确定”后回调选中的时间
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date);
}
