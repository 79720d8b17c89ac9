/*
 * Click handler that closes the BigPictrueMgTwo screen it was built with by calling its finish
 * method.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;

/**
 * 退出
 */
class FinishClickListener implements View.OnClickListener {
    final BigPictrueMgTwo activity;

    FinishClickListener(BigPictrueMgTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
