/*
 * Start button handler: starts the slideshow of the activity's presentation if one exists,
 * otherwise does nothing.
 */
package com.gallevik.zxkj.zxerp.test;

import android.view.View;

// Listens for button presses.
class StartClickListener implements View.OnClickListener {
    final BossActivity activity;
    StartClickListener(BossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.presentation != null) {
            activity.presentation.startSlideshow();
        }
    }
}
