/*
 * Does the same work as ConnectTask, started by ensureConnected when a socket exists but has lost
 * its connection.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

/*
 * activity断点重连
 */
class ReconnectTask implements Runnable {
    final BaseBltActivity activity;

    ReconnectTask(BaseBltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reconnectLastDevice();
    }
}
