/*
 * Hides FlowDetailActivity's maskLayout once the attached popup window is dismissed, so the mask
 * layer is removed together with the popup.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.PopupWindow;

class DetailDismissListener implements PopupWindow.OnDismissListener {

    final FlowDetailActivity activity;

    DetailDismissListener(FlowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {//透明底
        activity.maskLayout.setVisibility(View.GONE);
    }
}
