/*
 * Runnable that restarts the preview of WarehousingScanActivity's scanner when run.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

class WarehousingScanRefreshTask implements Runnable {

    final WarehousingScanActivity activity;

    WarehousingScanRefreshTask(WarehousingScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scanner.restartPreview();
    }
}
