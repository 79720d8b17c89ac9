/*
 * Closes the host popup's window when the bound view is clicked.
 */
package com.gallevik.zxkj.zxerp.commodity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final SkuPopup host;

    DismissClickListener(SkuPopup host) {
        this.host = host;
    }

    public void onClick(View view) {
        host.popupWindow.dismiss();// 关闭弹窗
    }
}
