/*
 * Forwards delivery list clicks to DeliveryActivity through the owning DeliveryRecordCallback. A
 * plain item click opens the manifest for its tag, and an extended click opens the package for the
 * given position and tag.
 */
package com.gallevik.zxkj.zxerp.activity;

import com.gallevik.zxkj.zxerp.adapter.DeliveryListener;

class DeliveryItemListener implements DeliveryListener {
    final DeliveryRecordCallback owner;

    DeliveryItemListener(DeliveryRecordCallback deliveryRecordCallback) {
        this.owner = deliveryRecordCallback;
    }

    @Override
    public void onItemClick(int tag) {
        this.owner.activity.openManifest(tag);
    }

    @Override
    public void onExtItemClick(int position, int tag) {
        this.owner.activity.openPackage(position, tag);
    }
}
