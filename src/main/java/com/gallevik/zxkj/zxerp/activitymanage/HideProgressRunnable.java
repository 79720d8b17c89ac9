/*
 * Runs on the UI thread after a download completes. It hides the goods detail progress view and
 * then shows the share guide.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

class HideProgressRunnable implements Runnable {

    final ActivityResultCallback listener;

    HideProgressRunnable(ActivityResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.progressView.setVisibility(View.GONE);
        listener.activity.showShareGuide();
    }
}
