/*
 * Shows the activity's progress dialog; reconnectLastDevice posts it with runOnUiThread from its
 * worker thread.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

class ShowDialogTask implements Runnable{
    final BaseBltActivity activity;

    ShowDialogTask(BaseBltActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.show();
    }
}
