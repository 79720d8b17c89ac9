/*
 * Routes the three click kinds of DeliveryStatusAdapter back to DeliveryMgActivity. A group item
 * opens its product manifest, a child item opens a package by group and child index, and a row
 * starts the cancel-out confirmation.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.adapter.DeliveryStatusListener;

class DeliveryItemListener implements DeliveryStatusListener {

  final DeliveryListCallback callback;

  DeliveryItemListener(DeliveryListCallback callback) {
    this.callback = callback;
  }

  @Override public void onItemClick(int position) {
    callback.activity.showProductManifest(position);
  }

  @Override public void onExtItemClick(int groupPosition, int childPosition) {
    callback.activity.openPackage(groupPosition, childPosition);
  }

  @Override public void onRowClick(int position) {
    callback.activity.confirmCancelOut(position);
  }
}
