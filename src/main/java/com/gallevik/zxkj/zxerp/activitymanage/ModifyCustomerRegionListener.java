/*
 * Writes a picked region into the edit form: the name goes to regionText, and the id is looked up
 * by name in regionMap, which ModifyCustomerRegionCallback fills.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.region.popup.RegionSelectListener;

// 所属地选中 回调
class ModifyCustomerRegionListener implements RegionSelectListener {
    final ModifyCustomerRegionCallback parent;

    ModifyCustomerRegionListener(ModifyCustomerRegionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onRegionSelected(String id, String name) {
        parent.activity.regionText.setText(name);
        parent.activity.regionId = parent.activity.regionMap.get(name);
    }
}
