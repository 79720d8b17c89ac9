/*
 * Runs on the UI thread after a failed download. It hides the goods detail progress view and shows
 * a long save-failed toast, leaving the screen open.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.Toast;

class SaveFailedRunnable implements Runnable {

    final ActivityResultCallback listener;

    SaveFailedRunnable(ActivityResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.progressView.setVisibility(View.GONE);
        Toast.makeText(listener.activity, "保存失败", Toast.LENGTH_LONG).show();
    }
}
