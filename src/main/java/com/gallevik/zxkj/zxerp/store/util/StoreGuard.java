/*
 * Throttles clicks across the whole app with one static timestamp that every caller shares, so a
 * tap on one screen counts against the next tap on any screen.
 */
package com.gallevik.zxkj.zxerp.store.util;

/**
 * 防止重复点击：两次点击间隔不足 1 秒时，后一次算作重复点击。
 */
public class StoreGuard {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * @return true when this click came less than a second after the last one and should be ignored
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        // Only accepted clicks move the timestamp, so a run of fast taps does not extend the
        // block: taps at t, t+600 and t+1100 ms return false, true, false.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
