/*
 * Gives each thread its own yyyy-MM-dd HH:mm:ss SimpleDateFormat, built on that thread's first
 * get().
 */
package com.gallevik.zxkj.zxerp.utils;

import java.text.SimpleDateFormat;

final class DateTimeThreadLocal extends ThreadLocal {

    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
