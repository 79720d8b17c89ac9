/*
 * Stop button handler: stops the slideshow of the activity's presentation if one exists.
 */
package com.gallevik.zxkj.zxerp.test;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    StopClickListener(BossActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.presentation != null) {
            activity.presentation.stopSlideshow();
        }
    }

    final BossActivity activity;
}
