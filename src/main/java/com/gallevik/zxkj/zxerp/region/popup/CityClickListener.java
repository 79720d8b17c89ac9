/*
 * Handles a tap on a city row by gathering that city's child regions from the full region list
 * into the district list shared through the popup, then either opening the district column for a
 * further choice or recording the city itself as the selection.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adaptermg.RegionListAdapter;
import com.gallevik.zxkj.zxerp.bean.RegionBean;

import java.util.List;

class CityClickListener implements AdapterView.OnItemClickListener {
    final RegionPopup popup;
    final List items;

    CityClickListener(RegionPopup popup, List items) {
        this.popup = popup;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionBean.DataBean regionBean = (RegionBean.DataBean) parent.getAdapter().getItem(position);
        if (popup.districts != null)
            popup.districts.clear();
        for (Object info : items) {
            RegionBean.DataBean rb = (RegionBean.DataBean) info;
            // An item is a child when its parent_region_id equals the tapped city's region_id; for
            // a city with region_id "A", every item whose parent is "A" is collected.
            if (regionBean.getRegion_id().equals(rb.getParent_region_id())) {
                popup.districts.add(rb);
            }
        }
        // With children, the earlier selection is blanked so confirm is refused until a district
        // is tapped; without them, the city becomes the final choice.
        if (popup.districts.size() > 0) {
            popup.selectedId = "";
            popup.selectedName = "";
            popup.districtAdapter = new RegionListAdapter(popup.activity, popup.districts);
            popup.districtList.setAdapter(popup.districtAdapter);
            popup.cityAdapter.setCheckVisible(false);
            popup.districtLayout.setVisibility(View.VISIBLE);
        } else {
            popup.cityAdapter.setCheckVisible(true);
            popup.selectedId = regionBean.getId();
            popup.selectedName = regionBean.getRegion_name();
            popup.districtLayout.setVisibility(View.GONE);
        }

        popup.cityAdapter.setSelectedPosition(position);
    }
}
