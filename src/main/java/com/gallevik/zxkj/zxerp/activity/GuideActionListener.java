/*
 * Agreement callbacks for GuideActivity. Confirming does nothing, cancelling closes the guide
 * screen, and the link opens SecurityDetailActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.cart.AgreementCallback;

class GuideActionListener implements AgreementCallback {

    final GuideActivity activity;

    GuideActionListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    @Override
    public void onLinkClick() {
        SecurityDetailActivity.start(activity);
    }
}
