/*
 * Turns a package click in a nested PackageAdapter into DeliveryListener.onExtItemClick, pairing
 * the package tag with the delivery row position captured at bind time.
 */
package com.gallevik.zxkj.zxerp.adapter;

class DeliveryExtClickListener implements ItemClickCallback {

    final DeliveryAdapter2 adapter;
    final int position;

    DeliveryExtClickListener(DeliveryAdapter2 adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(int tag) {
        adapter.listener.onExtItemClick(position, tag);
    }
}
