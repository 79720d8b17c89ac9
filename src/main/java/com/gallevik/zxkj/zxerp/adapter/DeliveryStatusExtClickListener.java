/*
 * Forwards a package click from a nested PackageAdapter to DeliveryStatusListener.onExtItemClick,
 * together with the delivery row position fixed at bind time.
 */
package com.gallevik.zxkj.zxerp.adapter;

class DeliveryStatusExtClickListener implements ItemClickCallback {

    final DeliveryStatusAdapter adapter;
    final int position;

    DeliveryStatusExtClickListener(DeliveryStatusAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(int tag) {
        adapter.listener.onExtItemClick(position, tag);
    }
}
