/*
 * Dismiss handler for a popup on the failed-receipt screen: whenever the popup closes, by whatever
 * route, it hides the activity's mask layout so the screen below is uncovered again.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.View;
import android.widget.PopupWindow;

//商店收款页面的收款失败界面的取消弹窗
class FailReceiptDismissListener implements PopupWindow.OnDismissListener {

    final FlowStoreFailReceiptActivity activity;

    FailReceiptDismissListener(FlowStoreFailReceiptActivity flowStoreFailReceiptActivity) {
        activity=flowStoreFailReceiptActivity;
    }

    @Override
    public void onDismiss() {
        activity.maskLayout.setVisibility(View.GONE);
    }
}
