package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.adaptermg.ImageListCallback;

import java.util.ArrayList;

class InventoryLineSelectListener implements ImageListCallback {
    final InventoryLineCallback owner;

    InventoryLineSelectListener(InventoryLineCallback inventorylinecallback) {
        owner = inventorylinecallback;
    }

    @Override
    public void onImagesRemoved(ArrayList arraylist) {
        owner.activity.selectedIds = arraylist;
    }

    @Override
    public void onImagesSelected(ArrayList arraylist) {
        owner.activity.selectedIds = arraylist;
    }
}
