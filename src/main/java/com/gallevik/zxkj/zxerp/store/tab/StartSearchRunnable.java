/*
 * Opens the barcode search screen for a result and passes the print screen's current level id, so
 * lookups there use that price level. Request code 0 is not checked when the result returns.
 */
package com.gallevik.zxkj.zxerp.store.tab;

import android.content.Intent;

class StartSearchRunnable implements Runnable {
    final JsBridge bridge;

    StartSearchRunnable(JsBridge bridge) {

        this.bridge = bridge;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("level_id", bridge.activity.levelId);
        intent.setClass(bridge.activity, SearchTableActivity.class);

        bridge.activity.startActivityForResult(intent, 0);
    }
}
