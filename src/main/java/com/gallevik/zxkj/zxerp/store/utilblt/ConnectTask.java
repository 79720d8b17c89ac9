/*
 * Runs the activity's reconnectLastDevice; ensureConnected starts it on a new thread when no
 * socket exists.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

//activity连接
class ConnectTask implements Runnable {
    final BaseBltActivity activity;

    ConnectTask(BaseBltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reconnectLastDevice();
    }
}
