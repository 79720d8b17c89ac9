/*
 * When the popup is dismissed, sets the mask, the content layout and the arrow image to GONE, so
 * none of them is drawn or takes up layout space.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow的关闭事件处理
 */
class OverViewDismissListener implements PopupWindow.OnDismissListener {
    final OverViewFragment fragment;

    OverViewDismissListener(OverViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        fragment.maskLayout.setVisibility(View.GONE);
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.arrowImage.setVisibility(View.GONE);
    }
}
