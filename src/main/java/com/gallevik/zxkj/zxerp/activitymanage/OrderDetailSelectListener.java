/*
 * Region picker listener: it shows the chosen region text in the host activity's regionView and
 * stores, as regionId, the value regionMap holds for that same text.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import com.gallevik.zxkj.zxerp.region.popup.RegionSelectListener;

class OrderDetailSelectListener implements RegionSelectListener {
    final AddCustomerRegionCallback host;

    OrderDetailSelectListener(AddCustomerRegionCallback host) {
        this.host = host;
    }

    @Override
    public void onRegionSelected(String selectId, String regionStr) {
        host.activity.regionView.setText(regionStr);
        host.activity.regionId = host.activity.regionMap.get(regionStr);
    }
}
