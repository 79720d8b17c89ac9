/*
 * When run, calls RefundActivity's setTabPadding on its tab layout with 35 and 35.
 */
package com.gallevik.zxkj.zxerp.activity;

class RefundLayoutRunnable implements Runnable
{
    final RefundActivity activity;
    
    RefundLayoutRunnable(RefundActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.setTabPadding(activity.tabLayout, 35, 35);
    }
}
