/*
 * Receives the chosen region's id and name when the picker's confirm succeeds.
 */
package com.gallevik.zxkj.zxerp.region.popup;

public interface RegionSelectListener {
    void onRegionSelected(String regionId,String regionName);
}
