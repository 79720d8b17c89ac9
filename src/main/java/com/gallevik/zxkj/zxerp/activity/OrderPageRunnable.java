/*
 * When run, calls the activity's setTabIndicatorMargin on its tabLayout with both margin arguments
 * set to 5.
 */
package com.gallevik.zxkj.zxerp.activity;

class OrderPageRunnable implements Runnable {
    final OrderActivity activity;

    OrderPageRunnable(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.setTabIndicatorMargin(this.activity.tabLayout, 5, 5);
    }
}
