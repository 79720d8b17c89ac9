/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, built on that thread's first get().
 */
package com.gallevik.zxkj.zxerp.utils;

import java.text.SimpleDateFormat;

final class DateThreadLocal extends ThreadLocal {

    protected SimpleDateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
