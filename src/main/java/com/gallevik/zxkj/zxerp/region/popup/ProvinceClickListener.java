/*
 * Handles a tap on a province row by rebuilding the shared city list from that province's children
 * in the full region list, then either opening the city column or, for a province with no
 * children, recording the province itself as the selection.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;
import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adaptermg.RegionListAdapter;
import com.gallevik.zxkj.zxerp.bean.RegionBean;

import java.util.List;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
    final RegionPopup popup;
    final List items;

    ProvinceClickListener(RegionPopup popup, List items) {
        this.popup = popup;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RegionBean.DataBean regionBean = (RegionBean.DataBean) parent.getAdapter().getItem(position);
        if (popup.cities != null)
            popup.cities.clear();
        for (Object info : items) {
            RegionBean.DataBean rb = (RegionBean.DataBean) info;
            // An item is a child when its parent_region_id equals the tapped province's region_id;
            // for a province with region_id "P", every item whose parent is "P" is collected.
            if (regionBean.getRegion_id().equals(rb.getParent_region_id())) {
                popup.cities.add(rb);
            }
        }
        if (popup.cities.size() > 0) {
            popup.selectedId = "";
            popup.selectedName = "";
            popup.cityAdapter = new RegionListAdapter(popup.activity, popup.cities);
            popup.cityList.setAdapter(popup.cityAdapter);
            popup.provinceAdapter.setCheckVisible(false);
            popup.cityLayout.setVisibility(View.VISIBLE);
            // Districts listed for a previously tapped city do not belong to the new province, so
            // their column stays hidden until a city is tapped.
            popup.districtLayout.setVisibility(View.GONE);
        } else {
            popup.selectedId = regionBean.getId();
            popup.selectedName = regionBean.getRegion_name();
            popup.provinceAdapter.setCheckVisible(true);
            popup.cityLayout.setVisibility(View.GONE);
            popup.districtLayout.setVisibility(View.GONE);
        }

        // Highlighting runs after the branch, so the tapped row is marked whether or not it has
        // children.
        popup.provinceAdapter.setSelectedPosition(position);
    }
}
