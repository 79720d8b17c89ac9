/*
 * Keeps the activity's selectedIds equal to the latest list the stock-line adapter reports,
 * whether items were added or removed.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.adaptermg.ImageListCallback;

import java.util.ArrayList;

class InventoryLineSelectListener implements ImageListCallback {
    final InventoryLineCallback owner;

    InventoryLineSelectListener(InventoryLineCallback owner) {
        this.owner = owner;
    }

    /**
     * Both callbacks store the list reference exactly as it was passed.
     */
    @Override
    public void onImagesRemoved(ArrayList imagePaths) {
        owner.activity.selectedIds = imagePaths;
    }

    @Override
    public void onImagesSelected(ArrayList imagePaths) {
        owner.activity.selectedIds = imagePaths;
    }
}
